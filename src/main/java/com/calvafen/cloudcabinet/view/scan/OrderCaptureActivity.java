package com.calvafen.cloudcabinet.view.scan;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 订单号扫描。
 * Opened by IntentIntegrator.setCaptureActivity; the scanned text comes back the standard zxing
 * way, read with IntentIntegrator.parseActivityResult.
 */
public class OrderCaptureActivity extends CaptureActivity {
}
