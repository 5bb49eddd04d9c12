/*
 * Shows an admin list of cabinet orders that match search criteria passed in the launching intent,
 * and lets the admin act on each order. initView copies the criteria into
 * OrderManageSearchViewModel and builds a row adapter whose child clicks drive every row action:
 * changing the phone, showing the pickup code, resending the notice, calling the receiver and
 * picking up. Picking up is multi-step and asynchronous. The tapped order is saved in fields, then
 * either opened with lock "A" for two-sided cabinets or passed through a QR scan (or a cached scan
 * for the same station) and a server check before the open request is sent. The list reloads on
 * resume, on a RefreshEvent from EventBus, on pull and load-more, and 2.5 seconds after a
 * successful pickup.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.calvafen.cloudcabinet.http.request.AdminOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.SendCodeReq;
import com.calvafen.cloudcabinet.http.request.StockInpushMessageAgainTextReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.home.ModifyPhoneActivity;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.CommonSureDialog;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.StringUtils;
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
 * 订单管理
 */
public class OrderManageSearchActivity extends BaseAppTitleActivity {
    /**
     * Switches between the loading, empty, error and content views according to the action codes
     * the view model emits.
     */
    private LoadingLayout loading_layout;
    /**
     * Pull-to-refresh asks the view model for mode 2 and load-more asks for mode 3; the action
     * observer turns both gestures on and off.
     */
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    /**
     * Renders CabinetOrderInfo rows. Its convert method also installs the child-click handler,
     * which performs every row action.
     */
    private BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder> mAdapter;

