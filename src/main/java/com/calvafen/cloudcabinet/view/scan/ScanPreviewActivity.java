/*
 * Scans express waybill barcodes from a CameraX preview, or from an image picked from the gallery,
 * and records each code through CoDistributionReceiveViewModel, whose LiveData results drive the
 * on-screen sheet and company panel. A scanned code flows from the camera analyser callback to
 * finishSuccess, then addOrderDataBase, then endResult, which picks a view-model query by mType;
 * observers registered in initDates then store the sheet and refresh the count. For "DP" and "FJ"
 * the express company must be in the station's company list, otherwise a picker dialog lets the
 * user choose one, and "FJ" also uploads the frame for OCR, whose result comes back through the
 * Handler. onCreate must run initConfig before initViews and initCamera, because both read mType
 * and mScanConfig. Static helpers reach the live page through a WeakReference that finishFinal
 * clears.
 */
package com.calvafen.cloudcabinet.view.scan;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.CompanyInfoBean;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CompanyNameBean;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.CustomerPhoneBean;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.UserAddressInfo;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.CustomerImageReq;
import com.calvafen.cloudcabinet.http.responst.AccountInfoRes;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.Base64Utils;
import com.calvafen.cloudcabinet.utils.CompanyUtils;
import com.calvafen.cloudcabinet.utils.PlayerAudioUtils;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.home.CoDistributionAddressActivity;
import com.calvafen.cloudcabinet.view.home.CoDistributionAlreadyActivity;
import com.calvafen.cloudcabinet.view.home.CoDistributionDataActivity;
import com.calvafen.cloudcabinet.view.home.CoDistributionDeliveryActivity;
import com.calvafen.cloudcabinet.view.home.CoDistributionPhoneActivity;
import com.calvafen.cloudcabinet.view.home.CoDistributionReceiveActivity;
import com.calvafen.cloudcabinet.view.home.CoDistributionReceiveViewModel;
import com.calvafen.cloudcabinet.view.home.DirectDeliveryActivity;
import com.calvafen.cloudcabinet.view.home.DirectDeliveryPhoneActivity;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.GpPjInfoDialog;
import com.calvafen.cloudcabinet.weiget.SlideDialog;
import com.calvafen.utils.PhoneInfo;
import com.calvafen.utils.SPUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.maning.mlkitscanner.scan.callback.OnCameraAnalyserCallback;
import com.maning.mlkitscanner.scan.callback.OnCameraBitmapCallback;
import com.maning.mlkitscanner.scan.camera.CameraManager;
import com.maning.mlkitscanner.scan.model.MNScanConfig;
import com.maning.mlkitscanner.scan.utils.ImageUtils;
import com.maning.mlkitscanner.scan.utils.StatusBarUtil;
import com.maning.mlkitscanner.scan.view.ScanActionMenuView;
import com.maning.mlkitscanner.scan.view.ScanResultPointView;
import com.maning.mlkitscanner.scan.view.ViewfinderView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * 扫描结果预览页面
 */
public class ScanPreviewActivity extends AppCompatActivity {
    /**
     * Request codes told apart in onRequestPermissionsResult and onActivityResult. The album pick
     * code, the two permission codes and REQ_TEL_CAPTURE (2) must all differ, or a result would be
     * routed to the wrong branch.
     */
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 10011;
    private static final int REQUEST_CODE_PERMISSION_STORAGE = 10012;
    private static final int REQUEST_CODE_PICK_IMAGE = 10010;

    /**
     * Weak handle to the current page, so the static closeScanPage, openAlbumPage and light
     * helpers can reach it without keeping a finished activity in memory. It is set in onCreate
     * before initCamera reads it, and finishFinal sets it to null, which turns every static helper
     * into a no-op.
     */
    private static WeakReference<ScanPreviewActivity> sActivityRef;

    private CameraManager cameraManager;
    private ViewfinderView viewfinderView;
    private ScanActionMenuView action_menu_view;
    private ScanResultPointView result_point_view;

    private LinearLayout ll_company_info;
    private TextView tv_name, tv_phone,tv_primary_phone, tv_address, tv_change,tvSheet,tv_tips;
    private LinearLayout ll_address_phone;

    // 自定义的页面（需要完整内容铺满全屏）
    private RelativeLayout rl_act_root;
    // 预览区域
    private PreviewView mPreviewView;
    // 假的状态栏，为了使得状态栏变色
    private View fakeStatusBar;
    // 是否打开闪光灯
    private boolean is_light_on = false;

    private MNScanConfig mScanConfig;
    /**
     * Extra "extra_data" from the caller. queryPhone reads city, district and community from it
     * without a null check, so it must be supplied whenever the OCR phone lookup can run; it is
     * also forwarded to the phone and address screens.
     */
    private OpsBean mData;
    /**
     * Form type from "FORM_TYPE". initViews and several menu handlers switch on it, and a Java
     * switch on a null String throws NullPointerException, so callers must always pass it.
     */
    private String mType;//pj,dp
    private CoDistributionReceiveViewModel mViewModel;
    /**
     * Last bean delivered by the companyName observer. The modify button opens the company picker
     * only once this is non-null and the last endResult check passed.
     */
    private CompanyInfoBean mDataBean;
    /**
     * Barcode currently being processed, set at the start of addOrderDataBase. The result
     * observers and the company picker use it for duplicate checks and to re-run endResult with a
     * chosen company.
     */
    private String mBarcode;
    private TextView ivCompanyDel, iv_company_modify;
    private ImageView ivCompanyLogo;
    /**
     * Station's companies as filled by the customerList observer; endResult checks membership
     * against it and SlideDialog shows it. It stays empty until that query returns, so a "DP" scan
     * with company code "zhongtong" arriving before then finds no match and is refused.
     */
    private ArrayList<CustomerInfo> list = new ArrayList<>();
    /**
     * Outcome of the last membership check in endResult; only meaningful for "DP" and "FJ".
     */
    private boolean isCompany = false;
    private Context mContext;

    /**
     * Created in initDates on the main thread; uploadImage posts OCR outcomes to it with
     * RESPONSE_RUN_MODEL_SUCCESSED (a CustomerPhoneBean in obj) or RESPONSE_RUN_MODEL_ERROR.
     */
    protected Handler handler = null;
    /**
     * Blocking progress dialog shown by runModel while OCR runs; dismissed by the uploadImage
     * callbacks or when the next new barcode is accepted.
     */
    protected ProgressDialog pbRunModel = null;

    public static final int RESPONSE_RUN_MODEL_SUCCESSED = 0;
    public static final int RESPONSE_RUN_MODEL_ERROR = 1;
    public static final int RESPONSE_RUN_MODEL_PHONE = 2;
    /**
     * Request code for the address screen. onActivityResult reacts to resultCode 100 from that
     * screen without checking this request code.
     */
    private int REQ_TEL_CAPTURE = 2;

