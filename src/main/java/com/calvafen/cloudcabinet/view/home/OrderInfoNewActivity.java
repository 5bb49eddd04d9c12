/*
 * Shows the cabinet orders found for one order number as cards with per-order actions, plus an
 * order log timeline below them. Each resume or RefreshEvent asks OrderInfoNewViewModel for the
 * list. Every non-empty result fills the order adapter and then fetches the log through
 * qryOrderLog. A pickup tap stores the chosen compartment, station code, openType and cabinet id
 * in fields. It then goes to pickup in one of three ways: straight away for two-sided cabinets,
 * through a reused QR scan for the same station, or through a new scan plus a CheckOpsMoney call.
 * pickup picks one of three open-cabinet endpoints by openType and reloads the list 2500 ms after
 * success.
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
import com.calvafen.cloudcabinet.event.RefreshEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.OrderLogInfo;
import com.calvafen.cloudcabinet.http.request.AdminOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.QryOrderLogReq;
import com.calvafen.cloudcabinet.http.request.SendCodeReq;
import com.calvafen.cloudcabinet.http.request.StockInpushMessageAgainTextReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.CommonSureDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.StringUtils;
import com.calvafen.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initListener observes mViewModel and uses tv_order_line, both assigned in initView, so the base
 * class must call initView before initListener.
 */
public class OrderInfoNewActivity extends BaseAppTitleActivity {

    private RecyclerView recycler_view;
    private RecyclerView recycler_view_log;
    private TextView tv_order_line;
    /**
     * layout_noData and nsv_scroll are toggled as a pair. The list observer shows the scroll view
     * and hides the empty layout, and view model action 12 does the reverse.
     */
    private View layout_noData, nsv_scroll;

    private OrderInfoNewViewModel mViewModel;
    private BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<OrderLogInfo, BaseViewHolder> mLogAdapter;
    /**
     * Read from the "orderNo" extra in initView. It is also copied into the view model, sent in
     * the log query and passed on to the order line screen.
     */
    private String mOrderNo;
    /**
     * The last QR scan that passed the CheckOpsMoney check. scanCode skips the camera when its
     * station code equals the selected order's station code.
     */
    private QrCodeBean mQrCodeBean;
    /**
     * selectIds, stationCode, openType, cabinetId and lock describe the pending pickup. The pickup
     * button handler and onActivityResult write them, and pickup reads them later from callbacks,
     * so a new tap before an earlier pickup finishes replaces them.
     */
    private String[] selectIds;
    private String stationCode;
    private int openType;
    private String cabinetId;
    /**
     * Lock value taken from the scanned QR code. Pickups send it unless the cabinet is two-sided,
     * in which case "A" is sent instead; it stays null until the first successful scan.
     */
    private String lock;

