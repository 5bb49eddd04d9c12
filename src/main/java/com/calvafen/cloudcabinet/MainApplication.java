package com.calvafen.cloudcabinet;

import android.app.Application;

import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.utils.AppUtils;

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
        // The installed version, which MainActivity compares with the one the gateway publishes.
        AppConfig.versionCode = AppUtils.getVersionCode(this);
        CrashHandler.getInstance().init(this);
    }
}
