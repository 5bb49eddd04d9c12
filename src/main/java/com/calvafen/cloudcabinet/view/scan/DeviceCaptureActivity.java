package com.calvafen.cloudcabinet.view.scan;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 设备条码扫描（品牌规格、设备编号）。
 * Opened by IntentIntegrator.setCaptureActivity; the scanned text comes back the standard zxing
 * way, read with IntentIntegrator.parseActivityResult.
 */
public class DeviceCaptureActivity extends CaptureActivity {
}
