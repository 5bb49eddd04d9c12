/*
 * Shows a refreshable list of cabinet orders supplied by CabinetOrderTimeOutViewModel and lets the
 * user act on each row: change the receiver phone, fetch a pickup code, resend the notice, dial
 * the receiver, or open the compartment. The view model feeds two LiveData streams: the order
 * list, which replaces the adapter data, and action events, which drive the wait dialog, the
 * LoadingLayout state and the refresh and load-more switches. A pickup from a cabinet that is not
 * two-sided needs a scanned QR whose station code matches the order's cabinet code. That scan is
 * checked with CheckOpsMoney before the open request is sent, and the checked QrCodeBean is kept
 * so later pickups at the same station skip the camera. The list reloads on resume, after a
 * successful pickup, and on each RefreshEvent from EventBus.
 */
package com.calvafen.cloudcabinet.view.home;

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
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.CourierOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.SendCodeReq;
import com.calvafen.cloudcabinet.http.request.StockInpushMessageAgainTextReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.QueryNoPayOrderRes;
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

public class CabinetOrderTimeOutActivity extends BaseAppTitleActivity {

    /**
     * Sent as the "name" extra when the search button opens DirectInSearchActivity, so the search
     * screen receives exactly this string.
     */
    private static String Tag = "PutCloudCabinetOrderActivity";
    /**
     * The title bar's right button; initData gives it the search icon and initListener routes its
     * taps through onDebouncingClick.
     */
    private View iv_search;

    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;


