/*
 * Runs the put-in-cabinet screen: the courier enters or scans a waybill number and a receiver
 * phone, picks a merge box from the upper list or a compartment size from the grid, and submits. A
 * waybill lookup (queryWaybillNoInfoForOpen) fills the phone, carrier and in-order id, sets
 * isCheckOrder and posts to putDataEx or putListEx. Their observers show dialogs, or call
 * confirmCabinet when the confirm button has set isOpenCabinet. initView must create the ViewModel
 * before initListener observes it and initData starts its queries. EventBus is registered in
 * initData and unregistered in onDestroy; its events update authorization marks, door errors and
 * the message badge.
 */
package com.calvafen.cloudcabinet.view.home.put;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.calvafen.cloudcabinet.MNScanManager;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.bean.CabinetInfo;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.event.AgreeMessageEvent;
import com.calvafen.cloudcabinet.event.CabinetAbnormalEvent;
import com.calvafen.cloudcabinet.event.CabinetFailEvent;
import com.calvafen.cloudcabinet.event.SendMessageEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfoPut;
import com.calvafen.cloudcabinet.http.bean.ComQuoteExtBean;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.InterceptSettingsBean;
import com.calvafen.cloudcabinet.http.bean.MergeCabinetInfo;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderBean;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.CourierOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.ModifyIncabinetReq;
import com.calvafen.cloudcabinet.http.request.PutInCabinetReq;
import com.calvafen.cloudcabinet.http.request.QueryWaybillNoInfoForOpenReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.FindNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.MergeCabinetInfoBox;
import com.calvafen.cloudcabinet.http.responst.PoolAmountRes;
import com.calvafen.cloudcabinet.http.responst.PutCabinetInterceptRes;
import com.calvafen.cloudcabinet.http.responst.QueryWaybillNoInfoForOpenRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.socket.bean.CabinetAbnormalBean;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.PlayerAudioUtils;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.admin.ValidOrderListActivity;
import com.calvafen.cloudcabinet.view.home.PutCloudCabinetViewModel;
import com.calvafen.cloudcabinet.view.home.PutCloudRemarkPhoneActivity;
import com.calvafen.cloudcabinet.view.message.SystemMessageActivity;
import com.calvafen.cloudcabinet.view.my.BillActivity;
import com.calvafen.cloudcabinet.weiget.ChoosePhoneDialog;
import com.calvafen.cloudcabinet.weiget.CommonCabinetAbnDialog;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.CommonSingleSureDialog;
import com.calvafen.cloudcabinet.weiget.DragFloatButton;
import com.calvafen.cloudcabinet.weiget.GridSpacingItemDecoration;
import com.calvafen.cloudcabinet.weiget.PayTypeNoPayOrderDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.cloudcabinet.weiget.RemarkPhoneAddressDialog;
import com.calvafen.cloudcabinet.weiget.SlideDialog;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.DialogHelper;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.StringUtils;
import com.google.gson.Gson;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云投柜
 */
public class PutCloudCabinetActivity extends BaseAppTitleActivity {

    /**
     * Source of every LiveData observed in initListener and initData, and the target of the
     * put-in, merge and lookup requests; it is created in initView, so both later hooks depend on
     * that call having run.
     */
    private PutCloudCabinetViewModel mViewModel;

    /**
     * Holds the waybill number; losing focus triggers a lookup, scan results are written into it,
     * and confirmCabinet reads it as the order number of the put-in request.
     */
    private EditText et_order_id;
    /**
     * Holds the receiver phone; its TextWatcher routes input by length and by a '*' mask to the
     * remark-phone screen or to formatReceiveTel, and confirmCabinet sends its text as the receive
     * tel.
     */
    private EditText et_phone_code;
    private View iv_scan_order_Id;
    private View iv_scan_phone_code;
    private View tv_search_phone;
    private View iv_clear_phone;
    private TextView tvCompanyName;
    /**
     * Declared in the layout as a DragFloatButton: its onCheck callback opens the camera capture,
     * while a debounced click on it goes through goScan instead.
     */
    private View mScanBillDynamic;
    private View tv_address_save;
    private View tv_address_search;

    /**
     * Request code for order capture; useCamare compares against it to pick result type 0, and
     * onActivityResult routes results carrying it to the barcode path.
     */
    private int REQ_CODE_CAPTURE = 1;
    /**
     * Request code shared by phone capture and the remark-phone screen; onActivityResult treats
     * every RESULT_OK with this code as a phone result that it splits on ';'.
     */
    private int REQ_TEL_CAPTURE = 2;

    /**
     * Keeps the last compartment-opened dialog so the abnormal and door-fail event handlers can
     * dismiss it before showing their own dialog.
     */
    private CommonDialog successDialog;

    /**
     * Per-size prices for merge boxes, copied from the ViewModel observer; while it is null,
     * confirmCabinet leaves the amount unset for a selected merge box.
     */
    private ComQuoteExtBean mergePriceObj = null;
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Header of the merge-box section; shown only while mergeCabinetList has entries and hidden
     * again whenever the phone field leaves a valid 11-digit state.
     */
    private View h2_title;
    private RecyclerView h2_recycler_view;
    /**
     * Rows of merge boxes, each carrying a nested list of orders already in the box; selection
     * here is exclusive with selection in h3Adapter, and confirmCabinet checks this adapter first.
     */
    private BaseQuickAdapter<MergeCabinetInfoBox, BaseViewHolder> h2Adapter;


    private TextView rtv_confirm;

    // 收寄件手机
    private ChoosePhoneDialog choosePhoneDialog;

    /**
     * 快递公司名称
     */
    private String expCompanyName = "";

    /**
     * Carrier code sent with the put-in request; set by a lookup when the response carries one, or
     * by the company picker from the chosen entry's ID.
     */
    private String expCompanyCode = "";

    /**
     * Carrier id sent with the put-in request; only the lookup methods set it, since companyToast
     * changes just the name and code.
     */
    private String expCompanyId = "";


    /**
     * Station id sent with every waybill lookup; it stays empty until the currentStationId
     * observer delivers the cabinet data.
     */
    private String currentStationId="";


    /**
     * Id of an existing in-order returned by a lookup, sent as the request id in confirmCabinet;
     * showNew does not clear it, so it keeps its value until a later lookup returns an in-order.
     */
    private String inOrderId = "";

    /**
     * Cabinet data used by the merge check, the remark-phone screen, selectByType and the title;
     * it starts as an empty OpsBean and is replaced when the ViewModel's currentStationId emits.
     */
    public OpsBean mCabinetData = new OpsBean();

