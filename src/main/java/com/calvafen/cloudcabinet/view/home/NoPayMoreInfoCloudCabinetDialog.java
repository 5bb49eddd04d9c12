/*
 * Read-only breakdown of the bills in a QueryNoPayOrderRes, shown in a RecyclerView with one row
 * per BillSetListBean. initData reads the data back from the arguments Bundle, builds a
 * BaseQuickAdapter that binds the order number, amount and a combined type label, then attaches
 * the adapter and its spacing decoration. The close icon and the confirm button both just dismiss.
 * Unlike the two payment dialogs, it does not register with EventBus.
 */
package com.calvafen.cloudcabinet.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.base.IBaseView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.responst.QueryNoPayOrderRes;
import com.calvafen.tools.SpaceItemDecoration;

public class NoPayMoreInfoCloudCabinetDialog extends DialogFragment implements IBaseView, View.OnClickListener {


    private View view;
    private View iv_close;
    private View rtv_confirm;
    private RecyclerView recycler_view;
    /**
     * The interface is package-private, so only classes in this package can implement it.
     */
    interface ICallBack {
        void onClose();
    }

    private ICallBack mCallBack;

    private BaseQuickAdapter<QueryNoPayOrderRes.BillSetListBean, BaseViewHolder> mAdapter;

    private QueryNoPayOrderRes mData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutResId(), container);

        // initView must come first, because initListener and initData read the views it looks up.
        initView();
        initListener();
        initData();
        return view;
    }

    public static NoPayMoreInfoCloudCabinetDialog getInstance(QueryNoPayOrderRes data) {
        NoPayMoreInfoCloudCabinetDialog fragment = new NoPayMoreInfoCloudCabinetDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        iv_close = view.findViewById(R.id.iv_close);
        rtv_confirm = view.findViewById(R.id.rtv_confirm);
        recycler_view = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void initListener() {
        rtv_confirm.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // This reads the same "extra_data" key that getInstance writes.
        mData = (QueryNoPayOrderRes) getArguments().getSerializable("extra_data");

        mAdapter = new BaseQuickAdapter<QueryNoPayOrderRes.BillSetListBean, BaseViewHolder>(R.layout.item_no_pay_more_info) {
            @Override
            protected void convert(BaseViewHolder helper, QueryNoPayOrderRes.BillSetListBean item) {
                helper.setText(R.id.tv_order_id, item.getOrderNo());
                helper.setText(R.id.tv_order_money, item.getAmount());
                // The label joins the business type name and the transaction description with a
                // hyphen. For example, "A" and "B" give "A-B".
                helper.setText(R.id.tv_order_type, item.getOpBusTypeName() + "-" + item.getTransactionDesc());
            }
        };
        // getDimensionPixelOffset turns the line_height dimension into whole pixels for the
        // decoration.
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, getContext().getResources().getDimensionPixelOffset(R.dimen.line_height)));
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(mAdapter);
        // setNewData replaces whatever list the adapter held with the bills from the arguments.
        mAdapter.setNewData(mData.getBillSetList());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Confirm and close behave the same, and neither invokes mCallBack.
            case R.id.rtv_confirm:
                dismiss();
                break;
        }
    }

    public void setListenerClose(ICallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_no_pay_more_info;
    }
}
