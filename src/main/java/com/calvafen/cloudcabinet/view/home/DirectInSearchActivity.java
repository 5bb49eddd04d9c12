/*
 * Collects order search criteria and sends them to one of two result screens, with the mode chosen
 * by the "name" intent extra. When the caller is PutCloudCabinetOrderActivity, the form takes
 * order number, phone and a cabinet station code, and it opens CabinetOrderManageSearchActivity.
 * Otherwise it takes order number, phone and an exception type picked from a dialog, and it opens
 * DirectInSearchEndActivity with the "type" extra passed on as "form". DirectInSearchViewModel
 * supplies the exception-type list through LiveData. ZXing scans either fill the cabinet field or
 * go straight to a result screen from onActivityResult. initListener and initData rely on the view
 * model and views that initView binds.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.cloudcabinet.view.scan.OrderCaptureActivity;
import com.calvafen.cloudcabinet.weiget.DirectInSearchTypeDialog;
import com.calvafen.utils.LogCat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;

public class DirectInSearchActivity extends BaseAppTitleActivity {

    /**
     * Overwritten in initView from the "type" extra, so it is null when that extra is absent; the
     * comparison in initData puts the literal first to stay null-safe.
     */
    private String mType="";
    private EditText et_order;
    private EditText et_phone;
    private View rtv_confirm;
    private ImageView iv_scan;
    private ImageView iv_scan_cabinet;
    private TextView tv_type_name;
    private View rl_abnormalType;
    private View ll_exception;
    private View iv_clear;
    private DirectInSearchViewModel mViewModel;
    private View rl_cabinet;
    private EditText et_cabinet;
    /**
     * Caller marker read in initData; only the exact value "PutCloudCabinetOrderActivity" selects
     * cabinet mode, while null or any other value selects exception-type mode.
     */
    private String name;
    /**
     * Last exception type chosen in the dialog; it starts as an empty bean so the confirm handler
     * can read it before any choice. Clearing the label does not reset it, which is why the
     * confirm handler tests the label text and not this field.
     */
    private UnusualOrderBean beanType=new UnusualOrderBean();
    /**
     * Passed unchanged to CabinetOrderManageSearchActivity.crateBundle, and only in cabinet mode.
     */
    private String currentItem;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_search;
    }

    @Override
    public void initView() {
        mType=getIntent().getStringExtra("type");
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        mViewModel =new ViewModelProvider(this).get(DirectInSearchViewModel.class);
        et_order =  findViewById(R.id.et_order);
        et_phone =  findViewById(R.id.et_phone);
        et_cabinet =  findViewById(R.id.et_cabinet);
        rtv_confirm = findViewById(R.id.rtv_confirm);
        rl_abnormalType = findViewById(R.id.rl_abnormal_type);
        tv_type_name = findViewById(R.id.tv_type_name);
        iv_clear = findViewById(R.id.iv_clear);
        ll_exception = findViewById(R.id.ll_exception);
        iv_scan = findViewById(R.id.iv_scan);
        iv_scan_cabinet =findViewById(R.id.iv_scan_cabinet);
        rl_cabinet = findViewById(R.id.rl_cabinet);
    }

    @Override
    public void initListener() {
        // Each observer is bound to this activity's lifecycle, so values posted from the view
        // model's network callbacks are delivered only while the activity is at least started.
        mViewModel.phoneTag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                BToast.showText("修改成功");
            }
        });
        mViewModel.searchTag.observe(this, new Observer<ArrayList<IdentityInfo>>() {
            @Override
            public void onChanged(ArrayList<IdentityInfo> orderInfos) {

            }
        });
        mViewModel.unusualType.observe(this, new Observer<ArrayList<UnusualOrderBean>>() {
            @Override
            public void onChanged(ArrayList<UnusualOrderBean> unusualInfos) {
                // A null or empty dictionary result shows a toast and opens no dialog.
                if(unusualInfos==null||unusualInfos.size()==0){
                    BToast.showText("暂未配置异常类型");
                    return;
                }
                DirectInSearchTypeDialog orderPersonDialog = new DirectInSearchTypeDialog();
                orderPersonDialog.setData(unusualInfos);
                orderPersonDialog.setOnclickListener(new DirectInSearchTypeDialog.onOnclickListener() {
                    @Override
                    public void onClick(UnusualOrderBean typeInfo) {
                        // The pick is stored in beanType and its dictValue becomes the label; the
                        // label's text later decides whether a type code is sent.
                        beanType=typeInfo;
                        tv_type_name.setText(beanType.getDictValue());
                        iv_clear.setVisibility(View.VISIBLE);
                        orderPersonDialog.dismiss();
                    }
                });
                orderPersonDialog.show(getSupportFragmentManager(), "type");
            }
        });



    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("查订单");
        // Only these six views go through onDebouncingClick; the edit texts take plain input.
        applyDebouncingClickListener(rtv_confirm,rl_abnormalType, tv_type_name, iv_clear,
              iv_scan,iv_scan_cabinet);
        name=getIntent().getStringExtra("name");
        currentItem = getIntent().getStringExtra("currentItem");
        // In exception-type mode, show the exception block and the order scanner, and hide the
        // cabinet row and its scanner. In cabinet mode the visibilities from the layout are left
        // as they are.
        if(!"PutCloudCabinetOrderActivity".equals(name)){
            ll_exception.setVisibility(View.VISIBLE);
           iv_scan.setVisibility(View.VISIBLE);
            rl_cabinet.setVisibility(View.GONE);
            iv_scan_cabinet.setVisibility(View.GONE);

        }
        // This runs after the branch above, so for ZP and ZT forms only order number and phone
        // stay visible, whatever the caller.
        if("ZP".equals(mType)||"ZT".equals(mType)){
            ll_exception.setVisibility(View.GONE);
            rl_cabinet.setVisibility(View.GONE);
        }
    }
