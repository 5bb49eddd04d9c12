/*
 * Lists cloud cabinets for order management, filtered by cabinet code and the device location held
 * in AppConfig, and opens an order screen for the chosen cabinet. The list comes from
 * CabinetManageViewModel. The activity writes filter fields into the view model, calls getListData
 * with an action number, and observes two LiveData streams: one replaces the adapter rows, the
 * other drives the refresh layout and the loading layout states. A draggable floating button
 * either moves and snaps to a side edge or, when the finger barely moved, starts a QR scan. The
 * scan result is checked against the server before an order screen opens. initView must run before
 * initListener, because the listeners use the views and the view model that initView assigns.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetAdminInfo;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetBoxInfo;
import com.calvafen.cloudcabinet.http.bean.GruopQryBean;
import com.calvafen.cloudcabinet.http.request.ManagementQry2Req;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.home.CabinetManageViewModel;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.DensityUtil;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

import ezy.ui.layout.LoadingLayout;
import retrofit2.Call;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen behind the "订单管理" title: a searchable, pull-to-refresh list of cabinets plus a scan
 * button the user can drag.
 */
public class OrderCabinetManageActivity extends BaseAppTitleActivity {
    private EditText et_input;
    private View iv_search;
    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private BaseQuickAdapter<CloudCabinetBoxInfo, BaseViewHolder> mAdapter;
    /**
     * downX/downY hold the press point in the button's own coordinates, used to measure each drag
     * step; downViewX/downViewY hold the button's position at the press, used on release to tell a
     * tap from a drag.
     */
    private float downX, downY, downViewX, downViewY;
    private View iv_open_scan;
    /**
     * Window size and the scan button's measured size, used to keep the button on screen while
     * dragging; the button size stays 0 until the posted runnable below has run after layout.
     */
    private int mWith, mHeight, viewHeigth,viewWidth;
    private CabinetManageViewModel mViewModel;

