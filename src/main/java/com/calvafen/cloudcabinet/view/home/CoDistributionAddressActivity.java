/*
 * Shows a paged list of user addresses matching the name, phone and address passed in the intent,
 * and returns the phone of the row the user taps. initView reads the extras, hands them and the
 * extra_data bean to CoDistributionAddressViewModel, and wires the adapter and the refresh and
 * load-more listeners. initListener then observes listData and the action events that drive the
 * refresh layout and the loading layout. Each onResume requests the first page again.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.UserAddressInfo;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

/**
 * 选择用户地址
 */
public class CoDistributionAddressActivity extends BaseAppTitleActivity {

    private CoDistributionAddressViewModel mViewModel;
    private RecyclerView recycler_view, rv_pio;
    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private BaseQuickAdapter<UserAddressInfo, BaseViewHolder> mAdapter;
    private TextView ivTitleBack;
    /**
     * Search values from the intent; they are null if the caller omits them and go to the view
     * model unchanged.
     */
    private String name, phone, address;
    private OpsBean mData;
    @Override
    public void initView() {
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        address = getIntent().getStringExtra("address");
        // The view model's request reads city, district and community from this bean, so the
        // caller must supply extra_data.
        mData = (OpsBean) getIntent().getSerializableExtra("extra_data");
        ivTitleBack = findViewById(R.id.tv_title_back);
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);
        rv_pio = findViewById(R.id.rv_pio);
        mViewModel = new ViewModelProvider(this).get(CoDistributionAddressViewModel.class);
        // The view model fields are set here, before onResume triggers the first load, because
        // getRequest reads them on every call.
        mViewModel.mData = mData;
        mViewModel.name = name;
        mViewModel.mobile = phone;
        mViewModel.address = address;
        mAdapter = new BaseQuickAdapter<UserAddressInfo, BaseViewHolder>(R.layout.item_phone_address) {
            @Override
            protected void convert(BaseViewHolder helper, UserAddressInfo bean) {
                helper.setText(R.id.tv_name, bean.getName());
                helper.setText(R.id.tv_phone, bean.getPhone());
                // Only the non-empty address parts are joined, each followed by its unit word;
                // community "A", building "3" and house "101" give "A小区3幢/栋101室".
                StringBuilder builder = new StringBuilder();
                builder.append(TextUtils.isEmpty(bean.getCommunity()) ? "" : bean.getCommunity() + "小区");
                builder.append(TextUtils.isEmpty(bean.getCourtyard()) ? "" : bean.getCourtyard() + "院/区/期");
                builder.append(TextUtils.isEmpty(bean.getBuilding()) ? "" : bean.getBuilding() + "幢/栋");
                builder.append(TextUtils.isEmpty(bean.getUnit()) ? "" : bean.getUnit() + "单元");
                builder.append(TextUtils.isEmpty(bean.getHouse()) ? "" : bean.getHouse() + "室");
                helper.setText(R.id.tv_content, builder.toString());
                helper.setText(R.id.tv_remark, bean.getRemark());
                // The phone view is passed to StringUtils.phoneNumAddSpaceOne only when a phone is
                // present, after its text has been set above.
                if (!TextUtils.isEmpty(bean.getPhone())) {
                    TextView tvPhone = helper.getView(R.id.tv_phone);
                    StringUtils.phoneNumAddSpaceOne(tvPhone);
                }
            }
        };
        recycler_view.setAdapter(mAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_txt_gray_ccc), 48 - 12));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh sends action 2 and load more sends action 3, which the view model treats
        // as refresh and next page.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getListData(2);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mViewModel.getListData(3);
            }
        });
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen phone goes back to the caller with result code 100 and the screen
                // closes.
                Intent intent = new Intent();
                intent.putExtra("phone", mAdapter.getItem(position).getPhone());
                setResult(100, intent);
                finish();
            }
        });
        mViewModel.phoneInfo.observe(this, new Observer<ArrayList<UserAddressInfo>>() {
            @Override
            public void onChanged(ArrayList<UserAddressInfo> beans) {

            }
        });
        mViewModel.listData.observe(this, new Observer<ArrayList<UserAddressInfo>>() {
            @Override
            public void onChanged(ArrayList<UserAddressInfo> userAddressInfos) {
                // A null value is ignored so the adapter keeps its last rows; otherwise the whole
                // list replaces the adapter data, which also covers appended pages because the
                // view model reposts the full list.
                if (userAddressInfos != null)
                    mAdapter.setNewData(userAddressInfos);
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                LogCat.d("csl action", baseActionEvent.getAction() + "");
                // Every action event first ends any running refresh or load-more animation.
                smart_refresh_layout.closeHeaderOrFooter();
                // Event 10 disables both gestures while loading; any other event re-enables
                // refresh, but load more comes back only with event 14.
                if (baseActionEvent.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // The end-of-data flag is copied from the view model on each event, so it reflects
                // the size of the last page received.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                switch (baseActionEvent.getAction()) {
                    case 1:
                        CoDistributionAddressActivity.this.showWaitingDlg(true);
                        break;
                    case 2:
                        CoDistributionAddressActivity.this.dismissWaitingDlg();
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    // Event 13 is what the view model posts when a first query or refresh fails.
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 12:
                        loading_layout.showEmpty();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleFlag(8);
        ivTitleBack.setVisibility(View.VISIBLE);
        setTitleText(R.string.direct_phone_remark);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading the first page on every resume means returning from another screen reloads the
        // list from offset 0.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View v) {
        // Only the back control finishes the screen; other clicks are ignored.
        if (v.getId() == R.id.rtv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_codis_address;
    }
}
