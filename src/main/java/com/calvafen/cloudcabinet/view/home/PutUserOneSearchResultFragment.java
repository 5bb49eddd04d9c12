/*
 * Shows a refreshable list of cabinet send orders for one cabinet, station name and phone search,
 * and runs the actions on each order: call the sender, cancel, return, pick up, or open the
 * compartment. A child-view tap records the order, its id, its cabinet code and its row position
 * in fields. When an order is double-sided ("1"), the request goes out at once with lock "A".
 * Otherwise scanCode reuses a QR result held by PutCloudCabinetOrderActivity, or scans the cabinet
 * QR and checks the balance in checkOpsMoney. mTag then decides between OpenDoor and returnOrder.
 * Each successful action removes the row at the stored position.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.GetExpressOpenOutCabinetReq;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderCloudBean;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.CancelGetExpressOrderReq;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.CourierOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.InUserCabinetReasonQryReq;
import com.calvafen.cloudcabinet.http.request.UpdatePhoneReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.QueryNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.my.BalanceActivity;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.CommonNoPayDialog;
import com.calvafen.cloudcabinet.weiget.CommonTakePartDialog;
import com.calvafen.cloudcabinet.weiget.UserCabinetReasonDialog;
import com.calvafen.utils.DialogHelper;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 云柜列表页
 * 云柜列表-寄件人
 */
public class PutUserOneSearchResultFragment extends SmartRefreshFragment<UserCabinetOrderInfo, PutUserCabinetOrderListViewModel> {

    /**
     * Holds a single-element id array set when the operation button is tapped; OpenDoor reads it
     * again after the scan round-trip, so it must be set before scanCode runs.
     */
    private String[] selectIds;
    private CommonTakePartDialog dialog;
    private CommonNoPayDialog dialogNoPay;
    /**
     * The return cause chosen in the reason dialog, saved before scanning so checkOpsMoney can
     * pass it to returnOrder once the scan result comes back.
     */
    private String mReMark = "";
    /**
     * Cabinet code of the last tapped order. scanCode and onActivityResult compare scanned or
     * stored station codes against it to make sure the QR belongs to that order's cabinet.
     */
    private String stationCode;
    /**
     * Lock value taken from the scanned QR, or from the QR bean stored on the host activity.
     * Requests use it only when isLock is false; the double-sided path sends "A" instead.
     */
    private String lock;
    /**
     * Adapter position of the tapped row, kept across the scan activity so the later open or
     * return can remove that row.
     */
    private int index;
    /**
     * Continuation selector for the scan flow: 0 continues with OpenDoor, any other value
     * continues with returnOrder.
     */
    private int mTag;
    private View rtv_cancel_all;
    private TextView rtv_all_put;

    private String cabinetId;

    private String cabinetName;

    private String recTel;

    private int mType;
    /**
     * The order whose child view was tapped last. Each child click overwrites it, so asynchronous
     * follow-ups after a scan act on whichever order was tapped most recently.
     */
    private UserCabinetOrderInfo info;

