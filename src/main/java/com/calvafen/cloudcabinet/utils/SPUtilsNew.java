/*
 * Writes strings into one private preferences file. apply updates memory at once and writes to
 * disk later, in the background.
 */
package com.calvafen.cloudcabinet.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 带 Context 的 SharedPreferences 存取
 */
public class SPUtilsNew {

    private static final String FILE_NAME = "sp_utils_new";

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }
}
