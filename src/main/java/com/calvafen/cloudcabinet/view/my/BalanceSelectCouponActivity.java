/*
 * Lets the user pick one coupon that fits the amount passed in the "full_amount" intent extra, and
 * hands it back to the caller through setResult. The view model loads coupon pages: its listData
 * feeds the adapter, and its action events switch the refresh layout and the loading, empty and
 * error views. Resuming or pulling to refresh clears the pick and reloads from offset 0. Loading
 * more appends rows and keeps the pick. The pick is kept twice, as a row position that drives the
 * checkboxes and as the coupon object that confirm returns, and every path sets both together.
 */
package com.calvafen.cloudcabinet.view.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.http.request.UsableCouponReq;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class BalanceSelectCouponActivity extends BaseAppTitleActivity{
    private LoadingLayout loading_layout;
    private BalanceSelectCouponViewModel mViewModel;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;

    /**
     * Holds -1 when no row is picked; otherwise it is compared with each row's layout position
     * during binding to decide which checkbox is ticked.
     */
    private  int selectPosition = -1;
    private  View rtv_confirm;
    /**
     * Starts as an empty request and is reset to a fresh empty one rather than null, so confirming
     * without a pick still returns an object with no coupon fields set.
     */
    private UsableCouponReq mData = new UsableCouponReq();
    private BaseQuickAdapter<UsableCouponReq, BaseViewHolder> mAdapter;
    private QrCodeBean mQrCodeBean;
    /**
     * Amount the coupons are checked against, parsed with Double.parseDouble on each bind and
     * click of a type 1 or 3 coupon, so it must hold a numeric string before such rows appear.
     */
    private String full_amount;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon_select;
    }
    @Override
    public void initView() {
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);
        rtv_confirm = findViewById(R.id.rtv_confirm);

        mViewModel = new ViewModelProvider(this).get(BalanceSelectCouponViewModel.class);

        // Only coupon types 1, 3 and 4 fill the amount and tip fields. Type 1 is shown as pickable
        // only when its amount is strictly below full_amount (a 10 coupon against 10 hides the
        // box). Type 3 is pickable when its threshold is at or below full_amount (a threshold of
        // 50 against 50 shows the box). Type 4 is always pickable.
        mAdapter = new  BaseQuickAdapter<UsableCouponReq, BaseViewHolder>(R.layout.item_coupon_select) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, UsableCouponReq item) {
                helper.setText(R.id.tv_title, item.getCouponName());
                helper.setText(R.id.tv_time,"有效期至"+ item.getExpireTime());

                CheckBox checkbox = helper.getView(R.id.checkbox);
                if(item.getCouponType()==1){
                    helper.setText(R.id.tv_amount, item.getCouponAmount());
                    helper.setText(R.id.tv_tip, "无门槛");
                    helper.setText(R.id.tv_amount_tip, "¥");
                    helper.setText(R.id.tv_dis0, "");
                    if(Double.parseDouble(item.getCouponAmount())<Double.parseDouble(full_amount)){
                        checkbox.setVisibility(View.VISIBLE);
                    }else{
                        checkbox.setVisibility(View.INVISIBLE);
                    }
                }else if(item.getCouponType()==3){
                    helper.setText(R.id.tv_amount, item.getCouponAmount());
                    helper.setText(R.id.tv_amount_tip, "¥");
                    helper.setText(R.id.tv_tip, "满"+item.getCouponFullAmount()+"可用");
                    helper.setText(R.id.tv_dis0, "");
                    if(Double.parseDouble(item.getCouponFullAmount())<=Double.parseDouble(full_amount)){
                        checkbox.setVisibility(View.VISIBLE);
                    }else{
                        checkbox.setVisibility(View.INVISIBLE);
                    }
                }else if(item.getCouponType()==4){
                    helper.setText(R.id.tv_amount, item.getCouponDiscount());
                    helper.setText(R.id.tv_tip, "折扣券");
                    helper.setText(R.id.tv_dis0, "折");
                    helper.setText(R.id.tv_amount_tip, "");
                    checkbox.setVisibility(View.VISIBLE);
                }
                // Runs after the expiry text was set, so a coupon with an empty or null expiry
                // time has that text replaced by the permanent-coupon label.
                if(TextUtils.isEmpty(item.getExpireTime()) ||item.getExpireTime()==null){ //永久券
                    helper.setText(R.id.tv_time, "永久券");
                }
                // Set on every bind in both directions, because recycled views would otherwise
                // keep a tick from an earlier row.
                if(selectPosition==helper.getLayoutPosition()){
                    checkbox.setChecked(true);
                }else{
                    checkbox.setChecked(false);
                }
            }
        };
        // Uses the same rules as the checkbox visibility in convert. A rejected click only shows a
        // toast and keeps the earlier pick. An accepted click rebinds every row, so the old row's
        // tick is cleared.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mAdapter.getItem(position).getCouponType()==1){
                    if(Double.parseDouble(mAdapter.getItem(position).getCouponAmount())<Double.parseDouble(full_amount)){
                        selectPosition = position;
                        mData = mAdapter.getItem(position);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        BToast.showText("充值金额必须大于优惠金额");
                    }
                }else if(mAdapter.getItem(position).getCouponType()==3){
                    if(Double.parseDouble(mAdapter.getItem(position).getCouponFullAmount())<=Double.parseDouble(full_amount)){
                        selectPosition = position;
                        mData = mAdapter.getItem(position);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        BToast.showText("满减"+mAdapter.getItem(position).getCouponFullAmount()+"可用");
                    }
                }else{
                    selectPosition = position;
                    mData = mAdapter.getItem(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        recycler_view.setAdapter(mAdapter);
        // Adds a divider with the line-height thickness and line color between rows.
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears first because refreshed data may put different coupons at the old
                // positions.
                clearSelection();
                mViewModel.getListData(2);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the pick, since appended rows do not shift the positions of rows already
                // loaded.
                mViewModel.getListData(3);
            }
        });
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(rtv_confirm);

        mViewModel.listData.observe(this, new Observer<ArrayList<UsableCouponReq>>() {
            @Override
            public void onChanged(ArrayList<UsableCouponReq> orderBeans) {
                // Load-more posts the same list object after appending, so this handles both
                // replacing and growing the data.
                mAdapter.setNewData(orderBeans);
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent event) {
                LogCat.d("csl action", event.getAction() + "");
                // Ends any running refresh or load-more animation whatever the event is. While
                // code 10 is shown, both gestures are disabled. Load more is re-enabled only by
                // code 14.
                smart_refresh_layout.closeHeaderOrFooter();
                if (event.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                }else{
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // Copies the view model's flag from its last successful load, so the footer stops
                // offering more once a short page has arrived.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                int actionType = event.getAction();
                switch (actionType) {
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("选择优惠券");
        // May be null if the caller did not set the extra.
        full_amount = getIntent().getStringExtra("full_amount");
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_confirm:
                if(mData!=null){
                    Intent intent = new Intent();
                    intent.putExtra("data",mData);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refetches from offset 0 on every resume. The selection is cleared before the reload.
        clearSelection();
        mViewModel.getListData(1);
    }

    /**
     * Resets both halves of the pick together and rebinds, so no checkbox stays ticked.
     */
    private void clearSelection() {
        selectPosition = -1;
        mData = new UsableCouponReq();
        mAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
