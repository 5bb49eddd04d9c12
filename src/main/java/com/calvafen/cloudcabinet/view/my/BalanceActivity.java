/*
 * Shows the account balance and starts a top-up whose minimum depends on unpaid bills. The account
 * LiveData arrives first and triggers a balance query, and the pending-bill total sets the minimum
 * top-up stored in addAmount. The recharge button checks the typed amount against that minimum and
 * opens a payment-type dialog. onResume queries the balance again after a 1.5 s pause on a worker
 * thread, and queries the pending total on every resume. authV2 runs an AuthTask on its own thread
 * and hands the result map to mHandler, which reads the result fields only when both status checks
 * pass.
 */
package com.calvafen.cloudcabinet.view.my;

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
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.weiget.PayTypeNoPayOrderDialog;
import com.calvafen.utils.LogCat;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Map;

public class BalanceActivity extends BaseAppTitleActivity {
    private AppBarLayout app_bar;
    private View rtv_recharge_details;
    private View rtv_recharge_tixian;
    private TextView tv_tip;
    private TextView tv_remarks_tip;
    private RoundTextView rtv_next;
    private TextView tv_cashoutall;
    private TextView tv_amount;
    private EditText et_amount;
    /**
     * Current minimum top-up; starts as "3" to match DEFAULT_MONEY and is replaced each time
     * sumAmount emits.
     */
    private String addAmount = "3";
    /**
     * Value of Message.what that links the authV2 worker thread to the branch in mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private BalanceViewModel mViewModel;

    //默认充值金额
    private final static int DEFAULT_MONEY = 3;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_balance;
    }

    @Override
    public void initView() {
        app_bar = (AppBarLayout) findViewById(R.id.app_bar);
        rtv_recharge_details = findViewById(R.id.rtv_recharge_details);
        rtv_recharge_tixian = findViewById(R.id.rtv_recharge_tixian);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_remarks_tip = (TextView) findViewById(R.id.tv_remarks_tip);
        rtv_next = (RoundTextView) findViewById(R.id.rtv_next);
        tv_cashoutall = (TextView) findViewById(R.id.cashoutall);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        et_amount = findViewById(R.id.et_amount);
        // The provider is keyed to this activity, so the same BalanceViewModel and its LiveData
        // are returned across configuration changes.
        mViewModel = new ViewModelProvider(this).get(BalanceViewModel.class);

    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(rtv_next, rtv_recharge_details, rtv_recharge_tixian, tv_cashoutall);

        //首先观察账户信息
        mViewModel.accountInfoLiveData.observe(this, new Observer<AccountInfoEntity>() {
            @Override
            public void onChanged(AccountInfoEntity accountInfoEntity) {
                // Keeping the entity lets onResume query again later; until the first emission
                // accountInfo stays null and onResume skips its delayed query.
                mViewModel.accountInfo = accountInfoEntity;
                //开始查询余额
                mViewModel.queryAccountAmount(accountInfoEntity.getAccount());
            }
        });

        mViewModel.amount.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tv_amount.setText(s);
            }
        });

        mViewModel.sumAmount.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The minimum is the pending bill total plus DEFAULT_MONEY, so a pending total of
                // 12 gives a floor of 15, which the tip lines then show.
                addAmount = NumberUtils.testAdd(s, String.valueOf(DEFAULT_MONEY), 2);
                tv_tip.setText("* 最低充值额不少于" + addAmount + "元");
                tv_remarks_tip.setText("(* 待支付账单金额" + s + "元,系统使用最低充值金额" + DEFAULT_MONEY + ".00元)");
            }
        });

    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText(R.string.balance);
        app_bar.getBackground().setAlpha(0);

        LogCat.d("csl", new PayTask(this).getVersion());
    }

    @Override
    public void onDebouncingClick(View view) {
        int id = view.getId();
        if (id == R.id.rtv_next) {
            // A second guard on top of the debouncing: when isFastClick returns false the tap is
            // dropped.
            if(!Utils.isFastClick()){
                return;
            }
            // The checks and the dialog run 50 ms later on the main thread through the button's
            // message queue.
            rtv_next.postDelayed(new Runnable() {

                @Override
                public void run() {

                    if (TextUtils.isEmpty(et_amount.getText().toString().trim())) {
                        BToast.showText("请输入充值金额");
                        return;
                    }
                    // When testCompare returns true for the trimmed input against addAmount, the
                    // top-up is refused with the below-minimum message.
                    if (NumberUtils.testCompare(et_amount.getText().toString().trim(), addAmount)){
                        BToast.showText("本次充值不低于" + addAmount + "元");
                        return;
                    }

                    NoPayOrderBean bookBill = new NoPayOrderBean();
                    if(!TextUtils.isEmpty(et_amount.getText().toString())){
                        bookBill.setMoney(et_amount.getText().toString());
                    }
                    // The order carries the untrimmed amount, the current minimum and a zero in
                    // ChkBlanace.
                    bookBill.setCaltBalance(addAmount);
                    bookBill.setChkBlanace(String.valueOf(0));

                    PayTypeNoPayOrderDialog dialog = PayTypeNoPayOrderDialog.getInstance(bookBill, 1);
                    // The dialog can't be cancelled, so it closes only through the two callbacks.
                    // Both use dismissAllowingStateLoss, so dismissal still works after the
                    // activity state has been saved.
                    dialog.setCancelable(false);
                    dialog.setListenerClose(new PayTypeNoPayOrderDialog.ICallBack() {
                        @Override
                        public void onPayDismiss() {
                            if(dialog != null){
                                dialog.dismissAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onPaySuccess() {
                            if (dialog != null){
                                dialog.dismissAllowingStateLoss();
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "pay_type");
                }
            }, 50);
        } else if (id == R.id.rtv_recharge_details) {
            startActivity(TradeBillFlowActivity.class, null);

        } else if (id == R.id.rtv_recharge_tixian) {
            startActivity(BalanceTiXianNewActivity.class, null);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // accountInfo is set only by the account observer, so on the first resume the balance
        // query comes from that observer instead.
        if(mViewModel.accountInfo != null){
            // The 1500 ms sleep runs on a plain thread so the UI is not blocked.
            // queryAccountAmount is then called from this worker thread, not the main thread.
            Thread thread = new Thread(){
                @Override
                public void run() {
                    try {
                        sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mViewModel.queryAccountAmount(mViewModel.accountInfo.getAccount());
                }
            };
            thread.start();
        }
        //查询待支付总金额
        mViewModel.queryWaitPayAmount();
    }

    /**
     * authTask.authV2 blocks until the user finishes, so it runs on a new thread and its result
     * map goes to mHandler on the main thread.
     */
    public void authV2() {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(BalanceActivity.this);
                // 调用授权接口，获取授权结果
                String authInfo = "apiname=com.alipay.account.auth&app_id=YOUR_APP_ID&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=YOUR_PID&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=YOUR_TARGET_ID&sign=YOUR_SIGN";
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // 返回码字段，表示授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        authResult.getAuthCode();
                        authResult.getAlipayOpenId();
                        authResult.getResult();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
