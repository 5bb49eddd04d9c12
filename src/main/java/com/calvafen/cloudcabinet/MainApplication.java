package com.calvafen.cloudcabinet;

import android.app.Application;

public class MainApplication extends Application {

    private static MainApplication sInstance;

    /**
     * Read by the update download to decide whether to notify instead of installing.
     */
    public boolean isAppInBackground;

    public static MainApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        CrashHandler.getInstance().init(this);
    }
}
