/*
 * One page of the points detail list. It reuses SmartRefreshFragment's paging list and renders
 * each MemberScoreDetailExt row. The type from its arguments is copied into the view model in
 * initView, and the view model turns it into the request's comOut filter. While resumed, the page
 * listens on EventBus for SpinnerEvent and reloads the list with the pool code reset.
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
import com.calvafen.cloudcabinet.http.bean.MemberScoreDetailExt;
import com.calvafen.tools.SpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberScoreDetailFragment extends SmartRefreshFragment<MemberScoreDetailExt, MemberScoreDetailViewModel> {

    /**
     * The type travels in the fragment arguments, which Android restores when the fragment is
     * re-created. The activity passes 1 or 2.
     */
    public static MemberScoreDetailFragment getInstance(int type) {
        MemberScoreDetailFragment fragment = new MemberScoreDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // This runs after super.initView, so mViewModel is already available. Missing arguments
        // default to 0, which makes the view model send no comOut filter.
        mViewModel.setType(getArguments().getInt("extra_type", 0));
    }

    @Override
    public void onResume() {
        mViewModel.poolCode = "10009";
        super.onResume();
        // Registration is paired with the unregister in onPause, so SpinnerEvents posted while the
        // page is paused are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpinnerEvent event) {
        mViewModel.poolCode = "10009";
        getListData();
    }

    @Override
    protected void initAdapter() {

        mAdapter = new BaseQuickAdapter<MemberScoreDetailExt, BaseViewHolder>(R.layout.item_trade_bill_flow) {
            @Override
            protected void convert(BaseViewHolder helper, MemberScoreDetailExt item) {
                // The sign comes from capComout: "1" prints a minus, and any other value,
                // including null, prints a plus. For example, capComout "1" with opAmount 50 shows
                // -50.
                helper.setText(R.id.tv_amount, (TextUtils.equals("1", item.getCapComout()) ? "-" : "+") + item.getOpAmount());
                helper.setText(R.id.tv_time, item.getUpdatetime());
                helper.setText(R.id.tv_desc, item.getCapDesc());
                helper.setText(R.id.tv_yue, "剩余积分:" + item.getNewAmount());
            }
        };
        recycler_view.addItemDecoration(new SpaceItemDecoration(0, mContext.getResources().getDimensionPixelOffset(R.dimen.line_height)));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