@Override
protected void onResume() {
    super.onResume();

}

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.rtv_confirm) {
            if(!"PutCloudCabinetOrderActivity".equals(name)){
                // At least one criterion must be non-blank after trimming: order, phone or type
                // label outside cabinet mode, or order, phone or cabinet code in cabinet mode. For
                // example, a phone of "  " with every other field empty still shows the toast and
                // stops.
                if(TextUtils.isEmpty(et_order.getText().toString().trim())&&TextUtils.isEmpty(et_phone.getText().toString().trim())&&TextUtils.isEmpty(tv_type_name.getText().toString().trim())){
                    BToast.showText("请输入查询条件");
                    return;
                }
            }else {
                if(TextUtils.isEmpty(et_order.getText().toString().trim())&&TextUtils.isEmpty(et_phone.getText().toString().trim())&& TextUtils.isEmpty(et_cabinet.getText().toString().trim())){
                    BToast.showText("请输入查询条件");
                    return;
                }
            }
            if("PutCloudCabinetOrderActivity".equals(name)){

                // Cabinet mode hands the trimmed order, phone and station code plus currentItem to
                // crateBundle, with an empty string in the fourth slot.
                startActivity(CabinetOrderManageSearchActivity.class,CabinetOrderManageSearchActivity.crateBundle(et_order.getText().toString().trim(),et_phone.getText().toString().trim(),et_cabinet.getText().toString().trim(),"",currentItem));
            }else{
                Bundle bundle=new Bundle();
                bundle.putString("form",mType);
                bundle.putString("orderNo",et_order.getText().toString().trim());
                bundle.putString("receiveTel",et_phone.getText().toString().trim());
                // The type code is added only while the label is non-empty. After the clear button
                // empties the label, no "type" key is sent even though beanType still holds the
                // old pick.
                if(!TextUtils.isEmpty(tv_type_name.getText().toString().trim())){
                    bundle.putString("type",beanType!=null?beanType.getDictValueCode():"");
                }
                startActivity(DirectInSearchEndActivity.class,bundle);
            }

        }else if (v.getId() == R.id.rl_abnormal_type||v.getId() == R.id.tv_type_name) {
            // The dictionary is requested only when Utils.isFastClick() returns true; the dialog
            // then opens from the unusualType observer once the reply arrives.
            if (Utils.isFastClick()) {
                mViewModel.getUnusualTypeList();
            }
        } else if (v.getId() == R.id.iv_clear) {
            // Clears only the label and hides this button; beanType keeps its value.
            tv_type_name.setText("");
           iv_clear.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_scan) {
            // The order-number scan accepts every barcode format and reports under REQ_QR_USER_ID,
            // which is handled in onActivityResult.
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setOrientationLocked(true);
            integrator.setRequestCode(AppConstants.REQ_QR_USER_ID);
            integrator.setCameraId(0);
            integrator.setBeepEnabled(true);
            integrator.setCaptureActivity(OrderCaptureActivity.class);
            integrator.setBarcodeImageEnabled(true);
            integrator.initiateScan();
        }else if (v.getId() == R.id.iv_scan_cabinet) {
            goScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For order scans, a resultCode of 300 means the capture screen placed the value in the
        // extras under INTENT_EXTRA_KEY_IDENTITY. That value always goes to
        // DirectInSearchEndActivity, even in cabinet mode. Other result codes are read from
        // ZXing's parsed result, where null contents mean the scan was cancelled.
        if (requestCode == AppConstants.REQ_QR_USER_ID) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null) {
                if (resultCode == 300) {
                    String loginCode = data.getExtras().getString(AppConstants.INTENT_EXTRA_KEY_IDENTITY);
                    Bundle bundle=new Bundle();
                    bundle.putString("orderNo",loginCode);
                    bundle.putString("receiveTel","");
                    bundle.putString("type","");
                    bundle.putString("form",mType);
                    startActivity(DirectInSearchEndActivity.class,bundle);

                } else {
                    if (result.getContents() == null) {
                        LogCat.d("CSL", "Cancelled");
                    } else {
                        LogCat.d("CSL",  result.getContents());
                        // A normal scan result follows the same mode split as the confirm button,
                        // with the scanned text as the order number and the other criteria empty.
                        if("PutCloudCabinetOrderActivity".equals(name)){

                            startActivity(CabinetOrderManageSearchActivity.class,CabinetOrderManageSearchActivity.crateBundle(result.getContents(), "","","",currentItem));
                        }else{
                            Bundle bundle=new Bundle();
                            bundle.putString("orderNo", result.getContents());
                            bundle.putString("receiveTel","");
                            bundle.putString("type","");
                            bundle.putString("form",mType);
                            startActivity(DirectInSearchEndActivity.class,bundle);
                        }

                    }
                }
            }
        }
        // This chain is separate from the one above, so a REQ_QR_USER_ID result also falls to the
        // final else and reaches super.onActivityResult. Cabinet scans that return 300 read the
        // raw text from INTENT_EXTRA_KEY_QR_SCAN. Other results for REQ_QR_ORDER_ID or
        // REQ_QR_CABINET_CODE go through ZXing's parser. In every case Utils.getStationCode turns
        // the text into a QrCodeBean, and only its station code is written to et_cabinet.
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE && resultCode == 300) {
            QrCodeBean codeBean= Utils.getStationCode(data.getExtras().getString(AppConstants.INTENT_EXTRA_KEY_QR_SCAN));
            et_cabinet.setText(codeBean.getStationCode());
        }else if (requestCode == AppConstants.REQ_QR_ORDER_ID||requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result.getContents() != null) {
                QrCodeBean codeBean= Utils.getStationCode(  result.getContents());
                et_cabinet.setText(codeBean.getStationCode());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The cabinet-code scan accepts QR only, uses ExpCaptureActivity and reports under
     * REQ_QR_CABINET_CODE, so onActivityResult fills et_cabinet instead of navigating.
     */
    private void goScan() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats("QR_CODE");// two-dimensional code
        integrator.setOrientationLocked(true);
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);
        integrator.setCaptureActivity(ExpCaptureActivity.class);
        integrator.setBarcodeImageEnabled(true);
        integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
        integrator.initiateScan();
    }

}
