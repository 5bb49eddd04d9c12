/*
 * Lets the user edit either the sender or the recipient contact block of a UserCabinetOrderInfo
 * handed in through the intent, then hands the same object back to the caller. initData reads the
 * extras built by createBundle and fills the name, phone, region label and detail fields, using
 * the views bound in initView. It also seeds provinceName, cityName and districtName. Those three
 * fields can later be replaced by the city picker, or by sending pasted text to a remote
 * address-recognition service, which also fills name, phone and detail. Confirm validates the
 * fields, writes them onto the chosen side of the order and returns it with result code 101.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.bean.AddressDataBean;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.net.OkHttpUtils;
import com.calvafen.utils.StringUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UpdateAddressActivity extends BaseAppTitleActivity {

    private EditText edtName;
    private EditText edtPhone;
    private EditText tv_address_info;

    /**
     * The keys "extra_data" and "extra_type" must match the ones initData reads and the ones the
     * confirm branch writes into the result, so the caller can use one pair of keys both ways.
     */
    public static Bundle createBundle(UserCabinetOrderInfo info, int flag) { //flag flag=0 发件人信息 flag=1收件人信息
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", info);
        bundle.putInt("extra_type", flag);
        return bundle;
    }

    /**
     * Any value posted to its phoneTag closes this screen through the observer registered in
     * initListener, without setting a result.
     */
    private ModifyPhoneViewModel mViewModel;
    private RelativeLayout rl_address;
    private View rtv_confirm;
    private TextView tv_address;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_update;
    }

    @Override
    public void initView() {
        mViewModel = new ViewModelProvider(this).get(ModifyPhoneViewModel.class);
        edtName = findViewById(R.id.edt_name);
        edtPhone = findViewById(R.id.edt_phone);
        tv_address_info = findViewById(R.id.tv_address_info);
        rl_address = findViewById(R.id.rl_address);
        rtv_confirm = findViewById(R.id.rtv_confirm);
        tv_address = findViewById(R.id.tv_address);
        rtl_identify=findViewById(R.id.rtl_identify);
        rtl_close=findViewById(R.id.rtl_close);
        et_text=findViewById(R.id.et_text);
        // rl_address and rtv_confirm are the two views whose ids onDebouncingClick handles. The
        // identify and close views get plain listeners in initListener instead.
        applyDebouncingClickListener(rl_address,rtv_confirm);

    }


    /**
     * The order received from the caller. Confirm edits this same object and puts it back into the
     * result intent.
     */
    private UserCabinetOrderInfo mData;
    /**
     * 0 edits the sender fields and 1 edits the recipient fields. With any other value, initData
     * fills nothing and confirm returns mData unchanged.
     */
    private int mType;
    @Override
    public void initListener() {
        mViewModel.phoneTag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finish();
            }
        });
        rtl_identify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recognition runs only when the text is non-empty and contains both 省 (province)
                // and 市 (city). For example, text without 省 gets the format prompt and no request
                // is sent.
                if(!TextUtils.isEmpty(et_text.getText().toString())){
                    if (et_text.getText().toString().contains("省")&&et_text.getText().toString().contains("市")){
                        recognizeAddress(et_text.getText().toString());
                    }else {
                        BToast.showText("请输入正确格式");
                    }
                }else {
                    BToast.showText("请粘贴或输入文本");
                }
            }
        });
        rtl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the paste box is cleared. Fields already filled by recognition keep their
                // values.
                et_text.setText("");

            }
        });
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.rtv_confirm) {
            // Checks run in order, and the first failure shows its toast and stops. The phone
            // number is trimmed before StringUtils.isMobile checks it.
            if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                BToast.showText("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                BToast.showText("手机号不能为空");
                return;
            }

            if (!StringUtils.isMobile(edtPhone.getText().toString().trim())) {
                BToast.showText("手机号不正确");
                return;
            }
            if (TextUtils.isEmpty(tv_address.getText().toString().trim())) {
                BToast.showText("所在区域不能为空");
                return;
            }
            if (TextUtils.isEmpty(tv_address_info.getText().toString().trim())) {
                BToast.showText("详细地址不能为空");
                return;
            }

            // The region values come from provinceName, cityName and districtName, not from the
            // tv_address label. initData loads them from the order, and the picker or recognition
            // replaces them.
            switch (mType) {
                case 0:
                    // The stored values are the untrimmed text, because trimming happens only in
                    // the checks above.
                    mData.setSendName(edtName.getText().toString());
                    mData.setSendTel(edtPhone.getText().toString());
                    mData.setSendAddr(tv_address_info.getText().toString());
                    mData.setSendProvince(provinceName);
                    mData.setSendCity(cityName);
                    mData.setSendDistrict(districtName);
                    break;
                case 1:
                    mData.setReceiveName(edtName.getText().toString());
                    mData.setReceiveTel(edtPhone.getText().toString());
                    mData.setReceiveAddr(tv_address_info.getText().toString());
                    mData.setReceiveProvince(provinceName);
                    mData.setReceiveCity(cityName);
                    mData.setReceiveDistrict(districtName);
                    break;
            }
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_data", mData);
            bundle.putInt("extra_type", mType);
            data.putExtras(bundle);
            // The result carries the order under the same keys used on entry. extra_type tells the
            // caller which side was edited.
            setResult(101, data);
            finish();
        } else if (v.getId() == R.id.rl_address) {
            // A new picker is built on each tap and shows three levels: province, city, district.
            JDCityPicker cityPicker = new JDCityPicker();
            JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
            jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
            cityPicker.init(this);
            cityPicker.setConfig(jdCityConfig);
            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    //返回结果
                    provinceName = province.getName();
                    // A selection overwrites all three region fields and the label. onCancel
                    // leaves them untouched.
                    cityName = city.getName();
                    districtName = district.getName();
                    tv_address.setText(province.getName() + city.getName() + district.getName());
                }

                @Override
                public void onCancel() {

                }
            });
            cityPicker.showCityPicker();
        }
    }

    /**
     * These start empty but are overwritten in initData with the order's values, which may be
     * null. Unlike the label, these fields do not replace null with "".
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        mData = (UserCabinetOrderInfo) getIntent().getSerializableExtra("extra_data");
        mType = getIntent().getIntExtra("extra_type", 0);
        switch (mType) {
            case 0:
                setTitleText("发件人信息");
                edtName.setText(mData.getSendName());
                edtPhone.setText(mData.getSendTel());
                // Null parts become "" so the label never shows "null". For example, a null
                // province with city "X" and district "Y" gives "XY", with no separators.
                String add1 = (mData.getSendProvince() == null ? "" : mData.getSendProvince())
                        + (mData.getSendCity() == null ? "" : mData.getSendCity())
                        + (mData.getSendDistrict() == null ? "" : mData.getSendDistrict());
                tv_address.setText(add1);
                provinceName = mData.getSendProvince();
                cityName = mData.getSendCity();
                districtName = mData.getSendDistrict();
                tv_address_info.setText(mData.getSendAddr());
                break;
            case 1:
                setTitleText("收件人信息");
                edtName.setText(mData.getReceiveName());
                edtPhone.setText(mData.getReceiveTel());
                String add2 = (mData.getReceiveProvince() == null ? "" : mData.getReceiveProvince())
                        + (mData.getReceiveCity() == null ? "" : mData.getReceiveCity())
                        + (mData.getReceiveDistrict() == null ? "" : mData.getReceiveDistrict());
                tv_address.setText(add2);
                provinceName = mData.getReceiveProvince();
                cityName = mData.getReceiveCity();
                districtName = mData.getReceiveDistrict();
                tv_address_info.setText(mData.getReceiveAddr());
                break;
        }
    }
    private View rtl_identify;
    private View rtl_close;
    private EditText et_text;

    /**
     * 识别地址
     */
    private void recognizeAddress(String pasted) {
        // Encode the pasted text so characters like '&' cannot alter the query
        String encoded;
        try {
            // Encoding turns characters such as spaces and Chinese text into percent escapes. Java
            // always supports UTF-8, so the raw-text fallback is not expected to run.
            encoded = URLEncoder.encode(pasted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = pasted;
        }
        StringBuffer sb = new StringBuffer();
        // The query has two parameters: appid and text, where text is the encoded paste.
        sb = sb.append("https://api.liangmlk.cn").append("?appid=").append("YOUR_APP_ID")
                .append("&text=").append(encoded);
        OkHttpUtils.ResultCallback<Object> callback = new OkHttpUtils.ResultCallback<Object>() {

            @Override
            public void onSuccess(Object response) {
                // The body is parsed with fastjson into AddressDataBean. Fields change only when
                // msg is exactly "success"; any other msg leaves the form as it was, with no
                // message shown.
                AddressDataBean addressDataBean = JSONObject.parseObject(response.toString(), AddressDataBean.class);
                if ("success".equals(addressDataBean.getMsg())) {
                    edtName.setText(addressDataBean.getResult().getName());
                    edtPhone.setText(addressDataBean.getResult().getMobile());
                    tv_address.setText(addressDataBean.getResult().getProvince()
                            + addressDataBean.getResult().getCity()
                            + addressDataBean.getResult().getDistrict());
                    String[] text = new String[]{};
                    // The detail text is split on 区 (district), or on 县 (county) if 区 is absent,
                    // and the second piece is kept. For example, "A区B路5号" splits to ["A", "B路5号"]
                    // and fills "B路5号". If there is neither marker, or nothing follows the marker,
                    // split leaves fewer than two pieces and the detail field keeps its old text.
                    if (addressDataBean.getResult().getDetail().contains("区")
                            ) {
                        text = addressDataBean.getResult().getDetail().split("区");
                    } else if (addressDataBean.getResult().getDetail().contains("县")
                            ) {
                        text = addressDataBean.getResult().getDetail().split("县");
                    }
                    if (text.length > 1) {
                        tv_address_info.setText(text[1]);
                    }
                    // The region fields are updated so that confirm saves the recognized province,
                    // city and district, not the earlier ones.
                    provinceName = addressDataBean.getResult().getProvince();
                    cityName = addressDataBean.getResult().getCity();
                    districtName = addressDataBean.getResult().getDistrict();
                    // Clearing the paste box marks the recognition as applied.
                    et_text.setText("");
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A request failure shows only the exception message as a toast, and the form is
                // unchanged.
                BToast.showText(e.getMessage());
            }
        };
        OkHttpUtils.get(sb.toString().trim(), callback);
    }
}
