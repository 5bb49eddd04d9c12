package com.calvafen.cloudcabinet;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * MainApplication as each test runs it (robolectric.properties): it starts as in a new process,
 * without the statics an earlier test of the run left, and the test ends once the app's calls on
 * their way have ended.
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
        try {
            AppHost.settle();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
