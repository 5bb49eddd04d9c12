package com.calvafen.utils;

import android.app.Activity;
import android.content.Context;

public class ScreenUtils {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        return DensityUtil.dp2px(context, dpValue);
    }

    public static float dp2Px(Context context, float dpValue) {
        return DensityUtil.dp2px(context, dpValue);
    }

    /** The width of the activity's window; context is an activity. */
    public static int getScreenWidth(Context context) {
        return DensityUtil.getWindowWidth((Activity) context);
    }
}
