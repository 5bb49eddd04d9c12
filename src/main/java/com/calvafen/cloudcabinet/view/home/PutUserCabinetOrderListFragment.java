/*
 * Lists a courier's user pickup orders for one cabinet and drives each order's actions: opening
 * the cabinet door, starting a home pickup, cancelling an accepted order and sending goods back.
 * The list type and cabinet id come from the arguments bundle and are copied into the view model.
 * The adapter builds row labels and buttons from that type and from each order's openType and
 * sendType. A button click stores the chosen order in fields and then either sends a request at
 * once with lock "A" or goes through scanCode, which reuses the hosting activity's cached QR or
 * starts a QR scan whose result is checked by checkOpsMoney. Successful requests remove the row at
 * the clicked adapter position.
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

import androidx.lifecycle.Observer;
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

//用户预约快递取件列表
public class PutUserCabinetOrderListFragment extends SmartRefreshFragment<UserCabinetOrderInfo, PutUserCabinetOrderListViewModel> {
    /**
     * List type read from the "extra_type" argument; the adapter and the click handler act only on
     * 12 and 2, so any other value gives rows with no type-specific button text and button clicks
     * that start nothing.
     */
    private int mType;
    /**
     * Order of the last clicked row button. scanCode, onActivityResult and checkOpsMoney read it
     * later, so a newer click replaces the order that a pending scan will act on.
     */
    private UserCabinetOrderInfo info;
    /**
     * One-element id array of the order whose operation button was last pressed; it is handed on
     * to OpenDoor.
     */
    private String[] selectIds;
    /**
     * Dialog built by showTakeTipsDialog; each call replaces it.
     */
    private CommonTakePartDialog dialog;
    private CommonNoPayDialog dialogNoPay;
    /**
     * Cabinet id from the arguments, also copied into the view model in initView.
     */
    private String cabinet_ID;

    private View ll_select_all;
    private TextView rtv_all_put;
    private View rtv_cancel_all;
    /**
     * Lock from the last scanned cabinet QR. It is null until a scan here or the cached QR has
     * matched the order's station.
     */
    private String lock;
    /**
     * Cabinet code of the order being acted on. A cached or scanned QR must report this same
     * station code before its lock is used.
     */
    private String stationCode;
    /**
     * Remark, row position and action tag saved by scanCode so the step after a scan can resume;
     * mTag 0 means open the door, any other value means return the goods.
     */
    private String mReMark = "";
    private int index;
    private int mTag;


    /**
     * Stores the type under "extra_type" and the id under "cabinet_ID", the same keys initView
     * reads back. initView calls getArguments() without a null check, so the fragment must be
     * created through this factory.
     */
    public static PutUserCabinetOrderListFragment getInstance(int type, String cabinet_ID) {
        PutUserCabinetOrderListFragment mFragment = new PutUserCabinetOrderListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("extra_type", type);
        mBundle.putString("cabinet_ID", cabinet_ID);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_put_cloud_cabinet_order;
    }

    /**
     * Marks the select-all view as selected but hides it, then rebinds every row. It dereferences
     * ll_select_all, so initView must already have bound that view.
     */
    public void setSelectStatus(boolean isSelect) {
        ll_select_all.setSelected(isSelect);
        ll_select_all.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        mType = getArguments().getInt("extra_type");
        // The view model gets the type as a string and the cabinet id, alongside the fields kept
        // here.
        mViewModel.type = String.valueOf(mType);
        cabinet_ID = getArguments().getString("cabinet_ID");
        mViewModel.cabinetId = cabinet_ID;
        ll_select_all = findViewById(R.id.ll_select_all);
        rtv_cancel_all = findViewById(R.id.rtv_cancel_all);
        rtv_all_put = (TextView) findViewById(R.id.rtv_all_put);
        // The bottom button's label is set in code, not taken from the layout.
        rtv_all_put.setText("确认取件");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both bottom buttons are routed through the debounced handler onDebouncingClick instead
        // of plain click listeners.
        applyDebouncingClickListener(rtv_cancel_all,rtv_all_put);
        mViewModel.bool.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * RecyclerView绑定的适配器
     */
    @Override
    protected void initAdapter() {
        // Rows are bound from item_order_cabinet_user. convert runs on every bind, including
        // recycled holders, so each view whose state depends on the order is set again on every
        // call.
        mAdapter = new BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder>(R.layout.item_order_cabinet_user) {
            @Override
            protected void convert(BaseViewHolder helper, UserCabinetOrderInfo item) {
                helper.setText(R.id.tv_order_id, item.getId());
                helper.setText(R.id.tv_order_time, item.getOperatorDate());
                // Memo and company name fall back to "暂无" when they are null or empty.
                helper.setText(R.id.tv_remarks, item.getMemo() != null && !TextUtils.isEmpty(item.getMemo()) ? item.getMemo() : "暂无");
                helper.setText(R.id.tv_company_name, item.getExpCompanyName() != null && !TextUtils.isEmpty(item.getExpCompanyName()) ? item.getExpCompanyName() : "暂无");
                helper.setText(R.id.tv_money_num, item.getFreight());
                // In this adapter library setGone(id, true) makes a view visible and false sets it
                // to GONE; the cancel button is visible by default, and only the type 2, sendType
                // 0 case hides it.
                helper.setGone(R.id.rtv_cancel,true);

                //订单类型;45-快递柜上门，46-快递柜便捷寄件
                helper.setText(R.id.tv_user_type, "");
                // The type label is cleared just above and the time row hidden here before the
                // branches, so a recycled row whose order has an openType other than 45 or 46 does
                // not keep the previous order's label or pickup time.
                helper.setGone(R.id.rl_user_time, false);
                // Only openType 45 with sendType 0 shows the collect-date row; every other
                // combination leaves it hidden.
                if (item.getOpenType() == 45) {
                    //0 上门取件订单  1 站点自寄订单
                    if (item.getSendType() == 0){
                        helper.setText(R.id.tv_user_type,"上门取件");
                        helper.setGone(R.id.rl_user_time,true);
                        helper.setText(R.id.tv_user_time,item.getCollectDate());
                    }else if (item.getSendType() == 1){
                        helper.setGone(R.id.rl_user_time,false);
                        helper.setText(R.id.tv_user_type,"站点自寄");
                    }
                }else if (item.getOpenType() == 46){//便捷寄件
                    helper.setGone(R.id.rl_user_time,false);
                    helper.setText(R.id.tv_user_type,"便捷寄件");
                }


                helper.setGone(R.id.rl_money, true);
                // Registering these child ids is what routes their taps to onItemChildClick below,
                // along with the order's position.
                helper.addOnClickListener(R.id.rtv_operation);
                helper.addOnClickListener(R.id.tv_phone_code);
                helper.addOnClickListener(R.id.rtv_cancel);

                helper.setGone(R.id.rl_phone_code, true);
                helper.setGone(R.id.tv_phone_code_meet, false);
                // Hides divider line4 on the last row: with 3 orders, position 2 gives 2 + 1 == 3
                // and hides it, while positions 0 and 1 show it. Removals elsewhere call
                // notifyDataSetChanged, which rebinds all rows, so the new last row also loses its
                // divider.
                if ((helper.getLayoutPosition() + 1) == PutUserCabinetOrderListFragment.this.mAdapter.getData().size()) {
                    helper.setGone(R.id.line4, false);
                } else {
                    helper.setGone(R.id.line4, true);
                }

                // Tapping the order id or the copy button puts the order id on the clipboard; each
                // listener captures its own item, so a row always copies its own id.
                helper.setOnClickListener(R.id.tv_order_id, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        mClipboardManager.setText(item.getId());
                        BToast.showText("复制文本成功");
                    }
                });
                helper.setOnClickListener(R.id.tv_order_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        mClipboardManager.setText(item.getId());
                        BToast.showText("复制文本成功");
                    }
                });

                // Button text depends on the list type. In type 12 only sendType 0 or 1 sets the
                // operation text; the cancel text is set in both types.
                switch (mType) {
                    case 12:
                        //待接单
                        if (item.getSendType() == 0){
                            //0 上门取件订单
                            helper.setText(R.id.rtv_operation, "上门取件");
                        }else if (item.getSendType() == 1){
                            //1 站点自寄订单
                            helper.setText(R.id.rtv_operation,"开柜");
                        }
                        helper.setText(R.id.rtv_cancel, "取消接单");
                        break;

                    case 2:
                        //sendType为0时只显示确认取件，为1时显示退回和确认取件
                        if (item.getSendType() == 0){
                            // In type 2 the cancel button serves as the return button: it is
                            // hidden for sendType 0, shown for sendType 1, and left as set earlier
                            // for any other sendType.
                            helper.setGone(R.id.rtv_cancel,false);
                        }else if (item.getSendType() == 1){
                            helper.setGone(R.id.rtv_cancel,true);
                        }

                        helper.setText(R.id.rtv_operation, "确认取件");
                        helper.setText(R.id.rtv_cancel, "无法寄件,退回");
                        break;
                }
            }
        };
        // Tapping the row body opens the detail page with the order and the current list type.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(PutUserCabinetOrderDetailActivity.class,
                        PutUserCabinetOrderDetailActivity.createBundle((UserCabinetOrderInfo) adapter.getItem(position), mType));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The order is stored in a field before branching because the scan path finishes
                // later in onActivityResult and checkOpsMoney, which read info.
                info = (UserCabinetOrderInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_phone_code:
                        // ACTION_DIAL opens the dialer with the customer number filled in; it does
                        // not place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getOperatorTel()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case R.id.rtv_operation:
                        // selectIds and stationCode are set before branching since OpenDoor and
                        // scanCode read them.
                        selectIds = new String[]{info.getId()};
                        stationCode = info.getCabinetCode();
                        if (mType == 12) {//开柜
                            // Type 12: sendType 0 sends the home-pickup request with no door
                            // opening; sendType 1 with twoSided "1" asks to open lock A, otherwise
                            // the station is confirmed by QR first with tag 0.
                            if (info.getSendType() == 0){
                                //0 上门取件订单
                                pickUpExpress(info, position);
                            }else if (info.getSendType() == 1){
                                //1 站点自寄订单
                                if (info.getTwoSided().equals("1")) {
                                    //a面直接开柜，无需扫码
                                    OpenDoor(info, true, selectIds, position);
                                } else {
                                    //先扫码确认站点
                                    scanCode(position,"",0);
                                }
                            }
                        } else if (mType == 2) {//确认取件
                            // Type 2 goes to the send page with the order; no request is made
                            // here.
                            startActivity(PutUserCabinetOrderSendActivity.class, PutUserCabinetOrderSendActivity.createBundle(info));
                        }
                        break;
                    case R.id.rtv_cancel:
                        // stationCode is refreshed here as well because the return path may need
                        // to scan and compare stations.
                        stationCode = info.getCabinetCode();
                        if (mType == 12) {//取消接单
                            cancelOrder(new String[]{info.getId()}, position);
                        } else if (mType == 2) {//退回
                            // Return path: confirming opens the reason dialog, and a chosen reason
                            // either returns through lock A when twoSided is "1" or goes to
                            // scanCode with tag 1 carrying the reason. Cancelling only closes the
                            // prompt.
                            new CommonDialog(getActivity(), R.style.dialogs, "请确认是否退回的货物。", new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        UserCabinetReasonDialog mDialog1 = UserCabinetReasonDialog.getInstance();
                                        mDialog1.setData(info);
                                        mDialog1.setChooseReturnInterface(new UserCabinetReasonDialog.ChooseReturn() {
                                            @Override
                                            public void selectReturn(String reMark) {
                                                if (info.getTwoSided().equals("1")) {
                                                    returnOrder(info, true, reMark, position);
                                                } else {
                                                    scanCode(position,reMark,1);
                                                }
                                            }
                                        });
                                        mDialog1.show(getChildFragmentManager(), "select_phone");
                                        // The confirm prompt closes once the reason dialog is
                                        // shown; the reason callback runs later.
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }

                                }
                            }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确定").show();
                        }
                        break;
                }
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        // Runs after the adapter is created because setSelectStatus calls
        // mAdapter.notifyDataSetChanged.
        setSelectStatus(true);
    }

    //开柜
    private void OpenDoor(UserCabinetOrderInfo info, boolean isLockA, String[] strings, int position) {
        // Asks for confirmation and only on confirm calls GetExpressOpenOutCabinet, passing the
        // same lock choice and position through unchanged.
        new CommonDialog(getActivity(), R.style.dialogs, "请确认是否取件？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    GetExpressOpenOutCabinet(info, isLockA, strings, position);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }

            }
        }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确认取件").show();
    }


    private void cancelOrder(String[] ids, int position) {
        // Sends the ids to cancel. On success it removes the row at the position captured when the
        // button was clicked, then asks the view model to reload through getListData(2).
        CancelGetExpressOrderReq req = new CancelGetExpressOrderReq();
        req.setExpressIds(ids);
        RetrofitUtil.getInstance().create(ApiService.class)
                .CancelGetExpressOrder(req)
                .enqueue(new BaseCallback<BaseRes>() {

                    @Override
                    public void onSuccess(BaseRes response) {
                        mAdapter.getData().remove(position);
                        mAdapter.notifyDataSetChanged();
                        mViewModel.getListData(2);
                        BToast.showText("取消接单成功");
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        BToast.showText(errMsg);
                    }
                });

    }

    private void returnOrder(UserCabinetOrderInfo info, boolean isAll, String reMark, int position) {
        // Builds the return request from the order: id, reason, cabinet id as text, the logged-in
        // account as operator and the order type. Calling toString on getCabinetId throws if it is
        // null.
        InUserCabinetReasonQryReq req = new InUserCabinetReasonQryReq();
        req.setId(info.getId());
        req.setBackCause(reMark);
        req.setCabinetId(info.getCabinetId().toString());
        req.setGetOperator(SPUtils.getAccount());
        req.setType(info.getType());
        // isAll true sends lock "A"; false sends the lock field, taken from the cached or scanned
        // QR that matched the station.
        if (isAll) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }
        req.setLimit(10000);
        RetrofitUtil.getInstance().create(ApiService.class)
                .BackGetExpressOrder(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {

                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> response) {
                        // On success only the row is removed; the order stays on the server list
                        // the view model loads.
                        mAdapter.getData().remove(position);
                        mAdapter.notifyDataSetChanged();
                        BToast.showText("退件成功,请及时关闭柜门并联系客户");
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        BToast.showText(errMsg);
                    }
                });

    }

    private void showTakeTipsDialog(UserCabinetOrderInfo info, int position, boolean isLockA) {
        // Shown after the door opened. Confirming removes the row, shows the empty layout when
        // none remain and opens the send page; the other button opens the reason dialog, whose
        // choice calls returnOrder with the same isLockA so the same lock is reused. The lose
        // listener only removes the row.
        dialog = new CommonTakePartDialog(
                getActivity(), R.style.dialogs, "格口已打开，请视检并确认该货物是否可以寄件？另请与客户电话核实(" + info.getOperatorTel() + ")是否确认寄件及预估运费等事宜。", info.getOperatorTel(), new CommonTakePartDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    mAdapter.getData().remove(position);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getData().size() == 0) {
                        loading_layout.showEmpty();
                    }
                    startActivity(PutUserCabinetOrderSendActivity.class, PutUserCabinetOrderSendActivity.createBundle(info));
                } else {

                    UserCabinetReasonDialog mDialog = UserCabinetReasonDialog.getInstance();
                    mDialog.setData(info);
                    mDialog.setChooseReturnInterface(new UserCabinetReasonDialog.ChooseReturn() {
                        @Override
                        public void selectReturn(String reMark) {
                            returnOrder(info, isLockA, reMark, position);
                        }
                    });
                    mDialog.show(getChildFragmentManager(), "select_phone");
                }
                dialog.dismiss();
            }
        }, new CommonTakePartDialog.OnLoseListener() {
            @Override
            public void onLoseClick(Dialog dialog, boolean confirm) {

                mAdapter.getData().remove(position);
                mAdapter.notifyDataSetChanged();//直接取走  不做任何操作  列表移除
                dialog.dismiss();
            }
        });

        dialog.setTitle("提示").setNegativeButton("").setPositiveButton("").show();
    }

    /**
     * 上门取件
     */
    public void pickUpExpress(UserCabinetOrderInfo info, int position){
        // Sends only the order id. Success is judged by the response's success string being
        // "true", not by the callback alone; otherwise the server's error text is shown and the
        // row stays.
        UpdatePhoneReq req = new UpdatePhoneReq();
        req.setId(info.getId());
        RetrofitUtil.getInstance().create(ApiService.class)
                .PickUpExpress(req)
                .enqueue(new BaseCallback<BaseRes>() {

                    @Override
                    public void onSuccess(BaseRes response) {
                        if ("true".equals(response.getSuccess())) {
                            // The row goes first and the empty layout appears when it was the last
                            // one, then the send page opens with the order.
                            mAdapter.getData().remove(position);
                            mAdapter.notifyDataSetChanged();
                            if (mAdapter.getData().size() == 0) {
                                loading_layout.showEmpty();
                            }
                            startActivity(PutUserCabinetOrderSendActivity.class,
                                    PutUserCabinetOrderSendActivity.createBundle(info));
                        }else {
                            BToast.showText(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        BToast.showText(errMsg);
                    }
                });
    }

    private void GetExpressOpenOutCabinet(UserCabinetOrderInfo info, boolean aLock, String[] strings, int position) {
        //取件开门
        Arrays.asList(strings);
        // Builds a one-entry list pairing the cabinet detail id, left unset when null, with the
        // order id parsed by Long.valueOf, which throws NumberFormatException when the id is not
        // numeric.
        GetExpressOpenOutCabinetReq req = new GetExpressOpenOutCabinetReq();
        GetExpressOpenOutCabinetReq.GetExpressDtlidAndExpidListBean bean = new GetExpressOpenOutCabinetReq.GetExpressDtlidAndExpidListBean();
        req.setCabinetId(String.valueOf(info.getCabinetId()));
        if (info.getCabinetdtlId() != null) {
            bean.setCabinetdtlId(Long.valueOf(info.getCabinetdtlId()));
        }
        // true sends lock "A", the side opened without a scan. false sends the lock from the last
        // scanned QR, which stays null until a scan or the cached QR has passed the station check.
        if (aLock) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }

        bean.setExpressId(Long.valueOf(info.getId()));
        ArrayList<GetExpressOpenOutCabinetReq.GetExpressDtlidAndExpidListBean> beanList = new ArrayList<>();
        beanList.add(bean);
        req.setGetExpressDtlidAndExpidList(beanList);
        RetrofitUtil.getInstance().create(ApiService.class)
                .GetExpressOpenOutCabinet(req)
                .enqueue(new BaseCallback<QueryNoPayOrderRes>() {

                    @Override
                    public void onSuccess(QueryNoPayOrderRes response) {
                        // The reply can arrive after the fragment is gone; returning here avoids
                        // building dialogs on a missing activity or touching the adapter.
                        if (isFragmentDestroy) {
                            return;
                        }

                        // Any error code other than "908" is treated as the door having opened and
                        // leads to the take-tips dialog; "908" shows the recharge prompt, whose
                        // confirm opens BalanceActivity with an empty bundle, and the row stays.
                        if (!response.getErrorCode().equals("908")) {
                            BToast.showText("格口已打开，请取出货物并关闭格口");
                            showTakeTipsDialog(info, position, aLock);
                        } else {
                            new CommonDialog(getActivity(), R.style.dialogs, "你的账户当前余额不足，扣款失败。请先去充值（注意，充值后，平台将优先从你的账户余额中，扣除你的待支付费用）。",
                                    new CommonDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(Dialog dialog, boolean confirm) {
                                            if (confirm) {
                                                Bundle mBundle = new Bundle();
                                                startActivity(BalanceActivity.class, mBundle);

                                            }
                                            dialog.dismiss();
                                        }
                                    }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确认充值").show();
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        BToast.showText(errMsg);
                    }
                });
    }

    private void showNoPayDialog(String last_time, UserCabinetOrderInfo info) {
        // The amount string is placed into the message as given. Confirming opens a two-button
        // dialog: one listener shows the reason dialog for the order, the other opens the send
        // page; the outer dialog is dismissed either way.
        dialogNoPay = new CommonNoPayDialog(
                getActivity(), R.style.dialogs, "您有账单金额合计" + last_time + "元需支付。", new CommonNoPayDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    DialogHelper.getConfirmDialog(getActivity(),
                            "提示",
                            "格口已打开，请视检并确认该货物是否可以寄件。\n\n另请与客户电话核实是否确认寄件及预估运费等事宜。",
                            "无法寄件，退回", "可以，确认取件", false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    UserCabinetReasonDialog mDialog = UserCabinetReasonDialog.getInstance();
                                    mDialog.setData(info);
                                    mDialog.show(getChildFragmentManager(), "select_phone");
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(PutUserCabinetOrderSendActivity.class,
                                            PutUserCabinetOrderSendActivity.createBundle(info));
                                    dialog.dismiss();
                                }
                            }).show();
                }
                dialog.dismiss();
            }
        });

        dialogNoPay.setTitle("提示").setNegativeButton("退出APP").setPositiveButton("去充值").show();
    }


    private void pickup(String[] ids, boolean aLock, int position) {
        // Asks for confirmation, then calls courierOpenBatchOutCabinet with the same ids, lock
        // choice and position.
        new CommonDialog(getActivity(), R.style.dialogs, "请确认是否取件。", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    courierOpenBatchOutCabinet(ids, aLock, position);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }

            }
        }).setTitle("提示").setNegativeButton("取消").setPositiveButton("确认").show();
    }

    private void courierOpenBatchOutCabinet(String[] ids, boolean aLock, int position) {
        Arrays.asList(ids);
        CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
        // All ids go in one batch request, with lock "A" or the lock from the matched QR.
        req.setInCabinetIds(ids);
        if (aLock) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }
        RetrofitUtil.getInstance().create(ApiService.class)
                .courierOpenBatchOutCabinet(req)
                .enqueue(new BaseCallback<QueryNoPayOrderRes>() {
                    @Override
                    public void onSuccess(QueryNoPayOrderRes response) {

                        if (isFragmentDestroy) {
                            return;
                        }
                        // Outside "908" the door is reported open and the row removed, with the
                        // empty layout when none remain.
                        if (!response.getErrorCode().equals("908")) {
                            BToast.showText("格口门已打开，请取出货物并关闭格口门");
                            mAdapter.getData().remove(position);
                            mAdapter.notifyDataSetChanged();
                            if (mAdapter.getData().size() == 0) {
                                loading_layout.showEmpty();
                            }
                        } else {
                            // On "908" the error message carries escaped JSON; unescapeJava turns
                            // sequences such as \" back into quotes so Gson can read a
                            // NoPayOrderCloudBean, and a null result stops here.
                            NoPayOrderCloudBean mEntity = new Gson().fromJson(StringEscapeUtils.unescapeJava(response.getErrorMsg()),
                                    NoPayOrderCloudBean.class);
                            if (mEntity == null) {
                                return;
                            }

                            NoPayOrderCloudCabinetDialog mDialog = NoPayOrderCloudCabinetDialog.getInstance(mEntity, response);
                            mDialog.show(getChildFragmentManager(), "reset_dialog");
                            // After a successful payment in the dialog, the row is removed just as
                            // in the non-908 branch.
                            mDialog.setListenerClose(new NoPayCloudCabinetDialog.ICallBack() {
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
                    public void onFailure(String errCode, String errMsg) {
                        BToast.showText(errMsg);
                    }
                });
    }

    @Override
    public void onDebouncingClick(View view) {
        // Both bottom-button ids are matched here; no other view is registered with this handler
        // in the shown code.
        switch (view.getId()) {
            case R.id.rtv_all_put:
                break;
            case R.id.rtv_cancel_all:
                break;
        }
    }


    private void scanCode(int position, String reMark, int type) {
        // Saved into fields because when a scan is needed the continuation runs later from
        // onActivityResult and checkOpsMoney, which read index, mTag and mReMark instead of these
        // parameters.
        index = position;
        mTag = type;
        mReMark = reMark;
        // Shortcut: if the hosting activity cached a QR whose station equals stationCode, its lock
        // is reused without scanning or calling checkOpsMoney. With tag 0 that leads to the open
        // confirmation; otherwise the return request goes out at once with that lock.
        if (PutCloudCabinetOrderActivity.getInstance().getmQrCodeBean() != null
                && stationCode.equals(PutCloudCabinetOrderActivity.getInstance().getmQrCodeBean().getStationCode())) {
            lock = PutCloudCabinetOrderActivity.getInstance().getmQrCodeBean().getLock();
            if (mTag == 0) {
                OpenDoor(info, false, selectIds, index);
            } else {
                returnOrder(info, false,reMark,position);
            }
        } else {
            // Otherwise starts the ZXing scanner limited to QR codes, orientation locked, camera
            // 0, beep on, barcode image kept, using ExpCaptureActivity and the request code
            // matched in onActivityResult.
            IntentIntegrator integrator = new IntentIntegrator(getBaseActivity());
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            integrator.setOrientationLocked(true);
            integrator.setCameraId(0);  // Use a specific camera of the device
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

        // Only the cabinet QR request code is handled here; a result with null contents means the
        // scan was cancelled and is only logged.
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", result.getContents());

                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                        // The scanned text is parsed into station and lock; a station that differs
                        // from the order's shows a toast and nothing else happens.
                        QrCodeBean qrCodeBean = Utils.getStationCode(result.getContents());
                        if (qrCodeBean.getStationCode().equals(stationCode)) {
                            CheckOpsMoneyReq checkOpsMoneyReq = new CheckOpsMoneyReq();
                            checkOpsMoneyReq.setCabinetCode(qrCodeBean.getStationCode());
                            checkOpsMoneyReq.setLock(qrCodeBean.getLock());
                            checkOpsMoneyReq.setScanType(qrCodeBean.getScanType());
                            // The lock is stored before the check runs, so it stays set even if
                            // checkOpsMoney later fails; the saved index is passed because this
                            // callback has no row position of its own.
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


    public void checkOpsMoney(CheckOpsMoneyReq mEntity, QrCodeBean qrCodeBean, int index) {

        // The request is completed with the current latitude and longitude from AppConfig as
        // strings and a timeout flag of "0".
        mEntity.setLatitude(String.valueOf(AppConfig.latitude));
        mEntity.setLongitude(String.valueOf(AppConfig.longitude));
        mEntity.setTimeOutFlag("0");

        RetrofitUtil.getInstance().create(ApiService.class)
                .CheckOpsMoney(mEntity)
                .enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<OpsBean> response) {
                        // Null data means the code was not accepted, even when the call succeeded.
                        // With data and success "true", the QR is cached in the activity so the
                        // next scanCode for the same station skips scanning, then mTag picks the
                        // open confirmation or the return using info, selectIds and mReMark from
                        // the click.
                        if (response.getData() == null) {
                            BToast.showText("请扫描正确的云柜二维码!");
                        } else {
                            if (TextUtils.equals("true", response.getSuccess())) {

                                PutCloudCabinetOrderActivity.getInstance().setmQrCodeBean(qrCodeBean);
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
                    public void onFailure(String errCode, String errMsg) {
                        // On failure only the error is shown; the order is neither opened nor
                        // returned, and the lock field keeps the scanned value.
                        BToast.showText(errMsg);
                    }
                });
    }

}
