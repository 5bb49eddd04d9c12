/*
 * One trade-bill list page whose type arrives through its arguments and is handed to the view
 * model in initView. While the fragment is resumed it is registered on EventBus, so a spinner pick
 * in the activity makes it set the view model's poolCode and reload. Each row shows a signed
 * amount, the time, a description and the balance.
 */
package com.calvafen.cloudcabinet.view.my;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.event.SpinnerEvent;
import com.calvafen.cloudcabinet.http.bean.TrandeBillFlowExt;
import com.calvafen.tools.SpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeBillFlowFragment
        extends SmartRefreshFragment<TrandeBillFlowExt, TradeBillFlowViewModel> {

    /**
     * The type goes into the arguments Bundle rather than a field, so it survives when the system
     * recreates the fragment.
     */
    public static TradeBillFlowFragment getInstance(int type) {
        TradeBillFlowFragment sf = new TradeBillFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void initView() {
        super.initView();
        // Must run after super.initView, which sets up mViewModel. A missing argument falls back
        // to type 0.
        mViewModel.setType(getArguments().getInt("extra_type", 0));
    }

    @Override
    public void onResume() {
        // Sets poolCode before super.onResume, so the view model already holds it for any load
        // that follows.
        if (TradeBillFlowActivity.currPos == 0) {
            mViewModel.poolCode = "10000";
        } else {
            mViewModel.poolCode = "10000";
        }
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the calls paired. EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpinnerEvent event) {
        if (event.getType() == 0) {
            mViewModel.poolCode = "10000";
        } else {
            mViewModel.poolCode = "10000";
        }
        getListData();
    }

    @Override
    protected void initAdapter() {
        mAdapter = new BaseQuickAdapter<TrandeBillFlowExt,
                BaseViewHolder>(R.layout.item_trade_bill_flow) {
            @Override
            protected void convert(BaseViewHolder helper, TrandeBillFlowExt item) {
                // A capComout of "1" gets a minus sign and anything else a plus. For example,
                // opAmount 12.5 with capComout "1" shows as "-12.5元".
                helper.setText(R.id.tv_amount,
                        (TextUtils.equals("1", item.getCapComout()) ? "-" : "+") + item.getOpAmount() + "元");
                helper.setText(R.id.tv_time, item.getUpdateTime());
                helper.setText(R.id.tv_desc, item.getCapDesc());
                helper.setText(R.id.tv_yue, "余额:" + item.getNewAmount());
            }
        };
        // Adds a gap of the line_height dimension between rows.
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, mContext.getResources().getDimensionPixelOffset(R.dimen.line_height)));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
