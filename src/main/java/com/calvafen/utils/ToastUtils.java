package com.calvafen.utils;

import android.widget.Toast;

import com.calvafen.cloudcabinet.MainApplication;

/**
 * Toasts over the application context, shown on the calling thread (which needs a Looper).
 */
public class ToastUtils {

    public static void toastLong(String msg) {
        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void toastShort(String msg) {
        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
