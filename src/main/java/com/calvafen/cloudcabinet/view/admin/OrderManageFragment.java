/*
 * Shows an admin's refreshable list of cabinet orders and binds each row with its box size icon,
 * usage label, status, overdue time and the actions that fit that status. The row actions copy the
 * order number, fetch and copy the pickup code, open the phone change screen, resend the pickup
 * notice, dial the recipient or start a pickup. A pickup tap stores the order's box id, station,
 * openType and cabinet id in fields. A two-sided cabinet then goes straight to pickup. Otherwise
 * scanCode either reuses the QR bean cached in OrderManageActivity or scans a QR code, and
 * onActivityResult and then checkOpsMoney check it before calling pickup. pickup picks one of
 * three endpoints by openType and reloads the list 2500 ms after a success, so the pickup fields
 * must stay unchanged until the scan result arrives.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.calvafen.cloudcabinet.http.bean.CloudCabinetBoxInfo;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.UserShowInfo;
import com.calvafen.cloudcabinet.http.request.AdminOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.CancelGetExpressOrderReq;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.SelectMergeByDtlIdReq;
import com.calvafen.cloudcabinet.http.request.SendCodeReq;
import com.calvafen.cloudcabinet.http.request.StockInpushMessageAgainTextReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.SelectMergeByDtlIdRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.home.ModifyPhoneActivity;
import com.calvafen.cloudcabinet.view.home.PutCloudCabinetOrderDetailActivity;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.CommonSureDialog;
import com.calvafen.cloudcabinet.weiget.ShowInfoDialog;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.StringUtils;
import com.calvafen.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;

/**
 * List fragment whose rows are CabinetOrderInfo and whose data comes from OrderManageViewModel.
 * The fields below carry the order chosen for pickup across the asynchronous scan and check steps.
 */
public class OrderManageFragment extends SmartRefreshFragment<CabinetOrderInfo, OrderManageViewModel> {
    /**
     * Type passed in through getInstance; it is handed to the view model as a string and put into
     * every detail screen bundle.
     */
    private int mType;
    /**
     * One-element array holding the box id of the order whose pickup button was tapped last;
     * pickup reads it after the scan path completes.
     */
    private String[] selectIds;
    /**
     * stationCode must match the scanned QR station; lock is written from the scan, but the pickup
     * requests take their lock from the activity's cached QR bean instead of this field.
     */
    private String stationCode, lock, cabinetId;
    /**
     * Chooses which pickup endpoint pickup calls.
     */
    private int openType;