    public MutableLiveData<ArrayList<UserAddressInfo>> postMobile = new MediatorLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持亮屏，避免扫码时灭屏
        setContentView(R.layout.mn_scan_activity_scan_preview);
        // ViewModel scoped to this activity, so its LiveData keeps the last lookup results across
        // configuration changes; all observers below are bound to this lifecycle.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(CoDistributionReceiveViewModel.class);
        mContext = this;
        // Must be set before initCamera, which passes sActivityRef.get() to
        // CameraManager.getInstance.
        sActivityRef = new WeakReference<>(this);
        // initConfig comes first because initViews, initDates and initCamera all branch on mType
        // and use mScanConfig; initPermission comes last because it may start the camera
        // immediately.
        initConfig();
        initViews();
        initDates();
        initCamera();
        initStatusBar();
        initPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the stored-sheet count every time the page returns to the foreground, for
        // example after the list screens opened from the menu.
        action_menu_view.setDataNum(mViewModel.query20SheetDataBase().size() + "");
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // 4.4以上才支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setTransparentForWindow(this);
            // The fake bar is sized to the real status bar so the layout below it starts under the
            // now-transparent system bar.
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
            // 动态设置假的状态栏高度
            ViewGroup.LayoutParams layoutParams = fakeStatusBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            fakeStatusBar.setLayoutParams(layoutParams);
            // 是否是黑色状态栏,黑色状态栏设置黑色文字
            if (mScanConfig.isStatusBarDarkMode()) {
                //设置状态栏字体颜色为黑色
                StatusBarUtil.setDarkMode(this);
            }
            String statusBarColor = mScanConfig.getStatusBarColor();
            // The configured colour must be a string Color.parseColor accepts, such as "#RRGGBB";
            // otherwise it throws IllegalArgumentException during onCreate.
            fakeStatusBar.setBackgroundColor(Color.parseColor(statusBarColor));
        } else {
            // 假的状态栏不用显示
            ViewGroup.LayoutParams layoutParams = fakeStatusBar.getLayoutParams();
            // Below KitKat the window is not made transparent, so the spacer is collapsed to zero
            // height.
            layoutParams.height = 0;
            fakeStatusBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * 初始化权限
     */
    private void initPermission() {
        // Runtime permission checks exist from API 23; older versions get the camera permission at
        // install time and start directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                // When the user grants the request, onRequestPermissionsResult starts the camera;
                // a denial finishes the page with result code 1.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION_CAMERA);
            } else {
                startCamera();
            }
        } else {
            startCamera();
        }
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        // CameraManager is bound to this activity and preview view; analyser and bitmap callbacks
        // set below deliver frames back into this page.
        cameraManager = CameraManager.getInstance(sActivityRef.get(), mPreviewView);
        cameraManager.setScanConfig(mScanConfig);
        // For "FJ" the tips text is shown and setScanViewSize(true) is passed; every other type
        // passes false and hides the tips.
        if ("FJ".equals(mType)) {
            tv_tips.setVisibility(View.VISIBLE);
            cameraManager.setScanViewSize(true);
        } else {
            tv_tips.setVisibility(View.GONE);
            cameraManager.setScanViewSize(false);
        }
        cameraManager.setOnCameraAnalyserCallback(new OnCameraAnalyserCallback() {
            @Override
            public void onSuccess(Bitmap bitmap,List<Barcode> barcodes) {
                result_point_view.setDatas(barcodes, bitmap);
                result_point_view.setVisibility(View.GONE);
                // Only a frame holding exactly one barcode is acted on; frames with zero or
                // several detections are ignored and scanning continues, with the point view kept
                // hidden.
                if (barcodes.size() == 1) {
                    // A Base64 copy of the frame is kept in "BASE64Photo" only when the matching
                    // config key holds the expected value; with the default "0" no photo is
                    // stored. finishFinal empties this key on exit.
                    if(("DP".equals(mType) || "FJ".equals(mType)) && SPUtils.getString("cabinetConfig2","0").equals("2")) {
                        SPUtils.putString("BASE64Photo", Base64Utils.bitmapToBase64(bitmap));
                    }
                    if("QS".equals(mType) && SPUtils.getString("cabinetConfig3","0").equals("3")) {
                        SPUtils.putString("BASE64Photo",Base64Utils.bitmapToBase64(bitmap));
                    }
                    String s = barcodes.get(0).getDisplayValue();
                    finishSuccess(s, bitmap);
                }
            }
        });
        // Frames delivered through the bitmap callback go straight to the OCR upload.
        cameraManager.setOnCameraBitmapCallback(new OnCameraBitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                uploadImage(bitmap);
            }
        });
    }

    /**
     * 开启扫描
     */
    private void startCamera() {
        cameraManager.startCamera();
    }


    private void initConfig() {
        // Scan config, payload and type come from the launching intent; a missing config falls
        // back to a default MNScanConfig so later calls never see null.
        mScanConfig = (MNScanConfig) getIntent().getSerializableExtra("INTENT_KEY_CONFIG_MODEL");
        mData = (OpsBean) getIntent().getSerializableExtra("extra_data");
        mType = getIntent().getStringExtra("FORM_TYPE");
        if (mScanConfig == null) {
            mScanConfig = new MNScanConfig.Builder()
                    .builder();
        }
    }


    private void initViews() {
        rl_act_root = findViewById(R.id.rl_act_root);
        mPreviewView = findViewById(R.id.previewView);
        // FILL_CENTER fills the view and crops the camera image rather than letterboxing it.
        mPreviewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
        fakeStatusBar = findViewById(R.id.fakeStatusBar);
        viewfinderView = findViewById(R.id.viewfinderView);
        action_menu_view = findViewById(R.id.action_menu_view);
        result_point_view = findViewById(R.id.result_point_view);
        ll_company_info = findViewById(R.id.ll_company_info);
        ivCompanyLogo = findViewById(R.id.iv_company_logo);
        iv_company_modify = findViewById(R.id.iv_company_modify);
        tvSheet = findViewById(R.id.tv_sheet);
        ivCompanyDel = findViewById(R.id.iv_company_del);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_primary_phone = findViewById(R.id.tv_primary_phone);
        tv_address = findViewById(R.id.tv_address);
        tv_change = findViewById(R.id.tv_change);
        ll_address_phone = findViewById(R.id.ll_address_phone);
        tv_tips = findViewById(R.id.tv_tips);

        //初始化陪件
        mViewModel.accountRes.observe(this, new Observer<ArrayList<AccountInfoRes>>() {
            @Override
            public void onChanged(ArrayList<AccountInfoRes> res) {
                GpPjInfoDialog gpPjInfoDialog = new GpPjInfoDialog();
                gpPjInfoDialog.setData(res);
                gpPjInfoDialog.setOnclickListener(new GpPjInfoDialog.onOnclickListener() {
                    @Override
                    public void onClick(int position) {
                        // The menu label is the real name followed directly by the telephone, with
                        // no separator.
                        action_menu_view.setPjInfo(res.get(position).getRealName() + res.get(position).getAccountTelephone());//调用的ScanActionMenuView的setPjInfo方法
                        SPUtils.putString("realNamePj", res.get(position).getRealName());
                        SPUtils.putString("mobilePJ", res.get(position).getAccountTelephone());
                        SPUtils.putString("account", res.get(position).getAccountId());

                    }
                });
                gpPjInfoDialog.show(getSupportFragmentManager(), "showDialog");
            }
        });

        // 闪关灯、相册、关闭按钮
        action_menu_view.setOnScanActionMenuListener(new ScanActionMenuView.OnScanActionMenuListener() {
            @Override
            public void onClose() {
                finishCancle();
            }

            @Override
            public void onLight() {
                // is_light_on decides the direction, so one button toggles the torch.
                if (is_light_on) {
                    closeLight();
                } else {
                    openLight();
                }
            }

            @Override
            public void onPhoto() {
                getImageFromAlbum();
            }

            @Override
            public void onScanDataView() {
                Intent intent = new Intent();
                // Opens the list screen for the current type after clearing the shown sheet panel;
                // types not listed here do nothing.
                switch (mType) {
                    case "QS":
                    case "WT":
                        tvSheet.setText("");
                        ll_company_info.setVisibility(View.GONE);
                        intent.putExtra("type", mType);
                        intent.setClass(ScanPreviewActivity.this, CoDistributionDeliveryActivity.class);
                        startActivity(intent);
                        break;
                    case "DP":
                    case "DS":
                    case "PJ":
                    case "FJ":
                        tvSheet.setText("");
                        ll_company_info.setVisibility(View.GONE);
                        intent.putExtra("type", mType);
                        intent.setClass(ScanPreviewActivity.this, CoDistributionReceiveActivity.class);
                        startActivity(intent);
                        break;
                    case "ZP":
                    case "ZT":
                        tvSheet.setText("");
                        ll_company_info.setVisibility(View.GONE);
                        intent.putExtra("type", mType);
                        intent.setClass(ScanPreviewActivity.this, DirectDeliveryPhoneActivity.class);
                        startActivity(intent);
                        break;
                }

            }

            @Override
            public void onScanPhoneView() {
                Intent intent = new Intent();
                intent.putExtra("extra_data", mData);
                // Only "DP", "PJ" and "ZP" open the phone screen; each passes its own type and the
                // caller's payload.
                switch (mType) {
                    case "DP":
                        intent.putExtra("type", "DP");
                        intent.setClass(ScanPreviewActivity.this, CoDistributionPhoneActivity.class);
                        startActivity(intent);
                        break;
                    case "PJ":
                        intent.putExtra("type", "PJ");
                        intent.setClass(ScanPreviewActivity.this, CoDistributionPhoneActivity.class);
                        startActivity(intent);
                        break;
                    case "ZP":
                        intent.putExtra("type", "ZP");
                        intent.setClass(ScanPreviewActivity.this, CoDistributionPhoneActivity.class);
                        startActivity(intent);
                        break;
                }

            }

            @Override
            public void onOrder(String barcode) {
                // A manually entered number goes through the same validation and lookup as a
                // scanned one, but with no bitmap.
                addOrderDataBase(barcode, null);
            }

            @Override
            public void onActivity() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // "QS"/"WT" and "ZP"/"ZT" open their own screens; "PJ" and "DS" share one screen
                // told apart by the "putIn" value; other types do nothing.
                switch (mType) {
                    case "QS":
                    case "WT":
                        intent.setClass(ScanPreviewActivity.this, CoDistributionDataActivity.class);
                        startActivity(intent);
                        break;
                    case "ZP":
                    case "ZT":
                        bundle.putString("tab", "1");
                        intent.putExtras(bundle);
                        intent.setClass(ScanPreviewActivity.this, DirectDeliveryActivity.class);
                        startActivity(intent);
                        break;
                    case "PJ":
                        bundle.putString("putIn", "PJ");
                        intent.putExtras(bundle);
                        intent.setClass(ScanPreviewActivity.this, CoDistributionAlreadyActivity.class);
                        startActivity(intent, bundle);
                        break;
                    case "DS":
                        bundle.putString("putIn", "DS");
                        intent.putExtras(bundle);
                        intent.setClass(ScanPreviewActivity.this, CoDistributionAlreadyActivity.class);
                        startActivity(intent, bundle);
                        break;
                }

            }

            @Override
            public void onQueryPj(String text) {
                //单号查询陪件
                mViewModel.queryAccountInfo(text);
            }


        });
        // 扫码结果点击
        result_point_view.setOnResultPointClickListener(new ScanResultPointView.OnResultPointClickListener() {
            @Override
            public void onPointClick(String content) {
                // Tapping a marked code commits that content without a frame bitmap.
                finishSuccess(content, null);
            }

            @Override
            public void onCancle() {
                // Cancelling the point view switches analysis back on and clears the markers, the
                // same as pressing back while they are shown.
                cameraManager.setAnalyze(true);
                result_point_view.removeAllPoints();
                result_point_view.setVisibility(View.GONE);
            }
        });

        viewfinderView.setScanConfig(mScanConfig);
        result_point_view.setScanConfig(mScanConfig);
        // Menu title is the type string itself; an unlisted type keeps the menu's default title.
        switch (mType) {
            case "DS":
                action_menu_view.setTitle("DS");
                break;
            case "DP":
                action_menu_view.setTitle("DP");
                break;
            case "PJ":
                action_menu_view.setTitle("PJ");
                break;
            case "FJ":
                action_menu_view.setTitle("FJ");
                break;
            case "ZP":
                action_menu_view.setTitle("ZP");
                break;
            case "ZT":
                action_menu_view.setTitle("ZT");
                break;
            case "WT":
                action_menu_view.setTitle("WT");
                break;
            case "QS":
                action_menu_view.setTitle("QS");
                break;
        }
        // The static custom-view callback lives on MNScanConfig, which is why finishFinal sets it
        // back to null.
        action_menu_view.setScanConfig(mScanConfig, MNScanConfig.mCustomViewBindCallback);
        // The view model reads this type in its own queries and stores, so it must be set before
        // any lookup is started.
        mViewModel.type = mType;
        // "DP" and "FJ" load the station's companies into list for the membership check in
        // endResult; other types never consult list, so it can stay empty for them.
        if ("DP".equals(mType) || "FJ".equals(mType)) {//查询本站下运营的快递公司
            mViewModel.queryAllCustomerList();
            iv_company_modify.setVisibility(View.VISIBLE);
        } else {
            iv_company_modify.setVisibility(View.INVISIBLE);
        }
        iv_company_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only after a company result has arrived and the last membership
                // check passed.
                if (null != mDataBean && isCompany) {
                    companyToast();
                }
            }
        });
    }

    private void initDates() {

        // For "DP" and "FJ" the logged-in user's name and mobile are the default accompanying
        // person, written to the same keys the account picker uses.
        if ("DP".equals(mType) || "FJ".equals(mType)) {
            String pj = SPUtils.getString("realName", "") + SPUtils.getString("mobile", "");
            SPUtils.putString("realNamePj", SPUtils.getString("realName", ""));
            SPUtils.putString("mobilePJ", SPUtils.getString("mobile", ""));
            SPUtils.putString("account", SPUtils.getAccount());
            action_menu_view.setPjInfo(pj);
        }
        // Handles a successful company lookup: rejects a number already stored, warns about
        // intercepted sheets, sets the logo, stores the sheet and refreshes the count, then for
        // "DP"/"FJ" may open the company picker.
        mViewModel.companyName.observe(this, new Observer<CompanyInfoBean>() {
            @Override
            public void onChanged(@Nullable CompanyInfoBean data) {
                mDataBean = data;
                // The duplicate check uses mBarcode, the most recent code passed to
                // addOrderDataBase, and stops before anything is stored or shown.
                if (mViewModel.querySingleSheetAndDataBase(mBarcode).size() != 0) {
                    BToast.showTextTop("单号已录入");
                    return;
                }
                // Each listed interceptor type shows its label plus the server message (or nothing
                // when the message is null); types 6 and 7, and 20 when the message holds one of
                // the listed phrases, also open the delete dialog. The warning sound plays for
                // every intercepted result, including unlisted types.
                if(null != data.getScanCheckRes() && data.getScanCheckRes().isIntercept()){
                    switch (data.getScanCheckRes().getInterceptorType()){
                        case 1:
                            BToast.showTextTop("到付"+"\n"+(null == data.getScanCheckRes().getMsg() ? "":data.getScanCheckRes().getMsg()));
                            break;
                        case 2:
                            BToast.showTextTop("货到付款"+"\n"+(null == data.getScanCheckRes().getMsg() ? "":data.getScanCheckRes().getMsg()));
                            break;
                        case 30:
                            BToast.showTextTop("送货上门"+"\n"+(null == data.getScanCheckRes().getMsg() ? "":data.getScanCheckRes().getMsg()));
                            break;
                        case 4:
                            BToast.showTextTop("电联"+"\n"+(null == data.getScanCheckRes().getMsg() ? "":data.getScanCheckRes().getMsg()));
                            break;
                        case 5:
                            BToast.showTextTop("更地址件"+"\n"+(null == data.getScanCheckRes().getMsg() ? "":data.getScanCheckRes().getMsg()));
                            break;
                        case 6:
                            BToast.showTextTop("退回件"+"\n"+(null == data.getScanCheckRes().getMsg() ? "":data.getScanCheckRes().getMsg()));
                            toast(data);
                            break;
                        case 7:
                            BToast.showTextTop("错分件"+"\n"+(null == data.getScanCheckRes().getMsg() ? "":data.getScanCheckRes().getMsg()));
                            toast(data);
                            break;
                        case 20:
                            BToast.showTextTop("拦截件"+"\n"+(null == data.getScanCheckRes().getMsg() ? "":data.getScanCheckRes().getMsg()));
                            if(null != data.getScanCheckRes().getMsg() && (data.getScanCheckRes().getMsg().contains("虚假面单")||data.getScanCheckRes().getMsg().contains("单号规则不正确")||data.getScanCheckRes().getMsg().contains("电子面单检验不通过"))){
                                toast(data);
                            }
                            break;
                    }
                    PlayerAudioUtils.playerType(2);
                }

                // "ZP"/"ZT" results carry the company code on the bean itself, other types inside
                // getCompanyRes().
                if("ZP".equals(mType) || "ZT".equals(mType)){
                    ivCompanyLogo.setImageDrawable(getResources().getDrawable(Utils.iconImage(data.getExpCompanyCode())));
                }else{
                    ivCompanyLogo.setImageDrawable(getResources().getDrawable(Utils.iconImage(data.getCompanyRes().getExpCompanyCode())));
                }

                // The sheet is stored even when it was intercepted; the delete dialog opened above
                // is asynchronous, so by the time the user confirms, the record exists and
                // clearSingleSheetAndDataBase removes it.
                if (data.getOrderNo() != null) {
                    mViewModel.addSheetNoAndDataBase(mType, data,"");
                    action_menu_view.setDataNum(mViewModel.query20SheetDataBase().size() + "");
                } else {
                    BToast.showTextTop("订单号不能为空");
                }
                // When Utils.iconImageWathanks yields 0 for the returned company code, the picker
                // opens so the user can choose the company by hand.
                if (("DP".equals(mType) || "FJ".equals(mType)) && Utils.iconImageWathanks(data.getCompanyRes().getExpCompanyCode()) == 0) {
                    companyToast();
                }
            }
        });
        // A failed lookup still stores the sheet using the bean's own company code, with no
        // interception warnings and no membership check.
        mViewModel.companyInfoFail.observe(this, new Observer<CompanyInfoBean>() {
            @Override
            public void onChanged(@Nullable CompanyInfoBean data) {
                if (mViewModel.querySingleSheetAndDataBase(mBarcode).size() != 0) {
                    BToast.showTextTop("单号已录入");
                    return;
                }
                ivCompanyLogo.setImageDrawable(getResources().getDrawable(Utils.iconImage(data.getExpCompanyCode())));
                if (data.getOrderNo() != null) {
                    mViewModel.addSheetNoAndDataBase(mType, data,"");
                    action_menu_view.setDataNum(mViewModel.query20SheetDataBase().size() + "");
                } else {
                    BToast.showTextTop("订单号不能为空");
                }
            }
        });
        // Deletes the sheet currently shown in the panel, keyed by its trimmed text; nothing
        // happens when no sheet is shown.
        ivCompanyDel.setOnClickListener(new View.OnClickListener() {//当前面单不是所需要的快递公司
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(tvSheet.getText().toString().trim())) {
                    mViewModel.clearSingleSheetAndDataBase(tvSheet.getText().toString().trim());
                    ll_company_info.setVisibility(View.GONE);
                    tvSheet.setText("");
                    action_menu_view.setDataNum(mViewModel.query20SheetDataBase().size() + "");
                }
            }
        });

        // Rebuilds list from scratch on each emission: company code and name are copied, the code
        // field is blank and every entry gets the same fixed id. A null payload leaves list empty.
        mViewModel.customerList.observe(this, new Observer<ArrayList<UserCabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<UserCabinetOrderInfo> orderInfos) {
                list.clear();
                if (null != orderInfos) {
                    for (int i = 0; i < orderInfos.size(); i++) {
                        CustomerInfo c = new CustomerInfo();
                        c.setCustCode(orderInfos.get(i).getExpCompanyCode());
                        c.setCustName(orderInfos.get(i).getExpCompanyName());
                        c.setCode("");
                        c.setId(Long.parseLong("12345678910"));
                        list.add(c);
                    }
                }
            }
        });

        // Result of queryCustomerList for a barcode CompanyUtils could not match. The code
        // "wathanks" opens the picker; any other code continues through endResult with the
        // server's company.
        mViewModel.customerData.observe(this, new Observer<CompanyInfoBean>() {
            @Override
            public void onChanged(CompanyInfoBean data) {
                ivCompanyLogo.setImageDrawable(getResources().getDrawable(Utils.iconImage(data.getExpCompanyCode())));
                if ("wathanks".equals(data.getExpCompanyCode())) {
                    companyToast();
                } else {
                    endResult(mBarcode, data.getExpCompanyName(), data.getExpCompanyCode());
                }

            }
        });
        // Re-runs the phone lookup from the fields. A phone that is already 11 digits, such as
        // "12345678901", is sent as blank, while a masked value such as "123****8901" is sent as
        // is.
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryPhone(tv_name.getText().toString().trim(),
                        (tv_phone.getText().toString().trim().length() == 11 && StringUtils.isNumeric(tv_phone.getText().toString().trim())) ? "" :tv_phone.getText().toString().trim(),
                        tv_address.getText().toString().trim(),tvSheet.getText().toString(),mData);
            }
        });

        // Created with no Looper argument on the main thread during onCreate, so the network
        // callbacks' messages are handled on the UI thread, where the views can be touched.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case RESPONSE_RUN_MODEL_SUCCESSED:
                        // 收、调OCR地址识别接口
                        CustomerPhoneBean object = (CustomerPhoneBean) msg.obj;
                        tv_name.setText(object.getName());
                        tv_phone.setText(object.getPhone());
                        tv_address.setText(object.getAddress());
                        if (!com.calvafen.utils.StringUtils.isMobile(object.getPhone())) {
                            if(TextUtils.isEmpty(tv_address.getText().toString().trim()) && TextUtils.isEmpty(tv_phone.getText().toString().trim())){
                                return;
                            }
                            // The 11-digit rule is applied to the OCR phone here, but the value
                            // sent is the text field's content.
                            queryPhone(tv_name.getText().toString().trim(),
                                    (object.getPhone().length() == 11 && StringUtils.isNumeric(object.getPhone())) ? "" : tv_phone.getText().toString().trim(),
                                    tv_address.getText().toString().trim(),tvSheet.getText().toString(),mData);
                            tv_change.setVisibility(View.VISIBLE);
                        } else {
                            tv_change.setVisibility(View.GONE);
                            mViewModel.updateNamePhone(object.getName(), object.getPhone(), object.getAddress(),tvSheet.getText().toString().trim());
                        }
                        ll_address_phone.setVisibility(View.VISIBLE);
                        break;
                    case RESPONSE_RUN_MODEL_ERROR:
                        BToast.showText("未解析出地址");
                        break;
                }
            }
        };
    }

    /**
     * Opens the address screen with the shown name, phone (blanked when it is an 11-digit number,
     * as in the tv_change handler), address and payload; a returned phone arrives in
     * onActivityResult as resultCode 100.
     */
    private void startActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("name", tv_name.getText().toString().trim());
        bundle.putString("phone", (tv_phone.getText().toString().trim().length() == 11 && StringUtils.isNumeric(tv_phone.getText().toString().trim())) ? "" : tv_phone.getText().toString().trim());
        bundle.putString("address", tv_address.getText().toString().trim());
        intent.putExtra("extra_data", mData);
        intent.putExtras(bundle);
        intent.setClass(ScanPreviewActivity.this, CoDistributionAddressActivity.class);
        startActivityForResult(intent, REQ_TEL_CAPTURE);
    }

    /**
     * Confirmation dialog showing the server message. Confirming deletes the sheet by
     * data.getOrderNo(), hides the panel and refreshes the count; the dialog is dismissed either
     * way.
     */
    private void toast(CompanyInfoBean data) {
        new CommonDialog(this, R.style.dialogs, data.getScanCheckRes().getMsg() + "", "是否删除此单?", "", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    mViewModel.clearSingleSheetAndDataBase(data.getOrderNo());
                    ll_company_info.setVisibility(View.GONE);
                    tvSheet.setText("");
                    action_menu_view.setDataNum(mViewModel.query20SheetDataBase().size() + "");
                }
                dialog.dismiss();
            }
        }).setTitle("提示").setNegativeButton("否").setPositiveButton("是").show();
    }


    /**
     * 打开闪光灯
     */
    private void openLight() {
        // The guard makes repeated calls harmless and keeps the flag, the menu icon and the torch
        // in step.
        if (!is_light_on) {
            is_light_on = true;
            action_menu_view.openLight();
            cameraManager.openLight();
        }
    }

    /**
     * 关闭闪光灯
     */
    private void closeLight() {
        if (is_light_on) {
            is_light_on = false;
            action_menu_view.closeLight();
            cameraManager.closeLight();
        }
    }


    /**
     * 从相册获取
     */
    public void getImageFromAlbum() {
        // Returns right after requesting storage permission; on a grant,
        // onRequestPermissionsResult calls this method again to open the picker.
        boolean flag = checkStoragePermission();
        if (!flag) return;
        Intent innerIntent = new Intent();
        innerIntent.setAction(Intent.ACTION_PICK);
        innerIntent.setType("image/*");
        startActivityForResult(innerIntent, REQUEST_CODE_PICK_IMAGE);
    }

    private boolean checkStoragePermission() {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the write permission is checked, but both read and write are requested; the
            // method returns false while the request dialog is pending.
            int write = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (write != PackageManager.PERMISSION_GRANTED) {
                flag = false;
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, REQUEST_CODE_PERMISSION_STORAGE);
            }
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_CAMERA:
                // Only the first result is inspected; for the storage request that is the write
                // permission, the first requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户允许改权限，0：PERMISSION_GRANTED，1：PERMISSION_DENIED
                    startCamera();
                } else {
                    Toast.makeText(mContext, "初始化相机失败,相机权限被拒绝", Toast.LENGTH_SHORT).show();
                    // A camera denial closes the page with result code 1 and the message under
                    // "INTENT_KEY_RESULT_ERROR".
                    finishFailed("初始化相机失败,相机权限被拒绝");
                }
                break;
            case REQUEST_CODE_PERMISSION_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户允许改权限，0：PERMISSION_GRANTED，1：PERMISSION_DENIED
                    getImageFromAlbum();
                } else {
                    Toast.makeText(mContext, "打开相册失败,读写权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery pick: decode the chosen image, then run the same ML Kit scanner the live
        // analyser uses.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            //获取到用户所选图片的Uri
            Uri uri = data.getData();
            final Bitmap decodeAbleBitmap = ImageUtils.getBitmap(mContext, uri);
            if (decodeAbleBitmap == null) {
                Log.e("======", "decodeAbleBitmap == null");
                return;
            }
            // Live analysis is paused while the picked image is decoded. It is switched back on
            // when no barcode is found or decoding fails, and by finishSuccess.
            cameraManager.setAnalyze(false);
            // The recognition call is made off the main thread; its success handler posts back
            // with runOnUiThread before touching views or finishSuccess.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //识别
                    InputImage image = InputImage.fromBitmap(decodeAbleBitmap, 0);
                    BarcodeScanner barcodeScanner = cameraManager.getBarcodeAnalyser().getBarcodeScanner();
                    barcodeScanner.process(image)
                            .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                                @Override
                                public void onSuccess(final List<Barcode> barcodes) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e("======", "barcodes.size():" + barcodes.size());
                                            // With no barcode found, live analysis is resumed and
                                            // the user is told; nothing is stored.
                                            if (barcodes.size() == 0) {
                                                cameraManager.setAnalyze(true);
                                                Toast.makeText(mContext, "未识别条形码", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            //结果
                                            ArrayList<String> result = new ArrayList<>();
                                            for (Barcode barcode : barcodes) {
                                                String value = barcode.getDisplayValue();
                                                Log.e("======", "value:" + value);
                                                result.add(value);
                                            }
                                            // For "FJ" a cropped Base64 copy of the picked image
                                            // is kept under the key "BASE640Photo".
                                            if ("FJ".equals(mType)) {
                                                SPUtils.putString("BASE640Photo", Base64Utils.bitmapToBase64Cut(decodeAbleBitmap));
                                            }
                                            // Every detected value is logged, but only the first
                                            // one is processed.
                                            finishSuccess(result.get(0),decodeAbleBitmap);
                                        }
                                    });

                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Log.e("======", "onFailure---:" + e.toString());
                                    cameraManager.setAnalyze(true);
                                }
                            });
                }
            }).start();
        } else if (resultCode == 100) {//编辑号码返回
            tv_primary_phone.setText("（"+data.getStringExtra("phone")+"）");
            mViewModel.updateNamePhone(tv_name.getText().toString(), data.getStringExtra("phone"), tv_address.getText().toString(),tvSheet.getText().toString().trim());

        }

    }


    @Override
    public void onBackPressed() {
        // Back first dismisses the result markers and resumes scanning; only a second back leaves
        // the page.
        if (result_point_view.getVisibility() == View.VISIBLE) {
            cameraManager.setAnalyze(true);
            result_point_view.removeAllPoints();
            result_point_view.setVisibility(View.GONE);
        } else {
            finishCancle();
        }
    }

    @Override
    protected void onDestroy() {
        // The camera is released here as well as in finishFinal, so it is also freed when the
        // system destroys the page.
        cameraManager.release();
        super.onDestroy();
    }

    /**
     * 用户取消了扫描
     */
    private void finishCancle() {
        // Result codes used by this page: 0 success with a list, 1 failure with a message, 2
        // cancelled.
        setResult(2, new Intent());
        finishFinal();
    }

    /**
     * 扫码过程中遇到了异常
     *
     * @param error 异常详情
     */
    private void finishFailed(String error) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_RESULT_ERROR", error);
        setResult(1, intent);
        finishFinal();
    }

    /**
     * 扫码成功
     *
     * @param singleResult 条码内容
     */
    private void finishSuccess(String singleResult, Bitmap bitmap) {
        // 重新开启扫码
        cameraManager.setAnalyze(true);
        // The page stays open after a successful scan, so codes keep being processed one after
        // another in place.
        addOrderDataBase(singleResult, bitmap);
    }

    private void finishSuccess(ArrayList<String> allResult) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS", allResult);
        setResult(0, intent);
        finishFinal();
    }

    //添加录入单子到数据库
    private void addOrderDataBase(String barcode, Bitmap bitmap) {
        // Rejects codes shorter than 8 characters: "1234567" (7) is refused with a message and
        // nothing else changes.
        mBarcode = barcode;
        if (mBarcode.length() < 8) {
            BToast.showTextTop("单号小于8位");
            return;
        }
        // Any of these punctuation characters rejects the code, e.g. "AB12345678.1" is refused
        // because of ".".
        if (mBarcode.contains(":")
                || mBarcode.contains("|")
                || mBarcode.contains("^")
                || mBarcode.contains("~")
                || mBarcode.contains("*")
                || mBarcode.contains(".")
                || mBarcode.contains("=")
                || mBarcode.contains("{")
                || mBarcode.contains("}")
                || mBarcode.contains("[")
                || mBarcode.contains("]")
                || mBarcode.contains("(")
                || mBarcode.contains(")")
                || mBarcode.contains(";")
                || mBarcode.contains(",")
                || mBarcode.contains("&")
                || mBarcode.contains("%")
                || mBarcode.contains("@")
                || mBarcode.contains("#")
                || mBarcode.contains("$")
                || mBarcode.contains("?")) {
            BToast.showTextTop("单号不能包含特殊字符,删除重新录入");
            return;
        } else {
            if (!TextUtils.isEmpty(barcode)) {
                // A code equal to the one already shown returns silently, so a label held in front
                // of the camera and read on every frame is processed only once.
                if (barcode.equals(tvSheet.getText().toString().trim())) {
                    return;
                }
                ivCompanyLogo.setImageDrawable(null);
                // Once the stored count reaches 1000 the panel is cleared and the user is sent to
                // the list screen: "QS" to the delivery screen, every other type to the receive
                // screen.
                int num = mViewModel.query20SheetDataBase().size();
                if (num >= 1000) {   //最多可操作1000条
                    BToast.showTextTop("每次最多可操作1000条");
                    tvSheet.setText("");
                    ll_company_info.setVisibility(View.GONE);

                    Intent intent = new Intent();
                    if ("QS".equals(mType)) {
                        intent.putExtra("type", mType);
                        intent.setClass(ScanPreviewActivity.this, CoDistributionDeliveryActivity.class);
                    } else {
                        intent.putExtra("type", mType);
                        intent.setClass(ScanPreviewActivity.this, CoDistributionReceiveActivity.class);
                    }
                    startActivity(intent);
                    return;
                }
                // A new code resets the panel and guesses the company locally through
                // CompanyUtils; a code already stored only shows "单号已录入".
                if (mViewModel.querySingleSheetAndDataBase(barcode).size() == 0) {
                    if (pbRunModel != null && pbRunModel.isShowing()) {
                        pbRunModel.dismiss();
                    }
                    tvSheet.setText(barcode);
                    ll_company_info.setVisibility(View.VISIBLE);
                    ll_address_phone.setVisibility(View.GONE);
                    tv_change.setVisibility(View.GONE);
                    tv_primary_phone.setText("");
                    tv_phone.setText("");
                    CompanyInfoBean company = CompanyUtils.getExpCompanyName(barcode);
                    if (company != null) {
                        ivCompanyLogo.setImageDrawable(getResources().getDrawable(Utils.iconImage(company.getExpCompanyCode())));
                    }
                    // "FJ" first shows the progress dialog and uploads the frame for OCR. For
                    // "DP"/"FJ" an unmatched code is resolved on the server (continued in the
                    // customerData observer); other types go on with blank company fields.
                    if ("DP".equals(mType) || "FJ".equals(mType)) {
                        if("FJ".equals(mType)){
                            runModel();
                            uploadImage(bitmap);
                        }
                        if (company == null) {//未识别出公司
                            mViewModel.queryCustomerList(barcode);
                        } else {
                            endResult(barcode, company.getExpCompanyName(), company.getExpCompanyCode());
                        }

                    } else {
                        if (company == null) {
                            endResult(barcode, "", "");
                        } else {
                            endResult(barcode, company.getExpCompanyName(), company.getExpCompanyCode());
                        }

                    }
                } else {
                    BToast.showTextTop("单号已录入");
                }
            }
        }

    }

    /**
     * For "DP"/"FJ" the company must be in list, and an empty code counts as allowed. Example:
     * list holds only "shentong" and the code is "zhongtong", so the modify button is hidden, a
     * message shows and no lookup starts. Otherwise the success sound plays and "WT", "ZP"/"ZT" or
     * every other type starts its lookup, answered through the companyName and companyInfoFail
     * observers.
     */
    private void endResult(String barcode, String expCompanyName, String expCompanyCode) {
        if ("DP".equals(mType) || "FJ".equals(mType)) {
            isCompany = false;
            if (!TextUtils.isEmpty(expCompanyCode)) {
                for (int i = 0; i < list.size(); i++) {
                    // The loop does not stop at the first match; any matching entry sets the flag.
                    if (expCompanyCode.equals(list.get(i).getCustCode())) {
                        isCompany = true;
                    }
                }
            } else {
                isCompany = true;
            }
            if (!isCompany) {
                iv_company_modify.setVisibility(View.INVISIBLE);
                BToast.showTextTop("请配置本站点操作的快递公司");
                return;
            }
            iv_company_modify.setVisibility(View.VISIBLE);
        }

        PlayerAudioUtils.playerType(0);
        if ("WT".equals(mType)) {
            mViewModel.getFailCompany(barcode);
        } else if ("ZP".equals(mType) || "ZT".equals(mType)) {
            mViewModel.getZpCompany(barcode);
        } else {
            mViewModel.getCompany(barcode, expCompanyName, expCompanyCode);
        }
    }

    /**
     * 真正结束扫码
     */
    private void finishFinal() {
        // Teardown order: the torch is switched off while the camera is still held, the static
        // callback and page reference are cleared so the static helpers become no-ops, then the
        // camera is released, views are removed and the stored photo is emptied before finish().
        closeLight();
        MNScanConfig.mCustomViewBindCallback = null;
        sActivityRef = null;
        viewfinderView.destroyView();
        cameraManager.release();

        rl_act_root.removeView(viewfinderView);
        rl_act_root.removeView(mPreviewView);
        rl_act_root.removeView(action_menu_view);

        SPUtils.putString("BASE64Photo",""); //清空拍照base64格式图片
        finish();
    }


    /**
     * 关闭扫码页面
     */
    public static void closeScanPage() {
        // Does nothing when no scan page is alive or it has already finished.
        if (sActivityRef != null && sActivityRef.get() != null) {
            sActivityRef.get().finishCancle();
        }
    }

    /**
     * 打开相册
     */
    public static void openAlbumPage() {
        if (sActivityRef != null && sActivityRef.get() != null) {
            sActivityRef.get().getImageFromAlbum();
        }
    }

    /**
     * 打开闪光灯
     */
    public static void openScanLight() {
        if (sActivityRef != null && sActivityRef.get() != null) {
            sActivityRef.get().openLight();
        }
    }

    /**
     * 关闭闪光灯
     */
    public static void closeScanLight() {
        if (sActivityRef != null && sActivityRef.get() != null) {
            sActivityRef.get().closeLight();
        }
    }

    /**
     * Reports false when no scan page is alive.
     */
    public static boolean isLightOn() {
        if (sActivityRef != null && sActivityRef.get() != null) {
            return sActivityRef.get().is_light_on;
        }
        return false;
    }

    private void addOrder() {
        BToast.showText("单子录入中，请稍等。。。");
        List<String> order = new ArrayList<String>();
        for (int i = 0; i < 200; i++) {
            if (i < 10) {
                order.add("7319056878540" + i + "");
            }
            if (9 < i && i < 100) {
                order.add("731905687854" + i + "");
            }
            if (99 < i && i < 1000) {
                order.add("73190568785" + i + "");
            }
            if (999 < i && i < 2000) {
                order.add("7319056878" + i + "");
            }
        }
        for (int i = 0; i < 200; i++) {
            if (i < 10) {
                order.add("77317293484331" + i + "");
            }
            if (9 < i && i < 100) {
                order.add("7731729348433" + i + "");
            }
            if (99 < i && i < 1000) {
                order.add("773172934843" + i + "");
            }
            if (999 < i && i < 2000) {
                order.add("77317293484" + i + "");
            }
        }
        for (int i = 0; i < 200; i++) {
            if (i < 10) {
                order.add("JT301469289666" + i + "");
            }
            if (9 < i && i < 100) {
                order.add("JT30146928966" + i + "");
            }
            if (99 < i && i < 1000) {
                order.add("JT3014692896" + i + "");
            }
            if (999 < i && i < 2000) {
                order.add("JT301469289" + i + "");
            }
        }

        for (int i = 0; i < 200; i++) {
            if (i < 10) {
                order.add("SF114601732877" + i + "");
            }
            if (9 < i && i < 100) {
                order.add("SF11460173287" + i + "");
            }
            if (99 < i && i < 1000) {
                order.add("SF1146017328" + i + "");
            }
            if (999 < i && i < 2000) {
                order.add("SF114601732" + i + "");
            }
        }
        for (int i = 0; i < 200; i++) {
            if (i < 10) {
                order.add("YT691088031727" + i + "");
            }
            if (9 < i && i < 100) {
                order.add("YT69108803172" + i + "");
            }
            if (99 < i && i < 1000) {
                order.add("YT6910880317" + i + "");
            }
            if (999 < i && i < 2000) {
                order.add("YT691088031" + i + "");
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < order.size(); i++) {

                    if (i < 2000) {
                        CompanyInfoBean data = new CompanyInfoBean();
                        CompanyNameBean companyName = new CompanyNameBean();
                        companyName.setExpCompanyName("中通");
                        companyName.setExpCompanyCode("zhongtong");
                        data.setCompanyRes(companyName);
                        data.setOrderNo(order.get(i));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mViewModel.addSheetNoAndDataBase(mType, data,"");
                            }
                        }, 50);
                    } else if (i < 4000) {
                        CompanyInfoBean data = new CompanyInfoBean();
                        CompanyNameBean companyName = new CompanyNameBean();
                        companyName.setExpCompanyName("申通");
                        companyName.setExpCompanyCode("shentong");
                        data.setCompanyRes(companyName);
                        data.setOrderNo(order.get(i));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mViewModel.addSheetNoAndDataBase(mType, data,"");
                            }
                        }, 50);
                    } else if (i < 6000) {
                        CompanyInfoBean data = new CompanyInfoBean();
                        CompanyNameBean companyName = new CompanyNameBean();
                        companyName.setExpCompanyName("极兔");
                        companyName.setExpCompanyCode("jtexpress");
                        data.setCompanyRes(companyName);
                        data.setOrderNo(order.get(i));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mViewModel.addSheetNoAndDataBase(mType, data,"");
                            }
                        }, 50);
                    } else if (i < 8000) {
                        CompanyInfoBean data = new CompanyInfoBean();
                        CompanyNameBean companyName = new CompanyNameBean();
                        companyName.setExpCompanyName("顺丰");
                        companyName.setExpCompanyCode("shunfeng");
                        data.setCompanyRes(companyName);
                        data.setOrderNo(order.get(i));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mViewModel.addSheetNoAndDataBase(mType, data,"");
                            }
                        }, 50);
                    } else if (i < 10000) {
                        CompanyInfoBean data = new CompanyInfoBean();
                        CompanyNameBean companyName = new CompanyNameBean();
                        companyName.setExpCompanyName("圆通");
                        companyName.setExpCompanyCode("yuantong");
                        data.setCompanyRes(companyName);
                        data.setOrderNo(order.get(i));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mViewModel.addSheetNoAndDataBase(mType, data,"");
                            }
                        }, 50);
                    }
                }

            }
        }, 1000);
    }


    /**
     * Company picker over list. Choosing a company deletes any stored record for the current code,
     * sets the logo and re-runs endResult with the chosen name and code; cancelling changes
     * nothing.
     */
    private void companyToast() {
        BToast.showTextTop("未识别出正确的快递公司，请重新选择");
        SlideDialog slideDialog = new SlideDialog(this, list, false, false);
        slideDialog.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
            @Override
            public void onAgree(String name, String code, String expCompanyCode, String id) {
                // The stored record must be removed first, because the companyName observer
                // returns early with "already entered" when the code is found, and the corrected
                // company would never be saved.
                if (mViewModel.querySingleSheetAndDataBase(mBarcode).size() != 0) {
                    mViewModel.clearSingleSheetAndDataBase(tvSheet.getText().toString().trim());
                }
                ivCompanyLogo.setImageDrawable(getResources().getDrawable(Utils.iconImage(expCompanyCode)));
                endResult(mBarcode, name, expCompanyCode);

            }

            @Override
            public void onCancel() {

            }
        });
        slideDialog.show();
    }

    //上传图片
    public void uploadImage(Bitmap bitmap) {
        // Sends the frame as uncompressed Base64 together with the device model to the OCR
        // endpoint; the first candidate goes to the Handler as a success, and an empty list or any
        // exception while reading it is reported as an error.
        final CustomerImageReq customerImageReq = new CustomerImageReq();
        customerImageReq.setImgBase(Base64Utils.bitmapToBase64NoCompress(bitmap));
        customerImageReq.setModel(PhoneInfo.getModel());
        RetrofitUtil.getInstance().create(ApiService.class).ocrModule(customerImageReq).enqueue(new BaseCallback<BaseDataRes<ArrayList<CustomerPhoneBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CustomerPhoneBean>> res) {
                if (pbRunModel != null && pbRunModel.isShowing()) {
                    pbRunModel.dismiss();
                }
                // A null response sends nothing to the Handler, so the fields keep their earlier
                // content.
                if (res != null) {
                    try {
                        ArrayList<CustomerPhoneBean> userAddress = res.getData();
                        if (userAddress.size() > 0) {
                            CustomerPhoneBean address = userAddress.get(0);

                            Message msg = new Message();
                            msg.what = RESPONSE_RUN_MODEL_SUCCESSED;
                            msg.obj = address;
                            handler.sendMessage(msg);
                        } else {
                            handler.sendEmptyMessage(RESPONSE_RUN_MODEL_ERROR);
                        }

                    } catch (Exception e) {
                        handler.sendEmptyMessage(RESPONSE_RUN_MODEL_ERROR);
                    }
                }
            }

            @Override
            public void onFailure(String code, String info) {
                // On failure the server message is shown, the progress dialog is closed and the
                // Handler reports "no address".
                BToast.showText(info);
                if (pbRunModel != null && pbRunModel.isShowing()) {
                    pbRunModel.dismiss();
                }
                handler.sendEmptyMessage(RESPONSE_RUN_MODEL_ERROR);
            }
        });
    }

    private void upload(Bitmap bitmap) {
        runModel();
        OkHttpClient client = new OkHttpClient();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("img_base64", Base64Utils.bitmapToBase64Cut(bitmap));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        Request request = new Request.Builder()
                .url("http://203.0.113.10:2023/ocr_module")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (pbRunModel != null && pbRunModel.isShowing()) {
                    pbRunModel.dismiss();
                }
                handler.sendEmptyMessage(RESPONSE_RUN_MODEL_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (pbRunModel != null && pbRunModel.isShowing()) {
                    pbRunModel.dismiss();
                }
                if (response != null) {
                    try {
                        String ss = response.body().string();
                        ArrayList<UserAddressInfo> userAddress = (ArrayList<UserAddressInfo>) JSONObject.parseObject(ss, new TypeReference<List<UserAddressInfo>>() {
                        });
                        if (userAddress.size() > 0) {
                            UserAddressInfo address = userAddress.get(0);

                            Message msg = new Message();
                            msg.what = RESPONSE_RUN_MODEL_SUCCESSED;
                            msg.obj = address;
                            handler.sendMessage(msg);
                        } else {
                            handler.sendEmptyMessage(RESPONSE_RUN_MODEL_ERROR);
                        }

                    } catch (Exception e) {
                        handler.sendEmptyMessage(RESPONSE_RUN_MODEL_ERROR);
                    }
                }
            }
        });
    }

    /**
     * Modal progress dialog that cannot be cancelled by the user; each call creates a new dialog
     * and replaces the reference, so only the latest one can be dismissed through pbRunModel.
     */
    public void runModel() {
        pbRunModel = ProgressDialog.show(this, "", "请不要移开面单,识别地址...", false, false);
    }

    //通过姓名、地址和电话查询手机号
    public void queryPhone(String name, String phone, String address, String sheetNo,OpsBean data) {
        final CustomerImageReq customerImageReq = new CustomerImageReq();
        customerImageReq.setName(name);
        customerImageReq.setPhone(phone);
        customerImageReq.setAddress(address);
        customerImageReq.setCity(data.getCity());
        customerImageReq.setCountry(data.getDistrict());
        customerImageReq.setCommunity(data.getCommunity());
        RetrofitUtil.getInstance().create(ApiService.class).queryPhone(customerImageReq).enqueue(new BaseCallback<BaseDataRes<ArrayList<UserAddressInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UserAddressInfo>> res) {
                ArrayList<UserAddressInfo> userAddress = res.getData();
                if (userAddress.size() > 0) {
                    // Example: two matches, or an empty address field, skip the direct save and
                    // open CoDistributionAddressActivity through startActivity().
                    if (!TextUtils.isEmpty(tv_address.getText().toString().trim()) && !TextUtils.isEmpty(tv_phone.getText().toString().trim()) && userAddress.size() == 1) {
                        tv_primary_phone.setText("（"+userAddress.get(0).getPhone()+"）");
                        mViewModel.updateNamePhone(tv_name.getText().toString(), userAddress.get(0).getPhone(), tv_address.getText().toString(),tvSheet.getText().toString().trim());
                        tv_change.setVisibility(View.GONE);
                    } else {
                        startActivity();
                    }
                } else {
                    tv_change.setVisibility(View.GONE);
                    BToast.showText("未查询到手机号");
                }

            }

            @Override
            public void onFailure(String code, String info) {
                // A failed lookup only shows the server message; the fields and the change button
                // stay as they were.
                BToast.showText(info);
            }
        });
    }
}
