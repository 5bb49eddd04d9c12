/*
 * Shows a centered dialog that collects a delivery address (community, four more address fields
 * and a name) and then does one of two things, depending on type. It either saves a recipient
 * phone number on the server or hands the typed address back to the caller. The constructor takes
 * the starting values and two callbacks. onCreate picks the layout, and initView fills the fields,
 * including parsing an address built earlier and joined with "=". onClick checks the input, then
 * either calls addNewTelephone, which posts the request and reports the phone through
 * UpdatePhoneListener, or passes a newly joined address string to OnCloseListener.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.request.PutUserInfoReq;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;

public class RemarkPhoneAddressDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tv_address_a;
    private EditText tv_address_b;
    private EditText tv_address_c;
    private EditText tv_address_d;
    private EditText tv_address_e;
    private EditText et_phone;
    private EditText et_name;
    private Button btn_sure;
    private ImageView iv_clear;
    private View iv_close,ll_hide_phone;
    private OnCloseListener listener;
    private UpdatePhoneListener phoneListener;
    private String title;
    private String positiveName;
    private String negativeName;
    /**
     * type "0" selects phone-saving mode (phone row shown, button labelled 保存); any other value,
     * null included, selects address-query mode (button labelled 查询).
     */
    private String mType,phone,address,type;
    /**
     * Supplies the community prefilled into the first field, plus the province, city, district, id
     * and cabinet name sent with save requests; initView reads it unconditionally, so it must be
     * non-null.
     */
    private OpsBean mData;
    private TextView tv_text_num;
    private EditText et_content;
    public RemarkPhoneAddressDialog(@NonNull Context context, int themeResId,String phone,String address,String type,
                                    OpsBean mData, OnCloseListener listener, UpdatePhoneListener phoneListener) {
        super(context, themeResId);
        this.mContext = context;
        this.phone = phone;
        this.address = address;
        this.type = type;
        this.mData = mData;
        this.listener = listener;
        this.phoneListener = phoneListener;
    }

    public RemarkPhoneAddressDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RemarkPhoneAddressDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public RemarkPhoneAddressDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must provide every view that initView looks up unconditionally; et_content
        // and tv_text_num are looked up only when type is "0".
        if ("0".equals(type)){
            setContentView(R.layout.layout_phone_address);
        }else {
            setContentView(R.layout.layout_phone_address_0);
        }
        // Tapping outside does not cancel the dialog, so entered text is not lost by a stray
        // touch; the close icon dismisses it explicitly.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        et_phone = findViewById(R.id.et_phone);
        tv_address_a = findViewById(R.id.tv_address_a);
        tv_address_b = findViewById(R.id.tv_address_b);
        tv_address_c = findViewById(R.id.tv_address_c);
        tv_address_d = findViewById(R.id.tv_address_d);
        tv_address_e = findViewById(R.id.tv_address_e);
        ll_hide_phone = findViewById(R.id.ll_hide_phone);
        et_name = findViewById(R.id.et_name);
        // Prefills the community from mData; a non-empty address below overwrites it.
        tv_address_a.setText(mData.getCommunity());

        btn_sure = findViewById(R.id.btn_sure);
        iv_close = findViewById(R.id.iv_close);
        iv_clear = findViewById(R.id.iv_clear);
        btn_sure.setOnClickListener(this);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Shows the clear icon only while the phone field has text; iv_clear empties the field,
        // and this watcher then hides the icon again.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }
        });

        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_phone.setText("");
            }
        });

        // Parses the format that onClick builds, where each field is followed by " =". For "A =B
        // =C =D =E =N =", split gives "A ", "B ", "C ", "D ", "E ", "N " (the empty piece after
        // the last "=" is dropped), so indices 0 to 5 exist and trim removes the padding. The
        // address must therefore have at least six pieces.
        if (!TextUtils.isEmpty(address)){
            String[] split=address.split("=");
            tv_address_a.setText(split[0].trim());
            tv_address_b.setText(split[1].trim());
            tv_address_c.setText(split[2].trim());
            tv_address_d.setText(split[3].trim());
            tv_address_e.setText(split[4].trim());
            et_name.setText(split[5].trim());
        }
        if ("0".equals(type)){
            ll_hide_phone.setVisibility(View.VISIBLE);
            // Prefilling the phone also fires the watcher above, so the clear icon appears for a
            // non-empty number.
            et_phone.setText(phone);
            btn_sure.setText("保存");
            // These views are looked up only in this mode, so et_content stays null in query mode
            // and only the save path reads it.
            tv_text_num = findViewById(R.id.tv_text_num);
            et_content = findViewById(R.id.et_content);
            et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the typed length against 20; for example, seven characters show 7/20.
                    tv_text_num.setText(s.length()+"/20");
                }
            });
        }else {
            btn_sure.setText("查询");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            String ta = tv_address_a.getText().toString().trim();
            String tb = tv_address_b.getText().toString().trim();
            String tc = tv_address_c.getText().toString().trim();
            String td = tv_address_d.getText().toString().trim();
            String te = tv_address_e.getText().toString().trim();
            String name = et_name.getText().toString().trim();
            // The community is required in both modes.
            if (TextUtils.isEmpty(tv_address_a.getText().toString().trim())) {
                BToast.showText("小区不能为空");
                return;
            }
            if (TextUtils.isEmpty(ta)&&TextUtils.isEmpty(tb)
                    &&TextUtils.isEmpty(tc)&&TextUtils.isEmpty(td)
                    &&TextUtils.isEmpty(te)){
                BToast.showText("至少填一项");
                return;
            }
            if ("0".equals(type)){
                if(TextUtils.isEmpty(et_phone.getText().toString().trim())){
                    BToast.showText("手机号不能为空");
                    return;
                }
                // Rejects numbers shorter than 11 characters and masked numbers containing '*',
                // such as a prefilled 138****5678 that the user has not replaced.
                if (et_phone.getText().toString().trim().length()<11
                        || et_phone.getText().toString().trim().contains("*")){
                    BToast.showText("手机号格式不正确");
                    return;
                }

                // The dialog stays open here; addNewTelephone dismisses it only after the server
                // reports success.
                addNewTelephone();
            }else {
                if (listener != null) {
                    // Joins the five address fields and the name, each followed by " =", which is
                    // the format initView splits. Empty fields stay in place, as in "A =B = =D =E
                    // =N =". The dialog is not dismissed here; the listener receives it and can do
                    // so.
                    String address = ta+" ="+tb+" ="+tc+" ="+td+" ="+te+" ="+name+" =";
                    listener.onClick(this, address);
                }
            }

        }
    }


    /**
     * Builds a save request using the district, receiveTel, area and room fields and posts it with
     * CreComReceiveTel; on success it reports the phone and dismisses. It reads et_content, so it
     * needs type "0" mode, where that view was looked up.
     */
    public void addTelephone(){
        PutUserInfoReq req = new PutUserInfoReq();
        req.setProvince(mData.getProvince());
        req.setCity(mData.getCity());
        req.setDistrict(mData.getDistrict());
        req.setReceiveTel(et_phone.getText().toString().trim());
        req.setCabinetId(mData.getId());
        req.setCommunity(tv_address_a.getText().toString().trim());
        req.setArea(tv_address_b.getText().toString().trim());
        req.setBuilding(tv_address_c.getText().toString().trim());
        req.setUnit(tv_address_d.getText().toString().trim());
        req.setRoom(tv_address_e.getText().toString().trim());
        req.setRemark(et_content.getText().toString().trim());

        RetrofitUtil.getInstance().create(ApiService.class).CreComReceiveTel(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes data) {
                if (phoneListener != null) {
                    phoneListener.onClick(et_phone.getText().toString().trim());
                }
                BToast.showText("新增成功");
                dismiss();
            }

            @Override
            public void onFailure(String errCode, String error) {
                BToast.showText(error);

            }
        });
    }

    //新增收件人手机号
    public void addNewTelephone() {
        // Uses the same endpoint as addTelephone, but the request fills the country, courtyard,
        // house, name, phone and cabinetName fields; all text is read from the views at click
        // time, after onClick's checks have passed.
        PutUserInfoReq req = new PutUserInfoReq();
        req.setProvince(mData.getProvince());
        req.setCity(mData.getCity());
        req.setCountry(mData.getDistrict());
        req.setCommunity(tv_address_a.getText().toString().trim());
        req.setCourtyard(tv_address_b.getText().toString().trim());
        req.setBuilding(tv_address_c.getText().toString().trim());
        req.setUnit(tv_address_d.getText().toString().trim());
        req.setHouse(tv_address_e.getText().toString().trim());
        req.setRemark(et_content.getText().toString().trim());
        req.setName(et_name.getText().toString().trim());
        req.setPhone(et_phone.getText().toString().trim());
        req.setCabinetId(mData.getId());
        req.setCabinetName(mData.getCabinetName());
        // The call is asynchronous. On success it notifies phoneListener with the trimmed phone,
        // shows a success toast and closes the dialog. On failure it shows the server's error text
        // and leaves the dialog open so the user can try again.
        RetrofitUtil.getInstance().create(ApiService.class).CreComReceiveTel(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes data) {
                if (phoneListener != null) {
                    phoneListener.onClick(et_phone.getText().toString().trim());
                }
                BToast.showText("新增成功");
                dismiss();
            }

            @Override
            public void onFailure(String errCode, String error) {
                BToast.showText(error);

            }
        });
    }


    /**
     * Receives the saved phone number after a successful save request.
     */
    public interface UpdatePhoneListener {
        void onClick(String phone);
    }

    /**
     * Receives the dialog and the joined address in query mode; the implementer decides whether to
     * dismiss.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, String address);
    }
}
