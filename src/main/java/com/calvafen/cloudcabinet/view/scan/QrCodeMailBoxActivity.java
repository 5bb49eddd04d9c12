package com.calvafen.cloudcabinet.view.scan;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 信报箱二维码扫描。
 * Opened by IntentIntegrator.setCaptureActivity; the scanned text comes back the standard zxing
 * way, read with IntentIntegrator.parseActivityResult.
 */
public class QrCodeMailBoxActivity extends CaptureActivity {
}
