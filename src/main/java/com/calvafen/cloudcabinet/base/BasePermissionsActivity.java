/*
 * Base activity that makes sure every permission from getPermissions is granted before calling
 * gotoHome. initData requests the missing ones. onRequestPermissionsResult splits the answers into
 * granted and denied lists: the granted path rechecks the full set, and the denied path shows a
 * dialog pointing to app settings. On return from settings, onActivityResult either proceeds or
 * finishes the activity.
 */
package com.calvafen.cloudcabinet.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calvafen.base.BaseActivity;
import com.calvafen.utils.LogCat;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

public abstract class BasePermissionsActivity extends BaseActivity{
        /**
         * Request code for requestPermissions; the result handler does not filter on it.
         */
        private static final int PERMISSIONS_REQUEST = 1;
    @Override
    public void initData() {
        // Nothing to request, so go straight on.
        if (getPermissions().length == 0) {
            gotoHome();
            return;
        }
        // 检测是否有权限
        if (!hasPermissions(this, getPermissions())) {
            // 没有打开相关权限、申请权限
            ActivityCompat.requestPermissions(this, getPermissions(), PERMISSIONS_REQUEST);
        } else {
            // 有权限
            gotoHome();
        }
    }

    protected abstract String[] getPermissions();

    protected abstract void gotoHome();


    public static boolean hasPermissions(Context context, String... permissions) {
        // Before API 23, permissions are granted at install time, so no runtime check applies.
        if (Build.VERSION.SDK_INT < 23) {
            Log.w("hasPermissions", "hasPermissions: API version < M, returning true by default");
            return true;
        }

        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }

        // Stops at the first missing permission; an empty array yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults is index-aligned with permissions.
        for (int i = 0; i < permissions.length; i++) {
            String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }

        // Report granted permissions, if any.
        if (!granted.isEmpty()) {
            // Notify callbacks
            onPermissionsGranted(requestCode, granted);
        }

        // Report denied permissions, if any.
        if (!denied.isEmpty()) {
            // Notify callbacks
            onPermissionsDenied(requestCode, denied);
        }
    }

    /**
     * Handle granted permissions.
     */
    public void onPermissionsGranted(int requestCode, List<String> list) {
        LogCat.d("csl","onPermissionsGranted");
        // Both callbacks can fire for one result. With two permissions where only one is granted,
        // this recheck fails and nothing happens here, then onPermissionsDenied shows the settings
        // dialog.
        if (hasPermissions(this, getPermissions())) {
            gotoHome();
        }


    }

    /**
     * Handle denied permissions. Provides the list of denied permissions to
     * override.
     *
     * @param requestCode PERMISSIONS_REQUEST
     * @param list        denied permissions list.
     */
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // The EasyPermissions AppSettingsDialog leads to the system app settings screen when
        // confirmed.
        new AppSettingsDialog.Builder(this)
                .setTitle("权限设置")
                .setRationale("请在设置-应用-W站云柜-权限管理中开启所有，否则无法正常使用 W站云柜")
                .build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the app settings screen
        if (requestCode == 16061) {
            // If any permission is still missing after settings, the activity closes instead of
            // asking again.
            if (hasPermissions(this, getPermissions())) {
                gotoHome();
            } else {
                finish();
            }
        }


    }
}
