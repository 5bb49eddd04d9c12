/*
 * Shows the account balance and the pending-bill amount, derives a minimum recharge from them, and
 * opens a payment-type dialog for the amount the user enters. initView binds the views and the
 * BalanceViewModel. initListener wires the observers: account info triggers a balance query, and
 * each pending-bill sum recomputes addAmount and both tip texts. onResume repeats the balance
 * query (once account info has arrived) and the pending-amount query, so both refresh when the
 * user comes back. The next button checks the input against addAmount before building a
 * NoPayOrderBean for the dialog, while authV2 runs an Alipay authorization on a worker thread and
 * passes the result map to mHandler on the main thread.
 */
package com.calvafen.cloudcabinet.view.my;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.flyco.roundview.RoundTextView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderBean;
import com.calvafen.cloudcabinet.pay.AuthResult;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.NumberUtils;
import com.calvafen.cloudcabinet.weiget.PayTypeNoPayOrderDialog;
import com.calvafen.utils.LogCat;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Map;

public class BalanceNewActivity extends BaseAppTitleActivity {

    /**
     * Added to the pending-bill sum to form addAmount, which matches the 3.00 minimum named in the
     * remarks tip.
     */
    private static final int DEFAULT_MONEY = 3;
    private TextView tv_amount;
    private EditText et_amount;
    private View rtv_recharge_details;
    private View rtv_recharge_tixian;
    private TextView tv_tip;
    private TextView tv_remarks_tip;
    private RoundTextView rtv_next;
    
    private BalanceViewModel mViewModel;
    private AppBarLayout app_bar;
    /**
     * Set only by the sumAmount observer, so it stays null until the first pending-amount result
     * arrives; the tip and the next-button checks both read it.
     */
    private String addAmount;

