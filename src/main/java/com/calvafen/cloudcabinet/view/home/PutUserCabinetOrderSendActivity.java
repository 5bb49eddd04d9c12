/*
 * Screen for completing an express pickup of a cabinet order: it shows the sender, receiver, goods
 * and courier details carried in the incoming UserCabinetOrderInfo, lets the operator edit them,
 * scan a waybill number, pick a waybill photo and enter fees, then submits the result. mData is
 * the shared order object that the address results, dialogs and network replies write into and
 * that loadData redraws the form from. Submitting runs send() validation, then uploadImage(),
 * which uploads the photo when one was picked before uploadInfo() posts the edited order. All
 * network calls are enqueued asynchronously and update state in their callbacks.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.CompanyInfoBean;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CompanyNameBean;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.EdtExpressOrderInfoReq;
import com.calvafen.cloudcabinet.http.request.QueryAllCustomerListReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.PointLengthFilter;
import com.calvafen.cloudcabinet.view.home.put.PreviewActivityAutoNew;
import com.calvafen.cloudcabinet.weiget.SlideDialog;
import com.calvafen.cloudcabinet.weiget.UpdateAdressDialog;
import com.calvafen.cloudcabinet.weiget.UpdateCompanyInfoDialog;
import com.calvafen.cloudcabinet.weiget.UpdateOrderInfoDialog;
import com.calvafen.utils.SPUtils;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.calvafen.cloudcabinet.utils.PictureImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every button registered in initView is routed through onClick, and the order being edited stays
 * in mData for the whole screen.
 */
public class PutUserCabinetOrderSendActivity extends BaseAppTitleActivity implements View.OnClickListener {
    private RelativeLayout bt_adress0;
    private RelativeLayout bt_adress1;
    private RelativeLayout bt_order_info;
    private RelativeLayout bt_company_info;
    private ImageView bt_order_id;
    private RelativeLayout bt_user_money;
    private RelativeLayout bt_amount_money;
    private ImageView bt_image_upload;
    private View bt_confirm;
    private TextView tv_ji_name;
    private TextView tv_shou_name;

