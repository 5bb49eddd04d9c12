/*
 * Phone-binding step that follows an authorization: the user requests an SMS code for a phone
 * number, then submits it together with the auth data from the Intent. Clicks go to
 * BalancePhoneViewModel: getSmsCode runs after a check that the number is non-empty and passes
 * isMobile, and confirm calls updateUpLoginThree when changeType is "1" or upLoginThree otherwise.
 * The observers update the SMS button from the countdown and close the screen once success emits.
 */
package com.calvafen.cloudcabinet.view.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.StringUtils;

public class BalancePhoneActivity extends BaseAppTitleActivity {


    private TextView etPhone;
    private EditText etCode;
    private TextView tv_get_sms_code;
    private View rtv_confirm;
    private TextView tv_title_text;
    private String authorType;
    private String mAuthCode;
    private String accessToken;
    private String openid;
    private String changeType;
    private BalancePhoneViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_balance_phone;
    }

    @Override
    public void initView() {
        rtv_confirm =findViewById(R.id.rtv_confirm);
        etPhone =findViewById(R.id.et_phone);
        // Fills in the phone number from the stored "mobile" preference, or leaves it empty if
        // there is none.
        etPhone.setText(SPUtils.getString("mobile",""));
        etCode =findViewById(R.id.et_code);
        tv_get_sms_code =findViewById(R.id.tv_get_sms_code);
        tv_title_text =findViewById(R.id.tv_title_text);
        mViewModel=new ViewModelProvider(this).get(BalancePhoneViewModel.class);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(tv_get_sms_code,rtv_confirm);

        mViewModel.countDownTime.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer response) {
                // At 0 the button is enabled again and gets its label back; any other value shows
                // the seconds left, so 42 shows "42S重试".
                if (response==0) {
                    tv_get_sms_code.setEnabled(true);
                    tv_get_sms_code.setText(R.string.get_sms);
                }else {
                    tv_get_sms_code.setText(response+ "S重试");
                }
            }
        });
        mViewModel.success.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean response) {
                // Closes on any emission; the view model only posts true, after a request has
                // succeeded.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText(R.string.withdrawal);
        // initData runs these reads after initView; when the screen is opened by
        // BalanceNextActivity's handler there is no accessToken or openid, so both are null.
        mAuthCode=getIntent().getStringExtra("authCode");
        accessToken=getIntent().getStringExtra("accessToken");
        openid=getIntent().getStringExtra("openid");
        authorType=getIntent().getStringExtra("authorType");
        changeType=getIntent().getStringExtra("changeType");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDebouncingClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_sms_code:
                String telphone=etPhone.getText().toString();
                if (TextUtils.isEmpty(telphone)) {
                    BToast.showText("手机号不能为空");
                    return;
                }
                if (!StringUtils.isMobile(telphone)) {
                    BToast.showText("输入的手机号不正确");
                    return;
                }
                mViewModel.getSmsCode(telphone);
                break;

            case R.id.rtv_confirm:
                // "1".equals(changeType) returns false for null, so a missing changeType goes to
                // upLoginThree.
                if ("1".equals(changeType)) {
                    // The phone and code are passed exactly as typed; only the SMS request checks
                    // the phone format.
                    mViewModel.updateUpLoginThree(authorType,etPhone.getText().toString(),etCode.getText().toString(),mAuthCode,accessToken,openid);
                } else {
                    mViewModel.upLoginThree(authorType,etPhone.getText().toString(),etCode.getText().toString(),mAuthCode,accessToken,openid);
                }

                break;

            default:
                break;
        }

    }






}
