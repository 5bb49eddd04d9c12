/*
 * Withdrawal screen that shows which WeChat and Alipay accounts are bound, lets the user pick one
 * bound channel, enter an amount no larger than the fetched balance, and submit it. All data
 * arrives from BalanceTiXianNewViewModel through LiveData observed in initListener, and clicks
 * call back into the view model, so initView must have assigned mViewModel before initListener
 * runs. The account record from the database triggers the balance query, and a successful
 * withdrawal clears the form and queries again. Alipay binding fetches an auth string, runs
 * AuthTask on a worker thread and hands the result to mHandler, which opens BalancePhoneActivity
 * on success.
 */
package com.calvafen.cloudcabinet.view.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.AuthTask;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.http.responst.AuthorProduceRes;
import com.calvafen.cloudcabinet.pay.AuthResult;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;

public class BalanceTiXianNewActivity extends BaseAppTitleActivity {
    /**
     * Message code that ties the worker thread's auth result to the matching case in mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private TextView tv_wechat_name;
    private TextView tv_ali_name;
    private TextView tvBandWechat;
    private TextView tvBandAli;
    private CheckBox cb_pay_01;
    private CheckBox cb_pay_02;
    private LinearLayout ll_zfb;
    private LinearLayout ll_wx;
    private TextView tv_wechat_change;
    private TextView tv_ali_change;


    private EditText et_amount;
    private TextView tv_tip;
    private TextView tv_all_money;
    private View rtv_confirm;

    /**
     * Latest withdrawable balance as text; it stays null until the first balance query succeeds,
     * and confirm does nothing while it is null.
     */
    private String mAmount;
    /**
     * Set only by the Alipay clicks: "0" for a first binding, "1" for changing the bound account;
     * it is forwarded to BalancePhoneActivity.
     */
    private String changeType;
    private BalanceTiXianNewViewModel mViewModel;
    /**
     * Account id taken from the database record, kept so the balance can be queried again after a
     * withdrawal.
     */
    private String account;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG:
                    // 支付宝返回此次授权结果
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // 判断resultStatus 为"9000"且result_code 为"200"则代表授权成功，
                    // 具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(authResult.getResultStatus(), "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        String authCode = authResult.getAuthCode();
                        String alipayOpenId = authResult.getAlipayOpenId();
                        String result = authResult.getResult();

