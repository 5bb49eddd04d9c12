package com.calvafen.cloudcabinet.view.scan;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 快递单号、柜子二维码扫描。
 * Opened by IntentIntegrator.setCaptureActivity; the scanned text comes back the standard zxing
 * way, read with IntentIntegrator.parseActivityResult.
 */
public class ExpCaptureActivity extends CaptureActivity {
}
