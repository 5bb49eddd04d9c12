package com.maning.mlkitscanner.scan.analyser;

import com.google.mlkit.vision.barcode.BarcodeScanner;

/**
 * Stand-in for ScanBarcodeAnalyser of MLKitScanner: holds the barcode scanner the camera frames would go to.
 */
public class ScanBarcodeAnalyser {

    private final BarcodeScanner barcodeScanner = new ZxingBarcodeScanner();

    public BarcodeScanner getBarcodeScanner() {
        return barcodeScanner;
    }
}
