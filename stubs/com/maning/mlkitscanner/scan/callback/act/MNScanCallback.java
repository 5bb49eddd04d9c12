package com.maning.mlkitscanner.scan.callback.act;

import android.content.Intent;

/**
 * Stand-in for MNScanCallback of MLKitScanner: gets the scan screen's result.
 */
public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
