package com.calvafen.utils;

import android.os.Build;

public class PhoneInfo {

    /**
     * The device model, e.g. "Pixel 4".
     */
    public static String getModel() {
        return Build.MODEL;
    }
}
