/*
 * Registration screen: the user enters a phone number, requests an SMS code, sets a password twice
 * and accepts the agreements, while RegisterViewModel checks the number, sends the code and
 * creates the account. A code request goes through checkTelephoneAndGetSmsCode, and its result in
 * telephoneStatus either triggers getSmsCode or opens a dialog offering password retrieval or
 * leaving the screen. After a successful save, saveStatus makes the screen log in with the same
 * phone and password through an activity-scoped LoginViewModel. The accountInfo that login posts
 * then opens SelectCompNewActivity and closes this screen.
 */
package com.calvafen.cloudcabinet.view.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.db.entity.LoginAccountEntity;
import com.calvafen.cloudcabinet.http.request.LoginReq;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.DialogHelper;
import com.calvafen.utils.StringUtils;
import com.calvafen.utils.ToastUtils;

/**
 * Desc:
 * - 注册页面
 */
public class RegisterActivity extends BaseAppTitleActivity {

    private EditText       et_telephone;
    private EditText       et_sms;
    private EditText       et_password;
    private EditText       et_password_again;
    private TextView       tv_get_sms_code;
    private View           btn_register;
    private CheckBox       tv_switch;
    private View           tv_agreement;
    private View           tv_privacy;
    private RegisterViewModel mViewModel;
    private LoginViewModel    mLoginViewModel;

    @Override
    public void initView() {
        setTitleFlag(1);
        mViewModel = new ViewModelProvider(this,getDefaultViewModelProviderFactory()).get(RegisterViewModel.class);
    }

    @Override
    public void initListener() {
        et_telephone = findViewById(R.id.et_telephone);
        et_sms = findViewById(R.id.et_sms);
        et_password = findViewById(R.id.et_password);
        et_password_again = findViewById(R.id.et_password_again);
        tv_get_sms_code = findViewById(R.id.tv_get_sms_code);
        btn_register = findViewById(R.id.btn_register);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_privacy = findViewById(R.id.tv_privacy);
        tv_switch = findViewById(R.id.tv_switch);
    }

    @Override
    public void initData() {
        // Both pairs of views route their taps to onDebouncingClick.
        applyDebouncingClickListener(tv_get_sms_code, btn_register);
        applyDebouncingClickListener(tv_agreement, tv_privacy);

        // 3: toast, 10: start loading, 2: stop loading
        mViewModel.getActionLiveData().observe(this, baseActionEvent -> {
            if (baseActionEvent.getAction() == 3) {
                ToastUtils.toastLong(baseActionEvent.getMessage());
            } else if (baseActionEvent.getAction() == 10) {
                showWaitingDlg(false);
            } else if (baseActionEvent.getAction() == 2) {
                dismissWaitingDlg();
            }
        });
        // While counting, the button shows the seconds left followed by the retry text; at 0 it is
        // re-enabled and given back its normal colour and label, since the tap disabled it.
        mViewModel.countDownTime.observe(this, c -> {
            if (c == 0) {
                tv_get_sms_code.setEnabled(true);
                tv_get_sms_code.setTextColor(getResources().getColor(R.color.col_txt_main));
                tv_get_sms_code.setText(R.string.get_sms);
            } else {
                tv_get_sms_code.setText(c + "S重试");
            }
        });
        mViewModel.telephoneStatus.observe(this, status -> {
            // The phone is read again when the result arrives, so an edit made during the check
            // changes the number the code is sent to.
            String telephone = et_telephone.getText().toString();
            if (status) {
                mViewModel.getSmsCode(telephone);
            } else {
                // A failed check re-enables the button at once, since no countdown was started.
                // The dialog's first action opens FindPasswordActivity with the number; the second
                // closes this screen.
                tv_get_sms_code.setEnabled(true);
                tv_get_sms_code.setTextColor(getResources().getColor(R.color.col_txt_main));
                DialogHelper.getConfirmDialog(this, getString(R.string.tips),
                        getString(R.string.is_register_goto_login), getString(R.string.retrieve_password), getString(R.string.goto_login),
                        false, (dialog, which) -> {
                            startActivity(FindPasswordActivity.class, FindPasswordActivity.createBundle(telephone));
                        }, (dialog, which) -> {
                            finish();
                        }).create().show();


            }
        });
        // The view model comes from this activity's ViewModelProvider, so the accountInfo observer
        // below lives as long as this screen; loginType is set here, before any login can run.
        mLoginViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(LoginViewModel.class);
        mLoginViewModel.loginType = AppConstants.LOGIN_TYPE_PAS;
        // A successful registration leads straight to a login with the fields still on screen; the
        // posted value itself is not used.
        mViewModel.saveStatus.observe(this, saveStatus -> {
            login();
        });
        // Any posted account means login succeeded; the next screen receives "0" as its argument,
        // and this one closes so that back does not return to registration.
        mLoginViewModel.accountInfo.observe(this, accountInfoEntity -> {
            startActivity(SelectCompNewActivity.class, SelectCompNewActivity.createBundle("0"));
            finish();
        });
    }

