/*
 * Shows a paged list of orders from ValidOrderListViewModel and lets an operator either dial the
 * recipient or answer up to three yes/no dialogs about an order, whose answers go to
 * modifyIncabinet. onResume asks for action 1, pull-down for action 2 and load-more for action 3.
 * Each list the view model posts through listData replaces the adapter data. Action events from
 * the view model switch the loading layout, the waiting dialog and whether refresh and load-more
 * are enabled. The three flag fields are shared by the nested dialog listeners and hold "0" or "1"
 * strings.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

/**
 * 异常订单界面
 */
public class ValidOrderListActivity extends BaseAppTitleActivity {

    /**
     * Swaps between loading, content, error and empty views as action events arrive in
     * initListener.
     */
    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private ValidOrderListViewModel mViewModel;
    private BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder> mAdapter;

    /**
     * These are fields rather than locals so the nested dialog listeners can write them. Every
     * path through the dialog chain sets all three before modifyIncabinet is called.
     */
    private String isOpen = "0";
    private String isIncabinet = "0";
    private String isClose = "0";

    public static Bundle crateBundle() {
        return new Bundle();
    }

    @Override
    public void initView() {
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);

        // The provider is scoped to this activity, so the same view model and its listData survive
        // a configuration change.
        mViewModel = new ViewModelProvider(this).get(ValidOrderListViewModel.class);
        // Binds each CabinetOrderInfo to one item_order_valid_box row; the click handling for the
        // row's buttons is set up inside this bind as well.
        mAdapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_order_valid_box) {
            @Override
            protected void convert(BaseViewHolder helper, CabinetOrderInfo item) {
                helper.setText(R.id.box_name, item.getCabinetDtlId());
                helper.setText(R.id.tv_order_id, item.getOrderNo());
                helper.setText(R.id.tv_time, "下单时间：" + item.getOperatorDate());
                helper.setText(R.id.tv_send_person, item.getCabinetName());
                helper.setText(R.id.tv_box_address, item.getAddress());

                // With no express company code the row falls back to logo_wz; otherwise
                // Utils.iconImage maps the code to a drawable resource.
                if (item.getExpCompanyCode() == null) {
                    helper.setImageDrawable(R.id.iv_company_logo, getResources().getDrawable(R.mipmap.logo_wz));
                } else {
                    helper.setImageDrawable(R.id.iv_company_logo, getResources().getDrawable(Utils.iconImage(item.getExpCompanyCode())));
                }

                // Passing false keeps the status label visible. A status outside the seven listed
                // strings sets no text here.
                helper.setGone(R.id.tv_type, false);
                switch (item.getStatus()) {
                    case "0":
                        helper.setText(R.id.tv_type, "进行中");
                        break;
                    case "1":
                        helper.setText(R.id.tv_type, "待取件");
                        break;
                    case "2":
                        helper.setText(R.id.tv_type, "已完成");
                        break;
                    case "3":
                        helper.setText(R.id.tv_type, "换柜");
                        break;
                    case "4":
                        helper.setText(R.id.tv_type, "拒收件");
                        break;
                    case "-1":
                        helper.setText(R.id.tv_type, "取消");
                        break;
                    case "-2":
                        helper.setText(R.id.tv_type, "作废");
                        break;
                    default:
                        break;
                }

                helper.setText(R.id.tv_box_number, item.getCabinetdtlCode());

                // Type "0", "1" or "2" puts the small, medium or big bin icon at the left of
                // tv_box_info; any other type leaves the drawable as it was.
                TextView tv_box_info = helper.getView(R.id.tv_box_info);
                if (TextUtils.equals(item.getType(), "0")) {
                    tv_box_info.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_small), null, null, null);
                } else if (TextUtils.equals(item.getType(), "1")) {
                    tv_box_info.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_medium), null, null, null);
                } else if (TextUtils.equals(item.getType(), "2")) {
                    tv_box_info.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_big), null, null, null);
                }

                // The next button is shown on every row, and both it and the phone view report
                // taps through the item-child listener below.
                helper.setGone(R.id.rtv_next, true);
                helper.addOnClickListener(R.id.rtv_next);
                helper.addOnClickListener(R.id.tv_phone_code);
                // The listener belongs to the adapter as a whole, so each bind installs an
                // equivalent one; it finds the tapped order by position rather than from the item
                // bound here.
                setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // 当前点击行对应的订单
                        CabinetOrderInfo clickedItem = getItem(position);
                        // A null row leaves nothing to act on, so the tap is ignored.
                        if (clickedItem == null) {
                            return;
                        }
                        switch (view.getId()) {
                            //@Describe  拨打电话
                            case R.id.tv_phone_code:
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // does not place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + clickedItem.getReceiveTel()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            //@Describe  处理异常订单
                            case R.id.rtv_next:
                                // First question: was the box open when the parcel was deposited.
                                // Answering no goes to the else branch, which sends all three
                                // flags as "0".
                                new CommonDialog(ValidOrderListActivity.this, R.style.dialogs, "此订单在投柜时，格口是否打开？", new CommonDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog openDialog, boolean yes) {
                                        if (yes) {
                                            openDialog.dismiss();

                                            isOpen = "1";
                                            // Second question, asked only after a yes. Traced
                                            // answers: yes, yes, yes sends ("1","1","1"); yes,
                                            // yes, no sends ("1","1","0") and asks for the door to
                                            // be closed; yes, no sends ("1","0","0"); no sends
                                            // ("0","0","0").
                                            new CommonDialog(ValidOrderListActivity.this, R.style.dialogs,
                                                    "此订单在投柜时，是否将包裹放入格口？",
                                                    new CommonDialog.OnCloseListener() {
                                                        @Override
                                                        public void onClick(Dialog incabinetDialog, boolean okinCabinet) {
                                                            // Set before the answer is checked; the no branch
                                                            // below overwrites it with "0".
                                                            isIncabinet = "1";
                                                            incabinetDialog.dismiss();
                                                            if (okinCabinet) {
                                                                //确实放入格口
                                                                new CommonDialog(ValidOrderListActivity.this, R.style.dialogs,
                                                                        "此订单所在格口，目前是否关闭？",
                                                                        new CommonDialog.OnCloseListener() {
                                                                            @Override
                                                                            public void onClick(Dialog closeDialog, boolean okispClose) {
                                                                                if (okispClose) {
                                                                                    isClose = "1";
                                                                                    // No list reload here, because modifyIncabinet's
                                                                                    // callback calls getListData(2) on both success and
                                                                                    // failure.
                                                                                    mViewModel.modifyIncabinet(clickedItem.getId(), isOpen, isIncabinet, isClose);
                                                                                    //包裹处理完毕，关闭对话框
                                                                                    closeDialog.dismiss();
                                                                                } else {
                                                                                    isClose = "0";
                                                                                    mViewModel.modifyIncabinet(clickedItem.getId(), isOpen, isIncabinet, isClose);
                                                                                    // The flags are still sent with isClose "0" before
                                                                                    // the toast asks the operator to shut the door.
                                                                                    BToast.showText("请关上格口门");
                                                                                    //包裹处理完毕，关闭对话框
                                                                                    closeDialog.dismiss();
                                                                                }
                                                                            }
                                                                        }).setTitle("提示").setNegativeButton("否").setPositiveButton("是").show();
                                                            } else {
                                                                isIncabinet = "0";
                                                                isClose = "0";
                                                                mViewModel.modifyIncabinet(clickedItem.getId(), isOpen, isIncabinet, isClose);
                                                                // Requests a fresh first page at once;
                                                                // modifyIncabinet's own callback requests another
                                                                // after the server replies.
                                                                mViewModel.getListData(2);
                                                                incabinetDialog.dismiss();
                                                            }
                                                        }
                                                    }).setTitle("提示").setNegativeButton("否").setPositiveButton("是").show();
                                        } else {
                                            isOpen = "0";
                                            isIncabinet = "0";
                                            isClose = "0";
                                            mViewModel.modifyIncabinet(clickedItem.getId(), isOpen, isIncabinet, isClose);
                                            // Same as the no-in-cabinet path: report, reload, then
                                            // close the dialog.
                                            mViewModel.getListData(2);
                                            openDialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").setNegativeButton("否").setPositiveButton("是").show();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        };
        recycler_view.setAdapter(mAdapter);

        // Draws a divider of line_height thickness in col_line_ed between rows.
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed)));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        // Pull-down uses action 2, which reloads from offset 0 but never shows the full-screen
        // loading view.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getListData(2);
            }
        });

        // Load-more uses action 3, so the request's offset is the number of rows already held and
        // the result is appended.
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mViewModel.getListData(3);
            }
        });
    }

    @Override
    public void initListener() {
        // The view model posts the whole list on every load, appended pages included, so replacing
        // the adapter data each time shows everything held.
        mViewModel.listData.observe(this, new Observer<ArrayList<CabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<CabinetOrderInfo> datas) {
                mAdapter.setNewData(datas);
            }
        });

        // Every event first stops any running header or footer animation and copies the view
        // model's isNoMoreData, which it sets when a page comes back with fewer than 10 rows.
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent event) {
                LogCat.d("csl action", "" + event.getAction());
                smart_refresh_layout.closeHeaderOrFooter();

                // Event 10 disables both gestures while the loading view is up. Every other event
                // re-enables refresh, but only event 14 re-enables load-more.
                if (event.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                switch (event.getAction()) {
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 11:
                        // Events 11 and 13 share the error view with different image and text; the
                        // view model posts 13 when an action 1 or 2 request fails.
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    // Events 1 and 2 show and hide the blocking waiting dialog.
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    // Event 12 shows the empty view together with a toast telling the operator to
                    // go back and continue depositing.
                    case 12:
                        loading_layout.showEmpty();
                        BToast.showText("异常处理完毕，请返回继续投柜。");
                        break;
                    default:

                        break;
                }

            }
        });
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain the loading_layout, smart_refresh_layout and recycler_view ids
        // that initView looks up.
        return R.layout.activity_order_search_manage;
    }

    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("异常订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refetches the first page each time the screen
        // returns to the foreground; action 1 shows the full-screen loading view only while no
        // rows are held.
        mViewModel.getListData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
