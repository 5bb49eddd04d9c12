package com.pelrofen.exp.sdk.utils;

import android.content.Context;

/**
 * Stand-in for SensorManagerHelper of the waybill recognition SDK (com.pelrofen.exp.sdk), which tells when the
 * phone shakes. Plain: the motion sensor is the device's part, so this stand-in listens to nothing and never
 * reports a shake.
 */
public class SensorManagerHelper {

    private OnShakeListener onShakeListener;

    public SensorManagerHelper(Context context) {
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    public void stop() {
        onShakeListener = null;
    }

    public interface OnShakeListener {

        void onShake();

        void onNoShake();
    }
}