    /**
     * Holds the search criteria copied from the intent, the list and action LiveData, and the
     * isNoMoreData flag. It is created in initView, so initView must run before initListener and
     * onResume, which both use it.
     */
    private OrderManageSearchViewModel mViewModel;
    /**
     * These pickup fields (ids, open type, cabinet id, station code) hold the order tapped for
     * pickup. When the scanner is used, the flow resumes in onActivityResult, which has no row to
     * read from, so the values must be saved here first.
     */
    private String[] selectIds;
    private int openType;
    private String cabinetId;
    private String stationCode;
    /**
     * Lock value sent with a pickup when the "A" lock is not forced. It is filled from the cached
     * QR bean in scanCode or from a fresh scan in onActivityResult.
     */
    private String lock;
    /**
     * Assigned only after checkOpsMoney reports success. scanCode reuses it and skips the scanner
     * when its station code equals the tapped order's cabinet code.
     */
    private QrCodeBean mQrCodeBean;

    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }

    /**
     * Builds the extras initView reads back. The keys must stay identical on both sides; a null
     * argument becomes a null criterion in the view model.
     */
    public static Bundle crateBundle(String orderId, String recTel, String sendTel, String cabinetCode, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("recTel", recTel);
        bundle.putString("sendTel", sendTel);
        bundle.putString("cabinetCode", cabinetCode);
        bundle.putString("type", type);
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_search_manage;
    }

    @Override
    public void initView() {
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);

        // The provider is scoped to this activity, so the view model outlives configuration
        // changes. The intent criteria are copied again on each initView call.
        mViewModel = new ViewModelProvider(this).get(OrderManageSearchViewModel.class);
        mViewModel.orderId = getIntent().getStringExtra("orderId");
        mViewModel.recTel = getIntent().getStringExtra("recTel");
        mViewModel.sendTel = getIntent().getStringExtra("sendTel");
        mViewModel.cabinetCode = getIntent().getStringExtra("cabinetCode");
        mViewModel.type = getIntent().getStringExtra("type");

        mAdapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_order_manage_box) {

            @Override
            protected void convert(BaseViewHolder helper, CabinetOrderInfo item) {
                helper.setText(R.id.tv_cabinet_name, item.getCabinetName());
                // Joins community, building, the literal "号楼" and address. For example, with
                // returnEmpty passing non-null values through, "A", "3", "101" becomes "A3号楼101".
                helper.setText(R.id.tv_box_address, Utils.returnEmpty(item.getCommunity()) + Utils.returnEmpty(item.getBuilding()) + "号楼" + item.getAddress());
                helper.setText(R.id.tv_company_name, item.getExpCompanyName());
                helper.setText(R.id.tv_order_no, item.getOrderNo());
                helper.setText(R.id.tv_time_in, item.getEndDate());
                // In this adapter setGone takes a visibility flag: true shows the view and false
                // hides it. The courier row and user-phone row are always shown.
                helper.setGone(R.id.rl_express, true);
                helper.setText(R.id.tv_express_phone, item.getOperatorTel());
                helper.setGone(R.id.rl_user_phone, true);
                helper.setText(R.id.tv_user_phone, item.getReceiveTel());
                // The formatter reads the TextView after its text is set, so it must follow the
                // setText call above.
                StringUtils.phoneNumFormat((TextView) helper.getView(R.id.tv_user_phone));

                TextView img = helper.getView(R.id.tv_box_icon);
                //箱门图标：小、中、大
                if (TextUtils.equals(item.getType(), "0")) {
                    img.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_small), null, null, null);
                } else if (TextUtils.equals(item.getType(), "1")) {
                    img.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_medium), null, null, null);
                } else if (TextUtils.equals(item.getType(), "2")) {
                    img.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_big), null, null, null);
                }


                // Each of the three known door types shows the cabinet-detail code; other types
                // leave the field as it was.
                if (TextUtils.equals(item.getType(), "0")) {
                    helper.setText(R.id.tv_box_info, item.getCabinetdtlCode());
                } else if (TextUtils.equals(item.getType(), "1")) {
                    helper.setText(R.id.tv_box_info, item.getCabinetdtlCode());
                } else if (TextUtils.equals(item.getType(), "2")) {
                    helper.setText(R.id.tv_box_info, item.getCabinetdtlCode());
                }


                //订单类型
                switch ("" + item.getOpenType()) {
                    case "13"://13 派件
                        helper.setText(R.id.tv_openType, "派件");
                        break;
                    case "40"://40 暂存
                        helper.setText(R.id.tv_openType, "暂存");
                        break;
                    case "41"://41 消杀
                        helper.setText(R.id.tv_openType, "消杀");
                        break;
                    case "42"://42 暂存交接
                        helper.setText(R.id.tv_openType, "暂存交接");
                        break;
                    case "43"://43 租格
                        helper.setText(R.id.tv_openType, "租格");
                        break;
                    case "44"://44 租手推车
                        helper.setText(R.id.tv_openType, "租手推车");
                        break;
                    case "45"://45 寄件
                        helper.setText(R.id.tv_openType, "寄件");
                        break;
                    case "50"://50 交接柜订单
                        helper.setText(R.id.tv_openType, "交接柜");
                        break;
                    case "60"://60 共配
                        helper.setText(R.id.tv_openType, "共配");
                        break;
                    case "61"://61 直派
                        helper.setText(R.id.tv_openType, "直派");
                        break;
                    case "70"://70 外卖
                        helper.setText(R.id.tv_openType, "外卖");
                        break;
                    case "71"://71 外卖消杀
                        helper.setText(R.id.tv_openType, "外卖消杀");
                        break;
                }
                //订单状态
                switch (item.getStatus()) {
                    case "0"://进行中
                        helper.setText(R.id.tv_status, "进行中");
                        break;
                    case "1"://待取
                        helper.setText(R.id.tv_status, "待取件");
                        break;
                    case "2"://取走
                        helper.setText(R.id.tv_status, "已完成");
                        break;
                    case "3"://换柜
                        helper.setText(R.id.tv_status, "换柜");
                        break;
                    case "4"://拒收
                        helper.setText(R.id.tv_status, "拒收件");
                        break;
                    case "-1"://取消
                        helper.setText(R.id.tv_status, "取消");
                        break;
                    case "-2"://作废
                        helper.setText(R.id.tv_status, "作废");
                        break;
                }

                // All three badges are hidden on every bind, so only the status-1 branch below can
                // show them on a recycled row.
                helper.setGone(R.id.tv_status_time, false);
                helper.setGone(R.id.tv_binggui, false);
                helper.setGone(R.id.tv_xiaosha, false);
                // Status is parsed as an integer here, so it must be a numeric string. Statuses 1,
                // 2 and 4 each get their own button set.
                if (Integer.valueOf(item.getStatus()) == 1) {
                    if (item.getOpenType() == 50) {
                        //修改手机号、再次发送 交接柜不显示
                        helper.setGone(R.id.rtv_update_user, false);
                        helper.setGone(R.id.rtv_send_msg, false);
                    } else {
                        //修改手机号、再次发送
                        helper.setGone(R.id.rtv_update_user, true);
                        helper.setGone(R.id.rtv_send_msg, true);
                    }

                    //取件码、取件
                    helper.setGone(R.id.rtv_code, true);
                    helper.setGone(R.id.rtv_pickup, true);
                    //滞留件显示已超时时长
                    if (item.getOpenType() == 13) {
                        helper.setText(R.id.tv_time_in, item.getEndDate());
                        if (item.getEndDate() != null) {
                            //滞留件
                            long time = (System.currentTimeMillis() - DateUtils.dateStr2Timestamp(item.getEndDate()));//距截止时间的毫秒数

                            // 24 * 60 * 60 * 1000 is one day in milliseconds. Only time beyond
                            // that day counts as overdue and relabels the status.
                            if (time > 24 * 60 * 60 * 1000) {
                                helper.setGone(R.id.tv_status_time, true);
                                helper.setText(R.id.tv_status, "滞留件");
                                helper.setText(R.id.tv_status_time, "已超时" + DateUtils.formatSeconds((time - 24 * 60 * 60 * 1000) / 1000));
                                helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_eb2323));
                            } else {
                                helper.setGone(R.id.tv_status_time, false);
                            }
                        }
                    } else {
                        // For non-dispatch types the shown time and the overdue check both use
                        // useEndDate. A null value keeps the status label and leaves the overdue
                        // text hidden.
                        helper.setText(R.id.tv_time_in, item.getUseEndDate());
                        if (item.getUseEndDate() != null) {
                            //滞留件
                            long time = (System.currentTimeMillis() - DateUtils.dateStr2Timestamp(item.getUseEndDate()));//距截止时间的毫秒数

                            if (time > 24 * 60 * 60 * 1000) {
                                helper.setGone(R.id.tv_status_time, true);
                                helper.setText(R.id.tv_status, "滞留件");
                                helper.setText(R.id.tv_status_time, "已超时" + DateUtils.formatSeconds((time - 24 * 60 * 60 * 1000) / 1000));
                                helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_eb2323));
                            } else {
                                helper.setGone(R.id.tv_status_time, false);
                            }
                        }
                    }
                    // Only sets the merge badge when isMerge is "1"; it was hidden above.
                    if (TextUtils.equals("1", item.getIsMerge())) {
                        helper.setGone(R.id.tv_binggui, true);
                        helper.setText(R.id.tv_binggui, "并柜");
                    }
                    // In status 1 the sterilize badge is always shown: "0" reads 未消杀, and any
                    // other value, null included, reads 已消杀.
                    if (TextUtils.equals("0", item.getIsSterilize())) {
                        helper.setGone(R.id.tv_xiaosha, true);
                        helper.setText(R.id.tv_xiaosha, "未消杀");
                    } else {
                        helper.setGone(R.id.tv_xiaosha, true);
                        helper.setText(R.id.tv_xiaosha, "已消杀");
                    }
                } else if (Integer.valueOf(item.getStatus()) == 2) {
                    //修改手机号、再次发送
                    helper.setGone(R.id.rtv_update_user, false);
                    helper.setGone(R.id.rtv_send_msg, false);
                    //取件码、取件
                    helper.setGone(R.id.rtv_code, false);
                    helper.setGone(R.id.rtv_pickup, false);
                } else if (Integer.valueOf(item.getStatus()) == 4) {
                    //修改手机号、再次发送
                    helper.setGone(R.id.rtv_update_user, false);
                    helper.setGone(R.id.rtv_send_msg, false);
                    //取件码、取件
                    helper.setGone(R.id.rtv_code, false);
                    helper.setGone(R.id.rtv_pickup, true);
                }
                //修改手机号
                helper.addOnClickListener(R.id.rtv_update_user);
                //开取件码
                helper.addOnClickListener(R.id.rtv_code);
                helper.addOnClickListener(R.id.rtv_send_msg);
                helper.addOnClickListener(R.id.rtv_pickup);
                helper.addOnClickListener(R.id.tv_phone_code);
                // Runs on every bind, before the status-4 block may overwrite these two labels.
                Utils.restoreLabel(helper.getView(R.id.tv_time_in_name));
                Utils.restoreLabel(helper.getView(R.id.tv_express_name));
                //拒收件显示
                if (Integer.valueOf(item.getStatus()) == 4) {
                    helper.setGone(R.id.rtv_pickup, true);

                    helper.setText(R.id.tv_time_in_name, "拒收时间：");
                    helper.setText(R.id.tv_time_in, item.getRefuse_date());
                    helper.setGone(R.id.rl_express, true);
                    helper.setText(R.id.tv_express_name, "拒收原因：");
                    helper.setText(R.id.tv_express_phone, item.getRefuseCause());
                }

                //小箱门不显示修改手机号
                if (TextUtils.equals(item.getType(), "0")) {
                    helper.setGone(R.id.rtv_update_user, false);
                } else if (Integer.valueOf(item.getStatus()) != 2 && Integer.valueOf(item.getStatus()) != 4
                        && !(Integer.valueOf(item.getStatus()) == 1 && item.getOpenType() == 50)) {
                    helper.setGone(R.id.rtv_update_user, true);
                }

                //订单号复制
                helper.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the trimmed text currently shown in the view, not a field of the
                        // bound item.
                        TextView copy = (TextView) helper.getView(R.id.tv_order_no);
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(copy.getText().toString().trim());
                        BToast.showText("复制文本成功");
                    }
                });

                // Installed on the adapter from inside convert, so every bind sets it again. The
                // handler looks up the order by position in the adapter's current data.
                setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        final CabinetOrderInfo info = (CabinetOrderInfo) adapter.getData().get(position);
                        switch (view.getId()) {
                            // Passes the order id, the fixed name "cabinetOrder", the current
                            // phone and the openType. The list is reloaded by onResume when the
                            // user returns.
                            case R.id.rtv_update_user://修改手机号
                                Bundle bundle = new Bundle();
                                bundle.putString("id", info.getId());
                                bundle.putString("name", "cabinetOrder");
                                bundle.putString("phone", info.getReceiveTel());
                                bundle.putInt("openType", info.getOpenType());
                                startActivity(ModifyPhoneActivity.class, bundle);
                                break;
                            case R.id.rtv_code://开取件码
                                // The pickup-code request is sent only when Utils.isFastClick()
                                // returns true.
                                if (Utils.isFastClick()) {
                                    SendCodeReq req = new SendCodeReq();
                                    req.setOrderId(info.getId());
                                    req.setOpenType(info.getOpenType());
                                    RetrofitUtil.getInstance().create(ApiService.class).getPwd(req).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                        @Override
                                        public void onSuccess(BaseDataRes<String> res) {
                                            // Shows the returned code as the dialog body. The copy
                                            // callback puts the given text on the clipboard, and
                                            // closing only dismisses the dialog.
                                            new CommonSureDialog(OrderManageSearchActivity.this, R.style.dialogs, res.getData(), new CommonSureDialog.OnCloseListener() {
                                                @Override
                                                public void onClick(Dialog dialog, boolean confirm) {
                                                    dialog.dismiss();
                                                }
                                            }, new CommonSureDialog.OnCopyListener() {
                                                @Override
                                                public void onCopyClick(String text) {
                                                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                    cmb.setText(text);
                                                    BToast.showText("复制文本成功");
                                                }
                                            })
                                                    .setTitle("")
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
                            case R.id.rtv_send_msg://再发一次
                                // This one request object is used for both the preview call and
                                // the confirmed resend below.
                                StockInpushMessageAgainTextReq stockInpushMessageAgainTextReq = new StockInpushMessageAgainTextReq();
                                stockInpushMessageAgainTextReq.setCabinetId(info.getCabinetId());
                                stockInpushMessageAgainTextReq.setOrderId(info.getId());
                                stockInpushMessageAgainTextReq.setExpCompanyName(info.getExpCompanyName());
                                stockInpushMessageAgainTextReq.setOrderNo(info.getOrderNo());
                                stockInpushMessageAgainTextReq.setOperatorTel(info.getOperatorTel());
                                stockInpushMessageAgainTextReq.setReceiveTel(info.getReceiveTel());
                                stockInpushMessageAgainTextReq.setTel(info.getReceiveTel());
                                stockInpushMessageAgainTextReq.setOpenType(info.getOpenType());
                                stockInpushMessageAgainTextReq.setPwd(info.getPwd());
                                // The first call's returned data becomes the dialog text. The
                                // resend requests run only when the user presses the positive
                                // button.
                                RetrofitUtil.getInstance().create(ApiService.class).stockInpushMessageAgainText(stockInpushMessageAgainTextReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                    @Override
                                    public void onSuccess(BaseDataRes<String> res) {
                                        new CommonDialog(OrderManageSearchActivity.this, R.style.dialogs, res.getData(), new CommonDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                if (confirm) {
                                                    //重发消息
                                                    if (info.getOpenType() == 13) {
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
                                                    } else if (info.getOpenType() == 40 || info.getOpenType() == 41 || info.getOpenType() == 42 || info.getOpenType() == 70 || info.getOpenType() == 71) {
                                                        RetrofitUtil.getInstance().create(ApiService.class).inPrivateMessageAgain(stockInpushMessageAgainTextReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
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
                                                    dialog.dismiss();
                                                } else {

                                                    dialog.dismiss();
                                                }
                                            }
                                        })
                                                .setTitle("重发消息")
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
                                //取件按钮
                                if (info.getUseEndDate() != null && (info.getOpenType() == 40 || info.getOpenType() == 41 || info.getOpenType() == 42 || info.getOpenType() == 50)) {
                                    long timeOut = (System.currentTimeMillis() - DateUtils.dateStr2Timestamp(info.getUseEndDate()));//距截止时间的毫秒数
                                    if (timeOut > 24 * 60 * 60 * 1000) {
                                        BToast.showText("此订单已超时,请联系用户支付超时费后，再取件");
                                        return;
                                    }
                                }

                                // These are stored before branching because the scan path finishes
                                // in onActivityResult and checkOpsMoney, which call pickup with
                                // these fields.
                                selectIds = new String[]{info.getCabinetDtlId()};
                                stationCode = info.getCabinetCode();
                                openType = info.getOpenType();
                                cabinetId = info.getCabinetId();
                                //双面柜直接以A锁取件，否则先扫码
                                if (info.getTwoSided().equals("1")) {
                                    pickup(selectIds, true);
                                } else {
                                    scanCode();
                                }
                                break;
                            case R.id.tv_phone_code://电话号码
                                // ACTION_DIAL opens the dialer with the number filled in; it does
                                // not place the call.
                                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                                        Uri.parse("tel:" + info.getReceiveTel()));
                                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(phoneIntent);
                                break;
                        }
                    }
                });
            }
        };
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reloads with mode 2, the same mode used after a successful pickup.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getListData(2);
            }
        });
        // Load-more requests mode 3; the view model decides how the next page merges into
        // listData.
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mViewModel.getListData(3);
            }
        });

    }

    @Override
    public void initListener() {
        mViewModel.listData.observe(this, new Observer<ArrayList<CabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<CabinetOrderInfo> cabinetOrderInfos) {
                // Each emission replaces the adapter's whole data set.
                mAdapter.setNewData(cabinetOrderInfos);
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                LogCat.d("csl action", "" + baseActionEvent.getAction());
                // Closes any running header or footer animation on every action, whatever its
                // code.
                smart_refresh_layout.closeHeaderOrFooter();
                // Action 10 disables both gestures. Any other action re-enables pull-to-refresh
                // only; load-more comes back only with action 14.
                if (baseActionEvent.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);//加载中时下拉刷新无效
                    smart_refresh_layout.setEnableLoadMore(false);//加载中时上拉加载无效
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // Reapplied on every action so the footer's no-more state follows the view model's
                // latest page.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                switch (baseActionEvent.getAction()) {
                    // Actions 1 and 2 show and hide the waiting dialog; the other codes switch the
                    // loading layout.
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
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
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Registration here pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setTitleFlag(1);
        setTitleText("订单管理");
    }

    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with mode 1 on every resume, including first display and returning from
        // ModifyPhoneActivity or the scanner.
        mViewModel.getListData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * If the cached QR bean is for this order's station, its lock is reused and the pickup is sent
     * at once. Otherwise the QR scanner opens, and the result comes back to onActivityResult.
     */
    private void scanCode() {
        // stationCode was set from the tapped order just before this call, so it is non-null on
        // this path.
        if ((getmQrCodeBean() != null) && stationCode.equals(getmQrCodeBean().getStationCode())) {
            lock = getmQrCodeBean().getLock();
            pickup(selectIds, false);
        } else {
            IntentIntegrator intentIntegrator = new IntentIntegrator(OrderManageSearchActivity.this);
            // Scans QR codes only, with locked orientation, camera id 0, a beep, a saved barcode
            // image and ExpCaptureActivity as the capture screen. The result returns under
            // REQ_QR_CABINET_CODE.
            intentIntegrator.setDesiredBarcodeFormats("QR_CODE");
            intentIntegrator.setOrientationLocked(true);
            intentIntegrator.setCameraId(0);
            intentIntegrator.setBeepEnabled(true);
            intentIntegrator.setCaptureActivity(ExpCaptureActivity.class);
            intentIntegrator.setBarcodeImageEnabled(true);
            intentIntegrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
            intentIntegrator.initiateScan();
        }
    }

    /**
     * Chooses the open endpoint from the openType field. isA true forces lock "A"; otherwise the
     * lock field is sent.
     */
    private void pickup(final String[] selectIds, final boolean isA) {
        // The dispatch request carries only the door ids and the lock, with no cabinet id or open
        // type.
        if (openType == 13) {//派件箱门
            AdminOpenBatchOutCabinetReq req = new AdminOpenBatchOutCabinetReq();
            req.setCabinetDtlIds(selectIds);
            if (isA) {
                req.setLock("A");
            } else {
                req.setLock(lock);
            }
            RetrofitUtil.getInstance().create(ApiService.class).AdminOpenBatchOutCabinet(req).enqueue(new BaseCallback<BaseDataRes<String>>() {
                @Override
                public void onSuccess(BaseDataRes<String> res) {
                    BToast.showText("取件成功。");
                    // Shows the toast at once and reloads with mode 2 after 2500 ms.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mViewModel.getListData(2);
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 2500);
                }

                @Override
                public void onFailure(String code, String msg) {
                    ToastUtils.toastLong(msg);
                }
            });
        } else if (openType == 50) {//交接柜
            pickupOther50(selectIds, openType, cabinetId, isA);
        } else if (openType == 40 || openType == 41 || openType == 42 || openType == 70 || openType == 71) {
            pickupOther(selectIds, openType, cabinetId, isA);
        }
    }

    /**
     * Handover-cabinet pickup: it sends the same request shape as pickupOther, plus cabinet id and
     * open type, to the special out-cabinet endpoint.
     */
    private void pickupOther50(final String[] selectIds, final int openType, final String cabinetId, final boolean isA) {
        AdminOpenBatchOutCabinetReq req = new AdminOpenBatchOutCabinetReq();
        req.setCabinetDtlIds(selectIds);
        req.setCabinetId(cabinetId);
        req.setOpenType(openType);
        if (isA) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }
        RetrofitUtil.getInstance().create(ApiService.class).inEspecialOutCabinetByAdmin(req).enqueue(new BaseCallback<BaseDataRes<String>>() {
            @Override
            public void onSuccess(final BaseDataRes<String> res) {
                // The reload with mode 2 is posted 2500 ms ahead, while the success toast appears
                // immediately.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mViewModel.getListData(2);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 2500);
                BToast.showText("取件成功");
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    /**
     * Pickup for types 40, 41, 42, 70 and 71, sent to the private batch-out endpoint with the
     * cabinet id and open type.
     */
    private void pickupOther(final String[] selectIds, final int openType, final String cabinetId, final boolean isA) {
        AdminOpenBatchOutCabinetReq req = new AdminOpenBatchOutCabinetReq();
        req.setCabinetDtlIds(selectIds);
        req.setCabinetId(cabinetId);
        req.setOpenType(openType);
        if (isA) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }
        RetrofitUtil.getInstance().create(ApiService.class).PrivateOpenBatchOutCabinet(req).enqueue(new BaseCallback<BaseDataRes<String>>() {
            @Override
            public void onSuccess(final BaseDataRes<String> res) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mViewModel.getListData(2);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 2500);
                BToast.showText("取件成功");
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cabinet-scan request is handled; other results go no further than the
        // superclass.
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null) {
                // IntentIntegrator returns null contents when the user cancels the scan; only a
                // log line is written.
                if (result.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", result.getContents());
                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                        // The scanned station must equal the tapped order's cabinet code. The lock
                        // is stored before the money check, so a successful check picks up with
                        // the scanned lock.
                        QrCodeBean qrCodeBean = Utils.getStationCode(result.getContents());
                        if (qrCodeBean.getStationCode().equals(stationCode)) {
                            CheckOpsMoneyReq req = new CheckOpsMoneyReq();
                            req.setCabinetCode(qrCodeBean.getStationCode());
                            req.setLock(qrCodeBean.getLock());
                            req.setScanType(qrCodeBean.getScanType());
                            lock = qrCodeBean.getLock();
                            checkOpsMoney(req, qrCodeBean);
                        } else {
                            BToast.showText("站点信息不对，请重新扫码后再取件");
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the device position from AppConfig and timeOutFlag "0" to the request. Only a non-null
     * data object with success "true" caches the QR bean and continues to pickup with the saved
     * selectIds.
     */
    public void checkOpsMoney(CheckOpsMoneyReq req, final QrCodeBean qrCodeBean) {
        req.setLatitude(String.valueOf(AppConfig.latitude));
        req.setLongitude(String.valueOf(AppConfig.longitude));
        req.setTimeOutFlag("0");
        RetrofitUtil.getInstance().create(ApiService.class).CheckOpsMoney(req).enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
            @Override
            public void onSuccess(BaseDataRes<OpsBean> res) {
                // Null data shows a wrong-QR message. Data with any success value other than
                // "true" shows the server's errorMsg.
                if (res.getData() == null) {
                    BToast.showText("请扫描正确的云柜二维码!");
                } else if (TextUtils.equals("true", res.getSuccess())) {
                    // Caching here lets the next pickup at the same station skip the scanner in
                    // scanCode.
                    setmQrCodeBean(qrCodeBean);
                    pickup(selectIds, false);
                } else {
                    ToastUtils.toastLong(res.getErrorMsg());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    /**
     * Delivered on the main thread, so the view model call is made from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Fetches the list again with mode 1, as onResume does.
        mViewModel.getListData(1);
    }

}
