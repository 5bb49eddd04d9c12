/*
 * Shows the remarks recorded for one order and lets the user add a new one. The order number comes
 * in the intent under "extra_data" and is given to DirectInRemarkViewModel before any load. It is
 * used again when the add dialog submits a remark. The list reloads with action 1 on every
 * onResume. Action events from the view model drive the refresh layout and the loading, empty,
 * error and no-network pages.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.calvafen.cloudcabinet.http.bean.InterceptSettingsBean;
import com.calvafen.cloudcabinet.http.request.UserManagerReq;
import com.calvafen.cloudcabinet.weiget.DirectAddRemarkDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class DirectInRemarkOrderActivity extends BaseAppTitleActivity {

    private LoadingLayout loading_layout;
    private TextView ivTitleBack;
    private View iv_right_button;
    private SmartRefreshLayout smart_refresh_layout;
    private DirectInRemarkViewModel mViewModel;
    private RecyclerView recycler_view;
    private RecyclerView rv_pio;
    private BaseQuickAdapter<InterceptSettingsBean, BaseViewHolder> mAdapter;

    private ArrayList<InterceptSettingsBean> filter;
    private ArrayList<InterceptSettingsBean> data;
    private String orderNo;




    /**
     * Puts the order number under "extra_data", the key initView reads back; the type argument is
     * not stored.
     */
    public static Bundle createBundle(String orderNo,int type) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_data", orderNo);
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_direct_remark;
    }

    @Override
    public void initView() {
        // Read before the view model is obtained, so it can be copied into it right after.
        orderNo=getIntent().getStringExtra("extra_data");
        iv_right_button = findViewById(R.id.iv_right_button);
        ivTitleBack = findViewById(R.id.tv_title_back);
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);
        rv_pio = findViewById(R.id.rv_pio);

        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes and each onResume reload reuses it.
        mViewModel=new ViewModelProvider(this).get(DirectInRemarkViewModel.class);
        mViewModel.orderNo=orderNo;


        // Each row shows one entry's time, operator name, operator phone and remark text.
        mAdapter=new BaseQuickAdapter<InterceptSettingsBean, BaseViewHolder>(R.layout.item_direct_remark_order) {
            @Override
            protected void convert(BaseViewHolder helper, InterceptSettingsBean item) {
                helper.setText(R.id.tv_remark_time,item.getOperatorDate());
                helper.setText(R.id.tv_name,item.getOperatorName());
                helper.setText(R.id.tv_phone,item.getOperatorTel());

                helper.setText(R.id.tv_remake_content,item.getRemark());
            }
        };
        recycler_view.setAdapter(mAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(this, 0,
                getResources().getDimensionPixelOffset(R.dimen.line_height),  getResources().getColor(R.color.col_line_ed),36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_right_button);

        // Each new list replaces the adapter data and is also kept in data.
        mViewModel.listData.observe(this, new Observer<ArrayList<InterceptSettingsBean>>() {
            @Override
            public void onChanged(ArrayList<InterceptSettingsBean> InterceptSettingsBeans) {

                data=InterceptSettingsBeans;
                mAdapter.setNewData(InterceptSettingsBeans);
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                LogCat.d("csl action", "" + baseActionEvent.getAction());
                // Any running refresh or load-more animation is closed before the new state is
                // applied.
                smart_refresh_layout.closeHeaderOrFooter();

                // Action 10, the loading page, turns off both pull-to-refresh and load-more. Every
                // other action turns refresh back on, but load-more returns only with action 14.
                if (baseActionEvent.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else
                    smart_refresh_layout.setEnableRefresh(true);

                // The footer's no-more-data state follows the view model flag on every event,
                // including errors.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);

                // 14 shows content, 13 a load-failure page, 12 the empty page, 11 the no-network
                // page, 10 the loading page, and 1 and 2 open and close the waiting dialog. Other
                // codes change nothing here.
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
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 1:
                        showWaitingDlg(true);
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
        setTitleFlag(1);
        setTitleFlag(8);
        setRightButton(R.mipmap.bg_status_add);

        ivTitleBack.setVisibility(View.VISIBLE);
        setTitleText(R.string.direct_in_remark);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads with action 1 on every resume, so the list also refreshes after returning from
        // another screen.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_button:
                // Opens the add dialog with empty title and button text. Its callback sends
                // orderNo and the entered remark to addRemarkOrder, then closes the dialog.
                new DirectAddRemarkDialog(DirectInRemarkOrderActivity.this, R.style.dialogs, "", new DirectAddRemarkDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String remark) {
                        UserManagerReq req = new UserManagerReq();
                        req.setOrderNo(orderNo);
                        req.setRemark(remark);
                        mViewModel.addRemarkOrder(req);
                        dialog.dismiss();
                    }
                }).setTitle("").setNegativeButton("").setPositiveButton("").show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    /**
     * 检查是否安装指定的软件
     */
    public static boolean isInstallApk(Context context, String packagename) {
        // Scans every installed package in order and returns true at the first exact name match;
        // it returns false when nothing matches or the list is empty.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            if (installedPackages.get(i).packageName.equals(packagename)) {
                return true;
            }
        }
        return false;

    }


}
