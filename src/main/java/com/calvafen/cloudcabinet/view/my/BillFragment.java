/*
 * Lists bills of one type chosen through getInstance; the type is handed to BillViewModel, which
 * both the paging requests and the row binding read. In payment mode, rows show checkboxes.
 * Tapping a row or the select-all box rebuilds the view model's arrayList of TradeOrderBean and
 * posts the summed amount to allAmount, whose observer prints the total. The pay button opens
 * PayTypeDialog only when the selected rows share one receiving account name. In other modes,
 * tapping a row opens BillDetailedActivity.
 */
package com.calvafen.cloudcabinet.view.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.bean.BillBean;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.http.bean.TradeOrderBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.PayTypeDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillFragment extends SmartRefreshFragment<BillBean, BillViewModel> {
    private int mType;
    private View ll_bottom_pay;
    private CheckBox cb_all;
    private TextView tv_all_amount;
    private View rtv_payment;
    /**
     * Always prints two decimals, so a sum of 3.5 becomes "3.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Stores the type under "extra_type"; initView reads it back with 0 as the default when it is
     * absent.
     */
    public static BillFragment getInstance(int type) {
        BillFragment fragment = new BillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        ll_bottom_pay = findViewById(R.id.ll_bottom_pay);
        cb_all = findViewById(R.id.cb_all);
        tv_all_amount = findViewById(R.id.tv_all_amount);
        rtv_payment = findViewById(R.id.rtv_payment);
        // Keeps the type on the view model so the adapter, the click handlers and the request
        // builder all read one value.
        mViewModel.setType(getArguments().getInt("extra_type", 0));
        if (mViewModel.getType() == AppConstants.BILL_PAYMENT) {
            // In payment mode the list is never paged past the first load.
            smart_refresh_layout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void initAdapter() {
        // Each posted sum is formatted with df and given a "元" suffix, so 12.5 becomes "12.50元".
        mViewModel.allAmount.observe(this, new Observer<Double>() {
            @Override
            public void onChanged(Double aDouble) {
                tv_all_amount.setText(df.format(aDouble) + "元");
            }
        });
        mAdapter = new BaseQuickAdapter<BillBean, BaseViewHolder>(R.layout.item_bill_item) {
            @Override
            protected void convert(BaseViewHolder helper, BillBean item) {

                // The checkbox is shown only in payment mode. Its checked state is set from the
                // bean on every bind, because a reused holder would otherwise keep the previous
                // row's state.
                if (mViewModel.getType() == AppConstants.BILL_PAYMENT) {
                    helper.setGone(R.id.cb_selected, true);
                    ((CheckBox) helper.getView(R.id.cb_selected)).setChecked(item.isSelected());
                } else {
                    helper.setGone(R.id.cb_selected, false);

                }
                helper.setText(R.id.tv_order_id, item.getOrderBusId());

                String plus = "-";
                // Uses TextUtils.equals, so a null comout yields "-" instead of throwing.
                if (TextUtils.equals("0", item.getComout())){
                    plus = "+";
                }
                helper.setText(R.id.tv_amount, plus +item.getOrderAmount() + "元");

                // Only bill types "3", "4", "5", "2" and "19" get a description, each the type and
                // subject names plus a suffix; getBillType must be non-null because equals is
                // called on it.
                if (item.getBillType().equals("3")){
                    helper.setText(R.id.tv_desc, item.getBusOpTypeName()+"-"+item.getSubjectName() + "（在线交易）");
                }else if (item.getBillType().equals("4")){
                    helper.setText(R.id.tv_desc, item.getBusOpTypeName()+"-"+item.getSubjectName() + "（退款）");
                }else if (item.getBillType().equals("5")){
                    helper.setText(R.id.tv_desc, item.getBusOpTypeName()+"-"+item.getSubjectName() + "（返款）");
                }else if (item.getBillType().equals("2")){
                    helper.setText(R.id.tv_desc, item.getBusOpTypeName()+"-"+item.getSubjectName() + "（提现）");
                }else if (item.getBillType().equals("19")){
                    helper.setText(R.id.tv_desc, item.getBusOpTypeName()+"-"+item.getSubjectName() + "（运费分成）");
                }



                helper.setText(R.id.tv_time, item.getSettleBillTime());

                // A label and colour are set only for type "3" with status "1" or "0" and for
                // types "4" and "5"; the checks run in order, so the status matters only for type
                // "3".
                if (item.getTransStatus().equals("1")&&item.getBillType().equals("3")){
                    helper.setText(R.id.tv_bill_type,"待支付");
                    helper.setTextColor(R.id.tv_bill_type,getResources().getColor(R.color.col_F9B02E) );
                }else if (item.getTransStatus().equals("0")&&item.getBillType().equals("3")){
                    helper.setText(R.id.tv_bill_type,"已支付");
                    helper.setTextColor(R.id.tv_bill_type,getResources().getColor(R.color.text_0B9123) );
                }else if (item.getBillType().equals("4")){
                    helper.setText(R.id.tv_bill_type,"已退款");
                    helper.setTextColor(R.id.tv_bill_type,getResources().getColor(R.color.col_eb2323) );
                }else if (item.getBillType().equals("5")){
                    helper.setText(R.id.tv_bill_type,"已返款");
                    helper.setTextColor(R.id.tv_bill_type,getResources().getColor(R.color.col_eb2323) );
                }

                helper.setText(R.id.tv_name, item.getOrderBusNo());
                // The copy handler reads this view's text at click time, which is the order id set
                // above, trimmed before it goes to the clipboard.
                TextView tv_order = helper.getView(R.id.tv_order_id);
                helper.setOnClickListener(R.id.bt_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(tv_order.getText().toString().trim());
                        BToast.showText("复制文本成功");
                    }
                });
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mViewModel.getType() == AppConstants.BILL_PAYMENT) {
                    // The tapped row's flag is flipped first. The whole selection is then rebuilt
                    // from every row, so arrayList and the sum always match the flags. Selected
                    // rows of "10.00" and "2.50" give 12.5.
                    mAdapter.getData().get(position).setSelected(!mAdapter.getData().get(position).isSelected());

                    double sum = 0;
                    mViewModel.arrayList.clear();
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        BillBean data = mAdapter.getData().get(i);
                        if (data.isSelected()) {
                            // Double.valueOf throws NumberFormatException for an amount that is
                            // not a number.
                            sum += Double.valueOf(data.getOrderAmount());
                            TradeOrderBean tradeOrderBean = new TradeOrderBean();
                            tradeOrderBean.setOrderId(data.getOrderBusId());
                            tradeOrderBean.setAmount(data.getOrderAmount());
                            tradeOrderBean.setBusType(data.getBusType());
                            tradeOrderBean.setRecAcctCodeName(data.getRecAcctCodeName());
                            tradeOrderBean.setBillType(data.getBillType());
                            tradeOrderBean.setSettlementNo(data.getSettlementNo());
                            tradeOrderBean.setRecAcctCode(data.getRecAcctCode());

                            mViewModel.arrayList.add(tradeOrderBean);
                        }
                    }
                    // Only the tapped row is redrawn, which is enough because only its flag
                    // changed.
                    mAdapter.notifyItemChanged(position);

                    mViewModel.allAmount.postValue(sum);
                } else {
                    // Outside payment mode, a tap opens the detail screen for the tapped bill.
                    startActivity(BillDetailedActivity.class, BillDetailedActivity.createBundle(mAdapter.getData().get(position)));
                }
            }

        });
        // Sets every row to the box's state, so unchecking clears all selections. It then redraws
        // the whole list and rebuilds arrayList and the sum exactly as the row tap does.
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    mAdapter.getData().get(i).setSelected(b);
                }
                mAdapter.notifyDataSetChanged();

                double sum = 0;
                mViewModel.arrayList.clear();
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    BillBean data = mAdapter.getData().get(i);
                    if (data.isSelected()) {
                        sum += Double.valueOf(data.getOrderAmount());

                        TradeOrderBean tradeOrderBean = new TradeOrderBean();
                        tradeOrderBean.setOrderId(data.getOrderBusId());
                        tradeOrderBean.setAmount(data.getOrderAmount());
                        tradeOrderBean.setBusType(data.getBusType());
                        tradeOrderBean.setRecAcctCodeName(data.getRecAcctCodeName());
                        tradeOrderBean.setBillType(data.getBillType());
                        tradeOrderBean.setSettlementNo(data.getSettlementNo());
                        tradeOrderBean.setRecAcctCode(data.getRecAcctCode());

                        mViewModel.arrayList.add(tradeOrderBean);
                    }
                }
                mViewModel.allAmount.postValue(sum);
            }
        });
        recycler_view.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed)));
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // rtv_payment is the only view registered here, so it is the only id onDebouncingClick
        // handles.
        applyDebouncingClickListener(rtv_payment);
    }

    @Override
    public void onDebouncingClick(View v) {
        super.onDebouncingClick(v);
        switch (v.getId()) {
            case R.id.rtv_payment:
                // allAmount has no value until the first selection change, so the button does
                // nothing before then. After everything is deselected, the sum is 0 and arrayList
                // is empty, isEqual returns false, and the single-company message is shown.
                if (mViewModel.allAmount != null && mViewModel.allAmount.getValue() != null) {
                    boolean equal = isEqual(mViewModel.arrayList);
                    if (equal == true) {
                        // Passes the total formatted with two decimals, the constant 2, and the
                        // same arrayList the view model holds.
                        PayTypeDialog  payTypeDialog= PayTypeDialog.getInstance(String.valueOf(df.format(mViewModel.allAmount.getValue())),2,mViewModel.arrayList);
                        payTypeDialog.show(getChildFragmentManager(), "pay_type");
                    }else {
                        BToast.showText("暂不支持多家公司共同结算，请选择单一公司结算。");
                    }
                }
                break;
        }
    }


    /**
     * 判断同一个供应商
     */
    public static boolean isEqual(ArrayList<TradeOrderBean> arrayList) {
        List<String> list = new ArrayList<String>();
        for (TradeOrderBean s : arrayList){
            list.add(s.getRecAcctCodeName());
        }
        if (list.size() != 0) {
            String flg = list.get(0);
            for (String st : list) {
                if (!st.equals(flg)) {
                    return false;
                }
            }
            return true;
        }else {
            return false;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bill;
    }
}
