package com.maning.mlkitscanner.scan.model;

import com.maning.mlkitscanner.scan.callback.MNCustomViewBindCallback;

import java.io.Serializable;

/**
 * Stand-in for MNScanConfig of MLKitScanner: the scan screen's settings, passed in its intent.
 */
public class MNScanConfig implements Serializable {

    /** Not part of the intent: a callback can't be serialized. */
    public static MNCustomViewBindCallback mCustomViewBindCallback;

    private boolean statusBarDarkMode;
    private String statusBarColor = "#00000000";

    public boolean isStatusBarDarkMode() {
        return statusBarDarkMode;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public static class Builder {

        private final MNScanConfig config = new MNScanConfig();

        public MNScanConfig builder() {
            return config;
        }
    }
}
