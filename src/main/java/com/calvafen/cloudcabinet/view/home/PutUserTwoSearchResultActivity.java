/*
 * Lists the orders that match the order id, recipient phone and cabinet passed in the launch
 * Bundle, in a RecyclerView with pull-to-refresh and load-more. initView copies those extras into
 * PutUserSearchOrderViewModel, builds the adapter and wires both gestures to getListData, and
 * onResume starts a load each time the screen comes back. initListener observes two things on the
 * view model: its list, which replaces the adapter data, and its action events, which drive the
 * waiting dialog, the refresh layout's enabled state and the LoadingLayout's error, empty, loading
 * and content states. The form type decides which fields each row fills, and it is passed to the
 * detail screen when a row is tapped.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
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
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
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

public class PutUserTwoSearchResultActivity extends BaseAppTitleActivity {

    /**
     * Row adapter; its own convert reads mAdapter's data size to find the last row, so it must be
     * assigned before any row is bound.
     */
    private  BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder> mAdapter;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private LoadingLayout loading_layout;
    private PutUserSearchOrderViewModel mViewModel;
    /**
     * Form type from the formType extra, 0 when the extra is absent; it selects the branch in
     * convert and is forwarded to the detail screen.
     */
    private int mType ;
    /**
     * Builds the launch extras; the four keys must match the ones initView reads, or the view
     * model gets null strings and mType falls back to 0.
     */
    public static Bundle crateBundle(String orderId,String recTel,String cabinet,int formType){
        Bundle  bundle =new Bundle();
        bundle.putString("orderId",orderId);
        bundle.putString("recTel",recTel);
        bundle.putString("cabinet",cabinet);
        bundle.putInt("formType",formType);
        return bundle;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_search_manage;
    }

    @Override
    public void initView() {
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);
        // The provider is scoped to this activity, so the same view model survives configuration
        // changes; the fields below are reassigned from the Intent each time initView runs.
        mViewModel = new ViewModelProvider(this).get(PutUserSearchOrderViewModel.class);
        mViewModel.orderId = getIntent().getStringExtra("orderId") ;
        mViewModel.recTel = getIntent().getStringExtra("recTel");
        mViewModel.cabinet = getIntent().getStringExtra("cabinet");
        mType =getIntent().getIntExtra("formType",0) ;
        // The view model takes the type as text, e.g. formType 93 becomes "93".
        mViewModel.type = String.valueOf(mType);
        mAdapter = new BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder>(R.layout.item_order_info_user_cabinet_box2) {
            @Override
            protected void convert(BaseViewHolder helper, UserCabinetOrderInfo item) {
                // Visibility of each optional row is set on every bind because holders are
                // recycled, and a row left untouched would keep the state of the item it showed
                // before.
                helper.setGone(R.id.rl_order_id, true);
                helper.setGone(R.id.rl_order_time, true);
                helper.setGone(R.id.rl_address, false);
                helper.setGone(R.id.rl_time_get, true);
                // Hides the separator under the final row only: with 5 items, positions 0 to 3
                // show it and position 4 hides it. Comparing the layout position with the data
                // size works because no header is added to this adapter.
                if (helper.getLayoutPosition() == mAdapter.getData().size() - 1) {
                    helper.getView(R.id.view_line).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }

                // Only form types 3, 9 and 93 fill the detail fields; any other mType writes none
                // of them here.
                switch (mType) {
                    // Type 3 fills the id, the operator date and the out date, and renames the
                    // time row's label.
                    case 3:
                        helper.setGone(R.id.rl_time_get, true);
                        helper.setText(R.id.tv_time_get, item.getOutDate());
                        helper.setText(R.id.tv_order_time, item.getOperatorDate());
                        helper.setText(R.id.tv_order_id, item.getId());
                        helper.setText(R.id.tv_time_get_name, "取件时间");
                        break;
                    // Types 9 and 93 share one branch: it also sets the address and remark rows,
                    // and puts the cabinet name plus the compartment kind into tv_phone_code.
                    case 9:
                    case 93:
                        helper.setGone(R.id.rl_time_get, true);
                        helper.setGone(R.id.rl_address, true);
                        helper.setGone(R.id.rl_remake, true);
                        helper.setText(R.id.tv_order_id, item.getId());
                        helper.setText(R.id.tv_order_time, item.getOperatorDate());
                        helper.setText(R.id.tv_time_get_name, "退回时间");
                        String typeName = "";
                        // Compartment kinds 0 to 4 map to fixed labels; any other value keeps
                        // typeName empty, so the row shows the cabinet name followed by two
                        // spaces.
                        switch (item.getType()) {
                            case 0:
                                typeName = "小格";
                                break;
                            case 1:
                                typeName = "中格";
                                break;
                            case 2:
                                typeName = "大格";
                                break;
                            case 3:
                                typeName = "捆扎带";
                                break;
                            case 4:
                                typeName = "信报格";
                                break;
                        }
                        helper.setText(R.id.tv_phone_code, item.getCabinetName()+"  "+typeName);
                        helper.setText(R.id.tv_time_get, item.getBackDate());
                        // A null back cause is shown as empty text instead of being passed to
                        // setText.
                        helper.setText(R.id.tv_remake, item.getBackCause() != null ? item.getBackCause() : "");
                        break;
                }

                // Only open types 45 and 46 set tv_user_type. Type 45 sets it only for sendType 0
                // or 1. Any other value leaves it empty.
                helper.setText(R.id.tv_user_type, "");
                if (item.getOpenType() == 45) {
                    if (item.getSendType() == 0) {
                        helper.setText(R.id.tv_user_type, "上门取件");
                    } else if (item.getSendType() == 1) {
                        helper.setText(R.id.tv_user_type, "站点自寄");
                    }
                } else if (item.getOpenType() == 46) {
                    helper.setText(R.id.tv_user_type, "便捷寄件");
                }
                // The three action buttons get the same visibility on every row, whatever the form
                // type.
                helper.setGone(R.id.rtv_cancel, false);
                helper.setGone(R.id.rtv_confim, false);
                helper.setGone(R.id.rtv_confirm_open, false);
                // Tapping the order id copies that view's trimmed text to the clipboard and shows
                // a toast; the listener is set again on each bind, so it reads the holder's
                // current text.
                helper.setOnClickListener(R.id.tv_order_id, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        TextView textView = helper.getView(R.id.tv_order_id);
                        String text = textView.getText().toString().trim();
                        cm.setText(text);
                        BToast.showText("复制文本成功");
                    }
                });
            }
        };
        // Opens the detail screen for the tapped item and passes mType, so the detail uses the
        // same form type as this list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(PutUserCabinetOrderDetailActivity.class, PutUserCabinetOrderDetailActivity.createBundle((UserCabinetOrderInfo) adapter.getItem(position), mType));
            }
        });
        recycler_view.setAdapter(mAdapter);
        // Adds a thin divider between rows, using the app's line height and line colour.
        recycler_view.addItemDecoration(new RecycleViewDivider(this, 0, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh calls getListData with 2, load-more with 3 and onResume with 1; the view
        // model interprets these and reports the outcome through action events.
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
        // Must run after initView, because both observers use mViewModel and the adapter created
        // there. The observers are bound to this activity's lifecycle, so they stop delivering
        // once it is destroyed.
        mViewModel.listData.observe(this, new Observer<ArrayList<UserCabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<UserCabinetOrderInfo> orderInfos) {
                dismissWaitingDlg();
                // setNewData replaces the whole list, so after a load-more the list the view model
                // emits has to include the earlier pages for them to stay on screen.
                mAdapter.setNewData(orderInfos);
            }
        });
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                LogCat.d("csl action","" + baseActionEvent.getAction());
                // Every action event ends any running refresh or load-more animation and re-reads
                // isNoMoreData, so the footer follows the view model's paging state.
                smart_refresh_layout.closeHeaderOrFooter();
                // Action 10 turns both gestures off; every other action turns refresh back on, but
                // only action 14 below turns load-more back on.
                if (baseActionEvent.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                // Maps each action code to a dialog or LoadingLayout state; codes not listed
                // change nothing beyond the steps above.
                switch (baseActionEvent.getAction()) {
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("搜索结果");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, the first one included, so the list is fetched again when the
        // user comes back from the detail screen.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View v) {

    }
}
