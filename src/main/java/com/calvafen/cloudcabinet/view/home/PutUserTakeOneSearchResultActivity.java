/*
 * Shows a list of a user's cabinet orders found by order id, recipient phone and cabinet, which
 * come in as intent extras and are handed to PutUserSearchOrderViewModel. initView copies the
 * extras into the view model and builds the row adapter. initListener uses both the adapter and
 * the view model, so it has to run after initView. Each onResume asks the view model for a fresh
 * list; its listData feeds the adapter, and its action events drive the refresh layout, the
 * waiting dialog and the loading, empty and error states. Row buttons send an order action, open
 * the dialer, start map navigation or copy the order id.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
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

public class PutUserTakeOneSearchResultActivity extends BaseAppTitleActivity {
    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder> mAdapter;
    private PutUserSearchOrderViewModel mViewModel;
    /**
     * data keeps the last list delivered by listData so textWatcher can filter it by phone; filter
     * holds the subset that is then shown instead.
     */
    private  ArrayList<UserCabinetOrderInfo> data,filter;
    private int mType;

    /**
     * Builds the extras that initView reads. The keys here must match the getStringExtra and
     * getIntExtra keys there, otherwise the view model fields stay null and formType falls back to
     * 0.
     */
    public static Bundle crateBundle(String orderId,String recTel,String cabinet,int formType){
        Bundle bundle=new Bundle();
        bundle.putString("orderId",orderId);
        bundle.putString("recTel",recTel);
        bundle.putString("cabinet",cabinet);
        bundle.putInt("formType",formType);
        return  bundle;
    }
    @Override
    public void initView() {
        loading_layout = (LoadingLayout) findViewById(R.id.loading_layout);
        smart_refresh_layout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        // The view model is scoped to this activity, and its query fields are overwritten from the
        // intent every time initView runs.
        mViewModel=new ViewModelProvider(this).get(PutUserSearchOrderViewModel.class);
        mViewModel.orderId= getIntent().getStringExtra("orderId");
        mViewModel.recTel= getIntent().getStringExtra("recTel");
        mViewModel.cabinet=getIntent().getStringExtra("cabinet");
        mType=getIntent().getIntExtra("formType",0);
        // formType travels as an int in the bundle, but the view model takes it as a string, so 2
        // becomes "2".
        mViewModel.type=String.valueOf(mType);
        mAdapter=new BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder>(R.layout.item_meet_user_put) {
            @Override
            protected void convert(BaseViewHolder holder, UserCabinetOrderInfo data) {
                // Rows are recycled, so each bind first resets the money block, the time row and
                // the type label, and the branches below only switch on what applies; without
                // these resets a row could keep a label from another order.
                holder.setGone(R.id.rl_money,false);
                holder.setText(R.id.tv_cabinet_name,data.getCabinetName());//箱柜名称
                // The distance is shown as its raw value with an "m" suffix, so 350 is shown as
                // "350m".
                holder.setText(R.id.tv_cabinet_address,data.getDis()+"m");//距离
                holder.setText(R.id.tv_order_id,data.getId());//订单号
                holder.setText(R.id.tv_order_time,data.getOperatorDate());//操作时间
                // The memo and the courier company fall back to the placeholder text when they are
                // null or empty.
                holder.setText(R.id.tv_remarks,data.getMemo()==null|| TextUtils.isEmpty(data.getMemo())?"暂无":data.getMemo());
                holder.setText(R.id.tv_company_name,data.getExpCompanyName()==null|| TextUtils.isEmpty(data.getExpCompanyName())?"暂无":data.getExpCompanyName());//快递公司
                holder.setGone(R.id.rl_user_time,false);
                holder.setText(R.id.tv_user_type, "");
                // openType 45 with sendType 0 shows the door-pickup label and reveals the time row
                // filled with the collect date. 45 with sendType 1 shows the self-send label and
                // keeps the time row hidden. 46 shows the quick-send label. Any other combination
                // keeps the empty label set above.
                if (data.getOpenType()==45){
                    if (data.getSendType()==0) {
                        holder.setText(R.id.tv_user_type, "上门取件");
                        holder.setGone(R.id.rl_user_time,true);
                        holder.setText(R.id.tv_user_time,data.getCollectDate());
                    }else {
                        if (data.getSendType()==1){
                            holder.setGone(R.id.rl_user_time,false);
                            holder.setText(R.id.tv_user_type, "站点自寄");
                        }
                    }
                }else  if (data.getOpenType()==46){
                    holder.setGone(R.id.rl_user_time,false);
                    holder.setText(R.id.tv_user_type, "便捷寄件");
                }
                // Only child views registered here are delivered to the child-click listener
                // below.
                holder.addOnClickListener(R.id.rtv_operation);
                holder.addOnClickListener(R.id.tv_phone_code_meet);
                holder.addOnClickListener(R.id.tv_cabinet_address);
                holder.addOnClickListener(R.id.rtv_cancel);
                // In every row the phone-code block is hidden and the dial button is shown.
                holder.setGone(R.id.rl_phone_code,false);
                holder.setGone(R.id.tv_phone_code_meet,true);
                // line4 is hidden only on the last row. With 3 items, position 2 gives 2 + 1 == 3,
                // so its line is hidden, while positions 0 and 1 keep theirs.
                if (holder.getLayoutPosition() + 1 == mAdapter.getData().size()) {
                    holder.setGone(R.id.line4, false);
                } else {
                    holder.setGone(R.id.line4, true);
                }
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The item is looked up by position in the adapter's current list, so it
                        // matches what is on screen, whether that list is filtered or not.
                        UserCabinetOrderInfo data= (UserCabinetOrderInfo) adapter.getItem(position);
                        switch (view.getId()){
                            case R.id.rtv_operation:
                                // Only the order id is sent. Nothing here touches the adapter, so
                                // any change to the list after the operation has to arrive through
                                // listData.
                                mViewModel.expressOrder(data.getId());
                                break;
                            case R.id.tv_phone_code_meet:
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed and the user still has to press
                                // call.
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getOperatorTel()));
                                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(dialIntent);
                                break;
                            case R.id.tv_cabinet_address:
                                // The item's latitude and longitude go through Double.valueOf
                                // before navigation, and the address is used as the destination
                                // name.
                                checkGaodeMap(Double.valueOf(data.getLatitude()),Double.valueOf(data.getLongitude()),data.getAddress());
                                break;
                            default:
                                break;
                        }
                    }
                });
                // The copy listener reads the order id from the bound TextView at click time and
                // trims it, rather than reading it from the data object.
                TextView tv_order=holder.getView(R.id.tv_order_id);
                holder.setOnClickListener(R.id.tv_order_id, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(tv_order.getText().toString().trim());
                        BToast.showText("复制文本成功");
                    }
                });
            }
        };
        recycler_view.setAdapter(mAdapter);
        recycler_view.setBackgroundColor(getResources().getColor(R.color.col_ECECEC));
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                getResources().getDimensionPixelOffset(R.dimen.line_height),
                getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Starts navigation in the app with package com.autonavi.minimap when that package is
     * installed. Otherwise it shows a toast and opens the app's store page.
     */
    private void checkGaodeMap( double latitude, double longitude,String desc) {
        boolean gd=false;
            if (isInstallApk(this,"com.autonavi.minimap")) {
                //包名检测
                gd=true;
            }
        if (gd){
            try {
                // desc is URI-encoded so that spaces and non-ASCII characters stay inside the
                // poiname parameter; "A B" is sent as A%20B, and the coordinates are sent as their
                // double strings.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=&poiname=" + Uri.encode(desc) + "&lat=" + latitude + "&lon=" + longitude + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        }else {
            BToast.showText("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // startActivity is guarded here because on a device with no store app nothing handles
            // the market: URI, and the call would throw ActivityNotFoundException.
            try {
                startActivity(it);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", String.valueOf(e.getMessage()));
            }
        }

    }
    @Override
    public void initListener() {
        // Tapping a row opens the order detail screen for the item at that position, passing 0 as
        // the second bundle argument.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserCabinetOrderInfo item= (UserCabinetOrderInfo) adapter.getItem(position);
                startActivity(PutUserCabinetOrderDetailActivity.class,PutUserCabinetOrderDetailActivity.createBundle(item,0));
            }
        });
        // Each emission replaces the adapter's list and is also kept in data as the source for the
        // phone filter.
        mViewModel.listData.observe(this, new Observer<ArrayList<UserCabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<UserCabinetOrderInfo> userCabinetOrderInfos) {
                data=userCabinetOrderInfos;
                mAdapter.setNewData(userCabinetOrderInfos);
            }
        });
        // Pull-to-refresh and load-more call the same loader, with 2 and 3 respectively; onResume
        // calls it with 1.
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
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                LogCat.d("csl action", "" + baseActionEvent.getAction());
                // Every action first closes any running header or footer animation. Action 10
                // disables both gestures and shows the loading view. Every other action re-enables
                // refresh, but only 14 re-enables load-more, so after 10 followed by 13 the user
                // can pull to refresh but cannot load more.
                smart_refresh_layout.closeHeaderOrFooter();
                if (baseActionEvent.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // The no-more-data flag is read from the view model on every action, so the footer
                // follows whatever the view model last set.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                switch (baseActionEvent.getAction()) {
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 1:
                        // Actions 1 and 2 open and close the waiting dialog, independent of the
                        // loading layout.
                        showWaitingDlg(true);
                        break;
                    case 12: //空数据
                        loading_layout.showEmpty();
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        setTitleLeftFlag(1);
        setTitleText(R.string.put_user_meet);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume fetches the list when the screen first shows and again each time the
        // user comes back, for example from the detail screen.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View v) {
         switch (v.getId()){
             case R.id.rtv_operation:
                 break;
             default:
                 break;
         }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_meet_user_put;
    }
    /**
     * Keeps orders whose receiveTel contains the typed text, so "138" keeps every order with 138
     * anywhere in the phone number. Nothing happens before the first list arrives, because data is
     * still null until then.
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
            if (data!=null) {
                filter = (ArrayList<UserCabinetOrderInfo>) data.stream().filter(obj -> {
                    return obj.getReceiveTel().indexOf(s.toString())>-1;
                }).collect(Collectors.toList());
                mAdapter.setNewData(filter);
            }
        }
    };
    /**
     * Walks the installed packages looking for an exact package-name match and stops at the first
     * hit. If nothing matches, including when the list is empty, it returns false.
     */
    public static boolean isInstallApk(Context mContext,String packName) {
        boolean isInstall = false;
        List<PackageInfo> pinfoList = mContext.getPackageManager()
                .getInstalledPackages(0);
        for (int i = 0; i < pinfoList.size(); i++) {
            if (pinfoList.get(i).packageName.equals(packName)) {
                isInstall = true;
                break;
            }
        }

        return isInstall;
    }
}
