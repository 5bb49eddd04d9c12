/*
 * Collects a real name and an ID number, asks the server through initCerti for a certification
 * session, and launches the Alipay verification SDK with the returned URL and certifyId. The SDK
 * comes back to the app through the return URL. onNewIntent hands that intent to
 * queryCertifyResult, which asks LoginViewModel to query the ID card status for the stored
 * account. When isIdCardSuccess emits, the "type" extra decides the exit. bizCode, certifyId and
 * waitForResult are shared by the click handler, the SDK callback and the result query.
 */
package com.calvafen.cloudcabinet.view.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.IdCardQryReq;
import com.calvafen.cloudcabinet.http.request.InitCertiReq;
import com.calvafen.cloudcabinet.http.responst.InitCertiRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class AuthenticationActivity extends BaseAppTitleActivity {

    private EditText et_cert_name;
    private EditText et_cert_no;
    private View btn_auth;
    private LoginViewModel mViewModel;
    private String certifyId;
    private boolean waitForResult;
    private String bizCode;
    /**
     * Defaults to "", so the "0" branches run only when the caller passes a type of "0".
     */
    private String type = "";

    /**
     * The one-argument form sets no "type", so every exit from this screen then opens
     * LoginActivity.
     */
    public static Bundle createBundle(String account) {
        Bundle bundle = new Bundle();
        bundle.putString("accountId", account);
        return bundle;
    }

    public static Bundle createBundle(String account, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("accountId", account);
        bundle.putString("type", type);
        return bundle;
    }

    private View btn_cancle;

    @Override
    public void initView() {
        // 1. 获取bizCode，此处bizCode为前端SDK标识
        bizCode = ServiceFactory.build().getBizCode(this);
        et_cert_name = findViewById(R.id.et_cert_name);
        et_cert_no = findViewById(R.id.et_cert_no);
        btn_auth = findViewById(R.id.btn_auth);
        btn_cancle = findViewById(R.id.btn_cancle);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }

        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(LoginViewModel.class);
        // The emitted Boolean is not read: each emission shows the success toast and leaves. A
        // type of "0" only closes this screen, and any other type opens LoginActivity.
        mViewModel.isIdCardSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (TextUtils.equals("0", type)) {
                    BToast.showText("实名认证成功");
                    // Sets the in-memory and the persisted auth status to the same "2", so the two
                    // agree after this screen closes.
                    AppConfig.authStatus = "2";
                    SPUtils.putAuthStatus("2");
                    finish();
                } else {
                    BToast.showText("实名认证成功");
                    startActivity(new Intent(AuthenticationActivity.this, LoginActivity.class));
                    finish();
                }

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        queryCertifyResult(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reaching onResume clears any wait that the SDK callback flagged.
        if (waitForResult) {
            waitForResult = false;
        }
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(new View[]{btn_auth, btn_cancle});
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText(getString(R.string.real_name_auth));
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.btn_auth) {
            // The request proceeds only when Utils.isFastClick() returns true. Otherwise the user
            // sees the "processing, do not tap again" toast.
            if (Utils.isFastClick()) {
                String certName = et_cert_name.getText().toString();
                if (TextUtils.isEmpty(certName)) {
                    BToast.showText("真实姓名不能为空");
                } else {
                    String certNo = et_cert_no.getText().toString();
                    if (TextUtils.isEmpty(certNo)) {
                        BToast.showText("身份证号不能为空");
                    } else if (certNo.length() != 15 && certNo.length() != 18) {
                        BToast.showText("请输入正确的15位或18位身份证号");
                    } else {
                        SPUtils.getAccount();
                        final InitCertiReq req = new InitCertiReq();
                        req.setAccount(SPUtils.getAccount());
                        req.setBizCode(bizCode);
                        // 2. 返回URL，支付宝人脸SDK处理完成后返回应用，结果在queryCertifyResult(final Intent intent)方法中获取。
                        req.setReturnUrl("gdtcom://auth?queryResult=true");
                        req.setAutherProduce("1");
                        req.setCertName(certName);
                        req.setCertNo(certNo);
                        RetrofitUtil.getInstance().create(ApiService.class)
                                .initCerti(req)
                                .enqueue(new BaseCallback<InitCertiRes>() {
                                    @Override
                                    public void onSuccess(InitCertiRes res) {
                                        // 记录certifyId
                                        certifyId = res.getCertifyId();
                                        // 3. 通过certifyId 拉起服务
                                        authUser(res);
                                    }

                                    // A failure shows a message, and the user can tap again.
                                    @Override
                                    public void onFailure(String errorCode, String errorMsg) {
                                        BToast.showText(TextUtils.isEmpty(errorMsg) ? "实名认证失败" : errorMsg);
                                    }
                                });
                    }
                }
            } else {
                BToast.showText("处理中,请勿多次点击！");
            }
        } else if (v.getId() == R.id.btn_cancle) {
            startActivity(new Intent(AuthenticationActivity.this, LoginActivity.class));
            finish();
        }
    }

    private boolean hasApplication() {
        PackageManager packageManager = getPackageManager();
        // 构造一个alipays:// scheme的Uri
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return (list != null && list.size() > 0);
    }

    private void authUser(InitCertiRes res) {
        JSONObject params = new JSONObject();
        params.put("url", res.getCertifyUrl());
        params.put("certifyId", res.getCertifyId());
        params.put("bizCode", bizCode);
        // The SDK receives the certification URL, certifyId and bizCode in one JSON object.
        ServiceFactory.build().startService(this, params, new ICallback() {
            @Override
            public void onResponse(Map<String, String> results) {

                // 认证结束
                String resultStatus = results.get("resultStatus");
                // Only a resultStatus of "9001" sets waitForResult. Other statuses leave it as it
                // was.
                if ("9001".equals(resultStatus)) {
                    waitForResult = true;
                }
            }
        });
    }

    /**
     * Returns quietly when the intent or its data URI is missing, as happens for launches that did
     * not come from the SDK's return URL.
     */
    protected void queryCertifyResult(final Intent intent) {
        if (intent == null) {
            return;
        }
        final Uri data = intent.getData();
        if (data == null) {
            return;
        }
        final String queryResult = data.getQueryParameter("queryResult");

        // Only a queryResult of exactly "true" starts the server-side query. Any other value,
        // including a missing one, shows certifyId in a long toast.
        if ("true".equals(queryResult)) {
            waitForResult = false;
            IdCardQryReq req = new IdCardQryReq();
            req.setAccount(SPUtils.getAccount());
            mViewModel.queryIdCard(req);
        } else {
            // 认证进行中或者未认证
            ToastUtils.toastLong("error  " + certifyId);
        }

    }

    @Override
    public void clickBack(View v) {
        // The title-bar back button follows the same rule as the hardware Back key below.
        if (TextUtils.equals("0", type)) {
            finish();
        } else {
            startActivity(new Intent(AuthenticationActivity.this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After Back finishes or redirects, the key event still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.equals("0", type)) {
                finish();
            } else {
                startActivity(new Intent(AuthenticationActivity.this, LoginActivity.class));
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doVerify(String certifyId) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_authentication;
    }

}
