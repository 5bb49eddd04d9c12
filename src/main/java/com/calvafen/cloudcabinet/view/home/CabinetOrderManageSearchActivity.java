/*
 * Lists the cabinet orders matched by a search and lets a courier act on each row: change the
 * receiver phone, show a pickup code, resend the notice, dial the receiver, or open the box to
 * take the parcel back. Search criteria arrive as intent extras and are copied into
 * CabinetOrderManageSearchViewModel, whose listData and action LiveData drive the list and the
 * loading, empty and error states. Pickup is a chain of asynchronous steps that share the
 * stationCode, selectIds and lock fields: the row click records them, then either opens the box
 * directly or goes through a QR scan, onActivityResult and checkOpsMoney before pickup. A
 * successful pickup, resuming the screen, or a posted RefreshEvent each reload the list.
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
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.CourierOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.SendCodeReq;
import com.calvafen.cloudcabinet.http.request.StockInpushMessageAgainTextReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.QueryNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.admin.CabinetOrderManageSearchViewModel;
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

public class CabinetOrderManageSearchActivity extends BaseAppTitleActivity {
    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder> mAdapter;
    private CabinetOrderManageSearchViewModel mViewModel;

    /**
     * Cabinet code of the row whose pickup button was last pressed; a scanned or cached QR code
     * must carry this same station code before the box is opened.
     */
    private String stationCode;
    /**
     * Ids sent to the batch open request, set to the single id of the tapped row before pickup
     * begins.
     */
    private String[] selectIds;
    /**
     * Lock value used when pickup is called with lockFlag false, taken from the scanned or cached
     * QR code.
     */
    private String lock;

    /**
     * QR code that last passed checkOpsMoney; scanCode reuses it to skip scanning again while the
     * courier stays at the same station.
     */
    private QrCodeBean mQrCodeBean;

    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }

    /**
     * Builds the extras this screen expects; the keys must match the ones initView reads into the
     * ViewModel, or those search fields arrive as null.
     */
    public static Bundle crateBundle(String orderId, String recTel, String
        cabinet, String sendTel, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("recTel", recTel);
        bundle.putString("cabinet", cabinet);
        bundle.putString("sendTel", sendTel);
        bundle.putString("type", type);
        return bundle;
    }

    @Override
    public void initView() {
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);
        mViewModel = new ViewModelProvider(this).get(CabinetOrderManageSearchViewModel.class);

        // The extras are copied into the ViewModel before any list request, since onResume loads
        // as soon as the screen shows.
        mViewModel.orderId = getIntent().getStringExtra("orderId");
        mViewModel.recTel = getIntent().getStringExtra("recTel");
        mViewModel.cabinet = getIntent().getStringExtra("cabinet");
        mViewModel.sendTel = getIntent().getStringExtra("sendTel");
        mViewModel.type = getIntent().getStringExtra("type");

        // Binds one order per row; since rows are recycled, each visibility and text set here is
        // set again on every bind so a row does not keep state from a previous order.
        mAdapter = new BaseQuickAdapter<CabinetOrderInfo, BaseViewHolder>(R.layout.item_order_manage_box_opt) {
            @Override
            protected void convert(BaseViewHolder helper, final CabinetOrderInfo info) {
                helper.setText(R.id.tv_cabinet_name, info.getCabinetName());
                helper.setText(R.id.tv_box_address, info.getAddress());
                helper.setText(R.id.tv_company_name, info.getExpCompanyName());
                helper.setText(R.id.tv_order_no, info.getOrderNo());
                helper.setText(R.id.tv_time_in, info.getEndDate());
                // The express row is always shown; for status 4 its label and value are switched
                // to the refuse reason further down.
                helper.setGone(R.id.rl_express, true);
                helper.setText(R.id.tv_express_phone, info.getOperatorTel());
                TextView tv_box_icon = helper.getView(R.id.tv_box_icon);
                // Type "0", "1" and "2" pick the small, medium and big box icon; any other type
                // leaves the icon as it was.
                if (TextUtils.equals(info.getType(), "0")) {
                    tv_box_icon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_small), null, null, null);
                } else if (TextUtils.equals(info.getType(), "1")) {
                    tv_box_icon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_medium), null, null, null);
                } else if (TextUtils.equals(info.getType(), "2")) {
                    tv_box_icon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.bin_big), null, null, null);
                }
                if (TextUtils.equals(info.getType(), "0")) {
                    helper.setText(R.id.tv_box_info, info.getCabinetdtlCode());
                } else if (TextUtils.equals(info.getType(), "1")) {
                    helper.setText(R.id.tv_box_info, info.getCabinetdtlCode());
                } else if (TextUtils.equals(info.getType(), "2")) {
                    helper.setText(R.id.tv_box_info, info.getCabinetdtlCode());
                }

                // Maps each status code to its label; a code outside these seven cases keeps the
                // previous text in the status view.
                switch (info.getStatus()) {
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
                // Both tags start hidden on every bind, so only status 1 rows that pass the checks
                // below show them.
                helper.setGone(R.id.tv_status_time, false);
                helper.setGone(R.id.tv_binggui, false);
                // Status 1 rows are the only ones that can be resent or picked up, so they show
                // update phone, resend and pickup and hide the code button.
                if (Integer.valueOf(info.getStatus()) == 1) {
                    helper.setGone(R.id.rtv_update_user, true);
                    helper.setGone(R.id.rtv_code, false);
                    helper.setGone(R.id.rtv_send_msg, true);
                    helper.setGone(R.id.rtv_pickup,true);
                    helper.setText(R.id.tv_time_in, info.getEndDate());
                    // Time passed since the end date, in milliseconds; the first full day is a
                    // grace period.
                    long delay = System.currentTimeMillis() - DateUtils.dateStr2Timestamp(info.getEndDate());
                    // Past 86,400,000 ms the row is shown as overdue with the extra time; for an
                    // end date 30 hours ago, delay is 108,000,000, minus 86,400,000 leaves
                    // 21,600,000 ms, passed as 21,600 seconds to formatSeconds.
                    if (delay > 3600 * 24 * 1000) {
                        helper.setGone(R.id.tv_status_time, true);
                        helper.setText(R.id.tv_status, "滞留件");
                        helper.setText(R.id.tv_status_time, "已超时" + DateUtils.formatSeconds((delay - 3600 * 24 * 1000) / 1000));
                        helper.setTextColor(R.id.tv_status_time, getResources().getColor(R.color.col_eb2323));
                    }
                    // The merge tag is only made visible here, after being hidden above.
                    if (TextUtils.equals("1", info.getIsMerge())) {
                        helper.setGone(R.id.tv_binggui, true);
                        helper.setText(R.id.tv_binggui, "并柜");
                    }
                    // The sterilize tag is shown in both branches; only the text changes, with "0"
                    // meaning not sterilized and any other value sterilized.
                    if (TextUtils.equals("0", info.getIsSterilize())) {
                        helper.setGone(R.id.tv_xiaosha, true);
                        helper.setText(R.id.tv_xiaosha, "未消杀");
                    }
                    else
                    {
                        helper.setGone(R.id.tv_xiaosha, true);
                        helper.setText(R.id.tv_xiaosha, "已消杀");
                    }
                } else {
                    // Rows with any status other than 1 cannot be resent or picked up from here,
                    // though status 4 turns pickup back on below.
                    helper.setGone(R.id.rtv_send_msg, false);
                    helper.setGone(R.id.rtv_pickup, false);
                }
                //修改手机号
                helper.addOnClickListener(R.id.rtv_update_user);
                //再次推送验证码
                helper.addOnClickListener(R.id.rtv_code);
                //短信重发
                helper.addOnClickListener(R.id.rtv_send_msg);
                //取件
                helper.addOnClickListener(R.id.rtv_pickup);
                helper.addOnClickListener(R.id.tv_phone_code);
                // Both label views are passed to restoreLabel on every bind, before a status 4 row
                // may overwrite their text.
                Utils.restoreLabel(helper.getView(R.id.tv_time_in_name));
                Utils.restoreLabel(helper.getView(R.id.tv_express_name));
                // Refused parcels reuse the time and express rows to show the refuse date and
                // reason, and keep the pickup button.
                if(Integer.valueOf(info.getStatus()) == 4)
                {
                    helper.setGone(R.id.rtv_pickup, true);
                    helper.setText(R.id.tv_time_in_name,"拒收时间：");
                    helper.setText(R.id.tv_time_in,info.getRefuse_date());
                    helper.setGone(R.id.rl_express, true);
                    helper.setText(R.id.tv_express_name,"拒收原因：");
                    helper.setText(R.id.tv_express_phone,info.getRefuseCause());
                }
                // Tapping the order number copies its trimmed text to the system clipboard.
                helper.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView orderNo = helper.getView(R.id.tv_order_no);
                        ClipboardManager myClipboard;
                        myClipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                        String text;
                        text = orderNo.getText().toString().trim();

                        myClipboard.setText(text);
                        BToast.showText("复制文本成功");
                    }
                });
                // One listener handles the four buttons and the phone view registered above; the
                // row is looked up by adapter position, so it is the order shown at click time.
                setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CabinetOrderInfo item = (CabinetOrderInfo) adapter.getData().get(position);
                        switch (view.getId()) {
                            // Opens ModifyPhoneActivity with the order id, the fixed name
                            // "cabinetOrder" and the current receiver phone.
                            case R.id.rtv_update_user:
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getId());
                                bundle.putString("name", "cabinetOrder");
                                bundle.putString("phone",item.getReceiveTel());
                                startActivity(ModifyPhoneActivity.class, bundle);
                                break;
                            case R.id.rtv_code:
                                // The code request is only sent when Utils.isFastClick() returns
                                // true.
                                if (Utils.isFastClick()) {
                                    SendCodeReq req = new SendCodeReq();
                                    req.setOrderId(item.getId());
                                    RetrofitUtil.getInstance().create(ApiService.class)
                                            .getPwd(req)
                                            .enqueue(new BaseCallback<BaseDataRes<String>>() {
                                                @Override
                                                public void onSuccess(BaseDataRes<String> response) {
                                                    // Shows the returned code in a dialog whose copy
                                                    // action puts the value it passes onto the
                                                    // clipboard.
                                                    new CommonSureDialog(
                                                            CabinetOrderManageSearchActivity.this,
                                                            R.style.dialogs,
                                                            response.getData(),
                                                            new CommonSureDialog.OnCloseListener() {
                                                                @Override
                                                                public void onClick(Dialog dialog, boolean confirm) {
                                                                    dialog.dismiss();
                                                                }
                                                            }, new CommonSureDialog.OnCopyListener() {
                                                        @Override
                                                        public void onCopyClick(String orderNo) {
                                                            ClipboardManager myClipboard;
                                                            myClipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                                                            myClipboard.setText(orderNo);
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
                            case R.id.rtv_send_msg: {
                                // The request is final because the confirm callback sends the same
                                // object a second time.
                                final StockInpushMessageAgainTextReq stockInpushMessageAgainTextReq = new StockInpushMessageAgainTextReq();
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
                                            public void onSuccess(BaseDataRes<String> response) {
                                                // First call only returns the text to resend; it is
                                                // shown for confirmation, and only the positive
                                                // button sends the message.
                                                new CommonDialog(CabinetOrderManageSearchActivity.this,
                                                        R.style.dialogs,
                                                        response.getData(),
                                                        new CommonDialog.OnCloseListener() {
                                                            @Override
                                                            public void onClick(Dialog dialog, boolean confirm) {
                                                                if (confirm) {
                                                                    // Second call with the same request actually
                                                                    // resends; the dialog closes at once without waiting
                                                                    // for the reply.
                                                                    RetrofitUtil.getInstance().create(ApiService.class).stockInpushMessageAgain(stockInpushMessageAgainTextReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
                                                                        @Override
                                                                        public void onSuccess(BaseDataRes<String> response) {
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
                                                        }).setTitle("重发消息")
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
                            }
                            case R.id.rtv_pickup: {
                                // Saved in fields so scanCode, onActivityResult and checkOpsMoney
                                // can reach them after the scan returns.
                                selectIds = new String[]{item.getId()};
                                stationCode = item.getCabinetCode();
                                // Orders with twoSided "1" open straight away on lock "A" without
                                // any scan; every other order must go through scanCode.
                                if (item.getTwoSided().equals("1")){
                                    pickup(selectIds,true);
                                }else
                                    scanCode();
                                break;
                            }

                            case R.id.tv_phone_code:
                                // ACTION_DIAL only fills in the receiver number in the dialer, so
                                // the call still has to be placed by the user.
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + item.getReceiveTel()));
                                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;

                        }
                    }
                });
            }
        };
        recycler_view.setAdapter(mAdapter);
        // Divider drawn between rows with the line height and colour from resources.
        recycler_view.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height),
                getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh reloads with mode 2 and a load more asks for mode 3; the first
                // load and reloads use mode 1.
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
     * Decides whether the box can open without a new scan: a cached QR code for the same station
     * is reused, otherwise the scanner is started and the flow continues in onActivityResult.
     */
    private void scanCode() {
        // The cached code only counts when its station matches the tapped row; a code cached at
        // another station forces a fresh scan.
        if (getmQrCodeBean() != null && stationCode.equals(getmQrCodeBean().getStationCode())) {
            lock = getmQrCodeBean().getLock();
            pickup(selectIds, false);
        } else {
            IntentIntegrator integrator = new IntentIntegrator(this);
            //设置要扫描的码制：你可以指定一维码，一些特定的码，或者二维码
            integrator.setDesiredBarcodeFormats("QR_CODE");
            //整个activity方向锁定
            integrator.setOrientationLocked(true);
            //正在使用的相机
            integrator.setCameraId(0);
            // The scan uses the rear camera index 0, QR format only, a beep, locked orientation
            // and the custom ExpCaptureActivity screen.
            integrator.setBeepEnabled(true);
            //设置自定义截取类
            integrator.setCaptureActivity(ExpCaptureActivity.class);
            //是否保存扫过的条码，如果是，结果将通过ActivityResult的getIntent()返回。
            integrator.setBarcodeImageEnabled(true);
            //执行
            integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
            integrator.initiateScan();
        }
    }

    /**
     * Sends the open request for the given ids; lockFlag true forces lock "A", false uses the lock
     * field, so that field must be set before a call with false.
     */
    private void pickup(String[] selectIds, boolean lockFlag) {
        CourierOpenBatchOutCabinetReq req = new CourierOpenBatchOutCabinetReq();
        req.setInCabinetIds(selectIds);
        if(lockFlag) req.setLock("A");//走A锁开门
            else req.setLock(lock);
        RetrofitUtil.getInstance().create(ApiService.class)
                .courierOpenBatchOutCabinet(req)
                .enqueue(new BaseCallback<QueryNoPayOrderRes>() {
                    @Override
                    public void onSuccess(QueryNoPayOrderRes response) {
                        (new Handler()).postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // Waits 1500 ms after a successful open before reloading
                                        // with mode 1, while the toast below shows at once.
                                        mViewModel.getListData(1);
                                    }
                                }, 1500);
                        BToast.showText("取件成功。");
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                        ToastUtils.toastLong(msg);
                    }
                });
    }

    /**
     * Links the ViewModel to the UI: listData replaces the adapter data and closes the waiting
     * dialog, and action events set the refresh and loading states.
     */
    @Override
    public void initListener() {
        mViewModel.listData.observe(this, new Observer<ArrayList<CabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<CabinetOrderInfo> infos) {
                dismissWaitingDlg();
                mAdapter.setNewData(infos);
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent event) {
                LogCat.d("csl action", event.getAction() + "");
                // Any action first closes a running refresh or load more animation.
                smart_refresh_layout.closeHeaderOrFooter();
                // Action 10 turns off both refresh and load more; every other action turns refresh
                // back on, while load more is only turned on again by action 14.
                if (event.getAction() == 10)
                {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                }
                else
                    smart_refresh_layout.setEnableRefresh(true);
                // The ViewModel flag decides whether the footer shows no more data.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                switch (event.getAction()) {
                    // Actions 10 to 14 set the loading layout to loading, no network, empty, load
                    // failed and content; 1 and 2 show and hide the waiting dialog.
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Registers for EventBus, which onDestroy undoes, and sets the title.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        setTitleFlag(1);
        setTitleText("搜索结果");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads in mode 1 every time the screen comes back, so changes made on another screen,
        // such as a new phone number, appear here.
        mViewModel.getListData(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_search_manage;
    }

    /**
     * Second half of the scan flow: a scan of the expected station leads to checkOpsMoney, and a
     * code for another station is refused with a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {     //接收扫码返回结果
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, intent);
            if (result != null) {
                // No content means the scan was cancelled; it is only logged and nothing else
                // happens.
                if (result.getContents() == null) {
                    LogCat.d("CSL", ("Cancelled"));
                } else {
                    LogCat.d("CSL", (result.getContents()));
                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                        // Utils.getStationCode parses the scanned text into station code, lock and
                        // scan type.
                        QrCodeBean bean = Utils.getStationCode(result.getContents());
                        if (bean.getStationCode().equals(stationCode)) {
                            CheckOpsMoneyReq req = new CheckOpsMoneyReq();
                            req.setCabinetCode(bean.getStationCode());
                            req.setLock(bean.getLock());
                            req.setScanType(bean.getScanType());
                            checkOpsMoney(req,bean);
                            // Setting lock after the request is queued still works, because the
                            // callback that calls pickup with false runs only after this method
                            // returns.
                            lock = bean.getLock();
                        } else {
                            BToast.showText("站点信息不对，请重新扫码后再取件");
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the scanned cabinet with the device location and timeout flag "0"; only a reply whose
     * data is present and whose success is "true" caches the QR code and opens the box.
     */
    public void checkOpsMoney(CheckOpsMoneyReq req, final QrCodeBean mQrCodeBean) {
        req.setLatitude(String.valueOf(AppConfig.latitude));
        req.setLongitude(String.valueOf(AppConfig.longitude));
        req.setTimeOutFlag("0");
        RetrofitUtil.getInstance().create(ApiService.class).CheckOpsMoney(req)
                .enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<OpsBean> response) {
                        // No data means the scanned code is not a valid cabinet code, so nothing
                        // is cached and the box stays shut.
                        if (response.getData() == null) {
                            BToast.showText("请扫描正确的云柜二维码!");
                        } else if (TextUtils.equals("true", response.getSuccess())) {
                            // Caching the code lets later pickups at the same station skip the
                            // scan in scanCode.
                            setmQrCodeBean(mQrCodeBean);
                            pickup(selectIds, false);
                        } else {
                            ToastUtils.toastLong(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                        ToastUtils.toastLong(msg);
                    }
                });
    }

    /**
     * Registered in initData and unregistered in onDestroy, so events only reach a live screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // A posted RefreshEvent reloads the list, on the main thread.
        mViewModel.getListData(1);
    }
}
