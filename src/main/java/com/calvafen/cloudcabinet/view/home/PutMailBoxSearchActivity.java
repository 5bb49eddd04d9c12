/*
 * Collects an order number, a phone and a cabinet code as search criteria and opens the order
 * search screen with them, or fills the cabinet code from a QR scan. The scan started here uses
 * the cabinet request code. onActivityResult reads the station code from either a result with code
 * 300 or a standard zxing result. A separate branch for the user-id request code opens either a
 * direct search result or a cabinet order search, depending on the name extra stored in initData.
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
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.utils.LogCat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class PutMailBoxSearchActivity extends BaseAppTitleActivity {

    private ImageView iv_scan_cabinet;

    private EditText et_order;
    private EditText et_phone;
    private EditText et_cabinet;
    private View rtv_confirm;
    private View rl_cabinet;

    /**
     * Filled from the "type" extra in initView and forwarded under the "form" key to the direct
     * search result screen.
     */
    private String mType = "";
    private UnusualOrderBean beanType = new UnusualOrderBean();
    /**
     * Both come from intent extras in initData; currentItem is passed to both search screens, and
     * name picks which screen a user-id scan opens.
     */
    private String name, currentItem;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_mail_box_search;
    }

    @Override
    public void initView() {
        mType = getIntent().getStringExtra("type");
        et_order = (EditText) findViewById(R.id.et_order);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_cabinet = (EditText) findViewById(R.id.et_cabinet);
        rtv_confirm = findViewById(R.id.rtv_confirm);
        iv_scan_cabinet = (ImageView) findViewById(R.id.iv_scan_cabinet);
        rl_cabinet = findViewById(R.id.rl_cabinet);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("查订单");
        applyDebouncingClickListener(rtv_confirm, iv_scan_cabinet);
        name = getIntent().getStringExtra("name");
        currentItem = getIntent().getStringExtra("currentItem");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.rtv_confirm) {
            // At least one of the three fields must be non-blank after trimming. Blank fields are
            // passed on as empty strings, and the fourth argument is always empty.
            if (TextUtils.isEmpty(et_order.getText().toString().trim()) && TextUtils.isEmpty(et_phone.getText().toString().trim()) && TextUtils.isEmpty(et_cabinet.getText().toString().trim())) {
                BToast.showText("请输入查询条件");
                return;
            }
            startActivity(PutMailBoxSearchOrderActivity.class, PutMailBoxSearchOrderActivity.crateBundle(et_order.getText().toString().trim(), et_phone.getText().toString().trim(), et_cabinet.getText().toString().trim(), "", currentItem));

        } else if (v.getId() == R.id.iv_scan_cabinet) {
            goScan();

        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For user-id scans, result code 300 means the scanner already extracted an order number
        // into the identity extra; otherwise null contents mean the scan was cancelled and only a
        // log line is written.
        if (requestCode == AppConstants.REQ_QR_USER_ID) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null) {
                //是单号自动解析的情况
                if (resultCode == 300) {
                    String orderNo = data.getExtras().getString(AppConstants.INTENT_EXTRA_KEY_IDENTITY);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("receiveTel", "");
                    bundle.putString("type", "");
                    bundle.putString("form", mType);
                    startActivity(DirectInSearchEndActivity.class, bundle);
                } else {//正常情况下扫码
                    //获取到码的内容在这里
                    if (result.getContents() == null) {
                        LogCat.d("CSL", "Cancelled");
                    } else {
                        //获取数据
                        LogCat.d("CSL", result.getContents());

                        // Scans started from the deposit screen go to the cabinet order search
                        // with the scanned text as order number; all others open the direct search
                        // result with empty phone and type.
                        if ("PutCloudCabinetOrderActivity".equals(name)) {//如果从存件进
                            startActivity(CabinetOrderManageSearchActivity.class, CabinetOrderManageSearchActivity.crateBundle(result.getContents(), "", "", "", currentItem));

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", result.getContents());
                            bundle.putString("receiveTel", "");
                            bundle.putString("type", "");
                            bundle.putString("form", mType);
                            startActivity(DirectInSearchEndActivity.class, bundle);
                        }

                    }
                }
            }
        }
//柜号
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE && resultCode == 300) {
            // Result code 300 carries the raw QR text in the scan extra; the station code parsed
            // from it replaces the cabinet field.
            String qrRet = data.getExtras().getString(AppConstants.INTENT_EXTRA_KEY_QR_SCAN);
            QrCodeBean bean = Utils.getStationCode(qrRet);
                et_cabinet.setText(bean.getStationCode());
        }
        else if (requestCode == AppConstants.REQ_QR_ORDER_ID || requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            // Any other result code is parsed as a standard zxing result; null contents, as after
            // a cancelled scan, leave the field unchanged.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result.getContents() != null) {
                QrCodeBean bean = Utils.getStationCode(result.getContents());
                    et_cabinet.setText(bean.getStationCode());

            }
        }else{
            // Request codes not handled by this chain, the user-id code handled above among them,
            // are passed on to the base class.
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * Starts a QR-only scan in ExpCaptureActivity with camera 0, beep and barcode image enabled
     * and orientation locked. It uses REQ_QR_CABINET_CODE, so the result lands in the cabinet-code
     * branch of onActivityResult.
     */
    private void goScan() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        intentIntegrator.setOrientationLocked(true);
        intentIntegrator.setCameraId(0);//前置或者后置摄像头
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setCaptureActivity(ExpCaptureActivity.class);//设置打开摄像头的Activity
        intentIntegrator.setBarcodeImageEnabled(true);
        intentIntegrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
        intentIntegrator.initiateScan();
    }
}
