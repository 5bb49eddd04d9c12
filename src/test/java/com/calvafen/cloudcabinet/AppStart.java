package com.calvafen.cloudcabinet;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIns;

/**
 * The README's start: both stand-in servers, then the manifest's launcher activity under
 * Robolectric, following the screens it starts; prints the screen reached and saves a screenshot
 * under target/screenshots/. Run with {@code mvn -B test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandIns servers = AppHost.startServers();
        System.out.println("gateway " + servers.gateway.getUrl() + ", message server 127.0.0.1:" + servers.messages.getPort());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = AppHost.launch(launcher);
        for (Activity next = screen; next != null; next = AppHost.next(screen)) {
            screen = next;
        }
        System.out.println("screen reached: " + screen.getClass().getName());
        System.out.println("screenshot: " + AppHost.screenshot(screen, "start").getAbsolutePath());
        servers.stop();
    }
}
