package com.maning.mlkitscanner.scan.camera;

import android.app.Activity;

import androidx.camera.view.PreviewView;

import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.maning.mlkitscanner.scan.analyser.ScanBarcodeAnalyser;
import com.maning.mlkitscanner.scan.callback.OnCameraAnalyserCallback;
import com.maning.mlkitscanner.scan.callback.OnCameraBitmapCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

import java.util.Collections;

/**
 * Stand-in for CameraManager of MLKitScanner (com.maning.mlkitscanner). The camera is the device's part: this
 * plain stand-in starts no camera and no torch, so no frame reaches the callbacks. Its barcode analyser's scanner
 * decodes pictures for real (zxing).
 */
public class CameraManager {

    private final ScanBarcodeAnalyser barcodeAnalyser = new ScanBarcodeAnalyser();
    private MNScanConfig scanConfig;
    private boolean fullScanView;
    private boolean analyze = true;
    private OnCameraAnalyserCallback onCameraAnalyserCallback;
    private OnCameraBitmapCallback onCameraBitmapCallback;

    private CameraManager() {
    }

    public static CameraManager getInstance(Activity activity, PreviewView previewView) {
        // What ML Kit's MlKitInitProvider does at app start in a merged manifest (this build merges no AAR
        // manifests): InputImage needs an initialised MlKitContext.
        MlKitContext.initializeIfNeeded(activity.getApplicationContext(),
                Collections.<ComponentRegistrar>singletonList(new CommonComponentRegistrar()));
        return new CameraManager();
    }

    public void setScanConfig(MNScanConfig scanConfig) {
        this.scanConfig = scanConfig;
    }

    public void setScanViewSize(boolean fullScanView) {
        this.fullScanView = fullScanView;
    }

    public void setOnCameraAnalyserCallback(OnCameraAnalyserCallback callback) {
        this.onCameraAnalyserCallback = callback;
    }

    public void setOnCameraBitmapCallback(OnCameraBitmapCallback callback) {
        this.onCameraBitmapCallback = callback;
    }

    public void startCamera() {
    }

    public void setAnalyze(boolean analyze) {
        this.analyze = analyze;
    }

    public void openLight() {
    }

    public void closeLight() {
    }

    public void release() {
        barcodeAnalyser.getBarcodeScanner().close();
    }

    public ScanBarcodeAnalyser getBarcodeAnalyser() {
        return barcodeAnalyser;
    }
}