    /**
     * scanCode and checkOpsMoney read and write the verified QR bean through these two accessors.
     */
    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }

    /**
     * Builds the extras that initView reads. The "orderNo" key here has to match the
     * getStringExtra key there.
     */
    public static Bundle crateBundle(String orderNo, String name, String phone, String mailBoxCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_search_home;
    }

    @Override
    public void initView() {

        recycler_view = findViewById(R.id.recycler_view);

        layout_noData = findViewById(R.id.layout_noData);
        nsv_scroll = findViewById(R.id.nsv_scroll);
        tv_order_line = findViewById(R.id.tv_order_line);

        // The view model is scoped to this activity. Its orderNo is set before onResume makes the
        // first getListData call.
        mViewModel = new ViewModelProvider(this).get(OrderInfoNewViewModel.class);
        mOrderNo = getIntent().getStringExtra("orderNo");
        mViewModel.orderNo = mOrderNo;

        // Binds one CabinetOrderInfo per card. Because rows are recycled, any view this method
        // does not set keeps the state it had for an earlier order.
        mAdapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_order_manage_box) {
            @Override
            protected void convert(BaseViewHolder helper, CabinetOrderInfo orderInfo) {
                helper.setText(R.id.tv_cabinet_name, orderInfo.getCabinetName());
                helper.setText(R.id.tv_box_address, orderInfo.getAddress());
                helper.setText(R.id.tv_company_name, orderInfo.getExpCompanyName());
                helper.setText(R.id.tv_order_no, orderInfo.getOrderNo());
                helper.setText(R.id.tv_time_in, orderInfo.getOperatorDate());
                // In this adapter library setGone takes a visibility flag: true shows the view and
                // false removes it from the layout.
                helper.setGone(R.id.rl_express, true);
                helper.setText(R.id.tv_express_phone, orderInfo.getOperatorTel());
                helper.setGone(R.id.rl_user_phone, true);
                helper.setText(R.id.tv_user_phone, orderInfo.getReceiveTel());
                // Runs after the receiver phone has been set, so it works on the TextView that is
                // already filled.
                StringUtils.phoneNumFormat((TextView) helper.getView(R.id.tv_user_phone));
                TextView tv = (TextView) helper.getView(R.id.tv_box_icon);
                // Only types "0", "1" and "2" pick the small, medium or big compartment icon. Any
                // other value keeps the icon left on the recycled view.
                if (TextUtils.equals(orderInfo.getType(), "0")) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.bin_small),
                            null, null, null);
                } else if (TextUtils.equals(orderInfo.getType(), "1")) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.bin_medium),
                            null, null, null);
                } else if (TextUtils.equals(orderInfo.getType(), "2")) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.mipmap.bin_big),
                            null, null, null);
                }
                // All three known types show the compartment code the same way. Other types keep
                // the recycled text.
                if (TextUtils.equals(orderInfo.getType(), "0")) {
                    helper.setText(R.id.tv_box_info, orderInfo.getCabinetdtlCode());
                } else if (TextUtils.equals(orderInfo.getType(), "1")) {
                    helper.setText(R.id.tv_box_info, orderInfo.getCabinetdtlCode());
                } else if (TextUtils.equals(orderInfo.getType(), "2")) {
                    helper.setText(R.id.tv_box_info, orderInfo.getCabinetdtlCode());
                }
                // 订单类型名称
                switch (orderInfo.getOpenType() + "") {
                    case "13":
                        helper.setText(R.id.tv_openType, "派件");
                        break;
                    case "40":
                        helper.setText(R.id.tv_openType, "暂存");
                        break;
                    case "41":
                        helper.setText(R.id.tv_openType, "消杀");
                        break;
                    case "42":
                        helper.setText(R.id.tv_openType, "暂存交接");
                        break;
                    case "43":
                        helper.setText(R.id.tv_openType, "租格");
                        break;
                    case "44":
                        helper.setText(R.id.tv_openType, "租手推车");
                        break;
                    case "45":
                        helper.setText(R.id.tv_openType, "寄件");
                        break;
                    case "50":
                        helper.setText(R.id.tv_openType, "交接柜");
                        break;
                    case "60":
                        helper.setText(R.id.tv_openType, "共配");
                        break;
                    case "61":
                        helper.setText(R.id.tv_openType, "直派");
                        break;
                    case "70":
                        helper.setText(R.id.tv_openType, "外卖");
                        break;
                    case "71":
                        helper.setText(R.id.tv_openType, "外卖消杀");
                        break;
                }
                // 订单状态名称
                switch (orderInfo.getStatus()) {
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

                // Both tags are hidden on every bind and shown again only in the status-1 branch,
                // so they never carry over from another row.
                helper.setGone(R.id.tv_binggui, false);
                helper.setGone(R.id.tv_xiaosha, false);
                // Status 1 (待取件) shows the code and pickup buttons. The change-receiver and
                // resend-message buttons are shown too, except for openType 50.
                if (Integer.valueOf(orderInfo.getStatus()) == 1) {

                    if (orderInfo.getOpenType() == 50) {
                        helper.setGone(R.id.rtv_update_user, false);
                        helper.setGone(R.id.rtv_send_msg, false);

                    } else {
                        helper.setGone(R.id.rtv_update_user, true);
                        helper.setGone(R.id.rtv_send_msg, true);

                    }

                    helper.setGone(R.id.rtv_code, true);
                    helper.setGone(R.id.rtv_pickup, true);
                    // openType 13 measures overdue time from endDate, and every other openType
                    // uses useEndDate. When that date is null, tv_status_time keeps its recycled
                    // visibility.
                    if (orderInfo.getOpenType() == 13) {
                        helper.setText(R.id.tv_time_in, orderInfo.getEndDate());
                        if (orderInfo.getEndDate() != null) {

                            long elapsed = (System.currentTimeMillis() - DateUtils.dateStr2Timestamp(orderInfo.getEndDate()));
                            // 24 * 3600 * 1000 = 86,400,000 ms, one day. An order whose end date
                            // is 30 hours ago gives elapsed = 108,000,000, so it is shown as 滞留件 with
                            // an overtime of (108,000,000 - 86,400,000) / 1000 = 21,600 seconds
                            // passed to formatSeconds.
                            if (elapsed > 24 * 3600 * 1000) {
                                helper.setGone(R.id.tv_status_time, true);
                                helper.setText(R.id.tv_status, "滞留件");
                                helper.setText(R.id.tv_status_time, "已超时" + DateUtils.formatSeconds((elapsed - 24 * 3600 * 1000) / 1000));
                                helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_eb2323));

                            } else {
                                helper.setGone(R.id.tv_status_time, false);
                            }
                        }

                    } else {
                        helper.setText(R.id.tv_time_in, orderInfo.getUseEndDate());
                        if (orderInfo.getUseEndDate() != null) {

                            // Same one-day rule as the openType 13 branch, applied to useEndDate.
                            // For example, 26 hours gives 93,600,000 ms, which is over the limit,
                            // and the overtime shown is 7,200 seconds.
                            long elapsed = (System.currentTimeMillis() - DateUtils.dateStr2Timestamp(orderInfo.getUseEndDate()));
                            if (elapsed > 24 * 3600 * 1000) {
                                helper.setGone(R.id.tv_status_time, true);
                                helper.setText(R.id.tv_status, "滞留件");
                                helper.setText(R.id.tv_status_time, "已超时" + DateUtils.formatSeconds((elapsed - 24 * 3600 * 1000) / 1000));
                                helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_eb2323));

                            } else {
                                helper.setGone(R.id.tv_status_time, false);
                            }

                        }
                    }
                    // Only isMerge "1" adds the 并柜 tag. The sterilize tag shows 未消杀 for exactly
                    // "0", and 已消杀 for any other value, null included.
                    if (TextUtils.equals("1", orderInfo.getIsMerge())) {
                        helper.setGone(R.id.tv_binggui, true);
                        helper.setText(R.id.tv_binggui, "并柜");
                    }
                    if (TextUtils.equals("0", orderInfo.getIsSterilize())) {
                        helper.setGone(R.id.tv_xiaosha, true);
                        helper.setText(R.id.tv_xiaosha, "未消杀");

                    } else {
                        helper.setGone(R.id.tv_xiaosha, true);
                        helper.setText(R.id.tv_xiaosha, "已消杀");
                    }

                }

                // Completed orders (status 2) hide all four action buttons. Statuses 0, 3, -1 and
                // -2 never set these buttons here.
                if (Integer.valueOf(orderInfo.getStatus()) == 2) {
                    helper.setGone(R.id.rtv_update_user, false);
                    helper.setGone(R.id.rtv_code, false);
                    helper.setGone(R.id.rtv_send_msg, false);
                    helper.setGone(R.id.rtv_pickup, false);
                }

                // These ids must be registered so that taps on them reach onItemChildClick below.
                helper.addOnClickListener(R.id.rtv_update_user);
                helper.addOnClickListener(R.id.rtv_code);
                helper.addOnClickListener(R.id.rtv_send_msg);
                helper.addOnClickListener(R.id.rtv_pickup);
                helper.addOnClickListener(R.id.tv_phone_code);

                // A refused order (status 4) shows the pickup button. It reuses the time and
                // express rows to show the refusal date and the refusal reason.
                if (Integer.valueOf(orderInfo.getStatus()) == 4) {
                    helper.setGone(R.id.rtv_pickup, true);
                    helper.setText(R.id.tv_time_in_name, "拒收时间：");
                    helper.setText(R.id.tv_time_in, orderInfo.getRefuse_date());
                    helper.setGone(R.id.rl_express, true);
                    helper.setText(R.id.tv_express_name, "拒收原因：");
                    helper.setText(R.id.tv_express_phone, orderInfo.getRefuseCause());
                }

                // 点击单号复制
                helper.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tvOrderNo = (TextView) helper.getView(R.id.tv_order_no);
                        ((ClipboardManager) mContext.getSystemService("clipboard"))
                                .setText(tvOrderNo.getText().toString().trim());
                        BToast.showText("复制文本成功");
                    }
                });

                // This listener is set on the adapter during each bind, so the most recent one
                // handles every row. It finds the row's order by the clicked position.
                setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CabinetOrderInfo info = (CabinetOrderInfo) adapter.getData().get(position);
                        switch (view.getId()) {
                            case R.id.rtv_code:
                                // The code request is sent only when Utils.isFastClick returns
                                // true.
                                if (Utils.isFastClick()) {
                                    // Asks getPwd for the order's pickup code using its id and
                                    // openType. The result is shown in a confirm dialog whose copy
                                    // action puts the text on the clipboard.
                                    SendCodeReq sendCodeReq = new SendCodeReq();
                                    sendCodeReq.setOrderId(info.getId());
                                    sendCodeReq.setOpenType(info.getOpenType());
                                    RetrofitUtil.getInstance()
                                            .create(ApiService.class)
                                            .getPwd(sendCodeReq)
                                            .enqueue(new BaseCallback<BaseDataRes<String>>() {
                                                @Override
                                                public void onSuccess(BaseDataRes<String> res) {
                                                    new CommonSureDialog(OrderInfoNewActivity.this, R.style.dialogs, res.getData(), new CommonSureDialog.OnCloseListener() {
                                                        @Override
                                                        public void onClick(Dialog dialog, boolean confirm) {
                                                            dialog.dismiss();
                                                        }
                                                    }, new CommonSureDialog.OnCopyListener() {
                                                        @Override
                                                        public void onCopyClick(String text) {
                                                            ((ClipboardManager) mContext.getSystemService("clipboard")).setText(text);
                                                            BToast.showText("复制文本成功");
                                                        }
                                                    }).setTitle("").setPositiveButton("确定").show();
                                                }

                                                @Override
                                                public void onFailure(String code, String msg) {
                                                    BToast.showText(msg);
                                                }
                                            });
                                }
                                break;
                            case R.id.rtv_pickup:
                                // 超时订单需先支付超时费
                                if (info.getUseEndDate() != null
                                        && (info.getOpenType() == 40 || info.getOpenType() == 41 || info.getOpenType() == 42 || info.getOpenType() == 50)
                                        && System.currentTimeMillis() - DateUtils.dateStr2Timestamp(info.getUseEndDate()) > 24 * 3600 * 1000) {
                                    BToast.showText("此订单已超时,请联系用户支付超时费后，再取件");
                                    return;
                                }
                                // These values are kept in fields because the scan result and the
                                // money check arrive later, in onActivityResult and in callbacks,
                                // which read them from there.
                                selectIds = new String[]{info.getCabinetDtlId()};
                                stationCode = info.getCabinetCode();
                                openType = info.getOpenType();
                                cabinetId = info.getCabinetId();
                                // A twoSided value of "1" skips scanning and opens at once with
                                // twoSided true, which sends lock "A".
                                if (info.getTwoSided().equals("1")) {
                                    pickup(selectIds, true);
                                    break;
                                }
                                // Any other cabinet has to be verified by QR code before it is
                                // opened.
                                scanCode();
                                break;
                            case R.id.rtv_send_msg:
                                // The receiver phone is sent both as receiveTel and as tel.
                                StockInpushMessageAgainTextReq againReq = new StockInpushMessageAgainTextReq();
                                againReq.setCabinetId(info.getCabinetId());
                                againReq.setOrderId(info.getId());
                                againReq.setExpCompanyName(info.getExpCompanyName());
                                againReq.setOrderNo(info.getOrderNo());
                                againReq.setOperatorTel(info.getOperatorTel());
                                againReq.setReceiveTel(info.getReceiveTel());
                                againReq.setTel(info.getReceiveTel());
                                againReq.setOpenType(info.getOpenType());
                                againReq.setPwd(info.getPwd());
                                // The first call only fetches the message text, which is shown for
                                // confirmation. On confirm, openType 13 resends through
                                // stockInpushMessageAgain and openTypes 40, 41, 42, 70 and 71
                                // through inPrivateMessageAgain. Any other openType sends nothing.
                                RetrofitUtil.getInstance()
                                        .create(ApiService.class)
                                        .stockInpushMessageAgainText(againReq)
                                        .enqueue(new BaseCallback<BaseDataRes<String>>() {
                                            @Override
                                            public void onSuccess(BaseDataRes<String> res) {
                                                new CommonDialog(OrderInfoNewActivity.this, R.style.dialogs, res.getData(), new CommonDialog.OnCloseListener() {
                                                    @Override
                                                    public void onClick(Dialog dialog, boolean confirm) {
                                                        if (confirm) {
                                                            if (info.getOpenType() == 13) {
                                                                RetrofitUtil.getInstance()
                                                                        .create(ApiService.class)
                                                                        .stockInpushMessageAgain(againReq)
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
                                                            } else if (info.getOpenType() == 40 || info.getOpenType() == 41
                                                                    || info.getOpenType() == 42 || info.getOpenType() == 70
                                                                    || info.getOpenType() == 71) {
                                                                RetrofitUtil.getInstance()
                                                                        .create(ApiService.class)
                                                                        .inPrivateMessageAgain(againReq)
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
                                                            }
                                                            // The dialog closes right away. The success or error
                                                            // toast comes later from the resend callback.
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
                            case R.id.rtv_update_user:
                                // ModifyPhoneActivity receives the order id, the fixed name
                                // "cabinetOrder", the current receiver phone and the openType. The
                                // list reloads in onResume when the user returns.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", info.getId());
                                bundle.putString("name", "cabinetOrder");
                                bundle.putString("phone", info.getReceiveTel());
                                bundle.putInt("openType", info.getOpenType());
                                startActivity(ModifyPhoneActivity.class, bundle);
                                break;
                            case R.id.tv_phone_code:
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getReceiveTel()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        };

        recycler_view.setAdapter(mAdapter);
        // Adds a thin divider between order cards, using the line_height dimension and the
        // col_line_ed color.
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        recycler_view_log = findViewById(R.id.recycler_view_log);
        // Renders the order log as a vertical timeline, one OrderLogInfo per row.
        mLogAdapter = new BaseQuickAdapter<OrderLogInfo, BaseViewHolder>(R.layout.item_order_log) {
            @Override
            protected void convert(BaseViewHolder helper, OrderLogInfo orderLogInfo) {
                // The row at position 0 gets the filled circle and the theme-colored time. Every
                // other row gets the gray circle and gray time.
                if (helper.getLayoutPosition() == 0) {
                    helper.setBackgroundRes(R.id.v_log_line, R.drawable.item_log_cicrle);
                    helper.setBackgroundColor(R.id.tv_log_line, mContext.getResources().getColor(R.color.bg_707070));
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.clo_main_theme));
                } else {
                    helper.setBackgroundRes(R.id.v_log_line, R.drawable.item_log_cicrle_g);
                    helper.setBackgroundColor(R.id.tv_log_line, mContext.getResources().getColor(R.color.bg_707070));
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.col_txt_gray));
                }
                // The connector below a row is hidden only on the last row. With 3 entries,
                // position 2 gives 2 + 1 == 3, so the timeline ends there.
                if (helper.getLayoutPosition() + 1 == mLogAdapter.getData().size()) {
                    helper.setVisible(R.id.tv_log_line, false);
                } else {
                    helper.setVisible(R.id.tv_log_line, true);
                }
                helper.setText(R.id.tv_description, orderLogInfo.getDescription());
                // Shows the log status and its date, separated by two spaces.
                helper.setText(R.id.tv_time, orderLogInfo.getStatus() + "  " + orderLogInfo.getOpsDate());
            }
        };
        recycler_view_log.setAdapter(mLogAdapter);
        recycler_view_log.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * When the verified QR bean's station equals the selected order's station, the pickup runs at
     * once with twoSided false, using the lock saved from that scan. Otherwise the QR scanner is
     * started.
     */
    private void scanCode() {
        if (getmQrCodeBean() != null) {
            if (stationCode.equals(getmQrCodeBean().getStationCode())) {
                pickup(selectIds, false);
                return;
            }
        }

        IntentIntegrator integrator = new IntentIntegrator(this);
        //只支持二维码
        integrator.setDesiredBarcodeFormats("QR_CODE");
        //屏幕方向，默认也是根据手机重力感应方向来的。也可以指定为竖屏模式
        integrator.setOrientationLocked(true);
        //摄像头，指定前、后置
        integrator.setCameraId(0);
        //开启或关闭声音
        integrator.setBeepEnabled(true);

        // The scan opens in ExpCaptureActivity, and the result comes back through
        // onActivityResult.
        integrator.setCaptureActivity(ExpCaptureActivity.class);
        //是否保存识别到的条码图片
        integrator.setBarcodeImageEnabled(true);
        // onActivityResult only handles results whose request code matches this one.
        integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
        integrator.initiateScan();
    }

    /**
     * 取件
     */
    private void pickup(String[] selectIds, boolean twoSided) {

        //根据openType判断取件方式
        if (openType == 13) {
            // Routes on the openType field. 13 calls AdminOpenBatchOutCabinet with only the
            // compartment ids and the lock, 50 goes to pickupOther50, and 40, 41, 42, 70 and 71 go
            // to pickupOther. Any other openType sends no request.
            AdminOpenBatchOutCabinetReq adminOpenBatchOutCabinetReq = new AdminOpenBatchOutCabinetReq();
            adminOpenBatchOutCabinetReq.setCabinetDtlIds(selectIds);
            if (twoSided) {
                // Two-sided cabinets always send lock "A". Other cabinets send the lock read from
                // the last scanned QR code.
                adminOpenBatchOutCabinetReq.setLock("A");
            } else {
                adminOpenBatchOutCabinetReq.setLock(lock);

            }
            RetrofitUtil.getInstance()
                    .create(ApiService.class)
                    .AdminOpenBatchOutCabinet(adminOpenBatchOutCabinetReq)
                    .enqueue(new BaseCallback<BaseDataRes<String>>() {
                        @Override
                        public void onSuccess(BaseDataRes<String> res) {
                            //延迟处理。。。。
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mViewModel.getListData(2);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }, 2500);
                            BToast.showText("取件成功");
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            // This branch reports failures with ToastUtils.toastLong. The other
                            // two branches use BToast.
                            ToastUtils.toastLong(msg);
                        }
                    });
        } else if (openType == 50) {
            pickupOther50(selectIds, openType, cabinetId, twoSided);
        } else if (openType == 40 || openType == 41 || openType == 42 || openType == 70 || openType == 71) {
            pickupOther(selectIds, openType, cabinetId, twoSided);
        }

    }

    /**
     * Same flow as the openType 13 branch, but it also sends cabinetId and openType and calls
     * inEspecialOutCabinetByAdmin.
     */
    private void pickupOther50(String[] selectIds, int openType, String cabinetId, boolean twoSided) {
        AdminOpenBatchOutCabinetReq adminOpenBatchOutCabinetReq = new AdminOpenBatchOutCabinetReq();
        adminOpenBatchOutCabinetReq.setCabinetDtlIds(selectIds);
        adminOpenBatchOutCabinetReq.setCabinetId(cabinetId);
        adminOpenBatchOutCabinetReq.setOpenType(openType);
        if (twoSided) {
            adminOpenBatchOutCabinetReq.setLock("A");
        } else {
            adminOpenBatchOutCabinetReq.setLock(lock);

        }
        RetrofitUtil.getInstance()
                .create(ApiService.class)
                .inEspecialOutCabinetByAdmin(adminOpenBatchOutCabinetReq)
                .enqueue(new BaseCallback<BaseDataRes<String>>() {
                    @Override
                    public void onSuccess(BaseDataRes<String> res) {
                        //延迟处理。。。。
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                mViewModel.getListData(2);
                                mAdapter.notifyDataSetChanged();
                            }
                        }, 2500);
                        BToast.showText("取件成功");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    /**
     * Used for openTypes 40, 41, 42, 70 and 71. It sends the same fields as pickupOther50 but
     * calls PrivateOpenBatchOutCabinet.
     */
    private void pickupOther(String[] selectIds, int openType, String cabinetId, boolean twoSided) {
        AdminOpenBatchOutCabinetReq adminOpenBatchOutCabinetReq = new AdminOpenBatchOutCabinetReq();
        adminOpenBatchOutCabinetReq.setCabinetDtlIds(selectIds);
        adminOpenBatchOutCabinetReq.setCabinetId(cabinetId);
        adminOpenBatchOutCabinetReq.setOpenType(openType);
        if (twoSided) {
            adminOpenBatchOutCabinetReq.setLock("A");
        } else {
            adminOpenBatchOutCabinetReq.setLock(lock);

        }
        RetrofitUtil.getInstance()
                .create(ApiService.class)
                .PrivateOpenBatchOutCabinet(adminOpenBatchOutCabinetReq)
                .enqueue(new BaseCallback<BaseDataRes<String>>() {
                    @Override
                    public void onSuccess(BaseDataRes<String> res) {
                        //延迟处理。。。。
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                mViewModel.getListData(2);
                                mAdapter.notifyDataSetChanged();
                            }
                        }, 2500);
                        BToast.showText("取件成功");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    @Override
    public void initListener() {
        // Only a non-empty list updates the screen, and an empty list leaves earlier rows in
        // place. Each update also re-queries the order log, so the log follows every list reload.
        mViewModel.listData.observe(this, new Observer<ArrayList<CabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<CabinetOrderInfo> data) {
                if (data.size() > 0) {
                    layout_noData.setVisibility(View.GONE);
                    nsv_scroll.setVisibility(View.VISIBLE);
                    dismissWaitingDlg();
                    mAdapter.setNewData(data);
                    getLog();
                }
            }
        });
        // Action 1 shows the waiting dialog, 2 closes it and 12 switches to the empty layout. Any
        // other action code is only logged.
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                LogCat.d("csl action", "" + baseActionEvent.getAction());
                //handle common ViewModel's event
                switch (baseActionEvent.getAction()) {
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 12:
                        nsv_scroll.setVisibility(View.GONE);
                        layout_noData.setVisibility(View.VISIBLE);

                        break;
                }
            }
        });


        // Opens the order line screen with a bundle built by OrderInfoActivity.createBundle from
        // the current order number.
        tv_order_line.setOnClickListener(v -> {
            startActivity(OrderLineActivity.class, OrderInfoActivity.createBundle(mOrderNo));
        });
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy. EventBus needs the @Subscribe method onEvent to
        // exist before register is called.
        EventBus.getDefault().register(this);

        setTitleFlag(1);
        setTitleText("查询结果");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from ModifyPhoneActivity,
        // the scanner or the dialer.
        mViewModel.getListData(1);
    }

    private void getLog() {
        QryOrderLogReq qryPartnerasReq = new QryOrderLogReq();
        qryPartnerasReq.setOrderNo(mOrderNo);

        // When loginCloudRole is "1", the log query is limited to grades "1" through "5". Other
        // roles send no grades.
        if (TextUtils.equals(1 + "", AppConfig.loginCloudRole)) {
            qryPartnerasReq.setGrades(new String[]{"1", "2", "3", "4" ,"5"});
        }

        RetrofitUtil.getInstance().create(ApiService.class).qryOrderLog(qryPartnerasReq).
                enqueue(new BaseCallback<BaseDataRes<ArrayList<OrderLogInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<OrderLogInfo>> res) {
                        LogCat.d("csl", "onSuccess" + res.getData());
                        // Replaces the whole timeline with the new entries.
                        mLogAdapter.setNewData(res.getData());
                        mLogAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            // parseActivityResult returns null when the intent is not a scan result. A null
            // content means the scan was cancelled, and nothing else happens.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
            if (scanResult != null) {

                if (scanResult.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", scanResult.getContents());
                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                        //验证站点权限
                        QrCodeBean qrCodeBean = Utils.getStationCode(scanResult.getContents());
                        if (qrCodeBean.getStationCode().equals(stationCode)) {
                            CheckOpsMoneyReq req = new CheckOpsMoneyReq();
                            req.setCabinetCode(qrCodeBean.getStationCode());
                            req.setLock(qrCodeBean.getLock());
                            req.setScanType(qrCodeBean.getScanType());
                            checkOpsMoney(req, qrCodeBean);
                            // pickup reads lock only after checkOpsMoney succeeds, so it is filled
                            // in here from the same scan.
                            lock = qrCodeBean.getLock();

                        } else {
                            BToast.showText("站点信息不对，请重新扫码后再取件");
                        }
                    }

                }

            }
        }
    }

    /**
     * Sends the scanned cabinet code, lock and scan type together with the stored location and
     * timeOutFlag "0". Null data means a wrong QR code. A success of "true" remembers the bean, so
     * later pickups at the same station skip scanning, and then opens the compartment with
     * twoSided false. Any other result shows errorMsg.
     */
    public void checkOpsMoney(CheckOpsMoneyReq req, QrCodeBean qrCodeBean) {
        // AppConfig.latitude and AppConfig.longitude are sent as strings in whatever state they
        // hold when this runs.
        req.setLatitude(String.valueOf(AppConfig.latitude));
        req.setLongitude(String.valueOf(AppConfig.longitude));
        req.setTimeOutFlag("0");

        RetrofitUtil.getInstance()
                .create(ApiService.class)
                .CheckOpsMoney(req)
                .enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<OpsBean> res) {


                        if (res.getData() == null) {
                            BToast.showText("请扫描正确的云柜二维码!");
                        } else {
                            if (TextUtils.equals("true", res.getSuccess())) {
                                setmQrCodeBean(qrCodeBean);


                                pickup(selectIds, false);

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
    public void onDebouncingClick(View v) {
    }

    /**
     * 收到刷新事件后重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Handled on the main thread. It reloads the list the same way a resume does, through
        // getListData(1).
        onResume();
    }
}