    /**
     * Builds the fragment with the keys "extra_type" and "extra_data" that initView reads back, so
     * the fragment has to be created here for initView to find its arguments.
     */
    public static OrderManageFragment getInstance(int type, CloudCabinetBoxInfo cabinetInfo) {
        OrderManageFragment fragment = new OrderManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        bundle.putSerializable("extra_data", cabinetInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_manage;
    }

    @Override
    public void initView() {
        super.initView();
        // getArguments is dereferenced directly, so the fragment depends on the bundle that
        // getInstance sets.
        mType = getArguments().getInt("extra_type");
        // The view model keeps the type as a string, so type 3 becomes "3".
        mViewModel.type = String.valueOf(mType);
        mViewModel.cabinetInfo = (CloudCabinetBoxInfo) getArguments().getSerializable("extra_data");
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initAdapter() {
        // Binds each order into the item_order_manage_box layout and registers every row listener
        // during binding.
        mAdapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_order_manage_box) {

            @Override
            protected void convert(BaseViewHolder helper, CabinetOrderInfo item) {
                helper.setText(R.id.tv_cabinet_name, item.getCabinetName());
                // 柜子地址
                helper.setText(R.id.tv_box_address, Utils.returnEmpty(item.getCommunity())
                        + Utils.returnEmpty(item.getBuilding()) + "号楼" + item.getAddress());
                // 快递公司
                helper.setText(R.id.tv_company_name, item.getExpCompanyName());
                // 订单号
                helper.setText(R.id.tv_order_no, item.getOrderNo());
                //存入时间
                helper.setText(R.id.tv_time_in, item.getOperatorDate());
                // The express row is shown for every order; for status 4 its label and value are
                // replaced further down with the refusal cause.
                helper.setGone(R.id.rl_express, true);
                helper.setText(R.id.tv_express_phone, item.getOperatorTel());
                // 收件人电话
                helper.setGone(R.id.rl_user_phone, true);
                helper.setText(R.id.tv_user_phone, item.getReceiveTel());
                // Reformats the phone text already in the view, so it has to run after the setText
                // above.
                StringUtils.phoneNumFormat(helper.<TextView>getView(R.id.tv_user_phone));

                // 格口大小
                TextView boxIcon = helper.getView(R.id.tv_box_icon);
                // Size codes "0", "1" and "2" select the small, medium and big drawables; any
                // other value leaves the icon as it was before this bind.
                if (TextUtils.equals(item.getType(), "0")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.bin_small);
                    boxIcon.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else if (TextUtils.equals(item.getType(), "1")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.bin_medium);
                    boxIcon.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else if (TextUtils.equals(item.getType(), "2")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.bin_big);
                    boxIcon.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                // 格口编码
                if (TextUtils.equals(item.getType(), "0")) {
                    helper.setText(R.id.tv_box_info, item.getCabinetdtlCode());
                } else if (TextUtils.equals(item.getType(), "1")) {
                    helper.setText(R.id.tv_box_info, item.getCabinetdtlCode());
                } else if (TextUtils.equals(item.getType(), "2")) {
                    helper.setText(R.id.tv_box_info, item.getCabinetdtlCode());
                }
                // openType is an int, so it is turned into a string for the switch; 43 becomes
                // "43" and shows "租格". Codes not listed here, such as 18, leave the previous label
                // in place.
                switch ("" + item.getOpenType()) {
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
                // Sets the base status label; for status 1 the overdue check below can replace it
                // with "滞留件".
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
                // The status string is parsed to an int. Status 1 shows the code and pickup
                // buttons, and it also shows the phone change and resend buttons unless openType
                // is 50.
                if (Integer.valueOf(item.getStatus()) == 1) {
                    // 交接柜不显示修改手机号和重发消息
                    if (item.getOpenType() == 50) {
                        helper.setGone(R.id.rtv_update_user, false);
                        helper.setGone(R.id.rtv_send_msg, false);
                    } else {
                        helper.setGone(R.id.rtv_update_user, true);
                        helper.setGone(R.id.rtv_send_msg, true);
                    }
                    helper.setGone(R.id.rtv_code, true);
                    helper.setGone(R.id.rtv_pickup, true);
                    //派件时，显示派件时间
                    if (item.getOpenType() == 13 || item.getOpenType() == 18) {
                        helper.setText(R.id.tv_time_in, item.getEndDate());
                        if (item.getEndDate() != null) {
                            // Milliseconds since the end date, taken from the date string through
                            // DateUtils.dateStr2Timestamp.
                            long elapsed = System.currentTimeMillis() - DateUtils.dateStr2Timestamp(item.getEndDate());
                            // 60 * 60 * 24 * 1000 is 86,400,000 ms, one day; only time beyond that
                            // is overdue.
                            if (elapsed > 60 * 60 * 24 * 1000) {
                                helper.setGone(R.id.tv_status_time, true);
                                helper.setText(R.id.tv_status, "滞留件");
                                // Shows only the time past the first day, in seconds. For an end
                                // date 30 hours ago, elapsed is 108,000,000 ms and (108,000,000 −
                                // 86,400,000) / 1000 = 21,600 seconds goes to formatSeconds.
                                helper.setText(R.id.tv_status_time, "已超时" + DateUtils.formatSeconds((elapsed - 60 * 60 * 24 * 1000) / 1000));
                                helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_eb2323));
                            } else {
                                helper.setGone(R.id.tv_status_time, false);
                            }
                        }
                    } else {
                        helper.setText(R.id.tv_time_in, item.getOperatorDate());
                        if (item.getOperatorDate() != null) {
                            // Same one-day rule as above, applied to the operator date.
                            long elapsed = System.currentTimeMillis() - DateUtils.dateStr2Timestamp(item.getOperatorDate());
                            if (elapsed > 60 * 60 * 24 * 1000) {
                                helper.setGone(R.id.tv_status_time, true);
                                helper.setText(R.id.tv_status, "滞留件");
                                helper.setText(R.id.tv_status_time, "已超时" + DateUtils.formatSeconds((elapsed - 60 * 60 * 24 * 1000) / 1000));
                                helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_eb2323));
                            } else {
                                helper.setGone(R.id.tv_status_time, false);
                            }
                        }
                    }


                    //并柜
                    if (TextUtils.equals("1", item.getIsMerge())) {
                        helper.setGone(R.id.tv_binggui, true);
                        helper.setText(R.id.tv_binggui, "并柜");
                    } else {
                        helper.setGone(R.id.tv_binggui, false);
                    }
                    //消杀
                    if (TextUtils.equals("0", item.getIsSterilize())) {
                        helper.setGone(R.id.tv_xiaosha, true);
                        helper.setText(R.id.tv_xiaosha, "未消杀");
                    } else {
                        helper.setGone(R.id.tv_xiaosha, true);
                        helper.setText(R.id.tv_xiaosha, "已消杀");
                    }
                } else if (Integer.valueOf(item.getStatus()) == 2) {
                    helper.setGone(R.id.rtv_update_user, false);
                    helper.setGone(R.id.rtv_send_msg, false);
                    helper.setGone(R.id.rtv_code, false);
                    helper.setGone(R.id.rtv_pickup, false);
                } else if (Integer.valueOf(item.getStatus()) == 4) {
                    helper.setGone(R.id.rtv_update_user, false);
                    helper.setGone(R.id.rtv_send_msg, false);
                    helper.setGone(R.id.rtv_code, false);
                    helper.setGone(R.id.rtv_pickup, true);
                    helper.setGone(R.id.rl_express, true);
                    helper.setText(R.id.tv_express_name, "拒收原因：");
                    helper.setText(R.id.tv_express_phone, item.getRefuseCause());
                }

                // Registers the child views whose taps reach onItemChildClick below; a view that
                // is not registered here never reaches that switch.
                helper.addOnClickListener(R.id.rtv_update_user);
                helper.addOnClickListener(R.id.rtv_code);
                helper.addOnClickListener(R.id.rtv_send_msg);
                helper.addOnClickListener(R.id.rtv_pickup);
                helper.addOnClickListener(R.id.tv_phone_code);
                // For refused orders the time row is relabelled and shows the refuse date, which
                // overwrites the time set earlier in this bind.
                if (Integer.valueOf(item.getStatus()) == 4) {
                    helper.setGone(R.id.rtv_pickup, true);
                    helper.setText(R.id.tv_time_in_name, "拒收时间：");
                    helper.setText(R.id.tv_time_in, item.getRefuse_date());
                }
                // Copies the order number as shown in the row, trimmed, to the clipboard.
                helper.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setText(((TextView) helper.getView(R.id.tv_order_no)).getText().toString().trim());
                        BToast.showText("复制文本成功");
                    }
                });
                // Opens the order detail with the item, mType and 1; setItemClickListener below
                // passes the same arguments.
                helper.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(PutCloudCabinetOrderDetailActivity.class, PutCloudCabinetOrderDetailActivity.createBundle(item,
                                mType, 1));
                    }
                });

                // Registered on the adapter from inside convert, so every bind replaces the
                // listener with an equivalent one that reads the item by position.
                setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CabinetOrderInfo item = (CabinetOrderInfo) adapter.getItem(position);
                        startActivity(PutCloudCabinetOrderDetailActivity.class, PutCloudCabinetOrderDetailActivity.createBundle(item,
                                mType, 1));
                    }
                });
                // Handles the buttons registered with addOnClickListener and reads the order from
                // adapter data at the tapped position.
                setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CabinetOrderInfo info = (CabinetOrderInfo) adapter.getData().get(position);
                        switch (view.getId()) {
                            case R.id.rtv_code:
                                // The code request is only sent when Utils.isFastClick returns
                                // true.
                                if (Utils.isFastClick()) {
                                    // Asks the server for the pickup code of this order by id and
                                    // openType; on success the code is shown in a dialog that can
                                    // copy it to the clipboard.
                                    SendCodeReq sendCodeReq = new SendCodeReq();
                                    sendCodeReq.setOrderId(info.getId());
                                    sendCodeReq.setOpenType(info.getOpenType());
                                    RetrofitUtil.getInstance().create(ApiService.class).getPwd(sendCodeReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                        @Override
                                        public void onSuccess(BaseDataRes<String> res) {
                                            new CommonSureDialog(getActivity(), R.style.dialogs, res.getData(), new CommonSureDialog.OnCloseListener() {
                                                @Override
                                                public void onClick(Dialog dialog, boolean confirm) {
                                                    dialog.dismiss();
                                                }
                                            }, new CommonSureDialog.OnCopyListener() {
                                                @Override
                                                public void onCopyClick(String pwd) {
                                                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                    clipboardManager.setText(pwd);
                                                    BToast.showText("复制文本成功");
                                                }
                                            }).setTitle("").setPositiveButton("确定").show();
                                        }

                                        @Override
                                        public void onFailure(String errorCode, String msg) {
                                            ToastUtils.toastLong(msg);
                                        }
                                    });
                                }
                                break;
                            case R.id.rtv_pickup:
                                //超时一天以上的暂存、消杀、暂存交接、交接柜订单不允许取件
                                if (info.getUseEndDate() != null && (info.getOpenType() == 40 || info.getOpenType() == 41 || info.getOpenType() == 42 || info.getOpenType() == 50)) {
                                    long elapsed = System.currentTimeMillis() - DateUtils.dateStr2Timestamp(info.getUseEndDate());
                                    if (elapsed > 60 * 60 * 24 * 1000) {
                                        BToast.showText("此订单已超时,请联系用户支付超时费后，再取件");
                                        return;
                                    }
                                }
                                // Stores the tapped order in fields before branching, because the
                                // scan path finishes later in onActivityResult and checkOpsMoney,
                                // which read these fields.
                                selectIds = new String[]{info.getCabinetDtlId()};
                                stationCode = info.getCabinetCode();
                                openType = info.getOpenType();
                                cabinetId = info.getCabinetId();
                                // A twoSided value of "1" goes straight to pickup with lock "A";
                                // every other value goes through scanCode.
                                if (info.getTwoSided().equals("1")) {  //双面屏
                                    pickup(selectIds, true);
                                } else {//单面屏
                                    scanCode();
                                }
                                break;
                            case R.id.rtv_update_user:
                                // ModifyPhoneActivity reads the order id, the fixed name
                                // "cabinetOrder", the current phone and openType from this bundle.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", info.getId());
                                bundle.putString("name", "cabinetOrder");
                                bundle.putString("phone", info.getReceiveTel());
                                bundle.putInt("openType", info.getOpenType());
                                startActivity(ModifyPhoneActivity.class, bundle);
                                break;
                            case R.id.rtv_send_msg:
                                // One request object serves two calls: first to fetch the message
                                // text, then, once confirmed, to resend it.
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
                                // The first call only returns the notice text, which is shown for
                                // confirmation. The resend endpoint is then chosen by openType: 13
                                // or 18 use stockInpushMessageAgain, and 40, 41, 42, 70 or 71 use
                                // inPrivateMessageAgain.
                                RetrofitUtil.getInstance().create(ApiService.class).stockInpushMessageAgainText(stockInpushMessageAgainTextReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                    @Override
                                    public void onSuccess(BaseDataRes<String> res) {
                                        new CommonDialog(getActivity(), R.style.dialogs, res.getData(), new CommonDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                // For any other openType a confirm sends nothing and
                                                // only closes the dialog.
                                                if (confirm) {
                                                    if (info.getOpenType() == 13 || info.getOpenType() == 18) {
                                                        RetrofitUtil.getInstance().create(ApiService.class)
                                                                .stockInpushMessageAgain(stockInpushMessageAgainTextReq)
                                                                .enqueue(new BaseCallback<BaseDataRes<String>>() {
                                                                    @Override
                                                                    public void onSuccess(BaseDataRes<String> res) {
                                                                        BToast.showText("重发消息成功。");
                                                                    }

                                                                    @Override
                                                                    public void onFailure(String errorCode, String msg) {
                                                                        BToast.showText(msg);
                                                                    }
                                                                });
                                                    } else if (info.getOpenType() == 40 || info.getOpenType() == 41 || info.getOpenType() == 42
                                                            ||info.getOpenType()==70||info.getOpenType()==71) {
                                                        RetrofitUtil.getInstance().create(ApiService.class)
                                                                .inPrivateMessageAgain(stockInpushMessageAgainTextReq)
                                                                .enqueue(new BaseCallback<BaseDataRes<String>>() {
                                                                    @Override
                                                                    public void onSuccess(BaseDataRes<String> res) {
                                                                        BToast.showText("重发消息成功。");
                                                                    }

                                                                    @Override
                                                                    public void onFailure(String errorCode, String msg) {
                                                                        BToast.showText(msg);
                                                                    }
                                                                });
                                                    }
                                                    // The dialog closes as soon as the resend is queued;
                                                    // its result arrives later as a toast.
                                                    dialog.dismiss();
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setTitle("重发消息").setNegativeButton("取消").setPositiveButton("重发").show();
                                    }

                                    @Override
                                    public void onFailure(String errorCode, String msg) {
                                        ToastUtils.toastLong(msg);
                                    }
                                });
                                break;
                            case R.id.tv_phone_code:
                                // ACTION_DIAL only opens the dialer with the recipient number
                                // filled in; it does not place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getReceiveTel()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                        }
                    }
                });
            }

            // Attach and detach only log the holder's layout position; the item read here is not
            // used further.
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                LogCat.d("csl", "Attached" + " pos" + holder.getLayoutPosition());
                CabinetOrderInfo item = getItem(holder.getLayoutPosition());
            }

            @Override
            public void onViewDetachedFromWindow(BaseViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                LogCat.d("csl", "Detached" + " pos" + holder.getLayoutPosition());
                CabinetOrderInfo item = getItem(holder.getLayoutPosition());
            }
        };
        // Rows are laid out in a vertical list that is not reversed.
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Routes a pickup by the openType field. Types 13 and 18 use AdminOpenBatchOutCabinet without
     * cabinetId or openType. Type 50 uses pickupOther50. Types 40, 41, 42, 70 and 71 use
     * pickupOther. Any other type sends nothing. When twoSided is true the lock is "A". When it is
     * false the lock comes from the QR bean cached in OrderManageActivity, and stays unset if none
     * is cached.
     */
    private void pickup(String[] selectIds, boolean twoSided) {
        // This branch leaves out cabinetId and openType and sends only the box ids and the lock.
        if (openType == 13 || openType == 18) {
            AdminOpenBatchOutCabinetReq req = new AdminOpenBatchOutCabinetReq();
            req.setCabinetDtlIds(selectIds);
            if (twoSided == true) {
                req.setLock("A");
            } else {
                if (((OrderManageActivity) getActivity()).getmQrCodeBean() != null)
                    req.setLock(((OrderManageActivity) getActivity()).getmQrCodeBean().getLock());
            }
            RetrofitUtil.getInstance().create(ApiService.class).AdminOpenBatchOutCabinet(req).enqueue(new BaseCallback<BaseDataRes<String>>() {
                @Override
                public void onSuccess(BaseDataRes<String> res) {
                    // On success the list is reloaded through getListData(2) after 2500 ms, and
                    // the server's message is shown at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mViewModel.getListData(2);
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 2500);
                    BToast.showText(res.getErrorMsg());
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    ToastUtils.toastLong(msg);
                }
            });
        } else if (openType == 50) {//交接柜
            // Only 50 goes to this endpoint.
            pickupOther50(selectIds, openType, cabinetId, twoSided);
        } else if (openType == 40 || openType == 41 || openType == 42 || openType == 70 || openType==71) {//暂存柜或者外卖柜
            // Any openType not listed in these branches sends no request and shows no message.
            pickupOther(selectIds, openType, cabinetId, twoSided);

        }
    }

    //交接柜
    private void pickupOther50(String[] selectIds, int openType, String cabinetId, boolean twoSided) {
        AdminOpenBatchOutCabinetReq req = new AdminOpenBatchOutCabinetReq();
        req.setCabinetDtlIds(selectIds);
        req.setCabinetId(cabinetId);
        req.setOpenType(openType);
        if (twoSided == true) {
            req.setLock("A");
        } else {
            if (((OrderManageActivity) getActivity()).getmQrCodeBean() != null)
                req.setLock(((OrderManageActivity) getActivity()).getmQrCodeBean().getLock());
        }
        RetrofitUtil.getInstance().create(ApiService.class).inEspecialOutCabinetByAdmin(req).enqueue(new BaseCallback<BaseDataRes<String>>() {
            @Override
            public void onSuccess(BaseDataRes<String> res) {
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
            public void onFailure(String errorCode, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    //暂存柜或者外卖柜
    private void pickupOther(String[] selectIds, int openType, String cabinetId, boolean twoSided) {
        AdminOpenBatchOutCabinetReq req = new AdminOpenBatchOutCabinetReq();
        req.setCabinetDtlIds(selectIds);
        req.setCabinetId(cabinetId);
        req.setOpenType(openType);
        req.setVerification("2");
        if (twoSided == true) {
            req.setLock("A");
        } else {
            if (((OrderManageActivity) getActivity()).getmQrCodeBean() != null)
                req.setLock(((OrderManageActivity) getActivity()).getmQrCodeBean().getLock());
        }
        RetrofitUtil.getInstance().create(ApiService.class).PrivateOpenBatchOutCabinet(req).enqueue(new BaseCallback<BaseDataRes<String>>() {
            @Override
            public void onSuccess(BaseDataRes<String> res) {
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
            public void onFailure(String errorCode, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    /**
     * Loads the records merged into one box and maps each one's order number, operator name and
     * operator phone into a ShowInfo. The list goes into a ShowInfoDialog that cannot be
     * cancelled; an empty response gives an empty dialog.
     */
    private void showInfo(String selectId) {
        SelectMergeByDtlIdReq req = new SelectMergeByDtlIdReq();
        req.setCabinetdtlId(selectId);
        RetrofitUtil.getInstance().create(ApiService.class).selectMergeByDtlId(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<SelectMergeByDtlIdRes>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<SelectMergeByDtlIdRes>> res) {
                ArrayList<UserShowInfo.ShowInfo> mList = new ArrayList<>();
                for (int i = 0; i < res.getData().size(); i++) {
                    UserShowInfo.ShowInfo info = new UserShowInfo.ShowInfo();
                    info.setOrderNo(res.getData().get(i).getOrderNo());
                    info.setName(res.getData().get(i).getOperatorName());
                    info.setPhone(res.getData().get(i).getOperatorTel());
                    mList.add(info);
                }
                UserShowInfo userShowInfo = new UserShowInfo();
                userShowInfo.setData(mList);
                ShowInfoDialog dialog = ShowInfoDialog.getInstance(userShowInfo);
                dialog.show(getChildFragmentManager(), "adress");
                dialog.setCancelable(false);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    /**
     * Sends the given express ids to CancelGetExpressOrder and shows the server message or the
     * failure text.
     */
    private void cancelOrder(String[] expressIds) {
        CancelGetExpressOrderReq req = new CancelGetExpressOrderReq();
        req.setExpressIds(expressIds);
        RetrofitUtil.getInstance().create(ApiService.class).CancelGetExpressOrder(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText(res.getErrorMsg());
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    @Override
    public void onDebouncingClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * If the activity already holds a QR bean for the tapped order's station, pickup runs with
     * that bean's lock and no scan. Otherwise a QR scan starts, and its result is handled by
     * request code in onActivityResult.
     */
    private void scanCode() {
        if (((OrderManageActivity) getActivity()).getmQrCodeBean() != null) {
            if (stationCode.equals(((OrderManageActivity) getActivity()).getmQrCodeBean().getStationCode())) {
                pickup(selectIds, false);
                return;
            }
        }
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setOrientationLocked(true);
        integrator.setCameraId(0);  // Use a specific camera of the device
        integrator.setBeepEnabled(true);
        integrator.setCaptureActivity(ExpCaptureActivity.class);
        integrator.setBarcodeImageEnabled(true);
        // This request code is how onActivityResult tells the cabinet scan apart from other
        // results.
        integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
        integrator.initiateScan();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cabinet scan is handled here; other request codes are passed to the super
        // implementation.
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null) {
                // A null content means the scan was cancelled; it is only logged, and the pickup
                // fields stay as they were.
                if (result.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", result.getContents());
                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                        // Parses the scanned text into station code, lock and scan type; the
                        // station must equal the tapped order's stationCode, or no pickup happens.
                        QrCodeBean qrCode = Utils.getStationCode(result.getContents());
                        if (qrCode.getStationCode().equals(stationCode)) {
                            CheckOpsMoneyReq checkOpsMoneyReq = new CheckOpsMoneyReq();
                            checkOpsMoneyReq.setCabinetCode(qrCode.getStationCode());
                            checkOpsMoneyReq.setLock(qrCode.getLock());
                            checkOpsMoneyReq.setScanType(qrCode.getScanType());
                            // The check runs asynchronously, so lock is stored before its result
                            // but after the request is queued.
                            checkOpsMoney(checkOpsMoneyReq, qrCode);
                            lock = qrCode.getLock();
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
     * Adds the location from AppConfig and timeOutFlag "0" to the scan request and checks it on
     * the server. Pickup only runs when the response has data and success equals "true". Before
     * that the scanned bean is cached in OrderManageActivity, so pickup reads its lock and later
     * pickups at the same station skip the scan in scanCode.
     */
    public void checkOpsMoney(CheckOpsMoneyReq checkOpsMoneyReq, QrCodeBean qrCode) {
        checkOpsMoneyReq.setLatitude(String.valueOf(AppConfig.latitude));
        checkOpsMoneyReq.setLongitude(String.valueOf(AppConfig.longitude));
        checkOpsMoneyReq.setTimeOutFlag("0");
        RetrofitUtil.getInstance().create(ApiService.class).CheckOpsMoney(checkOpsMoneyReq).enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {

            @Override
            public void onSuccess(BaseDataRes<OpsBean> res) {
                // A response without data is taken as a wrong QR code and nothing is cached.
                if (res.getData() == null) {
                    BToast.showText("请扫描正确的云柜二维码!");
                } else {
                    if (TextUtils.equals("true", res.getSuccess())) {
                        ((OrderManageActivity) getActivity()).setmQrCodeBean(qrCode);
                        pickup(selectIds, false);
                    } else {
                        ToastUtils.toastLong(res.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }
}
