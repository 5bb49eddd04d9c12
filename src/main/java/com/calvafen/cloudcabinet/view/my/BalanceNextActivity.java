/*
 * Recharge confirmation screen that receives a NoPayOrderBean, an amount and a type through the
 * Intent extras written by createBundle, shows the amount, and lets the user pick one of two
 * payment rows. When the type is 1, the confirm click rejects an empty amount or one below the
 * bean's CaltBalance. authV2 runs an Alipay authorization with an info string supplied by the
 * caller on a worker thread. mHandler receives the result on the main thread and, on success,
 * opens BalancePhoneActivity with the auth code, authorType "1" and changeType.
 */
package com.calvafen.cloudcabinet.view.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.AuthTask;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderBean;
import com.calvafen.cloudcabinet.pay.AuthResult;
import com.calvafen.cloudcabinet.utils.BToast;

import java.util.Map;

public class BalanceNextActivity extends BaseAppTitleActivity {

    private TextView et_amount;
    private LinearLayout ll_zfb; //选择支付宝支付
    private LinearLayout ll_wx; //选择微信支付

    private CheckBox cb_pay_02; //支付宝支付勾选框
    private CheckBox cb_pay_01; //微信支付勾选框
    
    private NoPayOrderBean noPayOrderBean;
    private BalanceViewModel mViewModel;
    private View rtv_confirm;

    private TextView tvBandWechat;
    private TextView tvBandAli;
    private TextView tv_wechat_name;
    private TextView tv_ali_name;
    private String account;
    /**
     * Read from extra_type with 1 as the default; only type 1 gets the amount checks on confirm.
     */
    private int mType;
    private static final int SDK_AUTH_FLAG = 2;
    private String amount;
    /**
     * Passed unchanged to BalancePhoneActivity, where the value "1" selects the update request.
     */
    private String changeType;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // 判断resultStatus 为9000且result_code
                    // 为200则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        final String authCode = authResult.getAuthCode();
                        final String openId = authResult.getAlipayOpenId();
                        final String userInfo = authResult.getResult();


                        // These keys match the reads in BalancePhoneActivity.initData; accessToken
                        // and openid are not put, so that screen reads them as null.
                        Bundle bundle=new Bundle();
                        bundle.putString("authCode",authCode);
                        // authorType "1" makes BalancePhoneViewModel choose the first pool code.
                        bundle.putString("authorType","1");
                        bundle.putString("changeType",changeType);
                        startActivity(BalancePhoneActivity.class,bundle);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The keys written here must match the reads in initView; amount becomes the text shown in
     * et_amount, and type becomes mType.
     */
    public static Bundle createBundle(NoPayOrderBean noPayOrderBean,String amount, int type) {
        Bundle b = new Bundle();
        b.putSerializable("no_pay_order_bean", noPayOrderBean);
        b.putString("amount", amount);
        b.putInt("extra_type", type);
        return b;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_balance_next;
    }

    @Override
    public void initView() {
        // Reads the extras that createBundle writes; getIntExtra falls back to 1 when extra_type
        // is missing.
        noPayOrderBean = (NoPayOrderBean) getIntent().getSerializableExtra("no_pay_order_bean");
        mType = getIntent().getIntExtra("extra_type", 1);
        amount = getIntent().getStringExtra("amount");
        tvBandWechat =findViewById(R.id.tv_band_wechat);
        tvBandAli =findViewById(R.id.tv_band_ali);
        cb_pay_01 = findViewById(R.id.cb_pay_01);
        cb_pay_02 = findViewById(R.id.cb_pay_02);
        ll_zfb = findViewById(R.id.ll_zfb);
        ll_wx = findViewById(R.id.ll_wx);

        tv_wechat_name = findViewById(R.id.tv_wechat_name);
        tv_ali_name = findViewById(R.id.tv_ali_name);
        et_amount = findViewById(R.id.et_amount);
        rtv_confirm = findViewById(R.id.rtv_confirm);
        mViewModel = new ViewModelProvider(this).get(BalanceViewModel.class);
    }

    @Override
    public void initListener() {
        // Together, the two calls route clicks from all five views to onDebouncingClick.
        applyDebouncingClickListener(tvBandWechat,tvBandAli);
        applyDebouncingClickListener(ll_zfb, ll_wx, rtv_confirm);
        mViewModel.amount.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {

            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("充值");
        // et_amount is a TextView, so the amount passed in is the value that confirm later checks.
        et_amount.setText(amount);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDebouncingClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zfb:
                // Tapping the row that is already selected returns early; otherwise the other box
                // is cleared first, so these clicks keep at most one box checked.
                if (cb_pay_02.isChecked()) {
                    return;
                }
                cb_pay_01.setChecked(false);
                cb_pay_02.setChecked(true);
                break;
            case R.id.ll_wx:
                if (cb_pay_01.isChecked()) {
                    return;
                }
                cb_pay_02.setChecked(false);
                cb_pay_01.setChecked(true);
                break;
            case R.id.rtv_confirm:
                if (mType == 1) {
                    if (TextUtils.isEmpty(et_amount.getText().toString())) {
                        BToast.showText("请填写充值金额。");
                        return;
                    } else {
                        // Example: with CaltBalance "3.00", an amount of "2.5" gives 2.5 < 3.0 and
                        // shows the toast, while "5" passes the check.
                        if (Double.parseDouble(et_amount.getText().toString()) < Double.parseDouble(noPayOrderBean.getCaltBalance())) {
                            BToast.showText("最低充值额不少于3元");
                            return;
                        }
                    }

                }
                break;
           

            default:
                break;
        }
    }



    /**
     * 支付宝授权和登陆功能
     */
    public void authV2(String authInfo) {
        // Held in a final local so the anonymous runnable can capture it.
        final String mAuthInfo = authInfo;
        final Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(BalanceNextActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(mAuthInfo, true);
                // The result map is tagged SDK_AUTH_FLAG so that mHandler sends it to the branch
                // that opens BalancePhoneActivity.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
