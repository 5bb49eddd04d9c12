/*
 * Shows the details of one bill. Callers build the launch extras with createBundle, initView binds
 * twelve text views, and initData reads the bean back from the intent and fills those views, so
 * initView has to run first. The status label comes from the bill type and transaction status
 * codes. The amount sign comes from comout, and the channel label comes from the pay pool code.
 * The refund rows are shown only when a refund amount is present.
 */
package com.calvafen.cloudcabinet.view.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.bean.BillBean;

/**
 * 账单详情
 */
public class BillDetailedActivity extends BaseAppTitleActivity {

    private TextView tv_bus_id, tv_create_time, tv_order_id, tv_amount, tv_bus_type, tv_bill_status, tv_pay_time, tv_pay_type, tv_drawee, tv_payee, tv_ref_amount, tv_ref_time;
    /**
     * Holds the bill read from the intent in initData; every text set on this screen is derived
     * from it.
     */
    private BillBean mData;

    /**
     * @param data 账单信息
     */
    public static Bundle createBundle(BillBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", data);
        return bundle;
    }

    @Override
    public void initView() {
        tv_bus_id = findViewById(R.id.tv_bus_id);
        tv_create_time = findViewById(R.id.tv_create_time);
        tv_order_id = findViewById(R.id.tv_order_id);
        tv_bus_type = findViewById(R.id.tv_bus_type);
        tv_bill_status = findViewById(R.id.tv_bill_status);
        tv_amount = findViewById(R.id.tv_amount);
        tv_pay_time = findViewById(R.id.tv_pay_time);
        tv_pay_type = findViewById(R.id.tv_pay_type);
        tv_drawee = findViewById(R.id.tv_drawee);
        tv_payee = findViewById(R.id.tv_payee);
        tv_ref_amount = findViewById(R.id.tv_ref_amount);
        tv_ref_time = findViewById(R.id.tv_ref_time);


    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("账单详情");
        // The launching intent must carry the bean under this key, because the following lines use
        // it without a null check.
        mData = (BillBean) getIntent().getSerializableExtra("extra_data");
        tv_bus_id.setText(mData.getTradeNumber());
        tv_create_time.setText(mData.getSettleBillTime());
        tv_order_id.setText(mData.getOrderBusId());
        // Joins the operation type name and subject name with "-"; a null part is concatenated as
        // the text "null".
        tv_bus_type.setText(mData.getBusOpTypeName() + "-" + mData.getSubjectName());


        // The status text is set only for bill types "3", "4" and "5" and their listed status
        // codes. Any other combination, for example type "4" with status "2", keeps whatever text
        // the layout gives the view.
        if (TextUtils.equals(mData.getBillType(),"3")) {
            if (TextUtils.equals(mData.getTransStatus(), "1")) {
                tv_bill_status.setText("待交易");
            } else if (TextUtils.equals(mData.getTransStatus(), "0")) {
                tv_bill_status.setText("交易成功");
            } else if (TextUtils.equals(mData.getTransStatus(), "2")) {
                tv_bill_status.setText("交易超时");
            } else if (TextUtils.equals(mData.getTransStatus(), "-3")) {
                tv_bill_status.setText("交易失败");
            } else if (TextUtils.equals(mData.getTransStatus(), "4")) {
                tv_bill_status.setText("交易关闭");
            }
        }


        if (TextUtils.equals(mData.getBillType(),"4")) {
            if (TextUtils.equals(mData.getTransStatus(), "1")) {
                tv_bill_status.setText("退款中");
            } else if (TextUtils.equals(mData.getTransStatus(), "0")) {
                tv_bill_status.setText("退款成功");
            }
        }
        if (TextUtils.equals(mData.getBillType(),"5")) {
            if (TextUtils.equals(mData.getTransStatus(), "1")) {
                tv_bill_status.setText("返款中");
            } else if (TextUtils.equals(mData.getTransStatus(), "0")) {
                tv_bill_status.setText("返款成功");
            }
        }

        // The sign is "+" only when comout is exactly "0" and "-" otherwise, so comout "0" with
        // amount "12.50" shows "+12.50". Calling equals on the value itself means comout must not
        // be null here.
        String plus = "-";
        if (mData.getComout().equals("0")){
            plus = "+";
        }
        tv_amount.setText(plus +mData.getOrderAmount());
        tv_pay_time.setText(mData.getPayTime());

        // These checks are independent, but at most one can match because the pool code equals
        // only one literal; an unmatched code leaves the layout's text in place.
        if (TextUtils.equals("10000", mData.getPayPool())) {
            tv_pay_type.setText("余额");
        }
        if (TextUtils.equals("10003", mData.getPayPool())) {
            tv_pay_type.setText("支付宝");
        }
        if (TextUtils.equals("10004", mData.getPayPool())) {
            tv_pay_type.setText("微信");
        }
        tv_drawee.setText(mData.getRecAcctCodeName());
        tv_payee.setText(mData.getPayAcctCodeName());
        // Both refund rows start hidden with INVISIBLE, which keeps their space in the layout
        // rather than collapsing it.
        tv_ref_amount.setVisibility(View.INVISIBLE);
        tv_ref_time.setVisibility(View.INVISIBLE);
        // The refund rows are revealed only for a non-null, non-empty refund amount, which is
        // shown with a "+" prefix next to the refund time.
        if (mData.getRefAmount()!=null&&!mData.getRefAmount().equals("")){
            tv_ref_amount.setVisibility(View.VISIBLE);
            tv_ref_time.setVisibility(View.VISIBLE);
            tv_ref_amount.setText("+"+mData.getRefAmount());
            tv_ref_time.setText(mData.getRefTime());
        }


    }

    @Override
    public void initListener() {
    }

    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bill_detailed;
    }
}
