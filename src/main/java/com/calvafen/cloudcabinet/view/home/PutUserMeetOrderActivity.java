/*
 * Shows a paged list of orders the user can accept, with a total-count header, pull-to-refresh and
 * load-more. initView binds the views, creates the view model and builds the row adapter.
 * initListener then wires clicks and observers, so it relies on mAdapter and mViewModel already
 * being set. Each onResume reloads the count and the first page. The view model's list and count
 * LiveData feed the adapter and header, and its action events drive the refresh bar and the
 * loading layout. Row buttons accept an order, dial the operator, or open map navigation to the
 * cabinet.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PutUserMeetOrderActivity extends BaseAppTitleActivity {
    /**
     * Sent as the fromActivity extra when the search screen is opened.
     */
    private static String Tag="PutUserWaitReturnOrderActivity";
    private PutUserMeetOrderViewModel mViewModel;
    //title
    private View iv_right_button;
    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder> mAdapter;
    private TextView tv_total_num;
    private View iv_search;
    /**
     * Latest list from the view model, kept so the text watcher can filter it by receiver phone
     * without a new request.
     */
    private ArrayList<UserCabinetOrderInfo> data;


    @Override
    public void initView() {
        tv_total_num = findViewById(R.id.tv_total_num);
        iv_right_button=findViewById(R.id.iv_right_button);
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout =findViewById(R.id.smart_refresh_layout);
        recycler_view =findViewById(R.id.recycler_view);
        iv_search=findViewById(R.id.iv_right_button);
        // Scoped to this activity, so the view model and its listData outlive configuration
        // changes.
        mViewModel= new ViewModelProvider(this).get(PutUserMeetOrderViewModel.class);
        // Rows are recycled, so every view whose text or visibility depends on the order is set
        // again on each bind rather than only when it differs.
        mAdapter=new BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder>(R.layout.item_meet_user_put) {
            @Override
            protected void convert(BaseViewHolder holder, UserCabinetOrderInfo info) {
                holder.setGone(R.id.rl_money,false);
                holder.setText(R.id.tv_cabinet_name, info.getCabinetName());
                // The distance value gets a metre suffix, e.g. 350 becomes "350m".
                holder.setText(R.id.tv_cabinet_address,info.getDis()+"m");
                holder.setText(R.id.tv_order_id, info.getId());
                holder.setText(R.id.tv_order_time,info.getOperatorDate());
                // Both memo and company fall back to the placeholder text when the value is null
                // or empty.
                holder.setText(R.id.tv_remarks,(info.getMemo()!=null&&!TextUtils.isEmpty(info.getMemo()))?info.getMemo():"暂无");
                holder.setText(R.id.tv_company_name,(info.getExpCompanyName()!=null&&!TextUtils.isEmpty(info.getExpCompanyName()))?info.getExpCompanyName():"暂无");
                // Only openType 45 and 46 set the type text. Any other openType, or a sendType
                // other than 0 or 1, leaves the type text empty and the time row hidden.
                holder.setText(R.id.tv_user_type, "");
                holder.setGone(R.id.rl_user_time,false);
                if(info.getOpenType()==45){
                    if(info.getSendType()==0){
                        holder.setText(R.id.tv_user_type, "上门取件");
                        holder.setGone(R.id.rl_user_time,true);
                        holder.setText(R.id.tv_user_time, info.getCollectDate());
                    }else if(info.getSendType()==1){
                        holder.setGone(R.id.rl_user_time,false);
                        holder.setText(R.id.tv_user_type, "站点自寄");
                    }
                }else if(info.getOpenType()==46){
                    holder.setGone(R.id.rl_user_time,false);
                    holder.setText(R.id.tv_user_type, "便捷寄件");
                }
                // Only these child ids reach the item child click listener below; taps on other
                // row views go to the row click listener.
                holder.addOnClickListener(R.id.rtv_operation);
                holder.addOnClickListener(R.id.tv_phone_code_meet);
                holder.addOnClickListener(R.id.tv_cabinet_address);
                holder.addOnClickListener(R.id.rtv_cancel);
                // Every row hides the phone-code row and shows the dial button, whatever the order
                // type.
                holder.setGone(R.id.rl_phone_code,false);
                holder.setGone(R.id.tv_phone_code_meet,true);
                //最后一条隐藏分割线
                if ((holder.getLayoutPosition() + 1)  == mAdapter.getData().size()) {
                    holder.setGone(R.id.line4,false);
                } else {
                    holder.setGone(R.id.line4,true);
                }
                // Set on every bind, each call replacing the adapter's single child listener; it
                // looks the item up by the clicked position, not by the info bound here.
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        UserCabinetOrderInfo item = (UserCabinetOrderInfo) adapter.getItem(position);
                        switch (view.getId()){
                            case  R.id.rtv_operation://接单
                                // expressOrder refreshes the count and reloads the first page
                                // after the server answers.
                                mViewModel.expressOrder(item.getId());
                                break;
                            case R.id.tv_phone_code_meet://电话
                                // ACTION_DIAL only fills in the number in the dialer and places no
                                // call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +  item.getOperatorTel()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            case R.id.tv_cabinet_address: //前往柜子
                                // Navigates to the cabinet's coordinates, with its address as the
                                // destination name.
                                checkGaodeMap(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()),item.getAddress());
                                break;
                            case R.id.rtv_cancel://取消
                                break;
                        }

                    }
                });
                // Captured per bind, so the click copies this row's own order id, trimmed, to the
                // clipboard.
                TextView tv_order = holder.getView(R.id.tv_order_id);
                holder.setOnClickListener(R.id.tv_order_id, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) mContext
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(tv_order.getText().toString().trim());
                        BToast.showText("复制文本成功");
                    }
                });
            }
        };
        recycler_view.setAdapter(mAdapter);
        recycler_view.setBackgroundColor(getResources().getColor(R.color.col_ECECEC));
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed),36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Launches navigation in the map app with this package name if it is installed, passing the
     * URL-encoded name, latitude, longitude and dev=0. Otherwise it shows a toast and opens the
     * store page for that package. If no store app handles market URIs, the error is only logged.
     */
    private void checkGaodeMap(double sLatitude, double sLongitude,String dName) {
        if (isInstallApk(this, "com.autonavi.minimap")) {
            Intent intent;
            try {
                // Intent.getIntent parses the URI string into an intent; a malformed string raises
                // URISyntaxException, which is logged and nothing opens.
                intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "&poiname=" + Uri.encode(dName) + "&lat=" + sLatitude + "&lon=" + sLongitude + "&dev=" + 0);
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            BToast.showText("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", String.valueOf(e.getMessage()));
            }
        }
    }

    @Override
    public void initListener() {
        // Debounced clicks are delivered to onDebouncingClick.
        applyDebouncingClickListener(iv_right_button);
        applyDebouncingClickListener(iv_search);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself, outside the registered child views, opens the detail
                // screen with the tapped order.
                startActivity(PutUserCabinetOrderDetailActivity.class,PutUserCabinetOrderDetailActivity.createBundle((UserCabinetOrderInfo) adapter.getItem(position),0));
            }
        });
        // Keeps the list for filtering and replaces the adapter data. Load-more posts the same
        // appended list instance, so this runs for appends too.
        mViewModel.listData.observe(this, new Observer<ArrayList<UserCabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<UserCabinetOrderInfo> data) {
                PutUserMeetOrderActivity.this.data=data;
                mAdapter.setNewData(data);
            }
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Action 2 reloads from offset 0 and replaces the list.
                mViewModel.getListData(2);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Action 3 requests from the current list size and appends.
                mViewModel.getListData(3);
            }
        });
        mViewModel.meet_total_num.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Fills the header with the count string posted by qryInExpressByGetOrderCount.
                tv_total_num.setText("您有"+s+"件可接单");
            }
        });
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent action) {
                LogCat.d("demo action", action.getAction() + "");
                // Ends any running refresh or load-more animation before the new state is applied.
                smart_refresh_layout.closeHeaderOrFooter();
                // Action 10 disables both gestures while the loading view shows. Every other
                // action turns pull-to-refresh back on, but only action 14 turns load-more back
                // on.
                if (action.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);

                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // The view model sets isNoMoreData when a page returned fewer than 10 items, so
                // the footer stops offering more.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                // 1 and 2 show and hide the waiting dialog; 10 to 14 switch the loading layout
                // between loading, no network, empty, failed and content.
                switch (action.getAction()) {
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 11:
                        //无网络
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Sets up the title bar: left button, a search icon on the right, and the screen title.
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setRightButton(R.mipmap.ico_search_white);
        setTitleText(R.string.put_user_meet);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, e.g. back from detail or search, so both the count
        // and the first page are current. The two requests are independent.
        super.onResume();
        //统计总数的
        mViewModel.qryInExpressByGetOrderCount();
        //列表的
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View v) {
        // Only the search icon is handled; it opens search with this screen's tag and current=1.
        switch (v.getId()) {
            case R.id.iv_right_button://搜索
                Bundle bundle=new Bundle();
                bundle.putString("fromActivity",Tag);
                bundle.putInt("current",1);
                startActivity(PutUserSearchActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Scans the installed package list for an exact name match and returns false if none matches.
     */
    public static boolean isInstallApk(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // 获取系统所有的应用
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_meet_user_put;
    }
    /**
     * Filters the stored list to orders whose receiver phone contains the typed text. An empty
     * text matches every order, since indexOf("") returns 0.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (data != null) {
                filter = (ArrayList<UserCabinetOrderInfo>) data.stream().filter(info -> info.getReceiveTel().indexOf(s.toString()) > -1).collect(Collectors.toList());
                mAdapter.setNewData(filter);
            }
        }


    };
    /**
     * Last filtered list handed to the adapter.
     */
    private ArrayList<UserCabinetOrderInfo> filter;
}