                        // authorType "1" is the same code that confirm sends for Alipay, where
                        // WeChat uses "2".
                        Bundle bd = new Bundle();
                        bd.putString("authCode", authCode);
                        bd.putString("authorType", "1");
                        bd.putString("changeType", changeType);
                        startActivity(BalancePhoneActivity.class,bd);
                    }
                    // Any other status, such as a cancelled or failed auth, falls through without
                    // feedback.
                    break;
            }
        }
    };

    @Override
    public void initView() {
        tvBandWechat = (TextView) findViewById(R.id.tv_band_wechat);
        tvBandAli = (TextView) findViewById(R.id.tv_band_ali);

        cb_pay_01 = (CheckBox) findViewById(R.id.cb_pay_01);
        cb_pay_02 = (CheckBox) findViewById(R.id.cb_pay_02);

        ll_zfb = (LinearLayout) findViewById(R.id.ll_zfb);
        ll_wx = (LinearLayout) findViewById(R.id.ll_wx);

        tv_wechat_name = (TextView) findViewById(R.id.tv_wechat_name);
        tv_ali_name = (TextView) findViewById(R.id.tv_ali_name);

        tv_wechat_change = (TextView) findViewById(R.id.tv_wechat_change);
        tv_ali_change = (TextView) findViewById(R.id.tv_ali_change);
        et_amount = (EditText) findViewById(R.id.et_amount);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_all_money = (TextView) findViewById(R.id.tv_all_money);
        rtv_confirm = findViewById(R.id.rtv_confirm);

        // Scoped to this activity, so the same instance and its LiveData survive configuration
        // changes.
        mViewModel = new ViewModelProvider(this).get(BalanceTiXianNewViewModel.class);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(tvBandWechat, tvBandAli);
        applyDebouncingClickListener(tv_wechat_change, tv_ali_change);
        applyDebouncingClickListener(ll_zfb, ll_wx, rtv_confirm, tv_all_money);

        // cb_pay_01 and the wechat views pair with getAuthorProduce2, and cb_pay_02 and the ali
        // views pair with getAuthorProduce1; a non-null value means bound, which shows the
        // checkbox and change link and hides the bind link.
        mViewModel.isAuthorData.observe(this, new Observer<AuthorProduceRes>() {
            @Override
            public void onChanged(AuthorProduceRes authorProduceRes) {
                if (authorProduceRes.getAuthorProduce2()!=null){
                    cb_pay_01.setVisibility(View.VISIBLE);
                    tvBandWechat.setVisibility(View.GONE);
                    tv_wechat_change.setVisibility(View.VISIBLE);
                    tv_wechat_name.setText("已绑定账号："+authorProduceRes.getAuthorProduce2());
                }else {
                    cb_pay_01.setVisibility(View.GONE);
                    tv_wechat_change.setVisibility(View.GONE);
                    tvBandWechat.setVisibility(View.VISIBLE);
                }

                if (authorProduceRes.getAuthorProduce1()!=null){
                    cb_pay_02.setVisibility(View.VISIBLE);
                    tv_ali_change.setVisibility(View.VISIBLE);
                    tvBandAli.setVisibility(View.GONE);
                    tv_ali_name.setText("已绑定账号："+authorProduceRes.getAuthorProduce1());
                }else {
                    cb_pay_02.setVisibility(View.GONE);
                    tv_ali_change.setVisibility(View.GONE);
                    tvBandAli.setVisibility(View.VISIBLE);
                }
            }
        });

        mViewModel.amount.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String amount) {
                mAmount = amount;
                tv_tip.setText("可提现金额 ￥" + amount);
            }
        });

        // The posted Boolean is ignored; any emission means a withdrawal was accepted, so the form
        // is reset and the balance refreshed with the stored account.
        mViewModel.updateAmount.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                et_amount.setText("");
                cb_pay_01.setChecked(false);
                cb_pay_02.setChecked(false);
                mViewModel.queryAccountAmount(account);
            }
        });

        // Each auth string received from the server starts a new Alipay authorization.
        mViewModel.aliData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String authInfo) {
                authV2(authInfo);
            }
        });

        mViewModel.accountInfo.observe(this, new Observer<AccountInfoEntity>() {
            @Override
            public void onChanged(AccountInfoEntity res) {
                // The database LiveData can emit before the record exists or without an account;
                // those emissions are skipped so no query is sent with a null account.
                if (res == null) return;
                if (res.getAccount() == null) return;
                account = res.getAccount();

                mViewModel.queryAccountAmount(account);
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText(R.string.withdrawal);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding status is fetched again each time the screen returns to the foreground, for
        // example after a binding flow elsewhere, and selections are cleared because a channel's
        // checkbox may have been hidden.
        mViewModel.getWithAuthorInfo();
        cb_pay_01.setChecked(false);
        cb_pay_02.setChecked(false);
    }

    @Override
    public void onDebouncingClick(View v) {
        int id = v.getId();
        // The bind and change branches for each channel differ only in changeType; ids are
        // distinct, so at most one branch of the two chains runs.
        if (id  == R.id.tv_band_wechat) {
            // 请求微信授权
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mViewModel.msgApi.sendReq(req);
            // The WeChat path records changeType in SPUtils instead of the changeType field.
            SPUtils.putString("changeType", "0");
        } else if (id  == R.id.tv_band_ali) {
            mViewModel.getInfoStr();
            changeType = "0";
        }

        if (id  == R.id.tv_wechat_change) {
            // 请求微信授权
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mViewModel.msgApi.sendReq(req);
            SPUtils.putString("changeType", "1");
        } else if (id  == R.id.tv_ali_change) {
            mViewModel.getInfoStr();
            changeType = "1";
        } else if (id  == R.id.ll_wx) {
            // Makes the two checkboxes act as a radio pair: tapping a row is ignored if its
            // channel is already chosen or not bound.
            if (cb_pay_01.isChecked() || cb_pay_01.getVisibility() != View.VISIBLE) return;
            cb_pay_01.setChecked(true);
            cb_pay_02.setChecked(false);
        } else if (id  == R.id.ll_zfb) {
            if (cb_pay_02.isChecked() || cb_pay_02.getVisibility() != View.VISIBLE) return;
            cb_pay_01.setChecked(false);
            cb_pay_02.setChecked(true);
        } else if (id  == R.id.rtv_confirm) {
            // Checks run in order: amount entered, channel chosen, balance known, amount within
            // balance.
            if (TextUtils.isEmpty(et_amount.getText().toString().trim())){
                BToast.showText("请输入提现金额");
                return;
            }
            if ((!cb_pay_01.isChecked()) && (!cb_pay_02.isChecked())){
                BToast.showText("请选择提现方式");
                return;
            }
            if (mAmount == null) return;
            // Both sides are parsed as doubles, e.g. balance "50.00" with input "60" gives 50.0 <
            // 60.0 and is rejected, while input "50" passes.
            if (Double.parseDouble(mAmount) < Double.parseDouble(et_amount.getText().toString().trim())) {
                BToast.showText("超出最大提现金额");
                return;
            }
            // "1" is Alipay and "2" is WeChat, matching getAuthorProduce1 and getAuthorProduce2.
            String authorProduce = "1";
            if (cb_pay_01.isChecked()) authorProduce = "2";

            mViewModel.aplPerCash(authorProduce, et_amount.getText().toString().trim());
        } else if (id  == R.id.tv_all_money) {
            et_amount.setText(mAmount);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_balance_tixian_new;
    }

    /**
     * AuthTask.authV2 blocks until the user finishes, so it runs on a new thread and its result
     * map is passed back through mHandler with SDK_AUTH_FLAG.
     */
    public void authV2(String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(BalanceTiXianNewActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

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
