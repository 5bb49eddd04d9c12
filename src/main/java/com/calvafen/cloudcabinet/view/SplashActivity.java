/*
 * Launch screen that routes to the guide, login or main screen. getPermissions returns an empty
 * array. gotoHome, an override of BasePermissionsActivity, copies any saved server settings into
 * HttpConstant and initialises RetrofitUtil. After 200 ms it picks the next screen from stored
 * flags and session data, then finishes.
 */
package com.calvafen.cloudcabinet.view;

import android.view.View;

import com.calvafen.cloudcabinet.MainActivity;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BasePermissionsActivity;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.HttpConstant;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.view.login.LoginActivity;
import com.calvafen.utils.HandlerUtil;
import com.calvafen.utils.SPUtils;

public class SplashActivity extends BasePermissionsActivity {

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    protected String[] getPermissions() {
        return new String[]{};
    }

    @Override
    protected void gotoHome() {
        // Apply server addresses saved in preferences before initialising the HTTP client
        if (!"".equals(SPUtils.getUrl())) {
            HttpConstant.URL = SPUtils.getUrl();
        }
        if (!"".equals(SPUtils.getIm_Ip())) {
            HttpConstant.IM_IP = SPUtils.getIm_Ip();
        }
        // A stored port of zero counts as unset, so the HttpConstant default stays.
        if (SPUtils.getPort() != 0) {
            HttpConstant.PORT = SPUtils.getPort();
        }
        RetrofitUtil.getInit();
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The guide shows while "fist_start" is still true, its default; GuideActivity
                // clears it. Otherwise both a stored account and a stored realName are needed to
                // restore the session into AppConfig and open MainActivity; if either is missing,
                // the user goes to LoginActivity.
                if (SPUtils.getBoolean("fist_start", true)) {
                    startActivity(GuideActivity.class, null);
                } else {
                    if (!"".equals(SPUtils.getAccount()) && !"".equals(SPUtils.getString("realName", ""))) {
                        AppConfig.account = SPUtils.getAccount();
                        AppConfig.authorization = SPUtils.getAuthorization();
                        AppConfig.loginCloudRole = SPUtils.getLoginCloudRole();
                        AppConfig.reqToken = SPUtils.getToken();
                        startActivity(MainActivity.class, null);
                    } else
                        startActivity(LoginActivity.class, null);
                }
                // Finishing in every branch keeps the splash screen out of the back stack.
                finish();
            }
        }, 200);
    }


}
