package com.maning.mlkitscanner.scan.callback;

import android.graphics.Bitmap;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

/**
 * Stand-in for OnCameraAnalyserCallback of MLKitScanner (com.maning.mlkitscanner), whose missing pieces no
 * registry serves: gets a camera frame and the barcodes found in it.
 */
public interface OnCameraAnalyserCallback {
    void onSuccess(Bitmap bitmap, List<Barcode> barcodes);
}
