/*
 * Shows the amount owed on unpaid orders, from a QueryNoPayOrderRes passed in the fragment
 * arguments. Its buttons close the dialog, open a per-bill breakdown in
 * NoPayMoreInfoCloudCabinetDialog, or start payment. Paying turns each bill into a TradeOrderBean
 * and opens PayTypeDialog as a child fragment. The outcome comes back as a PayTypeEvent on
 * EventBus, which the dialog listens for from onCreateView until onDestroy. Code 0 notifies the
 * ICallBack given to setListenerClose and dismisses, while -1 and -2 only dismiss.
 */
package com.calvafen.cloudcabinet.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.event.PayTypeEvent;
import com.calvafen.cloudcabinet.http.bean.TradeOrderBean;
import com.calvafen.cloudcabinet.http.responst.QueryNoPayOrderRes;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.PayTypeDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoPayCloudCabinetDialog extends DialogFragment implements IBaseView, View.OnClickListener {

    private View view;
    private View iv_close;
    private TextView bt_order_more_info;
    private View rtv_confirm;
    private TextView tv_deduction;
    private TextView tv_money;
    private TextView tv_order_money;
    private LinearLayout bt_more_info;
    /**
     * The host implements this to learn that payment succeeded. NoPayOrderCloudCabinetDialog
     * accepts the same type.
     */
    public interface ICallBack {
        void onPaySuccess();
    }

    private ICallBack mCallBack;

    private QueryNoPayOrderRes mData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it takes effect before the dialog window is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Subscribe
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);

        // initView must run first, because initListener and initData use the views it stores in
        // fields.
        initView();
        initListener();
        initData();
        // This registration pairs with the unregister in onDestroy. Without it, onMessageEvent
        // never receives payment results.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * The data travels in the arguments Bundle under "extra_data", and initData reads it back with
     * the same key.
     */
    public static NoPayCloudCabinetDialog getInstance(QueryNoPayOrderRes data) {
        NoPayCloudCabinetDialog fragment = new NoPayCloudCabinetDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        iv_close = view.findViewById(R.id.iv_close);
        rtv_confirm = view.findViewById(R.id.rtv_confirm);
        bt_order_more_info = view.findViewById(R.id.bt_order_more_info);
        tv_deduction = view.findViewById(R.id.tv_deduction);
        tv_money = view.findViewById(R.id.tv_money);
        tv_order_money = view.findViewById(R.id.tv_order_money);
        bt_more_info = view.findViewById(R.id.bt_more_info);
    }

    @Override
    public void initListener() {
        rtv_confirm.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        bt_order_more_info.setOnClickListener(this);
        bt_more_info.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mData = (QueryNoPayOrderRes) getArguments().getSerializable("extra_data");
        // The headline amount and the order amount both show getTotoalAmount. The deduction text
        // is fixed at zero.
        tv_money.setText("￥" + mData.getTotoalAmount());
        tv_deduction.setText("￥0.0 >");
        tv_order_money.setText("￥" + mData.getTotoalAmount());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_order_more_info:
                showInfo();
                break;
            case R.id.rtv_confirm:
                pay();
                break;
            case R.id.bt_more_info:
                BToast.showText("暂无可用优惠券。");
                break;
        }
    }

    private void showInfo() {
        NoPayMoreInfoCloudCabinetDialog dialog = NoPayMoreInfoCloudCabinetDialog.getInstance(mData);
        // The child fragment manager ties the breakdown dialog to this dialog's lifecycle.
        dialog.show(getChildFragmentManager(), "reset_dialog");
    }


    private void pay() {
        ArrayList<TradeOrderBean> list = new ArrayList<>();
        TradeOrderBean tradeOrderBean;
        // Each bill yields one TradeOrderBean in the same order, with franchAcct copied into
        // recAcctCode. For example, three bills give a three-entry list.
        for (int i = 0; i < mData.getBillSetList().size(); i++) {
            tradeOrderBean = new TradeOrderBean();
            tradeOrderBean.setRecAcctCode(mData.getBillSetList().get(i).getFranchAcct());
            tradeOrderBean.setSettlementNo(mData.getBillSetList().get(i).getSettlementNo());
            tradeOrderBean.setBillType(mData.getBillSetList().get(i).getBillType());
            tradeOrderBean.setOrderId(mData.getBillSetList().get(i).getOrderId());
            tradeOrderBean.setAmount(mData.getBillSetList().get(i).getAmount());
            tradeOrderBean.setBusType(mData.getBillSetList().get(i).getBusType());
            list.add(tradeOrderBean);
        }
        if (mData.getExtendParams() != null) {
            // Extend params go only on the first entry, and list.get(0) needs at least one bill in
            // getBillSetList.
            list.get(0).setExtendParams(mData.getExtendParams());
        }
        PayTypeDialog dialog = PayTypeDialog.getInstance(mData.getTotoalAmount(), 2, list);
        // The same callback is handed to PayTypeDialog, so the host may also hear about success
        // from there.
        dialog.setListenerClose(mCallBack);
        dialog.show(getChildFragmentManager(), "pay_type");
    }

    /**
     * MAIN thread mode lets dismiss touch the UI. Codes other than 0, -1 and -2 are ignored, and
     * the dialog stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayTypeEvent event) {
        switch (event.getStrMsg()) {
            case 0://支付成功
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
     * The callback may stay null. onMessageEvent checks for null before calling it.
     */
    public void setListenerClose(ICallBack mCallBack) {
        this.mCallBack = mCallBack;

    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_no_pay;
    }
}
