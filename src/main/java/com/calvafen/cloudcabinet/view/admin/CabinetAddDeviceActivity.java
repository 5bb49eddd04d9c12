/*
 * Screen that creates a device record in a cabinet or edits one passed in through the intent. At
 * start the view model fetches two dictionary lists, device types and device names. The observers
 * keep each list for its bottom-sheet picker and, if a record is being edited, preselect the entry
 * that matches it. The confirm button checks both picks and four text fields, builds one request,
 * and sends it as an update or an add depending on the "form" extra. The two scan icons open a
 * barcode scanner, and the scanned text goes into the spec field or the device-number field
 * according to the request code.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.http.request.CabinetAddCabinetReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.CabinetDeviceDataRes;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.view.scan.DeviceCaptureActivity;
import com.calvafen.cloudcabinet.weiget.BottomDeviceDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;

/*
 * 新增/修改设备
 * */
public class CabinetAddDeviceActivity extends BaseAppTitleActivity {
    private EditText et_brand_specie, et_device_number, et_unit_price, et_remark;
    private TextView drop_device_type_view, drop_device_name_view;
    private EditText et_device_num;
    private View btn_sure;
    private ImageView iv_scan_brand,iv_scan_device;
    /**
     * Both picks start as empty beans, so confirm is blocked until a picker choice is made or the
     * list observer fills them from the edited record; the type pick is read only through its code
     * and the name pick only through its display value.
     */
    private UnusualOrderBean mDataType = new UnusualOrderBean();
    private UnusualOrderBean mDataNameType = new UnusualOrderBean();
    private CabinetAddDeviceViewModel mViewModel;
    /**
     * Type list from the last post of deviceTypeBean; it stays null until that list arrives and is
     * handed unchanged to the type picker.
     */
    private ArrayList<UnusualOrderBean> mListData0;
    private ArrayList<UnusualOrderBean> mListData1;
    private int REQ_DATE_CODE = 1;
    private String mCabinetName, mCabinetId;
    /**
     * Record being edited, taken from the "data" extra; it is null when a new device is created.
     */
    private CabinetDeviceDataRes mData;
    /**
     * Value of the "form" extra; only the exact string "updateDevice" switches submit to the
     * update call.
     */
    private String from_entry;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_add;
    }

    @Override
    public void initView() {
        et_brand_specie = findViewById(R.id.et_brand_specie);
        et_device_number = findViewById(R.id.et_device_number);
        et_unit_price = findViewById(R.id.et_unit_price);
        et_remark = findViewById(R.id.et_remark);
        drop_device_type_view = findViewById(R.id.drop_device_type_view);
        drop_device_name_view = findViewById(R.id.drop_device_name_view);
        et_device_num = findViewById(R.id.et_device_num);
        btn_sure = findViewById(R.id.btn_sure);
        iv_scan_brand = findViewById(R.id.iv_scan_brand);
        iv_scan_device = findViewById(R.id.iv_scan_device);

        // The activity is the ViewModelStoreOwner, so the view model lives as long as the
        // activity. Both dictionary requests start right away: argument 0 asks for types and 1
        // asks for names.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(CabinetAddDeviceViewModel.class);
        mViewModel.getDeviceNameTypeList(0);
        mViewModel.getDeviceNameTypeList(1);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(btn_sure);
        applyDebouncingClickListener(iv_scan_brand,iv_scan_device);
        mViewModel.deviceTypeBean.observe(this, new Observer<ArrayList<UnusualOrderBean>>() {
            @Override
            public void onChanged(ArrayList<UnusualOrderBean> data) {
                // Preselection happens only if mData is already set when the list arrives. Types
                // are matched on the dictionary code stored in the record, and only that code is
                // copied into mDataType, because submit reads nothing else from it.
                for (UnusualOrderBean bean: data) {
                    if (mData!=null && mData.getGoodsType().equals(bean.getDictValueCode())){
                        drop_device_type_view.setText(bean.getDictValue());
                        mDataType.setDictValueCode(bean.getDictValueCode());
                    }
                }

                mListData0 = data;
            }
        });

        mViewModel.deviceNameBean.observe(this, new Observer<ArrayList<UnusualOrderBean>>() {
            @Override
            public void onChanged(ArrayList<UnusualOrderBean> data) {
                // Names are matched on display text rather than on a code, because the record and
                // the request both carry the name as text.
                for (UnusualOrderBean bean: data) {
                    if (mData!=null && mData.getGoodsName().equals(bean.getDictValue())){
                        drop_device_name_view.setText(bean.getDictValue());
                        mDataNameType.setDictValue(bean.getDictValue());
                    }
                }
                mListData1 = data;
            }
        });

        drop_device_type_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast0();
            }
        });

        drop_device_name_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast1();
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("新建设备");
        // The cabinet id and name are copied into every request and are not checked here.
        mCabinetId = getIntent().getStringExtra("cabinetId");
        mCabinetName = getIntent().getStringExtra("cabinetName");
        from_entry = getIntent().getStringExtra("form");
        mData = (CabinetDeviceDataRes) getIntent().getSerializableExtra("data");
        // Only the free-text fields are prefilled here; the two pickers are filled later by the
        // list observers.
        if (mData != null) {
            et_brand_specie.setText(mData.getGoodsSpec());
            et_device_number.setText(mData.getGoodsCode());
            et_device_num.setText(mData.getGoodsQty());
            et_unit_price.setText(mData.getGoodsPrice());
            et_remark.setText(mData.getRemark());
        }

    }

    @Override
    public void onDebouncingClick(View v) {
        // The checks run in a fixed order and stop at the first failure with its own toast. Text
        // is trimmed first, so a field holding only spaces counts as empty. The remark is
        // optional.
        if (v.getId() == R.id.btn_sure) {
            if (mDataType.getDictValueCode() == null) {
                BToast.showText("设备类型不能为空");
                return;
            }
            if (mDataNameType.getDictValue() == null) {
                BToast.showText("设备名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(et_brand_specie.getText().toString().trim())) {
                BToast.showText("品牌/规格不能为空");
                return;
            }
            if (TextUtils.isEmpty(et_device_number.getText().toString().trim())) {
                BToast.showText("设备编号不能为空");
                return;
            }
            if (TextUtils.isEmpty(et_device_num.getText().toString().trim())) {
                BToast.showText("设备数量不能为空");
                return;
            }
            if (TextUtils.isEmpty(et_unit_price.getText().toString().trim())) {
                BToast.showText("单价不能为空");
                return;
            }
            submitConfirm();
        } else if (v.getId() == R.id.iv_scan_brand) {
            goScan(0);
        } else if (v.getId() == R.id.iv_scan_device) {
            goScan(1);
        }

    }

    /**
     * Builds one request from the current picks and fields and chooses the endpoint; in both cases
     * the view model finishes this activity on success.
     */
    private void submitConfirm() {
        CabinetAddCabinetReq req = new CabinetAddCabinetReq();
        req.setCabinetId(mCabinetId);
        req.setCabinetName(mCabinetName);
        req.setGoodsCode(et_device_number.getText().toString().trim());
        req.setGoodsName(mDataNameType.getDictValue());
        req.setGoodsPrice(et_unit_price.getText().toString());
        req.setGoodsQty(et_device_num.getText().toString().trim());
        req.setGoodsSpec(et_brand_specie.getText().toString().trim());
        req.setGoodsType(mDataType.getDictValueCode());
        req.setRemark(et_remark.getText().toString().trim());
        // The update path reads mData's id, so the "updateDevice" flag must come with a "data"
        // record.
        if ("updateDevice".equals(from_entry)) {
            req.setId(mData.getId());
            mViewModel.upDevice(req, this);
        } else {
            mViewModel.newAddDevice(req, this);
        }

    }

    /*
     * 类型弹框
     * */
    private void toast0() {
        // A new dialog is built on each tap and gets whatever list has arrived so far, which may
        // be null. Picking an entry replaces mDataType with the whole bean.
        BottomDeviceDialog dialog = new BottomDeviceDialog();
        dialog.setData(mListData0);
        dialog.setOnclickListener(new BottomDeviceDialog.onOnclickListener() {
            @Override
            public void onClick(UnusualOrderBean data, int position) {
                drop_device_type_view.setText(data.getDictValue());
                mDataType = data;
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "type");
    }

    /*
     *名称弹框
     * */
    private void toast1() {
        // Same as the type picker but for names; the chosen bean replaces mDataNameType, whose
        // display value is what submit sends.
        BottomDeviceDialog dialog = new BottomDeviceDialog();
        dialog.setData(mListData1);
        dialog.setOnclickListener(new BottomDeviceDialog.onOnclickListener() {
            @Override
            public void onClick(UnusualOrderBean data, int position) {
                drop_device_name_view.setText(data.getDictValue());
                mDataNameType = data;
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "type");
    }

    /**
     * 扫码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 comes from the spec scan and 200 from the device-number scan. For
        // example, a result with code 100 and resultCode 300 takes its text from the
        // INTENT_EXTRA_KEY_QR_SCAN extra; code 100 with any other resultCode is parsed by zxing
        // instead.
        if (requestCode == 100) {
            if (requestCode == 100 && resultCode == 300) {
                String result = data.getExtras().getString(AppConstants.INTENT_EXTRA_KEY_QR_SCAN);
                et_brand_specie.setText(result);
            } else if (requestCode == AppConstants.REQ_QR_ORDER_ID || requestCode == 100) {
                IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
                // When the parsed contents are null, the field keeps its old text.
                if (scanResult.getContents() != null) {
                    et_brand_specie.setText(scanResult.getContents());
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 200 && resultCode == 300) {
            String result = data.getExtras().getString(AppConstants.INTENT_EXTRA_KEY_QR_SCAN);
            et_device_number.setText(result);
        } else if (requestCode == AppConstants.REQ_QR_ORDER_ID || requestCode == 200) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
            if (scanResult.getContents() != null) {
                et_device_number.setText(scanResult.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 扫描二维码
     */
    private void goScan(int scanType) {
        // Starts a scan through the zxing integrator in DeviceCaptureActivity, allowing every
        // barcode format with orientation locked. The request code set below must match the
        // branches in onActivityResult: scanType 0 maps to 100 (spec field) and any other value
        // maps to 200 (device number).
        IntentIntegrator integrator = new IntentIntegrator(this);
        // 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setOrientationLocked(true);
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);  //扫描成功的「哔哔」声
        integrator.setCaptureActivity(DeviceCaptureActivity.class);
        integrator.setBarcodeImageEnabled(true);//是否保留扫码成功时候的截图
        if (scanType == 0) {
            integrator.setRequestCode(100);
        } else {
            integrator.setRequestCode(200);
        }
        integrator.initiateScan();
    }
}
