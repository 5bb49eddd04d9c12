/*
 * Shows the given phone and, when it contains "*", splits it around the stars into a fixed start,
 * a fixed end and an input box for the hidden digits, whose length is capped so that the whole
 * number comes to 11 characters. On Save, getMobile joins the pieces again, onClick checks that
 * the result is 11 characters with no "*" left, and addTelephone sends it with the remark and the
 * cabinet's location fields through ApiService.CreComReceiveTel. The title and button texts must
 * be set with the chained setters before show(), because initView reads them only once.
 */
package com.calvafen.cloudcabinet.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.request.PutUserInfoReq;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;

/**
 * Saves a recipient phone with a remark to the address library of the cabinet in mData. A phone
 * masked with "*" is completed by typing the hidden digits. After a successful save the full
 * phone goes to OnCloseListener and the dialog closes; on failure it stays open.
 */
public class PutRemarkPhoneDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTxt;
    private TextView tv_phone;
    private TextView tv_start;
    private TextView tv_end;
    private EditText et_new_phone;
    private LinearLayout ll_new_phone;
    private EditText et_content;
    private TextView tv_text_num;
    private TextView cancelTxt;
    private TextView submitTxt;
    private OnCloseListener listener;
    /**
     * Must be non-null by the time Save passes validation, since addTelephone reads province,
     * city, district, id and name from it.
     */
    private OpsBean mData;

    public interface OnCloseListener {
        void onClick(String mobile);
    }

    /**
     * Read only in initView; empty values keep the layout's own texts.
     */
    private String title, phone, positiveName, negativeName;

    public PutRemarkPhoneDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PutRemarkPhoneDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public PutRemarkPhoneDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public PutRemarkPhoneDialog(Context context, int themeResId, String phone, OpsBean mData, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.phone = phone;
        this.mData = mData;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_put_remark_phone);
        // Outside touches do not close the dialog; only the close view or a successful save does.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        titleTxt = (TextView) findViewById(R.id.failure_title);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        et_new_phone = (EditText) findViewById(R.id.et_new_phone);
        ll_new_phone = (LinearLayout) findViewById(R.id.ll_new_phone);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_text_num = (TextView) findViewById(R.id.tv_text_num);
        submitTxt = (TextView) findViewById(R.id.btn_sure);
        cancelTxt = (TextView) findViewById(R.id.iv_close);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current remark length after each edit, e.g. 5 characters gives "5/20";
                // this watcher only displays the count and does not cut the text.
                tv_text_num.setText(s.length() + "/20");
            }
        });

        // A null phone becomes "", which takes the unmasked path and is later rejected by the
        // 11-character check.
        if (phone == null) {
            phone = "";
        }
        tv_phone.setText(phone);
        if (phone.contains("*")) {
            // "138****5678" shows "138" and "5678" around a box for the 4 hidden digits.
            int first = phone.indexOf('*');
            int last = phone.lastIndexOf('*');
            tv_start.setText(phone.substring(0, first));
            tv_end.setText(phone.substring(last + 1));
            // Allowed digits equal 11 minus the visible prefix and suffix, e.g. "138****5678":
            // first 3, last 6, suffix 11-6-1=4, so 11-3-4=4. Anything between the first and last
            // star is dropped from the rebuilt number.
            int maxLength = 11 - first - (phone.length() - last - 1);
            et_new_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            et_new_phone.setHint("补" + maxLength + "位");
            ll_new_phone.setVisibility(View.VISIBLE);
        } else {
            ll_new_phone.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }

    /**
     * Masked numbers are rebuilt as visible start + typed digits + visible end; other numbers are
     * returned trimmed as given.
     */
    private String getMobile() {
        if (phone.contains("*")) {
            return tv_start.getText().toString() + et_new_phone.getText().toString().trim() + tv_end.getText().toString();
        }
        return phone.trim();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_sure) {
            String mobile = getMobile();
            // Only the length and the absence of "*" are checked, e.g. typing 3 of 4 hidden digits
            // gives 10 characters and is rejected; the characters are not checked to be digits.
            if (mobile.length() != 11 || mobile.contains("*")) {
                BToast.showText("手机号格式不正确");
                return;
            }
            addTelephone(mobile);
        }
    }

    /**
     * mData's district goes into the request's country field; the remark is trimmed and may be
     * empty.
     */
    private void addTelephone(final String mobile) {
        PutUserInfoReq req = new PutUserInfoReq();
        req.setProvince(mData.getProvince());
        req.setCity(mData.getCity());
        req.setCountry(mData.getDistrict());
        req.setPhone(mobile);
        req.setRemark(et_content.getText().toString().trim());
        req.setCabinetId(mData.getId());
        req.setCabinetName(mData.getCabinetName());
        RetrofitUtil.getInstance().create(ApiService.class).CreComReceiveTel(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes data) {
                // The listener receives the full rebuilt number before the toast and dismiss run.
                if (listener != null) {
                    listener.onClick(mobile);
                }
                BToast.showText("新增成功");
                dismiss();
            }

            @Override
            public void onFailure(String errCode, String error) {
                // On failure the server message is shown and the dialog stays open with its input,
                // so Save can be pressed again.
                BToast.showText(error);
            }
        });
    }
}
