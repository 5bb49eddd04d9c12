/*
 * Asks the user to settle outstanding orders, using a NoPayOrderCloudBean for the message and
 * payment figures and a QueryNoPayOrderRes for the bills. Confirm builds a NoPayOrderBean and
 * opens a non-cancelable PayTypeNoPayOrderDialog as a child fragment. That dialog's onPayDismiss
 * closes this one, while its onPaySuccess closes only itself. The final outcome arrives as a
 * PayTypeEvent on EventBus, registered in onCreateView and unregistered in onDestroy. Code 0
 * notifies the callback and dismisses, and -1 or -2 only dismisses.
 */
package com.calvafen.cloudcabinet.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.event.PayTypeEvent;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderBean;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderCloudBean;
import com.calvafen.cloudcabinet.http.responst.QueryNoPayOrderRes;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.PayTypeNoPayOrderDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoPayOrderCloudCabinetDialog extends DialogFragment implements IBaseView, View.OnClickListener {

    private View view;
    private View iv_close;
    private TextView bt_order_more_info;
    private View rtv_confirm;
    private TextView bt_cancel;
    private TextView tv_message;
    private NoPayOrderCloudBean mBean;
    /**
     * It reuses NoPayCloudCabinetDialog's callback type, so one host listener can serve both
     * dialogs.
     */
    private NoPayCloudCabinetDialog.ICallBack mCallBack;

    private QueryNoPayOrderRes mData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Subscribe
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);

        initView();
        initListener();
        initData();
        // Registration here pairs with the unregister in onDestroy, and it is how payment results
        // reach onMessageEvent.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * The bean is stored under "amount" and the bill data under "extra_data", the keys initData
     * reads back.
     */
    public static NoPayOrderCloudCabinetDialog getInstance(NoPayOrderCloudBean bean, QueryNoPayOrderRes data) {
        NoPayOrderCloudCabinetDialog fragment = new NoPayOrderCloudCabinetDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("amount", bean);
        bundle.putSerializable("extra_data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        iv_close = view.findViewById(R.id.iv_close);
        rtv_confirm = view.findViewById(R.id.rtv_confirm);
        bt_order_more_info = view.findViewById(R.id.bt_order_more_info);
        tv_message = view.findViewById(R.id.tv_message);
        bt_cancel = view.findViewById(R.id.bt_cancel);
        tv_message = view.findViewById(R.id.tv_message);
    }

    @Override
    public void initListener() {
        rtv_confirm.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        bt_order_more_info.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mData = (QueryNoPayOrderRes) getArguments().getSerializable("extra_data");
        mBean = (NoPayOrderCloudBean) getArguments().getSerializable("amount");
        // The prompt text comes from the bean, not from the bill data.
        tv_message.setText(mBean.getMsg());
        // With no bill list, the breakdown button is hidden, so showInfo cannot open an empty
        // breakdown. A non-null empty list still leaves the button visible.
        if (mData.getBillSetList() == null) {
            bt_order_more_info.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rtv_confirm:
                pay();
                break;
            case R.id.bt_order_more_info:
                showInfo();
                break;
            case R.id.bt_more_info:
                BToast.showText("暂无可用优惠券。");
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
        }
    }

    private void showInfo() {
        NoPayMoreInfoCloudCabinetDialog dialog = NoPayMoreInfoCloudCabinetDialog.getInstance(mData);
        dialog.show(getChildFragmentManager(), "reset_dialog");
    }

    private void pay() {
        NoPayOrderBean noPayOrderBean = new NoPayOrderBean();
        // Four figures are copied across unchanged, using the field names exactly as spelled on
        // both beans.
        noPayOrderBean.setPaybalance(mBean.getPaybalance());
        noPayOrderBean.setPayamount(mBean.getPayamount());
        noPayOrderBean.setChkBlanace(mBean.getChkBlanace());
        noPayOrderBean.setCaltBalance(mBean.getCaltBalance());
        // Extend params are copied only when the bill data has them.
        if (mData.getExtendParams() != null) {
            noPayOrderBean.setExtendParams(mData.getExtendParams());
        }
        final PayTypeNoPayOrderDialog dialog = PayTypeNoPayOrderDialog.getInstance(noPayOrderBean, 1);
        // With cancelable off, back presses and outside taps do not close the payment dialog, so
        // it ends only through its own callbacks.
        dialog.setCancelable(false);
        // onPayDismiss closes this outer dialog, which takes its child payment dialog with it.
        // onPaySuccess closes only the payment dialog, and this dialog then relies on the
        // PayTypeEvent handler to close.
        dialog.setListenerClose(new PayTypeNoPayOrderDialog.ICallBack() {
            @Override
            public void onPayDismiss() {
                dismiss();
            }

            @Override
            public void onPaySuccess() {
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), "pay_type");
    }

    /**
     * Delivery on the main thread lets dismiss run safely on the UI. Codes other than 0, -1 and -2
     * leave the dialog open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayTypeEvent event) {

        switch (event.getStrMsg()) {
            case 0:
                if (mCallBack != null) {
                    mCallBack.onPaySuccess();
                }
                dismiss();
                break;
            case -1:
            case -2:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The callback may be left null, and onMessageEvent checks for null before calling it.
     */
    public void setListenerClose(NoPayCloudCabinetDialog.ICallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_no_order_pay;
    }
}