    private TextView tv_company;
    private TextView tv_name_phone_0;
    private TextView tv_name_adress_0;
    private TextView tv_name_phone_1;
    private TextView tv_name_adress_1;
    private TextView tv_order_info;
    private EditText et_order_id;
    private EditText et_amount;
    private EditText et_amount_order;
    private EditText et_thing_amount;
    /**
     * Order read from the "extra_data" intent extra; it is edited in place by address results,
     * dialogs and the courier lookup, then copied field by field into the request in uploadInfo.
     */
    private UserCabinetOrderInfo mData;
    private RadioGroup rg_amount;
    private RadioGroup rg_amount_order;
    private CustomerInfo customerInfo=new CustomerInfo();
    private ArrayAdapter<CustomerInfo> adapter;
    /**
     * Stays null until a picture is chosen; send() treats null here as no waybill photo yet.
     */
    private List<LocalMedia> selectList;
    /**
     * Filled by the customer query in initData and handed to the courier picker in toast(); it
     * holds null until that reply arrives.
     */
    private ArrayList<CustomerInfo> customerInfos;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_put_cloud_cabinet_order_info;
    }

    @Override
    public void initView() {
        bt_adress0 = findViewById(R.id.bt_adress0);
        bt_adress1 = findViewById(R.id.bt_adress1);
        bt_order_info = findViewById(R.id.bt_order_info);
        bt_company_info = findViewById(R.id.bt_company_info);
        bt_order_id = findViewById(R.id.bt_order_id);
        bt_user_money = findViewById(R.id.bt_user_money);
        bt_amount_money = findViewById(R.id.bt_amount_money);
        bt_image_upload = findViewById(R.id.bt_image_upload);
        bt_confirm = findViewById(R.id.bt_confirm);

        bt_adress0.setOnClickListener(this);
        bt_adress1.setOnClickListener(this);
        bt_order_info.setOnClickListener(this);
        bt_company_info.setOnClickListener(this);
        bt_order_id.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
        bt_image_upload.setOnClickListener(this);

        tv_ji_name = findViewById(R.id.tv_ji_name);
        tv_shou_name = findViewById(R.id.tv_shou_name);
        tv_name_phone_0 = findViewById(R.id.tv_name_phone_0);
        tv_name_adress_0 = findViewById(R.id.tv_name_adress_0);
        tv_name_phone_1 = findViewById(R.id.tv_name_phone_1);
        tv_name_adress_1 = findViewById(R.id.tv_name_adress_1);
        tv_order_info = findViewById(R.id.tv_order_info);
        et_order_id = findViewById(R.id.et_order_id);
        et_amount_order = findViewById(R.id.et_amount_order);
        et_amount = findViewById(R.id.et_amount);
        et_thing_amount = findViewById(R.id.et_thing_amount);
        // LengthFilter(6) caps the text at six characters, so a value such as 123.45 uses the
        // whole limit; PointLengthFilter(2) is applied to the same input after it.
        et_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6),new PointLengthFilter(2)});
        et_thing_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6),new PointLengthFilter(2)});

        rg_amount = findViewById(R.id.rg_amount);
        rg_amount_order = findViewById(R.id.rg_amount_order);
        tv_company = findViewById(R.id.tv_company);
        rg_amount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {

                }
            }
        });
        // The first option shows the collection-amount field and the second hides it; INVISIBLE
        // keeps its space in the layout. send() and uploadInfo() read the same checked id, so the
        // amount is only required and only sent while the first option is chosen.
        rg_amount_order.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_amount_order0:
                        et_amount_order.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_amount_order1:
                        et_amount_order.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText(getString(R.string.put_user_cabinet_order));
        // createBundle writes the order under this same key; the address, dialog and upload code
        // all read and write this object.
        mData = (UserCabinetOrderInfo) getIntent().getSerializableExtra("extra_data");
        // Pre-fills the freight from the order; this one field is later sent as the amount and as
        // the paid freight.
        et_amount.setText(mData.getFreight());
        // The customer list loads asynchronously, while loadData below fills the form straight
        // away without waiting for it.
        RetrofitUtil.getInstance().create(ApiService.class).queryAllCustomerList(new QueryAllCustomerListReq()).enqueue(new BaseCallback<BaseDataRes<ArrayList<CustomerInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CustomerInfo>> response) {
                customerInfos = response.getData();
                // Moves the entry with the fixed customer name to the front so it is listed first.
                // Example: [A, B, X, C] with X matching becomes [X, B, A, C] after swapping index
                // 2 with 0; a match already at index 0 swaps with itself, and with several matches
                // the last one ends up first.
                for (int i=0;i<customerInfos.size();i++){
                    if("蛙站云柜".equals(customerInfos.get(i).getCustName())){
                        Collections.swap(customerInfos, i, 0);
                    }
                }


            }

            @Override
            public void onFailure(String code, String errorInfo) {
                BToast.showText(errorInfo);
            }
        });
        loadData();

    }

    /**
     * Redraws the text fields from mData, so code that changes mData calls this afterwards to
     * refresh the screen.
     */
    private void loadData() {
        tv_ji_name.setText(mData.getSendName());
        tv_name_phone_0.setText(mData.getSendTel());
        // Missing parts become empty strings before joining, so province "P", city null, district
        // "D" and street "S" show as "PDS" with no "null" in the text.
        String adressSend = (mData.getSendProvince() == null ? "" : mData.getSendProvince()) +
                (mData.getSendCity() == null ? "" : mData.getSendCity()) +
                (mData.getSendDistrict() == null ? "" : mData.getSendDistrict())+
                (mData.getSendAddr() == null ? "" : mData.getSendAddr());
        tv_name_adress_0.setText(adressSend);

        tv_shou_name.setText(mData.getReceiveName());
        tv_name_phone_1.setText(mData.getReceiveTel());
        String adressRe = (mData.getReceiveProvince() == null ? "" : mData.getReceiveProvince()) +
                (mData.getReceiveCity() == null ? "" : mData.getReceiveCity()) +
                (mData.getReceiveDistrict() == null ? "" : mData.getReceiveDistrict()) +
                (mData.getReceiveAddr() == null ? "" : mData.getReceiveAddr());
        tv_name_adress_1.setText(adressRe);

        // The goods label is set only once a package type name exists, as name, two spaces, weight
        // and "KG", e.g. "Box  2.5KG"; otherwise the label keeps its text, which send() checks for
        // emptiness.
        if (!TextUtils.isEmpty(mData.getPackageTypeName())) {
            tv_order_info.setText(mData.getPackageTypeName() + "  " + mData.getWeight() + "KG");
        }
        // Normalises a null courier name or id to an empty string, so later emptiness checks and
        // the request see "" instead of null.
        tv_company.setText(mData.getExpCompanyName()==null||"".equals(mData.getExpCompanyName())?"":mData.getExpCompanyName());
        mData.setExpCompanyId(mData.getExpCompanyId()==null||"".equals(mData.getExpCompanyId())?"":mData.getExpCompanyId());
        mData.setExpCompanyName(mData.getExpCompanyName()==null||"".equals(mData.getExpCompanyName())?"":mData.getExpCompanyName());

    }


    /**
     * Checks required input in a fixed order and stops at the first gap with a toast: sender
     * street, receiver street, courier, goods label, waybill number, waybill photo, freight, and
     * the collection amount only when that option is chosen. Only when all pass does the upload
     * chain start.
     */
    private void send() {
        if (TextUtils.isEmpty(mData.getSendAddr())) {
            BToast.showText("请先填写发件地址");
            return;
        } else if (TextUtils.isEmpty(mData.getReceiveAddr())) {
            BToast.showText("请先填写收件地址");
            return;
        } else if (TextUtils.isEmpty(mData.getExpCompanyName())) {
            BToast.showText("请选择快递公司");
            return;
        } else if (TextUtils.isEmpty(tv_order_info.getText().toString())) {
            BToast.showText("请选择物品信息");
            return;
        } else if (TextUtils.isEmpty(et_order_id.getText().toString())) {
            BToast.showText("请填写单号");
            return;
        } else if (selectList== null) {
            BToast.showText("请上传面单");
            return;
        } else if (TextUtils.isEmpty(et_amount.getText().toString())) {
            BToast.showText("请填写运费金额");
            return;
        } else if (rg_amount_order.getCheckedRadioButtonId() == R.id.rb_amount_order0 && TextUtils.isEmpty(et_amount_order.getText().toString())) {
            BToast.showText("请填写代收货款金额");
            return;
        }


        uploadImage();

    }

    /**
     * Pairs with initData, which reads the order back from the same "extra_data" key.
     */
    public static Bundle createBundle(UserCabinetOrderInfo data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", data);
        return bundle;
    }


    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    public void onClick(View view) {
        // Address rows open UpdateAddressActivity with side 0 for sender or 1 for receiver; its
        // reply is recognised in onActivityResult by result code 101, not by the request codes
        // passed here.
        switch (view.getId()) {
            case R.id.bt_adress0:
                startActivityForResult(UpdateAddressActivity.class, UpdateAddressActivity.createBundle(mData, 0), 100);
                break;
            case R.id.bt_adress1:
                startActivityForResult(UpdateAddressActivity.class, UpdateAddressActivity.createBundle(mData, 1), 201);
                break;
            case R.id.bt_order_info:
                showOrderInfo();
                break;
            case R.id.bt_image_upload:
                toPickPhoto();
                break;
            case R.id.bt_company_info:
                toast();
                break;
            case R.id.bt_confirm:
                send();
                break;
            case R.id.bt_order_id:
                // The scanner is started with REQ_CODE_CAPTURE as both request code and mode, so
                // onActivityResult routes the returned barcode into the waybill field.
                useCamare(REQ_CODE_CAPTURE);
                break;
        }
    }

    private void showCompanyInfo() {
        final UpdateCompanyInfoDialog dialog = UpdateCompanyInfoDialog.getInstance(mData);
        dialog.show(getSupportFragmentManager(), "adress");
        dialog.setlistener(new UpdateCompanyInfoDialog.ICallBack() {
            @Override
            public void dataListener(UserCabinetOrderInfo data) {
                mData.setExpCompanyId(data.getCompanyId());
                mData.setExpCompanyName(data.getCompanyName());
            }
        });
        dialog.setCancelable(false);

    }

    private void showAdress(final int type) {
        CityListLoader.getInstance().loadProData(this);
        final UpdateAdressDialog dialog = UpdateAdressDialog.getInstance(mData, type);
        dialog.show(getSupportFragmentManager(), "adress");
        dialog.setlistener(new UpdateAdressDialog.ICallBack() {
            @Override
            public void dataListener(UserCabinetOrderInfo data, int type) {
                switch (type) {
                    case 0:
                        mData.setSendName(data.getSendName());
                        mData.setSendTel(data.getSendTel());
                        mData.setReceiveProvince(data.getReceiveProvince());
                        mData.setReceiveCity(data.getReceiveCity());
                        mData.setReceiveDistrict(data.getReceiveDistrict());
                        mData.setSendAddr(data.getSendAddr());
                        break;
                    case 1:
                        mData.setReceiveName(data.getReceiveName());
                        mData.setReceiveTel(data.getReceiveTel());
                        mData.setReceiveAddr(data.getReceiveAddr());
                        mData.setSendAddr(mData.getSendAddr());
                        mData.setSendCity(mData.getSendCity());
                        mData.setSendDistrict(mData.getSendDistrict());
                        mData.setSendName(mData.getSendName());
                        mData.setSendProvince(mData.getSendProvince());
                        mData.setSendTel(mData.getSendTel());
                        break;
                }
                loadData();
            }
        });
        dialog.setCancelable(false);
    }

    /**
     * Only weight and volume are copied back from the dialog; loadData then redraws the goods
     * label.
     */
    private void showOrderInfo() {
        final UpdateOrderInfoDialog dialog = UpdateOrderInfoDialog.getInstance(mData);
        dialog.show(getSupportFragmentManager(), "adress");
        dialog.setlistener(new UpdateOrderInfoDialog.ICallBack() {
            @Override
            public void dataListener(UserCabinetOrderInfo data) {
                mData.setWeight(data.getWeight());
                mData.setVolume(data.getVolume());
                loadData();
            }
        });
        dialog.setCancelable(false);
    }

    /**
     * Launches the recognition preview; the type doubles as the request code, and the result-type
     * extra is 0 for REQ_CODE_CAPTURE and 1 for any other value.
     */
    public void useCamare(int type) {
        Intent intent = new Intent(this, PreviewActivityAutoNew.class);
        intent.putExtra("EXTRA_KEY_BOOL_BAR", false);
        intent.putExtra("EXTRA_KEY_APP_KEY", AppConfig.API_KEY);

        if (type == REQ_CODE_CAPTURE) {
            intent.putExtra("EXTRA_KEY_RESULT_TYPE", 0);

        } else {
            intent.putExtra("EXTRA_KEY_RESULT_TYPE", 1);
        }
        intent.putExtra("countRecg", "0");
        startActivityForResult(intent, type);
    }

    /**
     * Request code matched in onActivityResult to treat a returned result as a scan.
     */
    private int REQ_CODE_CAPTURE = 1;
    private int REQ_PHOTOPICKER = 2;

    /**
     * Opens the gallery for a single image with a camera shortcut, compression and cropping; the
     * choice comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void toPickPhoto() {
        PictureSelector.create(this)
                .openGallery(1)// 图片
                .imageEngine(PictureImageEngine.getInstance())
                .imageSpanCount(3)// 每行显示个数 int
                .maxSelectNum(1)// 最大图片选择数量 int
                .selectionMode(1)// 单选
                .isSingleDirectReturn(false)//单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 101 is tested before any request code, so every address screen reply lands
        // here; extra_type 0 replaces the six sender fields and 1 the six receiver fields, then
        // loadData redraws them.
        if (resultCode == 101) {//修改地址后返回的数据
            UserCabinetOrderInfo data1 = (UserCabinetOrderInfo) data.getSerializableExtra("extra_data");
            int type = data.getIntExtra("extra_type", 0);
            switch (type) {
                case 0:
                    mData.setSendAddr(data1.getSendAddr());
                    mData.setSendCity(data1.getSendCity());
                    mData.setSendDistrict(data1.getSendDistrict());
                    mData.setSendName(data1.getSendName());
                    mData.setSendProvince(data1.getSendProvince());
                    mData.setSendTel(data1.getSendTel());
                    break;
                case 1:
                    mData.setReceiveAddr(data1.getReceiveAddr());
                    mData.setReceiveProvince(data1.getReceiveProvince());
                    mData.setReceiveCity(data1.getReceiveCity());
                    mData.setReceiveDistrict(data1.getReceiveDistrict());
                    mData.setReceiveName(data1.getReceiveName());
                    mData.setReceiveTel(data1.getReceiveTel());
                    break;

            }
            loadData();
        } else {
            // Any other result is used only when the launched screen returned RESULT_OK together
            // with data.
            if (resultCode != RESULT_OK)
                return;

            if (data == null) {
                return;
            }
            String cellNum = null;
            String cellNum2 = null;
            if (data.hasExtra("phone")) {
                cellNum = data.getStringExtra("phone");
            }
            if (data.hasExtra("barcode")) {
                cellNum2 = data.getStringExtra("barcode");
            }
            // The barcode fills the waybill number first; if that leaves it empty and a phone
            // value came back, the phone value is used instead. The trimmed number is then passed
            // to the courier lookup.
            if (requestCode == REQ_CODE_CAPTURE) {
                et_order_id.setText(cellNum2);
                //条码为空时改用手机号码
                if (TextUtils.isEmpty(et_order_id.getText()) && !TextUtils.isEmpty(cellNum)) {
                    et_order_id.setText(cellNum);
                }
                obtainCompany(et_order_id.getText().toString().trim());
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // The upload uses the compressed file when the picker produced one, otherwise the
                // original; the preview below always shows the original path.
                if (selectList.get(0).isCompressed()) {
                    imgPath = selectList.get(0).getCompressPath();
                } else {
                    imgPath = selectList.get(0).getPath();
                }
                bt_image_upload.setImageURI(Uri.parse(selectList.get(0).getPath()));

            }
        }
    }

    /**
     * Path of the file sent by uploadImage; null means no picture, and then only the order data is
     * posted.
     */
    private String imgPath;

    /**
     * Runs after send() passes. With a picture it shows a waiting dialog and uploads the file
     * together with the order id, account, two fixed values and the trimmed waybill number as text
     * parts; uploadInfo is called only from the success callback, so the order is not posted after
     * a failed image upload.
     */
    private void uploadImage() {
        String trim = et_order_id.getText().toString().trim();
        if (imgPath != null) {
            showWaitingDlg(false, "资料上传中...");
            // The file goes into a form part named "files" under its own file name.
            File file = new File(imgPath);
            // 创建 RequestBody，用于封装构建RequestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //  MultipartBody.Part  和后端约定好Key，这里的partName是files
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);

            RetrofitUtil.getInstance().create(ApiService.class).UploadImg(
                    toRequestBody(mData.getId()),
                    toRequestBody(SPUtils.getAccount()),
                    toRequestBody("45"),
                    toRequestBody("JJ"),
                    toRequestBody(trim),
                    body
            ).enqueue(new BaseCallback<BaseDataRes<String>>() {
                @Override
                public void onSuccess(BaseDataRes<String> response) {
                    uploadInfo();
                }

                @Override
                public void onFailure(String code, String errorInfo) {
                    dismissWaitingDlg();
                    BToast.showText(errorInfo);
                }
            });

        } else {
            // Without a picture the order is posted directly, and no waiting dialog is opened
            // first.
            uploadInfo();
        }


    }

    /**
     * 查询快递信息
     */
    private void obtainCompany(String orderNo) {
        // Looks up the courier for a scanned number; on success it stores the courier code and
        // name in mData and shows the name, leaving the courier id as it was.
        CompanyInfoBean bean = new CompanyInfoBean();
        bean.setOrderNo(orderNo);
        RetrofitUtil.getInstance().create(ApiService.class).queryExpCompanyByOrderNo(
                bean)
                .enqueue(new BaseCallback<BaseDataRes<CompanyNameBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<CompanyNameBean> response) {
                        mData.setExpCompanyCode(response.getData().getExpCompanyCode());
                        mData.setExpCompanyName(response.getData().getExpCompanyName());
                        tv_company.setText(response.getData().getExpCompanyName());
                    }

                    @Override
                    public void onFailure(String code, String errorInfo) {
                        dismissWaitingDlg();
                        BToast.showText(errorInfo);
                    }
                });
    }

    /**
     * Builds the edit request from the form fields and mData and posts it; success closes the
     * waiting dialog, shows a success toast and finishes the screen, while failure closes the
     * dialog and shows the server message.
     */
    private void uploadInfo() {
        EdtExpressOrderInfoReq uploadData = new EdtExpressOrderInfoReq();
        uploadData.setAmount(et_amount.getText().toString());
        uploadData.setConsumableCost(et_thing_amount.getText().toString().trim());
        uploadData.setFreightPaid(et_amount.getText().toString());
        uploadData.setCabinetId(String.valueOf(mData.getCabinetId()));
        uploadData.setCabinetdtlId(mData.getCabinetdtlId());
        // Pay type defaults to "0"; when rb_amount1 is checked it becomes "1" and the freight is
        // also sent as the delivery freight.
        uploadData.setPayType("0");
        if (rg_amount.getCheckedRadioButtonId() == R.id.rb_amount1) {
            uploadData.setDevlFreight(et_amount.getText().toString());
            uploadData.setPayType("1");
        }
        // The collection amount is attached only while the first collection option is checked,
        // matching the visibility toggled in initView.
        if (rg_amount_order.getCheckedRadioButtonId()==R.id.rb_amount_order0) {
            uploadData.setDevlPayment(et_amount_order.getText().toString());
        }
        uploadData.setGetOperator(SPUtils.getAccount());
        uploadData.setId(mData.getId());
        uploadData.setOrderNo(et_order_id.getText().toString());
        uploadData.setPackageTypeName(mData.getPackageTypeName());
        uploadData.setReceiveAddr(mData.getReceiveAddr());
        uploadData.setReceiveProvince(mData.getReceiveProvince());
        uploadData.setReceiveCity(mData.getReceiveCity());
        uploadData.setReceiveDistrict(mData.getReceiveDistrict());
        uploadData.setReceiveName(mData.getReceiveName());
        uploadData.setReceiveTel(mData.getReceiveTel());
        uploadData.setSendAddr(mData.getSendAddr());
        uploadData.setSendCity(mData.getSendCity());
        uploadData.setSendDistrict(mData.getSendDistrict());
        uploadData.setSendName(mData.getSendName());
        uploadData.setSendProvince(mData.getSendProvince());
        uploadData.setSendTel(mData.getSendTel());
        uploadData.setSendType(0);
        uploadData.setStatus(mData.getStatus());
        uploadData.setType(mData.getType());
        uploadData.setVolume(mData.getVolume());
        uploadData.setExpCompanyId(mData.getExpCompanyId());
        uploadData.setExpCompanyName(mData.getExpCompanyName());
        uploadData.setFreightPaid(et_amount.getText().toString());
        uploadData.setWeight(mData.getWeight());

        RetrofitUtil.getInstance().create(ApiService.class).EdtExpressOrderInfo(
                uploadData)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> response) {
                        dismissWaitingDlg();
                        BToast.showText("揽件成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String errorInfo) {
                        dismissWaitingDlg();
                        BToast.showText(errorInfo);
                    }
                });
    }

    /**
     * Wraps a plain string as a multipart text part for the UploadImg call.
     */
    private RequestBody toRequestBody(String s) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), s);
        return body;
    }
    /**
     * Opens the courier picker over the customer list loaded in initData; choosing an entry stores
     * its id and name in mData and shows the name, which satisfies the courier check in send().
     */
    private void toast() {
        List<String>l=new ArrayList<>();
        for (int i=0;i<10;i++){
            l.add("选择"+i);
        }
        SlideDialog dialog;
        dialog = new SlideDialog(this,customerInfos,false,false);
        //设置点击监听
        dialog.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
            @Override
            public void onAgree(String name, String id, String customerCode, String customerId) {
                mData.setExpCompanyId(id);
                mData.setExpCompanyName(name);
                tv_company.setText(name);
            }

            @Override
            public void onCancel() {

            }
        });
        //最后，将Dialog show出来即可
        dialog.show();
    }

}
