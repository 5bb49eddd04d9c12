/*
 * Shows the saved receiving numbers for one cabinet context and lets the user pick, delete or add
 * one. Intent extras from createBundle are copied into PutCloudRemarkPhoneViewModel before any
 * request. Every onResume reloads with action 1, and each dialog or delete reloads with action 2;
 * both replace the adapter's rows through listData. Picking a row returns its phone and remark to
 * the caller with result code 100. The view model's action LiveData drives the refresh layout and
 * the LoadingLayout state, and shows or hides the waiting dialog.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Dialog;
import android.content.Intent;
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
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.UserAddressInfo;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.PutRemarkPhoneDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.cloudcabinet.weiget.RemarkPhoneAddressDialog;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class PutCloudRemarkPhoneActivity extends BaseAppTitleActivity {
    private RecyclerView recycler_view,rv_pio;
    private SmartRefreshLayout smart_refresh_layout;
    private LoadingLayout loading_layout;
    private View iv_right_button;
    private View rtv_back;
    private View rtv_confirm;

    private PutCloudRemarkPhoneViewModel mViewModel;
    private BaseQuickAdapter<UserAddressInfo, BaseViewHolder> mAdapter;
    private TextView ivTitleBack;
    private OpsBean mData;
    private String mType;
    private String phone;
    private String address;

    /**
     * The mobile number is stored under the key "extra_type" and the request type under "type";
     * initView reads the same four keys, so both sides must change together.
     */
    public static Bundle createBundle(String mobile, String address, OpsBean opsBean,String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", opsBean);
        bundle.putString("extra_type", mobile);
        bundle.putString("address", address);
        bundle.putString("type", type);
        return bundle;
    }

    public int getLayoutResId() {
        return R.layout.activity_putclound_remark;
    }

    @Override
    public void initView() {
        mData = (OpsBean) getIntent().getSerializableExtra("extra_data");
        phone = getIntent().getStringExtra("extra_type");
        address = getIntent().getStringExtra("address");
        mType = getIntent().getStringExtra("type");

        iv_right_button = findViewById(R.id.iv_right_button);
        ivTitleBack = findViewById(R.id.tv_title_back);
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);

        rv_pio = findViewById(R.id.rv_pio);
        rtv_back = findViewById(R.id.rtv_back);
        rtv_confirm = findViewById(R.id.rtv_confirm);


        // The fields are set right after the ViewModel is obtained because getRequest reads all
        // four on every query, and the first query runs from onResume.
        mViewModel = new ViewModelProvider(this).get(PutCloudRemarkPhoneViewModel.class);
        mViewModel.mInfo = mData;
        mViewModel.type = mType;
        mViewModel.mobile = phone;
        mViewModel.address = address;

        mAdapter  = new BaseQuickAdapter<UserAddressInfo, BaseViewHolder>(R.layout.item_phone_remark) {

            @Override
            protected void convert(BaseViewHolder helper, UserAddressInfo item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_phone, item.getPhone());
                helper.setText(R.id.tv_remark, item.getRemark());
                helper.setGone(R.id.tv_auth_status, false);
                // Joins only the non-empty address parts, each followed by its unit suffix. For
                // example, community "A" and house "301" with the other fields empty gives
                // "A小区301室".
                helper.setText(R.id.tv_content, (TextUtils.isEmpty(item.getCommunity()) ? "" : item.getCommunity() + "小区")
                        + (TextUtils.isEmpty(item.getCourtyard()) ? "" : item.getCourtyard() + "院/区/期")
                        + (TextUtils.isEmpty(item.getBuilding()) ? "" : item.getBuilding() + "幢/栋")
                        + (TextUtils.isEmpty(item.getUnit()) ? "" : item.getUnit() + "单元")
                        + (TextUtils.isEmpty(item.getHouse()) ? "" : item.getHouse() + "室")

                );
                // Runs after setText so the phone number already in the view is the one that gets
                // reformatted with spaces.
                StringUtils.phoneNumAddSpaceOne((TextView) helper.getView(R.id.tv_phone));
                helper.addOnClickListener(R.id.tv_auth_status);
                helper.addOnClickListener(R.id.tv_del_order);

            }
        };
        recycler_view.setAdapter(mAdapter);
        int space = getResources().getDimensionPixelOffset(R.dimen.line_height);
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, space, getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Asks for confirmation before deleting. Only a positive answer calls delComReceiveTel with
     * the row id, and the dialog is dismissed either way.
     */
    private void  toast(String id){
        new CommonDialog(this, R.style.dialogs, "是否删除此号码？", "", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    mViewModel.delComReceiveTel(id);
                }
                dialog.dismiss();

            }
        })
                .setTitle("提示")
                .setNegativeButton("否")
                .setPositiveButton("是")
                .show();
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_right_button);
        // Row child clicks go to one of two places: the auth-status view opens the remark dialog
        // for that row's phone, and the delete view opens the confirm dialog.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_auth_status) {
                    goAddRemark(mAdapter.getItem(position).getPhone(),mAdapter.getItem(position).getId());
                }else if (view.getId() == R.id.tv_del_order) {

                    toast(mAdapter.getItem(position).getId());
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extra named "address" carries the row's remark, not its address fields.
                // Result code 100 is what the caller must check for.
                Intent intent = new Intent();
                intent.putExtra("phone",mAdapter.getItem(position).getPhone());
                intent.putExtra("address",mAdapter.getItem(position).getRemark());
                setResult(100,intent);
                finish();

            }
        });
        mViewModel.phoneInfo.observe(this, new Observer<ArrayList<UserAddressInfo>>() {
            @Override
            public void onChanged(ArrayList<UserAddressInfo> userAddressInfos) {
            }
        });
        // A null list is ignored, so the adapter keeps its current rows; any non-null list
        // replaces them.
        mViewModel.listData.observe(this, new Observer<ArrayList<UserAddressInfo>>() {
            @Override
            public void onChanged(ArrayList<UserAddressInfo> userAddressInfos) {
                if (userAddressInfos != null) {
                    mAdapter.setNewData(userAddressInfos);
                }

            }
        });
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                LogCat.d("csl action", baseActionEvent.getAction() + "");
                // Every event first ends a running refresh or load-more. Action 10 turns off both
                // refresh and load-more while loading. Any other action turns refresh back on, but
                // load-more is turned back on only by action 14.
                smart_refresh_layout.closeHeaderOrFooter();
                if (baseActionEvent.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // isNoMoreData is set by the view model before it posts content, so this reflects
                // the page just received. For example, 7 rows mean no more pages.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                switch (baseActionEvent.getAction()) {
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 12:
                        loading_layout.showEmpty();
                        break;

                    case 13:
                        // Actions 13 and 11 share one error view and differ only in image and
                        // text, so both must be set before showError.
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;

                    case 10:
                        loading_layout.showLoading();
                        break;

                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;

                    case 1:
                        // Actions 1 and 2 show and hide the blocking waiting dialog, separate from
                        // the LoadingLayout states.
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
        ivTitleBack.setVisibility(View.VISIBLE);
        setTitleText(R.string.direct_phone_remark);
        // The back and confirm buttons are handled in onDebouncingClick.
        applyDebouncingClickListener(rtv_back,rtv_confirm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded every time the screen returns to the foreground, for example after
        // another screen closes. Action 1 replaces the list rather than appending to it.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.rtv_back) {
            finish();
        }else if (v.getId() == R.id.rtv_confirm) {
            // With type "0", a phone containing '*' opens the phone remark dialog with id "0000".
            // For example, "138****0000" takes that path, while a full number, or any type other
            // than "0", opens the address dialog instead.
            if ("0".equals(mType)){
                if (phone.contains("*")){
                    goAddRemark(phone,"0000");
                }else {
                    goAddRemarkPhoneAddress();
                }

            }else {
                goAddRemarkPhoneAddress();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the phone remark dialog with the given phone and the OpsBean. The id argument is not
     * passed to the dialog.
     */
    private void goAddRemark(String phone, String id) {
        new PutRemarkPhoneDialog(this, R.style.dialogs, phone,mData, new PutRemarkPhoneDialog.OnCloseListener() {
            @Override
            public void onClick(String mobile) {
                // The number returned by the dialog becomes the view model's mobile, so the
                // action-2 reload queries that number and replaces the list.
                mViewModel.mobile = mobile;
                mViewModel.getListData(2);

            }
        })
                .setTitle("")
                .setNegativeButton("")
                .setPositiveButton("")
                .show();
    }
    private void goAddRemarkPhoneAddress() {
        // The close listener does nothing, so only UpdatePhoneListener reloads the list. It does
        // so in the same way as goAddRemark.
        new RemarkPhoneAddressDialog(this, R.style.dialogs, "", address, "0",mData, new RemarkPhoneAddressDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, String confirm) {

            }
        }, new RemarkPhoneAddressDialog.UpdatePhoneListener() {
            @Override
            public void onClick(String mobile) {
                mViewModel.mobile = mobile;
                mViewModel.getListData(2);
            }
        })
                .setTitle("")
                .setNegativeButton("")
                .setPositiveButton("")
                .show();
    }
}
