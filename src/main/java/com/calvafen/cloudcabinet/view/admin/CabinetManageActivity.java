/*
 * Shows a searchable, pull-to-refresh list of cabinets and opens a cabinet's box management screen
 * either from a row's select button or from a scanned QR code. Loading lives in
 * CabinetManageViewModel: the screen writes the search code and location filters into its public
 * fields, calls getListData with a mode number, and renders what the view model publishes on
 * listData and on its action LiveData. A draggable floating button starts the QR scanner when
 * tapped. The scan result is checked against the server's admin list before the box screen opens.
 * Tapping a row's distance passes that row's coordinates to an external navigation app.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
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

import ezy.ui.layout.LoadingLayout;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class CabinetManageActivity extends BaseAppTitleActivity {

    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private EditText et_input;
    private View iv_search;

    private CabinetManageViewModel mViewModel;

    /**
     * Read from the "extra_type" extra in initData, defaulting to 0; a row's select button only
     * opens box management when this equals 1.
     */
    private Integer mType;

    private BaseQuickAdapter<CloudCabinetBoxInfo, BaseViewHolder> mAdapter;

    private View iv_open_scan;
    /**
     * Size of the floating scan button, filled in by the post in initView after its first layout
     * pass; both stay 0 until then, so an early ACTION_MOVE clamps as if the button had no size.
     */
    private int viewHeigth;
    private int viewWidth;
    /**
     * Finger position at ACTION_DOWN, in the button's own coordinates as returned by
     * MotionEvent.getX and getY.
     */
    private float downX;
    private float downY;
    /**
     * Button position at ACTION_DOWN, compared with its position at ACTION_UP to tell a tap from a
     * drag.
     */
    private float downViewX;
    private float downViewY;
    /**
     * Window width and height from DensityUtil; the button is kept inside them while dragging, and
     * the width's midpoint decides which edge it snaps to.
     */
    private int mWith;
    private int mHeight;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cabinet_manage;
    }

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
        // The button has not been laid out yet during initView, so getWidth and getHeight would
        // return 0 here; posting defers the read until after layout.
        iv_open_scan.post(new Runnable() {
            @Override
            public void run() {
                viewHeigth = iv_open_scan.getHeight();
                viewWidth = iv_open_scan.getWidth();
            }
        });
        mViewModel = new ViewModelProvider(this).get(CabinetManageViewModel.class);
        // Binds one cabinet row per CloudCabinetBoxInfo. Views are recycled, so every field the
        // row shows is set again on each bind.
        mAdapter = new BaseQuickAdapter<CloudCabinetBoxInfo, BaseViewHolder>(R.layout.item_cloud_cabinet_manage_box) {
            @Override
            protected void convert(BaseViewHolder helper, CloudCabinetBoxInfo item) {
                // Shows the code with the quantity in brackets, e.g. code "A01" with quantity 24
                // gives "A01(24)".
                helper.setText(R.id.tv_cabinet_name, item.getCabinetCode() + "(" + item.getCabinetQty() + ")");
                // Each part goes through Utils.returnEmpty before concatenation, and the fixed
                // building suffix is always inserted between building and address.
                helper.setText(R.id.tv_cabinet_address, Utils.returnEmpty(item.getCommunity()) + Utils.returnEmpty(item.getBuilding()) + "号楼" + Utils.returnEmpty(item.getAddress()));
                helper.setText(R.id.tv_distance, item.getDis() + "m");
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("空闲：");
                // The type string "1" to "4" picks both the label and the background of tv_type;
                // any other value sets neither.
                switch (item.getType()) {
                    case "1":
                        helper.setText(R.id.tv_type, "快递柜");
                        helper.setBackgroundRes(R.id.tv_type, R.mipmap.bg_order_blue_tip);
                        break;
                    case "2":
                        helper.setText(R.id.tv_type, "共配站");
                        helper.setBackgroundRes(R.id.tv_type, R.mipmap.bg_order_blue_tip);
                        break;
                    case "3":
                        helper.setText(R.id.tv_type, "交接柜");
                        helper.setBackgroundRes(R.id.tv_type, R.mipmap.bg_order_yellow_tip);
                        break;
                    case "4":
                        helper.setText(R.id.tv_type, "外卖柜");
                        helper.setBackgroundRes(R.id.tv_type, R.mipmap.bg_order_yellow_tip);
                        break;
                }
                if (item.getQryTypeAndQtyResList() != null) {
                    for (int i = 0; i < item.getQryTypeAndQtyResList().size(); i++) {
                        GruopQryBean bean = item.getQryTypeAndQtyResList().get(i);
                        switch (bean.getType()) {
                            case 0:
                                stringBuffer.append("小格");
                                break;
                            case 1:
                                stringBuffer.append("中格");
                                break;
                            case 2:
                                stringBuffer.append("大格");
                                break;
                            case 3:
                                stringBuffer.append("捆扎带");
                                break;
                            case 4:
                                stringBuffer.append("信报格");
                                break;
                        }
                        stringBuffer.append("-" + bean.getQty() + "; ");
                    }
                }
                LinearLayout ll_content = helper.getView(R.id.ll_content);
                // A non-null size list gets one chip per entry: a size label on a badge background
                // followed by its count. For example, type 1 with qty 3 gives "中" then "3".
                if (item.getQryTypeAndQtyResList() != null) {
                    // setGone receives true when the size list exists and false when it is null,
                    // so ll_box follows the presence of that list.
                    helper.setGone(R.id.ll_box,true);
                    // Required because holders are reused; without this, chips from a previously
                    // bound row would pile up in ll_content.
                    ll_content.removeAllViews();
                    String cabinetType = "";
                    for (int i = 0; i < item.getQryTypeAndQtyResList().size(); i++) {
                        LinearLayout linearLayout = new LinearLayout(CabinetManageActivity.this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The same params object, with a right margin of 10 pixels, is used by the
                        // chip container and by both TextViews.
                        layoutParams.setMargins(0, 0, 10, 0);
                        linearLayout.setLayoutParams(layoutParams);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        GruopQryBean bean = item.getQryTypeAndQtyResList().get(i);
                        switch (bean.getType()) {
                            case 0:
                                cabinetType = "小";
                                break;
                            case 1:
                                cabinetType = "中";
                                break;
                            case 2:
                                cabinetType = "大";
                                break;
                            case 3:
                                cabinetType = "捆扎带";
                                break;
                            case 4:
                                cabinetType = "信报格";
                                break;
                        }

                        TextView type = new TextView(CabinetManageActivity.this);
                        type.setText(cabinetType);
                        type.setBackground(getResources().getDrawable(R.drawable.bg_search_cabinet));
                        type.setTextColor(getResources().getColor(R.color.white));
                        // setTextSize takes sp, while setPadding and setMargins take raw pixels,
                        // so the spacing between chips does not scale with screen density.
                        type.setTextSize(14);
                        type.setPadding(10, 0, 10, 0);
                        type.setLayoutParams(layoutParams);


                        TextView tvQty = new TextView(CabinetManageActivity.this);
                        tvQty.setTextColor(getResources().getColor(R.color.col_999));
                        tvQty.setText(bean.getQty() + "");
                        tvQty.setTextSize(14);
                        tvQty.setPadding(0, 0, 24, 0);
                        tvQty.setLayoutParams(layoutParams);

                        linearLayout.addView(type);
                        linearLayout.addView(tvQty);
                        ll_content.addView(linearLayout);

                    }
                }else {
                    helper.setGone(R.id.ll_box,false);
                }
                // Registering these two child ids is what lets the item child click listener below
                // receive their clicks.
                helper.addOnClickListener(R.id.tv_select);
                helper.addOnClickListener(R.id.tv_distance);

                setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        if (view.getId() == R.id.tv_select) {
                            // The row is resolved with getItem(position) at click time rather than
                            // taken from the bound item.
                            CloudCabinetBoxInfo cabinetInfo = getItem(position);
                            if (mType == 1) {
                                startActivity(CabinetBoxManageNewActivity.class,
                                        CabinetBoxManageNewActivity.crateBundle(cabinetInfo));
                            }
                        } else if (view.getId() == R.id.tv_distance) {
                            CloudCabinetBoxInfo tappedInfo = getItem(position);
                            // Latitude and longitude are stored as strings and parsed with
                            // Double.valueOf, which throws NumberFormatException on a non-numeric
                            // value.
                            checkGaodeMap(Double.valueOf(tappedInfo.getLatitude()), Double.valueOf(tappedInfo.getLongitude()), tappedInfo.getAddress());
                        }
                    }
                });
            }
        };
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider of line_height thickness and line_color between rows.
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.line_color)));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh asks for mode 2 and load-more asks for mode 3; resume and
                // searches use mode 1.
                mViewModel.getListData(2);
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getListData(3);
            }
        });

    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_search);

        // Drags the floating scan button, keeps it inside the window and snaps it to the nearer
        // side edge on release. A release after almost no movement counts as a tap and starts the
        // scanner.
        iv_open_scan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取当前手指位置
                float currentX = event.getX();
                float currentY = event.getY();
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN is needed, otherwise Android would not deliver
                    // the following MOVE and UP events to this listener.
                    case MotionEvent.ACTION_DOWN:
                        downX = currentX;
                        downY = currentY;
                        downViewX = iv_open_scan.getX();
                        downViewY = iv_open_scan.getY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Read before snapping, so the tap test below measures the drag itself and
                        // not the snap to the edge.
                        float upViewX = iv_open_scan.getX();
                        float upViewY = iv_open_scan.getY();
                        // With a 1080-pixel window and a 150-pixel button, a button released at x
                        // 600 is past the midpoint 540 and moves to x 930; one released at x 300
                        // moves to 0.
                        float centerX = (float) (mWith / 2);
                        if (iv_open_scan.getX() > centerX) {
                            iv_open_scan.setX(mWith - iv_open_scan.getWidth());
                        } else {
                            iv_open_scan.setX(0);
                        }
                        // Straight-line distance the button moved since ACTION_DOWN. For example,
                        // a 3 by 4 pixel shift gives 5, and any distance below the system touch
                        // slop is treated as a tap.
                        double distance = Math.sqrt(Math.pow(upViewX - downViewX, 2) + Math.pow(upViewY - downViewY, 2));
                        if (distance < ViewConfiguration.get(CabinetManageActivity.this).getScaledTouchSlop()) {
                            IntentIntegrator intentIntegrator = new IntentIntegrator(CabinetManageActivity.this);
                            // Configures the zxing scan for QR codes only, with locked
                            // orientation, camera 0, a beep and ExpCaptureActivity as the capture
                            // screen. The result returns to onActivityResult under
                            // REQ_QR_CABINET_CODE.
                            intentIntegrator.setDesiredBarcodeFormats("QR_CODE");
                            intentIntegrator.setOrientationLocked(true);           //扫描方向固定
                            intentIntegrator.setCameraId(0);                       //前置或者后置摄像头
                            intentIntegrator.setBeepEnabled(true);
                            intentIntegrator.setCaptureActivity(ExpCaptureActivity.class);
                            intentIntegrator.setBarcodeImageEnabled(true);
                            intentIntegrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
                            intentIntegrator.initiateScan();
                            return false;
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Event coordinates are relative to the button, and the button itself
                        // follows the finger, so adding the offset from the down point to the
                        // button's current position gives its new position.
                        float viewFloatX = currentX - downX + iv_open_scan.getX();
                        float viewFloatY = currentY - downY + iv_open_scan.getY();
                        // Clamps horizontally. With a 1080-pixel window and a 150-pixel button, a
                        // target x of 1000 gives 1150 > 1080, so x becomes 930; a negative target
                        // becomes 0.
                        if (viewWidth + (viewFloatX) > mWith) {
                            iv_open_scan.setX(mWith - viewWidth);
                        } else if (viewFloatX <= 0) {
                            iv_open_scan.setX(0);
                        } else {
                            iv_open_scan.setX(viewFloatX);
                        }
                        LogCat.d("csl", (viewHeigth + (viewFloatY)) + "");
                        // Applies the same clamping vertically against the window height.
                        if ((viewHeigth + viewFloatY) > mHeight) {
                            iv_open_scan.setY(mHeight - viewHeigth);
                        } else if (viewFloatY <= 0) {
                            iv_open_scan.setY(0);
                        } else {
                            iv_open_scan.setY(viewFloatY);
                        }
                        return true;
                }
                return false;
            }
        });

        // The keyboard's search action runs the same search as the search icon and then closes the
        // keyboard.
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 执行搜索操作
                    searchCode(et_input.getText().toString());
                    hideKeyboard(et_input);
                    return true; // 返回 true 表示事件已处理
                }
                return false; // 返回 false 让系统继续默认的行为
            }
        });
        // Fires on every edit, so typing reloads the list once per character.
        et_input.addTextChangedListener(textWatcher);
        mViewModel.listData.observe(this, new Observer<ArrayList<CloudCabinetBoxInfo>>() {
            @Override
            public void onChanged(ArrayList<CloudCabinetBoxInfo> cloudCabinetBoxInfos) {
                // Replaces the whole adapter list with each new value from the view model.
                mAdapter.setNewData(cloudCabinetBoxInfos);
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {
                LogCat.d("csl action", baseActionEvent.getAction() + "");
                // Ends any running refresh or load-more animation on every action, whatever its
                // code.
                smart_refresh_layout.closeHeaderOrFooter();
                // Action 10 turns off both pull gestures. Any other action turns refresh back on,
                // but load-more is only turned back on by action 14.
                if (baseActionEvent.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // The footer's no-more-data state always mirrors the view model's isNoMoreData
                // flag after each action.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                // Maps action codes to UI: 1 and 2 show and dismiss the waiting dialog, 10 shows
                // loading, 11 and 13 show an error with their own image and text, 12 shows the
                // empty view and 14 shows the content.
                switch (baseActionEvent.getAction()) {
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;

                    case 10:
                        loading_layout.showLoading();
                        break;


                }
            }
        });
    }

    /**
     * Hides the soft keyboard using the given view's window token.
     */
    public void hideKeyboard(View view) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) view.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText(R.string.open_box);
        // Seeds the view model's location filters from AppConfig; the text watcher restores the
        // same values when the search box is emptied.
        mViewModel.latitude = String.valueOf(AppConfig.latitude);
        mViewModel.longitude = String.valueOf(AppConfig.longitude);
        mType = getIntent().getIntExtra("extra_type", 0);
        mViewModel.province = String.valueOf(AppConfig.province);
        mViewModel.city = String.valueOf(AppConfig.city);
        mViewModel.district = String.valueOf(AppConfig.district);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads in mode 1 on every resume, including each return from the scanner or from box
        // management.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View view) {
        // Searches with the current input text and then closes the keyboard.
        if (view.getId() == R.id.iv_search) {
            searchCode(et_input.getText().toString());
            hideKeyboard(et_input);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scanner's request code is handled here; every other result is passed to the
        // superclass.
        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if (result != null) {
                // Null contents means the scan ended without a code, which is only logged.
                if (result.getContents() == null) {
                    LogCat.d("CSL", "Cancelled");
                } else {
                    LogCat.d("CSL", result.getContents());
                    if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                        ManagementQry2Req req = new ManagementQry2Req();
                        // Utils.getStationCode splits the scanned text into a station code, a lock
                        // value and a scan type, which go into the query together with the current
                        // location from AppConfig.
                        QrCodeBean bean = Utils.getStationCode(result.getContents());
                        req.setCabinetCode(bean.getStationCode());
                        req.setCabinetCode(bean.getStationCode());
                        req.setLock(bean.getLock());
                        req.setScanType(bean.getScanType());
                        req.setLatitude(String.valueOf(AppConfig.latitude));
                        req.setLongitude(String.valueOf(AppConfig.longitude));
                        CheckOpsMoney(req);
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Adds the saved account as adminId and asks the server which cabinets that admin manages for
     * the scanned code. The box screen opens only when the answer contains at least one entry.
     */
    private void CheckOpsMoney(ManagementQry2Req req) {
        req.setAdminId(SPUtils.getAccount());
        RetrofitUtil.getInstance().create(ApiService.class)
                .querylist(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetAdminInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<CabinetAdminInfo>> result) {
                        // A null data list shows a message and closes this screen entirely.
                        if (result.getData() == null) {
                            BToast.showText("请扫描正确的云柜二维码!");
                            finish();
                        } else {
                            // An empty list shows a message but keeps the user on this screen.
                            if (result.getData().size() == 0) {
                                BToast.showText("你还没有当前云柜的管理权限，请重试.");
                            } else {
                                // Only the first returned entry is used; its fields are copied
                                // into a new CloudCabinetBoxInfo because the box screen's bundle
                                // is built from that type.
                                CloudCabinetBoxInfo cabinetInfo = new CloudCabinetBoxInfo();
                                cabinetInfo.setCabinetCode(result.getData().get(0).getCabinetCode());
                                cabinetInfo.setCabinetName(result.getData().get(0).getCabinetName());
                                cabinetInfo.setId(result.getData().get(0).getCabinetId());
                                cabinetInfo.setTwoSided(result.getData().get(0).getTwoSided());
                                cabinetInfo.setStatus(result.getData().get(0).getStatus());
                                cabinetInfo.setAdminId(result.getData().get(0).getAdminId());
                                cabinetInfo.setType(result.getData().get(0).getType());
                                startActivity(CabinetBoxManageNewActivity.class,
                                        CabinetBoxManageNewActivity.crateBundle(cabinetInfo));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg, String errorCode) {

                    }
                });
    }

    /**
     * Created with the activity instance and attached to et_input in initListener.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text searches immediately with the full current input.
            if (!TextUtils.isEmpty(s.toString())) {
                searchCode(et_input.getText().toString());
            } else {
                // Clearing the box drops the code filter, restores the AppConfig location and
                // reloads in mode 1, so the list returns to its unfiltered state.
                mViewModel.cabinetCode = "";
                mViewModel.latitude = String.valueOf(AppConfig.latitude);
                mViewModel.longitude = String.valueOf(AppConfig.longitude);
                mViewModel.province = String.valueOf(AppConfig.province);
                mViewModel.city = String.valueOf(AppConfig.city);
                mViewModel.district = String.valueOf(AppConfig.district);
                mViewModel.getListData(1);
                recycler_view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Stores the code filter in the view model, reloads in mode 1 and makes sure the list is
     * visible.
     */
    private void searchCode(String string) {
        mViewModel.cabinetCode = string;
        mViewModel.getListData(1);
        recycler_view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 判断高德地图是否安装，若未安装进入到应用市场进行下载
     *
     * @param Lat
     * @param Lon
     * @param mAddress
     */
    private void checkGaodeMap(double Lat, double Lon, String mAddress) {
        // When the target package is installed, a navigation URI is built and started. Otherwise
        // the user gets a message and a market page for that package.
        if (isInstallApk(CabinetManageActivity.this, "com.autonavi.minimap")) {
            try {
                // The address is passed through Uri.encode so spaces or symbols cannot break the
                // query string. Intent.getIntent parses the whole string, and a URISyntaxException
                // is only logged.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "" + "&poiname=" + Uri.encode(mAddress) + "&lat=" + Lat + "&lon=" + Lon + "&dev=" + 0);
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            BToast.showText("您尚未安装高德地图");
            // Opens the store listing of the same package name through ACTION_VIEW.
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    /**
     * 通过包名判断是否存在应用
     *
     * @param context
     * @param pckName
     */
    public static boolean isInstallApk(Context context, String pckName) {
        // Scans every installed package and compares package names exactly; it returns false when
        // nothing matches, including for an empty list.
        List<PackageInfo> packageInfoList = context.getPackageManager()
                .getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            if (packageInfoList.get(i).packageName.equals(pckName)) {
                return true;
            }
        }
        return false;
    }

}
