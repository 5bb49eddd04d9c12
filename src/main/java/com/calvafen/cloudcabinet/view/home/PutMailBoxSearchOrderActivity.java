/*
 * Lists the cabinet orders matching search criteria passed in through the launching Intent, and
 * lets the user act on each row: view a code, resend a message, dial the recipient or open a box
 * for pickup. The criteria are copied into CabinetOrderManageSearchViewModel, which loads pages
 * into listData and reports progress through its action LiveData; initListener turns those into
 * adapter data, dialog and LoadingLayout states. Pickup goes from the row button through scanCode,
 * a QR scan, onActivityResult and checkOpsMoney to pickup, with the shared fields selectIds,
 * stationCode, lock and mQrCodeBean carrying state between these steps. A successful pickup,
 * onResume and any RefreshEvent from EventBus all reload the list with getListData(1).
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.event.RefreshEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.CourierOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.SendCodeReq;
import com.calvafen.cloudcabinet.http.request.StockInpushMessageAgainTextReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.QueryNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.admin.CabinetOrderManageSearchViewModel;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.CommonSureDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initView must run before initListener, since the latter observes LiveData on the mViewModel that
 * initView creates.
 */
public class PutMailBoxSearchOrderActivity extends BaseAppTitleActivity {

    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder> mAdapter;
    private CabinetOrderManageSearchViewModel mViewModel;
    /**
     * Ids of the orders to open in the next pickup; the row pickup button fills it with exactly
     * one id.
     */
    private String[] selectIds;
    /**
     * Cabinet code of the row being picked up; a scanned QR code must carry this same station code
     * before the box is opened.
     */
    private String stationCode;
    /**
     * Lock value from the last accepted QR scan, sent by pickup for cabinets that are not
     * two-sided.
     */
    private String lock;
    /**
     * QR data that last passed checkOpsMoney; while its station code matches the next order's,
     * scanCode skips the camera and picks up directly.
     */
    private QrCodeBean mQrCodeBean;

    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }

    /**
     * Builds the launch extras for this screen; the five keys must stay identical to the ones
     * initView reads back with getStringExtra, or the view model gets null criteria.
     */
    public static Bundle crateBundle(String orderId, String recTel, String cabinet, String sendTel, String type) {
        Bundle mBundle = new Bundle();
        mBundle.putString("orderId", orderId);
        mBundle.putString("recTel", recTel);
        mBundle.putString("cabinet", cabinet);
        mBundle.putString("sendTel", sendTel);
        mBundle.putString("type", type);
        return mBundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_search_manage;
    }

    @Override
    public void initView() {
        loading_layout = (LoadingLayout) findViewById(R.id.loading_layout);
        smart_refresh_layout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);

        // The search criteria live on the view model rather than in this activity, so its
        // getListData calls query with them.
        mViewModel = new ViewModelProvider(this).get(CabinetOrderManageSearchViewModel.class);
        mViewModel.orderId = getIntent().getStringExtra("orderId");
        mViewModel.recTel = getIntent().getStringExtra("recTel");
        mViewModel.cabinet = getIntent().getStringExtra("cabinet");
        mViewModel.sendTel = getIntent().getStringExtra("sendTel");
        mViewModel.type = getIntent().getStringExtra("type");
        // Fixed to 0 on this screen before any getListData call is made.
        mViewModel.mFrom = 0;
        // Row binder: fills shared fields first, then overrides texts and visibility by status, so
        // later steps win over earlier ones for the same view.
        mAdapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_order_manage_box_opt) {
            @Override
            protected void convert(BaseViewHolder helper, CabinetOrderInfo item) {
                helper.setText(R.id.tv_cabinet_name, item.getCabinetName());
                helper.setText(R.id.tv_box_address, item.getAddress());
                helper.setText(R.id.tv_company_name, item.getExpCompanyName());
                helper.setText(R.id.tv_order_no, item.getOrderNo());
                helper.setText(R.id.tv_time_in, item.getOperatorDate());
                // Resets per-row state because RecyclerView reuses holders; without these resets a
                // recycled row could keep values set for another status.
                helper.setGone(R.id.rl_express, true);
                helper.setText(R.id.tv_express_phone, item.getOperatorTel());
                TextView mTextView = helper.getView(R.id.tv_box_icon);
                // Only type "0" rows get the small bin icon and the compartment code; other types
                // keep whatever the layout or a previous binding left.
                if (TextUtils.equals(item.getType(), "0")) {
                    Drawable englishSmallImgs = getResources().getDrawable(R.mipmap.bin_small);
                    mTextView.setCompoundDrawablesWithIntrinsicBounds(englishSmallImgs, null, null, null);
                }

                if (TextUtils.equals(item.getType(), "0")) {
                    helper.setText(R.id.tv_box_info, item.getCabinetdtlCode());
                }
                // Maps status codes to labels; a code outside "0" to "4", "-1" and "-2" leaves the
                // label unchanged from the layout or an earlier binding.
                switch (item.getStatus()) {
                    case "0":
                        helper.setText(R.id.tv_status, "进行中");
                        break;
                    case "1":
                        helper.setText(R.id.tv_status, "待取件");
                        break;
                    case "2":
                        helper.setText(R.id.tv_status, "已完成");
                        break;
                    case "3":
                        helper.setText(R.id.tv_status, "换柜");
                        break;
                    case "4":
                        helper.setText(R.id.tv_status, "拒收件");
                        break;
                    case "-1":
                        helper.setText(R.id.tv_status, "取消");
                        break;
                    case "-2":
                        helper.setText(R.id.tv_status, "作废");
                        break;
                }
                // The overdue timer and pickup button start hidden on every bind and are turned on
                // only by the branches below.
                helper.setGone(R.id.tv_status_time, false);
                helper.setGone(R.id.rtv_pickup, false);
                // Labels are restored because status 4 overwrites them with refusal captions; a
                // reused holder would otherwise show those captions on other statuses.
                Utils.restoreLabel(helper.getView(R.id.tv_time_in_name));
                Utils.restoreLabel(helper.getView(R.id.tv_express_name));
                // Status 1 rows show the code, message and pickup buttons and display the end date
                // in place of the operator date.
                if (Integer.valueOf(item.getStatus()) == 1) {
                    helper.setGone(R.id.rtv_update_user, true);
                    helper.setGone(R.id.rtv_code, false);
                    helper.setGone(R.id.rtv_send_msg, true);
                    helper.setGone(R.id.rtv_pickup, true);

                    helper.setText(R.id.tv_time_in, item.getEndDate());
                    // Elapsed time since the end date; 86400000 ms is 24 hours. Example: an end
                    // date 30 hours ago gives 108000000 ms, the overflow 21600000 ms becomes 21600
                    // seconds for formatSeconds, and the status label is replaced by the overdue
                    // text.
                    long nowTime = System.currentTimeMillis();
                    long endTime = DateUtils.dateStr2Timestamp(item.getEndDate());
                    long betweenTime = nowTime - endTime;
                    if (betweenTime > 86400000) {
                        //超时24小时
                        helper.setGone(R.id.tv_status_time, true);
                        helper.setText(R.id.tv_status, "滞留件");
                        helper.setText(R.id.tv_status_time, "已超时" + DateUtils.formatSeconds((betweenTime - 86400000) / 1000));
                        helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_eb2323));
                    }
                    // Merge and sterilize badges are only set inside the status 1 branch, so their
                    // visibility on other rows depends on the layout defaults.
                    if (TextUtils.equals("1", item.getIsMerge())) {
                        helper.setGone(R.id.tv_binggui, true);
                        helper.setText(R.id.tv_binggui, "并柜");
                    }
                    // Any value other than "0", including null, shows the second sterilize label.
                    if (TextUtils.equals("0", item.getIsSterilize())) {
                        helper.setGone(R.id.tv_xiaosha, true);
                        helper.setText(R.id.tv_xiaosha, "未消杀");
                    } else {
                        helper.setGone(R.id.tv_xiaosha, true);
                        helper.setText(R.id.tv_xiaosha, "已消杀");
                    }
                }
                // Registers the child views whose taps reach the OnItemChildClickListener below.
                helper.addOnClickListener(R.id.rtv_update_user);
                helper.addOnClickListener(R.id.rtv_code);
                helper.addOnClickListener(R.id.rtv_send_msg);
                helper.addOnClickListener(R.id.rtv_pickup);
                helper.addOnClickListener(R.id.tv_phone_code);
                // Status 4 reuses the time and express rows to show refusal date and cause, which
                // is why the labels are restored near the top of this method.
                if (Integer.valueOf(item.getStatus()) == 4) {
                    helper.setGone(R.id.rtv_pickup, true);
                    helper.setText(R.id.tv_time_in_name, "拒收时间：");
                    helper.setText(R.id.tv_time_in, item.getRefuse_date());
                    helper.setGone(R.id.rl_express, true);
                    helper.setText(R.id.tv_express_name, "拒收原因：");
                    helper.setText(R.id.tv_express_phone, item.getRefuseCause());
                }
                // Runs after the status branches, so the update-user button ends hidden even when
                // status 1 turned it on, and its click case is not reachable from a hidden view.
                helper.setGone(R.id.rtv_update_user, false);
                // Copies the trimmed order number shown in this row to the clipboard.
                helper.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tv_sign_not_sucess = helper.getView(R.id.tv_order_no);
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                        cmb.setText(tv_sign_not_sucess.getText().toString().trim());
                        BToast.showText("复制文本成功");
                    }
                });
                // The listener is set on the adapter from inside convert, so each bind replaces it
                // with an equal handler; it reads the row from adapter data by position.
                setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Looks the order up by the clicked position at tap time instead of
                        // capturing the bound item, so the current list content is used.
                        CabinetOrderInfo item = (CabinetOrderInfo) adapter.getData().get(position);
                        switch (view.getId()) {
                            // Opens ModifyPhoneActivity with the order id, the fixed name
                            // "cabinetOrder" and the current receive phone.
                            case R.id.rtv_update_user:
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getId());
                                bundle.putString("name", "cabinetOrder");
                                bundle.putString("phone", item.getReceiveTel());
                                startActivity(ModifyPhoneActivity.class, bundle);
                                break;
                            case R.id.rtv_code:
                                // The code request is sent only when Utils.isFastClick returns
                                // true for this tap.
                                if (Utils.isFastClick()) {
                                    SendCodeReq req = new SendCodeReq();
                                    req.setOrderId(item.getId());
                                    RetrofitUtil.getInstance()
                                            .create((ApiService.class))
                                            .getPwd(req)
                                            .enqueue(new BaseCallback<BaseDataRes<String>>() {
                                                @Override
                                                public void onSuccess(BaseDataRes<String> res) {
                                                    // Shows the string returned by getPwd in a confirm
                                                    // dialog whose copy action puts that content on the
                                                    // clipboard.
                                                    CommonSureDialog dialog = new CommonSureDialog(
                                                            PutMailBoxSearchOrderActivity.this,
                                                            R.style.dialogs,
                                                            res.getData(),
                                                            new CommonSureDialog.OnCloseListener() {
                                                                @Override
                                                                public void onClick(Dialog dialog, boolean confirm) {
                                                                    dialog.dismiss();
                                                                }
                                                            },
                                                            new CommonSureDialog.OnCopyListener() {
                                                                @Override
                                                                public void onCopyClick(String content) {
                                                                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                                                                    cmb.setText(content);
                                                                    BToast.showText("复制文本成功");
                                                                }
                                                            });
                                                    dialog.setTitle("")
                                                            .setPositiveButton("确定")
                                                            .show();
                                                }

                                                @Override
                                                public void onFailure(String code, String msg) {
                                                    ToastUtils.toastLong(msg);
                                                }
                                            });
                                }
                                break;
                            case R.id.rtv_send_msg:
                                //重发消息
                                StockInpushMessageAgainTextReq stockInpushMessageAgainTextReq = new StockInpushMessageAgainTextReq();
                                stockInpushMessageAgainTextReq.setCabinetId(item.getCabinetId());
                                stockInpushMessageAgainTextReq.setOrderId(item.getId());
                                stockInpushMessageAgainTextReq.setExpCompanyName(item.getExpCompanyName());
                                stockInpushMessageAgainTextReq.setOrderNo(item.getOrderNo());
                                stockInpushMessageAgainTextReq.setOperatorTel(item.getOperatorTel());
                                stockInpushMessageAgainTextReq.setReceiveTel(item.getReceiveTel());
                                RetrofitUtil.getInstance()
                                        .create((ApiService.class))
                                        .stockInpushMessageAgainText(stockInpushMessageAgainTextReq)
                                        .enqueue(new BaseCallback<BaseDataRes<String>>() {
                                            @Override
                                            public void onSuccess(BaseDataRes<String> res) {
                                                CommonDialog dialog = new CommonDialog(
                                                        PutMailBoxSearchOrderActivity.this,
                                                        R.style.dialogs,
                                                        res.getData(),
                                                        new CommonDialog.OnCloseListener() {
                                                            @Override
                                                            public void onClick(Dialog dialog, boolean confirm) {
                                                                // The dialog is dismissed on both branches; the
                                                                // resend result is reported by toast after the
                                                                // dialog is gone.
                                                                if (confirm) {
                                                                    RetrofitUtil.getInstance()
                                                                            .create((ApiService.class))
                                                                            .stockInpushMessageAgain(stockInpushMessageAgainTextReq)
                                                                            .enqueue(new BaseCallback<BaseDataRes<String>>() {
                                                                                @Override
                                                                                public void onSuccess(BaseDataRes<String> res) {
                                                                                    BToast.showText("重发消息成功。");
                                                                                }

                                                                                @Override
                                                                                public void onFailure(String code, String msg) {
                                                                                    BToast.showText(msg);
                                                                                }
                                                                            });
                                                                    dialog.dismiss();
                                                                } else {
                                                                    dialog.dismiss();
                                                                }
                                                            }
                                                        });
                                                dialog.setTitle("重发消息")
                                                        .setNegativeButton("取消")
                                                        .setPositiveButton("重发")
                                                        .show();
                                            }

                                            @Override
                                            public void onFailure(String code, String msg) {
                                                ToastUtils.toastLong(msg);
                                            }
                                        });
                                break;
                            case R.id.rtv_pickup:
                                // Stores the row's id and cabinet code in fields because the scan
                                // path finishes later in onActivityResult and checkOpsMoney, which
                                // read them back.
                                selectIds = new String[]{item.getId()};
                                stationCode = item.getCabinetCode();
                                // Two-sided cabinets open without a scan and use the fixed lock;
                                // for every other value the scan path runs.
                                if (item.getTwoSided().equals("1")) {
                                    //两面柜，免扫码
                                    pickup(selectIds, true);
                                } else {
                                    scanCode();
                                }
                                break;
                            case R.id.tv_phone_code:
                                // Opens the dialer with the receiver's number instead of calling
                                // directly.
                                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + item.getReceiveTel()));
                                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(phoneIntent);
                                break;
                        }
                    }
                });
            }
        };
        recycler_view.setAdapter(mAdapter);
        // Horizontal divider with the line height and colour resources, drawn between rows.
        recycler_view.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL,
                getResources().getDimensionPixelOffset(R.dimen.line_height),
                getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh asks for argument 2 and load-more for 3, while onResume and pickup use
        // 1; the view model decides what each value loads.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getListData(2);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mViewModel.getListData(3);
            }
        });
    }

    private void scanCode() {
        // Reuses the last accepted QR data when it belongs to the same station, so consecutive
        // pickups at one cabinet need only one scan; otherwise the camera scanner starts.
        if (getmQrCodeBean() != null && stationCode.equals(getmQrCodeBean().getStationCode())) {
            //直接取件
            pickup(selectIds, false);
        } else {
            // Configures a QR-only scan in ExpCaptureActivity with camera 0, beep and barcode
            // image enabled.
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            integrator.setOrientationLocked(true);
            integrator.setCameraId(0);
            integrator.setBeepEnabled(true);
            // 指定自定义Activity
            integrator.setCaptureActivity(ExpCaptureActivity.class);
            integrator.setBarcodeImageEnabled(true);
            // The request code lets onActivityResult tell this scan's result apart from other
            // results.
            integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
            integrator.initiateScan();
        }
    }

    /**
     * Sends one batch open request for the given ids; isTwoSide selects the fixed lock "A",
     * otherwise the lock stored from the last accepted scan is sent.
     */
    private void pickup(String[] selectIds, boolean isTwoSide) {
        CourierOpenBatchOutCabinetReq courierOpenBatchOutCabinetReq = new CourierOpenBatchOutCabinetReq();
        courierOpenBatchOutCabinetReq.setInCabinetIds(selectIds);
        if (isTwoSide) {
            courierOpenBatchOutCabinetReq.setLock("A");
        } else {
            courierOpenBatchOutCabinetReq.setLock(lock);
        }
        RetrofitUtil.getInstance()
                .create((ApiService.class))
                .courierOpenBatchOutCabinet(courierOpenBatchOutCabinetReq)
                .enqueue(new BaseCallback<QueryNoPayOrderRes>() {
                    @Override
                    public void onSuccess(QueryNoPayOrderRes res) {
                        // The list reload waits 1500 ms after success, while the success toast
                        // shows at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mViewModel.getListData(1);
                            }
                        }, 1500);
                        BToast.showText("取件成功。");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.toastLong(msg);
                    }
                });
    }

    @Override
    public void initListener() {
        // Each new page list replaces the adapter data and closes the waiting dialog.
        mViewModel.listData.observe(this, new Observer<ArrayList<CabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<CabinetOrderInfo> data) {
                dismissWaitingDlg();
                mAdapter.setNewData(data);
            }
        });
        // Action codes drive the refresh layout and LoadingLayout; the header or footer is closed
        // on every event before the code is handled.
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                LogCat.d("csl action", baseActionEvent.getAction() + "");
                smart_refresh_layout.closeHeaderOrFooter();
                // Code 10 disables both refresh and load-more while loading; any other code
                // re-enables refresh, and load-more is re-enabled only by code 14.
                if (baseActionEvent.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // Copied from the view model on every action so the footer reflects whether more
                // pages exist.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                // Codes 1 and 2 toggle the waiting dialog; 14 shows content, 11 and 13 show errors
                // with different image and text, 10 shows loading and 12 shows the empty view.
                switch (baseActionEvent.getAction()) {
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    case 10:
                        loading_layout.showLoading();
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
        // Registered here and unregistered in onDestroy so RefreshEvent reaches onEvent only while
        // the activity exists.
        EventBus.getDefault().register(this);
        setTitleFlag(1);
        setTitleText("搜索结果");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from ModifyPhoneActivity or the scanner shows
        // current data.
        mViewModel.getListData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDebouncingClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the scan request code is handled; a null contents value means the scan was
        // cancelled and nothing else happens.
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", result.getContents());
                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                        // Parses the scanned text into station code, lock and scan type through
                        // Utils.getStationCode.
                        QrCodeBean mQrCodeBean = Utils.getStationCode(result.getContents());
                        // The scan must match the cabinet of the selected order; a different
                        // station shows a toast and no box opens.
                        if (mQrCodeBean.getStationCode().equals(stationCode)) {
                            CheckOpsMoneyReq checkOpsMoneyReq = new CheckOpsMoneyReq();
                            checkOpsMoneyReq.setCabinetCode(mQrCodeBean.getStationCode());
                            checkOpsMoneyReq.setLock(mQrCodeBean.getLock());
                            checkOpsMoneyReq.setScanType(mQrCodeBean.getScanType());
                            checkOpsMoney(checkOpsMoneyReq, mQrCodeBean);
                            // The lock is stored after the check request is enqueued; pickup reads
                            // it only from the asynchronous success callback in checkOpsMoney.
                            lock = mQrCodeBean.getLock();
                        } else {
                            BToast.showText("站点信息不对，请重新扫码后再取件");
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Adds the current coordinates from AppConfig and timeout flag "0" to the check request, then
     * opens the box if the server accepts it.
     */
    public void checkOpsMoney(CheckOpsMoneyReq req, QrCodeBean mQrCodeBean) {
        req.setLatitude(String.valueOf(AppConfig.latitude));
        req.setLongitude(String.valueOf(AppConfig.longitude));
        req.setTimeOutFlag("0");
        RetrofitUtil.getInstance()
                .create(ApiService.class)
                .CheckOpsMoney(req)
                .enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<OpsBean> res) {
                        // Null data is treated as a wrong QR code, whatever the success flag says.
                        if (res.getData() == null) {
                            BToast.showText("请扫描正确的云柜二维码!");
                        } else {
                            // Success is the string "true"; any other value shows the server's
                            // error message and keeps the previously accepted QR data.
                            if (TextUtils.equals("true", res.getSuccess())) {
                                // Caching the accepted scan here is what allows scanCode to skip
                                // the camera for the next order at this station.
                                setmQrCodeBean(mQrCodeBean);
                                //直接取件
                                pickup(selectIds, false);
                            } else {
                                ToastUtils.toastLong(res.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.toastLong(msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent mRefreshEvent) {
        onResume();
    }
}
