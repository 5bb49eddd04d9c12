/*
 * Hosts the signed-in home screen: three fragments sit in a non-swipeable pager driven by a bottom
 * navigation bar, plus a floating scan button whose job depends on AppConfig.loginCloudRole.
 * MainViewModel LiveData drives the account and billing checks. onResume runs a gate sequence of
 * login, real-name auth, role selection and then a wait-pay query. The sumAmount result either
 * shows a payment dialog or triggers a balance query, whose amount result may in turn show a
 * low-balance dialog. EventBus subscribers handle logout, dialog dismissal, badge counts and
 * timeout-order prompts. QR scans started here come back through onActivityResult, routed by
 * request code and by result code 300.
 */
package com.calvafen.cloudcabinet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.calvafen.base.BaseActivity;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.event.ErrMessageEvent;
import com.calvafen.cloudcabinet.event.LoginOutEvent;
import com.calvafen.cloudcabinet.event.SendOnclickEvent;
import com.calvafen.cloudcabinet.event.UpdateMessageEvent;
import com.calvafen.cloudcabinet.event.WaitPayMissEvent;
import com.calvafen.cloudcabinet.socket.GdxService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.BadgeUtil;
import com.calvafen.cloudcabinet.utils.NumberUtils;
import com.calvafen.cloudcabinet.utils.RoleFlgUtils;
import com.calvafen.cloudcabinet.view.HomeFragment;
import com.calvafen.cloudcabinet.view.MessageFragment;
import com.calvafen.cloudcabinet.view.MyFragment;
import com.calvafen.cloudcabinet.view.home.CabinetTimeOutOrderActivity;
import com.calvafen.cloudcabinet.view.home.OrderInfoActivity;
import com.calvafen.cloudcabinet.view.home.OrderInfoNewActivity;
import com.calvafen.cloudcabinet.view.home.PutMailBoxCabinetActivity;
import com.calvafen.cloudcabinet.view.home.put.PutCloudCabinetActivity;
import com.calvafen.cloudcabinet.view.login.AuthenticationActivity;
import com.calvafen.cloudcabinet.view.login.LoginActivity;
import com.calvafen.cloudcabinet.view.login.SelectRoleActivity;
import com.calvafen.cloudcabinet.view.my.BalanceActivity;
import com.calvafen.cloudcabinet.view.my.BillActivity;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.CommonIdentityDialog;
import com.calvafen.cloudcabinet.weiget.CommonNoPayDialog;
import com.calvafen.cloudcabinet.weiget.DotView;
import com.calvafen.cloudcabinet.weiget.NoScrollViewPager;
import com.calvafen.cloudcabinet.weiget.UpdateMessageDialog;
import com.calvafen.utils.AppUtils;
import com.calvafen.utils.DialogHelper;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AMapLocationListener so the location client configured in getLocation delivers its
 * fixes to onLocationChanged.
 */
