/*
 * Lists the overdue orders of one cloud cabinet and lets a courier open compartments to take
 * parcels back, cancel a drop-off, resend the pickup message, dial the receiver or view
 * merged-compartment details. A CabinetTimeOutOrderViewModel loads the pages and publishes them
 * through two LiveData streams: one holds the list that feeds the adapter, the other carries
 * numeric action events that drive the refresh layout and the loading/empty/error states. A pickup
 * goes straight to a confirmation dialog and then courierOpenBatchOutCabinet when the compartment
 * is two-sided or a lock flag came with the intent. Otherwise it first runs a QR scan, then
 * onActivityResult, then checkOpsMoney, and only then reaches that dialog. The scan round trip
 * relies on selectIds, stationCode, lock and index having been set before the scanner starts.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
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
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderCloudBean;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.UserShowInfo;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.CourierOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.SelectMergeByDtlIdReq;
import com.calvafen.cloudcabinet.http.request.StockInpushMessageAgainTextReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.QueryNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.SelectMergeByDtlIdRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.cloudcabinet.weiget.ShowInfoDialog;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class CabinetTimeOutOrderActivity extends BaseAppTitleActivity {

    /**
     * Read from the intent and copied into the view model, which uses it together with cabinetId
     * when loading the list.
     */
    private String timeOutHour;
    private String cabinetId;
    /**
     * The "lock" intent extra; when non-empty it skips scanning, and Boolean.parseBoolean turns it
     * into the lock choice, so only "true" (any case) selects lock "A" and every other non-empty
     * text sends the scanned lock field.
     */
    private String lock_scan;
    /**
     * Order ids chosen by the last pickup or take-all click; kept in a field because the scan path
     * only reaches the open-door request later, from onActivityResult and checkOpsMoney.
     */
    private String[] selectIds;
    /**
     * Cabinet code of the clicked row; a scanned QR code is accepted only when its station code
     * equals this value.
     */
    private String stationCode;
    /**
     * Lock value sent with the open request whenever lock "A" is not chosen; filled from the
     * scanned QR code or from the cached mQrCodeBean.
     */
    private String lock;
    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder> mAdapter;
    private CabinetTimeOutOrderViewModel mViewModel;
    /**
     * Adapter position saved by scanCode so the result handler can pass it on through
     * checkOpsMoney to pickup.
     */
    private int index;
    /**
     * QR code that last passed checkOpsMoney; scanCode reuses it for any later pickup at the same
     * station instead of opening the camera again.
     */
    private QrCodeBean mQrCodeBean;

    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }

    /**
     * Builds the extras that initView reads; the three keys must stay identical to the
     * getStringExtra names there.
     */
    public static Bundle crateBundle(String timeOutHour, String cabinetId,String lock) {
        Bundle bundle = new Bundle();
        bundle.putString("timeOutHour", timeOutHour);
        bundle.putString("cabinetId", cabinetId);
        bundle.putString("lock",lock);
        return bundle;
    }


    @Override
    public void initView() {
        timeOutHour = getIntent().getStringExtra("timeOutHour");
        cabinetId = getIntent().getStringExtra("cabinetId");
        lock_scan=getIntent().getStringExtra("lock");
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);
        // The provider returns the same view model instance across configuration changes, so
        // cabinetId and timeOutHour are reassigned each time initView runs.
        mViewModel = new ViewModelProvider(this).get(CabinetTimeOutOrderViewModel.class);
        mViewModel.cabinetId = cabinetId;
        mViewModel.timeOutHour = timeOutHour;

        (mAdapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_time_out_order) {
            @Override
            protected void convert(BaseViewHolder holder, CabinetOrderInfo item) {
                holder.setText(R.id.tv_company_name, item.getExpCompanyName());
                holder.setText(R.id.tv_order_no, item.getOrderNo());
                // Status and the elapsed-time view are reset first because rows are recycled,
                // otherwise a reused row would keep the overdue text of the order it showed
                // before.
                holder.setText(R.id.tv_status, "待取件");
                holder.getView(R.id.tv_status_time).setVisibility(View.INVISIBLE);
                // In this adapter library setGone takes a visibility flag: true shows the view and
                // false removes it from the layout.
                holder.setGone(R.id.rtv_update_user, true);
                holder.setGone(R.id.rtv_send_msg, true);
                holder.setGone(R.id.rtv_pickup, true);
                holder.setGone(R.id.rl_express, false);
                holder.setText(R.id.tv_time_in, item.getEndDate());
                // Overdue time is now minus the order's end date; past 24 hours the row switches
                // to the overdue label and shows only the excess, e.g. an end date 30 hours ago
                // gives 6 hours, formatted from 21600 seconds.
                long endTime = DateUtils.dateStr2Timestamp(item.getEndDate());
                long curentTime = System.currentTimeMillis();
                long timeout = curentTime - endTime;
                if (timeout > 24 * 60 * 60 * 1000) {
                    holder.setGone(R.id.tv_status_time, true);
                    holder.setText(R.id.tv_status, "滞留件");
                    holder.setText(R.id.tv_status_time, "已超时" + DateUtils.formatSeconds((timeout - 24 * 60 * 60 * 1000) / 1000));
                    holder.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_eb2323));
                }
                // These registrations route taps on the child views to onItemChildClick below;
                // without them the switch there never sees those ids.
                holder.addOnClickListener(R.id.rtv_cancel_put);
                holder.addOnClickListener(R.id.rtv_pickup);
                holder.addOnClickListener(R.id.rtv_update_user);
                holder.addOnClickListener(R.id.rtv_send_msg);
                holder.addOnClickListener(R.id.tv_phone_code);

                // Only the first row of a compartment group shows the header with compartment
                // code, size icon and merge controls; the rest draw just the order details under
                // it.
                if (item.isFirst()) {
                    holder.setGone(R.id.ll_title, true);
                    holder.setGone(R.id.title, true);
                    holder.setGone(R.id.line0, true);
                    holder.setBackgroundRes(R.id.line4, R.mipmap.item_bg_line);
                    // Merged compartments ("1") get the info and take-all buttons plus the merge
                    // label; other values hide both buttons and clear the label.
                    if (TextUtils.equals(item.getIsMerge(), "1")) {
                        holder.setGone(R.id.rtv_info, true);
                        holder.setGone(R.id.rtv_take_all, true);
                        holder.setText(R.id.tv_in_harness, "并柜");
                    } else {
                        holder.setGone(R.id.rtv_info, false);
                        holder.setGone(R.id.rtv_take_all, false);
                        holder.setText(R.id.tv_in_harness, "");
                    }
                    holder.addOnClickListener(R.id.rtv_info);
                    holder.addOnClickListener(R.id.rtv_take_all);
                    TextView tvTitle = holder.getView(R.id.title);
                    // Type "0", "1" or "2" selects the small, medium or big compartment icon for
                    // the header.
                    if ("0".equals(item.getType())) {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_small), null, null, null);
                    } else if ("1".equals(item.getType())) {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_medium), null, null, null);
                    } else if ("2".equals(item.getType())) {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_big), null, null, null);
                    }
                    tvTitle.setText(item.getCabinetdtlCode());
                } else {
                    holder.setGone(R.id.title, false);
                    holder.setGone(R.id.ll_title, false);
                    holder.setGone(R.id.line0, false);
                    holder.setBackgroundRes(R.id.line4, R.mipmap.line4);
                }

                // A tap on the order number copies it, trimmed, to the clipboard; the listener is
                // set on every bind so it always captures the item currently shown.
                holder.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                        cmb.setText(item.getOrderNo().trim());
                        BToast.showText("复制文本成功");
                    }
                });
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every branch below works on the order at the tapped position.
                CabinetOrderInfo info = (CabinetOrderInfo) adapter.getItem(position);

                switch (view.getId()) {
                    // Opens the phone editor with the order id, a "cabinetOrder" source tag and
                    // the current receiver number; onResume reloads the list when the user comes
                    // back.
                    case R.id.rtv_update_user: {
                        //修改手机号
                        Bundle bundle = new Bundle();
                        bundle.putString("id", info.getId());
                        bundle.putString("name", "cabinetOrder");
                        bundle.putString("phone", info.getReceiveTel());
                        startActivity(ModifyPhoneActivity.class, bundle);
                        break;
                    }
                    case R.id.tv_phone_code: {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // start the call.
                        Uri data = Uri.parse("tel:" + info.getReceiveTel());
                        Intent intent = new Intent(Intent.ACTION_DIAL, data);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    }
                    case R.id.rtv_send_msg: {

                        // The same request object serves both calls: the first returns the message
                        // text to preview, the second sends it once the courier confirms.
                        StockInpushMessageAgainTextReq stockInpushMessageAgainTextReq=new StockInpushMessageAgainTextReq();
                        stockInpushMessageAgainTextReq.setCabinetId(info.getCabinetId());
                        stockInpushMessageAgainTextReq.setOrderId(info.getId());
                        stockInpushMessageAgainTextReq.setExpCompanyName(info.getExpCompanyName());
                        stockInpushMessageAgainTextReq.setOrderNo(info.getOrderNo());
                        stockInpushMessageAgainTextReq.setOperatorTel(info.getOperatorTel());
                        stockInpushMessageAgainTextReq.setReceiveTel(info.getReceiveTel());

                        //重发短信
                        RetrofitUtil.getInstance().create(ApiService.class).stockInpushMessageAgainText(stockInpushMessageAgainTextReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                            @Override
                            public void onSuccess(BaseDataRes<String> res) {

                                // The dialog body is the message text returned by the server, so
                                // the courier sees exactly what will be resent.
                                CommonDialog commonDialog = new CommonDialog(CabinetTimeOutOrderActivity.this, R.style.dialogs, res.getData(), new CommonDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            RetrofitUtil.getInstance().create(ApiService.class).stockInpushMessageAgain(stockInpushMessageAgainTextReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                                @Override
                                                public void onSuccess(BaseDataRes<String> res) {
                                                    BToast.showText("重发消息成功。");
                                                }

                                                @Override
                                                public void onFailure(String code, String msg) {
                                                    BToast.showText(msg);
                                                }
                                            });
                                            // The dialog closes right after the send is queued;
                                            // the outcome arrives later only as a toast.
                                            dialog.dismiss();
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                commonDialog.setTitle("重发消息")
                                        .setNegativeButton("取消")
                                        .setPositiveButton("重发")
                                        .show();
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                BToast.showText(msg);
                            }
                        });
                        break;
                    }
                    case R.id.rtv_cancel_put: {
                        //取消投柜
                        CommonDialog.OnCloseListener listener = new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {

                                    // Cancelling sends a one-element id array in the batch request
                                    // type; on success the list is reloaded with getListData(2)
                                    // rather than edited locally.
                                    CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
                                    req.setInCabinetIds(new String[]{info.getId()});

                                    RetrofitUtil.getInstance().create(ApiService.class).CancelputInCabinet(req).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                        @Override
                                        public void onSuccess(BaseDataRes<String> res) {
                                            BToast.showText("取消成功");
                                            mViewModel.getListData(2);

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
                        };
                        // The prompt tells the courier to remove the goods from the cabinet first,
                        // since confirming cancels the drop-off.
                        CommonDialog commonDialog = new CommonDialog(CabinetTimeOutOrderActivity.this, R.style.dialogs, "取消前，请确认已取出云柜中的货物。", listener);
                        commonDialog.setTitle("提示")
                                .setNegativeButton("不取消了")
                                .setPositiveButton("确认取消投柜")
                                .show();
                        break;
                    }
                    case R.id.rtv_pickup: {
                        // Picks the lock source: two-sided compartments ("1") always use lock "A"
                        // with no scan; otherwise an empty lock extra forces a QR scan, and a
                        // non-empty one goes straight to confirmation.
                        selectIds = new String[]{info.getId()};
                        stationCode = info.getCabinetCode();
                            if(info.getTwoSided().equals("1")){
                                pickup(selectIds, true, position);
                            }else{
                                if(lock_scan==null||TextUtils.isEmpty(lock_scan)) {
                                    scanCode(position);
                                }else{
                                    pickup(selectIds, Boolean.parseBoolean(lock_scan), position);
                                }
                            }
                        break;
                    }
                    case R.id.rtv_take_all: {
                        //取所有件
                        List<String> list = new ArrayList<>();
                        // Collects the ids of every loaded row in the same compartment, e.g. three
                        // rows sharing one cabinetDtlId give a three-element selectIds; rows on
                        // pages not yet loaded are not included.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (info.getCabinetDtlId().equals(mAdapter.getData().get(i).getCabinetDtlId())) {
                                list.add(mAdapter.getData().get(i).getId());
                            }
                        }

                        selectIds = list.toArray(new String[list.size()]);
                        // The lock selection after this follows the same three branches as a
                        // single pickup.
                        stationCode = info.getCabinetCode();
                        if(info.getTwoSided().equals("1")){
                            pickup(selectIds, true, position);
                        }else{
                            if(lock_scan==null||TextUtils.isEmpty(lock_scan)) {
                                scanCode(position);
                            }else{
                                pickup(selectIds, Boolean.parseBoolean(lock_scan), position);
                            }
                        }

                        break;
                    }
                    case R.id.rtv_info: {
                        //查看柜子信息
                        showInfo(info.getCabinetDtlId());
                        break;
                    }
                    case R.id.rtv_reset_box: {
                        //重置云柜
                        resetBox(info);
                        break;
                    }


                }


            }
        });
        recycler_view.setAdapter(mAdapter);

        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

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


    /**
     * The reset dialog is a fragment; closing it reloads the list with getListData(1).
     */
    private void resetBox(CabinetOrderInfo info) {
        ResetCloudCabinetDialog resetCloudcabinetDialog = ResetCloudCabinetDialog.getInstance(info);
        resetCloudcabinetDialog.show(getSupportFragmentManager(), "reset_dialog");
        resetCloudcabinetDialog.setListenerClose(new ResetCloudCabinetDialog.ICallBack() {
            @Override
            public void onClose() {
                mViewModel.getListData(1);
            }
        });

    }

    /**
     * Asks for confirmation before any door opens; ids, lock choice and position are captured by
     * the listener and handed to courierOpenBatchOutCabinet on confirm.
     */
    private void pickup(String[] ids, boolean isLockA, int position) {

        CommonDialog commonDialog = new CommonDialog(CabinetTimeOutOrderActivity.this, R.style.dialogs, "请确认是否打开格口，取出货物重新派件。", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    courierOpenBatchOutCabinet(ids, isLockA, position);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }

            }
        });
        commonDialog.setTitle("提示")
                .setNegativeButton("取消")
                .setPositiveButton("打开格口")
                .show();


    }

    /**
     * Sends all ids in one request, with lock "A" when isLockA is true and otherwise the lock
     * field set by a scan or the cached QR code.
     */
    private void courierOpenBatchOutCabinet(String[] ids, boolean isLockA, final int position) {
        Arrays.asList(ids);
        CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
        req.setInCabinetIds(ids);
        if (isLockA) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }


        RetrofitUtil.getInstance().create(ApiService.class).courierOpenBatchOutCabinet(req).enqueue(new BaseCallback<QueryNoPayOrderRes>() {
            @Override
            public void onSuccess(QueryNoPayOrderRes res) {
                // Any error code other than "908" is treated as the doors being open, and the
                // picked rows are removed locally with no reload from the server.
                if (!res.getErrorCode().equals("908")) {
                    BToast.showText("格口门已打开，请取出货物并关闭格口门");
                    // Nested match: for data [a, b, c] and ids [a, b], a is removed at i = 0, i
                    // steps back so b is tested at 0 and removed, and then c is kept.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        for (int j = 0; j < ids.length; j++) {
                            if (ids[j].equals(mAdapter.getData().get(i).getId())) {
                                mAdapter.getData().remove(i);
                                // the next item now sits at index i, check it again
                                i--;
                                break;
                            }
                        }
                    }

                    mAdapter.notifyDataSetChanged();
                    // Switches to the empty view once the last loaded row is gone.
                    if (mAdapter.getData().size() == 0) {
                        loading_layout.showEmpty();
                    }
                } else {

                    // For "908" the error message holds an escaped JSON object; it is unescaped
                    // and parsed into the unpaid-order bean, and when Gson yields null the
                    // response is dropped with no message.
                    NoPayOrderCloudBean noPayOrderCloudBean = new Gson().fromJson(StringEscapeUtils.unescapeJava(res.getErrorMsg()), NoPayOrderCloudBean.class);
                    if (noPayOrderCloudBean == null) {
                        return;
                    }
                    // The unpaid-order dialog receives both the parsed bean and the full response;
                    // its success callback reports the door as opened.
                    NoPayOrderCloudCabinetDialog dialog = NoPayOrderCloudCabinetDialog.getInstance(noPayOrderCloudBean, res);
                    dialog.show(getSupportFragmentManager(), "reset_dialog");
                    dialog.setListenerClose(new NoPayCloudCabinetDialog.ICallBack() {
                        @Override
                        public void onPaySuccess() {
                            BToast.showText("格口门已打开，请取出货物并关闭格口门");
                            // After payment only the row at the position captured when this pickup
                            // began is removed.
                            mAdapter.getData().remove(position);
                            mAdapter.notifyDataSetChanged();
                            if (mAdapter.getData().size() == 0) {
                                loading_layout.showEmpty();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);

            }
        });
    }

    /**
     * Asks the server for the orders merged into one compartment and shows their order number,
     * operator name and operator phone in a dialog that cannot be dismissed by tapping outside.
     */
    private void showInfo(String cabinetDtlId) {

        SelectMergeByDtlIdReq req = new SelectMergeByDtlIdReq();
        req.setCabinetdtlId(cabinetDtlId);

        RetrofitUtil.getInstance().create(ApiService.class).selectMergeByDtlId(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<SelectMergeByDtlIdRes>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<SelectMergeByDtlIdRes>> res) {
                ArrayList<UserShowInfo.ShowInfo> showInfoList = new ArrayList<>();

                // Each server entry becomes one ShowInfo, so an empty result opens the dialog with
                // no rows.
                for (int i = 0; i < res.getData().size(); i++) {
                    UserShowInfo.ShowInfo showInfo = new UserShowInfo.ShowInfo();
                    showInfo.setOrderNo(res.getData().get(i).getOrderNo());
                    showInfo.setName(res.getData().get(i).getOperatorName());
                    showInfo.setPhone(res.getData().get(i).getOperatorTel());
                    showInfoList.add(showInfo);
                }

                UserShowInfo userShowInfo = new UserShowInfo();
                userShowInfo.setData(showInfoList);
                ShowInfoDialog showInfoDialog = ShowInfoDialog.getInstance(userShowInfo);
                showInfoDialog.show(getSupportFragmentManager(), "adress");
                showInfoDialog.setCancelable(false);
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });


    }


    private void scanCode(int position) {
        // The position is stored because, on the scan path, the scanner result arrives in
        // onActivityResult, which has no other way to get it.
        index = position;
        // A QR code already validated for the same station is reused: its lock is taken and the
        // flow jumps to the confirmation dialog with no camera step.
        if (getmQrCodeBean() != null && stationCode.equals(getmQrCodeBean().getStationCode())) {
            lock = getmQrCodeBean().getLock();
            pickup(selectIds, false, position);
            return;
        }

        // Starts the scanner restricted to QR codes on camera 0, in the custom capture screen; the
        // result returns under REQ_QR_CABINET_CODE.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats("QR_CODE");
        integrator.setOrientationLocked(true);//锁定方向竖屏
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);//扫描成功的「哔哔」声
        integrator.setCaptureActivity(ExpCaptureActivity.class);
        integrator.setBarcodeImageEnabled(true);
        integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
        integrator.initiateScan();
    }

    private void pickup(String[] ids, boolean isLockA) {
        CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
        req.setInCabinetIds(ids);
        if (isLockA) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }

        RetrofitUtil.getInstance().create(ApiService.class).courierOpenBatchOutCabinet(req).enqueue(new BaseCallback<QueryNoPayOrderRes>() {
            @Override
            public void onSuccess(QueryNoPayOrderRes res) {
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
        // Every new page list closes the waiting dialog and replaces the adapter contents
        // wholesale.
        mViewModel.listData.observe(this, new Observer<ArrayList<CabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<CabinetOrderInfo> list) {
                dismissWaitingDlg();
                mAdapter.setNewData(list);
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent event) {
                LogCat.d("csl action", event.getAction() + "");
                // Each action first ends any running refresh or load-more animation; action 10
                // then disables both gestures, every other action re-enables pull-to-refresh, and
                // only action 14 turns load-more back on.
                smart_refresh_layout.closeHeaderOrFooter();
                if (event.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // The no-more-data footer follows the view model flag on every event, whatever the
                // action number.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);

                switch (event.getAction()) {
                    case 1:
                        // Actions 1 and 2 show and hide the blocking waiting dialog; 10 to 14
                        // switch the loading layout between loading, no-network, empty, failed and
                        // content states.
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 10:
                        loading_layout.showLoading();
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
        // Sets the title flag and the "超时单" title text.
        setTitleFlag(1);
        setTitleText("超时单");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the phone editor and from the scanner,
        // so edits made elsewhere show up.
        mViewModel.getListData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_time_out;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult bResult = IntentIntegrator.parseActivityResult(resultCode, data);

            if (bResult != null) {
                // Null contents means the scan was cancelled, and nothing else happens.
                if (bResult.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", bResult.getContents());
                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                        // The scanned text is parsed into station code, lock and scan type; a code
                        // from another station is rejected before any server call.
                        QrCodeBean bean = Utils.getStationCode(bResult.getContents());
                        if (bean.getStationCode().equals(stationCode)) {

                            CheckOpsMoneyReq req = new CheckOpsMoneyReq();
                            req.setCabinetCode(bean.getStationCode());
                            req.setLock(bean.getLock());
                            req.setScanType(bean.getScanType());
                            // The lock is stored before the server check, so the open request that
                            // follows checkOpsMoney uses this scan's lock.
                            lock = bean.getLock();
                            checkOpsMoney(req, bean, index);

                        } else {
                            BToast.showText("站点信息不对，请重新扫码后再取件");
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the last known position from AppConfig and timeout flag "0" before asking the server
     * whether this cabinet may be opened.
     */
    public void checkOpsMoney(CheckOpsMoneyReq req, QrCodeBean bean, int position) {

        req.setLatitude(String.valueOf(AppConfig.latitude));
        req.setLongitude(String.valueOf(AppConfig.longitude));
        req.setTimeOutFlag("0");

        RetrofitUtil.getInstance().create(ApiService.class).CheckOpsMoney(req).enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
            @Override
            public void onSuccess(BaseDataRes<OpsBean> res) {
                // Null data is reported as a wrong cabinet QR code; success text "true" caches the
                // scanned code and opens the confirmation dialog for the stored selectIds, and any
                // other answer shows the server's error message.
                if (res.getData() == null) {
                    BToast.showText("请扫描正确的云柜二维码!");
                } else {
                    if (TextUtils.equals("true", res.getSuccess())) {
                        setmQrCodeBean(bean);
                        pickup(selectIds, false, position);
                    } else {
                        BToast.showText(res.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }
}