    /**
     * Builds the extras initData reads back: extra_data is parsed by Utils.getStationCode into the
     * QR bean, and extra_type becomes mType, where 0 enables the missing-compartment warning.
     */
    public static Bundle createBundle(String extra_data,int extra_type) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_data", extra_data);
        bundle.putInt("extra_type", extra_type);
        return bundle;
    }

    private View h3_title;
    private RecyclerView h3_recycler_view;
    /**
     * Grid of compartment sizes with count and prices; a selected item here supplies type and
     * quote to confirmCabinet when no merge box is selected.
     */
    private BaseQuickAdapter<CabinetInfo, BaseViewHolder> h3Adapter;

    /**
     * Launch mode from extra_type, defaulting to 0; only the isHas observer reads it.
     */
    private int mType;

    /**
     * One-shot flag set when a phone from REQ_TEL_CAPTURE contains '*'; the phone watcher clears
     * it on the next text change and takes the scanned branch, which skips the 4-character remark
     * shortcut.
     */
    private boolean isScanPhone;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cloud_cabinet;
    }

    /**
     * Replaced in initData by the parsed extra_data; its lock is sent with merge queries and
     * put-in requests.
     */
    private QrCodeBean mQrCodeBean = new QrCodeBean();
    /**
     * Request for checkOpsMoney, rebuilt in initData from the QR bean; when parsing yields null it
     * is sent with no fields set.
     */
    private CheckOpsMoneyReq req = new CheckOpsMoneyReq();


    /**
     * Company choices shown by companyToast; replaced whenever the ViewModel's customerList emits.
     */
    private ArrayList<CustomerInfo> list = new ArrayList<>();

    @Override
    public void initView() {
        // Scoping the provider to this activity gives one ViewModel instance for the activity's
        // lifetime, so every observer below shares the same LiveData objects.
        mViewModel = new ViewModelProvider(this).get(PutCloudCabinetViewModel.class);
        et_order_id = findViewById(R.id.et_order_id);
        et_phone_code = findViewById(R.id.et_phone_code);
        iv_scan_order_Id = findViewById(R.id.iv_scan_order_Id);
        iv_scan_phone_code = findViewById(R.id.iv_scan_phone_code);
        tv_search_phone = findViewById(R.id.tv_search_phone);
        iv_clear_phone = findViewById(R.id.iv_clear_phone);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tv_address_save = findViewById(R.id.tv_address_save);
        tv_address_search = findViewById(R.id.tv_address_search);
        h2_title = findViewById(R.id.h2_title);
        h2_recycler_view = findViewById(R.id.h2_recycler_view);
        mScanBillDynamic = findViewById(R.id.scan_bill_dynamic);
        // The cast needs the scan_bill_dynamic view to be a DragFloatButton in the layout; any
        // other view type throws ClassCastException here.
        DragFloatButton dragFloatButton = (DragFloatButton) mScanBillDynamic;
        dragFloatButton.setListener(new DragFloatButton.ICallBack() {
            @Override
            public void onCheck() {
                useCamare(REQ_CODE_CAPTURE);
            }
        });
        // Binds one merge box per row: selection checkbox, size icon, box code, and a nested list
        // of the orders already in that box.
        h2Adapter = new BaseQuickAdapter<MergeCabinetInfoBox, BaseViewHolder>(R.layout.item_merge_cabinet_info) {
            @Override
            protected void convert(BaseViewHolder helper, MergeCabinetInfoBox item) {
                CheckBox checkbox = (CheckBox) helper.getView(R.id.checkbox);
                checkbox.setChecked(item.isSelected());

                RoundTextView round_tv = helper.getView(R.id.rtv_type);
                // Types 0, 1 and 2 map to the small, medium and big icons; any other type leaves
                // whatever drawable the recycled view already held.
                if (item.getType() == 0) {
                    round_tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_small), null, null, null);
                } else if (item.getType() == 1) {
                    round_tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_medium), null, null, null);
                } else if (item.getType() == 2) {
                    round_tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_big), null, null, null);
                }
                helper.setText(R.id.rtv_box, item.getCabinetCode());
                RecyclerView user_recycler_view = helper.getView(R.id.user_recycler_view);

                BaseQuickAdapter<MergeCabinetInfo, BaseViewHolder> adapter;
                // The inner adapter is built once per row view and reused when the row is rebound,
                // so later binds only swap its data at the setNewData call below.
                if (user_recycler_view.getAdapter() == null) {

                    adapter = new BaseQuickAdapter<MergeCabinetInfo, BaseViewHolder>(R.layout.item_merge_cabinet_user_info) {
                        @Override
                        protected void convert(BaseViewHolder helper, MergeCabinetInfo item) {
                            String orderNo = item.getOrderNo();
                            String operatorName = item.getOperatorName();
                            helper.setText(R.id.tv_desc_info, item.getExpCompanyName());
                            helper.setText(R.id.tv_order, item.getOrderNo());
                            helper.setText(R.id.iv_call_tel, item.getOperatorName());
                            helper.addOnClickListener(R.id.iv_call_tel);
                            helper.addOnClickListener(R.id.rtv_apply);
                            RoundTextView round_tv = (RoundTextView) helper.getView(R.id.rtv_apply);
                           boolean flag = TextUtils.equals(item.getCabKey(), "0");
                            // A cabKey of "0" shows an enabled "申请并柜" button; any other value
                            // hides and disables it with the "等待授权" styling, whether or not the
                            // row is the user's own.
                            if (!TextUtils.equals(item.getCabKey(), "0")) {
                                round_tv.setVisibility(View.INVISIBLE);
                                round_tv.setEnabled(false);
                                round_tv.getDelegate().setStrokeColor(getResources().getColor(R.color.text_f96430));
                                round_tv.setTextColor(getResources().getColor(R.color.text_f96430));
                                round_tv.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                                round_tv.setText("等待授权");

                                if(TextUtils.equals(item.getIsSelf(),"1")){
                                    round_tv.setVisibility(View.INVISIBLE);
                                    round_tv.setEnabled(false);
                                    round_tv.getDelegate().setStrokeColor(getResources().getColor(R.color.text_f96430));
                                    round_tv.setTextColor(getResources().getColor(R.color.text_f96430));
                                    round_tv.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
                                    round_tv.setText("等待授权");
                                }
                            } else {

                                round_tv.setVisibility(View.VISIBLE);
                                round_tv.setEnabled(true);
                                round_tv.getDelegate().setStrokeColor(getResources().getColor(R.color.text_f96430));
                                round_tv.setTextColor(getResources().getColor(R.color.white));
                                round_tv.getDelegate().setBackgroundColor(getResources().getColor(R.color.text_f96430));
                                round_tv.setText("申请并柜");
                            }
                        }
                    };
                    user_recycler_view.setAdapter(adapter);
                    user_recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
                } else {
                    adapter = (BaseQuickAdapter<MergeCabinetInfo, BaseViewHolder>) user_recycler_view.getAdapter();
                }
                // The listener is replaced on every bind and reads rows through finalAdapter,
                // which is the same inner adapter, so positions resolve against this box's current
                // order list.
                BaseQuickAdapter<MergeCabinetInfo, BaseViewHolder> finalAdapter = adapter;
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // The phone button opens the dialer with the operator's number through
                        // ACTION_DIAL, which shows the number without placing the call.
                        if (view.getId() == R.id.iv_call_tel) {
                            String operatorTel = finalAdapter.getItem(position).getOperatorTel();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + operatorTel);
                            intent.setData(data);
                            startActivity(intent);
                        } else if (view.getId() == R.id.rtv_apply) {
                            mViewModel.addCertigier(finalAdapter.getItem(position), mCabinetData);

                        }

                    }
                });

                // Replaces the nested list with this box's orders, so a recycled row never shows
                // the previous box's orders.
                adapter.setNewData(item.getList());
            }

        };
        h2_recycler_view.setAdapter(h2Adapter);
        h2_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Draws a line-height divider in the shared line color between merge-box rows.
        h2_recycler_view.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height),
                getResources().getColor(R.color.col_line_ed)));

        h3_title = findViewById(R.id.h3_title);
        h3_recycler_view = findViewById(R.id.h3_recycler_view);
        // Binds one compartment size per cell: size icon, selection state, count, quote and merge
        // quote; a qty of 3 with quote "2.00" shows "3个" and "2.00元/24小时".
        h3Adapter = new BaseQuickAdapter<CabinetInfo, BaseViewHolder>(R.layout.item_cabinet_info) {
            @Override
            protected void convert(BaseViewHolder helper, CabinetInfo item) {
                RoundTextView round_tv = helper.getView(R.id.tv_name);
                if (item.getType() == 0) {
                    round_tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_small_s), null, null, null);
                } else if (item.getType() == 1) {
                    round_tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_medium_s), null, null, null);
                } else if (item.getType() == 2) {
                    round_tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_big_s), null, null, null);
                }
                CheckBox checkbox = (CheckBox) helper.getView(R.id.cb_right);
                checkbox.setChecked(item.isSelected());

                int qty = item.getQty();
                String quote = item.getQuote();
                String mergeQuote = item.getMergeQuote();

                helper.setText(R.id.tv_desc0, qty + "个");
                helper.setText(R.id.tv_desc1, quote + "元/24小时");
                helper.setText(R.id.tv_desc2, mergeQuote + "元/24小时");

            }
        };
        h3_recycler_view.setAdapter(h3Adapter);
        // Three columns, matching the span count passed to GridSpacingItemDecoration so the
        // spacing lines up with the grid.
        h3_recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        h3_recycler_view.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.dp_5), true));


        et_order_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the waybill field hides the carrier label; other edits leave it as it
                // is until a lookup updates it.
                if (TextUtils.isEmpty(et_order_id.getText().toString())) {
                    tvCompanyName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_order_id.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss, a number shorter than 8 characters only shows a warning;
                // "12345678" (8 characters) resets the confirm and phone-source flags and starts a
                // lookup with an empty phone.
                if (!hasFocus) {

                    if (et_order_id.getText().length() < 8) {
                        BToast.showTextTop("单号小于8位");
                    } else {
                        if (!TextUtils.isEmpty(et_order_id.getText().toString())) {
                            isOpenCabinet = false;
                            isSourceForm = false;
                            queryWaybillNoInfoForOpen(et_order_id.getText().toString(), "");
                        }
                    }
                }
            }
        });
        rtv_confirm = findViewById(R.id.rtv_confirm);


    }

    /**
     * Set by the confirm button and cleared by scans, focus lookups and showNew; the putDataEx
     * observer calls confirmCabinet for code "1000" only while it is true.
     */
    private boolean isOpenCabinet = false;
    /**
     * Set once a lookup response has been handled; while true, the confirm button submits directly
     * instead of looking the waybill up again.
     */
    private boolean isCheckOrder = false;
    /**
     * When true, lookups keep the caller's phone instead of taking the receiver phone from the
     * response; the phone watcher sets it once typed input reaches 11 characters.
     */
    private boolean isSourceForm = false;


    @Override
    public void initListener() {
        // Every view registered here is dispatched through onDebouncingClick, so repeated taps are
        // filtered before the switch runs.
        applyDebouncingClickListener(mScanBillDynamic);
        applyDebouncingClickListener(iv_scan_order_Id,
                iv_scan_phone_code);
        applyDebouncingClickListener(tv_search_phone,tv_address_save,tv_address_search);
        applyDebouncingClickListener(tvCompanyName);

        // Handles the ViewModel's put-in result: code "1001" shows a blocking message, and "1002"
        // asks for confirmation, re-sending the same response through putPutInCabinet if the
        // courier continues; other codes do nothing here.
        mViewModel.putData.observe(this, new Observer<PutCabinetInterceptRes>() {
            @Override
            public void onChanged(PutCabinetInterceptRes putCabinetInterceptRes) {
                if (TextUtils.equals(putCabinetInterceptRes.getErrorCode(), "1001")) {
                    AlertDialog.Builder builder = DialogHelper.getMessageDialog(PutCloudCabinetActivity.this,"提示",putCabinetInterceptRes.getErrorMsg(),false);
                    builder.show();
                } else if (TextUtils.equals(putCabinetInterceptRes.getErrorCode(), "1002")) {
                    DialogHelper.getConfirmDialog(PutCloudCabinetActivity.this, "提示",
                            putCabinetInterceptRes.getErrorMsg(),
                            "不投了",
                            "已联系 继续操作", false,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mViewModel.putPutInCabinet(putCabinetInterceptRes);
                                }
                            })
                            .show();

                }
            }
        });
        // Receives lookup results posted by queryWaybillNoInfoForOpen ("1001") and
        // queryWaybillNoInfo ("1000"); the "1001" dialog and the "1002" negative button both reset
        // the merge list, both input fields, the carrier label and any open phone chooser.
        putDataEx.observe(this, new Observer<BaseDataRes<Object>>() {
            @Override
            public void onChanged(BaseDataRes<Object> objectBaseDataRes) {
                if (TextUtils.equals(objectBaseDataRes.getErrorCode(), "1001")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PutCloudCabinetActivity.this);
                    builder.setCancelable(false);
                    builder.setTitle("提示");
                    builder.setMessage(objectBaseDataRes.getErrorMsg());
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            h2Adapter.setNewData(new ArrayList<>());
                            et_order_id.setText("");
                            tvCompanyName.setVisibility(View.GONE);
                            et_phone_code.setText("");
                            if(choosePhoneDialog!=null){
                                choosePhoneDialog.dismiss();
                            }
                        }
                    });
                    builder.show();
                } else if (TextUtils.equals(objectBaseDataRes.getErrorCode(), "1002")) {
                    DialogHelper.getConfirmDialog(PutCloudCabinetActivity.this, "提示",
                            objectBaseDataRes.getErrorMsg(),
                            "不投了",
                            "已联系 继续操作", false,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    h2Adapter.setNewData(new ArrayList<>());
                                    et_order_id.setText("");
                                    et_phone_code.setText("");
                                    tvCompanyName.setVisibility(View.GONE);
                                    if(choosePhoneDialog!=null){
                                        choosePhoneDialog.dismiss();
                                    }
                                    dialog.dismiss();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }else if (TextUtils.equals(objectBaseDataRes.getErrorCode(), "1000")) {
                    // This is the step that turns a confirm-button lookup into a submission:
                    // onDebouncingClick sets isOpenCabinet, the lookup returns "1000", and
                    // confirmCabinet builds the request from the refreshed fields.
                    if(isOpenCabinet){
                        confirmCabinet();
                    }

                }
            }
        });
        putListEx.observe(this, new Observer<ArrayList<QueryWaybillNoInfoForOpenRes>>() {
            @Override
            public void onChanged(ArrayList<QueryWaybillNoInfoForOpenRes> queryWaybillNoInfoForOpenRes) {
                // Shows one confirmation dialog per result, so a list of three entries stacks
                // three dialogs; declining any of them clears the form.
                for (int i = 0; i < queryWaybillNoInfoForOpenRes.size(); i++) {

                    DialogHelper.getConfirmDialog(PutCloudCabinetActivity.this, "提示",
                            queryWaybillNoInfoForOpenRes.get(i).getErrorMsg(),
                            "不投了",
                            "已联系 继续操作", false,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    h2Adapter.setNewData(new ArrayList<>());
                                    et_order_id.setText("");
                                    et_phone_code.setText("");
                                    tvCompanyName.setVisibility(View.GONE);
                                    if(choosePhoneDialog!=null){
                                        choosePhoneDialog.dismiss();
                                    }
                                    dialog.dismiss();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        // An unpaid order blocks the screen: cancelling finishes the activity, paying opens
        // PayTypeNoPayOrderDialog, and closing that dialog without paying also finishes the
        // activity.
        mViewModel.noPayOrderData.observe(this, new Observer<NoPayOrderBean>() {
            @Override
            public void onChanged(NoPayOrderBean noPayOrderBean) {
                DialogHelper.getConfirmDialog(PutCloudCabinetActivity.this, "提示",
                        noPayOrderBean.getErrorMsg(),
                        "取消",
                        "去支付", false,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PayTypeNoPayOrderDialog payDialog = PayTypeNoPayOrderDialog.getInstance(noPayOrderBean,1);
                                payDialog.setCancelable(false);
                                payDialog.setListenerClose(new PayTypeNoPayOrderDialog.ICallBack() {

                                    @Override
                                    public void onPayDismiss() {
                                        finish();
                                    }

                                    @Override
                                    public void onPaySuccess() {
                                        payDialog.dismiss();
                                    }
                                });
                                payDialog.show(getSupportFragmentManager(), "pay_type");
                            }
                        })
                        .show();

            }
        });
        mViewModel.errorData.observe(this, new Observer<PoolAmountRes>() {
            @Override
            public void onChanged(PoolAmountRes res) {

            }
        });
        mViewModel.billList.observe(this, new Observer<FindNoPayOrderRes>() {
            @Override
            public void onChanged(FindNoPayOrderRes res) {
                // The dialog appears only when paynoCount is non-null and non-zero; both buttons
                // finish this activity, and the pay button first opens BillActivity with
                // extra_type 1.
                if(res.getPaynoCount()!=null){
                    if(res.getPaynoCount()!=0){
                        DialogHelper.getConfirmDialog(PutCloudCabinetActivity.this, "提示",
                                res.getErrorMsg(),
                                "取消",
                                "去支付", false,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("extra_type", 1);
                                        startActivity(BillActivity.class, bundle);
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .show();
                    }
                }

            }
        });
        mViewModel.account.observe(this, new Observer<AccountInfoEntity>() {
            @Override
            public void onChanged(AccountInfoEntity accountInfoEntity) {
            }
        });

        mViewModel.mergePriceObj.observe(this, new Observer<ComQuoteExtBean>() {
            @Override
            public void onChanged(ComQuoteExtBean comQuoteExtBean) {
                // Cached for confirmCabinet, which reads the small, mid or big price from it
                // according to the selected merge box's type.
                mergePriceObj = comQuoteExtBean;
            }
        });

        mViewModel.currentStationId.observe(this, new Observer<OpsBean>() {
            @Override
            public void onChanged(OpsBean obj) {
                // The whole cabinet record replaces mCabinetData, the station id is kept for
                // lookups, and the title switches to the cabinet name.
                mCabinetData = obj;
                currentStationId = obj.getStationId();
                setTitleText(mCabinetData.getCabinetName());
            }
        });
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                // Action 1 shows the waiting dialog, 2 hides it, 3 shows the message as a toast
                // and 4 closes the screen; any other action is ignored.
                switch (baseActionEvent.getAction()) {
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 3:
                        BToast.showText(baseActionEvent.getMessage());
                        break;
                    case 4:
                        finish();
                        break;
                }
            }
        });


        mViewModel.cabinetList.observe(this, new Observer<ArrayList<CabinetInfo>>() {
            @Override

            public void onChanged(ArrayList<CabinetInfo> cabinetInfos) {
                // Receiving a size list reveals the grid section even when the list is empty; item
                // selection flags come from the delivered items.
                h3_title.setVisibility(View.VISIBLE);
                h3_recycler_view.setVisibility(View.VISIBLE);


                h3Adapter.setNewData(cabinetInfos);

            }
        });

        mViewModel.isHas.observe(this, new Observer<OpsBean>() {
            @Override
            public void onChanged(OpsBean resObj) {
                // Only in mode 0, an empty check-open-door payload means the cabinet has no
                // compartments configured, and the courier gets a toast.
                if (mType == 0) {
                    if (resObj.getCheckOpenDoor().getData() == null) {
                        BToast.showText("该柜未配置格口，暂时无法使用。");
                    }
                }


            }
        });
        mViewModel.mergeCabinetList.observe(this, new Observer<ArrayList<MergeCabinetInfoBox>>() {
            @Override
            public void onChanged(ArrayList<MergeCabinetInfoBox> mergeCabinetInfoBoxList) {

                // The merge section is shown only for a non-empty list and hidden for null or
                // empty, before the adapter receives the list.
                if (mergeCabinetInfoBoxList != null && mergeCabinetInfoBoxList.size() > 0) {
                    h2_title.setVisibility(View.VISIBLE);
                    h2_recycler_view.setVisibility(View.VISIBLE);
                } else {
                    h2_title.setVisibility(View.GONE);
                    h2_recycler_view.setVisibility(View.GONE);
                }


                h2Adapter.setNewData(mergeCabinetInfoBoxList);
            }
        });

        mViewModel.isHasFaildOrder.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isHasFaildOrder) {
                // A true value offers the pending-abnormal-orders dialog, whose confirm button
                // opens ValidOrderListActivity; false shows nothing.
                if (isHasFaildOrder) {
                    new CommonDialog(PutCloudCabinetActivity.this, R.style.dialogs,
                            "尚有投柜异常订单待处理", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                startActivity(ValidOrderListActivity.class, ValidOrderListActivity.crateBundle());
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    })
                            .setTitle("提示")
                            .setNegativeButton("取消").setPositiveButton("立即处理").show();
                }
            }
        });
        mViewModel.isHasTipsOrder.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String tipsString) {
                CommonSingleSureDialog commonSingleSureDialog = new CommonSingleSureDialog(PutCloudCabinetActivity.this, R.style.dialogs,
                        tipsString, new CommonSingleSureDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }, new CommonSingleSureDialog.OnCopyListener() {
                    @Override
                    public void onCopyClick(String orderNo) {

                    }
                });

                // Single-button notice with the tips text; its copy callback does nothing.
                commonSingleSureDialog.setTitle("提示").setPositiveButton("我知道了").show();
            }
        });
        mViewModel.checkPhone.observe(this, new Observer<InterceptSettingsBean>() {
            @Override
            public void onChanged(InterceptSettingsBean interceptSettingsBean) {
                // Status 1 rejects the number and clears the field; status 10 asks, and continuing
                // runs selectByMergeCabinet; any other status runs selectByMergeCabinet directly
                // with the typed phone and the QR lock.
                if (interceptSettingsBean.getStatus() == 1) {
                    BToast.showText("已拦截，不允许投柜");
                    et_phone_code.setText("");
                } else if (interceptSettingsBean.getStatus() == 10) {
                    CommonDialog commonSingleSureDialog = new CommonDialog(PutCloudCabinetActivity.this, R.style.dialogs,
                            "此号码已设置拦截，请确认是否继续使用？", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                mViewModel.selectByMergeCabinet(et_phone_code.getText().toString(), mCabinetData, mQrCodeBean.getLock());
                            } else {
                                et_phone_code.setText("");
                                BToast.showText("已拦截，不允许投柜");
                            }
                            dialog.dismiss();
                        }
                    });
                    commonSingleSureDialog.setTitle("提示").setNegativeButton("不使用").setPositiveButton("继续使用").show();
                } else {
                    mViewModel.selectByMergeCabinet(et_phone_code.getText().toString(), mCabinetData, mQrCodeBean.getLock());
                }
            }
        });

        h2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Rows with a null or empty order list cannot be selected.
                ArrayList<MergeCabinetInfo> list = h2Adapter.getItem(position).getList();
                if(list == null ){
                    return;
                }
                if(list.size() == 0){
                    return;
                }
                boolean isCabkey = false;

                // The scan stops at the first order whose cabKey is "0"; finding one leaves the
                // current selection unchanged.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getCabKey(),"0")){
                        isCabkey = true;
                        break;
                    }
                }
                // a box can only be chosen when no order in it still waits for authorization
                if(isCabkey){
                    return;
                }

                // Selection is exclusive across both lists: every merge box and every size is
                // cleared before this row is marked, so confirmCabinet finds at most one selected
                // item.
                for (int i = 0; i < h2Adapter.getData().size(); i++) {
                    MergeCabinetInfoBox item = h2Adapter.getItem(i);
                    item.setSelected(false);
                }

                for (int i = 0; i < h3Adapter.getData().size(); i++) {
                    CabinetInfo item = h3Adapter.getItem(i);
                    item.setSelected(false);
                }

                h2Adapter.getItem(position).setSelected(true);
                h2Adapter.notifyDataSetChanged();

                h3Adapter.notifyDataSetChanged();
            }
        });
        h3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // A size cell has no guard, so any cell can be selected; the same clearing of both
                // lists keeps one selection across the screen.
                for (int i = 0; i < h2Adapter.getData().size(); i++) {
                    MergeCabinetInfoBox item = h2Adapter.getItem(i);
                    item.setSelected(false);
                }

                for (int i = 0; i < h3Adapter.getData().size(); i++) {
                    CabinetInfo item = h3Adapter.getItem(i);
                    item.setSelected(false);
                }
                h3Adapter.getItem(position).setSelected(true);
                h2Adapter.notifyDataSetChanged();
                h3Adapter.notifyDataSetChanged();
            }
        });
        // Fires for programmatic setText as well as typing, so scan results, lookups and chooser
        // picks all run this routing too.
        et_phone_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Scanned path: a masked number opens the remark-phone screen, a valid 11-digit
                // mobile goes to formatReceiveTel, and anything else hides the merge section,
                // toasting only for an invalid 11-character value.
                if (isScanPhone) {
                    isScanPhone = false;
                    if (s.toString().contains("*")) {
                        startActivityForResult(PutCloudRemarkPhoneActivity.class,
                                PutCloudRemarkPhoneActivity.createBundle(s.toString(), "", mCabinetData, "0"),
                                REQ_TEL_CAPTURE);
                    } else if (s.length() == 11  && StringUtils.isMobile(s.toString())) {
                        mViewModel.formatReceiveTel(s.toString());
                    }else {
                        if (s.length() == 11){
                            BToast.showText("输入的手机号不正确");
                        }
                        h2_title.setVisibility(View.GONE);
                        h2_recycler_view.setVisibility(View.GONE);
                    }
                } else {
                    // Typed path: exactly 4 characters opens the remark-phone screen with them, 11
                    // characters runs the same three-way check as the scanned path, and any other
                    // length hides the merge section.
                    if (s.length() == 4) {
                        startActivityForResult(PutCloudRemarkPhoneActivity.class,
                                PutCloudRemarkPhoneActivity.createBundle(et_phone_code.getText().toString().trim(), "", mCabinetData, "0"),
                                REQ_TEL_CAPTURE);
                    } else if (s.length() == 11) {
                        if (s.toString().contains("*")) {
                            startActivityForResult(PutCloudRemarkPhoneActivity.class,
                                    PutCloudRemarkPhoneActivity.createBundle(s.toString(), "", mCabinetData, "0"),
                                    REQ_TEL_CAPTURE);
                        } else if (s.length() == 11 && StringUtils.isMobile(s.toString())) {
                            mViewModel.formatReceiveTel(s.toString());
                        }else {
                            if (s.length() == 11){
                                BToast.showText("输入的手机号不正确");
                            }
                            h2_title.setVisibility(View.GONE);
                            h2_recycler_view.setVisibility(View.GONE);
                        }
                        // Set for any 11-character value, valid or not, so the next lookup that
                        // does not reset the flag keeps this phone instead of the response's
                        // receiver phone.
                        isSourceForm = true;

                    } else {
                        h2_title.setVisibility(View.GONE);
                        h2_recycler_view.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the field has text; clearing it through the
                // button fires the watcher again and hides the merge section.
                if (!TextUtils.isEmpty(s)) {
                    iv_clear_phone.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_phone.setVisibility(View.GONE);
                }
            }
        });
        iv_clear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone_code.setText("");
            }
        });

        applyDebouncingClickListener(rtv_confirm);

        mViewModel.unreadMessage.observe(this, new Observer<List<SystemMessageEntity>>() {
            @Override
            public void onChanged(List<SystemMessageEntity> systemMessageEntityList) {
                // A null list counts as zero; with one or more unread messages the notice sound
                // plays when Utils.is4sFastClick() allows it, and the title's right text shows the
                // new-message label.
                int length = systemMessageEntityList == null ? 0 : systemMessageEntityList.size();
                if (length > 0) {
                    if (Utils.is4sFastClick()) {
                        PlayerAudioUtils.player(R.raw.notice);
                    }
                    setRightTextFlag(16);
                    setRightText("您有一条新消息");
                }
            }
        });

        mViewModel.customerList.observe(this, new Observer<ArrayList<CustomerInfo>>() {
            @Override
            public void onChanged(ArrayList<CustomerInfo> customerInfos) {
                // The current company list is emptied first, so a null delivery leaves the picker
                // with no choices.
                list.clear();
                if(customerInfos!= null){
                    list =  customerInfos;
                }
            }
        });
    }

    /**
     * Closes any pending phone chooser, then opens the capture screen; the result returns to
     * onActivityResult under the request code passed in.
     */
    public void useCamare(int REQ_CODE_CAPTURE) {
        if (choosePhoneDialog != null) {
            choosePhoneDialog.dismiss();
            choosePhoneDialog = null;
        }
        Intent intent = new Intent(this, PreviewActivityAutoNew.class);
        intent.putExtra("EXTRA_KEY_BOOL_BAR", false);
        intent.putExtra("EXTRA_KEY_APP_KEY", AppConfig.API_KEY);
        // The parameter shadows the field of the same name, so this compares the caller's code
        // with this.REQ_CODE_CAPTURE: order capture asks for result type 0 and phone capture for
        // type 1.
        if (REQ_CODE_CAPTURE == this.REQ_CODE_CAPTURE) {
            intent.putExtra("EXTRA_KEY_RESULT_TYPE", 0);
        } else {
            intent.putExtra("EXTRA_KEY_RESULT_TYPE", 1);
        }
        intent.putExtra("countRecg", "0");
        startActivityForResult(intent, REQ_CODE_CAPTURE);
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        // mCabinetData is still the empty initial bean here, so the title falls back to the
        // default string until the currentStationId observer sets the cabinet name.
        setTitleText(mCabinetData == null || TextUtils.isEmpty(mCabinetData.getCabinetName()) ? getString(R.string.post_cloud_cabinet) : mCabinetData.getCabinetName());
        mType = getIntent().getIntExtra("extra_type", 0);
        EventBus.getDefault().register(this);
        // Parses extra_data into the QR bean; when the result is null, the request below keeps no
        // cabinet code, lock or scan type.
        mQrCodeBean = Utils.getStationCode(getIntent().getStringExtra("extra_data"));
        req = new CheckOpsMoneyReq();
        if (mQrCodeBean != null) {
            req.setCabinetCode(mQrCodeBean.getStationCode());
            req.setLock(mQrCodeBean.getLock());
            req.setScanType(mQrCodeBean.getScanType());
        }
        // The cabinet check runs on the main thread about 500 ms after initData, while the other
        // three queries start at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewModel.checkOpsMoney(req);
            }
        }, 500);
        mViewModel.queryAppStatementList();
        mViewModel.queryCabinetConfig();
        mViewModel.queryAllCustomerList();
        // A successful put-in delivers a JSON string that Gson turns into CabinetOrderInfoPut,
        // giving the compartment code for the title and the record id used if the put-in is
        // cancelled.
        mViewModel.putCabinetintStatus.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                CabinetOrderInfoPut infoPut = new Gson().fromJson(s, CabinetOrderInfoPut.class);


                successDialog = new CommonDialog(PutCloudCabinetActivity.this, R.style.dialogs,
                        "格口已打开，请放入货物！\n请确认当前格口是否可放。可放，忽略提示，点击“继续投柜”",
                        "1", "left", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // "继续投柜" opens order capture for the next parcel, "关闭弹窗" leads to the
                        // cancel confirmation; either way the size grid is refreshed for the
                        // current cabinet.
                        if (confirm) {
                            useCamare(REQ_CODE_CAPTURE);
                        } else {
                            dialog(infoPut);
                        }

                        mViewModel.selectByType(mCabinetData.getId());
                        dialog.dismiss();
                    }
                });
                successDialog.setTitle("格口" + infoPut.getCabinetdtlCode())
                        .setNegativeButton("关闭弹窗").setPositiveButton("继续投柜")
                        .show();
                // The form is reset as soon as the dialog is shown, so the next parcel starts with
                // empty fields while the dialog is still open.
                showNew();
            }
        });

    }

    /**
     * Confirms cancelling a put-in: the confirm button sends CancelputInCabinet with the record id
     * as a one-element array, and any other choice just closes the dialog.
     */
    private void dialog(CabinetOrderInfoPut infoPut) {
        new CommonDialog(PutCloudCabinetActivity.this, R.style.dialogs,
                "撤销前，请确认已取出柜中货物。", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {

                    CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
                    req.setInCabinetIds(new String[]{infoPut.getId()});
                    RetrofitUtil.getInstance().create(ApiService.class).CancelputInCabinet(req).enqueue(new BaseCallback<BaseDataRes<String>>() {
                        @Override
                        public void onSuccess(BaseDataRes<String> response) {
                            BToast.showText("取消成功");
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            BToast.showText(errorMsg);
                            dialog.dismiss();
                        }
                    });


                    // The dialog is closed right after the request is queued, so the toast from
                    // the callback appears after it has gone.
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("格口" + infoPut.getCabinetdtlCode())
                .setNegativeButton("不撤销").setPositiveButton("确认撤销投柜")
                .show();
    }

    /**
     * Clears the three flags, both fields and the carrier label, and removes the stored photo that
     * confirmCabinet would otherwise send with the next request; clearing the phone also hides the
     * merge section through the phone watcher.
     */
    private void showNew() {
        isOpenCabinet = false;
        isCheckOrder = false;
        isSourceForm = false;
        et_order_id.setText("");
        et_phone_code.setText("");
        tvCompanyName.setVisibility(View.GONE);
        SPUtils.putString("BASE64Photo", "");
        mViewModel.selectByType(mCabinetData.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AgreeMessageEvent event) {
        // Events without a sender id are ignored.
        if(TextUtils.isEmpty(event.getData().getFromUserId())){
            return;
        }
        // Status 1 marks every order row whose operator equals the sender with cabKey "1", which
        // hides its apply button and lets its box be selected once no row in it has "0".
        if (event.getData().getStatus() == 1) {//同意
            for (int i = 0; i < h2Adapter.getData().size(); i++) {
                for (int j = 0; j < h2Adapter.getData().get(i).getList().size(); j++) {
                    if(TextUtils.equals(event.getData().getFromUserId(),h2Adapter.getData().get(i).getList().get(j).getOperator())){
                        h2Adapter.getData().get(i).getList().get(j).setCabKey("1");
                    }
                }
            }
            h2Adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Gzips the UTF-8 bytes of the string; the string length is only the starting buffer capacity,
     * and close() must run before toByteArray so the gzip trailer is written.
     */
    public static byte[] compress(String str) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(str.length());
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes("UTF-8"));
        gzip.close();
        byte[] b = out.toByteArray();
        out.close();
        return b;
    }


    /**
     * Reads the gzip stream in 1024-byte chunks and decodes the collected bytes as UTF-8.
     */
    public static String decompress(byte[] bytes) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        GZIPInputStream ginzip = new GZIPInputStream(in);

        byte[] buffer = new byte[1024];
        ByteArrayOutputStream sb = new ByteArrayOutputStream();
        int len;
        // read returns -1 at the end of the stream, which stops the loop; each chunk is appended
        // only up to the number of bytes actually read.
        while ((len = ginzip.read(buffer)) > 0) {
            sb.write(buffer, 0, len);
        }
        ginzip.close();
        in.close();
        return sb.toString("UTF-8");
    }

    /**
     * Builds the put-in request from the current order, phone, ViewModel cabinet ids, QR lock and
     * stored photo, then adds the chosen compartment and the carrier and in-order fields set by
     * the last lookup or the company picker.
     */
    private void confirmCabinet() {
        PutInCabinetReq req = new PutInCabinetReq();
        req.setOrderNo(et_order_id.getText().toString());
        req.setReceiveTel(et_phone_code.getText().toString());
        req.setBatchId(mViewModel.ops.getBatchId());
        req.setCabinetId(mViewModel.ops.getId());
        req.setLock(mQrCodeBean.getLock());
        req.setFileString(SPUtils.getString("BASE64Photo", ""));
        int length = h2Adapter.getItemCount();
        // The first selected merge box gives the compartment id, and its type picks the price:
        // type 0 small, 1 mid, 2 big; another type, or a null price object, leaves the amount
        // unset.
        for (int i = 0; i < length; i++) {
            MergeCabinetInfoBox item = h2Adapter.getItem(i);
            if (item.isSelected()) {
                req.setCabinetdtlId(item.getId());
                if (mergePriceObj != null) {
                    if (item.getType() == 0) {
                        req.setAmount(mergePriceObj.getQuoteTypeduration().getSmallPrice());
                    }
                    if (item.getType() == 1) {
                        req.setAmount(mergePriceObj.getQuoteTypeduration().getMidPrice());
                    }
                    if (item.getType() == 2) {
                        req.setAmount(mergePriceObj.getQuoteTypeduration().getBigPrice());
                    }
                }

                break;
            }

        }
        // Only without a merge box does a selected size count, giving its type as a string and its
        // quote as the amount, e.g. type 1 with quote "3.00" sends "1" and "3.00".
        if (TextUtils.isEmpty(req.getCabinetdtlId())) {
            int count = h3Adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                if (h3Adapter.getItem(i).isSelected()) {
                    req.setType(String.valueOf(h3Adapter.getItem(i).getType()));
                    req.setAmount(h3Adapter.getItem(i).getQuote());
                    break;
                }

            }
        }
        // With neither a compartment id nor a type, nothing was selected, so the courier is asked
        // to choose one and no request is sent.
        if (TextUtils.isEmpty(req.getCabinetdtlId()) && req.getType() == null) {
            BToast.showText("请选择一个格口");
            return;
        }
        req.setExpCompanyCode(expCompanyCode);
        req.setExpCompanyName(expCompanyName);
        req.setExpCompanyId(expCompanyId);
        req.setId(inOrderId);
        mViewModel.nextPutInCabinetEx(req);
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_confirm:
                // The flag is set before any check, so a confirm that fails validation still
                // leaves it true until a scan, focus lookup, showNew or onFailure clears it.
                isOpenCabinet = true;
                // A false from is15sFastClick means a repeat press and stops here; the ViewModel's
                // isOnClick must also be true, or a request is still in flight.
                if (!Utils.is15sFastClick()) {
                    BToast.showTextTop("请不要重复点击！");
                } else {
                    if (!mViewModel.isOnClick) {
                        BToast.showTextTop("网络请求中,请不要重复点击");
                        return;
                    }
                    if (TextUtils.isEmpty(et_order_id.getText())) {
                        BToast.showTextTop("订单号不能为空");
                        return;
                    } else if (TextUtils.isEmpty(et_phone_code.getText())) {
                        BToast.showTextTop("手机号不能为空");
                        return;
                    } else if (et_order_id.getText().length() < 8) {
                        BToast.showTextTop("单号小于8位");
                        return;
                    } else {

                        if (!StringUtils.isMobile(et_phone_code.getText().toString().trim())) {
                            BToast.showTextTop("输入的手机号不正确");
                            return;
                        } else {
                            // The order must be non-empty and at least 8 characters and the phone
                            // a valid mobile; after a completed lookup the request goes straight
                            // to confirmCabinet, otherwise a lookup with the typed phone runs
                            // first.
                            if (isCheckOrder) {
                                confirmCabinet();
                            } else {
                                queryWaybillNoInfoForOpen(et_order_id.getText().toString(), et_phone_code.getText().toString().trim());
                            }
                        }
                    }
                }
                break;
            case R.id.iv_scan_order_Id:
            case R.id.scan_bill_dynamic:
                // Both scan entries go through the scan manager with no preset code or cabinet
                // data.
                goScan("", null);
                break;
            case R.id.iv_scan_phone_code:
                useCamare(REQ_TEL_CAPTURE);
                break;
            case R.id.tv_search_phone:
                // An empty phone is rejected; otherwise the remark-phone screen opens in mode "0"
                // with the phone, returning under REQ_TEL_CAPTURE.
                if (TextUtils.isEmpty(et_phone_code.getText().toString().trim())) {
                    BToast.showText("手机号不能为空");
                    return;
                }
                startActivityForResult(PutCloudRemarkPhoneActivity.class,
                        PutCloudRemarkPhoneActivity.createBundle(et_phone_code.getText().toString().trim(), "", mCabinetData, "0"),
                        REQ_TEL_CAPTURE);
                break;
            case R.id.tv_address_save:
                // A masked number is not passed on, so the address dialog opens with an empty
                // phone; an unmasked one is passed as typed, both in mode "0".
                if(et_phone_code.getText().toString().trim().contains("*")){
                    goAddRemarkPhoneAddress("","0");

                }else {
                    goAddRemarkPhoneAddress(et_phone_code.getText().toString().trim(),"0");
                }
                break;
            case R.id.tv_address_search:
                // Opens the same dialog in mode "1" with no phone.
                goAddRemarkPhoneAddress("","1");
                break;
            // Tapping the carrier label lets the courier override the carrier code and name.
            case R.id.tv_company_name:
                companyToast();
                break;
        }
    }

    private void goScan(String code, OpsBean opsBean) {
        MNScanManager.startCabinetScan(PutCloudCabinetActivity.this, code, opsBean, new MNScanCallback() {
            @Override
            public void onActivityResult(int requestCode, Intent data) {
                // A null result means the scan was left without a result; nothing changes.
                if (data == null) {
                    return;
                }

                ArrayList<String> success = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                if (success != null) {
                    // Only the first scanned code is used; it is trimmed, written to the order
                    // field and looked up with an empty phone, leaving isSourceForm as it was.
                    String barcode = success.get(0).trim();
                    et_order_id.setText(barcode);
                    isOpenCabinet = false;
                    queryWaybillNoInfoForOpen(barcode, "");
                }
            }
        });
    }

    /**
     * The dialog's address callback opens the remark-phone screen in mode "1" with that address;
     * its phone callback writes a non-empty phone into the field, which runs the phone watcher.
     */
    private void goAddRemarkPhoneAddress(String phone,String address) {
        new RemarkPhoneAddressDialog(this, R.style.dialogs, phone,"",address,mCabinetData,
                new RemarkPhoneAddressDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, String address) {
                        startActivityForResult(PutCloudRemarkPhoneActivity.class,
                                PutCloudRemarkPhoneActivity.createBundle("", address, mCabinetData, "1"),
                                REQ_TEL_CAPTURE);
                        dialog.dismiss();
                    }
                },
                new RemarkPhoneAddressDialog.UpdatePhoneListener() {
                    @Override
                    public void onClick(String phone) {
                        if (!TextUtils.isEmpty(phone)) {
                            et_phone_code.setText(phone);
                        }
                    }
                }

        ).setTitle("").setNegativeButton("").setPositiveButton("").show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 comes from the remark-phone screen and is checked before the request
        // code and before any null check, so its intent must carry a phone; the cursor moves to
        // the end of it.
        if (resultCode == 100) {
            et_phone_code.setText(data.getStringExtra("phone"));
            et_phone_code.setSelection(data.getStringExtra("phone").length());
        } else if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // Both extras are optional; a missing one stays null, which the later isEmpty checks
            // treat as empty.
            String phone = data.hasExtra("phone") ? data.getStringExtra("phone") : null;
            String barcode = data.hasExtra("barcode") ? data.getStringExtra("barcode") : null;//订单单号
            if (requestCode == REQ_CODE_CAPTURE) {
                // A barcode wins: it fills the order field, clears both flags and is looked up
                // with any phone the capture also returned.
                if (!TextUtils.isEmpty(barcode)) {
                    et_order_id.setText(barcode);
                    isOpenCabinet = false;
                    isSourceForm =false;
                    queryWaybillNoInfoForOpen(barcode, phone);
                }
                // A phone without a barcode is split on ';'; two numbers such as "a;b" open a
                // chooser, a single number goes straight into the field.
                if (!TextUtils.isEmpty(phone) && TextUtils.isEmpty(barcode)) {
                    String[] split = phone.split(";");
                    if (split.length > 1) {
                        ChoosePhoneDialog instance = ChoosePhoneDialog.getInstance(split);
                        instance.setChooseInterface(new ChoosePhoneDialog.choosePhone() {
                            @Override
                            public void selectPhone(String phone) {
                                et_phone_code.setText(phone);
                            }
                        });
                        instance.show(getSupportFragmentManager(), "select_phone");
                    } else {
                        et_phone_code.setText(phone);
                    }
                }

            } else if (requestCode == REQ_TEL_CAPTURE) {
                // Every RESULT_OK under this code is treated as a phone result, and masked numbers
                // set isScanPhone so the watcher takes its scanned branch when the text lands.
                String[] split = phone.split(";");
                if (split.length > 1) {
                    ChoosePhoneDialog instance = ChoosePhoneDialog.getInstance(split);
                    instance.setChooseInterface(new ChoosePhoneDialog.choosePhone() {
                        @Override
                        public void selectPhone(String phone) {
                            if (phone.contains("*")) {
                                isScanPhone = true;
                            }

                            et_phone_code.setText(phone);
                        }
                    });
                    instance.show(getSupportFragmentManager(), "select_phone");
                } else {
                    if (phone.contains("*")) {
                        isScanPhone = true;
                    }
                    et_phone_code.setText(phone);
                }

            }
        }
    }

    /**
     * Looks up a waybill at the current station; the phone is not sent but is passed to the
     * handlers, which may replace it with the response's receiver phone.
     */
    private void queryWaybillNoInfoForOpen(String orderNo, String reciverPhone) {
        QueryWaybillNoInfoForOpenReq getReq = new QueryWaybillNoInfoForOpenReq();
        getReq.setOrderNo(orderNo);

        getReq.setStationId(currentStationId);
        RetrofitUtil.getInstance().create(ApiService.class).queryWaybillNoInfoForOpen(getReq).enqueue(new BaseCallback<BaseDataRes<Object>>() {
            @Override
            public void onSuccess(BaseDataRes<Object> queryWaybillNoInfoForOpenResBaseDataRes) {
                // Codes "1000" and "1009" carry one object: fastjson round-trips the generic data
                // through toJSON and toJSONString so parseObject can map it onto
                // QueryWaybillNoInfoForOpenRes.
                if ("1000".equals(queryWaybillNoInfoForOpenResBaseDataRes.getErrorCode())) {
                    Object jsonObject = queryWaybillNoInfoForOpenResBaseDataRes.getData();
                    JSONObject json = (JSONObject) JSON.toJSON(jsonObject);
                    String jsonStr = JSON.toJSONString(json);

                    QueryWaybillNoInfoForOpenRes object = JSON.parseObject(jsonStr, QueryWaybillNoInfoForOpenRes.class);
                    queryWaybillNoInfo(reciverPhone, object,queryWaybillNoInfoForOpenResBaseDataRes);

                } else if ("1001".equals(queryWaybillNoInfoForOpenResBaseDataRes.getErrorCode())){
                    // "1001" goes to the putDataEx observer unchanged; its dialog then clears the
                    // form.
                    putDataEx.postValue(queryWaybillNoInfoForOpenResBaseDataRes);

                }else if ("1002".equals(queryWaybillNoInfoForOpenResBaseDataRes.getErrorCode())){

                    // "1002" carries an array, parsed into a list and handled by
                    // queryWaybillNoInfoList; any code other than these four is ignored.
                    JSONArray jsonArray = (JSONArray) JSON.toJSON(queryWaybillNoInfoForOpenResBaseDataRes.getData());
                    String jString = jsonArray.toJSONString();

                    List<QueryWaybillNoInfoForOpenRes> queryWaybillNoInfoForOpenRes = JSON.parseArray(jString, QueryWaybillNoInfoForOpenRes.class);
                    queryWaybillNoInfoList(reciverPhone, (ArrayList<QueryWaybillNoInfoForOpenRes>) queryWaybillNoInfoForOpenRes,queryWaybillNoInfoForOpenResBaseDataRes);
                }else if ("1009".equals(queryWaybillNoInfoForOpenResBaseDataRes.getErrorCode())){

                    JSONObject json = (JSONObject) JSON.toJSON(queryWaybillNoInfoForOpenResBaseDataRes.getData());
                    String jsonStr = JSON.toJSONString(json);
                    QueryWaybillNoInfoForOpenRes object = JSON.parseObject(jsonStr, QueryWaybillNoInfoForOpenRes.class);
                    queryWaybillNoInfo(reciverPhone, object,queryWaybillNoInfoForOpenResBaseDataRes);

                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A failed call clears both lookup flags, both fields and the carrier label before
                // showing the error.
                isCheckOrder = false;
                isSourceForm = false;
                et_order_id.setText("");
                et_phone_code.setText("");
                tvCompanyName.setVisibility(View.GONE);
                BToast.showText(errorMsg);

            }
        });
    }

    private void queryWaybillNoInfo(String reciverPhone, QueryWaybillNoInfoForOpenRes object,BaseDataRes<Object> res) {
        // Unless the phone came from typed input, a non-empty receiver phone in the response
        // replaces the caller's phone.
        if (!isSourceForm) {
            if (object!=null){
                String selectedReceiverPhone = object.getReceiveTel();
                if(selectedReceiverPhone !=null && !TextUtils.isEmpty(selectedReceiverPhone)){
                    reciverPhone = selectedReceiverPhone;
                }
            }
        }

        // Writing to the field runs the phone watcher, so an 11-digit number here also starts
        // formatReceiveTel and sets isSourceForm; with no phone, only an 11-character entry is
        // cleared.
        if (!TextUtils.isEmpty(reciverPhone)) {
            String[] split = reciverPhone.split(";");
            if (split.length > 1) {
                // A fresh chooser is built for each result, so it always holds the current numbers.
                choosePhoneDialog = ChoosePhoneDialog.getInstance(split);

                choosePhoneDialog.setChooseInterface(new ChoosePhoneDialog.choosePhone() {
                    @Override
                    public void selectPhone(String phone) {
                        et_phone_code.setText(phone);
                    }
                });

                choosePhoneDialog.show(getSupportFragmentManager(), "select_phone");
            } else {
                et_phone_code.setText(reciverPhone);
            }
        } else {
            if (et_phone_code.getText().toString().length() == 11) {
                et_phone_code.setText("");
            }
        }
        // Marks the waybill as checked, so a later confirm press submits without another lookup.
        isCheckOrder = true;
        if (object != null) {
            if (!TextUtils.isEmpty(object.getExpCompanyCode())) {
                expCompanyCode = object.getExpCompanyCode();
                // A carrier code equal to the value compared here counts as unrecognized: the
                // courier is warned and the company picker opens.
                if (TextUtils.equals(expCompanyCode, "wathanks") && isCheckOrder) {
                    BToast.showTextTop("未识别出正确的快递公司，请重新选择");
                    companyToast();
                }

            }
            // Each carrier field is copied only when the response has it, so an empty value keeps
            // the one from an earlier lookup or pick.
            if (!TextUtils.isEmpty(object.getExpCompanyName())) {
                expCompanyName = object.getExpCompanyName();
                tvCompanyName.setText(expCompanyName);
                tvCompanyName.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(object.getExpCompanyId())) {
                expCompanyId = object.getExpCompanyId();
            }
            if (object.getInOrder() != null) {
                inOrderId = object.getInOrder().getId();
            }


            // "1000" hands the response to the putDataEx observer, which submits when the confirm
            // button started this lookup; "1009" wraps the object into a one-element list for the
            // direct-dispatch dialog.
            switch (res.getErrorCode()) {
                case "1000":
                    putDataEx.postValue(res);
                    break;
                case "1009":
                    BaseDataRes<ArrayList<QueryWaybillNoInfoForOpenRes>> directRes = new BaseDataRes<>();
                    directRes.setData(new ArrayList<>(Collections.singletonList(object)));
                    toast(directRes);
                    break;
            }
        }
    }

    /**
     * Same steps as queryWaybillNoInfo, but every field is read from the nested data of the first
     * list entry.
     */
    private void queryWaybillNoInfoList(String reciverPhone, ArrayList<QueryWaybillNoInfoForOpenRes> object,BaseDataRes<Object> res) {
        if (!isSourceForm) {
            if (object.get(0)!=null && object.get(0).getData().getReceiveTel()!=null){
                String selectedReceiverPhone = object.get(0).getData().getReceiveTel();
                if(selectedReceiverPhone !=null && !TextUtils.isEmpty(selectedReceiverPhone)){
                    reciverPhone = selectedReceiverPhone;
                }
            }

        }

        if (!TextUtils.isEmpty(reciverPhone)) {
            String[] split = reciverPhone.split(";");
            if (split.length > 1) {
                choosePhoneDialog = ChoosePhoneDialog.getInstance(split);

                choosePhoneDialog.setChooseInterface(new ChoosePhoneDialog.choosePhone() {
                    @Override
                    public void selectPhone(String phone) {
                        et_phone_code.setText(phone);
                    }
                });

                choosePhoneDialog.show(getSupportFragmentManager(), "select_phone");
            } else {
                et_phone_code.setText(reciverPhone);
            }
        } else {
            if (et_phone_code.getText().toString().length() == 11 ) {
                et_phone_code.setText("");
            }
        }
        isCheckOrder = true;
        if (object != null) {
            if (!TextUtils.isEmpty(object.get(0).getData().getExpCompanyCode())) {
                expCompanyCode = object.get(0).getData().getExpCompanyCode();
                if (TextUtils.equals(expCompanyCode, "wathanks") && isCheckOrder) {
                    BToast.showTextTop("未识别出正确的快递公司，请重新选择");
                    companyToast();
                }

            }
            if (!TextUtils.isEmpty(object.get(0).getData().getExpCompanyName())) {
                expCompanyName = object.get(0).getData().getExpCompanyName();
                tvCompanyName.setText(expCompanyName);
                tvCompanyName.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(object.get(0).getData().getExpCompanyId())) {
                expCompanyId = object.get(0).getData().getExpCompanyId();
            }
            if (object.get(0).getData().getInOrder() != null) {
                inOrderId = object.get(0).getData().getInOrder().getId();
            }

            // Only "1002" is posted, sending the whole list to putListEx, which shows one dialog
            // per entry.
            switch (res.getErrorCode()) {
                case "1002":
                    putListEx.postValue(object);
                    break;
            }
        }
    }

    /**
     * Fed with postValue from the lookup callbacks and observed in initListener; the declared
     * MutableLiveData type is enough for these posts.
     */
    public MutableLiveData<BaseDataRes<Object>> putDataEx = new MediatorLiveData<>();
    public MutableLiveData<ArrayList<QueryWaybillNoInfoForOpenRes>> putListEx= new MediatorLiveData<>();

    /**
     * Tells the courier the order is a direct dispatch; "转投柜" (the negative button) sends the
     * first entry to stockOut with this activity, while "关闭弹窗" just closes the dialog.
     */
    private void toast(BaseDataRes<ArrayList<QueryWaybillNoInfoForOpenRes>> queryWaybillNoInfoForOpenResBaseDataRes) {
        new CommonDialog(PutCloudCabinetActivity.this, R.style.dialogs,
                "此订单为直派订单,请先操作直派转投柜。",
                "直派转投柜操作后,此订单才可以投柜。", "left", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (!confirm) {
                    if (queryWaybillNoInfoForOpenResBaseDataRes!=null){
                        mViewModel.stockOut(queryWaybillNoInfoForOpenResBaseDataRes.getData().get(0), PutCloudCabinetActivity.this);
                    }
                }
                dialog.dismiss();
            }
        })
                .setTitle("提示")
                .setNegativeButton("转投柜").setPositiveButton("关闭弹窗").show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendMessageEvent event) {
        // The sound plays only when is4sFastClick allows it; the title's right text always shows
        // the new-message label.
        if (Utils.is4sFastClick()) {
            PlayerAudioUtils.player(R.raw.notice);
        }
        setRightTextFlag(16);
        setRightText("您有一条新消息");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CabinetAbnormalEvent event) {
        // Any open compartment-opened dialog is closed first, so the abnormal notice is not hidden
        // behind it.
        if (successDialog != null) {
            successDialog.dismiss();
        }
        CabinetAbnormalBean.MessTextBean.ObjectBean data = event.getData().getMessText().getObject();
        String joint = "格口" + data.getCabinetdtlCode() + "中订单" + data.getOrderNo() + "投柜异常";

        new CommonCabinetAbnDialog(this, R.style.dialogs,
                joint, new CommonCabinetAbnDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Acknowledging reports the record with open, in-cabinet and close all "0".
                modifyIncabinet(data.getId(), "0", "0", "0","110");
                dialog.dismiss();
            }
        }, new CommonCabinetAbnDialog.OnCopyListener() {
            @Override
            public void onCopyClick(String orderNo) {

            }
        }).setTitle("提示").setPositiveButton("我知道了").show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CabinetFailEvent event) {
        if (successDialog != null) {
            successDialog.dismiss();
        }
        CabinetAbnormalBean.MessTextBean.ObjectBean data = event.getData().getMessText().getObject();

        // The door-fail dialog cannot be cancelled; its only button reports the record with close
        // set to "1" and the other two flags "0".
        String joint = data.getCabinetdtlCode() + "开门失败,请检查门是否已打开。如门已打开,请在关门后重试。";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage(joint);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                modifyIncabinet(data.getId(), "0", "0", "1","111");
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void clickRightText(View view) {
        // Clears the new-message flag before opening the message list.
        setRightTextFlag(0);
        startActivity(SystemMessageActivity.class, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the order is filled but the phone is empty, focus moves to the phone field and the
        // keyboard is forced open; in every other case the keyboard is hidden.
        if(TextUtils.isEmpty(et_phone_code.getText().toString())&&!TextUtils.isEmpty(et_order_id.getText().toString())){
            et_phone_code.setFocusableInTouchMode(true);
            et_phone_code.setFocusable(true);
            et_phone_code.requestFocus();
            InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE); //获取系统键盘管理类对象。
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }else {
            InputMethodManager immHide = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE); //获取系统键盘管理类对象。
            immHide.hideSoftInputFromWindow(et_phone_code.getWindowToken(), 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        windowHide();
    }

    private void windowHide() {
        InputMethodManager immHide = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE); //获取系统键盘管理类对象。
        immHide.hideSoftInputFromWindow(et_phone_code.getWindowToken(), 0);
    }

    private void companyToast() {
        // Lists the current company choices; picking one sets the carrier name and the code from
        // the entry's ID and updates the label text, without changing the label's visibility or
        // expCompanyId.
        SlideDialog dialog = new SlideDialog(PutCloudCabinetActivity.this, list,false,false);
        dialog.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
            @Override
            public void onAgree(String item,String extra1, String ID,String extra2) {

                expCompanyName = item;
                expCompanyCode = ID;

                tvCompanyName.setText(expCompanyName);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    public void setmQrCodeBean() {
    }

    /**
     * Sends one status update for a put-in record with flag "1"; a success needs no action, and a
     * failure only shows the server message.
     */
    public void modifyIncabinet(String id, String isOpen, String isInCabinet, String isClose,String reason) {
        ModifyIncabinetReq modifyIncabinetReq = new ModifyIncabinetReq();
        modifyIncabinetReq.setId(id);
        modifyIncabinetReq.setIsIncabinet(isInCabinet);
        modifyIncabinetReq.setIsClose(isClose);
        modifyIncabinetReq.setIsOpen(isOpen);
        modifyIncabinetReq.setFlag("1");
        RetrofitUtil.getInstance().create(ApiService.class).modifyIncabinet(modifyIncabinetReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
            @Override
            public void onSuccess(BaseDataRes<String> response) {
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BToast.showText(errorMsg);
            }
        });
    }

}
