/*
 * Lists one cabinet's orders that are waiting for pickup and lets a courier cancel, resend,
 * re-dial or physically open a compartment for each order. Each row is drawn by the adapter
 * according to mType (0, 1 or 4), with a compartment header on rows flagged as first in their
 * group. A pickup tap stores selectIds and stationCode, then either opens directly with lock "A"
 * for two-sided cabinets or goes through scanCode. The scan path runs through onActivityResult and
 * checkOpsMoney, which then confirm via pickup. That confirmation calls
 * courierOpenBatchOutCabinet, which removes the row or shows an unpaid-order dialog. The fields
 * index, lock, selectIds and stationCode carry state between the tap and the asynchronous scan
 * result, so they must be set before scanning starts.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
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

public class PutMailBoxCabinetOrderListFragment extends SmartRefreshFragment<CabinetOrderInfo, PutCloudCabinetOrderListViewModel> {
    private View ll_select_all;
    private TextView tv_select_num;
    private CheckBox cb_all;
    private View rtv_cancel_all;
    private TextView rtv_all_put;
    /**
     * List variant from the "extra_type" argument; convert only has branches for 0, 1 and 4, and
     * any other value skips the type-specific setup.
     */
    private int mType;
    /**
     * Origin flag from the "fist_start" argument; 0 hides the modify-receiver button on every row,
     * and any other value shows it.
     */
    private int mFrom;
    private boolean selectStatus;
    private String cabinet_ID;
    /**
     * Order ids for the pending pickup, set on the pickup tap and read again after the scan and
     * money check complete.
     */
    private String[] selectIds;
    /**
     * Station code of the tapped order; a scanned QR code must carry this same station before the
     * compartment may be opened.
     */
    private String stationCode;
    /**
     * Adapter position of the tapped row, kept because the scanner result arrives later in
     * onActivityResult without it.
     */
    private int index;
    /**
     * Lock value from the last accepted QR scan; sent when opening a compartment on the
     * non-two-sided path.
     */
    private String lock;
    private Map<String, List<CabinetOrderInfo>> map = null;


    /**
     * Packs the arguments under the keys "extra_type", "fist_start" and "cabinet_ID", which
     * initView reads back, so the keys in both places must stay identical.
     */
    public static PutMailBoxCabinetOrderListFragment getInstance(int type, String cabinet_ID, int fist_start) {
        PutMailBoxCabinetOrderListFragment fragment = new PutMailBoxCabinetOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        bundle.putInt("fist_start", fist_start);
        bundle.putString("cabinet_ID", cabinet_ID);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Stores the flag and marks the select-all bar selected while keeping it hidden, then rebinds
     * every row. It dereferences ll_select_all and mAdapter, so it needs both initView and
     * initAdapter to have run first.
     */
    public void setSelectStatus(boolean status) {
        this.selectStatus = status;
        ll_select_all.setSelected(status);
        ll_select_all.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        mType = getArguments().getInt("extra_type");
        mFrom = getArguments().getInt("fist_start");
        mViewModel.mType = mType;
        mViewModel.mFrom = mFrom;
        cabinet_ID = getArguments().getString("cabinet_ID");
        mViewModel.cabinetId = cabinet_ID;
        ll_select_all = findViewById(R.id.ll_select_all);
        tv_select_num = (TextView) findViewById(R.id.tv_select_num);
        cb_all = (CheckBox) findViewById(R.id.cb_all);
        rtv_cancel_all = findViewById(R.id.rtv_cancel_all);
        rtv_all_put = (TextView) findViewById(R.id.rtv_all_put);
        // The bottom action button is relabelled here, whatever text the layout gives it.
        rtv_all_put.setText("确认取件");
    }


    @Override
    public void initListener() {
        super.initListener();
        // Clicks on the two bottom buttons are debounced and routed to onDebouncingClick.
        applyDebouncingClickListener(new View[]{rtv_cancel_all, rtv_all_put});
        mViewModel.boxData.observe(this, new Observer<ArrayList<CabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<CabinetOrderInfo> cabinetOrderInfos) {

            }
        });

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void initAdapter() {
        mAdapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_order_list_new_cabinet_box) {
            @Override
            protected void convert(BaseViewHolder helper, CabinetOrderInfo item) {
                helper.setText(R.id.tv_company_name, item.getExpCompanyName());
                helper.setText(R.id.tv_order_no, item.getOrderNo());
                // Status text and the hidden status-time view are reset on every bind, so a
                // recycled row that showed an overdue state does not carry it over.
                helper.setText(R.id.tv_status, "待取件");
                helper.getView(R.id.tv_status_time).setVisibility(View.INVISIBLE);
                switch (mType) {
                    case 0:
                        helper.setText(R.id.tv_time_in, item.getOperatorDate());
                        helper.setGone(R.id.rl_box_status, false);
                        helper.setGone(R.id.rtv_cancel_put, true);
                        helper.setGone(R.id.rl_express, false);
                        break;
                    case 1:
                        helper.setGone(R.id.rtv_update_user, true);
                        helper.setGone(R.id.rtv_send_msg, true);
                        helper.setGone(R.id.rtv_pickup, true);
                        helper.setGone(R.id.rl_express, false);
                        helper.setText(R.id.tv_time_in, item.getEndDate());
                        // Milliseconds elapsed since the order's end date; for an end date 2 days
                        // and 3 hours ago this is 183600000.
                        long times = (System.currentTimeMillis() - DateUtils.dateStr2Timestamp(item.getEndDate()));

                        // more than one day (in ms) past the end date counts as overdue
                        if (times > 86400000L) {
                            helper.setGone(R.id.tv_status_time, true);
                            helper.setText(R.id.tv_status, "滞留件");
                            // The overdue duration excludes the first day of grace: for 183600000
                            // ms it formats (183600000 - 86400000) / 1000 = 97200 seconds.
                            helper.setText(R.id.tv_status_time, "已超时" + DateUtils.formatSeconds((times - 86400000L) / 1000L));
                            helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_eb2323));
                        }
                        break;
                    // Refused orders reuse the time and courier fields to show the refusal date
                    // and the refusal cause instead.
                    case 4:
                        helper.setText(R.id.tv_time_in, item.getRefuse_date());
                        helper.setGone(R.id.rtv_pickup, true);
                        helper.setGone(R.id.rl_express, true);
                        helper.setGone(R.id.rl_box_status, false);
                        helper.setText(R.id.tv_time_in_name, "拒收时间");
                        helper.setText(R.id.tv_express_name, "拒收原因：");
                        helper.setText(R.id.tv_express_phone, item.getRefuseCause());
                        break;
                }
                // Only child views registered here are delivered to the OnItemChildClickListener
                // below; a view id that is not registered never reaches its switch case.
                helper.addOnClickListener(R.id.rtv_cancel_put);
                helper.addOnClickListener(R.id.rtv_pickup);
                helper.addOnClickListener(R.id.rtv_update_user);
                helper.addOnClickListener(R.id.rtv_send_msg);
                helper.addOnClickListener(R.id.tv_phone_code);
                // The first order of a compartment carries the header: the compartment code as
                // title, a size icon, and a merge tag when the merge flag is "1".
                if (item.isFirst()) {
                    helper.setGone(R.id.ll_title, true);
                    helper.setGone(R.id.title, true);
                    helper.setGone(R.id.line0, true);
                    helper.setBackgroundRes(R.id.line4, R.mipmap.item_bg_line);
                    // A merge flag other than "1" hides the info button and clears the tag. For
                    // flag "1" the button and tag are shown only when mType is not 4; for type 4
                    // they are left as they are.
                    if (!TextUtils.equals(item.getIsMerge(), "1")) {
                        helper.setGone(R.id.rtv_info, false);
                        helper.setText(R.id.tv_in_harness, "");
                    } else {
                        if (mType != 4) {
                            helper.setGone(R.id.rtv_info, true);
                            helper.setText(R.id.tv_in_harness, "并柜");
                        }
                    }
                    helper.addOnClickListener(R.id.rtv_info);

                    TextView view = helper.getView(R.id.title);
                    // Compartment type "0", "1" and "2" select the small, medium and big icon
                    // respectively.
                    if ("0".equals(item.getType())) {
                        view.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_small),
                                null, null, null);
                    } else if ("1".equals(item.getType())) {
                        view.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_medium),
                                null, null, null);
                    } else if ("2".equals(item.getType())) {
                        view.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_big),
                                null, null, null);
                    }
                    view.setText(item.getCabinetdtlCode());
                } else {
                    helper.setGone(R.id.title, false);
                    helper.setGone(R.id.ll_title, false);
                    helper.setGone(R.id.line0, false);
                    helper.setBackgroundRes(R.id.line4, R.mipmap.line4);
                }
                // Runs after the type switch, so it overrides case 1's choice for the
                // modify-receiver button.
                if (mFrom == 0) {
                    helper.setGone(R.id.rtv_update_user, false);
                } else {
                    helper.setGone(R.id.rtv_update_user, true);
                }
                // Tapping the order number copies the trimmed order number to the clipboard and
                // confirms with a toast.
                helper.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                        cm.setText(item.getOrderNo().trim());
                        BToast.showText("复制文本成功");
                    }
                });

            }


        };
        // Tapping a row opens the detail screen with the row's order plus this fragment's mType
        // and mFrom.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(PutCloudCabinetOrderDetailActivity.class,
                        PutCloudCabinetOrderDetailActivity.createBundle(
                                (CabinetOrderInfo) adapter.getItem(position), mType, mFrom));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CabinetOrderInfo item = (CabinetOrderInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rtv_cancel_put:
                        // Cancel-put asks for confirmation and then sends only this order's id.
                        // The dialog is dismissed right after enqueuing, and on success the list
                        // is reloaded through the view model with argument 2.
                        new CommonDialog(getActivity(), R.style.dialogs,
                                "取消前，请确认已取出云柜中的货物。", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
                                    req.setInCabinetIds(new String[]{item.getId()});
                                    RetrofitUtil.getInstance().create(ApiService.class).CancelputInCabinet(req)
                                            .enqueue(new BaseCallback<BaseDataRes<String>>() {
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
                        }).setTitle("提示").setNegativeButton("不取消了")
                                .setPositiveButton("确认取消投柜").show();

                        break;
                    case R.id.rtv_reset_box:
                        resetBox(item);
                        break;
                    case R.id.rtv_pickup:
                        // Both values are stored in fields before branching because the scan path
                        // reads them after the scanner returns.
                        selectIds = new String[]{item.getId()};
                        stationCode = item.getCabinetCode();
                        // Two-sided cabinets ("1") skip QR verification and open with lock "A";
                        // all others must pass scanCode first.
                        if(item.getTwoSided().equals("1")){
                            pickup(selectIds,true,position);
                        }else {
                            scanCode(position);
                        }

                        break;
                    case R.id.rtv_send_msg:
                        // Resend is a two-step exchange: the first call returns message text that
                        // is shown for confirmation, and on confirm the same request object is
                        // sent to the actual resend endpoint.
                        StockInpushMessageAgainTextReq stockInpushMessageAgainTextReq
                                = new StockInpushMessageAgainTextReq();
                        stockInpushMessageAgainTextReq.setCabinetId(item.getCabinetId());
                        stockInpushMessageAgainTextReq.setOrderId(item.getId());
                        stockInpushMessageAgainTextReq.setExpCompanyName(item.getExpCompanyName());
                        stockInpushMessageAgainTextReq.setOrderNo(item.getOrderNo());
                        stockInpushMessageAgainTextReq.setOperatorTel(item.getOperatorTel());
                        stockInpushMessageAgainTextReq.setReceiveTel(item.getReceiveTel());
                        RetrofitUtil.getInstance().create(ApiService.class)
                                .stockInpushMessageAgainText(stockInpushMessageAgainTextReq)
                                .enqueue(new BaseCallback<BaseDataRes<String>>() {
                                    @Override
                                    public void onSuccess(BaseDataRes<String> res) {
                                        new CommonDialog(getActivity(), R.style.dialogs,
                                                res.getData(),
                                                new CommonDialog.OnCloseListener() {
                                                    @Override
                                                    public void onClick(Dialog dialog, boolean confirm) {
                                                        if (confirm) {
                                                            RetrofitUtil.getInstance().create(ApiService.class)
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
                                                }).setTitle("重发消息").setNegativeButton("取消").setPositiveButton("重发").show();
                                    }

                                    @Override
                                    public void onFailure(String code, String msg) {
                                        BToast.showText(msg);
                                    }
                                });
                        break;
                    case R.id.rtv_info:
                        // Looks up the orders merged into this order's compartment and shows them
                        // in a dialog.
                        showInfo(item.getCabinetDtlId());
                        break;
                    case R.id.rtv_update_user:
                        // Modify-receiver passes the order id, the fixed tag "cabinetOrder" and
                        // the current receiver phone to the edit screen.
                        Bundle extra = new Bundle();
                        extra.putString("id", item.getId());
                        extra.putString("name", "cabinetOrder");
                        extra.putString("phone", item.getReceiveTel());
                        startActivity(ModifyPhoneActivity.class, extra);
                        break;
                    case R.id.tv_phone_code:
                        // ACTION_DIAL only prefills the receiver's number in the dialer; the user
                        // still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getReceiveTel()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                }
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        setSelectStatus(true);
    }

    /**
     * Converts each merged record into a ShowInfo holding order number, operator name and operator
     * phone. It shows them in a dialog that can't be dismissed by tapping outside or back; an
     * empty result still opens the dialog with no entries.
     */
    private void showInfo(String CabinetDtlId) {
        SelectMergeByDtlIdReq req = new SelectMergeByDtlIdReq();
        req.setCabinetdtlId(CabinetDtlId);
        RetrofitUtil.getInstance().create(ApiService.class).selectMergeByDtlId(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<SelectMergeByDtlIdRes>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<SelectMergeByDtlIdRes>> res) {
                        ArrayList<UserShowInfo.ShowInfo> list = new ArrayList<>();
                        for (int i = 0; i < res.getData().size(); i++) {
                            UserShowInfo.ShowInfo shoeInfo = new UserShowInfo.ShowInfo();
                            shoeInfo.setOrderNo(res.getData().get(i).getOrderNo());
                            shoeInfo.setName(res.getData().get(i).getOperatorName());
                            shoeInfo.setPhone(res.getData().get(i).getOperatorTel());
                            list.add(shoeInfo);
                        }
                        UserShowInfo info = new UserShowInfo();
                        info.setData(list);
                        ShowInfoDialog dialog = ShowInfoDialog.getInstance(info);
                        dialog.show(getChildFragmentManager(), "adress");
                        dialog.setCancelable(false);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    /**
     * Confirmation gate before opening a compartment; only a positive answer forwards the
     * unchanged arguments to courierOpenBatchOutCabinet.
     */
    private void pickup(String[] selectIds, boolean isLockA, int position) {
        new CommonDialog(getActivity(), R.style.dialogs,
                "请确认是否打开格口，取出货物重新派件。", new CommonDialog.OnCloseListener() {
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
     * Opens the compartments for the given order ids with lock "A" on the two-sided path, or with
     * the lock from the last scan otherwise. The row at position is then removed from the adapter.
     */
    private void courierOpenBatchOutCabinet(String[] selectIds, boolean isLockA, int position) {
        Arrays.asList(selectIds);
        CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
        req.setInCabinetIds(selectIds);
        if (isLockA) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }

        RetrofitUtil.getInstance().create(ApiService.class).courierOpenBatchOutCabinet(req)
                .enqueue(new BaseCallback<QueryNoPayOrderRes>() {
                    @Override
                    public void onSuccess(QueryNoPayOrderRes res) {
                        // The response can arrive after the fragment is gone, and touching the
                        // adapter or child fragment manager then is avoided by returning early.
                        if (isFragmentDestroy) {
                            return;
                        }
                        // Any error code other than "908" is treated as the door having opened.
                        // The row at the position captured at tap time is removed, and the empty
                        // view is shown when it was the last row.
                        if (!res.getErrorCode().equals("908")) {
                            BToast.showText("格口门已打开，请取出货物并关闭格口门");
                            PutMailBoxCabinetOrderListFragment.this.mAdapter.getData().remove(position);
                            PutMailBoxCabinetOrderListFragment.this.mAdapter.notifyDataSetChanged();
                            if (PutMailBoxCabinetOrderListFragment.this.mAdapter.getData().size() == 0) {
                                loading_layout.showEmpty();
                            }
                        } else {
                            // error code 908: unpaid order, details arrive as escaped JSON in the error message
                            NoPayOrderCloudBean bean = new Gson().fromJson(StringEscapeUtils.unescapeJava(res.getErrorMsg()), NoPayOrderCloudBean.class);
                            if (bean == null) {
                                return;
                            }
                            // The unpaid-order dialog receives both the parsed bean and the raw
                            // response. Only its pay-success callback removes the row, in the same
                            // way as a direct open.
                            NoPayOrderCloudCabinetDialog dialog = NoPayOrderCloudCabinetDialog.getInstance(bean, res);
                            dialog.show(getChildFragmentManager(), "reset_dialog");
                            dialog.setListenerClose(new NoPayCloudCabinetDialog.ICallBack() {
                                @Override
                                public void onPaySuccess() {

                                    BToast.showText("格口门已打开，请取出货物并关闭格口门");
                                    PutMailBoxCabinetOrderListFragment.this.mAdapter.getData().remove(position);
                                    PutMailBoxCabinetOrderListFragment.this.mAdapter.notifyDataSetChanged();
                                    if (PutMailBoxCabinetOrderListFragment.this.mAdapter.getData().size() == 0) {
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
     * Shows the reset dialog for this order and reloads the list once the dialog reports it
     * closed.
     */
    private void resetBox(CabinetOrderInfo info) {
        ResetCloudCabinetDialog dialog = ResetCloudCabinetDialog.getInstance(info);
        dialog.show(getChildFragmentManager(), "reset_dialog");
        dialog.setListenerClose(new ResetCloudCabinetDialog.ICallBack() {
            @Override
            public void onClose() {
                getListData();
            }
        });

    }

    @Override
    public void onDebouncingClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_cancel_all:

                break;
            case R.id.rtv_all_put:

                break;

        }
    }


    /**
     * If the given package is installed, builds a navigation URI from the destination name and
     * coordinates and starts it. Otherwise it shows a toast and opens the store listing for that
     * package. A malformed URI is only logged.
     */
    private void checkGaodeMap(double sLatitude, double sLongitude, String dName) {
        if (isInstallApk(getBaseActivity(), "com.autonavi.minimap")) {
            try {
                startActivity(Intent.getIntent("androidamap://navi?sourceApplication=" + "" + "&poiname=" + dName +
                        "&lat=" + sLatitude + "&lon=" + sLongitude + "&dev=" + "0"));
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            BToast.showText("您尚未安装高德地图");
            Uri uri = Uri
                    .parse("market://details?id=" + "com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Linear scan over every installed package; returns true on the first exact package-name match
     * and false when none matches.
     */
    public static boolean isInstallApk(Context context, String packageName) {
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            String packName = packageInfos.get(i).packageName;
            if (packName.equals(packageName))
                return true;
        }
        return false;
    }

    /**
     * Saves the row position for the asynchronous result, then verifies the station. It relies on
     * the host being PutMailBoxCabinetOrderListActivity, which caches the last accepted QR code.
     */
    private void scanCode(int position) {
        index = position;
        // skip scanning when the station was already verified by an earlier scan
        if (((PutMailBoxCabinetOrderListActivity) (getActivity())).getmQrCodeBean() != null && stationCode.equals(
                ((PutMailBoxCabinetOrderListActivity) (getActivity())).getmQrCodeBean().getStationCode())) {
            // A cached code for the same station skips scanning; opening then uses the lock field
            // saved during that earlier scan.
            pickup(selectIds, false, position);
        } else {
            // Configures a QR-only scan on camera 0 with locked orientation, beep and saved
            // barcode image, through the app's capture screen. The result comes back with
            // REQ_QR_CABINET_CODE.
            IntentIntegrator integrator = new IntentIntegrator(getBaseActivity());
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            integrator.setOrientationLocked(true);
            integrator.setCameraId(0);
            integrator.setBeepEnabled(true);
            integrator.setCaptureActivity(ExpCaptureActivity.class);
            integrator.setBarcodeImageEnabled(true);
            integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
            integrator.initiateScan();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", result.getContents());
                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                        QrCodeBean mQrCodeBean = Utils.getStationCode(result.getContents());
                        if (mQrCodeBean.getStationCode().equals(stationCode)) {
                            // The check request carries the scanned station, lock and scan type;
                            // checkOpsMoney adds location and the timeout flag.
                            CheckOpsMoneyReq req = new CheckOpsMoneyReq();
                            req.setCabinetCode(mQrCodeBean.getStationCode());
                            req.setLock(mQrCodeBean.getLock());
                            req.setScanType(mQrCodeBean.getScanType());
                            // Saved for courierOpenBatchOutCabinet, which sends it whenever
                            // isLockA is false.
                            lock = mQrCodeBean.getLock();
                            // Passes index, the position saved in scanCode, because this callback
                            // has no position of its own.
                            checkOpsMoney(req, mQrCodeBean, index);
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
     * Adds the current coordinates from AppConfig and a timeout flag of "0", then checks the
     * scanned cabinet with the server. Null data means the code was not a valid cabinet code.
     */
    public void checkOpsMoney(CheckOpsMoneyReq req, QrCodeBean mQrCodeBean, int position) {
        req.setLatitude(String.valueOf(AppConfig.latitude));
        req.setLongitude(String.valueOf(AppConfig.longitude));
        req.setTimeOutFlag("0");
        RetrofitUtil.getInstance().create(ApiService.class).CheckOpsMoney(req).enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
            @Override
            public void onSuccess(BaseDataRes<OpsBean> res) {
                if (res.getData() == null) {
                    BToast.showText("请扫描正确的云柜二维码!");
                } else {
                    // Only a success value of exactly "true" caches the QR code in the activity,
                    // so later pickups at the same station skip scanning. It then proceeds to the
                    // open confirmation; otherwise the server's error message is shown.
                    if (TextUtils.equals("true", res.getSuccess())) {
                        ((PutMailBoxCabinetOrderListActivity) (getActivity())).setmQrCodeBean(mQrCodeBean);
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

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_put_cloud_cabinet_order;
    }

}
