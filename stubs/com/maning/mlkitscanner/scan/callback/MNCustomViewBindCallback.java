package com.maning.mlkitscanner.scan.callback;

import android.view.View;

/**
 * Stand-in for MNCustomViewBindCallback of MLKitScanner: lets the caller bind its own view into the scan screen.
 */
public interface MNCustomViewBindCallback {
    void onBindView(View customView);
}