    @Override
    public void initView() {
        et_input = findViewById(R.id.et_input);
        iv_search = findViewById(R.id.iv_search);
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);
        iv_open_scan = findViewById(R.id.iv_open_scan);
        mWith = DensityUtil.getWindowWidth(this);
        mHeight = DensityUtil.getWindowHeight(this);
        // A view has no measured height or width until it has been laid out, so the read is posted
        // to run after the first layout pass.
        iv_open_scan.post(new Runnable() {
            @Override
            public void run() {
                viewHeigth = iv_open_scan.getHeight();
                viewWidth = iv_open_scan.getWidth();
            }
        });
        mViewModel = new ViewModelProvider(this).get(CabinetManageViewModel.class);
        // Each row shows the cabinet code with its count, a location line built as community +
        // building + "号楼" + address, the distance in metres, a type label, three order counters
        // and one chip per compartment size.
        mAdapter = new BaseQuickAdapter<CloudCabinetBoxInfo, BaseViewHolder>(R.layout.item_cloud_cabinet_manage_box) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CloudCabinetBoxInfo item) {
                // Example: code "A01" with quantity 12 shows as "A01(12)".
                holder.setText(R.id.tv_cabinet_name, item.getCabinetCode() + "(" + item.getCabinetQty() + ")");
                holder.setText(R.id.tv_cabinet_address, Utils.returnEmpty(item.getCommunity()) + Utils.returnEmpty(item.getBuilding()) + "号楼" + Utils.returnEmpty(item.getAddress()));
                holder.setText(R.id.tv_distance, item.getDis() + "m");
                holder.setGone(R.id.ll_order, true);
                StringBuffer sb = new StringBuffer();
                sb.append("空闲：");
                // Holders are recycled, so a type other than "1" to "4" keeps whatever label and
                // background the holder last showed.
                switch (item.getType()) {
                    case "1"://快递柜
                        holder.setText(R.id.tv_type, "快递柜");
                        holder.setBackgroundRes(R.id.tv_type, R.mipmap.bg_order_blue_tip);
                        break;
                    case "2"://共配站
                        holder.setText(R.id.tv_type, "共配站");
                        holder.setBackgroundRes(R.id.tv_type, R.mipmap.bg_order_blue_tip);
                        break;
                    case "3"://交接柜
                        holder.setText(R.id.tv_type, "交接柜");
                        holder.setBackgroundRes(R.id.tv_type, R.mipmap.bg_order_yellow_tip);
                        break;
                    case "4"://外卖柜
                        holder.setText(R.id.tv_type, "外卖柜");
                        holder.setBackgroundRes(R.id.tv_type, R.mipmap.bg_order_yellow_tip);
                        break;
                }
                // Types 2, 3 and 4 pass false and type 1 passes true for the ll_js row, so only
                // those four types set it explicitly.
                if ("2".equals(item.getType()) || "3".equals(item.getType()) || "4".equals(item.getType())) {
                    holder.setGone(R.id.ll_js, false);
                } else if ("1".equals(item.getType())) {
                    holder.setGone(R.id.ll_js, true);
                }
                // Only the first entry of the count list feeds the three counters: put, time-out
                // and refuse.
                if (item.getCountRes() != null) {
                    holder.setText(R.id.tv_dq, "" + item.getCountRes().get(0).getPut());
                    holder.setText(R.id.tv_zl, "" + item.getCountRes().get(0).getTimeOut());
                    holder.setText(R.id.tv_js, "" + item.getCountRes().get(0).getRefuse());
                }
                if (item.getQryTypeAndQtyResList() != null) {
                    for (int i = 0; i < item.getQryTypeAndQtyResList().size(); i++) {
                        GruopQryBean qryBean = item.getQryTypeAndQtyResList().get(i);
                        switch (qryBean.getType()) {
                            case 0:
                                sb.append("小格");
                                break;
                            case 1:
                                sb.append("中格");
                                break;
                            case 2:
                                sb.append("大格");
                                break;
                            case 3:
                                sb.append("捆扎带");
                                break;
                            case 4:
                                sb.append("信报格");
                                break;
                        }
                        sb.append("-" + qryBean.getQty() + "; ");
                    }
                }
                // Compartment chips are rebuilt from scratch on every bind; without removeAllViews
                // a recycled row would pile up chips from earlier items.
                LinearLayout ll_content = holder.getView(R.id.ll_content);
                if (item.getQryTypeAndQtyResList() != null) {
                    holder.setGone(R.id.ll_box, true);
                    ll_content.removeAllViews();
                    String size = "";
                    // Each size entry becomes a horizontal pair: a white label on the search
                    // background, then its quantity in grey with 24 px of right padding, and both
                    // share one layout params object with a 10 px right margin.
                    for (int i = 0; i < item.getQryTypeAndQtyResList().size(); i++) {
                        LinearLayout linearLayout = new LinearLayout(OrderCabinetManageActivity.this);
                        LinearLayout.LayoutParams layoutParams =
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 10, 0);
                        linearLayout.setLayoutParams(layoutParams);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        GruopQryBean qryBean = item.getQryTypeAndQtyResList().get(i);
                        switch (qryBean.getType()) {
                            case 0:
                                size = "小";
                                break;
                            case 1:
                                size = "中";
                                break;
                            case 2:
                                size = "大";
                                break;
                            case 3:
                                size = "捆扎带";
                                break;
                            case 4:
                                size = "信报格";
                                break;
                        }
                        TextView tv_size = new TextView(OrderCabinetManageActivity.this);
                        tv_size.setText(size);
                        tv_size.setBackground(getResources().getDrawable(R.drawable.bg_search_cabinet));
                        tv_size.setTextColor(getResources().getColor(R.color.white));
                        tv_size.setTextSize(14);
                        tv_size.setPadding(10, 0, 10, 0);
                        tv_size.setLayoutParams(layoutParams);
                        TextView tv_qty = new TextView(OrderCabinetManageActivity.this);
                        tv_qty.setTextColor(getResources().getColor(R.color.col_999));
                        tv_qty.setText("" + qryBean.getQty());
                        tv_qty.setTextSize(14);
                        tv_qty.setPadding(0, 0, 24, 0);
                        tv_qty.setLayoutParams(layoutParams);
                        linearLayout.addView(tv_size);
                        linearLayout.addView(tv_qty);
                        ll_content.addView(linearLayout);
                    }
                } else {
                    holder.setGone(R.id.ll_box, false);
                }
                // Registers the child views that route taps to the item-child listener below; a
                // view missing from this list never reaches that listener.
                holder.addOnClickListener(R.id.tv_select);
                holder.addOnClickListener(R.id.tv_distance);
                holder.addOnClickListener(R.id.ll_dq);
                holder.addOnClickListener(R.id.ll_zl);
                holder.addOnClickListener(R.id.ll_js);
                // The listener belongs to the adapter, not the row, so each bind installs it
                // again, and position picks the item at tap time.
                setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // tv_select and ll_dq both open OrderManageActivity with "0", ll_zl with
                        // "1" and ll_js with "2", and each passes the tapped cabinet.
                        if (view.getId() == R.id.tv_select) {
                            CloudCabinetBoxInfo item = getItem(position);
                            startActivity(OrderManageActivity.class, OrderManageActivity.crateBundle(item, "0"));
                        } else if (view.getId() == R.id.tv_distance) {
                            CloudCabinetBoxInfo item = getItem(position);
                            // The latitude and longitude come from the item as strings and are
                            // parsed to doubles before the navigation intent is built.
                            checkGaodeMap(Double.valueOf(item.getLatitude()), Double.valueOf(item.getLongitude()), item.getAddress());
                        } else if (view.getId() == R.id.ll_dq) {
                            CloudCabinetBoxInfo item = getItem(position);
                            startActivity(OrderManageActivity.class, OrderManageActivity.crateBundle(item, "0"));
                        } else if (view.getId() == R.id.ll_zl) {
                            CloudCabinetBoxInfo item = getItem(position);
                            startActivity(OrderManageActivity.class, OrderManageActivity.crateBundle(item, "1"));
                        } else if (view.getId() == R.id.ll_js) {
                            CloudCabinetBoxInfo item = getItem(position);
                            startActivity(OrderManageActivity.class, OrderManageActivity.crateBundle(item, "2"));
                        }
                    }
                });
            }
        };
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Pull-down refresh asks the view model for data with action 2 and load-more with action
        // 3; both results come back through the listData observer.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                mViewModel.getListData(2);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
                mViewModel.getListData(3);
            }
        });
    }

    /**
     * Runs on every change to the search box, so each keystroke starts a new list request.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Clearing the box empties the cabinet-code filter and copies the current location
            // from AppConfig back into the view model before reloading with action 1. A non-empty
            // box calls searchCode, which changes only the code and keeps the location fields as
            // they are.
            if (TextUtils.isEmpty(charSequence.toString())) {
                mViewModel.cabinetCode = "";
                mViewModel.latitude = String.valueOf(AppConfig.latitude);//纬度
                mViewModel.longitude = String.valueOf(AppConfig.longitude);//经度
                mViewModel.province = String.valueOf(AppConfig.province);//省
                mViewModel.city = String.valueOf(AppConfig.city);//市
                mViewModel.district = String.valueOf(AppConfig.district);//区
                mViewModel.getListData(1);
                recycler_view.setVisibility(View.VISIBLE);
            } else {
                searchCode(et_input.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void initListener() {
        // iv_search goes through the base class's debounced click path, so rapid repeat taps reach
        // onDebouncingClick once.
        applyDebouncingClickListener(iv_search);
        iv_open_scan.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch listener handles both dragging and tapping. Returning true from
                // ACTION_DOWN is required, or the button would not receive the later MOVE and UP
                // events.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        downViewX = iv_open_scan.getX();
                        downViewY = iv_open_scan.getY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // 计算视图的移动偏移量
                        float offsetX = event.getX() - downX;
                        float offsetY = event.getY() - downY;
                        // 计算视图的新位置
                        float oldX = iv_open_scan.getX();
                        float oldY = iv_open_scan.getY();
                        float newX = oldX + offsetX;
                        float newY = oldY + offsetY;
                        // 超出屏幕边界时限制在边界内
                        if (newX + viewWidth > mWith) {
                            iv_open_scan.setX(mWith - viewWidth);
                        } else if (newX <= 0) {
                            iv_open_scan.setX(0);
                        } else {
                            iv_open_scan.setX(newX);
                        }
                        LogCat.d("csl", newY + viewHeigth + "");
                        // The vertical clamp works the same way against the window height and the
                        // button height.
                        if (newY + viewHeigth > mHeight) {
                            iv_open_scan.setY(mHeight - viewHeigth);
                        } else if (newY <= 0) {
                            iv_open_scan.setY(0);
                        } else {
                            iv_open_scan.setY(newY);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The release position is captured before the snap below moves the button,
                        // so the tap test measures the real drag distance.
                        float unX = iv_open_scan.getX();
                        float unY = iv_open_scan.getY();
                        // mWith / 2 is integer division before widening. For a width of 1081 the
                        // midpoint is 540, and a button past it snaps flush to the right edge,
                        // otherwise to x=0.
                        float halfScreenWidth = mWith / 2;
                        if (iv_open_scan.getX() > halfScreenWidth) {
                            iv_open_scan.setX(mWith - iv_open_scan.getWidth());
                        } else {
                            iv_open_scan.setX(0);
                        }
                        // 计算移动距离
                        double distance = Math.sqrt(Math.pow(unX - downViewX, 2) + Math.pow(unY - downViewY, 2));
                        // 移动距离小于阈值时视为点击，启动扫码
                        int touchSlop = ViewConfiguration.get(OrderCabinetManageActivity.this).getScaledTouchSlop();
                        // Moves shorter than the system touch slop count as a tap and start a
                        // QR-only scan in ExpCaptureActivity with the rear camera, beep and
                        // barcode image on. The result comes back to onActivityResult under
                        // REQ_QR_CABINET_CODE.
                        if (distance < touchSlop) {
                            IntentIntegrator scanIntegrator = new IntentIntegrator(OrderCabinetManageActivity.this);
                            scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                            scanIntegrator.setOrientationLocked(true);
                            scanIntegrator.setCameraId(0);           //摄像头编号
                            scanIntegrator.setBeepEnabled(true);    //是否发出扫描成功的声音,
                            scanIntegrator.setCaptureActivity(ExpCaptureActivity.class);
                            scanIntegrator.setBarcodeImageEnabled(true);
                            scanIntegrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
                            scanIntegrator.initiateScan();
                        } else {
                            return true;
                        }
                        // After launching a scan the listener returns false, while a real drag
                        // returns true to consume the release.
                        return false;
                }
                return false;
            }
        });
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same search as the search icon, then hides
                // the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCode(et_input.getText().toString());
                    hideKeyboard(et_input);
                    return true; // 消费掉事件，防止事件继续传递
                } else {
                    return false;
                }
            }
        });
        et_input.addTextChangedListener(textWatcher);
        // Each new list from the view model replaces every adapter row; paging is left to the view
        // model, which publishes the full list.
        mViewModel.listData.observe(this, new Observer<ArrayList<CloudCabinetBoxInfo>>() {
            @Override
            public void onChanged(ArrayList<CloudCabinetBoxInfo> list) {
                mAdapter.setNewData(list);
            }
        });
        // Every action event first closes any running refresh header or load-more footer, so a
        // finished request never leaves a spinner showing.
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent event) {
                LogCat.d("csl action", event.getAction() + "");
                smart_refresh_layout.closeHeaderOrFooter();
                // Action 10 shows the loading state and disables both pull gestures. Any other
                // action turns refresh back on, but load-more comes back only with action 14,
                // which also shows the content.
                if (event.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // The no-more-data footer follows the view model's isNoMoreData flag after every
                // action, not only after load-more.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                // Actions 1 and 2 show and dismiss the waiting dialog. Action 12 shows the empty
                // state. Actions 13 and 11 show the error state, with the load-failed image and
                // text or the no-network image and text.
                switch (event.getAction()) {
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 12:
                        loading_layout.showEmpty();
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
                }
            }
        });
    }

    public void hideKeyboard(View view) {
        // Hiding needs the window token of a view in the focused window; the search box is passed
        // in by both callers.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_cabinet_manage;
    }


    @Override
    public void initData() {
        // Only seeds the location filters. The first request is made in onResume, which runs after
        // this on the first start and again on every return to the screen.
        setTitleFlag(1);
        setTitleText("订单管理");
        mViewModel.latitude = String.valueOf(AppConfig.latitude);//纬度
        mViewModel.longitude = String.valueOf(AppConfig.longitude);//经度
        mViewModel.province = String.valueOf(AppConfig.province);//省
        mViewModel.city = String.valueOf(AppConfig.city);//市
        mViewModel.district = String.valueOf(AppConfig.district);//区
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with action 1 whenever the screen comes back to the front, so it keeps any typed
        // cabinet code and the location fields as they were left.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.iv_search) {
            searchCode(et_input.getText().toString());
            hideKeyboard(et_input);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {//扫描云柜二维码
            // A result with null contents means the scan was cancelled, and that case is only
            // logged.
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", result.getContents());
                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                        ManagementQry2Req mReq = new ManagementQry2Req();
                        // The scanned text is parsed by Utils.getStationCode, and its station
                        // code, lock and scan type are copied into the request together with the
                        // current location.
                        QrCodeBean qrCodeBean = Utils.getStationCode(result.getContents());
                        mReq.setCabinetCode(qrCodeBean.getStationCode());
                        mReq.setLock(qrCodeBean.getLock());
                        mReq.setScanType(qrCodeBean.getScanType());
                        mReq.setLatitude(String.valueOf(AppConfig.latitude));
                        mReq.setLongitude(String.valueOf(AppConfig.longitude));
                        CheckOpsMoney(mReq);
                    }
                }
            }
        } else {
            // Only request codes other than the cabinet scan go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the scanned cabinet to the server with the logged-in account as the admin id, to find
     * out whether this admin may manage it.
     */
    private void CheckOpsMoney(ManagementQry2Req mReq) {
        mReq.setAdminId(SPUtils.getAccount());
        Call<BaseDataRes<ArrayList<CabinetAdminInfo>>> call2 = RetrofitUtil.getInstance().create(ApiService.class).querylist(mReq);
        call2.enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetAdminInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CabinetAdminInfo>> response) {
                // A null data list is treated as a wrong QR code, and the activity finishes after
                // the toast.
                if (response.getData() == null) {
                    BToast.showText("请扫描正确的云柜二维码!");
                    finish();
                } else {
                    // An empty list means the admin has no rights for this cabinet, and the screen
                    // stays open.
                    if (response.getData().size() == 0) {
                        BToast.showText("你还没有当前云柜的管理权限，请重试.");
                    } else {
                        // The order screen gets a minimal cabinet that carries only the type and
                        // the cabinet id from the first entry, opened on view "0" as the select
                        // tap does.
                        CloudCabinetBoxInfo item = new CloudCabinetBoxInfo();
                        item.setType(response.getData().get(0).getType());
                        item.setId(response.getData().get(0).getCabinetId());
                        startActivity(OrderManageActivity.class, OrderManageActivity.crateBundle(item, "0"));
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    private void searchCode(String text) {
        // Sets the code filter and reloads from the first request with action 1. The list is made
        // visible again in case it had been hidden.
        mViewModel.cabinetCode = text;
        mViewModel.getListData(1);
        recycler_view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void checkGaodeMap(double latitude, double longitude, String address) {
        //判断是否安装了高德地图
        if (isInstallApk(this, "com.autonavi.minimap")) {
            try {
                // Builds a navigation URI with the destination as lat and lon and the address
                // URL-encoded as the place name. A malformed URI is only logged.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "&poiname=" + Uri.encode(address) + "&lat=" + latitude + "&lon=" + longitude + "&dev=0");
                startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            //未安装，跳转至market下载该app
            BToast.showText("您尚未安装高德地图");
            // Without the map app, a toast shows and the app store page for that package opens.
            Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * 判断是否安装了APK包
     *
     * @param context
     * @param packageName
     * @return true 安装了APK包 false 没有安装APK包
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // Walks every installed package with flags 0 and returns on the first package name that
        // matches exactly, so the cost grows with the number of installed apps.
        PackageManager m = context.getPackageManager();
        List<PackageInfo> packages = m.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            String getPackName = packages.get(i).packageName;
            if (getPackName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
