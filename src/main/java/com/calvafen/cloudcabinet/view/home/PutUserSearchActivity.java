/*
 * Collects search criteria (order number, phone and cabinet) and opens one of three result
 * screens, chosen by the "current" int extra that the caller passes in. initData reads the extras
 * and shows either the cabinet row or the order-number row before any click is handled. The scan
 * icon starts a ZXing QR scan through a custom capture screen. The scan result comes back in
 * onActivityResult, where the station code parsed from it fills the cabinet field.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.utils.LogCat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class PutUserSearchActivity extends BaseAppTitleActivity {
    private EditText et_order, et_phone, et_cabinet;
    private View rtv_confirm, rtl_cabinet, rtl_orderNo;
    private ImageView iv_scan_cabinet;
    /**
     * Holds the "current" extra, defaulting to 0. A value of 3 swaps the cabinet row for the
     * order-number row, while 1, 2 and 12 pick specific result screens.
     */
    private int formType;
    /**
     * Comes from the "cabinetId" extra and is forwarded only to the take-two result screen.
     */
    private String cabinetId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mail_box_search;
    }

    @Override
    public void initView() {
        et_order = findViewById(R.id.et_order);
        et_phone = findViewById(R.id.et_phone);
        et_cabinet = findViewById(R.id.et_cabinet);
        rtv_confirm = findViewById(R.id.rtv_confirm);
        iv_scan_cabinet = findViewById(R.id.iv_scan_cabinet);
        rtl_cabinet = findViewById(R.id.rl_cabinet);
        rtl_orderNo = findViewById(R.id.rtl_orderNo);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("查订单");
        applyDebouncingClickListener(rtv_confirm, iv_scan_cabinet);
        cabinetId = getIntent().getStringExtra("cabinetId");
        formType = getIntent().getIntExtra("current", 0);
        // Only row visibility changes here: onDebouncingClick still reads all three EditTexts,
        // whichever row is hidden.
        if (formType == 3) {
            rtl_cabinet.setVisibility(View.GONE);
            rtl_orderNo.setVisibility(View.VISIBLE);
        } else {
            rtl_cabinet.setVisibility(View.VISIBLE);
            rtl_orderNo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.rtv_confirm) {
            // All three fields are trimmed first, so input such as "  " counts as empty. The
            // search goes ahead when at least one field is non-empty.
            if (TextUtils.isEmpty(et_order.getText().toString().trim()) && TextUtils.isEmpty(et_phone.getText().toString().trim()) && TextUtils.isEmpty(et_cabinet.getText().toString().trim())) {
                BToast.showText("请输入查询条件");
            } else if (formType == 1) {
                startActivity(PutUserTakeOneSearchResultActivity.class, PutUserTakeOneSearchResultActivity.crateBundle(et_order.getText().toString().trim(), et_phone.getText().toString().trim(), et_cabinet.getText().toString().trim(), formType));
            } else if (formType == 12 || formType == 2) {
                startActivity(PutUserTakeTwoSearchResultActivity.class, PutUserTakeTwoSearchResultActivity.crateBundle(et_order.getText().toString().trim(), et_phone.getText().toString().trim(), et_cabinet.getText().toString().trim(),cabinetId,formType));
            } else {
                startActivity(PutUserTwoSearchResultActivity.class, PutUserTwoSearchResultActivity.crateBundle(et_order.getText().toString().trim(), et_phone.getText().toString().trim(), et_cabinet.getText().toString().trim(), formType));
            }
        } else if (v.getId() == R.id.iv_scan_cabinet) {
            goScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == AppConstants.REQ_QR_USER_ID) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
            // A resultCode of 300 is left to the custom-capture branch below. Null contents means
            // the user cancelled the scan. Otherwise the scanned text is only logged, and the
            // two-search result screen opens with the current field values.
            if (scanResult != null && resultCode != 300) {
                if (scanResult.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", scanResult.getContents());
                    startActivity(PutUserTwoSearchResultActivity.class, PutUserTwoSearchResultActivity.crateBundle(et_order.getText().toString().trim(), et_phone.getText().toString().trim(), et_cabinet.getText().toString().trim(), formType));
                }
            }
        }
        // A resultCode of 300 means ExpCaptureActivity returned its own bundle with the text under
        // INTENT_EXTRA_KEY_QR_SCAN, not the standard ZXing result. The text is parsed into a
        // station code for the cabinet field.
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE && resultCode == 300) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString(AppConstants.INTENT_EXTRA_KEY_QR_SCAN);
            QrCodeBean qrCodeBean = Utils.getStationCode(result);
            et_cabinet.setText(qrCodeBean.getStationCode());
        } else if (requestCode == AppConstants.REQ_QR_ORDER_ID || requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
            if (scanResult.getContents() != null) {
                QrCodeBean qrCodeBean = Utils.getStationCode(scanResult.getContents());
                et_cabinet.setText(qrCodeBean.getStationCode());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Configures a QR-only scan with a locked orientation, camera 0, a beep and the custom capture
     * screen. The request code REQ_QR_CABINET_CODE sends the result into the cabinet branches of
     * onActivityResult.
     */
    private void goScan() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        //设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        //是否锁定屏幕方向
        intentIntegrator.setOrientationLocked(true);
        //前置或者后置摄像头
        intentIntegrator.setCameraId(0);
        //是否播放扫描提示声音
        intentIntegrator.setBeepEnabled(true);
        //设置扫码界面
        intentIntegrator.setCaptureActivity(ExpCaptureActivity.class);
        // Asks ZXing to save an image of the scanned barcode along with the result.
        intentIntegrator.setBarcodeImageEnabled(true);
        //设置请求码
        intentIntegrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
        intentIntegrator.initiateScan();
    }
}
