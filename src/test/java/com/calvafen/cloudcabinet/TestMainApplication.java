package com.calvafen.cloudcabinet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

/**
 * MainApplication as each test runs it (robolectric.properties): it starts as in a new process,
 * without the statics an earlier test of the run left, and the test ends once the app's calls on
 * their way and its payment threads have ended.
 */
public class TestMainApplication extends MainApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        AppHost.freshStatics();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        AppHost.settle();
        // An Alipay payment runs on the app's own thread and shows the SDK's dialog when it ends.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().values().stream()
                .anyMatch(stack -> Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals(PayTask.class.getName())))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LockSupport.parkNanos(20_000_000);
        }
    }
}
