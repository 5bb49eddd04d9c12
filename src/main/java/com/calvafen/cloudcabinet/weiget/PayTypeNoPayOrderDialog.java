/*
 * Shows a bottom-anchored dialog for paying an unpaid order or topping up a balance, using the
 * NoPayOrderBean and type passed through getInstance. onCreateView wires views, listeners and
 * data, then registers on the EventBus. Picking a coupon opens BalanceSelectCouponActivity, and
 * its result makes the activity-scoped BalanceViewModel recalculate the amount. The observer on
 * return_amount then writes the new total and the coupon label back into the views. The pay button
 * hands the pay method, coupon record id and entered amount to the ViewModel, and a PayTypeEvent
 * on the main thread reports the outcome to the ICallBack set through setListenerClose.
 */
package com.calvafen.cloudcabinet.weiget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.event.PayTypeEvent;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderBean;
import com.calvafen.cloudcabinet.http.request.UsableCouponReq;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.my.BalanceSelectCouponActivity;
import com.calvafen.cloudcabinet.view.my.BalanceViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayTypeNoPayOrderDialog extends DialogFragment implements IBaseView, View.OnClickListener {

    private View ll_zfb;
    private View ll_wx;
    private TextView tv_amount;
    private CheckBox cb_pay_01;
    private CheckBox cb_pay_02;
    private TextView rtv_next;
    private TextView tv_play_name;
    private ImageView bt_close;
    private View view;
    private ICallBack mCallBack;
    private BalanceViewModel mViewModel;
    private TextView tv_go_coupon;
    private TextView et_amount;
    private TextView tv_min_amount;
    private TextView tv_all_amount;
    private String recordId;
    private NoPayOrderBean noPayOrderBean;
    private int mType;
    /**
     * Request code for the coupon picker; onActivityResult does not check it, so any returned
     * intent with a "data" extra is taken as a coupon choice.
     */
    private int REQ_DATE_CODE = 1;
    /**
     * Set together with recordId and mCouponDis from the chosen coupon; the value 4 makes the
     * observer show the discount before the amount.
     */
    private int mCouponType;
    private String mCouponDis;

    /**
     * The bean travels under the key "amount" and the type under "extra_type"; initData reads both
     * back, so the keys must match there.
     */
    public static PayTypeNoPayOrderDialog getInstance(NoPayOrderBean noPayOrderBean, int extra_type) {
        PayTypeNoPayOrderDialog playTypeNoPayOrderDialog = new PayTypeNoPayOrderDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("amount", noPayOrderBean);
        bundle.putInt("extra_type", extra_type);
        playTypeNoPayOrderDialog.setArguments(bundle);
        return playTypeNoPayOrderDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Widening to MATCH_PARENT and pinning to BOTTOM must happen after super.onStart, once the
        // dialog window exists.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onCreateView, and with it initData, has already set noPayOrderBean by this point. A
        // restore therefore resets the total and clears any chosen coupon, leaving recordId empty
        // again.
        if (!TextUtils.isEmpty(noPayOrderBean.getMoney())) {
            tv_all_amount.setText(noPayOrderBean.getMoney());
        }

        tv_go_coupon.setText("优惠券");
        recordId = "";
    }

    /**
     * @return 布局的id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.layout_no_pay_order_type;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView, initListener and initData must run in this order, because initData writes to
        // views and listeners point at them.
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        // Paired with the unregister in onDestroy, so events can still arrive after the view is
        // gone until the fragment itself is destroyed.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView() {
        ll_zfb = view.findViewById(R.id.ll_zfb);
        ll_wx = view.findViewById(R.id.ll_wx);
        tv_amount = (TextView) view.findViewById(R.id.tv_amount);
        cb_pay_01 = (CheckBox) view.findViewById(R.id.cb_pay_01);
        cb_pay_02 = (CheckBox) view.findViewById(R.id.cb_pay_02);
        rtv_next = (TextView) view.findViewById(R.id.rtv_next);
        tv_play_name = (TextView) view.findViewById(R.id.tv_play_name);
        bt_close = (ImageView) view.findViewById(R.id.bt_close);

        tv_go_coupon = (TextView) view.findViewById(R.id.tv_go_coupon);
        et_amount = (TextView) view.findViewById(R.id.et_amount);
        tv_min_amount = (TextView) view.findViewById(R.id.tv_min_amount);
        tv_all_amount = (TextView) view.findViewById(R.id.tv_all_amount);
    }

    @Override
    public void initListener() {
        ll_zfb.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        rtv_next.setOnClickListener(this);
        bt_close.setOnClickListener(this);
        tv_go_coupon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        noPayOrderBean = (NoPayOrderBean) getArguments().getSerializable("amount");
        mType = getArguments().getInt("extra_type");
        if (!TextUtils.isEmpty(noPayOrderBean.getMoney())) {
            et_amount.setText(noPayOrderBean.getMoney());
            tv_all_amount.setText(noPayOrderBean.getMoney());
        }
        // Type 2 only relabels the dialog for a payment, while type 1 labels it for a top-up and
        // shows the minimum from getCaltBalance. Any other value keeps the layout's own texts.
        if (mType == 2) {
            tv_play_name.setText("支付金额:");
            rtv_next.setText("支付");
        }else if (mType==1){
            rtv_next.setText("立即充值");
            tv_min_amount.setText("本次充值不低于" + noPayOrderBean.getCaltBalance() + "元");
        }
        // The ViewModel is scoped to the host activity; the observer lives only as long as the
        // dialog and ignores a result left by an earlier dialog.
        mViewModel = new ViewModelProvider(getActivity()).get(BalanceViewModel.class);
        final UsableCouponReq previousAmount = mViewModel.return_amount.getValue();
        mViewModel.return_amount.observe(this, new Observer<UsableCouponReq>() {
            @Override
            public void onChanged(UsableCouponReq data) {
                // This is a reference comparison, so the observer skips only the object held when
                // it was attached. Every newly posted result updates the views.
                if (data == previousAmount) {
                    return;
                }
                tv_all_amount.setText(data.getTransactionAmount());
                tv_go_coupon.setText("-" + data.getCouponAmout());
                // For coupon type 4 with discount "8" and amount "5", the label reads "(8折)-5"
                // instead of "-5".
                if (mCouponType == 4) {
                    tv_go_coupon.setText("(" + mCouponDis + "折)" + "-" + data.getCouponAmout());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wx:
                BToast.showText("微信支付系统升级中,暂时无法使用.给您带来的不便,敬请谅解!");
                break;
            case R.id.ll_zfb:
                // A tap here when cb_pay_02 is already checked does nothing. Otherwise it checks
                // cb_pay_02 and clears cb_pay_01, which makes the pay call below send "10003".
                if (cb_pay_02.isChecked()) {
                    return;
                }
                cb_pay_01.setChecked(false);
                cb_pay_02.setChecked(true);
                break;

            case R.id.rtv_next:
                // The checks and the pay call run only when Utils.isFastClick() returns true and
                // the type is 1. Every other case falls through to break without paying.
                if (Utils.isFastClick()) {
                    BToast.showText("处理中,请勿重复点击");
                    if (mType == 1) {
                        if (TextUtils.isEmpty(et_amount.getText().toString())) {
                            BToast.showText("请填写充值金额。");
                            return;
                        }
                        // A total of exactly "0" after trimming, as written by the coupon observer
                        // or initData, is refused before the input is parsed.
                        if ("0".equals(tv_all_amount.getText().toString().trim())) {
                            BToast.showText("不满足优惠");
                            return;
                        }
                        // An input that is not a number is refused as missing; the minimum must parse
                        // as a number or this throws. E.g. minimum "50" and input "30" is refused
                        // with the minimum text.
                        double inputAmount;
                        try {
                            inputAmount = Double.parseDouble(et_amount.getText().toString());
                        } catch (NumberFormatException e) {
                            BToast.showText("请填写充值金额。");
                            return;
                        }
                        if (inputAmount < Double.parseDouble(noPayOrderBean.getCaltBalance())) {
                            BToast.showText(tv_min_amount.getText().toString());
                            return;
                        }
                        // The untrimmed input text is sent as the amount, with recordId left empty
                        // when no coupon was chosen.
                        mViewModel.getAliWxPoolPay(cb_pay_01.isChecked() ? "10004" : "10003", recordId, noPayOrderBean, et_amount.getText().toString(), mCallBack);
                        return;
                    }
                }

                break;
            case R.id.bt_close:
                // The callback still gets onPayDismiss after the dialog is dismissed, so the host
                // can react to the close.
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onPayDismiss();
                }
                break;
            case R.id.tv_go_coupon:
                Intent intent = new Intent();
                // The picker gets the raw entered amount under "full_amount", so it can judge
                // which coupons apply to it.
                intent.putExtra("full_amount", et_amount.getText().toString());
                intent.setClass(getActivity(), BalanceSelectCouponActivity.class);
                startActivityForResult(intent, REQ_DATE_CODE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayTypeEvent event) {
        // Code 0 reports success, and -1 and -2 both report a dismiss. Other codes are ignored,
        // and the dialog never closes itself here.
        switch (event.getStrMsg()) {
            case 0://支付成功
                if (mCallBack != null) {
                    mCallBack.onPaySuccess();
                }
                break;
            case -2:
                if (mCallBack != null) {
                    mCallBack.onPayDismiss();
                }
                break;
            case -1:
                if (mCallBack != null) {
                    mCallBack.onPayDismiss();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setListenerClose(ICallBack listenerClose) {
        mCallBack = listenerClose;
    }

    public interface ICallBack {
        void onPayDismiss();

        void onPaySuccess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            UsableCouponReq usableCouponReq = (UsableCouponReq) data.getSerializableExtra("data");
            if (usableCouponReq != null) {
                recordId = usableCouponReq.getId();
                mCouponType = usableCouponReq.getCouponType();
                mCouponDis = usableCouponReq.getCouponDiscount();
                // The trimmed input is used for the recalculation, and its result comes back
                // through the return_amount observer set in initData.
                mViewModel.CouponAmountCalculation(usableCouponReq.getId(), et_amount.getText().toString().trim());
                tv_go_coupon.setTextColor(getResources().getColor(R.color.col_eb2323));
            }
        }
    }
}
