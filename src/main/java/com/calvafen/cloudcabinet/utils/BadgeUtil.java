package com.calvafen.cloudcabinet.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

/**
 * 桌面图标角标
 */
public class BadgeUtil {

    /**
     * Sends the launcher badge broadcast with the count and the app's launcher activity; launchers
     * that do not listen for it ignore it.
     */
    public static void setBadgeNumber(Activity activity, int count) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch == null) {
            return;
        }
        ComponentName component = launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", activity.getPackageName());
        intent.putExtra("badge_count_class_name", component == null ? "" : component.getClassName());
        activity.sendBroadcast(intent);
    }
}