    /**
     * Builds a LoginReq from the current fields. The LoginAccountEntity with id 1 is handed to
     * LoginViewModel, which stores it only when savePassword is set, and this screen never sets
     * it.
     */
    private void login() {
        String telephone = et_telephone.getText().toString();
        String password = et_password.getText().toString();
        LoginReq loginReq = new LoginReq();
        loginReq.setAccount(telephone);
        loginReq.setLoginType(mLoginViewModel.loginType);
        // An empty password stops here with a toast, before any request is made or any loading
        // dialog opens.
        if (TextUtils.isEmpty(password)) {
            BToast.showText("密码不能为空！");
            return;
        }
        loginReq.setPassword(password);
        LoginAccountEntity entity = new LoginAccountEntity();
        entity.setId(1);
        entity.setMobile(telephone);
        entity.setPassword(password);
        mLoginViewModel.loginAccountEntity = entity;

        mLoginViewModel.login(loginReq);
    }


    @Override
    public void onDebouncingClick(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        // The checks run in order, and the first failure shows its message and returns: phone
        // present, phone format, code present, both passwords present and equal, agreement box
        // checked. Only then is baseSave called, and it also refuses if no code was requested.
        if (id == R.id.btn_register) {
            String telephone = et_telephone.getText().toString();
            String sms = et_sms.getText().toString();
            String password = et_password.getText().toString();
            String password_again = et_password_again.getText().toString();
            if (TextUtils.isEmpty(telephone)) {
                ToastUtils.toastLong(getString(R.string.phone_num_is_not_null));
                return;
            }
            if (!StringUtils.isMobile(telephone)) {
                ToastUtils.toastLong(getString(R.string.phone_num_is_error));
                return;
            }
            if (TextUtils.isEmpty(sms)) {
                BToast.showText("验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                BToast.showText("新密码不能为空");
                return;
            }

            if (TextUtils.isEmpty(password_again)) {
                BToast.showText("确认密码不能为空");
                return;
            }
            if (!TextUtils.equals(password,password_again)) {
                BToast.showText("2次输入密码不一致");
                return;
            }
            if (!tv_switch.isChecked()){
                BToast.showText("请勾选并阅读服务协议和隐私政策");
                return;
            }
            mViewModel.baseSave(telephone, sms, password);
        } else if (id == R.id.tv_get_sms_code) {
            String phone = et_telephone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.toastLong(getString(R.string.phone_num_is_not_null));
                return;
            }
            if (!StringUtils.isMobile(phone)) {
                ToastUtils.toastLong(getString(R.string.phone_num_is_error));
                return;
            }
            // Disabled and grayed before the request so it cannot be tapped again while the number
            // is checked or the countdown runs.
            tv_get_sms_code.setEnabled(false);
            tv_get_sms_code.setTextColor(getResources().getColor(R.color.gray));
            mViewModel.checkTelephoneAndGetSmsCode(phone);
        } else if (id == R.id.tv_agreement) {
            // Both links open AgreementActivity; the "name" extra chooses which text it shows.
            bundle.putString("name","操作员服务协议");
            startActivity(AgreementActivity.class,bundle);
        } else if (id == R.id.tv_privacy) {
            bundle.putString("name","隐私政策");
            startActivity(AgreementActivity.class,bundle);
        }
    }

    @Override
    protected void onDestroy() {
        // Only RegisterViewModel's timer is stopped here, since that is the countdown this screen
        // starts.
        mViewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

}
