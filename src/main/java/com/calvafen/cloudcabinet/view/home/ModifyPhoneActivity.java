/*
 * Lets the user replace the phone number of a parcel recipient. initData reads the current number,
 * a record id, a name flag and an open type from the launching Intent, and shows the current
 * number. On a debounced confirm tap, onDebouncingClick checks the new number and picks one of
 * three ModifyPhoneViewModel requests. The activity closes when the ViewModel's phoneTag LiveData
 * emits, which each request's success callback posts. initData writes to tv_phone, so initView
 * must run before it.
 */
package com.calvafen.cloudcabinet.view.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.utils.BToast;

/**
 * 修改收件人手机号
 */
public class ModifyPhoneActivity extends BaseAppTitleActivity {

    private ModifyPhoneViewModel mViewModel;
    private String phone, name, id;
    private int openType;
    private TextView tv_phone;
    private View rtv_confirm;
    private EditText et_new_phone;

    @Override
    public void initView() {
        mViewModel = new ViewModelProvider(this).get(ModifyPhoneViewModel.class);
        tv_phone = findViewById(R.id.tv_phone);
        rtv_confirm = findViewById(R.id.rtv_confirm);
        et_new_phone = findViewById(R.id.et_new_phone);
    }

    @Override
    public void initListener() {
        // Any emitted value closes the screen, whatever its content. The observer is tied to this
        // activity's lifecycle, so values are only delivered while it is active.
        mViewModel.phoneTag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("修改收件人");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        // When the extra is absent, openType is 0, which selects the in-cabinet reset branch in
        // onDebouncingClick.
        openType = getIntent().getIntExtra("openType", 0);
        id = getIntent().getStringExtra("id");

        tv_phone.setText(phone);
        // Confirm taps arrive through onDebouncingClick instead of a plain OnClickListener.
        applyDebouncingClickListener(rtv_confirm);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_confirm:

                // The trimmed input is compared with the original number before anything is sent.
                // For example, " 13800000000 " against "13800000000" matches, so a toast is shown
                // and no request goes out.
                if (phone.equals(et_new_phone.getText().toString().trim())) {
                    BToast.showText("修改号码相同");
                    return;
                }
                // For "cabinetOrder", open types 13 and 0 use resetCabinetReceiveTel, and 40, 41,
                // 42, 70 and 71 use changeTel with the old number. Any other open type sends
                // nothing and shows no message. Every other name uses resetReceiveTel.
                if ("cabinetOrder".equals(name)) {
                    if (!TextUtils.isEmpty(et_new_phone.getText().toString().trim())) {
                        if (openType == 13 || openType == 0) {
                            mViewModel.resetCabinetReceiveTel(id, et_new_phone.getText().toString().trim());
                        }
                        // The two value sets do not overlap, so at most one request is sent even
                        // though these are separate ifs.
                        if (openType == 40 || openType == 41 || openType == 42 || openType == 70 || openType == 71) {
                            mViewModel.changeTel(id, phone, et_new_phone.getText().toString().trim());
                        }
                    } else {
                        BToast.showText("请输入新收件人手机号");
                    }

                } else {
                    if (!TextUtils.isEmpty(et_new_phone.getText().toString().trim())) {
                        mViewModel.resetReceiveTel(id, et_new_phone.getText().toString().trim());
                    } else {
                        BToast.showText("请输入新收件人手机号");
                    }
                }


                break;

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_phone_modify;
    }

}
