package com.calvafen.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log used across the app.
 */
public class LogCat {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, Object obj) {
        Log.i(tag, msg + " " + obj);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs a JSON string as it is.
     */
    public static void iJson(String tag, String json) {
        i(tag, json);
    }
}
