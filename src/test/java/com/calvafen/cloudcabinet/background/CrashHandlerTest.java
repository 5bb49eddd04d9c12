package com.calvafen.cloudcabinet.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.calvafen.cloudcabinet.MainApplication;
import com.calvafen.cloudcabinet.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The CrashHandler MainApplication installs catches an exception nothing else catches,
 * toasts, waits, relaunches the launch screen and kills the process (recorded by Robolectric's
 * ShadowProcess instead of ending the test JVM). The exception is thrown on a looper thread of the
 * test's own, so the test's main thread goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionToastsThenRelaunchesTheAppAndKillsItsProcess() throws Exception {
        HandlerThread worker = new HandlerThread("worker");
        worker.start();
        long start = System.currentTimeMillis();
        new Handler(worker.getLooper()).post(() -> {
            throw new IllegalStateException("boom");
        });
        worker.join(10_000);

        assertFalse(worker.isAlive());
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertTrue(ShadowToast.showedToast("程序出现异常------"));
        Intent relaunch = shadowOf(MainApplication.getInstance()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