    /**
     * Message code that tags the authorization result sent from the worker thread in authV2.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private TextView tv_cashoutall;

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
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_balance_new;
    }

    @Override
    public void initView() {
        app_bar = findViewById(R.id.app_bar);
        rtv_recharge_details = findViewById(R.id.rtv_recharge_details);
        rtv_recharge_tixian = findViewById(R.id.rtv_recharge_tixian);
        tv_tip = findViewById(R.id.tv_tip);
        tv_remarks_tip = findViewById(R.id.tv_remarks_tip);
        rtv_next = findViewById(R.id.rtv_next);
        tv_cashoutall=findViewById(R.id.cashoutall);
        tv_amount = findViewById(R.id.tv_amount);
        et_amount = findViewById(R.id.et_amount);
        // A ViewModelProvider scoped to this activity returns the same BalanceViewModel across
        // configuration changes, so the observers reattach to the existing LiveData.
        mViewModel = new ViewModelProvider(this).get(BalanceViewModel.class);
    }

    @Override
    public void initListener() {
        // Registers these four views so that their clicks arrive in onDebouncingClick below.
        applyDebouncingClickListener(rtv_next,rtv_recharge_details, rtv_recharge_tixian,tv_cashoutall);

        mViewModel.accountInfoLiveData.observe(this, new Observer<AccountInfoEntity>() {
            @Override
            public void onChanged(AccountInfoEntity response) {
                // Caches the account so that onResume can repeat the balance query without waiting
                // for a new emission.
                mViewModel.accountInfo = response;
                mViewModel.queryAccountAmount(response.getAccount());
            }
        });
        mViewModel.amount.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                tv_amount.setText(response);
            }
        });

        mViewModel.sumAmount.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                // addAmount is built from the pending sum and DEFAULT_MONEY with
                // NumberUtils.testAdd, passing 2; both tips and the next-button check then treat
                // it as the minimum recharge.
                addAmount = NumberUtils.testAdd(response, String.valueOf(DEFAULT_MONEY),2);
                tv_tip.setText("* 最低充值额不少于"+addAmount+"元");
                // The remarks show the raw pending sum, while tv_tip shows the combined minimum.
                tv_remarks_tip.setText("(* 待支付账单金额"+response+"元,系统使用最低充值金额3.00元)");
            }
        });
        
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText(R.string.balance);
        // Alpha 0 out of 255 makes the app bar background fully transparent while its child views
        // stay visible.
        app_bar.getBackground().setAlpha(0);
        // Logs the SDK version reported by PayTask under the "csl" tag.
        LogCat.d("csl",new PayTask(this).getVersion());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume accountInfo is still null because accountInfoLiveData has not
        // emitted yet; that first balance query comes from the observer instead.
        if (mViewModel.accountInfo != null) {
            mViewModel.queryAccountAmount(mViewModel.accountInfo.getAccount());
        }
        // Refreshes the pending amount, which feeds sumAmount and so recomputes addAmount.
        mViewModel.queryWaitPayAmount();
    }

    @Override
    public void onDebouncingClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_next:
                // The checks and the dialog run 50 ms after the click, posted through the button's
                // view onto the main thread.
                rtv_next.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(et_amount.getText().toString().trim())) {
                            BToast.showText("请输入充值金额");
                            return;
                        }
                        // A true result from testCompare on the trimmed input and addAmount counts
                        // as below the minimum, and the method stops with a toast that names
                        // addAmount.
                        if (NumberUtils.testCompare(et_amount.getText().toString().trim(), addAmount)) {
                            BToast.showText("本次充值不低于"+addAmount+"元");
                            return;
                        }
                        //待支付账单
                        NoPayOrderBean noPayOrderBean = new NoPayOrderBean();
                        // Money takes the untrimmed text, whereas the checks above used the
                        // trimmed text.
                        if (!TextUtils.isEmpty(et_amount.getText().toString())) {
                            noPayOrderBean.setMoney(et_amount.getText().toString());
                        }
                        // CaltBalance carries addAmount as the minimum and ChkBlanace is fixed to
                        // "0"; BalanceNextActivity compares an entered amount against
                        // getCaltBalance when it receives such a bean.
                        noPayOrderBean.setCaltBalance(addAmount);
                        noPayOrderBean.setChkBlanace(String.valueOf(0));
                        final PayTypeNoPayOrderDialog dialog = PayTypeNoPayOrderDialog.getInstance(noPayOrderBean, 1);
                        // DialogFragment.setCancelable(false) stops back presses and outside taps
                        // from closing the dialog, so it closes through its callback.
                        dialog.setCancelable(false);
                        dialog.setListenerClose(new PayTypeNoPayOrderDialog.ICallBack() {
                            @Override
                            public void onPaySuccess() {
                                // Only a successful payment dismisses the dialog here;
                                // onPayDismiss leaves it as it is.
                                dialog.dismiss();
                            }

                            @Override
                            public void onPayDismiss() {

                            }
                        });
                        dialog.show(getSupportFragmentManager(), "pay_type");
                    }
                },50);
                break;

            case R.id.rtv_recharge_details:
                startActivity(TradeBillFlowActivity.class, null);
                break;

            case  R.id.rtv_recharge_tixian:
                startActivity(BalanceTiXianNewActivity.class,null);

            default:
                break;

        }
    }

    /**
     * 支付宝授权和登陆功能
     */
    public void authV2() {
        // The runnable blocks inside AuthTask.authV2 until the user finishes authorizing, then
        // sends the result map to mHandler tagged with SDK_AUTH_FLAG.
        final Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(BalanceNewActivity.this);
                // 调用授权接口，获取授权结果
                String authInfo = "apiname=com.alipay.account.auth&app_id=YOUR_ALIPAY_APP_ID&app_name=mc&" +
                        "auth_type=AUTHACCOUNT&biz_type=openservice&" +
                        "method=alipay.open.auth.sdk.code.get&pid=YOUR_ALIPAY_PID&" +
                        "product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=qb9KYfsa0rWvrden9Cs902YoEac4GnO1&" +
                        "sign=YOUR_AUTH_INFO_SIGN";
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
