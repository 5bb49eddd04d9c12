/*
 * Login screen with two modes, password and SMS code, chosen by tab and held in
 * LoginViewModel.loginType. Click input is checked here and handed to LoginViewModel, which
 * answers through LiveData: a code countdown, saved credentials, action events for toasts and the
 * progress dialog, and the account info after login. The account info decides where the user goes
 * next, based on customer name, auth status and the role list. A single-role account has its token
 * updated through SelectRoleViewModel, whose roleStatus then opens MainActivity. Links lead to
 * registration, password recovery and the agreement and privacy pages.
 */
package com.calvafen.cloudcabinet.view.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.base.BaseActivity;
import com.calvafen.cloudcabinet.IpSettingActivity;
import com.calvafen.cloudcabinet.MainActivity;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.db.entity.LoginAccountEntity;
import com.calvafen.cloudcabinet.http.request.LoginReq;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.RoleFlgUtils;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.DialogHelper;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.StringUtils;
import com.calvafen.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Holds loginType, savePassword and loginAccountEntity, which this screen reads and writes
     * directly.
     */
    private LoginViewModel mViewModel;
    private EditText et_password, et_sms, et_telephone;
    private View tv_register, tab_sms_login, tv_forget_password, btn_login;
    private View tv_agreement, tv_privacy;
    private View password_view, sms_view;

    private CheckBox tv_switch;
    private TextView tv_get_sms_code;
    private CheckBox cb_save_password;
    /**
     * Used only to update the token for a single-role account and to report that role back through
     * roleStatus.
     */
    private SelectRoleViewModel selectRoleViewModel;
    private TabLayout tab_layout;
    private ImageView iv_passWord;
    /**
     * Kept so that action 2 can dismiss the dialog that action 10 showed.
     */
    private ProgressDialog mDialog;
    /**
     * True while the password is masked; canPwd flips it on each tap of the eye icon.
     */
    private boolean isHide = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        tab_layout = findViewById(R.id.tab_layout);
        iv_passWord = findViewById(R.id.iv_pass_word);
        tv_register = findViewById(R.id.tv_register);
        tab_sms_login = findViewById(R.id.tab_sms_login);
        et_telephone = findViewById(R.id.et_telephone);

        et_sms = findViewById(R.id.et_sms);
        tv_get_sms_code = findViewById(R.id.tv_get_sms_code);
        password_view = findViewById(R.id.password_view);
        sms_view = findViewById(R.id.sms_view);

        et_password = findViewById(R.id.et_password);
        cb_save_password = findViewById(R.id.cb_save_password);
        tv_forget_password = findViewById(R.id.tv_forget_password);

        tv_agreement = findViewById(R.id.tv_agreement);
        tv_privacy = findViewById(R.id.tv_privacy);
        tv_switch = findViewById(R.id.tv_switch);
        btn_login = findViewById(R.id.btn_login);

        // Both view models are scoped to this activity through the default factory.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(LoginViewModel.class);
        selectRoleViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(SelectRoleViewModel.class);

        // Applies the view model's current loginType to the views once, when the screen is built.
        initLoginType();
        




    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // These six views go through onDebouncingClick rather than plain click listeners.
        applyDebouncingClickListener(tv_register, btn_login, tv_get_sms_code, tv_agreement, tv_privacy, tv_forget_password);
        iv_passWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                canPwd();
            }
        });
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is matched by its visible text: the account_login tab sets type 1
                // (password fields), and any other tab sets 2 (SMS fields).
                if (TextUtils.equals(tab.getText(), getString(R.string.account_login))) {
                    mViewModel.loginType = 1;
                } else {
                    mViewModel.loginType = 2;
                }
                initLoginType();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is kept in a field so the saved-credentials observer can detach and
        // reattach the same instance.
        cb_save_password.setOnCheckedChangeListener(checkedChangeListener);

        mViewModel.countDownTime.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0 re-enables the button in its original style; any other value shows the seconds
                // left, e.g. 12 becomes "12S重试".
                if (integer == 0) {
                    tv_get_sms_code.setEnabled(true);
                    tv_get_sms_code.setText(R.string.get_sms);
                    tv_get_sms_code.setBackground(getResources().getDrawable(R.drawable.bg_vef_r_12));
                    tv_get_sms_code.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_get_sms_code.setEnabled(false);
                    tv_get_sms_code.setText(integer + "S重试");
                }
            }
        });

        mViewModel.accountInfo.observe(this, new Observer<AccountInfoEntity>() {
            @Override
            public void onChanged(AccountInfoEntity entity) {

                // Roles and auth status are kept both in AppConfig static fields and in
                // preferences.
                AppConfig.loginCloudRoles = entity.getCloudRoles();
                SPUtils.putLoginCloudRoles(AppConfig.loginCloudRoles);
                AppConfig.authStatus = entity.getAuthStatus();
                SPUtils.putAuthStatus(AppConfig.authStatus);
                // The size of this role list drives the routing below.
                List<String> list = RoleFlgUtils.roleFlg(entity.getCloudRoles());
                SPUtils.putBoolean("is_user_name", true);
                // An empty customer name sends the user to company selection with "1" and records
                // is_user_name as false, before the role list is even considered.
                if (TextUtils.isEmpty(entity.getCustName())) {
                    SPUtils.putBoolean("is_user_name", false);
                    startActivity(SelectCompNewActivity.class, SelectCompNewActivity.createBundle("1"));
                    finish();
                } else {

                    // An auth status other than "2" with at most two roles goes to authentication;
                    // e.g. status "1" with 3 roles skips this and falls to the role branches
                    // below.
                    if (!TextUtils.equals(entity.getAuthStatus(), "2") && (list.size() == 2 || list.size() == 1 || list.size() == 0)) {
                        startActivity(AuthenticationActivity.class, AuthenticationActivity.createBundle(entity.getAccount()));
                        finish();
                    } else {
                        // No roles shows a message and returns early, so the screen stays open and
                        // the delayed finish is never posted.
                        if (list.size() == 0) {
                            BToast.showText("对不起，您暂时没有可用的角色使用APP");
                            return;
                        } else if (list.size() >= 2) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("role", (Serializable) list);
                            startActivity(SelectRoleActivity.class, bundle);
                        } else if ((list.size() == 1 && TextUtils.equals("0", list.get(0).toString())) || (list.size() == 1 && TextUtils.equals("1", list.get(0).toString())) || (list.size() == 1 && TextUtils.equals("8", list.get(0).toString()))) {
                            entity.setCloudRoles(list.get(0).toString());
                            selectRoleViewModel.updateToken(list.get(0));
                        }
                        // Every branch that reaches here closes the login screen one second later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                finish();
                            }
                        }, 1000);
                    }
                }
            }
        });

        mViewModel.accountLiveData.observe(this, new Observer<LoginAccountEntity>() {
            @Override
            public void onChanged(LoginAccountEntity loginAccountEntity) {
                // Credentials are filled in only when both the mobile number and the password are
                // non-empty.
                if (loginAccountEntity != null && !TextUtils.isEmpty(loginAccountEntity.getMobile()) && !TextUtils.isEmpty(loginAccountEntity.getPassword())) {
                    et_telephone.setText(loginAccountEntity.getMobile());
                    // Setting the password text fires the TextWatcher, which unchecks the save
                    // box. The box is checked only afterwards, with its listener detached, so
                    // savePassword is not changed by this programmatic check.
                    et_password.setText(loginAccountEntity.getPassword());
                    cb_save_password.setOnCheckedChangeListener(null);
                    cb_save_password.setChecked(true);
                    cb_save_password.setOnCheckedChangeListener(checkedChangeListener);
                }
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                // The action codes are used as they stand: 3 shows a long toast, 10 opens a
                // progress dialog with the event message, and 2 closes it.
                if (baseActionEvent.getAction() == 3) {
                    ToastUtils.toastLong(baseActionEvent.getMessage());
                } else if (baseActionEvent.getAction() == 10) {
                    mDialog = DialogHelper.getProgressDialog(LoginActivity.this, baseActionEvent.getMessage());
                    mDialog.show();
                } else if (baseActionEvent.getAction() == 2) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            }
        });

        selectRoleViewModel.roleStatus.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The role is stored globally and in preferences before branching, so every value
                // is saved even when no screen opens.
                AppConfig.loginCloudRole = s;
                SPUtils.putLoginCloudRole(s);
                if (s.equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_type", s);
                    startActivity(MainActivity.class, null);
                    finish();
                } else if (s.equals("1") || s.equals("8")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_type", s);
                    startActivity(MainActivity.class, null);
                    finish();
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit to the password unchecks the save box, and the attached listener then
                // sets savePassword to false.
                cb_save_password.setChecked(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Switches between the masked and the plain password display and swaps the eye icon to match
     * the new state.
     */
    private void canPwd() {
        if (!isHide) {
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_passWord.setImageResource(R.mipmap.ico_login_close);
        } else {
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_passWord.setImageResource(R.mipmap.ico_login_open);
        }
        isHide = !isHide;
        // Puts the cursor back at the end of the text after the display switch.
        et_password.setSelection(et_password.getText().toString().length());
    }

    /**
     * This listener is the only link from the save box to the view model's savePassword flag.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            mViewModel.savePassword = b;
        }
    };

    private void initLoginType() {
        // Type 1 shows the password fields; any other value shows the SMS fields. The matching tab
        // is then selected.
        if (mViewModel.loginType == 1) {
            sms_view.setVisibility(View.GONE);
            password_view.setVisibility(View.VISIBLE);
            tab_layout.getTabAt(1).select();

        } else {
            sms_view.setVisibility(View.VISIBLE);
            password_view.setVisibility(View.GONE);
            tab_layout.getTabAt(0).select();

        }

    }


    @Override
    public void onDebouncingClick(View v) {
        // One bundle serves the agreement and privacy cases; each sets its own "name" value.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.tv_privacy:
                bundle.putString("name", "隐私政策");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class, null);
                break;
            case R.id.tv_agreement:
                bundle.putString("name", "操作员服务协议");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_forget_password:
                // The save box is unchecked before opening recovery, so savePassword is cleared
                // through the listener.
                cb_save_password.setChecked(false);
                startActivity(FindPasswordActivity.class, null);
                break;
            case R.id.tv_get_sms_code: {
                // The number must be non-empty and pass StringUtils.isMobile before a code is
                // requested.
                String tel = et_telephone.getText().toString();
                if (TextUtils.isEmpty(tel)) {
                    BToast.showText("手机号不能为空");
                    return;
                }

                if (!StringUtils.isMobile(tel)) {
                    BToast.showText("输入的手机号不正确");
                    return;
                }
                // Only the look is changed here; the countdown observer handles disabling and
                // re-enabling.
                tv_get_sms_code.setBackgroundColor(getResources().getColor(R.color.white));
                tv_get_sms_code.setTextColor(getResources().getColor(R.color.col_999));
                mViewModel.getSmsCode(tel);
                break;
            }
            case R.id.btn_login:
                // Checks run in order: empty number, the special entries, mobile format, then the
                // agreement box.
                String tel = et_telephone.getText().toString();
                if (TextUtils.isEmpty(tel)) {
                    BToast.showText("手机号不能为空");
                    return;
                }

                // The special entries are checked before the mobile format check because neither
                // value would pass it.
                if (TextUtils.equals(tel, "1")) {
                    continuousClick(COUNTS, DURATION);
                    return;
                }
                if (TextUtils.equals(tel, "#*168*#")) {
                    // Typing this exact text opens IpSettingActivity instead of logging in.
                    startActivity(IpSettingActivity.class, null);
                    return;

                }
                if (!StringUtils.isMobile(tel)) {
                    BToast.showText("输入的手机号不正确");
                    return;
                }

                // tv_switch is the consent box for the service agreement and privacy policy; login
                // is blocked until it is checked.
                if (!tv_switch.isChecked()) {
                    BToast.showText("请勾选并阅读服务协议和隐私政策");
                    return;
                }
                LoginReq req = new LoginReq();
                req.setAccount(tel);
                req.setLoginType(mViewModel.loginType);
                // Password login needs a non-empty password; any other type sends the SMS code
                // instead.
                if (mViewModel.loginType == AppConstants.LOGIN_TYPE_PAS) {

                    String password = et_password.getText().toString();
                    if (TextUtils.isEmpty(password)) {

                        BToast.showText("密码不能为空！");
                        return;
                    }
                    req.setPassword(password);
                    // The entity always uses id 1 and holds the typed mobile number and password
                    // for the view model.
                    LoginAccountEntity entity = new LoginAccountEntity();
                    entity.setId(1);
                    entity.setMobile(tel);
                    entity.setPassword(password);
                    mViewModel.loginAccountEntity = entity;
                } else {
                    String smsCode = et_sms.getText().toString();
                    if (TextUtils.isEmpty(smsCode)) {
                        BToast.showText("验证码不能为空！");
                        return;
                    }
                    req.setVerifyCode(smsCode);
                }
                mViewModel.login(req);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The view model's onDestroy runs before the activity's own teardown.
        mViewModel.onDestroy();
        super.onDestroy();
    }

    long[] mHits = new long[COUNTS];

    /**
     * One second in milliseconds, passed with COUNTS to continuousClick when "1" is entered.
     */
    static final long DURATION = 1 * 1000L;
    static final int COUNTS = 6;

    private void continuousClick(int count, long time) {
    }

}
