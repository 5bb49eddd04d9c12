/*
 * Runs a real-name check for an account: the user enters a name and ID number, the server starts a
 * certification and returns a URL, and the activity hands that URL to the Alipay app through its
 * alipays scheme, or offers to download the app if nothing on the device handles that scheme. When
 * the flow comes back through its return link, onNewIntent stores the new intent and onResume
 * reads its query, then asks the LoginViewModel whether the account now passes. A value posted by
 * the ViewModel closes the screen with a success toast.
 */
package com.calvafen.cloudcabinet.view.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.IdCardQryReq;
import com.calvafen.cloudcabinet.http.request.InitCertiReq;
import com.calvafen.cloudcabinet.http.responst.InitCertiRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.DialogHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 支付宝 实名认证
 */
public class CabinetCerActivity extends BaseAppTitleActivity {

    /**
     * Account sent with both the certification request and the follow-up query; read from the
     * accountId extra in initData.
     */
    private String mAccountId;
    private String bizCode;
    private EditText et_cert_name;
    private EditText et_cert_no;
    private View btn_auth;
    private boolean waitForResult;
    /**
     * Certification id from the server's init response; here it is only shown in the error toast
     * of queryCertifyResult.
     */
    private String certifyId;
    private LoginViewModel mViewModel;

    /**
     * Builds the extras this activity expects; initData reads the same accountId key.
     */
    public static Bundle createBundle(String accountId) {
        Bundle bundle = new Bundle();
        bundle.putString("accountId", accountId);
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initView() {
        et_cert_name = findViewById(R.id.et_cert_name);
        et_cert_no = findViewById(R.id.et_cert_no);
        btn_auth = findViewById(R.id.btn_auth);
        // queryCertifyResult calls mViewModel.queryIdCard, so this must be set before any return
        // link is handled.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(LoginViewModel.class);
        // Any value the ViewModel posts here, whatever it holds, shows the success toast and
        // closes the screen.
        mViewModel.isIdCardSuccess.observe(this, passed -> {
            BToast.showText("实名认证成功");
            finish();
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the onResume that follows read the return link's data;
        // without it getIntent would keep returning the launch intent and the return link would be
        // missed.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first; an intent without data returns early in
        // queryCertifyResult, so only a return link leads to the server query.
        queryCertifyResult(getIntent());
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(btn_auth);
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText(getString(R.string.real_name_auth));
        // Without an accountId extra, the literal YOUR_ACCOUNT_ID string is used as the account.
        if (getIntent().hasExtra("accountId")) {
            mAccountId = getIntent().getStringExtra("accountId");
        } else {
            mAccountId = "YOUR_ACCOUNT_ID";
        }
        bizCode = "FACE";
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {
        if (v.getId() == R.id.btn_auth) {
            String cert_name = et_cert_name.getText().toString();
            if (TextUtils.isEmpty(cert_name)) {
                BToast.showText("真实姓名不能为空");
                return;
            }
            String cert_no = et_cert_no.getText().toString();
            if (TextUtils.isEmpty(cert_no)) {
                BToast.showText("身份证号不能为空");
                return;
            }
            // Only the length is checked: 15 or 18 characters pass and 17 is rejected, while an
            // 18-character entry containing letters still goes to the server.
            if (cert_no.length() != 15 && cert_no.length() != 18) {
                BToast.showText("请输入正确的15位或18位身份证号");
                return;
            }

            InitCertiReq req = new InitCertiReq();
            req.setAccount(mAccountId);
            req.setBizCode(bizCode);
            // Link the certification flow opens when it ends; its queryResult=true parameter is
            // what queryCertifyResult looks for.
            req.setReturnUrl("gdtcom://auth?queryResult=true");
            req.setAutherProduce("1");
            req.setCertName(cert_name);
            req.setCertNo(cert_no);
            // On success the returned certify URL is opened right away, and certifyId is stored
            // after that call from the same response.
            RetrofitUtil.getInstance().create(ApiService.class).initCerti(req).enqueue(new BaseCallback<InitCertiRes>() {
                @Override
                public void onSuccess(InitCertiRes data) {
                    doVerify(data.getCertifyUrl());
                    certifyId = data.getCertifyId();
                }

                @Override
                public void onFailure(String errorno, String msg) {
                    BToast.showText(msg);
                }
            });
        }

    }

    private void authUser(@NonNull InitCertiRes data) {

    }


    /**
     * Chooses between opening the certify URL in the installed app and offering a download, based
     * on hasApplication.
     */
    private void doVerify(String certifyUrl) {
        if (this.hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            StringBuilder builder = new StringBuilder();
            // The certify URL travels as the url parameter of the outer app link, so it is
            // percent-encoded as UTF-8 first; unencoded, its own ? and & characters would be read
            // as parameters of the outer link.
            builder.append("alipays://platformapi/startapp?appId=20000067&url=");
            try {
                builder.append(URLEncoder.encode(certifyUrl, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            action.setData(Uri.parse(builder.toString()));
            this.startActivity(action);
        } else {
            // The positive button opens the app's mobile download page in a browser; the negative
            // button only dismisses the dialog.
            DialogHelper.getConfirmDialog(this, "", "是否下载并安装支付宝完成认证", "好的", "算了", false,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Asks the package manager for activities that can view an alipays link; any match at all
     * counts as installed.
     */
    private boolean hasApplication() {
        PackageManager packageManager = getPackageManager();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Handles the return link: it needs an intent whose data carries queryResult=true before it
     * asks the server.
     */
    protected void queryCertifyResult(Intent intent) {
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        // Any other value, or a missing parameter, shows an error toast with the stored certifyId
        // and stops without querying.
        String queryResult = uri.getQueryParameter("queryResult");
        if ("true".equals(queryResult)) {
            waitForResult = false;
        } else {
            BToast.showText("error  " + certifyId);
            return;
        }

        // The return link only says the face check ended; the server tells whether it passed, and
        // the isIdCardSuccess observer set in initView reports it.
        IdCardQryReq req = new IdCardQryReq();
        req.setAccount(mAccountId);
        mViewModel.queryIdCard(req);
    }


}
