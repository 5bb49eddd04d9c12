/*
 * Lists cabinets that hold the operator's orders of one status, lets each cabinet expand into its
 * orders grouped by compartment, and lets the user select orders and send them to the server to be
 * opened for pickup or confirmed as put in. A cabinet's orders load on its first tap through
 * querylist and are regrouped in the outer adapter's convert. Selection lives in each order's
 * selected flag, which the checkboxes, row taps, the select-all box and getSum1 all read or write.
 * The confirm button and the per-row pickup button share one path. The ids and cabinet code go
 * into fields; a two-sided cabinet goes straight to the open dialog with lock A, while any other
 * cabinet first needs a matching QR scan and a CheckOpsMoney call, then opens with the scanned
 * lock. Successful open, put and cancel replies edit the loaded cabinets in place and drop those
 * left empty.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.calvafen.utils.DialogHelper;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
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

public class PutCloudRefuseCabinetOrderFragment extends SmartRefreshFragment<CabinetGroupOrderInfo, PutCloudCabinetOrderViewModel> {

    /**
     * Select-all bar; setSelectStatus sets its selected state from the flag and sets it to GONE on
     * every call.
     */
    private View ll_select_all;
    private TextView tv_select_num;
    private CheckBox cb_all;
    private TextView rtv_all_put;
    /**
     * Tab type from the extra_type argument. It picks the button label, the status and sort flag
     * sent when a cabinet loads its orders, and which action the confirm button runs (0 put in, 1
     * and 4 pickup).
     */
    private int mType;
    /**
     * Order ids awaiting pickup, written just before pickup or scanCode so the QR result path can
     * still reach them after the scanner returns.
     */
    private String[] selectIds;
    /**
     * Cabinet code of the orders in selectIds; a scanned QR must carry the same station code, and
     * scanCode compares it with the code saved on the host activity.
     */
    private String stationCode;
    /**
     * Lock value from the last accepted QR scan in this fragment, sent by
     * courierOpenBatchOutCabinet whenever the cabinet is not two-sided; null until a scan is
     * accepted.
     */
    private String lock;
    /**
     * Compartment-id grouping from the most recent convert call, rebuilt on each bind and read
     * only there.
     */
    private Map<String, List<CabinetOrderInfo>> map = null;
    /**
     * Written by setSelectStatus; no code in this class reads it back.
     */
    private boolean selectStatus;

    /**
     * Builds the fragment with its type under extra_type. initView reads that argument, so
     * creating the fragment any other way leaves getArguments() null and initView fails.
     */
    public static PutCloudRefuseCabinetOrderFragment getInstance(int type) {
        PutCloudRefuseCabinetOrderFragment fragment = new PutCloudRefuseCabinetOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the flag, copies it to the select-all bar's selected state, hides the bar and redraws
     * every cabinet row. ll_select_all and mAdapter must already be set, since initAdapter calls
     * this at its end.
     */
    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
        ll_select_all.setSelected(selectStatus);
        ll_select_all.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_put_cloud_cabinet_order;
    }

    /**
     * Asks the view model to reload the list every time the fragment resumes, including on return
     * from the QR scanner.
     */
    @Override
    public void onResume() {
        super.onResume();
        mViewModel.getListData(2);
    }

    @Override
    public void initView() {
        super.initView();
        // The type is also handed to the view model as a string, so 1 becomes "1".
        mType = getArguments().getInt("extra_type");
        mViewModel.type = String.valueOf(mType);
        ll_select_all = findViewById(R.id.ll_select_all);
        tv_select_num = findViewById(R.id.tv_select_num);
        cb_all = findViewById(R.id.cb_all);
        rtv_all_put = findViewById(R.id.rtv_all_put);
        // Type 0 labels the button for confirming put-in, types 1 and 4 for confirming pickup; any
        // other type keeps the label from the layout.
        if (mType == 0){
            rtv_all_put.setText("确认投柜");
        }else if (mType == 1){
            rtv_all_put.setText("确认取件");
        }else if (mType == 4){
            rtv_all_put.setText("确认取件");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Taps on the confirm button are delivered debounced to onDebouncingClick.
        applyDebouncingClickListener(rtv_all_put);
        // Sets every loaded order's selected flag to the box's state, then refreshes the count.
        // Cabinets whose orders were never loaded (null list) are skipped.
        // courierOpenBatchOutCabinet unchecks this box after each reply, which runs this listener
        // and clears every selection when the box was checked.
        cb_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getList() != null) {
                    for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                        mAdapter.getData().get(i).getList().get(j).setSelected(isChecked);
                    }
                }
            }
            tv_select_num.setText("已选中" + getSum1() + "单");
            mAdapter.notifyDataSetChanged();
        });
    }
    /**
     * Holds the result of the last getSum1 call.
     */
    public int sum1 = 0;
    /**
     * Counts selected orders across all loaded cabinets, skipping cabinets with a null list.
     * Example: cabinet A with 2 of 3 orders selected and cabinet B not yet loaded gives 2.
     */
    public int getSum1(){
        sum1=0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getList() != null) {
                for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                    if (mAdapter.getData().get(i).getList().get(j).isSelected()) {
                        sum1 += 1;
                    }
                }
            }
        }
        return sum1;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initAdapter() {
        // Outer adapter: one row per cabinet, each with a nested list of its orders.
        mAdapter = new BaseQuickAdapter<CabinetGroupOrderInfo, BaseViewHolder>(R.layout.item_order_info_cabinet) {

            @Override
            protected void convert(BaseViewHolder helper, CabinetGroupOrderInfo item) {
                // Address is community, building and address joined with no separator; the
                // distance is shown as given with an m suffix.
                helper.setText(R.id.tv_cabinet_name, item.getCabinetName())
                        .setText(R.id.tv_cabinet_count, item.getQty() + "件")
                        .setText(R.id.tv_cabinet_address, item.getCommunity() + item.getBuilding() + item.getAddress())
                        .setText(R.id.tv_distance, item.getDis() + "m");

                // Taps on these two views reach the outer item-child listener set below.
                helper.addOnClickListener(R.id.tv_select)
                       .addOnClickListener(R.id.iv_gps);

                List<CabinetOrderInfo> list = item.getList();

                if (list != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Orders are regrouped by compartment id so orders sharing a compartment sit
                    // together. For example X-a, Y-b, X-c becomes X-a, X-c, Y-b: X-a is marked
                    // first, X-c is marked end, and Y-b is marked both. Groups keep the order in
                    // which the server first lists them. Below API 24 the list keeps server order
                    // and no first or end flags are set here.
                    map = list.stream().collect(Collectors.groupingBy(CabinetOrderInfo::getCabinetDtlId, LinkedHashMap::new, Collectors.toList()));
                    // The list is cleared and refilled from the grouping, so the nested adapter
                    // below receives it in compartment order. An order with a null compartment id
                    // makes groupingBy throw NullPointerException.
                    list.clear();
                    for (Map.Entry<String, List<CabinetOrderInfo>> entry : map.entrySet()) {
                        List<CabinetOrderInfo> valueList = map.get(entry.getKey());
                        // Only index 0 gets the first flag. Flags are set here but never cleared,
                        // so rebinding an already regrouped list leaves them as they were.
                        for (int i = 0; i < valueList.size(); i++) {
                            if (i == 0){
                                valueList.get(i).setFirst(true);
                            }
                        }
                        // The last order of each compartment is flagged end, so a one-order
                        // compartment is both first and end.
                        valueList.get(valueList.size()-1).setEnd(true);
                        list.addAll(valueList);
                    }
                }
                // Nested scrolling is off so the inner list moves with the outer one instead of
                // scrolling on its own.
                RecyclerView rv_box = helper.getView(R.id.rv_box);
                rv_box.setHasFixedSize(true);
                rv_box.setNestedScrollingEnabled(false);
                rv_box.setFocusableInTouchMode(false);
                rv_box.requestFocus();
                View group = helper.getView(R.id.group);
                ImageView iv_up = helper.getView(R.id.iv_up);
                // Expanded state comes from the group's visible flag, which a tap on the cabinet
                // row toggles.
                if (item.isVisible()) {
                    group.setVisibility(View.VISIBLE);
                    iv_up.setImageResource(R.mipmap.arrow_up_bold);
                } else {
                    group.setVisibility(View.GONE);
                    iv_up.setImageResource(R.mipmap.arrow_down_bold);
                }

                BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder> latticeAdapter;
                // A recycled row keeps its inner adapter, so one is created only the first time a
                // row view is bound. Listeners and data are reassigned below on every bind.
                if (rv_box.getAdapter() == null) {
                    latticeAdapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_order_info_cabinet_box) {
                        @Override
                        protected void convert(BaseViewHolder helper, final CabinetOrderInfo item) {
                            // The row number is the 1-based layout position inside this cabinet,
                            // so the third order shows 3.
                            helper.setText(R.id.box_name, item.getCabinetDtlId())
                                    .setText(R.id.tv_order_id, item.getOrderNo())
                                    .setText(R.id.tv_time_name, "拒收时间：")
                                    .setText(R.id.tv_time, item.getRefuse_date())
                                    .setText(R.id.tv_number, (helper.getLayoutPosition() + 1) + "");
                            // All action buttons start hidden; only the pickup button is shown
                            // again further down.
                            helper.setGone(R.id.rtv_cancel, false);
                            helper.setGone(R.id.rtv_reset_box, false);
                            helper.setGone(R.id.rtv_confirm_put, false);
                            helper.setGone(R.id.rtv_pickup, false);
                            helper.setGone(R.id.rtv_cancel_order, false);
                            helper.setGone(R.id.rtv_info, false);
                            helper.addOnClickListener(R.id.tv_phone_code);
                            // Copies the trimmed order number to the clipboard. The listener is
                            // replaced on each bind, so it always copies the row's current order.
                            helper.setOnClickListener(R.id.bt_copy, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setText(item.getOrderNo().trim());
                                    BToast.showText("复制文本成功");
                                }
                            });
                            // Only the first order of a compartment shows the header with its size
                            // label and code. Codes 0, 1, 2 and 4 give the small, medium, large
                            // and letter labels; any other code sets no title text here.
                            if (item.isFirst()) {
                                helper.setGone(R.id.ll_title, true);
                                helper.setGone(R.id.line0, true);
                                helper.setGone(R.id.title, true);
                                helper.setGone(R.id.iv_cb_left,false);
                                helper.setBackgroundRes(R.id.line4, R.mipmap.item_bg_line);
                                helper.addOnClickListener(R.id.rtv_info);
                                if (TextUtils.equals(item.getType(), "0")) {
                                    helper.setText(R.id.title, "小格" +"  "+item.getCabinetdtlCode());
                                } else if (TextUtils.equals(item.getType(), "1")) {
                                    helper.setText(R.id.title, "中格"+"  " + item.getCabinetdtlCode());
                                } else if (TextUtils.equals(item.getType(), "2")){
                                    helper.setText(R.id.title, "大格" +"  "+item.getCabinetdtlCode());
                                }else if (TextUtils.equals(item.getType(), "4")){
                                    helper.setText(R.id.title, "信报格" +"  "+item.getCabinetdtlCode());
                                }
                            }else {
                                helper.setGone(R.id.line0, false);
                                helper.setGone(R.id.title, false);
                                helper.setGone(R.id.ll_title,false);
                                helper.setBackgroundRes(R.id.line4, R.mipmap.line4);
                            }
                            // Every order row shows the pickup button, routed to the inner child
                            // listener.
                            helper.setGone(R.id.rtv_pickup, true);
                            helper.addOnClickListener(R.id.rtv_pickup);
                            helper.setGone(R.id.tv_time_out_lab, false);
                            helper.setGone(R.id.tv_time_out, false);

                            CheckBox cbLeft = helper.getView(R.id.iv_cb_left);
                            // The old listener is removed before setChecked so that binding a
                            // recycled view does not write this item's state into the previous
                            // item. The new listener then keeps the model and the count in step
                            // with user taps.
                            cbLeft.setOnCheckedChangeListener(null);
                            cbLeft.setChecked(item.isSelected());
                            cbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    item.setSelected(isChecked);
                                    tv_select_num.setText("已选中" + getSum1() + "单");
                                }
                            });
                        }

                        @Override
                        public void onViewAttachedToWindow(BaseViewHolder holder) {
                            super.onViewAttachedToWindow(holder);
                            // Logs the layout position each time an order row enters the window;
                            // the detach handler below does the same on leaving.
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
                    rv_box.setAdapter(latticeAdapter);
                    rv_box.setLayoutManager(new LinearLayoutManager(mContext));
                } else {
                    latticeAdapter = (BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>) rv_box.getAdapter();
                }

                // Tapping an order row flips the selected flag of every loaded order, in any
                // cabinet, whose compartment id matches the tapped one, so a compartment is picked
                // as a unit. Each match is flipped on its own: with X-a selected and X-c not, a
                // tap on either swaps them. Only the tapped row is redrawn here.
                latticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i).getList() != null) {
                                for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                    if (mAdapter.getData().get(i).getList().get(j).getCabinetDtlId().equals(latticeAdapter.getItem(position).getCabinetDtlId())) {
                                        mAdapter.getData().get(i).getList().get(j).setSelected(!mAdapter.getData().get(i).getList().get(j).isSelected());
                                    }
                                }
                            }
                        }
                        latticeAdapter.notifyItemChanged(position);
                        tv_select_num.setText("已选中" + getSum1() + "单");
                    }
                });
                // Child clicks inside an order row; the item comes from the adapter that fired, so
                // it matches that adapter's current data.
                latticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                        CabinetOrderInfo item = (CabinetOrderInfo) adapter1.getItem(position);
                        switch (view.getId()) {
                            case R.id.tv_phone_code:
                                // ACTION_DIAL only opens the dialer with the receiver's number
                                // filled in; it does not place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getReceiveTel()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            case R.id.rtv_reset_box:
                                resetBox(item);
                                break;
                            case R.id.rtv_confirm_put:
                                // Confirms put-in for this one order's compartment.
                                putBox(new String[]{item.getCabinetDtlId()});
                                break;
                            case R.id.rtv_cancel:
                                // Asks for confirmation first; the positive button cancels by
                                // order id, and the other button just closes.
                                DialogHelper.getConfirmDialog(getActivity(), "提示", "取消前，请确认已取出云柜中的货物。", "继续取消", "忽略", false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cancelBox(new String[]{item.getId()});
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                                break;
                            case R.id.rtv_info:
                                // Opens the details dialog for this order's compartment.
                                showInfo(item.getCabinetDtlId());
                                break;
                            case R.id.rtv_pickup:
                                // A single-order pickup shares the batch path: the id and cabinet
                                // code go into the fields the scan result reads later. A two-sided
                                // value of "1" skips scanning and opens with lock A; any other
                                // value goes through scanCode.
                                selectIds = new String[]{item.getId()};
                                stationCode = item.getCabinetCode();
                                if (item.getTwoSided().equals("1")){
                                    pickup(selectIds,true);
                                }else {
                                    scanCode();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                latticeAdapter.setNewData(list);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The flag is toggled before any loading, so the first tap on a collapsed cabinet
                // expands it.
                mAdapter.getItem(position).setVisible(!mAdapter.getItem(position).isVisible());
                // Null or empty counts as not loaded, so a cabinet whose query returned no orders
                // is queried again on every tap. The toggle collapses it, and the success handler
                // below expands it again.
                if (mAdapter.getItem(position).getList()==null||mAdapter.getItem(position).getList().size() == 0) {

                    final CabinetGroupOrderInfo groupInfo = mAdapter.getItem(position);
                    InCabinetQryReq req = new InCabinetQryReq();
                    req.setCabinetId(mAdapter.getItem(position).getCabinetId());
                    // Filters by the tab type as the only status, for the logged-in account,
                    // starting from the first record.
                    req.setStatuss(new String[]{String.valueOf(mType)});
                    req.setOperator(SPUtils.getAccount());
                    req.setOffset(0);

                    // Sort flag by type: 1 sends "0", 2 sends "2", 4 sends "3"; any other type,
                    // including 0, leaves it unset.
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
                    }
                    RetrofitUtil.getInstance().create(ApiService.class)
                            .querylist(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {
                        @Override
                        public void onSuccess(@NonNull BaseDataRes<ArrayList<CabinetOrderInfo>> res) {
                            // The group captured at tap time receives the loaded orders, and
                            // its current position is refreshed.
                            groupInfo.setList(res.getData());
                            // Forced to visible so the loaded orders show even if the tap had
                            // collapsed the row.
                            groupInfo.setVisible(true);
                            // If the cabinet left the list while the request ran, indexOf gives -1
                            // and nothing is redrawn.
                            int current = mAdapter.getData().indexOf(groupInfo);
                            if (current >= 0) {
                                mAdapter.notifyItemChanged(current);
                            }
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            BToast.showText(msg);
                        }
                    });
                } else {
                    // Orders are already loaded, so redrawing the row is enough to expand or
                    // collapse it.
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Hides the select-all bar and redraws this cabinet.
                    case R.id.tv_select:
                        setSelectStatus(false);
                        mAdapter.notifyItemChanged(position);
                        break;
                    case R.id.iv_gps:
                        CabinetGroupOrderInfo item = mAdapter.getItem(position);
                        // Coordinates arrive as strings; Double.valueOf throws on a null or
                        // non-numeric value.
                        checkGaodeMap(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()), item.getAddress());
                        break;
                }
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The page starts with the select-all bar hidden.
        setSelectStatus(false);
    }

    /**
     * Fetches the records tied to one compartment id and shows their order numbers with operator
     * names and phones. The dialog cannot be dismissed with back or an outside tap.
     */
    private void showInfo(String item){
        SelectMergeByDtlIdReq req = new SelectMergeByDtlIdReq();
        req.setCabinetdtlId(item);
        RetrofitUtil.getInstance().create(ApiService.class)
                .selectMergeByDtlId(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<SelectMergeByDtlIdRes>>>() {
            @Override
            public void onSuccess(@NonNull BaseDataRes<ArrayList<SelectMergeByDtlIdRes>> res) {
                UserShowInfo userShowInfo = new UserShowInfo();
                ArrayList<UserShowInfo.ShowInfo> objects = new ArrayList<>();
                // A result of n entries gives n dialog rows, in server order.
                for (int i = 0; i <res.getData().size() ; i++) {
                    UserShowInfo.ShowInfo showInfo  = new UserShowInfo.ShowInfo();
                    showInfo.setOrderNo(res.getData().get(i).getOrderNo());
                    showInfo.setName(res.getData().get(i).getOperatorName());
                    showInfo.setPhone(res.getData().get(i).getOperatorTel());
                    objects.add(showInfo);
                }
                userShowInfo.setData(objects);
                ShowInfoDialog instance = ShowInfoDialog.getInstance(userShowInfo);
                instance.show(getChildFragmentManager(), "adress");
                instance.setCancelable(false);
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    /**
     * Sends the given ids as express ids in one request. It toasts the server's message on success
     * or the error text on failure and leaves the list untouched.
     */
    private void cancelOrder(String[] strings) {
        CancelGetExpressOrderReq req = new CancelGetExpressOrderReq();
        req.setExpressIds(strings);
        RetrofitUtil.getInstance().create(ApiService.class)
                .CancelGetExpressOrder(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(@NonNull BaseRes unused) {
                BToast.showText(unused.getErrorMsg());
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    private void pickup(String[] ids, boolean isLockA) {
        // Both buttons dismiss the dialog; only the positive one sends the open request, passing
        // isLockA through.
        new CommonDialog(getActivity(), R.style.dialogs, "请确认是否打开格口，取出货物重新派件。", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    courierOpenBatchOutCabinet(ids,isLockA);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("提示").setNegativeButton("取消").setPositiveButton("打开格口").show();
    }

    private void courierOpenBatchOutCabinet(String[] ids, boolean isLockA) {
        // Wraps the ids in a list so the success handlers can test each loaded order with
        // contains.
        final List<String> idList = Arrays.asList(ids);
        CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
        req.setInCabinetIds(ids);
        // Two-sided cabinets open with lock A; other cabinets send the lock from the accepted
        // scan.
        if (isLockA) {
            req.setLock("A");
        } else {
            req.setLock(lock);
        }
        RetrofitUtil.getInstance().create(ApiService.class)
                .courierOpenBatchOutCabinet(req).enqueue(new BaseCallback<QueryNoPayOrderRes>() {
            @Override
            public void onSuccess(@NonNull QueryNoPayOrderRes res) {
                // A reply arriving after the fragment is destroyed is dropped before any view is
                // touched.
                if (isFragmentDestroy) return;
                // Any code other than 908 is treated as opened: a toast, then the opened orders
                // leave the list.
                if (!res.getErrorCode().equals("908")) {
                    BToast.showText("格口门已打开，请取出货物并关闭格口门");
                    // Removes the opened orders from each loaded cabinet. The first pass resets j
                    // to 0 after a removal, and the loop increment then moves it to 1, so index 0
                    // is left for the second pass. Example: [a, b, c] with ids {a, b}: the first
                    // pass removes a and next checks c; the second removes b, leaving [c].
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).getList() != null) {
                            boolean flag = false;
                            for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                if (idList.contains(mAdapter.getData().get(i).getList().get(j).getId())) {
                                    mAdapter.getData().get(i).getList().remove(j);
                                    j = 0;
                                    flag = true;
                                }
                            }

                            for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                if (idList.contains(mAdapter.getData().get(i).getList().get(j).getId())) {
                                    mAdapter.getData().get(i).getList().remove(j);
                                    flag = true;
                                }
                            }
                            // A cabinet that lost orders gets its quantity set to the remaining
                            // count, "1" in the example above. If none remain, the row is removed
                            // and i steps back so the row that moved into i is checked next.
                            if (flag) {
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

                    // With no cabinets left, the page switches to its empty view.
                    if (mAdapter.getData().size() == 0){
                        loading_layout.showEmpty();
                    }
                } else {
                    // For 908 the error message holds escaped JSON. It is unescaped as Java string
                    // text and parsed into the unpaid-order bean. A null parse result returns
                    // early and skips the count and select-all reset at the end.
                    Gson gson = new Gson();
                    String s = StringEscapeUtils.unescapeJava(res.getErrorMsg());
                    NoPayOrderCloudBean noPayOrderBean = gson.fromJson(s, NoPayOrderCloudBean.class);
                    if (noPayOrderBean == null) return;
                    // The dialog receives both the parsed bean and the raw reply.
                    NoPayOrderCloudCabinetDialog instance = NoPayOrderCloudCabinetDialog.getInstance(noPayOrderBean, res);
                    instance.show(getChildFragmentManager(), "reset_dialog");
                    instance.setListenerClose(new NoPayCloudCabinetDialog.ICallBack() {
                        @Override
                        public void onPaySuccess() {
                            // After payment succeeds in the dialog, the same two-pass removal,
                            // quantity update and empty check as above run.
                            BToast.showText("格口门已打开，请取出货物并关闭格口门");

                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mAdapter.getData().get(i).getList() != null) {
                                    boolean flag = false;
                                    for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                        if (idList.contains(mAdapter.getData().get(i).getList().get(j).getId())) {
                                            mAdapter.getData().get(i).getList().remove(j);
                                            j = 0;
                                            flag = true;
                                        }
                                    }

                                    for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                        if (idList.contains(mAdapter.getData().get(i).getList().get(j).getId())) {
                                            mAdapter.getData().get(i).getList().remove(j);
                                            flag = true;
                                        }
                                    }
                                    if (flag) {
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

                            if (mAdapter.getData().size() == 0){
                                loading_layout.showEmpty();
                            }
                        }
                    });
                }
                // Whether opened or not, the count text is reset and select-all is unchecked,
                // which clears every selection when the box was checked.
                tv_select_num.setText("已选中0单");
                cb_all.setChecked(false);
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    /**
     * Confirms put-in for compartment ids; on success, every loaded order whose compartment id was
     * sent is dropped. Here j steps back after each removal, so the order that shifts into j is
     * checked too. Example: [X-a, X-c, Y-b] with {X}: X-a and then X-c go, leaving [Y-b] and
     * quantity "1".
     */
    private void putBox(String[] strings) {
        final List<String> idList = Arrays.asList(strings);
        PutBatchInCabinetcompleteReq req = new PutBatchInCabinetcompleteReq();
        req.setCabinetDtlIds(strings);
        RetrofitUtil.getInstance().create(ApiService.class)
                .putBatchInCabinetcomplete(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(@NonNull BaseRes unused) {
                if (isFragmentDestroy) return;

                BToast.showText("确认投柜成功");
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getList() != null) {
                        boolean flag = false;
                        for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                            if (idList.contains(mAdapter.getData().get(i).getList().get(j).getCabinetDtlId())) {
                                mAdapter.getData().get(i).getList().remove(j);
                                j--;
                                flag = true;
                            }
                        }
                        // Same cabinet update as the open handler: a new quantity, or the row
                        // removed and i stepped back.
                        if (flag) {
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
                if (mAdapter.getData().size() ==0){
                    loading_layout.showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    /**
     * Opens the reset dialog for one order and reloads the whole list through getListData when
     * that dialog closes.
     */
    private void resetBox(CabinetOrderInfo cabinetOrderInfo) {
        ResetCloudCabinetDialog instance = ResetCloudCabinetDialog.getInstance(cabinetOrderInfo);
        instance.show(getChildFragmentManager(), "reset_dialog");
        instance.setListenerClose(new ResetCloudCabinetDialog.ICallBack() {
            @Override
            public void onClose() {
                getListData();
            }
        });
    }

    /**
     * Cancels put-in by order id and edits the loaded cabinets on success.
     */
    private void cancelBox(String[] ids) {
        final List<String> idList = Arrays.asList(ids);
        CancelputInCabinetReq req = new CancelputInCabinetReq();
        req.setInCabinetIds(ids);
        RetrofitUtil.getInstance().create(ApiService.class)
                .cancelputInCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(@NonNull BaseRes unused) {
                if (isFragmentDestroy) return;
                BToast.showText("取消成功");
                
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getList() != null) {
                        boolean flag = false;
                        // The cabinet update runs inside the inner loop: once a match sets flag,
                        // each later step rewrites the quantity and redraws the cabinet. When the
                        // list empties, the cabinet row is removed, i steps back and the inner
                        // loop stops.
                        for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                            if (idList.contains(mAdapter.getData().get(i).getList().get(j).getId())) {
                                mAdapter.getData().get(i).getList().remove(j);
                                flag = true;
                            }
                            if (flag) {
                                if (mAdapter.getData().get(i).getList().size() > 0) {
                                    mAdapter.getData().get(i).setQty(String.valueOf(mAdapter.getData().get(i).getList().size()));
                                    mAdapter.notifyItemChanged(i);
                                } else {
                                    mAdapter.remove(i);
                                    i--;
                                    break;
                                }
                            }
                        }
                        // The empty-view check runs after each loaded cabinet rather than once at
                        // the end.
                        if (mAdapter.getData().size() == 0){
                            loading_layout.showEmpty();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    /**
     * Confirm button handler: gathers every selected order across loaded cabinets, building order
     * ids and compartment ids in matching order.
     */
    @Override
    public void onDebouncingClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.rtv_all_put:
                List<String> idList = new ArrayList<>();

                List<String> idDtlList = new ArrayList<>();

                String cabinetCode = null;
                String twoSided = null;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getList() != null) {
                        for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                            if (mAdapter.getData().get(i).getList().get(j).isSelected()) {
                                // The first selected order fixes the cabinet code and the
                                // two-sided value. An order from another cabinet stops the whole
                                // action with a toast before setSelectStatus runs. Example: two
                                // orders in cabinet C1 and one in C2 are rejected.
                                if (cabinetCode == null) {
                                    cabinetCode = mAdapter.getData().get(i).getList().get(j).getCabinetCode();
                                    twoSided = mAdapter.getData().get(i).getList().get(j).getTwoSided();
                                }else if (!cabinetCode.equals(mAdapter.getData().get(i).getList().get(j).getCabinetCode())){
                                    BToast.showText("不同柜的订单不允许批量取件，请重新勾选");
                                    return;
                                }
                                idList.add(mAdapter.getData().get(i).getList().get(j).getId());
                                idDtlList.add(mAdapter.getData().get(i).getList().get(j).getCabinetDtlId());
                            }
                        }
                    }
                }
                // With nothing selected, only setSelectStatus runs. Type 0 confirms put-in by
                // compartment ids, which repeat when several orders share a compartment. Types 1
                // and 4 follow the row button's pickup path with all selected ids, and other types
                // send nothing.
                if (idList.size() > 0) {
                    if (mType == 0) {
                        putBox(idDtlList.toArray(new String[idDtlList.size()]));
                    } else if (mType == 1) {
                        selectIds = idList.toArray(new String[idList.size()]);
                        stationCode = cabinetCode;
                        if (twoSided.equals("1")){
                            pickup(selectIds,true);
                        }else {
                            scanCode();
                        }
                    } else if (mType == 4) {
                        selectIds = idList.toArray(new String[idList.size()]);
                        stationCode = cabinetCode;
                        if (twoSided.equals("1")){
                            pickup(selectIds,true);
                        }else {
                            scanCode();
                        }
                    }
                }
                // Hides the select-all bar and redraws after every run that passed the cabinet
                // check.
                setSelectStatus(false);
                break;
            default:
                break;
        }
    }

    /**
     * If the app with the checked package name is installed, opens navigation in it through its
     * URI scheme with the address, latitude and longitude; a malformed URI is only logged.
     * Otherwise it toasts and opens that app's store page.
     */
    private void checkGaodeMap(double lat, double lng, String adress) {
        if (isInstallApk(getBaseActivity(), "com.autonavi.minimap")) {
            try {
                // The address is URI-encoded so spaces and non-ASCII text survive; the coordinates
                // are appended in Java's default double form.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "&poiname=" + Uri.encode(adress) + "&lat=" + lat + "&lon=" + lng + "&dev=" + 0);

                startActivity(intent);

            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }

        } else {
            BToast.showText("您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        }
    }

    /**
     * 判断手机是否安装指定包名的软件
     *
     * @return true 已安装
     */
    public static boolean isInstallApk(Context context, String packageName) {
        boolean hasInstalled = false;
        // Scans the installed packages one by one; the list holds only packages visible to this
        // app, so an installed app outside that view reads as missing.
        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0); // 获取所有已安装程序的包信息
        for (int i = 0; i < list.size(); i++) {
            PackageInfo packageInfo = list.get(i);
            if (packageInfo.packageName.equals(packageName)) {
                hasInstalled = true;
                break;
            }
        }
        return hasInstalled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cabinet QR request is handled. Null contents mean the scan was cancelled. The
        // station code parsed from the QR must equal the stationCode saved before scanning: a
        // match sends CheckOpsMoney with the QR's code, lock and scan type, and a mismatch asks
        // for a rescan.
        switch (requestCode) {
            case AppConstants.REQ_QR_CABINET_CODE:
                IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
                if (result != null) {
                    if (result.getContents() == null) {
                        LogCat.d("CSL", "Cancelled");
                    } else {
                        LogCat.d("CSL", result.getContents());
                        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                            QrCodeBean mQrCodeBean = Utils.getStationCode(result.getContents());
                            if (mQrCodeBean.getStationCode().equals(stationCode)) {
                                CheckOpsMoneyReq req = new CheckOpsMoneyReq();
                                req.setCabinetCode(mQrCodeBean.getStationCode());
                                req.setLock(mQrCodeBean.getLock());
                                req.setScanType(mQrCodeBean.getScanType());
                                checkOpsMoney(req, mQrCodeBean);
                                // Set right after the request is enqueued. Retrofit delivers the
                                // reply asynchronously, so this lock is in place by the time the
                                // success handler calls pickup, which reads this field.
                                lock = mQrCodeBean.getLock();
                            } else {
                                BToast.showText("站点信息不对，请重新扫码后再取件");
                            }
                        }
                    }
                }

                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Adds the device position from AppConfig and a timeout flag "0" to the scan request, then
     * asks the server to validate it. No data means the QR was not a cabinet code. A success value
     * of "true" saves the QR and opens the pickup dialog with the scanned lock; anything else
     * shows the server's message.
     */
    public void checkOpsMoney(CheckOpsMoneyReq req, QrCodeBean mQrCodeBean) {
        req.setLatitude(String.valueOf(AppConfig.latitude));
        req.setLongitude(String.valueOf(AppConfig.longitude));
        req.setTimeOutFlag("0");
        RetrofitUtil.getInstance().create(ApiService.class)
                .CheckOpsMoney(req)
                .enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
                    @Override
                    public void onSuccess(@NonNull BaseDataRes<OpsBean> bean) {
                        if (bean.getData() == null) {
                            BToast.showText("请扫描正确的云柜二维码!");
                            return;
                        } else if (TextUtils.equals("true", bean.getSuccess())) {
                            // The cast requires the host to be PutCloudCabinetOrderActivity. The
                            // saved QR lets scanCode skip the scanner for later pickups at the
                            // same cabinet.
                            PutCloudCabinetOrderActivity activity =(PutCloudCabinetOrderActivity) getActivity();
                            activity.setmQrCodeBean(mQrCodeBean);
                            pickup(selectIds,false);
                        } else {
                            BToast.showText(bean.getErrorMsg());
                        }
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }
    /**
     * If the host activity already holds a validated QR for the current cabinet, the pickup dialog
     * opens at once with the lock stored from that scan. Otherwise the QR scanner starts, and its
     * result returns to onActivityResult under REQ_QR_CABINET_CODE.
     */
    private void scanCode(){
        if (((PutCloudCabinetOrderActivity)getActivity()).getmQrCodeBean()!=null&&stationCode.equals(((PutCloudCabinetOrderActivity)getActivity()).getmQrCodeBean().getStationCode())){
            pickup(selectIds,false);
        }else {
            IntentIntegrator integrator = new IntentIntegrator(getBaseActivity());
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
            integrator.setOrientationLocked(true);//横竖屏锁定
            integrator.setCameraId(0);
            integrator.setBeepEnabled(true);//声音开启
            integrator.setCaptureActivity(ExpCaptureActivity.class);
            integrator.setBarcodeImageEnabled(true);
            integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
            integrator.initiateScan();
        }
    }
}
