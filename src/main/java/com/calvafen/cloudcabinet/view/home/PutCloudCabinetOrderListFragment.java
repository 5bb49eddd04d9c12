/*
 * Shows one tab of a courier's cloud-cabinet orders as a list and handles the actions on each row.
 * The tab is picked by the type argument: it decides which row controls show, and pickup, cancel,
 * resend-message, change-phone, reset and merge-info taps each start their own server call. A
 * pickup either opens the lock directly or first needs a QR scan of the matching cabinet. After
 * the scan, a fee check runs, then a confirmation, then the open-door request. The scan flow
 * shares selectIds, stationCode, index and lock between the click handler, onActivityResult and
 * the network callbacks, and it keeps the last accepted QR bean on the host activity.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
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
import com.calvafen.cloudcabinet.weiget.ShowInfoDialog;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.LogCat;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

public class PutCloudCabinetOrderListFragment extends SmartRefreshFragment<CabinetOrderInfo, PutCloudCabinetOrderListViewModel> {
    /**
     * Tab type read from the arguments. Row binding has branches only for 0, 1 and 4; any other
     * value gets just the shared row setup.
     */
    private int mType;
    private TextView rtv_all_put;

    /**
     * Ids of the order being picked up. Set only by the pickup tap, always to a one-element array,
     * then read again after the scan and fee-check callbacks.
     */
    private String[] selectIds;
    private View ll_select_all;
    private CheckBox cb_all;
    private TextView tv_select_num;
    private View rtv_cancel_all;
    private Map<String, List<CabinetOrderInfo>> map = null;
    private boolean selectStatus;
    /**
     * Row position of the pending pickup, kept across the round trip to the scanner because
     * onActivityResult receives no position.
     */
    private int index;
    private int mFrom;
    private String cabinet_ID;
    /**
     * Cabinet code of the order being picked up. A scanned QR code is accepted only if its station
     * code equals this value.
     */
    private String stationCode;
    /**
     * Lock value from the last scan whose station code matched. The non-two-sided open request
     * sends it.
     */
    private String lock;

    /**
     * Stores the three values under the keys that initView reads back, so the key strings in both
     * places must stay identical. The fragment needs to be built here: without a bundle,
     * getArguments() is null and initView fails.
     */
    public static PutCloudCabinetOrderListFragment getInstance(int type, String cabinet_ID, int mFrom) {
        PutCloudCabinetOrderListFragment fragment = new PutCloudCabinetOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        bundle.putInt("fist_start", mFrom);
        bundle.putString("cabinet_ID", cabinet_ID);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Marks the select-all bar as selected but always hides it, then rebinds every row. It needs
     * initView to have run first, because it touches ll_select_all.
     */
    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
        ll_select_all.setSelected(selectStatus);
        ll_select_all.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        // A missing int key reads as 0, which puts the fragment in type 0 and from 0.
        mType = getArguments().getInt("extra_type");
        mFrom = getArguments().getInt("fist_start");
        // The view model gets the same type, origin and cabinet id, so the list it loads matches
        // this tab's row layout.
        mViewModel.mType = mType;
        mViewModel.mFrom = mFrom;
        cabinet_ID = getArguments().getString("cabinet_ID");
        mViewModel.cabinetId = cabinet_ID;
        ll_select_all = findViewById(R.id.ll_select_all);
        tv_select_num = findViewById(R.id.tv_select_num);
        cb_all = findViewById(R.id.cb_all);
        rtv_cancel_all = findViewById(R.id.rtv_cancel_all);
        rtv_all_put = findViewById(R.id.rtv_all_put);
        rtv_all_put.setText("确认取件");
    }

    @Override
    public void initListener() {
        super.initListener();
        applyDebouncingClickListener(rtv_cancel_all, rtv_all_put);
        mViewModel.boxData.observe(this, new Observer<ArrayList<CabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<CabinetOrderInfo> list) {
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initAdapter() {
        // Each row is one order. Consecutive orders in the same compartment share a header, which
        // only the row flagged as first shows.
        mAdapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_order_list_new_cabinet_box) {
            @Override
            protected void convert(BaseViewHolder holder, CabinetOrderInfo item) {
                holder.setText(R.id.tv_company_name, item.getExpCompanyName());
                holder.setText(R.id.tv_order_no, item.getOrderNo());
                holder.setText(R.id.tv_status, "待取件");
                // The timing line starts hidden on every bind so recycled rows do not keep an
                // overdue text. Only the overdue branch below shows it again.
                holder.getView(R.id.tv_status_time).setVisibility(View.INVISIBLE);

                // The origin sets the default visibility of the change-phone button, and the type
                // switch below runs afterwards and may override it: type 1 shows it and type 4
                // hides it.
                if (mFrom == 0) {
                    holder.setGone(R.id.rtv_update_user, false);
                } else {
                    holder.setGone(R.id.rtv_update_user, true);
                }
                // In BaseViewHolder.setGone a true flag shows the view and false hides it (GONE).
                switch (mType) {
                    case 0:
                        holder.setText(R.id.tv_time_in, item.getOperatorDate());
                        holder.setGone(R.id.rl_box_status, false);
                        holder.setGone(R.id.rtv_cancel_put, true);
                        holder.setGone(R.id.rl_express, false);
                        break;
                    case 1:
                        holder.setGone(R.id.rtv_update_user, true);
                        holder.setGone(R.id.rtv_send_msg, true);
                        holder.setGone(R.id.rtv_pickup, true);
                        holder.setGone(R.id.rl_express, false);
                        holder.setText(R.id.tv_time_in,item.getEndDate());
                        // A row counts as overdue once more than one day (86,400,000 ms) has
                        // passed since its end date, taken as epoch milliseconds. Example: ended
                        // 30 hours ago gives temp = 108,000,000, which exceeds nd, so the label
                        // shows the 21,600 seconds beyond the first day.
                        if(item.getEndDate()!=null){
                            long nd = 1000 * 24 * 60 * 60;
                            long temp = System.currentTimeMillis()-DateUtils.dateStr2Timestamp(item.getEndDate());
                            if(temp>nd){
                                // Undoes the INVISIBLE set above, so the overdue text is visible.
                                holder.setGone(R.id.tv_status_time,true);
                                holder.setText(R.id.tv_status,"滞留件");
                                holder.setText(R.id.tv_status_time,"已超时"+DateUtils.formatSeconds((temp-nd)/1000));
                                holder.setTextColor(R.id.tv_status_time,getResources().getColor(R.color.col_eb2323));
                            }
                        }
                        break;
                    // Refused orders reuse the express block to show the refusal time and reason
                    // in place of the courier details.
                    case 4:
                        holder.setText(R.id.tv_time_in, item.getRefuse_date());
                        holder.setGone(R.id.rtv_pickup, true);
                        holder.setGone(R.id.rl_express, true);
                        holder.setGone(R.id.rtv_update_user, false);
                        holder.setGone(R.id.rl_box_status, false);
                        holder.setText(R.id.tv_time_in_name,"拒收时间");
                        holder.setText(R.id.tv_express_name,"拒收原因：");
                        holder.setText(R.id.tv_express_phone,item.getRefuseCause());
                        break;
                }
                // The child ids must be registered here, or their taps never reach the
                // OnItemChildClickListener below.
                holder.addOnClickListener(R.id.rtv_cancel_put);
                holder.addOnClickListener(R.id.rtv_pickup);
                holder.addOnClickListener(R.id.rtv_update_user);
                holder.addOnClickListener(R.id.rtv_send_msg);
                holder.addOnClickListener(R.id.tv_phone_code);
                holder.addOnClickListener(R.id.rtv_reset_box);

                CabinetOrderInfo in = item;
                // Header rows show the compartment code, a size icon and the merge marker. Other
                // rows hide the header and use a different divider image.
                if (item.isFirst()) {
                    holder.setGone(R.id.ll_title, true);
                    holder.setGone(R.id.title, true);
                    holder.setGone(R.id.line0, true);
                    holder.setBackgroundRes(R.id.line4, R.mipmap.item_bg_line);

                    // A merged compartment shows the info button, which lists every order in it,
                    // except in type 4. A row that is not merged hides the button and clears the
                    // marker text.
                    if (TextUtils.equals(in.getIsMerge(), "1")) {
                        if(mType != 4){
                            holder.setGone(R.id.rtv_info, true);
                            holder.setText(R.id.tv_in_harness, "并柜");
                        }
                    } else {
                        holder.setGone(R.id.rtv_info, false);
                        holder.setText(R.id.tv_in_harness, "");
                    }
                    holder.addOnClickListener(R.id.rtv_info);
                    TextView tv = holder.getView(R.id.title);
                    // Type "0", "1" and "2" pick the small, medium and big compartment icons. Any
                    // other value leaves the icon as it was.
                    if ("0".equals(item.getType())) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_small), null, null, null);
                    } else if ("1".equals(item.getType())) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_medium), null, null, null);
                    } else if ("2".equals(item.getType())) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_big), null, null, null);
                    }
                    tv.setText(in.getCabinetdtlCode());
                } else {
                    holder.setGone(R.id.title, false);
                    holder.setGone(R.id.ll_title, false);
                    holder.setBackgroundRes(R.id.line4, R.mipmap.line4);
                    holder.setGone(R.id.line0, false);
                }
                // Tapping the order number copies it to the clipboard, with surrounding whitespace
                // trimmed.
                holder.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(item.getOrderNo().trim());
                        BToast.showText("复制文本成功");
                    }
                });

            }
        };

        // A tap on the row body opens the detail screen with the order plus the same type and
        // origin, so it can match this tab.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(PutCloudCabinetOrderDetailActivity.class, PutCloudCabinetOrderDetailActivity.createBundle((CabinetOrderInfo) adapter.getItem(position), mType,mFrom));
            }
        });
        // The tapped row's order is fetched by position before the switch, so each action works on
        // that order's ids.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CabinetOrderInfo info = (CabinetOrderInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rtv_reset_box:
                        //重置格口
                        resetBox(info);
                        break;
                    case R.id.tv_phone_code:
                        // Opens the dialer with the receiver's number already filled in. No call
                        // is placed without the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getReceiveTel()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case R.id.rtv_info:
                        //展示派件 方式
                        showInfo(info.getCabinetDtlId());
                        break;
                    case R.id.rtv_send_msg:
                        //重发消息
                        StockInpushMessageAgainTextReq stockInpushMessageAgainTextReq = new StockInpushMessageAgainTextReq();
                        stockInpushMessageAgainTextReq.setCabinetId(info.getCabinetId());
                        stockInpushMessageAgainTextReq.setOrderId(info.getId());
                        stockInpushMessageAgainTextReq.setExpCompanyName(info.getExpCompanyName());
                        stockInpushMessageAgainTextReq.setOrderNo(info.getOrderNo());
                        stockInpushMessageAgainTextReq.setOperatorTel(info.getOperatorTel());
                        stockInpushMessageAgainTextReq.setReceiveTel(info.getReceiveTel());

                        RetrofitUtil.getInstance().create(ApiService.class).stockInpushMessageAgainText(stockInpushMessageAgainTextReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                            @Override
                            public void onSuccess(BaseDataRes<String> resp) {
                                new CommonDialog(getActivity(), R.style.dialogs, resp.getData(), new CommonDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            RetrofitUtil.getInstance().create(ApiService.class).stockInpushMessageAgain(stockInpushMessageAgainTextReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                                @Override
                                                public void onSuccess(BaseDataRes<String> resp) {
                                                    BToast.showText("重发消息成功。");
                                                }

                                                @Override
                                                public void onFailure(String code, String msg) {
                                                    BToast.showText(msg);
                                                }
                                            });
                                            // The dialog closes right after the request is queued,
                                            // without waiting, and the result arrives later as a
                                            // toast.
                                            dialog.dismiss();
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("重发消息").setNegativeButton("取消").setPositiveButton("重发").show();
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                BToast.showText(msg);
                            }
                        });
                        break;
                    case R.id.rtv_cancel_put:
                        // Cancelling sends this single order's id in the batch field of the
                        // request. On success the list is reloaded through the view model rather
                        // than edited in place.
                        new CommonDialog(getActivity(), R.style.dialogs, "取消前，请确认已取出云柜中的货物。", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    CourierOpenBatchOutCabinetReq courierOpenBatchOutCabinetReq = new CourierOpenBatchOutCabinetReq();
                                    courierOpenBatchOutCabinetReq.setInCabinetIds(new String[]{info.getId()});
                                    RetrofitUtil.getInstance().create(ApiService.class).CancelputInCabinet(courierOpenBatchOutCabinetReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                        @Override
                                        public void onSuccess(BaseDataRes<String> resp) {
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
                        }).setTitle("提示").setNegativeButton("不取消了").setPositiveButton("确认取消投柜").show();
                        break;
                    case R.id.rtv_update_user:
                        // The id, a fixed "cabinetOrder" marker and the current phone go to the
                        // edit screen, which works out which record to change from them.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", info.getId());
                        bundle.putString("name", "cabinetOrder");
                        bundle.putString("phone", info.getReceiveTel());
                        startActivity(ModifyPhoneActivity.class, bundle);
                        break;
                    case R.id.rtv_pickup:
                        // Pickup state is stored in fields so that the scan path, which comes back
                        // through onActivityResult, can still reach it.
                        selectIds = new String[]{info.getId()};
                        stationCode = info.getCabinetCode();
                        // A two-sided cabinet opens with lock "A" straight after confirmation.
                        // Every other cabinet first needs a scan or a cached QR match for this
                        // station.
                        if (info.getTwoSided().equals("1")) {
                            pickup(selectIds, true, position);
                        } else {
                            scanCode(position);
                        }
                        break;
                }

            }
        });
        // Runs after the adapter is built. setSelectStatus then rebinds with the select-all bar
        // hidden.
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        setSelectStatus(true);
    }

    /**
     * Asks the server for every order stored in the merged compartment and shows their order
     * number, operator name and phone in a dialog.
     */
    private void showInfo(String cabinetDtlId) {
        SelectMergeByDtlIdReq req = new SelectMergeByDtlIdReq();
        req.setCabinetdtlId(cabinetDtlId);
        RetrofitUtil.getInstance().create(ApiService.class).selectMergeByDtlId(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<SelectMergeByDtlIdRes>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<SelectMergeByDtlIdRes>> resp) {
                ArrayList<UserShowInfo.ShowInfo> data = new ArrayList<>();
                // Each server entry becomes one display row, in server order. An empty result
                // still opens the dialog, with no rows.
                for (int i = 0; i < resp.getData().size(); i++) {
                    UserShowInfo.ShowInfo showInfo = new UserShowInfo.ShowInfo();
                    showInfo.setOrderNo(resp.getData().get(i).getOrderNo());
                    showInfo.setName(resp.getData().get(i).getOperatorName());
                    showInfo.setPhone(resp.getData().get(i).getOperatorTel());
                    data.add(showInfo);
                }
                UserShowInfo info = new UserShowInfo();
                info.setData(data);
                ShowInfoDialog f = ShowInfoDialog.getInstance(info);
                // The dialog is a child fragment and cannot be dismissed by back or by tapping
                // outside, so only its own controls close it.
                f.show(getChildFragmentManager(), "adress");
                f.setCancelable(false);
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    /**
     * Confirmation step before any door opens. Declining only closes the dialog and keeps the
     * pickup state for the next attempt.
     */
    private void pickup(String[] selectIds, boolean isLockA, int position) {
        new CommonDialog(getActivity(), R.style.dialogs, "请确认是否打开格口，取出货物重新派件。", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    courierOpenBatchOutCabinet(selectIds, isLockA, position);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").setNegativeButton("取消").setPositiveButton("打开格口").show();
    }

    /**
     * With isLockA set the lock is always "A". Otherwise it is the lock from the most recent QR scan
     * in this fragment.
     */
    private void courierOpenBatchOutCabinet(String[] selectIds, boolean isLockA, int position) {
        List<String> strings = Arrays.asList(selectIds);
        CourierOpenBatchOutCabinetReq courierOpenBatchOutCabinetReq = new CourierOpenBatchOutCabinetReq();
        courierOpenBatchOutCabinetReq.setInCabinetIds(selectIds);
        if (isLockA) {
            courierOpenBatchOutCabinetReq.setLock("A");
        } else {
            courierOpenBatchOutCabinetReq.setLock(lock);
        }
        RetrofitUtil.getInstance().create(ApiService.class).courierOpenBatchOutCabinet(courierOpenBatchOutCabinetReq).enqueue(new BaseCallback<QueryNoPayOrderRes>() {
            @Override
            public void onSuccess(QueryNoPayOrderRes resp) {
                // The reply can arrive after the fragment is torn down, and then the views and
                // adapter must not be touched.
                if (isFragmentDestroy) {
                    return;
                }
                // Any error code other than "908" counts as opened: the picked-up row is dropped
                // from the local list and nothing is reloaded from the server.
                if(!resp.getErrorCode().equals("908")) {
                    BToast.showText("格口门已打开，请取出货物并关闭格口门");
                    // Removes the row of the picked-up order, then rebinds the whole list.
                    removeOrder(selectIds[0]);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getData().size() == 0) {
                        loading_layout.showEmpty();
                    }
                }else {
                    // On "908" the error message holds an escaped JSON unpaid-order record.
                    // Unescaping it first lets Gson parse it. An empty message parses to null and
                    // ends the flow silently.
                    NoPayOrderCloudBean cabinetOrderInfo = new Gson().fromJson(StringEscapeUtils.unescapeJava(resp.getErrorMsg()), NoPayOrderCloudBean.class);
                    if(cabinetOrderInfo==null){
                        return;
                    }

                    // The payment dialog receives the parsed record and the raw reply.
                    NoPayOrderCloudCabinetDialog f = NoPayOrderCloudCabinetDialog.getInstance(cabinetOrderInfo, resp);
                    f.show(getChildFragmentManager(), "reset_dialog");
                    // After payment the door is reported open and the row is removed, the same way
                    // as in the direct success path.
                    f.setListenerClose(new NoPayCloudCabinetDialog.ICallBack() {
                        @Override
                        public void onPaySuccess() {
                            BToast.showText("格口门已打开，请取出货物并关闭格口门");
                            removeOrder(selectIds[0]);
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
     * Edits the adapter's own backing list and removes only the first row with this id. No match
     * leaves the list unchanged. Callers must call notifyDataSetChanged themselves.
     */
    private void removeOrder(String id) {
        List<CabinetOrderInfo> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getId(), id)) {
                data.remove(i);
                return;
            }
        }
    }

    @Override
    public void onDebouncingClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Launches a navigation app at the given coordinates when its package is installed, or else
     * opens its store listing.
     */
    private void checkGaodeMap(double srclat, double srclon, String dname) {
        if (isInstallApk(getBaseActivity(), "com.autonavi.minimap")) {
            try {
                // The destination name and coordinates are joined into the URI unencoded. A parse
                // failure is only logged and nothing launches.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" +
                        "&poiname=" + dname + "&lat=" + srclat + "&lon=" + srclon + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            // The store page is opened through a market: URI.
            BToast.showText("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");// id为包名
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    /**
     * Linear scan over installed packages that returns at the first package name equal to the
     * argument, or false if none match.
     */
    public static boolean isInstallApk(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> infos = pm.getInstalledPackages(0);
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_put_cloud_cabinet_order;
    }

    /**
     * The position is saved first because the scanner path only resumes in onActivityResult.
     */
    private void scanCode(int position) {
        index = position;
        // If the host activity holds a QR bean for this same station, the scan is skipped and the
        // lock saved from the earlier scan is used. The host must be a
        // PutCloudCabinetOrderListActivity, or the cast fails.
        if ((((PutCloudCabinetOrderListActivity) getActivity()).getmQrCodeBean() != null) && stationCode.equals(((PutCloudCabinetOrderListActivity) getActivity()).getmQrCodeBean().getStationCode())) {
            pickup(selectIds, false, position);
        } else {
            // Otherwise the custom capture screen is opened for QR codes only, with orientation
            // locked, camera id 0, a beep and the barcode image saved.
            IntentIntegrator intentIntegrator = new IntentIntegrator(getBaseActivity());
            intentIntegrator.setDesiredBarcodeFormats("QR_CODE");
            intentIntegrator.setOrientationLocked(true);// 扫描方向固定
            intentIntegrator.setCameraId(0); // 前置或者后置摄像头
            intentIntegrator.setBeepEnabled(true);
            intentIntegrator.setCaptureActivity(ExpCaptureActivity.class);
            intentIntegrator.setBarcodeImageEnabled(true);
            // The request code is what onActivityResult uses to pick this scan result out from
            // others.
            intentIntegrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);

            intentIntegrator.initiateScan();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(
                    resultCode, data);
            if (result != null) {
                // A null content means the user backed out of the scanner, which is only logged,
                // and the pickup state stays as it was.
                if (result.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", result.getContents());
                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) { // 扫描云柜二维码
                        // The scanned text is parsed into a station code, lock and scan type.
                        QrCodeBean qrCodeBean = Utils.getStationCode(result.getContents());
                        // Only a code from the same station as the chosen order goes on. A
                        // mismatch asks for a rescan and leaves lock unchanged.
                        if (qrCodeBean.getStationCode().equals(stationCode)) {
                            CheckOpsMoneyReq checkOpsMoneyReq = new CheckOpsMoneyReq();
                            checkOpsMoneyReq.setCabinetCode(qrCodeBean.getStationCode());
                            checkOpsMoneyReq.setLock(qrCodeBean.getLock());
                            checkOpsMoneyReq.setScanType(qrCodeBean.getScanType());
                            // The lock is kept so the later open request, sent without lock "A",
                            // targets this scanned lock.
                            lock = qrCodeBean.getLock();
                            checkOpsMoney(checkOpsMoneyReq, qrCodeBean, index);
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
     * Adds the device location from AppConfig and a timeout flag of "0" to the scan data. Success
     * passes to the confirmation dialog, and any refusal is shown as the server's message.
     */
    public void checkOpsMoney(CheckOpsMoneyReq checkOpsMoneyReq, QrCodeBean mQrCodeBean, int position) {
        checkOpsMoneyReq.setLatitude(String.valueOf(AppConfig.latitude));
        checkOpsMoneyReq.setLongitude(String.valueOf(AppConfig.longitude));
        checkOpsMoneyReq.setTimeOutFlag("0");
        RetrofitUtil.getInstance().create(ApiService.class).CheckOpsMoney(checkOpsMoneyReq).enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
            @Override
            public void onSuccess(BaseDataRes<OpsBean> resp) {
                // Guards against a reply that arrives after the fragment or its activity is gone.
                if (isFragmentDestroy || getActivity() == null) {
                    return;
                }
                // A reply with no data means the scanned code was not accepted as a cabinet code.
                if (resp.getData() == null) {

                    BToast.showText("请扫描正确的云柜二维码!");
                    return;
                }
                // Passing caches the QR bean on the host activity, so later pickups at this
                // station skip scanning in scanCode.
                if (TextUtils.equals("true", resp.getSuccess())) {
                    ((PutCloudCabinetOrderListActivity) getActivity()).setmQrCodeBean(mQrCodeBean);
                    pickup(selectIds, false, position);
                } else {
                    BToast.showText(resp.getErrorMsg());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    /**
     * Opens the reset dialog for this compartment. Whatever the outcome, closing it reloads the
     * list, so the rows reflect the server state.
     */
    private void resetBox(CabinetOrderInfo info) {
        ResetCloudCabinetDialog f = ResetCloudCabinetDialog.getInstance(info);
        f.show(getChildFragmentManager(), "reset_dialog");
        f.setListenerClose(new ResetCloudCabinetDialog.ICallBack() {
            @Override
            public void onClose() {
                getListData();
            }
        });
    }

}