    /**
     * Binds one CabinetOrderInfo per row using item_order_time_out. Its data is replaced wholesale
     * whenever listData emits.
     */
    private BaseQuickAdapter<CabinetOrderInfo,BaseViewHolder> mAdapter;
    private CabinetOrderTimeOutViewModel mViewModel;
    /**
     * Ids of the orders to open, set from the tapped row. It is kept in a field because the scan
     * path reaches pickup only later, through onActivityResult and checkOpsMoney, which have no
     * access to the row.
     */
    private String[] selectIds;
    /**
     * stationCode is the tapped order's cabinet code, compared with the scanned QR. lock is the
     * side value taken from a scanned or cached QR and sent by pickup when the cabinet is not
     * two-sided.
     */
    private String stationCode,lock;
    /**
     * Last QR that passed CheckOpsMoney. It is null until the first successful check, and scanCode
     * reuses it to skip scanning at the same station.
     */
    private QrCodeBean mQrCodeBean;

    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }

    public static Bundle crateBundle(String id, String name, String phone, String orderNo){
        Bundle bundle = new Bundle();
        return  bundle;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_time_out;
    }


    /**
     * Finds the views, creates the view model and adapter, and wires pull-to-refresh and
     * load-more. initListener depends on mViewModel and mAdapter being set here, so this must run
     * first.
     */
    @Override
    public void initView() {

        iv_search = findViewById(R.id.iv_right_button);

        loading_layout =(LoadingLayout)findViewById(R.id.loading_layout);
        smart_refresh_layout = (SmartRefreshLayout)findViewById(R.id.smart_refresh_layout);
        recycler_view=(RecyclerView)findViewById(R.id.recycler_view);

        // ViewModelProvider(this) scopes the view model to this activity, so repeated lookups
        // return the same instance for the activity's lifetime.
        mViewModel = new ViewModelProvider(this).get(CabinetOrderTimeOutViewModel.class);

        // convert runs for every bound row. Rows are recycled, so a row shows whatever the last
        // setter calls for its views left behind.
        mAdapter=new BaseQuickAdapter<CabinetOrderInfo,BaseViewHolder>(R.layout.item_order_time_out) {
            @Override
            protected void convert(BaseViewHolder helper, CabinetOrderInfo item) {

                helper.setText(R.id.tv_cabinet_name,item.getCabinetName());
                helper.setText(R.id.tv_box_address,item.getAddress());
                helper.setText(R.id.tv_company_name,item.getExpCompanyName());
                helper.setText(R.id.tv_order_no,item.getOrderNo());
                //包裹状态 0：进行中,1:待取件,2已完成,3换柜,4拒收件
                helper.setText(R.id.tv_time_in, item.getOperatorDate());

                // With BaseQuickAdapter's setGone, true means visible, so the express block and
                // the operator phone show on every row.
                helper.setGone(R.id.rl_express,true);
                helper.setText(R.id.tv_express_phone,item.getOperatorTel());

                // The compartment icon depends on type "0", "1" or "2". Any other type, including
                // null, leaves the drawable as it was.
                TextView tv_info=helper.getView(R.id.tv_box_icon);
                if(TextUtils.equals(item.getType(), "0")){
                    Drawable drawable = getResources().getDrawable(R.mipmap.bin_small);
                    tv_info.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }else if(TextUtils.equals(item.getType(), "1")){
                    Drawable drawable = getResources().getDrawable(R.mipmap.bin_medium);
                    tv_info.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }else if(TextUtils.equals(item.getType(), "2")){
                    Drawable drawable = getResources().getDrawable(R.mipmap.bin_big);
                    tv_info.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                // Each of the three known types shows the compartment code. An unknown type leaves
                // tv_box_info untouched.
                if(TextUtils.equals(item.getType(), "0")){//小柜
                    helper.setText(R.id.tv_box_info, item.getCabinetdtlCode());
                }else if(TextUtils.equals(item.getType(), "1")){//中柜
                    helper.setText(R.id.tv_box_info,item.getCabinetdtlCode());
                }else if(TextUtils.equals(item.getType(), "2")){//大柜
                    helper.setText(R.id.tv_box_info,item.getCabinetdtlCode());
                }

                // This switches on the status string. A null status throws a NullPointerException
                // here, and a code not listed leaves the status text unchanged.
                switch (item.getStatus()) {
                    case "0": {
                        helper.setText(R.id.tv_status, "进行中");
                        break;
                    }
                    case "1": {
                        helper.setText(R.id.tv_status, "待取件");
                        break;
                    }
                    case "2": {
                        helper.setText(R.id.tv_status, "已完成");
                        break;
                    }
                    case "3": {
                        helper.setText(R.id.tv_status, "换柜");
                        break;
                    }
                    case "4": {
                        helper.setText(R.id.tv_status, "拒收件");
                        break;
                    }
                    case "-1": {
                        helper.setText(R.id.tv_status, "取消");
                        break;
                    }
                    case "-2": {
                        helper.setText(R.id.tv_status, "作废");
                        break;
                    }
                }

                // Integer.valueOf throws NumberFormatException on a non-numeric status. Status 1
                // shows the change-phone, resend and pickup buttons and hides the code button.
                if (Integer.valueOf(item.getStatus())==1){
                    helper.setGone(R.id.rtv_update_user,true);
                    helper.setGone(R.id.rtv_code,false);
                    helper.setGone(R.id.rtv_send_msg,true);
                    helper.setGone(R.id.rtv_pickup,true);
                    helper.setText(R.id.tv_time_in, item.getEndDate());
                    // Elapsed milliseconds since the end date. For example, an end date 30 hours
                    // ago gives 108,000,000 ms, which exceeds 86,400,000 ms. The row is then
                    // relabelled and (108,000,000 − 86,400,000) / 1000 = 21,600 seconds is passed
                    // to formatSeconds.
                    long elapsed= System.currentTimeMillis() - DateUtils.dateStr2Timestamp(item.getEndDate());

                    if(elapsed>24*60*60*1000){
                        helper.setGone(R.id.tv_status_time, true);
                        //滞留件
                        helper.setText(R.id.tv_status,"滞留件");
                        helper.setText(R.id.tv_status_time,"已超时"
                                + DateUtils.formatSeconds((elapsed - 24*60*60*1000) / 1000));
                        helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_eb2323));
                    }else{
                        // At 24 hours or less since the end date, the overdue line is hidden and
                        // the status label from the switch above stays.
                        helper.setGone(R.id.tv_status_time, false);
                    }
                    //是否并柜 1：是 0否
                    if(TextUtils.equals("1",item.getIsMerge())){
                        // Only the exact string "1" shows the merge tag. A null or any other value
                        // hides it.
                        helper.setGone(R.id.tv_binggui,true);
                        helper.setText(R.id.tv_binggui,"并柜");
                    }else{
                        helper.setGone(R.id.tv_binggui,false);
                    }
                    //是否消杀 0:未消杀
                    if(TextUtils.equals("0",item.getIsSterilize())){
                        // The sterilize tag is visible in both branches; only its text differs.
                        // Any value other than "0", including null, gets the second text.
                        helper.setGone(R.id.tv_xiaosha,true);
                        helper.setText(R.id.tv_xiaosha,"未消杀");
                    }else{
                        //已消杀
                        helper.setGone(R.id.tv_xiaosha,true);
                        helper.setText(R.id.tv_xiaosha,"已消杀");
                    }
                }

                // Registering these ids is what makes taps on them reach the onItemChildClick
                // listener below. An id left out here is never dispatched.
                helper.addOnClickListener(R.id.rtv_update_user);
                helper.addOnClickListener(R.id.rtv_code);
                helper.addOnClickListener(R.id.rtv_send_msg);
                helper.addOnClickListener(R.id.rtv_pickup);
                helper.addOnClickListener(R.id.tv_phone_code);

                //拒收时间
                if(Integer.valueOf(item.getStatus())==4){
                    // Status 4 shows the pickup button and relabels the time caption, so the
                    // refuse date appears where the stored time usually goes.
                    helper.setGone(R.id.rtv_pickup,true);
                    helper.setText(R.id.tv_time_in_name, "拒收时间：");
                    helper.setText(R.id.tv_time_in, item.getRefuse_date());
                }

                // A tap on the order number copies its trimmed text to the system clipboard and
                // confirms with a toast.
                helper.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击item复制运单号到剪切板
                        TextView view1 = helper.getView(R.id.tv_order_no);
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(view1.getText().toString().trim());
                        BToast.showText("复制文本成功");
                    }
                });
                // The listener looks the item up by position in the adapter's current data. A tap
                // therefore acts on the list as it stands at tap time, not on the item this
                // convert call bound.
                setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CabinetOrderInfo item = (CabinetOrderInfo) adapter.getData().get(position);
                        switch (view.getId()) {
                            // This passes the order id, the fixed name "cabinetOrder" and the
                            // current receiver phone to ModifyPhoneActivity. The list reloads in
                            // onResume when that screen closes.
                            case R.id.rtv_update_user: {//修改手机号
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", item.getId());
                                        bundle.putString("name", "cabinetOrder");
                                        bundle.putString("phone", item.getReceiveTel());
                                        startActivity(ModifyPhoneActivity.class, bundle);
                                break;
                            }
                            case R.id.rtv_code: {
                                    //获取取件码
                                    if(Utils.isFastClick()){
                                        // The pickup code is requested only when Utils.isFastClick
                                        // returns true. The request carries just the order id.
                                        SendCodeReq req = new SendCodeReq();
                                        req.setOrderId(item.getId());
                                        RetrofitUtil.getInstance().create(ApiService.class).getPwd(req).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                            @Override
                                            public void onSuccess(final BaseDataRes<String> res) {
                                                // The dialog shows the returned data string, and its
                                                // copy button puts the dialog's text on the
                                                // clipboard.
                                                new CommonSureDialog(CabinetOrderTimeOutActivity.this, R.style.dialogs, res.getData(), new CommonSureDialog.OnCloseListener() {
                                                    @Override
                                                    public void onClick(Dialog dialog, boolean confirm) {
                                                        dialog.dismiss();
                                                    }
                                                }, new CommonSureDialog.OnCopyListener() {
                                                    @Override
                                                    public void onCopyClick( String text) {
                                                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                        cm.setText(text);
                                                        BToast.showText("复制文本成功");
                                                    }
                                                }).setTitle("").setPositiveButton("确定").show();
                                            }

                                            @Override
                                            public void onFailure(String code, String msg) {
                                                ToastUtils.toastLong(msg);
                                            }
                                        });
                                    }
                                break;
                            }
                            case R.id.rtv_send_msg: {
                                    // One request object is built from the row and used for both
                                    // the preview call and the send call, so both carry identical
                                    // fields.
                                    StockInpushMessageAgainTextReq stockInpushMessageAgainTextReq = new StockInpushMessageAgainTextReq();
                                    stockInpushMessageAgainTextReq.setCabinetId(item.getCabinetId());
                                    stockInpushMessageAgainTextReq.setOrderId(item.getId());
                                    stockInpushMessageAgainTextReq.setExpCompanyName(item.getExpCompanyName());
                                    stockInpushMessageAgainTextReq.setOrderNo(item.getOrderNo());
                                    stockInpushMessageAgainTextReq.setOperatorTel(item.getOperatorTel());
                                    stockInpushMessageAgainTextReq.setReceiveTel(item.getReceiveTel());
                                    //重发消息页面
                                    RetrofitUtil.getInstance().create(ApiService.class).stockInpushMessageAgainText(stockInpushMessageAgainTextReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                        @Override
                                        public void onSuccess(final BaseDataRes<String> res) {
                                            // This is a two-step flow. The first call returns the
                                            // message text shown in the dialog, and only the
                                            // confirm button sends it with
                                            // stockInpushMessageAgain. Both buttons dismiss at
                                            // once without waiting for the send reply.
                                            new CommonDialog(CabinetOrderTimeOutActivity.this, R.style.dialogs, res.getData(), new CommonDialog.OnCloseListener() {
                                                @Override
                                                public void onClick(Dialog dialog, boolean confirm) {
                                                    if (confirm) {
                                                        RetrofitUtil.getInstance().create(ApiService.class).stockInpushMessageAgain(stockInpushMessageAgainTextReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                                            @Override
                                                            public void onSuccess(final BaseDataRes<String> res) {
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
                            }
                            case R.id.rtv_pickup:{
                                // Only one id is sent per tap even though the request takes an
                                // array.
                                selectIds = new String[]{item.getId()};
                                stationCode = item.getCabinetCode();
                                // A two-sided cabinet opens straight away with lock "A". Any other
                                // value goes through scanCode. A null getTwoSided() throws here.
                                if (item.getTwoSided().equals("1")){//是否双面柜：1是,0否
                                    pickup(selectIds, true);
                                }else{
                                    scanCode();
                                }
                                break;
                            }
                            //拨打电话
                            case R.id.tv_phone_code:{
                                // ACTION_DIAL opens the dialer with the receiver number filled in,
                                // without placing the call itself.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +item.getReceiveTel()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            }
                        }
                    }
                });
            }
        };

        recycler_view.setAdapter(mAdapter);
        // The divider spans the row using the line_height dimension and the col_line_ed colour.
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,getResources().getDimensionPixelOffset(R.dimen.line_height) , getResources().getColor(R.color.col_line_ed), 36);
        recycler_view.addItemDecoration(divider);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh asks the view model with 2 and load-more with 3. Both answer through
        // listData and the action LiveData observed in initListener, where the header or footer is
        // closed.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getListData(2);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mViewModel.getListData(3);
            }
        });

    }

    /**
     * 调出扫码
     */
    private void scanCode() {
        // If the cached QR belongs to the order's station, its lock is reused and pickup runs with
        // no camera. Otherwise a scan starts. stationCode must already be set by the pickup tap.
        if (getmQrCodeBean()!=null&&stationCode.equals(getmQrCodeBean().getStationCode())){
            lock = getmQrCodeBean().getLock();
            pickup(selectIds, false);
        }else {
            // ZXing's IntentIntegrator opens ExpCaptureActivity for QR codes only, on camera 0,
            // with locked orientation, a beep and a saved barcode image. The result comes back to
            // onActivityResult with REQ_QR_CABINET_CODE.
            IntentIntegrator integrator = new IntentIntegrator(this);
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

    /**
     * 取件
     * 入柜id数组
     */
    private void pickup(String[] ids,boolean b) {
        // When b is true, lock "A" is sent. Otherwise the lock field is sent, so callers passing
        // false must set lock first, as scanCode and onActivityResult do.
        CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
        req.setInCabinetIds(ids);
        if (b){
            req.setLock("A");//双面柜
        }else {
            req.setLock(lock);
        }
        RetrofitUtil.getInstance().create(ApiService.class).courierOpenBatchOutCabinet(req).enqueue(new BaseCallback<QueryNoPayOrderRes>() {
            @Override
            public void onSuccess(QueryNoPayOrderRes res) {
                //取件成功后，刷新滞留件列表
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The list is reloaded in mode 1, the same mode onResume and RefreshEvent
                        // use.
                        mViewModel.getListData(1);
                    }
                }, 1500);
                // This toast shows at once, while the reload posted above runs 1500 ms later.
                BToast.showText("取件成功。");
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure nothing is reloaded, and the cached QR and lock stay as they were.
                ToastUtils.toastLong(msg);
            }
        });
    }
    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_search);
        // Each emission dismisses the wait dialog and replaces the adapter's whole list through
        // setNewData, so it must carry every row to show.
        mViewModel.listData.observe(this, new Observer<ArrayList<CabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<CabinetOrderInfo> orders) {

                dismissWaitingDlg();
                mAdapter.setNewData(orders);
            }
        });
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(final BaseActionEvent actionEvent) {

                // Every action closes any running header or footer animation and copies
                // isNoMoreData onto the footer. Action 10 disables refresh and load-more, and any
                // other action enables refresh only. Load-more comes back only with action 14.
                LogCat.d("csl action",""+actionEvent.getAction());
                smart_refresh_layout.closeHeaderOrFooter();
                if(actionEvent.getAction()==10){
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                }else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);

                // Action 1 shows and 2 hides the wait dialog. Actions 10–14 switch the
                // LoadingLayout between loading, empty, error and content. Other values change
                // only the refresh state set above.
                switch (actionEvent.getAction()){
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    // Actions 13 and 11 both show the error view, each with its own image and
                    // message.
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {

        // Registering here lets onEvent receive RefreshEvent. onDestroy unregisters it, which
        // keeps the two calls paired once per activity instance.
        EventBus.getDefault().register(this);

        setTitleFlag(8);
        setTitleLeftFlag(1);
        setRightButton(R.mipmap.ico_search_white);
        setTitleText("滞留件");
    }




    /**
     * Only the title's right button is handled. It opens the search screen with this class's tag
     * and an empty "currentItem".
     */
    @Override
    public void onDebouncingClick(View view) {

        switch (view.getId()){

            case R.id.iv_right_button:{
                Bundle bundle = new Bundle();
                bundle.putString("name",Tag);
                bundle.putString("currentItem", "");
                startActivity(DirectInSearchActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads each time the screen comes back, for example after ModifyPhoneActivity
        // or the scanner closes. Android delivers onActivityResult before this.
        mViewModel.getListData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This handles only the cabinet QR request. A null IntentResult or null contents, meaning the
     * scan was cancelled, does nothing beyond logging.
     */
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
                        // The scanned text is parsed into a QrCodeBean. Only a station code equal
                        // to the tapped order's cabinet code moves on to the money check.
                        final QrCodeBean qrCodeBean = Utils.getStationCode(result.getContents());
                        if (qrCodeBean.getStationCode().equals(stationCode)) {
                            CheckOpsMoneyReq req = new CheckOpsMoneyReq();
                            req.setCabinetCode(qrCodeBean.getStationCode());
                            req.setLock(qrCodeBean.getLock());
                            req.setScanType(qrCodeBean.getScanType());
                            checkOpsMoney(req,qrCodeBean);

                            // enqueue returns before the reply arrives, so lock is already
                            // assigned when the success path calls pickup(selectIds, false).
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
     * This adds the device location from AppConfig and timeOutFlag "0" to the request, then asks
     * the server to validate the scanned cabinet. On success it caches the QR and opens the
     * compartments in selectIds.
     */
    public void checkOpsMoney(CheckOpsMoneyReq req, final QrCodeBean qrCodeBean){
        //格式化经纬度
        req.setLatitude(String.valueOf(AppConfig.latitude));
        req.setLongitude(String.valueOf(AppConfig.longitude));
        req.setTimeOutFlag("0");
        RetrofitUtil.getInstance().create(ApiService.class).CheckOpsMoney(req).enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
            @Override
            public void onSuccess(BaseDataRes<OpsBean> res) {
                // A null data payload is treated as an invalid cabinet QR, whatever the success
                // flag says. Otherwise the success field must be exactly the string "true".
                if(res.getData()==null){
                    BToast.showText("请扫描正确的云柜二维码!");
                }else {
                    if (TextUtils.equals("true",res.getSuccess())){
                        setmQrCodeBean(qrCodeBean);
                        pickup(selectIds, false);
                    }else {
                        // When the check fails, the QR is not cached, so the next pickup at that
                        // station scans again.
                        ToastUtils.toastLong(res.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // A RefreshEvent reloads the list, delivered on the main thread.
        mViewModel.getListData(1);
    }
}
