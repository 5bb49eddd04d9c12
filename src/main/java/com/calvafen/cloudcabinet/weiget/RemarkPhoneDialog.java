/*
 * Shows a centered dialog for confirming a recipient phone number and adding a remark whose length
 * is counted against 20. When the given phone is masked with '*', the dialog shows the visible
 * prefix and suffix around an input limited to the number of missing digits. On confirm it
 * rebuilds the full number from those three parts. An unmasked number is shown as it is. In both
 * cases the confirm button passes the dialog, the number, the remark and a mode flag to
 * OnCloseListener, which is left to dismiss the dialog.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvafen.cloudcabinet.R;
import com.calvafen.utils.StringUtils;

public class RemarkPhoneDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnCloseListener listener;
    private TextView tv_phone;
    private TextView tv_start;
    private TextView tv_end,tv_textNum;
    private EditText et_new_phone;
    private Button btn_sure;
    private ImageView iv_clear;
    private View iv_close, rel_phone;
    private String title;
    private LinearLayout ll_new_phone;
    private EditText et_content;
    private String positiveName;
    /**
     * mType is "0" when the given phone contains '*' and "1" otherwise; it goes back to the
     * listener as otype.
     */
    private String negativeName,mType;
    /**
     * Must be non-null, because initView and onClick both call contains on it.
     */
    private String phone;

    public RemarkPhoneDialog(@NonNull Context context, int themeResId, String phone, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.phone = phone;
        this.listener = listener;
    }

    public RemarkPhoneDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RemarkPhoneDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public RemarkPhoneDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_remark_phone);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        tv_phone = findViewById(R.id.tv_phone);
        tv_start = findViewById(R.id.tv_start);
        tv_end = findViewById(R.id.tv_end);
        et_new_phone = findViewById(R.id.et_new_phone);
        et_content = findViewById(R.id.et_content);
        ll_new_phone = findViewById(R.id.ll_new_phone);
        btn_sure = findViewById(R.id.btn_sure);
        iv_close = findViewById(R.id.iv_close);
        iv_clear = findViewById(R.id.iv_clear);
        rel_phone = findViewById(R.id.rel_phone);
        tv_textNum = findViewById(R.id.tv_text_num);
        btn_sure.setOnClickListener(this);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Shows the clear icon only while the new-digit field has text.
        et_new_phone.addTextChangedListener(new TextWatcher() {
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
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Displays the remark length against 20; for example, five characters show 5/20.
                tv_textNum.setText(s.length()+"/20");
            }
        });

        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_new_phone.setText("");
            }
        });


        // A masked number such as 138****5678 switches the dialog into completion mode.
        if (phone.contains("*")){
            mType = "0";
            // Limit -1 keeps trailing empty pieces, so a number ending in '*' yields an empty
            // suffix. For 138****5678 the pieces are 138, four empties and 5678, giving prefix 138
            // and suffix 5678.
            String[] split = phone.split("\\*", -1);
            if (split != null){
                tv_start.setText(split[0]);
                tv_end.setText(split[split.length-1]);
            }
            // StringUtils.counter is static and shared across callers; it is set to zero right
            // before countStr is used.
            StringUtils.counter = 0;
            int count = StringUtils.countStr(phone, "*");

            // Missing digits equal 11 minus the visible digits (length minus stars). For
            // 138****5678 that is 11 - 11 + 4 = 4, so the field accepts at most four characters
            // and the hint reads 补4位.
            int maxLength = 11-phone.length()+count;
            et_new_phone.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
            et_new_phone.setHint("补"+maxLength+"位");
            ll_new_phone.setVisibility(View.VISIBLE);
        }else {
            mType = "1";
            ll_new_phone.setVisibility(View.GONE);
        }

        // The full number, masked or plain, is shown in both modes.
        tv_phone.setText(phone);


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            if (listener != null) {
                if (phone.contains("*")){
                    // Rebuilds the number as prefix + typed digits + suffix, for example 138 +
                    // 1234 + 5678.
                    listener.onClick(this,tv_start.getText().toString()+et_new_phone.getText().toString().trim()
                            +tv_end.getText().toString(),et_content.getText().toString().trim(),mType);
                }else {
                    listener.onClick(this,tv_phone.getText().toString().trim(),et_content.getText().toString().trim(),mType);
                }

            }
        }
    }


    /**
     * Receives the number, the trimmed remark and otype ("0" when completed from a mask, "1" when
     * passed through); the dialog is passed so the implementer can dismiss it.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, String phone,String content,String otype);
    }
}
