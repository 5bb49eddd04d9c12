package com.calvafen.cloudcabinet.weiget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.event.PayTypeEvent;
import com.calvafen.cloudcabinet.http.bean.TradeOrderBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.view.home.NoPayCloudCabinetDialog;
import com.calvafen.cloudcabinet.view.my.BalanceViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Bottom dialog that pays the given trade orders. It shows the amount, lets the user pick the pay
 * type (WeChat is announced as unavailable, as in PayTypeNoPayOrderDialog, so Alipay stays
 * picked) and starts the payment through BalanceViewModel.getAliWxPay. On success the callback
 * set with setListenerClose is told and the dialog closes; a failed or cancelled payment leaves it
 * open.
 */
public class PayTypeDialog extends DialogFragment implements IBaseView, View.OnClickListener {

    private View view;
    private View ll_zfb;
    private View ll_wx;
    private CheckBox cb_pay_01;
    private CheckBox cb_pay_02;
    private TextView tv_amount;
    private TextView tv_play_name;
    private TextView rtv_next;
    private View bt_close;
    private BalanceViewModel mViewModel;
    private NoPayCloudCabinetDialog.ICallBack mCallBack;
    private String mAmount;
    private int mType;
    private ArrayList<TradeOrderBean> mList;

    /**
     * type 2 is a payment (the only type the callers use). The orders go into the arguments, so
     * the list must not be empty: the request reads its first entry.
     */
    public static PayTypeDialog getInstance(String amount, int type, ArrayList<TradeOrderBean> list) {
        PayTypeDialog dialog = new PayTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putInt("extra_type", type);
        bundle.putSerializable("extra_data", list);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);
        initView();
        initListener();
        initData();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_pay_type;
    }

    @Override
    public void initView() {
        ll_zfb = view.findViewById(R.id.ll_zfb);
        ll_wx = view.findViewById(R.id.ll_wx);
        cb_pay_01 = (CheckBox) view.findViewById(R.id.cb_pay_01);
        cb_pay_02 = (CheckBox) view.findViewById(R.id.cb_pay_02);
        tv_amount = (TextView) view.findViewById(R.id.tv_amount);
        tv_play_name = (TextView) view.findViewById(R.id.tv_play_name);
        rtv_next = (TextView) view.findViewById(R.id.rtv_next);
        bt_close = view.findViewById(R.id.bt_close);
    }

    @Override
    public void initListener() {
        ll_zfb.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        rtv_next.setOnClickListener(this);
        bt_close.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        mAmount = getArguments().getString("amount");
        mType = getArguments().getInt("extra_type");
        mList = (ArrayList<TradeOrderBean>) getArguments().getSerializable("extra_data");
        tv_amount.setText("￥" + mAmount);
        if (mType == 2) {
            tv_play_name.setText("支付");
            rtv_next.setText("立即支付");
        }
        mViewModel = new ViewModelProvider(getActivity()).get(BalanceViewModel.class);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_wx) {
            BToast.showText("微信支付系统升级中,暂时无法使用.给您带来的不便,敬请谅解!");
        } else if (id == R.id.ll_zfb) {
            cb_pay_01.setChecked(false);
            cb_pay_02.setChecked(true);
        } else if (id == R.id.rtv_next) {
            if (mList == null || mList.size() == 0) {
                BToast.showText("请选择需要支付的账单");
                return;
            }
            // 10004 is WeChat, 10003 Alipay, the same codes the other pay dialogs send.
            mViewModel.getAliWxPay(cb_pay_01.isChecked() ? "10004" : "10003", "", mList, new NoPayCloudCabinetDialog.ICallBack() {
                @Override
                public void onPaySuccess() {
                    if (mCallBack != null) {
                        mCallBack.onPaySuccess();
                    }
                    dismissAllowingStateLoss();
                }
            });
        } else if (id == R.id.bt_close) {
            dismiss();
        }
    }

    /**
     * WeChat reports its result as a PayTypeEvent: 0 is success, which closes this dialog (the
     * screens that opened it listen to the same event).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayTypeEvent event) {
        if (event.getStrMsg() == 0) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setListenerClose(NoPayCloudCabinetDialog.ICallBack listenerClose) {
        mCallBack = listenerClose;
    }
}
