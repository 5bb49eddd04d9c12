/*
 * Lists the recipient phone numbers stored for one cabinet location, lets the user add a number or
 * a remark, and returns a chosen number to the screen that started it. The launcher supplies a
 * ComCabinetBean and a phone string through createBundle. initView hands both to
 * DirectInRemarkPhoneViewModel, and onResume asks it to reload. The view model's listData feeds
 * the adapter, and its action events drive the refresh layout, the loading, empty and error views,
 * and the waiting dialog. Tapping a row returns its number with result code 100. The remark
 * control on a row and the confirm button both open RemarkPhoneDialog, whose input goes to the
 * view model, which reloads the list after a successful change.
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
import com.calvafen.cloudcabinet.http.bean.SiteInfo;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.cloudcabinet.weiget.RemarkPhoneDialog;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class DirectInRemarkPhoneActivity extends BaseAppTitleActivity {

    /**
     * Both values go into the extras that initView reads back, and the string stored as
     * "extra_type" is read as the phone number. Callers therefore pass the number to query here,
     * not a type.
     */
    public static Bundle createBundle(String type, SiteInfo.ComCabinetBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", bean);
        bundle.putString("extra_type", type);
        return bundle;
    }

    private View iv_right_button;
    private TextView ivTitleBack;

    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private RecyclerView rv_pio;
    private LoadingLayout loading_layout;

    private DirectInRemarkPhoneViewModel mViewModel;

    private BaseQuickAdapter<SiteInfo.ComCabinetBean, BaseViewHolder> mAdapter;
    /**
     * The location whose province, city, district, community and building fields scope every
     * request the view model makes.
     */
    private SiteInfo.ComCabinetBean mData;
    /**
     * Taken from the "extra_type" extra. It is the number the list query uses, and it is prefilled
     * in the dialog when confirm is tapped.
     */
    private String phone;
    private View rtv_back;
    private View rtv_confirm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_direct_phone_remark;
    }

    @Override
    public void initView() {
        mData = (SiteInfo.ComCabinetBean) getIntent().getSerializableExtra("extra_data");
        phone = getIntent().getStringExtra("extra_type");
        iv_right_button = findViewById(R.id.iv_right_button);
        ivTitleBack = findViewById(R.id.tv_title_back);
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);
        rv_pio = findViewById(R.id.rv_pio);
        rtv_back = findViewById(R.id.rtv_back);
        rtv_confirm = findViewById(R.id.rtv_confirm);

        mViewModel = new ViewModelProvider(this).get(DirectInRemarkPhoneViewModel.class);

        // The view model builds every request from these two fields, so they must be set before
        // the getListData call in onResume. They are reassigned each time initView runs, even when
        // ViewModelProvider returns the same instance after recreation.
        mViewModel.mInfo = mData;
        mViewModel.mobile = phone;

        mAdapter = new BaseQuickAdapter<SiteInfo.ComCabinetBean, BaseViewHolder>(R.layout.item_phone_remark) {
            @Override
            protected void convert(BaseViewHolder holder, SiteInfo.ComCabinetBean info) {
                holder.setText(R.id.tv_phone, info.getReceiveTel());
                // Here setGone(id, true) keeps the view visible. The tv_auth_status control, whose
                // click opens the remark dialog, is therefore shown only for entries that have no
                // remark, and hidden once a remark exists.
                if (info.getRemark() == null || TextUtils.isEmpty(info.getRemark())) {
                    holder.setText(R.id.tv_content, "");
                    holder.setGone(R.id.tv_auth_status, true);
                } else {
                    holder.setGone(R.id.tv_auth_status, false);
                    holder.setText(R.id.tv_content, info.getRemark());
                }

                // This reformats the text already placed in tv_phone, so it must run after the
                // setText call above.
                StringUtils.phoneNumAddSpaceOne((TextView) holder.getView(R.id.tv_phone));
                // Registers the remark control so its taps reach the child click listener set in
                // initListener rather than the row click listener.
                holder.addOnClickListener(R.id.tv_auth_status);

            }
        };

        recycler_view.setAdapter(mAdapter);

        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));


    }

    @Override
    public void initListener() {

        applyDebouncingClickListener(iv_right_button);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry's own id is never "0000", so goAddRemark takes the remark branch and
                // updates this entry instead of adding a new number.
                goAddRemark(mAdapter.getItem(position).getReceiveTel(), mAdapter.getItem(position).getId());
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A caller that started this screen for a result receives the tapped number under
                // "phone" with result code 100, and the screen closes.
                Intent intent = new Intent();
                intent.putExtra("phone", mAdapter.getItem(position).getReceiveTel());
                setResult(100, intent);
                finish();
            }
        });

        mViewModel.phoneInfo.observe(this, new Observer<ArrayList<SiteInfo.ComCabinetBean>>() {
            @Override
            public void onChanged(ArrayList<SiteInfo.ComCabinetBean> authTypeInfos) {

            }
        });

        mViewModel.listData.observe(this, new Observer<ArrayList<SiteInfo.ComCabinetBean>>() {
            @Override
            public void onChanged(ArrayList<SiteInfo.ComCabinetBean> infoBeans) {
                mAdapter.setNewData(infoBeans);
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                LogCat.d("csl action", baseActionEvent.getAction() + "");
                // Each action event first ends any running refresh or load-more animation. Action
                // 10 then turns off both pull gestures while the full-page loading view shows. Any
                // other action turns pull-to-refresh back on, but load-more is re-enabled only by
                // action 14.
                smart_refresh_layout.closeHeaderOrFooter();
                if (baseActionEvent.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // The view model sets isNoMoreData from the last page's size before it posts the
                // content or empty event, so the footer reflects the latest response.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                // Codes 13 and 11 both use the error view with different images and texts. 12
                // shows the empty view, 14 shows the content, 1 and 2 show and dismiss the waiting
                // dialog, and 10 shows the loading view. Other codes change only the refresh
                // layout above.
                switch (baseActionEvent.getAction()) {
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
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 10:
                        loading_layout.showLoading();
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
        setTitleFlag(8);
        ivTitleBack.setVisibility(View.VISIBLE);
        setTitleText(R.string.direct_phone_remark);


        // Clicks on both buttons are delivered through onDebouncingClick below.
        applyDebouncingClickListener(new View[]{rtv_back, rtv_confirm});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in initView. Because action 1 replaces the whole
        // list, the data is refreshed every time the screen comes back to the foreground.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View view) {
        if (view.getId() == R.id.rtv_back) {
            finish();
        } else if (view.getId() == R.id.rtv_confirm) {
            // "0000" sends goAddRemark down the new-number branch, with the dialog prefilled with
            // the number passed at launch.
            goAddRemark(phone, "0000");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // "0000" adds a new phone number, any other id adds a remark to that entry
    private void goAddRemark(String phone, String remarkId) {

        // The callback validates input for the chosen branch and returns early on empty input,
        // which leaves the dialog open for correction. The result of the request shows up later as
        // a view model toast and a list reload.
        new RemarkPhoneDialog(this, R.style.dialogs, phone, new RemarkPhoneDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, String phone, String remark, String type) {
                if ("0000".equals(remarkId)) {
                    // This branch checks the trimmed number but sends the phone and remark as
                    // entered. The remark branch below sends the trimmed remark.
                    if (TextUtils.isEmpty(phone.trim())) {
                        BToast.showText("收件人新电话不能为空");
                        return;
                    } else {
                        mViewModel.addTelephone(phone, remark);
                    }
                } else {
                    if (TextUtils.isEmpty(remark.trim())) {
                        BToast.showText("备注不能为空");
                        return;
                    } else {
                        mViewModel.addTelephoneRemark(remarkId, remark.trim());
                    }
                }
                // The dialog is dismissed only after a request has been started.
                dialog.dismiss();
            }
        }).setTitle("").setNegativeButton("").setPositiveButton("").show();
    }
}
