/*
 * Lists a user's cloud-cabinet orders as one row per cabinet; each row expands into a nested list
 * of that cabinet's orders, regrouped so orders sharing a compartment sit together. From there the
 * user can confirm, cancel, reset or open compartments, one at a time or in batches. The integer
 * mode from the arguments picks the labels, the visible buttons and which request a batch button
 * sends. Opening compartments starts from a selection, which fills selectIds and stationCode. It
 * then goes either straight to an open with lock "A" for two-sided cabinets, or through a QR scan,
 * a station match and a CheckOpsMoney call, before reaching courierOpenBatchOutCabinet. Successful
 * calls either prune the affected orders from the loaded rows or reload the list.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.calvafen.cloudcabinet.http.bean.CabinetGroupOrderInfo;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderCloudBean;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.UserShowInfo;
import com.calvafen.cloudcabinet.http.request.CancelGetExpressOrderReq;
import com.calvafen.cloudcabinet.http.request.CancelputInCabinetReq;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.CourierOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.InCabinetQryReq;
import com.calvafen.cloudcabinet.http.request.PutBatchInCabinetcompleteReq;
import com.calvafen.cloudcabinet.http.request.SelectMergeByDtlIdReq;
import com.calvafen.cloudcabinet.http.request.StockInpushMessageAgainTextReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.QueryNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.SelectMergeByDtlIdRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.ShowInfoDialog;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.DialogHelper;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringEscapeUtils;

public class PutCloudCabinetOrderFragment extends SmartRefreshFragment<CabinetGroupOrderInfo, PutCloudCabinetOrderViewModel> {
    /**
     * Mode read from the "extra_type" argument. The code treats 0 as putting parcels in and 1 and
     * 4 as pickup. It also sends the mode as a status filter and maps 1, 2 and 4 to different
     * isDesc values.
     */
    private int mType;
    private View ll_select_all;
    private TextView rtv_all_put;
    private View rtv_cancel_all;
    private CheckBox cb_all;
    /**
     * True while select mode is on; every nested-row bind reads it to decide whether the left
     * checkbox of a compartment's first row gets a click listener.
     */
    private boolean selectStatus;
    /**
     * Order ids chosen for pickup, set by a single pickup button or the batch button before pickup
     * or scanCode runs, and read again after a scan returns, so they must be filled before a scan
     * starts.
     */
    private String[] selectIds;
    /**
     * Cabinet code of the selected orders; a scanned QR code, or the QR result cached on the
     * activity, must name this same station before any compartment opens.
     */
    private String stationCode;
    /**
     * Lock value from the last accepted QR scan, sent by courierOpenBatchOutCabinet whenever the
     * lock is not forced to "A"; null until a scan has been accepted in this fragment instance.
     */
    private String lock;
    /**
     * Holds the compartment grouping from the most recently bound cabinet row.
     */
    private Map<String, List<CabinetOrderInfo>> map = null;

    /**
     * Creates the fragment with its mode stored in the arguments, the only place initView reads it
     * from; a fragment built any other way has no arguments for initView to read.
     */
    public static PutCloudCabinetOrderFragment getInstance(int type) {
        PutCloudCabinetOrderFragment fragment = new PutCloudCabinetOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switches select mode and rebinds every cabinet row so each nested list re-evaluates whether
     * its checkboxes take clicks; the select-all bar is marked with the flag but kept hidden
     * either way.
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
        // Requires the arguments set by getInstance; the view model receives the same mode as a
        // string for its own list queries.
        mType = getArguments().getInt("extra_type");
        mViewModel.type = String.valueOf(mType);
        ll_select_all = findViewById(R.id.ll_select_all);
        cb_all = findViewById(R.id.cb_all);
        rtv_cancel_all = findViewById(R.id.rtv_cancel_all);
        rtv_all_put = findViewById(R.id.rtv_all_put);
        // Only modes 0, 1 and 4 relabel the batch button, 0 as confirming a put and 1 and 4 as
        // confirming a pickup; any other mode keeps the layout's text.
        if (mType == 0) {
            rtv_all_put.setText("确认投柜");
        } else if (mType == 1) {
            rtv_all_put.setText("确认取件");
        }else if(mType==4){
            rtv_all_put.setText("确认取件");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both buttons are routed through the debouncing helper to onDebouncingClick rather than
        // having listeners of their own.
        applyDebouncingClickListener(rtv_cancel_all, rtv_all_put);
        // Select-all marks every order of every loaded cabinet row. Rows never expanded still have
        // a null list and are skipped, so their orders stay unselected even after they load later.
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getList() != null) {
                        for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                            mAdapter.getData().get(i).getList().get(j).setSelected(b);
                        }
                    }

                }
                // A full refresh is needed because the nested adapters read isSelected only when
                // their rows bind.
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initAdapter() {
        // Outer adapter: one row per cabinet showing name, quantity, address and distance, each
        // holding a nested RecyclerView with that cabinet's orders.
        mAdapter = new BaseQuickAdapter<CabinetGroupOrderInfo, BaseViewHolder>(R.layout.item_order_info_cabinet) {
            @Override
            protected void convert(BaseViewHolder helper, CabinetGroupOrderInfo item) {
                helper.setText(R.id.tv_cabinet_name, item.getCabinetName());
                // The quantity text shows the qty string as given, either from the server or as
                // rewritten by the pruning loops after orders are removed.
                helper.setText(R.id.tv_cabinet_count, item.getQty() + "件");
                helper.setText(R.id.tv_cabinet_address, item.getCommunity() + item.getBuilding() + item.getAddress());
                helper.setText(R.id.tv_distance, item.getDis() + "m");
                helper.addOnClickListener(R.id.tv_select);
                helper.addOnClickListener(R.id.iv_gps);
                // The group's own list object is regrouped in place and then handed to the nested
                // adapter, so the pruning loops elsewhere walk the same ordering the user sees.
                List<CabinetOrderInfo> listAll = item.getList();
                if (listAll != null) {
                    // The regrouping uses streams, so on API levels below 24 the list keeps server
                    // order and no first or end flags are set; no order then shows a compartment
                    // header.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //按格口 id 分组，组内第一条标记为 first，最后一条标记为 end
                        map = listAll.stream().collect(Collectors.groupingBy(cabinetList -> cabinetList.getCabinetDtlId(), LinkedHashMap::new, Collectors.toList()));
                        // Groups keep the order in which each compartment first appears, so
                        // clearing and re-adding from the map keeps compartments in that order.
                        // Example: orders in compartments A, B, A become A, A, B; the first A and
                        // the B are flagged first, and the second A and the B are flagged end.
                        // Flags are only ever set true here, so a rebind leaves earlier flags in
                        // place.
                        listAll.clear();
                        for (Map.Entry<String, List<CabinetOrderInfo>> entry : map.entrySet()) {
                            List<CabinetOrderInfo> valueList = map.get(entry.getKey());
                            for (int i = 0; i < valueList.size(); i++) {
                                if (i == 0) {
                                    valueList.get(i).setFirst(true);
                                }
                            }
                            valueList.get(valueList.size() - 1).setEnd(true);
                            listAll.addAll(valueList);
                        }
                    }
                }
                // Fixed size and disabled nested scrolling leave all scrolling to the outer list.
                RecyclerView recyclerView = helper.getView(R.id.rv_box);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setFocusableInTouchMode(false);
                recyclerView.requestFocus();
                View group = helper.getView(R.id.group);
                ImageView iv_icon = helper.getView(R.id.iv_up);

                // Expansion state lives on the group item, toggled by the outer row click, and
                // picks both the nested list's visibility and the arrow icon.
                if (item.isVisible()) {
                    group.setVisibility(View.VISIBLE);
                    iv_icon.setImageResource(R.mipmap.arrow_up_bold);
                } else {
                    group.setVisibility(View.GONE);
                    iv_icon.setImageResource(R.mipmap.arrow_down_bold);
                }
                BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder> adapter = null;
                // A nested adapter is created only the first time this RecyclerView is bound;
                // recycled outer rows reuse it through the cast below and only receive new data.
                if (recyclerView.getAdapter() == null) {
                    adapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_order_info_cabinet_box) {
                        @Override
                        protected void convert(BaseViewHolder helper, CabinetOrderInfo item) {
                            helper.setText(R.id.box_name, item.getCabinetDtlId());
                            helper.setText(R.id.tv_order_id, item.getOrderNo());
                            helper.setText(R.id.tv_time, item.getOperatorDate());
                            // The number label is the holder's layout position plus one, so
                            // numbering runs across the whole cabinet rather than restarting per
                            // compartment.
                            helper.setText(R.id.tv_number, helper.getLayoutPosition() + 1 + "");
                            // Orders without a company code get the default logo; otherwise
                            // Utils.iconImage maps the code to a drawable.
                            if (item.getExpCompanyCode() == null) {
                                helper.setImageDrawable(R.id.iv_company_logo, getResources().getDrawable(R.mipmap.logo_wz));
                            } else {
                                helper.setImageDrawable(R.id.iv_company_logo, getResources().getDrawable(Utils.iconImage(item.getExpCompanyCode())));
                            }
                            // All action buttons are hidden first so a recycled holder does not
                            // keep buttons from the order it showed before; the mode checks below
                            // show only those that apply. In this helper, setGone with true shows
                            // a view and with false hides it.
                            helper.setGone(R.id.rtv_cancel, false);
                            helper.setGone(R.id.rtv_reset_box, false);
                            helper.setGone(R.id.rtv_confirm_put, false);
                            helper.setGone(R.id.rtv_pickup, false);
                            helper.setGone(R.id.rtv_cancel_order, false);
                            helper.setGone(R.id.rtv_info, false);
                            helper.setGone(R.id.rtv_cancel_put, false);
                            helper.addOnClickListener(R.id.tv_phone_code);
                            // Copies the trimmed order number to the clipboard; the listener is
                            // bound per item, so it always copies the order this row currently
                            // shows.
                            helper.setOnClickListener(R.id.bt_copy ,new View.OnClickListener(){

                                @Override
                                public void onClick(View v) {
                                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setText(item.getOrderNo().trim());
                                    BToast.showText("复制文本成功");
                                }
                            });
                            // Only the first order of each compartment shows the compartment
                            // header, with its size icon and compartment code, and the header
                            // divider background; the other orders get the plain divider.
                            if (item.isFirst()) {
                                helper.setGone(R.id.ll_title, true);
                                helper.setGone(R.id.line0, true);
                                helper.setGone(R.id.title, true);
                                helper.setGone(R.id.iv_cb_left, false);
                                helper.setBackgroundRes(R.id.line4, R.mipmap.item_bg_line);
                                if (selectStatus) {
                                    helper.addOnClickListener(R.id.iv_cb_left);
                                }
                                // The merge-info button stays hidden unless the compartment is
                                // merged and the mode is 1, because the reset above already hid it
                                // in every other case.
                                if (TextUtils.equals(item.getIsMerge(), "1")) {
                                    if (mType == 1) {
                                        helper.setGone(R.id.rtv_info, true);
                                    }
                                } else {
                                    helper.setGone(R.id.rtv_info, false);
                                }
                                helper.addOnClickListener(R.id.rtv_info);
                                TextView title = helper.getView(R.id.title);
                                // Compartment types "0", "1" and "2" pick the small, medium and
                                // big icon; any other value leaves whatever drawable an earlier
                                // bind set.
                                if (TextUtils.equals(item.getType(), "0")) {
                                    title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_small), null, null, null);
                                } else if (TextUtils.equals(item.getType(), "1")) {
                                    title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_medium), null, null, null);
                                } else if (TextUtils.equals(item.getType(), "2")) {
                                    title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_big), null, null, null);
                                }
                                helper.setText(R.id.tv_bin_number, item.getCabinetdtlCode());
                            } else {
                                helper.setGone(R.id.line0, false);
                                helper.setGone(R.id.title, false);
                                helper.setGone(R.id.ll_title, false);
                                helper.setBackgroundRes(R.id.line4, R.mipmap.line4);
                            }
                            // Mode 0 makes only the cancel-put button visible, while clicks are
                            // also registered for cancel, reset and confirm. Every other mode
                            // shows the pickup button instead.
                            if (mType == 0) {
                                helper.setGone(R.id.rtv_cancel, false);
                                helper.setGone(R.id.rtv_cancel_put, true);
                                helper.addOnClickListener(R.id.rtv_cancel);
                                helper.addOnClickListener(R.id.rtv_cancel_put);
                                helper.addOnClickListener(R.id.rtv_reset_box);
                                helper.addOnClickListener(R.id.rtv_confirm_put);
                            } else {
                                helper.setGone(R.id.rtv_pickup, true);
                                helper.addOnClickListener(R.id.rtv_pickup);
                            }
                            helper.setGone(R.id.tv_time_out_lab, false);
                            helper.setGone(R.id.tv_time_out, false);
                            // Mode 1 flags orders whose end date is more than 24 hours (86,400,000
                            // ms) in the past. Example: an end date 30 hours ago gives lastTime
                            // 108,000,000 ms. Subtracting 86,400,000 and dividing by 1000 passes
                            // 21,600 seconds, six hours, to formatSeconds as the overdue time.
                            if (mType == 1) {
                                long lastTime = System.currentTimeMillis() - DateUtils.dateStr2Timestamp(item.getEndDate());
                                if (lastTime > 24 * 60 * 60 * 1000) {
                                    helper.setGone(R.id.tv_time_out, true);
                                    helper.setGone(R.id.tv_time_out_lab, true);
                                    helper.setText(R.id.tv_time_out_lab, "滞留件");
                                    helper.setText(R.id.tv_time_out, "已超时" + DateUtils.formatSeconds((lastTime - 24 * 60 * 60 * 1000) / 1000));
                                    helper.setTextColor(R.id.tv_time_out, getResources().getColor(R.color.col_eb2323));
                                }
                                // Mode 1 also exposes the change-phone and resend-message actions
                                // for every order.
                                helper.setGone(R.id.rtv_update_user, true);
                                helper.setGone(R.id.rtv_send_msg, true);
                                helper.addOnClickListener(R.id.rtv_update_user);
                                helper.addOnClickListener(R.id.rtv_send_msg);
                            }
                            CheckBox checkBox = helper.getView(R.id.iv_cb_left);
                            // The old listener is removed before setChecked so that restoring a
                            // recycled checkbox's state does not fire the previous order's
                            // listener and change its selection.
                            checkBox.setOnCheckedChangeListener(null);
                            checkBox.setChecked(item.isSelected());
                            // Checking any order ticks every order of this cabinet row that shares
                            // its compartment id.
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                                    // getData here is the nested adapter's list, so the tick
                                    // spreads only within this cabinet. Only the model changes;
                                    // the compartment's other checkboxes show it when their rows
                                    // next bind.
                                    for (CabinetOrderInfo order : getData()) {
                                        if (TextUtils.equals(order.getCabinetDtlId(), item.getCabinetDtlId()))
                                            order.setSelected(b);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onViewAttachedToWindow(BaseViewHolder holder) {
                            super.onViewAttachedToWindow(holder);
                            // Attach and detach callbacks log the holder's layout position to
                            // LogCat.
                            LogCat.d("csl", "Attached pos" + holder.getLayoutPosition());
                            CabinetOrderInfo item = getItem(holder.getLayoutPosition());
                        }

                        @Override
                        public void onViewDetachedFromWindow(BaseViewHolder holder) {
                            super.onViewDetachedFromWindow(holder);
                            LogCat.d("csl", "Detached pos" + holder.getLayoutPosition());
                            CabinetOrderInfo item = getItem(holder.getLayoutPosition());
                        }
                    };
                    recyclerView.setAdapter(adapter);
                    // The layout manager is set together with the adapter, so it too stays with
                    // the recycled row.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                } else {
                    adapter = (BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>) recyclerView.getAdapter();
                }
                // The child-click listener is replaced on every bind but reads the order from the
                // adapter by position, so it always acts on whatever order that row currently
                // shows.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CabinetOrderInfo info = (CabinetOrderInfo) adapter.getItem(position);

                        switch (view.getId()) {
                            // Per-order cancel asks for confirmation; only the positive button
                            // calls cancelBox, which prunes the order from the rows on success,
                            // and the other button does nothing.
                            case R.id.rtv_cancel:
                                DialogHelper.getConfirmDialog(getActivity(), "提示", "取消前，请确认已取出云柜中的货物。", "继续取消", "忽略", false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        cancelBox(new String[]{info.getId()});
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                }).show();
                                break;
                            case R.id.rtv_reset_box:
                                resetBox(info);
                                break;
                            case R.id.rtv_confirm_put:
                                // Confirming a put sends the compartment id, so putBox later
                                // removes every loaded order in that compartment, not just the
                                // tapped one.
                                putBox(new String[]{info.getCabinetDtlId()});
                                break;
                            case R.id.rtv_pickup:
                                // Single pickup stores the order id and cabinet code in the fields
                                // first, because scanCode and onActivityResult read them later.
                                // Cabinets with twoSided "1" skip scanning and open with lock "A".
                                selectIds = new String[]{info.getId()};
                                stationCode = info.getCabinetCode();
                                if(info.getTwoSided().equals("1")){
                                    pickup(selectIds, true);
                                }else{
                                    scanCode();
                                }
                                break;
                            case R.id.rtv_info:
                                showInfo(info.getCabinetDtlId());
                                break;
                            case R.id.rtv_cancel_put:
                                // This cancel sends the batch-out request type with a one-element
                                // id list. On success it reloads through the view model with
                                // argument 2 instead of pruning rows locally.
                                new CommonDialog(getActivity(), R.style.dialogs, "取消前，请确认已取出云柜中的货物。", new CommonDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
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
                                }).setTitle("提示").setNegativeButton("不取消了").setPositiveButton("确认取消投柜").show();
                                break;
                            case R.id.tv_phone_code:
                                // ACTION_DIAL opens the dialer with the receiver's number filled
                                // in; it does not place the call itself.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getReceiveTel()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            case R.id.rtv_update_user:
                                // Passes the order id, a source tag and the current receiver phone
                                // so ModifyPhoneActivity can edit this order's number.
                                Bundle bundle = new Bundle();
                                bundle.putString("id", info.getId());
                                bundle.putString("name", "cabinetOrder");
                                bundle.putString("phone", info.getReceiveTel());
                                startActivity(ModifyPhoneActivity.class, bundle);
                                break;
                            case R.id.rtv_send_msg:
                                // Resending takes two calls with the same request object. The
                                // first returns the message text, which is shown in a confirm
                                // dialog. Only the positive button then sends
                                // stockInpushMessageAgain.
                                StockInpushMessageAgainTextReq stockInpushMessageAgainTextReq = new StockInpushMessageAgainTextReq();
                                stockInpushMessageAgainTextReq.setCabinetId(info.getCabinetId());
                                stockInpushMessageAgainTextReq.setOrderId(info.getId());
                                stockInpushMessageAgainTextReq.setExpCompanyName(info.getExpCompanyName());
                                stockInpushMessageAgainTextReq.setOrderNo(info.getOrderNo());
                                stockInpushMessageAgainTextReq.setOperatorTel(info.getOperatorTel());
                                stockInpushMessageAgainTextReq.setReceiveTel(info.getReceiveTel());
                                RetrofitUtil.getInstance().create(ApiService.class).stockInpushMessageAgainText(stockInpushMessageAgainTextReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                    @Override
                                    public void onSuccess(BaseDataRes<String> res) {
                                        new CommonDialog(getActivity(), R.style.dialogs, res.getData(), new CommonDialog.OnCloseListener() {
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
                                                    dialog.dismiss();
                                                } else {
                                                    dialog.dismiss();
                                                }
                                            }
                                        }).setTitle("重发消息").setNegativeButton("取消").setPositiveButton("重发").show();
                                    }

                                    @Override
                                    public void onFailure(String code, String msg) {
                                        ToastUtils.toastLong(msg);
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                });
                adapter.setNewData(listAll);
            }
        };
        // Tapping a cabinet row toggles its expansion. Orders are fetched only while the row's
        // list is null or empty; a loaded list just triggers a rebind with the new state.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.getItem(position).setVisible(!mAdapter.getItem(position).isVisible());
                if (mAdapter.getItem(position).getList() == null || mAdapter.getItem(position).getList().size() <= 0) {
                    InCabinetQryReq req = new InCabinetQryReq();
                    req.setCabinetId(mAdapter.getItem(position).getCabinetId());
                    // The query filters by the mode as a status, the signed-in account and offset
                    // 0. Modes 1, 2 and 4 set isDesc to "0", "2" and "3"; any other mode leaves it
                    // unset.
                    req.setStatuss(new String[]{String.valueOf(mType)});
                    req.setOperator(SPUtils.getAccount());
                    req.setOffset(0);
                    switch (mType) {
                        case 1:
                            req.setIsDesc("0");
                            break;
                        case 2:
                            req.setIsDesc("2");
                            break;
                        case 4:
                            req.setIsDesc("3");
                            break;
                        default:
                            break;
                    }
                    // The group object, not its position, is captured because rows may be added or
                    // removed before the response arrives.
                    CabinetGroupOrderInfo groupInfo = mAdapter.getItem(position);
                    RetrofitUtil.getInstance().create(ApiService.class).querylist(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {
                        @Override
                        public void onSuccess(BaseDataRes<ArrayList<CabinetOrderInfo>> res) {
                            // The tapped cabinet is captured when the tap happens, and its current
                            // row is looked up when the response arrives.
                            int index = mAdapter.getData().indexOf(groupInfo);
                            if (index < 0)
                                return;
                            // Setting visible again keeps the row open once its orders arrive,
                            // whatever the toggle state was when the response came back.
                            groupInfo.setList(res.getData());
                            groupInfo.setVisible(true);
                            mAdapter.notifyItemChanged(index);
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            ToastUtils.toastLong(msg);
                        }
                    });
                } else {
                    mAdapter.notifyItemChanged(position);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_gps:
                        CabinetGroupOrderInfo mCabinetGroupOrderInfo = mAdapter.getItem(position);
                        // The coordinate strings must parse as decimal numbers; Double.valueOf
                        // throws NumberFormatException otherwise.
                        checkGaodeMap(Double.valueOf(mCabinetGroupOrderInfo.getLatitude()),
                                Double.valueOf(mCabinetGroupOrderInfo.getLongitude()), mCabinetGroupOrderInfo.getAddress());
                        break;
                    case R.id.tv_select:
                        // Select mode is a single fragment-wide flag, so toggling it from any
                        // cabinet row changes every row.
                        setSelectStatus(!selectStatus);
                        mAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Starts with select mode off; this runs only after mAdapter exists, because
        // setSelectStatus calls notifyDataSetChanged on it.
        setSelectStatus(false);
    }

    /**
     * Fetches all orders merged into one compartment and shows each one's order number, operator
     * name and operator phone in a dialog that back press and outside taps cannot dismiss.
     */
    private void showInfo(String cabinetdtlId) {
        SelectMergeByDtlIdReq req = new SelectMergeByDtlIdReq();
        req.setCabinetdtlId(cabinetdtlId);
        RetrofitUtil.getInstance().create(ApiService.class).selectMergeByDtlId(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<SelectMergeByDtlIdRes>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<SelectMergeByDtlIdRes>> res) {
                ArrayList<UserShowInfo.ShowInfo> list = new ArrayList<>();
                for (int i = 0; i < res.getData().size(); i++) {
                    UserShowInfo.ShowInfo info = new UserShowInfo.ShowInfo();
                    info.setOrderNo(res.getData().get(i).getOrderNo());
                    info.setName(res.getData().get(i).getOperatorName());
                    info.setPhone(res.getData().get(i).getOperatorTel());
                    list.add(info);
                }
                UserShowInfo info = new UserShowInfo();
                info.setData(list);
                ShowInfoDialog dialog = ShowInfoDialog.getInstance(info);
                dialog.show(getChildFragmentManager(), "adress");
                dialog.setCancelable(false);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    /**
     * Cancels express orders by id and shows the server's message; it leaves the loaded rows
     * unchanged.
     */
    private void cancelOrder(String[] ids) {
        CancelGetExpressOrderReq req = new CancelGetExpressOrderReq();
        req.setExpressIds(ids);
        RetrofitUtil.getInstance().create(ApiService.class).CancelGetExpressOrder(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText(res.getErrorMsg());
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    /**
     * Confirmation step before opening; isLockA passes through unchanged so the open call knows
     * whether to send lock "A" or the scanned lock.
     */
    private void pickup(String[] ids, boolean isLockA) {
        new CommonDialog(getActivity(), R.style.dialogs, "请确认是否打开格口，取出货物重新派件。", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    courierOpenBatchOutCabinet(ids, isLockA);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").setNegativeButton("取消").setPositiveButton("打开格口").show();
    }

    /**
     * Asks the server to open the compartments of the given orders. The ids are also wrapped as a
     * list so the pruning loops can use contains.
     */
    private void courierOpenBatchOutCabinet(String[] ids, boolean isLockA) {
        List<String> list = Arrays.asList(ids);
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
                // Stops if the fragment was destroyed while the request ran, since everything
                // below touches the adapter and views.
                if (isFragmentDestroy)
                    return;
                // Error code "908" carries, in errorMsg, Java-escaped JSON describing unpaid
                // orders. It is unescaped and parsed, and a payment dialog is shown; rows are
                // pruned only after onPaySuccess. Any other code is treated as opened, and pruning
                // happens at once.
                if (res.getErrorCode().equals("908")) {
                    NoPayOrderCloudBean bean = new Gson().fromJson(StringEscapeUtils.unescapeJava(res.getErrorMsg()), NoPayOrderCloudBean.class);
                    if (bean == null) return;
                    NoPayOrderCloudCabinetDialog dialog = NoPayOrderCloudCabinetDialog.getInstance(bean, res);
                    dialog.show(getChildFragmentManager(), "reset_dialog");
                    dialog.setListenerClose(new NoPayCloudCabinetDialog.ICallBack() {
                        @Override
                        public void onPaySuccess() {
                            BToast.showText("格口门已打开，请取出货物并关闭格口门");
                            // Orders whose id was sent are removed, and j-- keeps the index on the
                            // element that slid into place. A row that still has orders gets its
                            // count rewritten; an emptied row is removed and i-- does the same for
                            // rows. Example: a row of three orders with two opened shows qty "1".
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mAdapter.getData().get(i).getList() != null) {
                                    boolean isDelete = false;
                                    for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                        if (list.contains(mAdapter.getData().get(i).getList().get(j).getId())) {
                                            mAdapter.getData().get(i).getList().remove(j);
                                            j--;
                                            isDelete = true;
                                        }
                                    }
                                    if (isDelete) {
                                        if (mAdapter.getData().get(i).getList().size() > 0) {
                                            mAdapter.getData().get(i).setQty(String.valueOf(mAdapter.getData().get(i).getList().size()));
                                            mAdapter.notifyItemChanged(i);
                                        } else {
                                            mAdapter.remove(i);
                                            i--;
                                        }
                                    }
                                }
                            }
                            // Once the last row is gone, the loading layout switches to its empty
                            // state.
                            if (mAdapter.getData().size() == 0) {
                                loading_layout.showEmpty();
                            }
                        }
                    });
                } else {
                    BToast.showText("格口门已打开，请取出货物并关闭格口门");
                    // Same pruning as the payment branch, run immediately because the server
                    // reported no payment to collect.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).getList() != null) {
                            boolean isDelete = false;
                            for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                if (list.contains(mAdapter.getData().get(i).getList().get(j).getId())) {
                                    mAdapter.getData().get(i).getList().remove(j);
                                    j--;
                                    isDelete = true;
                                }
                            }
                            if (isDelete) {
                                if (mAdapter.getData().get(i).getList().size() > 0) {
                                    mAdapter.getData().get(i).setQty(String.valueOf(mAdapter.getData().get(i).getList().size()));
                                    mAdapter.notifyItemChanged(i);
                                } else {
                                    mAdapter.remove(i);
                                    i--;
                                }
                            }
                        }
                    }
                    if (mAdapter.getData().size() == 0) {
                        loading_layout.showEmpty();
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    /**
     * Marks compartments as put in. Matching on compartment id removes every loaded order in those
     * compartments. Duplicate ids from the batch button simply match the same orders again.
     */
    private void putBox(String[] ids) {
        List<String> list = Arrays.asList(ids);
        PutBatchInCabinetcompleteReq req = new PutBatchInCabinetcompleteReq();
        req.setCabinetDtlIds(ids);
        RetrofitUtil.getInstance().create(ApiService.class).putBatchInCabinetcomplete(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                if (isFragmentDestroy)
                    return;
                BToast.showText("确认投柜成功");
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getList() != null) {
                        boolean isDelete = false;
                        for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                            if (list.contains(mAdapter.getData().get(i).getList().get(j).getCabinetDtlId())) {
                                mAdapter.getData().get(i).getList().remove(j);
                                j--;
                                isDelete = true;
                            }
                        }
                        if (isDelete) {
                            if (mAdapter.getData().get(i).getList().size() > 0) {
                                mAdapter.getData().get(i).setQty(String.valueOf(mAdapter.getData().get(i).getList().size()));
                                mAdapter.notifyItemChanged(i);
                            } else {
                                mAdapter.remove(i);
                                i--;
                            }
                        }
                    }
                }
                if (mAdapter.getData().size() == 0) {
                    loading_layout.showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    /**
     * Opens the reset dialog for one order and reloads the whole list when it closes, whatever
     * happened inside it.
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


    /**
     * Cancels put-in records by order id and prunes those orders with the same row-removal rules
     * as putBox.
     */
    private void cancelBox(String[] ids) {
        List<String> list = Arrays.asList(ids);
        CancelputInCabinetReq req = new CancelputInCabinetReq();
        req.setInCabinetIds(ids);
        RetrofitUtil.getInstance().create(ApiService.class).cancelputInCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                if (isFragmentDestroy)
                    return;
                BToast.showText("取消成功");
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getList() != null) {
                        boolean isDelete = false;
                        for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                            if (list.contains(mAdapter.getData().get(i).getList().get(j).getId())) {
                                mAdapter.getData().get(i).getList().remove(j);
                                j--;
                                isDelete = true;
                            }
                        }
                        if (isDelete) {
                            if (mAdapter.getData().get(i).getList().size() > 0) {
                                mAdapter.getData().get(i).setQty(String.valueOf(mAdapter.getData().get(i).getList().size()));
                                mAdapter.notifyItemChanged(i);
                            } else {
                                mAdapter.remove(i);
                                i--;
                            }
                        }
                    }
                }
                if (mAdapter.getData().size() == 0) {
                    loading_layout.showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    @Override
    public void onDebouncingClick(View view) {
        // Both batch actions read isSelected from every loaded order, so orders in rows that were
        // never expanded are never included.
        switch (view.getId()) {
            case R.id.rtv_cancel_all:
                // Only mode 0 cancels in batch, and only when at least one order is selected. In
                // other modes this button just leaves select mode.
                if (mType == 0) {
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).getList() != null) {
                            for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                if (mAdapter.getData().get(i).getList().get(j).isSelected()) {
                                    ids.add(mAdapter.getData().get(i).getList().get(j).getId());
                                }
                            }
                        }
                    }
                    if (ids.size() > 0) {
                        DialogHelper.getConfirmDialog(getActivity(), "提示", "取消前，请确认已取出云柜中的货物。", "继续取消", "忽略", false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                cancelBox(ids.toArray(new String[ids.size()]));
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).show();
                    }
                } else {
                    setSelectStatus(false);
                }
                break;
            case R.id.rtv_all_put:
                List<String> ids = new ArrayList<>();
                List<String> boxs = new ArrayList<>();
                // These locals shadow the fields; the stationCode field is updated only on the
                // pickup paths below.
                String stationCode = null;
                String twoSided = null;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getList() != null) {
                        for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                            if (mAdapter.getData().get(i).getList().get(j).isSelected()) {
                                // The first selected order fixes the cabinet and its two-sided
                                // flag. A later order from another cabinet shows a toast and
                                // returns before setSelectStatus(false), so the selection is kept
                                // for the user to correct.
                                if (stationCode == null) {
                                    stationCode = mAdapter.getData().get(i).getList().get(j).getCabinetCode();
                                    twoSided = mAdapter.getData().get(i).getList().get(j).getTwoSided();
                                } else if (!stationCode.equals(mAdapter.getData().get(i).getList().get(j).getCabinetCode())) {
                                    BToast.showText("不同柜的订单不允许批量取件，请重新勾选");
                                    return;
                                }
                                ids.add(mAdapter.getData().get(i).getList().get(j).getId());
                                boxs.add(mAdapter.getData().get(i).getList().get(j).getCabinetDtlId());
                            }
                        }
                    }

                }
                // Mode 0 sends compartment ids. Modes 1 and 4 send order ids and then open with
                // lock "A" for two-sided cabinets, or go through scanCode otherwise.
                if (ids.size() > 0) {
                    if (mType == 0) {
                        putBox(boxs.toArray(new String[boxs.size()]));
                    } else if (mType == 1) {
                        selectIds = ids.toArray(new String[ids.size()]);
                        this.stationCode = stationCode;
                        if (twoSided.equals("1")) {
                            pickup(selectIds, true);
                        } else {
                            scanCode();
                        }
                    }
                    else if (mType == 4) {
                        selectIds = ids.toArray(new String[ids.size()]);
                        this.stationCode = stationCode;
                        if (twoSided.equals("1")) {
                            pickup(selectIds, true);
                        } else {
                            scanCode();
                        }
                    }
                }
                // Select mode ends after every batch run that gets this far, including runs where
                // nothing was selected.
                setSelectStatus(false);
                break;
            default:
                break;
        }
    }

    private void checkGaodeMap(double lat, double lng, String addressText) {
        // If the app with this package name is installed, it is launched through its URI scheme
        // with the destination name, the coordinates and dev=0. Otherwise a toast is shown and the
        // app's store page is opened.
        if (isInstallApk(getBaseActivity(), "com.autonavi.minimap")) {
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=&" + "poiname=" + Uri.encode(addressText) + "&lat=" + lat + "&lon=" + lng + "&dev=" + 0);
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            BToast.showText("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Linear scan of the installed packages for an exact package-name match; returns false when
     * none matches.
     */
    public static boolean isInstallApk(Context context, String packname) {
        List<PackageInfo> packinfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packinfos.size(); i++) {
            if (packinfos.get(i).packageName.equals(packname)) {
                return true;
            }
        }
        return false;
    }

    private void scanCode() {
        // Requires the host to be PutCloudCabinetOrderActivity. If the host already holds a QR
        // result for the same station as the selection, scanning is skipped and pickup uses the
        // lock saved from the earlier scan.
        if (((PutCloudCabinetOrderActivity) getActivity()).getmQrCodeBean() != null && stationCode.equals(((PutCloudCabinetOrderActivity) getActivity()).getmQrCodeBean().getStationCode())) {
            pickup(selectIds, false);
        } else {
            //扫码
            IntentIntegrator integrator = new IntentIntegrator(getBaseActivity());
            integrator.setDesiredBarcodeFormats("QR_CODE");
            integrator.setOrientationLocked(true);
            //0 后置摄像头，1前置摄像头
            integrator.setCameraId(0);
            //扫描成功后，发出声响
            integrator.setBeepEnabled(true);
            //自定义扫描界面
            integrator.setCaptureActivity(ExpCaptureActivity.class);
            integrator.setBarcodeImageEnabled(true);
            integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
            integrator.initiateScan();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result or null contents means the scan was cancelled. The code decoded by
        // Utils.getStationCode must name the same station as the selected orders; otherwise the
        // user is told to rescan.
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
                            CheckOpsMoneyReq checkOpsMoneyReq = new CheckOpsMoneyReq();
                            checkOpsMoneyReq.setCabinetCode(mQrCodeBean.getStationCode());
                            checkOpsMoneyReq.setLock(mQrCodeBean.getLock());
                            checkOpsMoneyReq.setScanType(mQrCodeBean.getScanType());
                            // The scanned lock is stored before the server check, because the
                            // later open call reads it from the field.
                            lock = mQrCodeBean.getLock();
                            checkOpsMoney(checkOpsMoneyReq, mQrCodeBean);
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
     * Validates the scanned cabinet with the server, adding the current location from AppConfig
     * and a timeout flag of "0". Null data means the code was not a cabinet code. Success "true"
     * caches the QR result on the activity, so later pickups at this station skip scanning, then
     * opens with the scanned lock. Anything else shows the server's message.
     */
    public void checkOpsMoney(CheckOpsMoneyReq checkOpsMoneyReq, QrCodeBean mQrCodeBean) {
        checkOpsMoneyReq.setLatitude(String.valueOf(AppConfig.latitude));
        checkOpsMoneyReq.setLongitude(String.valueOf(AppConfig.longitude));
        checkOpsMoneyReq.setTimeOutFlag("0");
        RetrofitUtil.getInstance().create(ApiService.class).CheckOpsMoney(checkOpsMoneyReq).enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
            @Override
            public void onSuccess(BaseDataRes<OpsBean> res) {
                if (res.getData() == null) {
                    ToastUtils.toastLong("请扫描正确的云柜二维码!");
                } else if (TextUtils.equals("true", res.getSuccess())) {
                    ((PutCloudCabinetOrderActivity) getActivity()).setmQrCodeBean(mQrCodeBean);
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

    @Override
    public int getLayoutResId() {
        // Layout inflated by the base fragment; it must contain the select-all bar, the select-all
        // checkbox and both batch buttons looked up in initView.
        return R.layout.fragment_put_cloud_cabinet_order;
    }
}