public class MainActivity extends BaseActivity implements AMapLocationListener {
    private BottomNavigationView navigation;
    private NoScrollViewPager view_pager;
    private AccountInfoEntity mEntity;
    private ImageView iv_scan;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starts at 0, so the
     * first press always shows the toast.
     */
    private long firstTime;
    private String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};
    private DotView[] dotViews;
    /**
     * Badge added to the second bottom navigation item; it is hidden as soon as it is created.
     */
    private DotView dotView;
    private int messageNum;
    private MainViewModel mViewModel;
    /**
     * Holds the most recently shown payment or low-balance dialog, so WaitPayMissEvent and
     * onResume can dismiss it; each new dialog replaces the reference.
     */
    private CommonNoPayDialog dialog;
    private UpdateMessageDialog mUpdateDialog;

    /**
     * Packs the role string under the "cloudRoles" key for callers that start this activity.
     */
    public static Bundle createBundle(String cloudRole) {
        Bundle bundle = new Bundle();
        bundle.putString("cloudRoles", cloudRole);
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        iv_scan = findViewById(R.id.iv_scan);
        navigation = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons' own drawable colors instead of applying the
        // default tint.
        navigation.setItemIconTintList(null);
        view_pager = findViewById(R.id.view_pager);
        // Swiping is disabled, so pages change only through the navigation listener and the scan
        // button.
        view_pager.setNoScroll(true);
        // Scoped to this activity, so every observer registered in initListener shares one
        // MainViewModel that outlives configuration changes.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(MainViewModel.class);
        //底部导航栏消息提示小红点
        initUnReadMessageViews();
    }

    /**
     * 底部导航栏消息提示小红点
     */
    private void initUnReadMessageViews() {
        BottomNavigationMenuView menuView = null;
        // BottomNavigationView wraps its items in a BottomNavigationMenuView child; the loop finds
        // that child by type rather than by a fixed index.
        for (int i = 0; i < navigation.getChildCount(); i++) {
            View child = navigation.getChildAt(i);
            if (child instanceof BottomNavigationMenuView) {
                menuView = (BottomNavigationMenuView) child;
                break;
            }
        }
        // Without the menu view no badge is created, and dotView stays null.
        if (menuView == null) {
            return;
        }
        // Example: if dp_8 resolves to 16 px, the badge width is 32, leftMargin is (int) 44.8 = 44
        // and topMargin is (int) 9.6 = 9.
        int dotSize = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(2 * dotSize, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.leftMargin = (int) (dotSize * 2.8);
        params.topMargin = (int) (dotSize * 0.6);
        // Child 1 is the second menu item, which lines up with pager page 1 because onPageSelected
        // maps positions straight to menu indices.
        BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(1);
        dotView = new DotView(this);
        dotView.setBackgroundColor(Color.RED);
        dotView.setTextColor(Color.WHITE);
        dotView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        item.addView(dotView, params);
        dotView.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_scan);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        view_pager.addOnPageChangeListener(mOnPageChangeListener);
        // The confirm dialog appears only when paynoCount is non-null and non-zero; "去支付" opens
        // BillActivity with extra_type 1, and either button dismisses it.
        mViewModel.billList.observe(this, findNoPayOrderRes -> {
            if (findNoPayOrderRes.getPaynoCount() != null && findNoPayOrderRes.getPaynoCount() != 0) {
                DialogHelper.getConfirmDialog(MainActivity.this, "提示", findNoPayOrderRes.getErrorMsg(), "取消", "去支付", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle be = new Bundle();
                        be.putInt("extra_type", 1);
                        startActivity(BillActivity.class, be);
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        mViewModel.versionLiveData.observe(this, queryVersionRes -> {
            // A missing server version code skips the check entirely.
            if (queryVersionRes.getVersionCode() == null) {
                return;
            }
            // The server code is a string parsed with Integer.valueOf, so non-numeric text throws.
            // Example: local 12 and server "13" show the non-cancelable update dialog; "12" shows
            // nothing.
            if (AppConfig.versionCode < Integer.valueOf(queryVersionRes.getVersionCode())) {
                mUpdateDialog = UpdateMessageDialog.getInstance();
                mUpdateDialog.show(getSupportFragmentManager(), "update");
                mUpdateDialog.setCancelable(false);
            }
        });
        // Any emission logs out, whatever the Boolean value.
        mViewModel.loginOut.observe(this, aBoolean -> {
            loginOut();
        });
        mViewModel.unreadMessage.observe(this, systemMessageEntities -> {
            if (systemMessageEntities != null) {
                systemMessageEntities.size();
            }
        });
        mViewModel.sumAmount.observe(this, s -> {
            // The total is compared as text, so only exactly "0.00" counts as nothing owed.
            // "12.50" shows the payment dialog; "0.00" moves on to the balance query.
            if (!"0.00".equals(s)) {
                showNoPayDialog(s);
            } else {
                // mEntity is filled only by the accountInfo observer; if it has not emitted yet,
                // or has no account, the login screen opens instead of the balance query.
                if (mEntity == null) {
                    startActivity(LoginActivity.class, null);
                    return;
                }
                if (mEntity.getAccount() == null) {
                    startActivity(LoginActivity.class, null);
                    return;
                }
                mViewModel.queryAccountAmount(mEntity.getAccount());
            }
        });
        mViewModel.amount.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            // When testCompare of the balance against "3.00" is true, the low-balance dialog
            // shows. Otherwise SendOnclickEvent(true) is posted straight away, the same event the
            // dialogs post after a button press.
            if (NumberUtils.testCompare(s,"3.00")){
                showQueryBalanceDialog("3.00");
            }else {
                EventBus.getDefault().post(new SendOnclickEvent(true));
            }
            }
        });
        mViewModel.accountInfo.observe(this, accountInfoEntity -> {
            mEntity = accountInfoEntity;
        });
    }

    @Override
    public void initData() {
        // Registration here pairs with unregister in onDestroy; the @Subscribe methods below
        // receive nothing before this call.
        EventBus.getDefault().register(this);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.getInstance());
        fragmentList.add(MessageFragment.getInstance());
        fragmentList.add(MyFragment.getInstance());
        // List order fixes the page indices 0, 1 and 2 that the navigation listener and
        // onPageSelected rely on.
        BaseFragmentPagerAdapter fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragmentList);
        view_pager.setAdapter(fragmentPagerAdapter);
        initPermission();
        // The service starts only if it is not already running; onDestroy stops it again.
        if (!AppUtils.isRunService(this, GdxService.class.getName())) {
            Intent intent = new Intent(this, GdxService.class);
            startService(intent);
        }
        // The scan button icon is chosen by role; any role other than "0", "1" or "8" keeps the
        // icon set in the layout.
        if (TextUtils.equals(AppConfig.loginCloudRole, "0")) {
            iv_scan.setImageDrawable(getResources().getDrawable(R.mipmap.ico_bottom_scan));

        } else if (TextUtils.equals(AppConfig.loginCloudRole, "1") || TextUtils.equals(AppConfig.loginCloudRole, "8")) {
            iv_scan.setImageDrawable(getResources().getDrawable(R.mipmap.select_message_n));

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginOutEvent event) {
        loginOut();
    }

    /**
     * Runs the same sequence as the decline buttons of the auth and payment dialogs. After
     * clearing preferences it writes "fist_start" as false again, then closes every activity and
     * opens login.
     */
    private void loginOut() {
        BToast.showText("用户信息已过期,请重新登录");
        SPUtils.clearSPCache();
        SPUtils.putBoolean("fist_start", false);
        removeAllActitity();
        startActivity(LoginActivity.class, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WaitPayMissEvent event) {
        // dialog is null until a payment or low-balance dialog has been shown once.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMessageEvent updateMessageEvent) {
        if (mViewModel != null) {
            // Badge number = the count carried by the event + the number of entries in
            // unreadMessage's current value. Example: 3 + 2 unread gives 5.
            BadgeUtil.setBadgeNumber(this, updateMessageEvent.getInteger() + mViewModel.unreadMessage.getValue().size());
        }
    }

    /**
     * 超时订单异常
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrMessageEvent messageEvent) {
        // The Handler binds to the main looper, because ThreadMode.MAIN runs this method there;
        // the 100 ms delay builds the dialog after the current event dispatch ends.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                new CommonDialog(MainActivity.this, R.style.dialogs, messageEvent.getMessage(),
                        "left", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only "去处理" opens the timeout-order screen, carrying cabinetId,
                        // timeOutHour and lock from the event; both buttons dismiss the dialog.
                        if (confirm) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cabinetId", messageEvent.getCabinetId());
                            bundle.putString("timeOutHour", messageEvent.getTimeOutHour());
                            bundle.putString("lock", messageEvent.getLock());
                            startActivity(CabinetTimeOutOrderActivity.class, bundle);
                        }
                        dialog.dismiss();
                    }
                }).setTitle("提示").setNegativeButton("关闭").setPositiveButton("去处理").show();
            }
        };
        handler.postDelayed(runnable, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The location client exists only if getLocation built it, hence the null check before
        // stopping and releasing it.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        Intent intent = new Intent(this, GdxService.class);
        // Stops the socket service started in initData, so it does not outlive this activity.
        stopService(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initPermission() {
    }

    private AMapLocationClient locationClient;
    private AMapLocation lastKnownLocation;

    private void getLocation() {
        if (locationClient == null) {
            try {
                // Privacy display and consent flags are set on the location library before the
                // client is constructed.
                AMapLocationClient.updatePrivacyShow(this, true, true);
                AMapLocationClient.updatePrivacyAgree(this, true);

                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mLocationOption.setOnceLocation(true);
                mlocationClient.setLocationOption(mLocationOption);
                //启动定位
                mlocationClient.startLocation();
                LogCat.iJson("csl",JSON.toJSONString(mlocationClient.getLastKnownLocation()));
                // The cached last fix is read right after startLocation, so AppConfig gets
                // coordinates before the callback arrives; a later successful callback overwrites
                // them.
                lastKnownLocation = mlocationClient.getLastKnownLocation();
                if (lastKnownLocation != null) {
                    AppConfig.latitude = lastKnownLocation.getLatitude();
                    AppConfig.longitude = lastKnownLocation.getLongitude();
                    AppConfig.province = lastKnownLocation.getProvince();
                    AppConfig.city = lastKnownLocation.getCity();
                    AppConfig.district = lastKnownLocation.getDistrict();
                }
            } catch (Exception e) {
                // The AMapLocationClient constructor declares a checked Exception; any failure is
                // only printed, and the AppConfig location fields keep their earlier values.
                e.printStackTrace();
            }
        }

    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (null != amapLocation) {
            // Error code 0 is success; any other code is logged with its info and leaves the
            // AppConfig location fields unchanged.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息

                // The fix is written into static AppConfig fields, where other screens read the
                // current position and region names.
                AppConfig.latitude = amapLocation.getLatitude();
                AppConfig.longitude = amapLocation.getLongitude();
                AppConfig.province = amapLocation.getProvince();
                AppConfig.city = amapLocation.getCity();
                AppConfig.district = amapLocation.getDistrict();
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override

        public boolean onNavigationItemSelected(MenuItem item) {
            LogCat.d("csl", "onNavigationItemSelected");
            switch (item.getItemId()) {
                // Returning true marks the tapped item as selected. For role "0" the message item
                // only starts a scan, so the bar highlights it while the pager stays where it was.
                case R.id.navigation_home:
                    view_pager.setCurrentItem(0);
                    // Switching away from the message page resets the scan button to its
                    // unselected icon for the role.
                    judgeUser();
                    return true;
                case R.id.navigation_message:
                    if (TextUtils.equals(AppConfig.loginCloudRole, "0")) {
                        goScan();

                    } else if (TextUtils.equals(AppConfig.loginCloudRole, "1") || TextUtils.equals(AppConfig.loginCloudRole, "8")) {
                        view_pager.setCurrentItem(1);
                        iv_scan.setImageDrawable(getResources().getDrawable(R.mipmap.select_message));
                    }
                    return true;
                case R.id.navigation_my:
                    view_pager.setCurrentItem(2);
                    judgeUser();
                    return true;
            }
            // Unknown item ids return false, so the bar does not mark them selected.
            return false;
        }
    };
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            LogCat.d("csl", "onPageSelected" + position);
            // Keeps the bar in sync when the page changes in code; this relies on menu order
            // matching the fragment order in initData.
            navigation.getMenu().getItem(position).setChecked(true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Shares its icon choice with initData; called when home or my is chosen, undoing the selected
     * icon set when page 1 was shown.
     */
    private void judgeUser() {
        if (TextUtils.equals(AppConfig.loginCloudRole, "0")) {
            iv_scan.setImageDrawable(getResources().getDrawable(R.mipmap.ico_bottom_scan));

        } else if (TextUtils.equals(AppConfig.loginCloudRole, "1") || TextUtils.equals(AppConfig.loginCloudRole, "8")) {
            iv_scan.setImageDrawable(getResources().getDrawable(R.mipmap.select_message_n));
        }
    }

    private int REQ_PHOTOPICKER = 2;//相册选择

    private void goScan() {
        // Scanning requires auth status "2"; any other status shows the real-name dialog instead.
        if (!TextUtils.equals(SPUtils.getAuthStatus(), "2")) {
            showDialog();
        } else {
            // ZXing is set to QR only, a locked orientation, camera 0, a beep, the custom capture
            // screen and a saved barcode image. REQ_QR_CABINET_CODE routes the result in
            // onActivityResult.
            IntentIntegrator intent = new IntentIntegrator(this);
            intent.setDesiredBarcodeFormats("QR_CODE");//设置二维码格式
            intent.setOrientationLocked(true);
            intent.setCameraId(0);//选择摄像头  0 后置  1 前置
            intent.setBeepEnabled(true);//是否有滴的一声声音
            //设置自己的扫描类
            intent.setCaptureActivity(ExpCaptureActivity.class);
            //结果包含二维码图片
            intent.setBarcodeImageEnabled(true);
            intent.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
            intent.initiateScan();
        }
    }

    private void showDialog() {
        new CommonIdentityDialog(this, R.style.dialogs, "根据国家邮政局相关规定，请先完成实名认证。", new CommonIdentityDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Confirm opens authentication with the stored account and "0"; decline runs the
                // same clear-and-login sequence as loginOut, without its toast.
                if (confirm) {
                    startActivity(AuthenticationActivity.class, AuthenticationActivity.createBundle(SPUtils.getAccount(), "0"));
                } else {
                    SPUtils.clearSPCache();
                    SPUtils.putBoolean("fist_start", false);
                    removeAllActitity();
                    startActivity(LoginActivity.class, null);
                }
            }
        }).setTitle("提示").setNegativeButton("退出APP").setPositiveButton("立即认证").show();
    }

    private void showNoPayDialog(String amount) {
        // Confirm opens BalanceActivity with the owed amount; decline logs out. Either way
        // SendOnclickEvent(true) is posted afterwards.
        dialog = new CommonNoPayDialog(this, R.style.dialogs, "您有账单金额合计" + amount + "元需支付。", new CommonNoPayDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", amount);
                    startActivity(BalanceActivity.class, bundle);
                } else {
                    SPUtils.clearSPCache();
                    SPUtils.putBoolean("fist_start", false);
                    removeAllActitity();
                    startActivity(LoginActivity.class, null);
                }
                EventBus.getDefault().post(new SendOnclickEvent(true));

            }
        });
        dialog.setTitle("提示").setNegativeButton("退出APP").setPositiveButton("去充值").show();
        // setShowBill is called after show, and only this dialog gets it; the low-balance dialog
        // does not.
        dialog.setShowBill();
    }

    private void showQueryBalanceDialog(String amount){
        // The amount passed here is the "3.00" threshold from the amount observer, not the actual
        // balance, so both the message and BalanceActivity receive 3.00.
        dialog = new CommonNoPayDialog(this, R.style.dialogs, "您的账户当前余额已不足" + amount + "。", new CommonNoPayDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", amount);
                    startActivity(BalanceActivity.class, bundle);
                } else {
                    SPUtils.clearSPCache();
                    SPUtils.putBoolean("fist_start", false);
                    removeAllActitity();
                    startActivity(LoginActivity.class, null);
                }
                EventBus.getDefault().post(new SendOnclickEvent(true));

            }
        });
        dialog.setTitle("提示").setNegativeButton("退出APP").setPositiveButton("去充值").show();
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
                // The button mirrors the message item: role "0" scans, roles "1" and "8" jump to
                // page 1 and switch to the selected icon.
                if (TextUtils.equals(AppConfig.loginCloudRole, "0")) {
                    goScan();

                } else if (TextUtils.equals(AppConfig.loginCloudRole, "1") || TextUtils.equals(AppConfig.loginCloudRole, "8")) {
                    view_pager.setCurrentItem(1);
                    iv_scan.setImageDrawable(getResources().getDrawable(R.mipmap.select_message));
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: with firstTime 10000, a press at 11500 differs by 1500 ≤ 2000 and exits; a
        // press at 12500 differs by 2500, shows the toast again and resets firstTime.
        if (secondTime - firstTime > 2000) {
            ToastUtils.toastLong("再按一次退出程序!");
            firstTime = secondTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Result code 300 comes from the custom capture path and carries its text under
        // INTENT_EXTRA_KEY_QR_SCAN; it is checked first so the ZXing parse below handles only
        // other results.
        if (requestCode == AppConstants.REQ_MAIL_BOX_CODE && resultCode == 300) {
            startActivity(PutMailBoxCabinetActivity.class, PutMailBoxCabinetActivity.createBundle(intent.getExtras().getString(AppConstants.INTENT_EXTRA_KEY_QR_SCAN), 0));
        } else if (requestCode == AppConstants.REQ_MAIL_BOX_CODE) {
            IntentResult intentResult = IntentIntegrator.parseActivityResult(resultCode, intent);
            if (intentResult != null && intentResult.getContents() != null) {
                startActivity(PutMailBoxCabinetActivity.class, PutMailBoxCabinetActivity.createBundle(intentResult.getContents(), 0));
            }
        } else if (requestCode == AppConstants.REQ_QR_CABINET_CODE && resultCode == 300) {
            startActivity(PutCloudCabinetActivity.class, PutCloudCabinetActivity.createBundle(intent.getExtras().getString(AppConstants.INTENT_EXTRA_KEY_QR_SCAN), 0));
        } else if (requestCode == AppConstants.REQ_QR_ORDER_ID || requestCode == AppConstants.REQ_QR_CABINET_CODE) {
            IntentResult intentResult = IntentIntegrator.parseActivityResult(resultCode, intent);
            if (intentResult != null) {
                if (resultCode == 300) {
                    String paramKey = intent.getExtras().getString(AppConstants.INTENT_EXTRA_KEY_IDENTITY);
                    if (paramKey.contains("http") || paramKey.contains("=") || paramKey.contains("?") || paramKey.contains(":")) {
                        return; // 别的二维码，忽略
                    }
                    // Role "1" opens the newer order screen with three empty extra fields; every
                    // other role opens OrderInfoActivity with just the code.
                    if (TextUtils.equals(AppConfig.loginCloudRole, "1")) {
                        startActivity(OrderInfoNewActivity.class, OrderInfoNewActivity.crateBundle(paramKey, "", "", ""));
                    } else {
                        startActivity(OrderInfoActivity.class, OrderInfoActivity.createBundle(paramKey));

                    }
                } else {
                    // ZXing returns null contents when the user backs out of the scanner without a
                    // result.
                    if (intentResult.getContents() == null) {
                        LogCat.d("CSL", "Cancelled");
                    } else {
                        LogCat.d("CSL", intentResult.getContents());

                        // Cabinet codes go straight to the put screen with no pattern filter; only
                        // order ids are filtered.
                        if (requestCode == AppConstants.REQ_QR_CABINET_CODE) {
                            startActivity(PutCloudCabinetActivity.class, PutCloudCabinetActivity.createBundle(intentResult.getContents(), 0));
                        } else if (requestCode == AppConstants.REQ_QR_ORDER_ID) {
                            if (intentResult.getContents().contains("http") || intentResult.getContents().contains("=") || intentResult.getContents().contains("?") || intentResult.getContents().contains(":")) {
                                return; // 别的二维码，忽略
                            }
                            if (TextUtils.equals(AppConfig.loginCloudRole, "1")) {
                                startActivity(OrderInfoNewActivity.class, OrderInfoNewActivity.crateBundle(intentResult.getContents(), "", "", ""));
                            } else {
                                startActivity(OrderInfoActivity.class, OrderInfoActivity.createBundle(intentResult.getContents()));

                            }


                        }
                    }
                }
            }
        } else {
            // Request codes not listed above fall through to the base class, so results for other
            // requests still reach it.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The version check runs on every resume, before any gate, so the update dialog can appear
        // even when login is about to open.
        mViewModel.queryVersion();
        // A missing account or empty realName opens login, but the method keeps going. The gates
        // below still run, while queryOffLine runs only when both values are present.
        if (AppConfig.account == null || "".equals(SPUtils.getString("realName", ""))) {
            startActivity(LoginActivity.class, null);
        }else {
            mViewModel.queryOffLine();
        }
        if (!SPUtils.getBoolean("is_user_name", true)) {
            startActivity(LoginActivity.class, null);
            return;
        }
        // Unauthenticated users get the real-name dialog and stop here, so the payment query below
        // never runs for them.
        if (!TextUtils.equals(SPUtils.getAuthStatus(), "2")) {
            showDialog();
            return;
        }
        if (!TextUtils.equals(AppConfig.loginCloudRole, "0") && !TextUtils.equals(AppConfig.loginCloudRole, "1") && !TextUtils.equals(AppConfig.loginCloudRole, "8")) {
            // With a stored role outside "0", "1" and "8", two or more parsed roles send the user
            // to choose one; with fewer, the method falls through.
            List<String> userList = RoleFlgUtils.roleFlg(SPUtils.getLoginCloudRoles());
            if (userList.size() >= 2) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("role", (Serializable) userList);
                startActivity(SelectRoleActivity.class, bundle);
                return;
            }
        }

        // A payment dialog left from an earlier resume is dismissed before the wait-pay query can
        // show a fresh one through the sumAmount observer.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (TextUtils.equals(SPUtils.getAuthStatus(), "2")) {
            // SendOnclickEvent(false) is posted before the query; the dialogs or the amount
            // observer later post true.
            EventBus.getDefault().post(new SendOnclickEvent(false));
            mViewModel.queryWaitPayAmount();
        }
    }
}
