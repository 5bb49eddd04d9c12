/*
 * Shows the basic-profile screen, with rows for setting a password, real-name authentication with
 * its status, account log-off and about-us. An observer copies the view model's account record
 * into mViewModel.accountInfo, and click handling reads that copy, falling back to SPUtils values
 * until the record arrives. The status text and the authentication row's action both come from
 * SPUtils.getAuthStatus rather than from the record.
 */
package com.calvafen.cloudcabinet.view.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.view.login.AuthenticationActivity;
import com.calvafen.cloudcabinet.view.login.FindPasswordActivity;
import com.calvafen.cloudcabinet.view.login.LogOffActivity;
import com.calvafen.utils.SPUtils;

/**
 * 基本资料
 */
public class BaseInfoActivity extends BaseAppTitleActivity {
    private TextView tv_about_us;
    private TextView tv_log_off;
    private TextView tv_auth_status;
    private View ll_auth;
    private View tv_set_password;

    private BaseInfoViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base_info;
    }

    @Override
    public void initView() {
        setTitleFlag(1);
        setTitleText(R.string.base_info);

        tv_set_password = findViewById(R.id.tv_set_password);
        ll_auth = findViewById(R.id.ll_auth);
        tv_auth_status = (TextView) findViewById(R.id.tv_auth_status);
        tv_log_off = (TextView) findViewById(R.id.tv_log_off);
        tv_about_us = (TextView) findViewById(R.id.tv_about_us);
        // initListener observes mViewModel's LiveData, so it depends on this assignment having
        // happened first.
        mViewModel = new ViewModelProvider(this).get(BaseInfoViewModel.class);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(tv_set_password, ll_auth, tv_log_off, tv_about_us);
        mViewModel.accountInfoLiveData.observe(this, new Observer<AccountInfoEntity>() {
            @Override
            public void onChanged(AccountInfoEntity accountInfo) {
                // Keeps the latest record, which is null when the database has no row for the
                // account; the click handler checks for that.
                mViewModel.accountInfo = accountInfo;
                // Any status other than "2", null included, shows 未实名 (not verified); only "2"
                // shows 已实名 (verified).
                if (!TextUtils.equals(SPUtils.getAuthStatus(), "2")) {
                    tv_auth_status.setText("未实名");
                } else {
                    tv_auth_status.setText("已实名");
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDebouncingClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_set_password) {
            // With a loaded record the phone number goes into the bundle; otherwise only the first
            // argument, 1, is passed.
            if (mViewModel.accountInfo != null) {
                startActivity(FindPasswordActivity.class, FindPasswordActivity.createBundle(1, mViewModel.accountInfo.getTelephone()));
            } else {
                startActivity(FindPasswordActivity.class, FindPasswordActivity.createBundle(1));
            }
        } else if (id == R.id.ll_auth) {
            // The authentication screen opens only while the status differs from "2"; otherwise a
            // toast repeats that the account is verified.
            if (!TextUtils.equals(SPUtils.getAuthStatus(), "2")) {
                // 账户信息尚未加载时使用登录账号
                String account = mViewModel.accountInfo != null ? mViewModel.accountInfo.getAccount() : SPUtils.getAccount();
                startActivity(AuthenticationActivity.class, AuthenticationActivity.createBundle(account));
            } else {
                BToast.showText("已实名");
            }
        } else if (id == R.id.tv_log_off) {
            startActivity(LogOffActivity.class, null);
        } else if (id == R.id.tv_about_us) {
            startActivity(AboutUsActivity.class, null);
        }
    }
}
