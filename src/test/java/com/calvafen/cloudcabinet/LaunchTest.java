/*
 * Checks where the splash screen routes under Robolectric, with the test servers running. Fresh
 * preferences lead to the guide. Clearing the first-start flag leads to login. Saving an account
 * and real name leads to Main. The three steps build on one another's saved preferences, so their
 * order matters.
 */
package com.calvafen.cloudcabinet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calvafen.cloudcabinet.view.GuideActivity;
import com.calvafen.cloudcabinet.view.SplashActivity;
import com.calvafen.cloudcabinet.view.login.LoginActivity;
import com.calvafen.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

/** The launcher opens the guide on a first start, Main with a saved session, else Login. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private StandIns servers;

    @Before
    public void setUp() throws Exception {
        // Starting the servers also saves their addresses into the preferences the app reads.
        servers = AppHost.startServers();
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    private Class<?> screenAfterSplash() throws Exception {
        // next waits for the activity that Splash starts and returns null if none starts, which
        // would throw here.
        return AppHost.next(AppHost.launch(SplashActivity.class, new Intent())).getClass();
    }

    @Test
    public void launchRoutesByFirstStartAndSavedSession() throws Exception {
        assertEquals(GuideActivity.class, screenAfterSplash());

        SPUtils.putBoolean("fist_start", false);
        assertEquals(LoginActivity.class, screenAfterSplash());

        SPUtils.putAccount("100001");
        SPUtils.putString("realName", "演示员");
        assertEquals(MainActivity.class, screenAfterSplash());
    }
}
