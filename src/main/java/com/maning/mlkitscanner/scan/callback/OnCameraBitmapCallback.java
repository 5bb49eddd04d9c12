/*
 * Defines a callback that hands a captured camera bitmap to a listener.
 */
package com.maning.mlkitscanner.scan.callback;

import android.graphics.Bitmap;

public interface OnCameraBitmapCallback {
    void onSuccess(Bitmap bitmap);
}
