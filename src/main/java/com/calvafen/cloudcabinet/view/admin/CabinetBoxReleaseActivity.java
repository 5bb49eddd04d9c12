/*
 * Shows the orders still held in one cabinet compartment and lets an admin force that compartment
 * free. The cabinet id and type arrive as intent extras built by crateBundle and are copied into
 * CabinetBoxReleaseViewModel, which fetches the order list on every onResume and on each pull or
 * load-more gesture. The ViewModel's list LiveData fills the adapter, its action events drive the
 * refresh layout and the loading, empty and error views, and its postData keeps the last full
 * response in mData. Each row can copy its order number, dial either phone, preview a stored photo
 * or fetch a password, and the release button sends mData back to force-free the box and closes
 * the screen with result code 100.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.ViewPhotoBean;
import com.calvafen.cloudcabinet.http.request.SendCodeReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.ReleaseCabinetRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.weiget.CommonReleaseBoxDialog;
import com.calvafen.cloudcabinet.weiget.CommonSureDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.cloudcabinet.weiget.widget.PreviewPhotoDialog;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

/**
 * 释放格口订单
 */
public class CabinetBoxReleaseActivity extends BaseAppTitleActivity {
    /**
     * Builds the extras this screen expects; the keys "cabinetId" and "cabinetType" must match the
     * ones initView reads back, or the ViewModel sends its list request with null ids.
     */
    public static Bundle crateBundle(String cabinetId, String cabinetType) {
        Bundle bundle = new Bundle();
        bundle.putString("cabinetId", cabinetId);
        bundle.putString("cabinetType", cabinetType);
        return bundle;
    }

    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private View rtv_release;
    /**
     * Holds cabinetId and cabinetType for the list request and owns the list, action and response
     * LiveData that initListener observes.
     */
    private CabinetBoxReleaseViewModel mViewModel;
    private BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder> mAdapter;
    /**
     * Last full list response, assigned by the postData observer and posted unchanged as the
     * force-free request body. A first load or refresh that finds no orders returns before
     * postData is posted, so mData keeps its previous value.
     */
    private ReleaseCabinetRes mData;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_box_release;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        loading_layout = (LoadingLayout) findViewById(R.id.loading_layout);
        smart_refresh_layout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        rtv_release = findViewById(R.id.rtv_release);
        // The provider is scoped to this activity, so the same ViewModel survives configuration
        // changes, while the two extras are copied from the intent on every initView call.
        mViewModel = new ViewModelProvider(this).get(CabinetBoxReleaseViewModel.class);
        mViewModel.cabinetId = getIntent().getStringExtra("cabinetId");
        mViewModel.cabinetType = getIntent().getStringExtra("cabinetType");
        // Each row binds one UserCabinetOrderInfo: order number, courier company, operator name
        // and phone joined by two spaces, receiver phone and operator date.
        mAdapter = new BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder>(R.layout.item_box_release) {
            @Override
            protected void convert(BaseViewHolder holder, UserCabinetOrderInfo item) {
                holder.setText(R.id.tv_sheet_copy, item.getOrderNo());
                holder.setText(R.id.tv_company, item.getExpCompanyName());
                holder.setText(R.id.tv_place_phone, item.getOperatorName() + "  " + item.getOperatorTel());
                holder.setText(R.id.tv_receive_phone, item.getReceiveTel());
                holder.setText(R.id.tv_order_time, item.getOperatorDate());
                // The order-number copy gets its own listener per row, while the other four views
                // are only registered here and dispatched by position in the item-child listener
                // below.
                holder.setOnClickListener(R.id.tv_sheet_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Trims surrounding whitespace so the clipboard holds just the order
                        // number.
                        clipboardManager.setText(item.getOrderNo().trim());
                        BToast.showText("复制文本成功");
                    }
                });
                holder.addOnClickListener(R.id.tv_place_phone);
                holder.addOnClickListener(R.id.tv_receive_phone);
                holder.addOnClickListener(R.id.tv_photo);
                holder.addOnClickListener(R.id.tv_code);
            }
        };

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the row by adapter position; the clicked view id then picks dialing,
                // photo preview or the password request.
                UserCabinetOrderInfo item = (UserCabinetOrderInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_place_phone:
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call, so no call permission is involved.
                        Intent intent1 = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + item.getOperatorTel()));
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                        break;
                    case R.id.tv_photo:
                        getImagePhoto(item.getId());
                        break;
                    case R.id.tv_receive_phone:
                        Intent intent2 = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + item.getReceiveTel()));
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                        break;
                    case R.id.tv_code:
                        // The password request is sent only when Utils.isFastClick() returns true;
                        // taps it rejects send nothing.
                        if (Utils.isFastClick()) {
                            SendCodeReq req = new SendCodeReq();
                            req.setOrderId(item.getId());
                            req.setOpenType(item.getOpenType());
                            // Sends the order id and open type; on success the returned string is
                            // shown in a confirm dialog whose copy button puts it on the
                            // clipboard, and on failure the server message is shown as a long
                            // toast.
                            RetrofitUtil.getInstance().create(ApiService.class).getPwd(req).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                @Override
                                public void onSuccess(BaseDataRes<String> res) {
                                    new CommonSureDialog(CabinetBoxReleaseActivity.this,
                                            R.style.dialogs, res.getData(), new CommonSureDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirmCode) {
                                            dialog.dismiss();
                                        }
                                    }, new CommonSureDialog.OnCopyListener() {
                                        @Override
                                        public void onCopyClick(String pwd) {
                                            ClipboardManager clipboardManager = (ClipboardManager)
                                                    getSystemService(Context.CLIPBOARD_SERVICE);
                                            clipboardManager.setText(pwd);
                                            BToast.showText("复制文本成功");
                                        }
                                    }).setTitle("")
                                            .setPositiveButton("确定").show();
                                }

                                @Override
                                public void onFailure(String errCode, String errMsg) {
                                    ToastUtils.toastLong(errMsg);
                                }
                            });
                        }
                        break;
                }
            }
        });
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.dp_1), getResources().getColor(R.color.col_line_ed)));
        // Pull-down and load-more re-run the same request; only the action code differs, and it
        // decides how the ViewModel treats empty results, failures and a missing network.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 2: pull to refresh
                mViewModel.getListData(2);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 3: load more
                mViewModel.getListData(3);
            }
        });

    }

    @Override
    public void initListener() {
        // Routes release-button taps through onDebouncingClick.
        applyDebouncingClickListener(rtv_release);
        mViewModel.listData.observe(this, new Observer<ArrayList<UserCabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<UserCabinetOrderInfo> orderInfoList) {
                // Replaces the adapter's whole list on every emission instead of appending, which
                // fits the ViewModel always posting complete lists.
                mAdapter.setNewData(orderInfoList);
            }
        });
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent action) {
                LogCat.d("csl action", action.getAction() + "");
                // Every action event first stops any running refresh or load-more animation.
                smart_refresh_layout.closeHeaderOrFooter();
                // While the full-screen loading view (10) is up, both gestures are disabled; any
                // other event re-enables pull-to-refresh, but load-more comes back only with
                // content (14).
                if (action.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // The footer follows the ViewModel flag, which is true when the last response held
                // fewer than ten orders.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                switch (action.getAction()) {
                    // dismiss waiting dialog
                    case 2:
                        dismissWaitingDlg();
                        break;
                    // show waiting dialog
                    case 1:
                        showWaitingDlg(true);
                        break;
                    // loading view
                    case 10:
                        loading_layout.showLoading();
                        break;
                    // empty view
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    // load error
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    // no network
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    // content loaded
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                }
            }
        });
        mViewModel.postData.observe(this, new Observer<ReleaseCabinetRes>() {
            @Override
            public void onChanged(ReleaseCabinetRes releaseCabinetRes) {
                // Keeps the latest response so releaseCabinetBox has a request body.
                mData=releaseCabinetRes;
            }
        });

    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("释放格口订单");
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_release:
                releaseCabinetBox();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 1: first load
        mViewModel.getListData(1);
    }

    private void releaseCabinetBox() {
        // Only a positive answer sends the force-free request, and the dialog is dismissed either
        // way.
        new CommonReleaseBoxDialog(this, R.style.dialogs, "eee", new CommonReleaseBoxDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // Posts the stored list response mData as the request body.
                    RetrofitUtil.getInstance().create(ApiService.class).cabinetDtlForceFree(mData).enqueue(new BaseCallback<BaseRes>() {
                        @Override
                        public void onSuccess(BaseRes res) {
                            BToast.showText("释放成功");
                            Intent intent = new Intent();
                            // Result code 100 with an empty intent tells the caller the box was
                            // freed, and only then does the screen close; on failure it stays open
                            // and shows the server message.
                            setResult(100, intent);
                            finish();
                        }

                        @Override
                        public void onFailure(String errCode, String errMsg) {
                            BToast.showText(errMsg);
                        }
                    });
                }
                dialog.dismiss();
            }
        }).setTitle("提示")
                .setNegativeButton("不释放了")
                .setPositiveButton("继续释放").show();
    }

    /**
     * 查看图片
     */
    public void getImagePhoto(String id) {
        CompanyDirectEntity entity = new CompanyDirectEntity();
        entity.setOrderId(id);
        // Requests the photos stored for this order id.
        RetrofitUtil.getInstance().create(ApiService.class).querylistPhoto(entity).enqueue(new BaseCallback<BaseDataRes<ArrayList<ViewPhotoBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<ViewPhotoBean>> res) {
                // A null or empty photo list shows a no-photo toast instead of opening the
                // preview.
                if (res.getData() != null && res.getData().size() > 0) {
                    // Only the first photo is previewed; its address is getFileUrl and
                    // getDownFileName joined with nothing in between.
                    String imageUrlS = res.getData().get(0).getFileUrl() + res.getData().get(0).getDownFileName();
                    PreviewPhotoDialog mDialog = new PreviewPhotoDialog();
                    mDialog.setLoadImagePhoto(CabinetBoxReleaseActivity.this, imageUrlS);
                    mDialog.setOnclickListener(new PreviewPhotoDialog.onOnclickListener() {
                        @Override
                        public void onClick() {

                        }
                    });

                    // Shown as a dialog fragment tagged "photo" on this activity's fragment
                    // manager.
                    mDialog.show(getSupportFragmentManager(), "photo");
                } else {
                    BToast.showText("暂无照片");
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                BToast.showText(errMsg);
            }
        });


    }


}
