package com.alipay.mobile.android.verify.sdk.log;

import android.util.Log;

/**
 * Stand-in for Logger of the Alipay identity verification SDK: writes to logcat.
 */
public class Logger {

    public static void info(String message) {
        Log.i("verify", message);
    }
}
