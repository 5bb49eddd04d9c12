package com.maning.mlkitscanner.scan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.maning.mlkitscanner.scan.model.MNScanConfig;

/**
 * Stand-in for ViewfinderView of MLKitScanner (com.maning.mlkitscanner), the frame drawn over the camera preview.
 * Plain: with no camera running here it draws nothing.
 */
public class ViewfinderView extends View {

    private MNScanConfig scanConfig;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanConfig(MNScanConfig scanConfig) {
        this.scanConfig = scanConfig;
    }

    public void destroyView() {
        scanConfig = null;
    }
}