    /**
     * @param type        列表类型
     * @param cabinetId   云柜id
     * @param cabinetName 站点名称
     * @param recTel      手机号
     */
    public static PutUserOneSearchResultFragment getInstance(int type, String cabinetId, String cabinetName, String recTel) {
        // Packs the list type and search filters into arguments; initView reads them back with the
        // same keys, so renaming a key here must be mirrored there.
        PutUserOneSearchResultFragment fragment = new PutUserOneSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        bundle.putString("cabinet_ID", cabinetId);
        bundle.putString("cabinetName", cabinetName);
        bundle.putString("recTel", recTel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Reads the arguments written by getInstance; if the fragment is created without them,
        // getArguments returns null and these reads throw.
        cabinetId = getArguments().getString("cabinet_ID");
        cabinetName = getArguments().getString("cabinetName");
        recTel = getArguments().getString("recTel");
        mType = getArguments().getInt("extra_type");
        // Copies the filters into the view model before any list load. The type is stored as text,
        // so 12 becomes "12".
        mViewModel.type = String.valueOf(mType);
        mViewModel.cabinetName = cabinetName;
        mViewModel.recTel = recTel;
        mViewModel.cabinetId =  cabinetId;
        rtv_cancel_all = findViewById(R.id.rtv_cancel_all);
        rtv_all_put = (TextView) findViewById(R.id.rtv_all_put);
        // The bottom button is relabelled "confirm pickup"; its click goes through
        // applyDebouncingClickListener to onDebouncingClick.
        rtv_all_put.setText("确认取件");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_put_cloud_cabinet_order;
    }

    @Override
    public void initListener() {
        super.initListener();
        applyDebouncingClickListener(rtv_cancel_all, rtv_all_put);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initAdapter() {
        // Binds one order per row from item_order_cabinet_user, then wires row clicks to the
        // detail screen and child clicks (phone, operation, cancel) to the action handlers below.
        mAdapter = new BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder>(R.layout.item_order_cabinet_user) {

            @Override
            protected void convert(BaseViewHolder holder, UserCabinetOrderInfo item) {
                holder.setText(R.id.tv_order_id, item.getId());
                holder.setText(R.id.tv_order_time, item.getOperatorDate());
                holder.setText(R.id.tv_remarks, item.getMemo() != null && !TextUtils.isEmpty(item.getMemo()) ? item.getMemo() : "暂无");
                holder.setText(R.id.tv_company_name, item.getExpCompanyName() != null && !TextUtils.isEmpty(item.getExpCompanyName()) ? item.getExpCompanyName() : "暂无");
                holder.setText(R.id.tv_money_num, item.getFreight());
                // Every bind resets the cancel button, the type label and the time row first. View
                // holders are reused, so a previous order's state would otherwise carry into the
                // next row.
                holder.setGone(R.id.rtv_cancel, true);
                holder.setText(R.id.tv_user_type, "");
                holder.setGone(R.id.rl_user_time, false);
                // The type label comes from openType and sendType. Open type 45 with send type 0
                // is labelled door-to-door pickup and shows the collect date; 45 with send type 1
                // is labelled station self-send; 46 is labelled convenient send. Any other
                // combination keeps the blank label.
                if (item.getOpenType() == 45) {
                    if (item.getSendType() == 0) {
                        holder.setText(R.id.tv_user_type, "上门取件");
                        holder.setGone(R.id.rl_user_time, true);
                        holder.setText(R.id.tv_user_time, item.getCollectDate());
                    } else if (item.getSendType() == 1) {
                        holder.setGone(R.id.rl_user_time, false);
                        holder.setText(R.id.tv_user_type, "站点自寄");
                    }
                } else if (item.getOpenType() == 46) {
                    holder.setGone(R.id.rl_user_time, false);
                    holder.setText(R.id.tv_user_type, "便捷寄件");
                }
                holder.setGone(R.id.rl_money, true);
                // Registers the child views whose taps reach setOnItemChildClickListener; views
                // not registered here never trigger those branches.
                holder.addOnClickListener(R.id.rtv_operation);
                holder.addOnClickListener(R.id.tv_phone_code);
                holder.addOnClickListener(R.id.rtv_cancel);
                holder.setGone(R.id.rl_phone_code, true);
                holder.setGone(R.id.tv_phone_code_meet, false);

                // Toggles the bottom divider line4 differently for the last row. For example, with
                // 3 orders the row at position 2 satisfies 2 + 1 == 3.
                if (holder.getLayoutPosition() + 1 == mAdapter.getData().size()) {
                    holder.setGone(R.id.line4, false);
                } else {
                    holder.setGone(R.id.line4, true);
                }
                //一键复制订单编号
                holder.setOnClickListener(R.id.tv_order_id, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the order id on the clipboard as plain text and confirms with a
                        // toast; the copy icon below does the same.
                        cmb.setText(item.getId());
                        BToast.showText("复制文本成功");
                    }
                });
                //一键复制订单编号
                holder.setOnClickListener(R.id.tv_order_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(item.getId());
                        BToast.showText("复制文本成功");
                    }
                });
                // Button labels depend on the list type. In type 2 the operation button reads
                // "confirm pickup", and the return button's visibility is set from the send type.
                // In type 12 the operation reads "door-to-door pickup" or "open cabinet" by send
                // type, and cancel reads "cancel order". Other types keep the defaults.
                switch (mType) {

                    case 2:
                        if (item.getSendType() == 0) {
                            holder.setGone(R.id.rtv_cancel, false);
                        } else if (item.getSendType() == 1) {
                            holder.setGone(R.id.rtv_cancel, true);
                        }
                        holder.setText(R.id.rtv_operation, "确认取件");
                        holder.setText(R.id.rtv_cancel, "无法寄件,退回");
                        break;
                    case 12:
                        if (item.getSendType() == 0) {
                            holder.setText(R.id.rtv_operation, "上门取件");
                        } else if (item.getSendType() == 1) {
                            holder.setText(R.id.rtv_operation, "开柜");
                        }
                        holder.setText(R.id.rtv_cancel, "取消接单");
                        break;
                    default:
                        break;
                }

            }
        };
        // A tap on the row body opens the detail screen with the order and the current list type.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserCabinetOrderInfo item = (UserCabinetOrderInfo) adapter.getItem(position);
            startActivity(PutUserCabinetOrderDetailActivity.class, PutUserCabinetOrderDetailActivity.createBundle(item, mType));
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored in the field, not a local, because the scan and balance-check steps run later
            // and need this order.
            info = (UserCabinetOrderInfo) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_phone_code:
                    //拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getOperatorTel()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case R.id.rtv_cancel:
                    // Recorded so a later scan in the return flow can be matched against this
                    // order's cabinet.
                    stationCode = info.getCabinetCode();
                    if (mType == 12) {
                        // In type 12 cancel is sent at once with a one-element id array and no
                        // confirmation dialog.
                        cancelOrder(new String[]{info.getId()}, position);
                    } else if (mType == 2) {
                        new CommonDialog(getActivity(), R.style.dialogs, "请确认是否退回的货物。", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    //退件原因选择弹窗
                                    UserCabinetReasonDialog reason = UserCabinetReasonDialog.getInstance();
                                    reason.setData(info);
                                    reason.setChooseReturnInterface(new UserCabinetReasonDialog.ChooseReturn() {
                                        @Override
                                        public void selectReturn(String mBackCause) {
                                            // A double-sided order ("1") is returned directly with
                                            // lock "A". Any other value scans the cabinet QR
                                            // first, with tag 1 so the scan result leads to
                                            // returnOrder.
                                            if (info.getTwoSided().equals("1")) {
                                                returnOrder(info, true, mBackCause, position);
                                            } else {
                                                scanCode(position, mBackCause, 1);
                                            }
                                        }
                                    });
                                    reason.show(getChildFragmentManager(), "select_phone");
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确定").show();
                    }
                    break;
                case R.id.rtv_operation:
                    // One-element array so the open-compartment path can share the array-based
                    // request shape.
                    selectIds = new String[]{info.getId()};
                    stationCode = info.getCabinetCode();
                    if (mType == 12) {

                        // In type 12, send type 0 confirms a door-to-door pickup without opening a
                        // compartment. Send type 1 opens the compartment, directly when
                        // double-sided or after a scan with tag 0. Other send types do nothing.
                        if (info.getSendType() == 0) {
                            //上门取件
                            pickUpExpress(info, position);
                        } else if (info.getSendType() == 1) {
                            //开柜
                            if (info.getTwoSided().equals("1")) {
                                OpenDoor(info, true, selectIds, position);
                            } else {
                                scanCode(position, "", 0);
                            }
                        }
                    } else if (mType == 2) {
                        // In type 2 the operation button goes straight to the send screen for this
                        // order.
                        startActivity(PutUserCabinetOrderSendActivity.class, PutUserCabinetOrderSendActivity.createBundle(info));
                    }
                    break;
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    /**
     * 开柜
     */
    private void OpenDoor(UserCabinetOrderInfo info, boolean isLock, String[] selectIds, int position) {
        // Asks for confirmation only; the open request in GetExpressOpenOutCabinet is sent only on
        // confirm, and the dialog closes either way.
        new CommonDialog(getActivity(), R.style.dialogs, "请确认是否取件？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    GetExpressOpenOutCabinet(info, isLock, selectIds, position);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确认取件").show();
    }


    /**
     * 取消订单
     */
    private void cancelOrder(String[] expressIds, int position) {
        // Sends the ids to cancel. On success it removes the row locally for immediate feedback
        // and also asks the view model to reload. The position was captured at tap time, so the
        // removal assumes the list has not changed since.
        CancelGetExpressOrderReq req = new CancelGetExpressOrderReq();
        req.setExpressIds(expressIds);
        RetrofitUtil.getInstance().create(ApiService.class).CancelGetExpressOrder(req)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes response) {
                        mAdapter.getData().remove(position);
                        mAdapter.notifyDataSetChanged();
                        mViewModel.getListData(2);
                        BToast.showText("取消接单成功");
                    }

                    @Override
                    public void onFailure(String status, String statusDes) {
                        BToast.showText(statusDes);

                    }
                });
    }

    /**
     * 退回订单
     */
    private void returnOrder(UserCabinetOrderInfo info, boolean isLock, String mBackCause, int position) {
        // Builds the return request from the order's id, cabinet id and type, the chosen cause,
        // and the logged-in account as operator.
        InUserCabinetReasonQryReq req = new InUserCabinetReasonQryReq();
        req.setId(info.getId());
        req.setBackCause(mBackCause);
        req.setCabinetId(info.getCabinetId().toString());
        req.setGetOperator(SPUtils.getAccount());
        req.setType(info.getType());
        // Double-sided orders send lock "A"; scanned orders send the lock read from the QR, which
        // must already be set by scanCode or onActivityResult.
        if (isLock) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }
        req.setLimit(10000);
        RetrofitUtil.getInstance().create(ApiService.class).BackGetExpressOrder(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> response) {
                        // A successful return removes the row and tells the courier to close the
                        // compartment door and contact the customer.
                        mAdapter.getData().remove(position);
                        mAdapter.notifyDataSetChanged();
                        BToast.showText("退件成功,请及时关闭柜门并联系客户");
                    }

                    @Override
                    public void onFailure(String status, String statusDes) {
                        BToast.showText(statusDes);
                    }
                });
    }

    /**
     * 开柜弹窗
     */
    private void showTakeTipsDialog(UserCabinetOrderInfo info, int position, boolean isLock) {
        // Shown once a compartment has opened; the message embeds the sender's phone number.
        // Confirm removes the row, shows the empty state when it was the last one, and opens the
        // send screen. Declining opens the reason dialog and returns the order with the same
        // isLock. The lose listener only removes the row.
        dialog = new CommonTakePartDialog(getActivity(), R.style.dialogs,
                "格口已打开，请视检并确认该货物是否可以寄件？另请与客户电话核实(" + info.getOperatorTel() + ")是否确认寄件及预估运费等事宜。",
                info.getOperatorTel(),
                new CommonTakePartDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // The row goes before the send screen opens. For example, with 1 order
                            // left the list drops to 0 and the empty layout appears.
                            mAdapter.getData().remove(position);
                            mAdapter.notifyDataSetChanged();
                            if (mAdapter.getData().size() == 0) {
                                loading_layout.showEmpty();
                            }

                            Bundle bundle = PutUserCabinetOrderSendActivity.createBundle(info);
                            startActivity(PutUserCabinetOrderSendActivity.class, bundle);
                        } else {
                            //退件原因选择弹窗
                            UserCabinetReasonDialog reason = UserCabinetReasonDialog.getInstance();
                            reason.setData(info);
                            reason.setChooseReturnInterface(new UserCabinetReasonDialog.ChooseReturn() {
                                @Override
                                public void selectReturn(String mBackCause) {
                                    returnOrder(info, isLock, mBackCause, position);
                                }
                            });
                            reason.show(getChildFragmentManager(), "select_phone");
                        }
                        dialog.dismiss();
                    }
                },
                new CommonTakePartDialog.OnLoseListener() {
                    @Override
                    public void onLoseClick(Dialog dialog, boolean confirm) {
                        mAdapter.getData().remove(position);
                        mAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });

        dialog.setTitle("提示").setNegativeButton("").setPositiveButton("").show();
    }


    /**
     * 取件
     */
    public void pickUpExpress(UserCabinetOrderInfo info, int position) {
        // Sends only the order id, in an UpdatePhoneReq. A transport-level success is not enough:
        // the body's success text must equal "true", otherwise its error message is shown and the
        // row stays.
        UpdatePhoneReq req = new UpdatePhoneReq();
        req.setId(info.getId());
        RetrofitUtil.getInstance().create(ApiService.class).PickUpExpress(req)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes response) {
                        if ("true".equals(response.getSuccess())) {
                            mAdapter.getData().remove(position);
                            mAdapter.notifyDataSetChanged();
                            if (mAdapter.getData().size() == 0) {
                                loading_layout.showEmpty();
                            }
                            Bundle bundle = PutUserCabinetOrderSendActivity.createBundle(info);
                            startActivity(PutUserCabinetOrderSendActivity.class, bundle);
                        } else {
                            BToast.showText(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(String status, String statusDes) {
                        BToast.showText(statusDes);

                    }
                });
    }


    /**
     * 开柜
     */
    private void GetExpressOpenOutCabinet(UserCabinetOrderInfo mInfo, boolean isLock, String[] selectIds, int position) {
        Arrays.asList(selectIds);
        // The request carries one pair of compartment id and express id. The compartment id is set
        // only when present, and the express id is parsed as a long, so getId must hold a numeric
        // string.
        GetExpressOpenOutCabinetReq req = new GetExpressOpenOutCabinetReq();
        GetExpressOpenOutCabinetReq.GetExpressDtlidAndExpidListBean bean = new GetExpressOpenOutCabinetReq.GetExpressDtlidAndExpidListBean();
        req.setCabinetId(String.valueOf(mInfo.getCabinetId()));
        if (mInfo.getCabinetdtlId() != null) {
            bean.setCabinetdtlId(Long.valueOf(mInfo.getCabinetdtlId()));
        }
        if (isLock) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }
        bean.setExpressId(Long.valueOf(mInfo.getId()));
        ArrayList<GetExpressOpenOutCabinetReq.GetExpressDtlidAndExpidListBean> list = new ArrayList<>();
        list.add(bean);
        req.setGetExpressDtlidAndExpidList(list);
        RetrofitUtil.getInstance().create(ApiService.class).GetExpressOpenOutCabinet(req).enqueue(new BaseCallback<QueryNoPayOrderRes>() {
            @Override
            public void onSuccess(QueryNoPayOrderRes response) {
                // The reply can arrive after the fragment is gone; it returns early so no dialog
                // is built on a detached fragment.
                if (isFragmentDestroy) {
                    return;
                }
                // Error code "908" shows the balance-shortage dialog, whose confirm opens
                // BalanceActivity. Any other code is treated as the compartment having opened and
                // leads to the take-tips dialog.
                if (!response.getErrorCode().equals("908")) {
                    BToast.showText("格口已打开，请取出货物并关闭格口");
                    showTakeTipsDialog(mInfo, position, isLock);
                } else {
                    //余额不足提示
                    new CommonDialog(getActivity(), R.style.dialogs, "你的账户当前余额不足，扣款失败。请先去充值（注意，充值后，平台将优先从你的账户余额中，扣除你的待支付费用）。", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Bundle bundle = new Bundle();
                                startActivity(BalanceActivity.class, bundle);
                            }
                            dialog.dismiss();
                        }
                    }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确认充值").show();
                }

            }

            @Override
            public void onFailure(String status, String statusDes) {
                BToast.showText(statusDes);

            }
        });
    }


    /**
     * 寄件代付弹窗
     */
    private void showNoPayDialog(String money, UserCabinetOrderInfo mInfo) {
        // Shows the amount owed. Confirm opens a second dialog. Its first button opens the reason
        // dialog for this order without setting a return callback, and its second button opens the
        // send screen.
        dialogNoPay = new CommonNoPayDialog(getActivity(), R.style.dialogs,
                "您有账单金额合计" + money + "元需支付。",
                new CommonNoPayDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            //开柜取件
                            DialogHelper.getConfirmDialog(getActivity(), "提示", "格口已打开，请视检并确认该货物是否可以寄件。\n\n另请与客户电话核实是否确认寄件及预估运费等事宜。", "无法寄件，退回", "可以，确认取件", false,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            //退件原因选择弹窗
                                            UserCabinetReasonDialog reason = UserCabinetReasonDialog.getInstance();
                                            reason.setData(mInfo);
                                            reason.show(getChildFragmentManager(), "select_phone");
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Bundle bundle = PutUserCabinetOrderSendActivity.createBundle(mInfo);
                                            startActivity(PutUserCabinetOrderSendActivity.class, bundle);
                                            dialogInterface.dismiss();
                                        }
                                    }).show();
                        }
                        dialog.dismiss();
                    }
                });
        dialogNoPay.setTitle("提示").setNegativeButton("退出APP").setPositiveButton("去充值").show();
    }


    /**
     * 确认取件
     */
    private void pickup(String[] selectIds, boolean isLock, int position) {
        // Confirmation step before courierOpenBatchOutCabinet; the batch request runs only on
        // confirm.
        new CommonDialog(getActivity(), R.style.dialogs, "请确认是否取件。", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    courierOpenBatchOutCabinet(selectIds, isLock, position);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确认").show();
    }

    /**
     * 快递员开柜取件
     */
    private void courierOpenBatchOutCabinet(String[] expressDeliveryNums, boolean isLock, int position) {
        Arrays.asList(expressDeliveryNums);
        // Sends all given ids in one request, with lock "A" or the scanned lock depending on
        // isLock.
        CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
        req.setInCabinetIds(expressDeliveryNums);
        if (isLock) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }
        RetrofitUtil.getInstance().create(ApiService.class).courierOpenBatchOutCabinet(req).enqueue(new BaseCallback<QueryNoPayOrderRes>() {
            @Override
            public void onSuccess(QueryNoPayOrderRes response) {
                if (isFragmentDestroy) {
                    return;
                }
                // Any code other than "908" counts as opened: the row is removed, and the empty
                // state is shown when none remain.
                if (!response.getErrorCode().equals("908")) {
                    BToast.showText("格口门已打开，请取出货物并关闭格口门");
                    mAdapter.getData().remove(position);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getData().size() == 0) {
                        loading_layout.showEmpty();
                    }
                } else {
                    Gson gson = new Gson();
                    // For "908", the error message carries Java-escaped JSON. It is unescaped,
                    // then parsed by Gson into NoPayOrderCloudBean; if parsing yields null, no
                    // dialog is shown.
                    String unescapeJava = StringEscapeUtils.unescapeJava(response.getErrorMsg());
                    NoPayOrderCloudBean bean = gson.fromJson(unescapeJava, NoPayOrderCloudBean.class);
                    if (bean == null) {
                        return;
                    }
                    NoPayOrderCloudCabinetDialog dialog = NoPayOrderCloudCabinetDialog.getInstance(bean, response);
                    dialog.show(getChildFragmentManager(), "reset_dialog");
                    // The unpaid-order dialog removes the row only after its pay-success callback
                    // fires, with the same toast and empty-state check as the direct success path.
                    dialog.setListenerClose(new NoPayCloudCabinetDialog.ICallBack() {
                        @Override
                        public void onPaySuccess() {
                            BToast.showText("格口门已打开，请取出货物并关闭格口门");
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
            public void onFailure(String status, String statusDes) {
                BToast.showText(statusDes);

            }
        });
    }


    @Override
    public void onDebouncingClick(View view) {
        view.getId();
    }

    /**
     * 拉起扫码
     */
    private void scanCode(int position, String mBackCause, int tag) {
        // Saves the position, tag and cause first, because the scan path continues in
        // onActivityResult and checkOpsMoney, which read these fields rather than parameters.
        index = position;
        mTag = tag;
        mReMark = mBackCause;
        if (PutCloudCabinetOrderActivity.getInstance().getmQrCodeBean() != null) {
            String cabinetCode = PutCloudCabinetOrderActivity.getInstance().getmQrCodeBean().getStationCode();
            // Reuse happens only when the stored QR's station code equals the tapped order's
            // cabinet code. For example, stored "X" and tapped "X" skips the camera and takes the
            // lock from the stored bean.
            if (stationCode.equals(cabinetCode)) {
                lock = PutCloudCabinetOrderActivity.getInstance().getmQrCodeBean().getLock();
                if (tag == 0) {
                    OpenDoor(info, false, selectIds, index);
                } else {
                    returnOrder(info, false, mBackCause, position);
                }
            } else {
                // Launches a QR-only scan in ExpCaptureActivity with locked orientation, camera 0,
                // beep and barcode image enabled. The request code must match the check in
                // onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(getBaseActivity());
                integrator.setDesiredBarcodeFormats("QR_CODE");
                integrator.setOrientationLocked(true);
                integrator.setCameraId(0);
                integrator.setBeepEnabled(true);
                integrator.setCaptureActivity(ExpCaptureActivity.class);
                integrator.setBarcodeImageEnabled(true);
                integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
                integrator.initiateScan();
            }
        } else {
            IntentIntegrator integrator = new IntentIntegrator(getBaseActivity());
            integrator.setDesiredBarcodeFormats("QR_CODE");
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
                        // This local shadows the stationCode field; this.stationCode below is the
                        // tapped order's cabinet code it must match.
                        QrCodeBean stationCode = Utils.getStationCode(result.getContents());
                        if (stationCode.getStationCode().equals(this.stationCode)) {
                            // On a match, the station code, lock and scan type go to the balance
                            // check. The lock is also saved so the follow-up open or return
                            // request can send it.
                            CheckOpsMoneyReq req = new CheckOpsMoneyReq();
                            req.setCabinetCode(stationCode.getStationCode());
                            req.setLock(stationCode.getLock());
                            req.setScanType(stationCode.getScanType());
                            lock = stationCode.getLock();
                            checkOpsMoney(req, stationCode, index);
                        } else {
                            BToast.showText("站点信息不对，请重新扫码后再取件");
                        }
                    }
                }
            }
        }
    }


    /**
     * 扫码查询余额是否足够
     */
    public void checkOpsMoney(CheckOpsMoneyReq req, QrCodeBean mQrCodeBean, int index) {
        // Adds the device location from AppConfig and timeout flag "0" to the request. Null data
        // means the QR was not a valid cabinet code. Success "true" stores the QR on the host
        // activity, so the next action at the same station skips scanning, then continues through
        // mTag with the saved order, ids, position and cause. Any other result shows the server's
        // error message.
        req.setLatitude(String.valueOf(AppConfig.latitude));
        req.setLongitude(String.valueOf(AppConfig.longitude));
        req.setTimeOutFlag("0");
        RetrofitUtil.getInstance().create(ApiService.class).CheckOpsMoney(req).enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
            @Override
            public void onSuccess(BaseDataRes<OpsBean> response) {
                if (response.getData() == null) {
                    BToast.showText("请扫描正确的云柜二维码!");
                } else {
                    if (TextUtils.equals("true", response.getSuccess())) {//账户余额足够
                        //保存扫码结果，同一站点再次操作时无需重新扫码
                        PutCloudCabinetOrderActivity.getInstance().setmQrCodeBean(mQrCodeBean);
                        if (mTag == 0) {
                            OpenDoor(info, false, selectIds, index);
                        } else {
                            returnOrder(info, false, mReMark, index);
                        }

                    } else {
                        BToast.showText(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String status, String statusDes) {
                BToast.showText(statusDes);

            }
        });
    }


}
