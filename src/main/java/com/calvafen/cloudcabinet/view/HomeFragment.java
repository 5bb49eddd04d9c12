/*
 * Drives the home screen: it fills a two-column icon grid and shows or hides shortcut panels
 * according to AppConfig.loginCloudRole, then turns taps into activity launches, barcode scans or
 * Retrofit requests. initView finds the views, registers with EventBus and creates the two
 * ViewModels; initListener and initData dereference those fields, so initView must run first.
 * Counts and unread messages flow from ViewModel LiveData into TextViews, and both onResume and
 * SendMessageEvent re-run the count queries. Most navigation is gated by isOnclick, which only
 * SendOnclickEvent changes, and onDestroy undoes the EventBus registration.
 */
package com.calvafen.cloudcabinet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.base.BaseFragment;
import com.calvafen.cloudcabinet.MainViewModel;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseRecyclerAdapter;
import com.calvafen.cloudcabinet.bean.HomeIconBean;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.event.SendMessageEvent;
import com.calvafen.cloudcabinet.event.SendOnclickEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.BoardCodeAndNumberBean;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetBoxInfo;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetInfo;
import com.calvafen.cloudcabinet.http.bean.GruopQryBean;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.SiteInfo;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.CompanyReq;
import com.calvafen.cloudcabinet.http.request.OpenCabinetReq;
import com.calvafen.cloudcabinet.http.request.OrderExpressCompanyReq;
import com.calvafen.cloudcabinet.http.request.UpdCabinetReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.OrderExpressCompanyRes;
import com.calvafen.cloudcabinet.http.responst.TotalDataRes;
import com.calvafen.cloudcabinet.http.responst.UserInfoRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.PlayerAudioUtils;
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.cloudcabinet.view.admin.CabinetBoxManageActivity;
import com.calvafen.cloudcabinet.view.admin.CabinetManageActivity;
import com.calvafen.cloudcabinet.view.admin.OrderCabinetManageActivity;
import com.calvafen.cloudcabinet.view.home.CabinetOrderTimeOutActivity;
import com.calvafen.cloudcabinet.view.home.CoDistributionManagerActivity;
import com.calvafen.cloudcabinet.view.home.DirectDeliveryManagerActivity;
import com.calvafen.cloudcabinet.view.home.HomeViewAdapter;
import com.calvafen.cloudcabinet.view.home.MergeCabinetAuthorizationActivity;
import com.calvafen.cloudcabinet.view.home.OrderInfoActivity;
import com.calvafen.cloudcabinet.view.home.OrderInfoNewActivity;
import com.calvafen.cloudcabinet.view.home.OrderStatisticsActivity;
import com.calvafen.cloudcabinet.view.home.PutCloudCabinetOrderActivity;
import com.calvafen.cloudcabinet.view.home.PutMailBoxCabinetOrderActivity;
import com.calvafen.cloudcabinet.view.home.PutUserMailOrderManagerActivity;
import com.calvafen.cloudcabinet.view.home.PutUserMailOrderManagerViewModel;
import com.calvafen.cloudcabinet.view.home.PutUserMeetOrderActivity;
import com.calvafen.cloudcabinet.view.home.PutUserWaitCollectOrderActivity;
import com.calvafen.cloudcabinet.view.home.PutUserWaitOrderActivity;
import com.calvafen.cloudcabinet.view.home.SearchCloudCabinetActivity;
import com.calvafen.cloudcabinet.view.home.SearchCloudCabinetViewModel;
import com.calvafen.cloudcabinet.view.login.AuthenticationActivity;
import com.calvafen.cloudcabinet.view.message.SystemMessageActivity;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.cloudcabinet.view.scan.OrderCaptureActivity;
import com.calvafen.cloudcabinet.view.scan.QrCodeMailBoxActivity;
import com.calvafen.cloudcabinet.view.site.BuildStationActivity;
import com.calvafen.cloudcabinet.weiget.MyDialogTitle;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The role string in AppConfig.loginCloudRole is read in initView, initData, onResume, the
 * unread-message observer and several click branches; roles "0", "1" and "8" each get their own
 * icon set and panel layout, while any other value leaves the grid empty.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Backs the two-column grid; onItemClick reads each item's name, not its position, to decide
     * what a tap does, so renaming an icon string changes its behaviour.
     */
    private HomeViewAdapter mAdapter;
    /**
     * Stays null until the "附近云柜" item runs findNearCabinet, which fetches it from this fragment's
     * ViewModelProvider.
     */
    private SearchCloudCabinetViewModel mSearchCabinet;
    /**
     * Supplies totalData for the tv_dq, tv_zl and tv_js counts and unreadMessage for the message
     * banner and red badge.
     */
    private MainViewModel mViewModel;
    private LinearLayout ll_tG;
    private View ll_tj;
    private LinearLayout ll_jj;//揽件
    private View ll_gp;
    private View ll_bj;
    private View ll_mailbox;//投信报
    private View ll_jj0;
    private View ll_jj1;
    private View ll_jj2;
    private View ll_manger_order;
    private View ll_manger_jc;
    private View ll_sure_jj;
    private LinearLayout ll_dq;

    /**
     * 未取件滞留
     */
    private LinearLayout ll_zl;
    /**
     * 拒收
     */
    private LinearLayout ll_js;

    private View ll_total_tj;

    private View ll_card;

    private View mIvDynamic;
    private View iv_order_capture;
    private RecyclerView recycler_view;
    private TextView tv_put_cabinet;
    private TextView tv_tj;
    private TextView tv_tG;
    private TextView tv_jj;
    private TextView tv_bj;
    private TextView tv_mailbox;
    private TextView tv_zl;
    private TextView tv_dq;
    private TextView tv_js;
    private TextView tv_jj0;
    private TextView tv_jj1;
    private TextView tv_jj2;
    private TextView tv_lab0;
    private TextView tv_lab1;

    /**
     * Holds the three count LiveData shown in tv_jj0, tv_jj1 and tv_jj2; its queries are re-run in
     * onResume and on every SendMessageEvent.
     */
    private PutUserMailOrderManagerViewModel mViewModelCount;
    private EditText et_order_id;
    private ImageView iv_clear;
    private LinearLayout llSearch;
    private boolean showText;
    /**
     * TextViews handed to Utils.mediumList in initData; they are added there, after initView has
     * assigned them, because at construction the fields are still null.
     */
    private List<TextView> view = new ArrayList<>();
    /**
     * Starts false and is changed only by the SendOnclickEvent handler, so every isOnclick-gated
     * tap is ignored until the first such event with isOnclick() true arrives.
     */
    private boolean isOnclick = false;


    /**
     * operatorIcons, adminIcons and siteIcons pair index by index with operatorRes, adminRes and
     * siteRes; initData loops over the name array's length, so each resource array must be at
     * least as long as its name array or the loop throws ArrayIndexOutOfBoundsException.
     */
    private String[] operatorIcons = {"共配", "直派", "投信报", "查蛙站"};
    private String[] adminIcons = {"蛙站管理", "订单管理"};
    private String[] siteIcons = {"建站"};
    private int[] operatorRes = {R.mipmap.home_bg_gp, R.mipmap.home_bg_zp, R.mipmap.home_bg_xb, R.mipmap.home_bg_serach};
    /**
     * Both admin entries use the same home_bg_tg image.
     */
    private int[] adminRes = {R.mipmap.home_bg_tg, R.mipmap.home_bg_tg};
    private int[] siteRes = {R.mipmap.home_bg_site};

    //消息
    private TextView tv_text;
    private TextView tv_red_circle;
    private LinearLayout ll_text;
    private LinearLayout ll_red_circle;
    private View iv_message;

    /**
     * Returns a new fragment with no arguments; all configuration comes later from AppConfig and
     * SPUtils.
     */
    public static Fragment getInstance() {
        Fragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void initView() {

        // EventBus throws if the same subscriber registers twice, so the isRegistered check lets
        // initView run again for the same fragment instance without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        llSearch = findViewById(R.id.ll_search);

        tv_red_circle = findViewById(R.id.tv_red_circle);
        ll_red_circle = findViewById(R.id.ll_red_circle);
        tv_text = findViewById(R.id.tv_text);
        ll_text = findViewById(R.id.ll_text);

        tv_put_cabinet = findViewById(R.id.tv_put_cabinet);

        iv_message = findViewById(R.id.iv_message);
        iv_clear = findViewById(R.id.iv_clear);

        ll_tG = findViewById(R.id.ll_tG);
        ll_jj = findViewById(R.id.ll_jj);
        ll_mailbox = findViewById(R.id.ll_mailbox);

        ll_tj = findViewById(R.id.ll_tj);
        ll_bj = findViewById(R.id.ll_bj);

        tv_tG = findViewById(R.id.tv_tG);
        tv_jj = findViewById(R.id.tv_jj);
        tv_bj = findViewById(R.id.tv_bj);
        tv_mailbox = findViewById(R.id.tv_mailbox);
        tv_tj = findViewById(R.id.tv_tj);

        tv_dq = findViewById(R.id.tv_dq);
        tv_zl = findViewById(R.id.tv_zl);
        tv_js = findViewById(R.id.tv_js);
        ll_dq = findViewById(R.id.ll_dq);
        ll_zl = findViewById(R.id.ll_zl);
        ll_js = findViewById(R.id.ll_js);

        ll_total_tj = findViewById(R.id.ll_total_tj);

        ll_card = findViewById(R.id.ll_card);

        ll_manger_order = findViewById(R.id.ll_manger_order);
        ll_manger_jc = findViewById(R.id.ll_manger_jc);

        ll_jj0 = findViewById(R.id.ll_jj0);
        ll_jj1 = findViewById(R.id.ll_jj1);
        ll_jj2 = findViewById(R.id.ll_jj2);

        tv_jj0 = findViewById(R.id.tv_jj0);
        tv_jj1 = findViewById(R.id.tv_jj1);
        tv_jj2 = findViewById(R.id.tv_jj2);
        ll_sure_jj = findViewById(R.id.ll_sure_jj);


        tv_lab0 = findViewById(R.id.tv_lab0);
        // tv_lab0 and tv_lab1 default to the admin captions; role "8" then overwrites only tv_lab0
        // and hides the search bar, leaving tv_lab1 as set here.
        tv_lab0.setText("订单管理");
        tv_lab1 = findViewById(R.id.tv_lab1);
        tv_lab1.setText("蛙站管理");

        if (TextUtils.equals(AppConfig.loginCloudRole, "8")) {
            tv_lab0.setText("建站");
            llSearch.setVisibility(View.GONE);
        }


        mIvDynamic = findViewById(R.id.iv_dynamic);
        iv_order_capture = findViewById(R.id.iv_order_capture);

        et_order_id = findViewById(R.id.et_order_id);
        recycler_view = findViewById(R.id.recycler_view);
        mAdapter = new HomeViewAdapter(getActivity());
        // With a span count of 2, the four operator icons fill two rows, and the single "建站" icon
        // fills half of one row.
        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler_view.setAdapter(mAdapter);
        // Both ViewModels are scoped to this fragment, so they outlive configuration changes and
        // are cleared only when the fragment is finally destroyed.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(MainViewModel.class);

        mViewModelCount = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(PutUserMailOrderManagerViewModel.class);


    }

    @Override
    public void initListener() {
        //item点击
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                HomeIconBean bean = mAdapter.getItem(position);
                String str = bean.getName();
                if (TextUtils.equals(str, getString(R.string.search_cloud_cabinet)) && isOnclick) {
                    startActivity(SearchCloudCabinetActivity.class, null);
                } else if (TextUtils.equals(str, getString(R.string.put_cloud_cabinet_order)) && isOnclick) {
                    startActivity(PutCloudCabinetOrderActivity.class, null);
                } else if (TextUtils.equals(str, getString(R.string.order_statistics))) {
                    startActivity(OrderStatisticsActivity.class, null);
                } else if (TextUtils.equals(str, "共配")) {
                    // The tap continues only when Utils.is1500msFastClick() returns true. Here that
                    // check comes before the isOnclick test, while "直派" tests isOnclick first.
                    if (!Utils.is1500msFastClick()) {
                        return;
                    }
                    if (isOnclick) {
                        // The type string only picks the follow-up inside cabinetByAccount: "60"
                        // fetches user info and then opens CoDistributionManagerActivity, while
                        // "61" opens DirectDeliveryManagerActivity straight after the account
                        // lookup.
                        cabinetByAccount("60");
                    }
                } else if (TextUtils.equals(str, "直派")) {
                    if (isOnclick) {
                        if (!Utils.is1500msFastClick()) {
                            return;
                        }
                        if (isOnclick) {
                            cabinetByAccount("61");
                        }
                    }
                } else if (TextUtils.equals(str, "投信报") && isOnclick) {
                    // Unlike the "共配" and "直派" taps, this one uses Utils.isFastClick rather than
                    // the 1500 ms variant, and the scan starts only when it returns true.
                    if (Utils.isFastClick()) {
                        if (isOnclick) {
                            // Because the integrator is built from the host Activity, the scan
                            // result comes back to that Activity's onActivityResult under
                            // REQ_MAIL_BOX_CODE, not to this fragment.
                            IntentIntegrator integrator = new IntentIntegrator(getActivity());
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                            integrator.setOrientationLocked(true);
                            integrator.setCameraId(0);
                            integrator.setBeepEnabled(true);
                            integrator.setCaptureActivity(QrCodeMailBoxActivity.class);
                            integrator.setBarcodeImageEnabled(true);
                            integrator.setRequestCode(AppConstants.REQ_MAIL_BOX_CODE);
                            integrator.initiateScan();
                        }
                    }
                } else if (TextUtils.equals(str, "直派") || (TextUtils.equals(str, "用户寄件单") && isOnclick)) {

                } else if (TextUtils.equals(str, "云柜初始化") && (isOnclick)) {
                    // The same CabinetManageActivity opens for "云柜初始化" and "蛙站管理"; only the
                    // extra_type value, 0 here and 1 below, tells them apart.
                    startActivity(new Intent(getContext(), CabinetManageActivity.class)
                            .putExtra("extra_type", 0));
                } else if (TextUtils.equals(str, "蛙站管理") && (isOnclick)) {
                    startActivity(new Intent(getContext(), CabinetManageActivity.class)
                            .putExtra("extra_type", 1));
                } else if (TextUtils.equals("订单管理", str) && (isOnclick)) {
                    startActivity(new Intent(getContext(), OrderCabinetManageActivity.class));
                } else if (TextUtils.equals(str, "附近云柜")) {
                    findNearCabinet();
                } else if (TextUtils.equals(str, "扫码投柜")) {
                    checkOpsMoney();
                } else if (TextUtils.equals(str, "设置柜子状态")) {
                    setCabinetStatus();
                } else if (TextUtils.equals(str, "批量开锁")) {
                    batchOpenCabinet();
                } else if (TextUtils.equals(str, "批量消杀")) {
                    batchSterilize();
                } else if (TextUtils.equals(str, "订单快递公司")) {
                    getOrderExpressCompany();
                }
            }
        });

        // Only IME_ACTION_SEARCH is handled, and the keyboard is hidden before the input is
        // checked; empty text shows a toast and returns false so the IME keeps its default
        // handling, while non-empty text goes to startToOrderCapture and returns true to consume
        // the action.
        et_order_id.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(et_order_id);
                    //处理事件
                    if (TextUtils.isEmpty(et_order_id.getText().toString())) {
                        BToast.showText("请输入正确订单号");
                        return false;
                    } else {
                        startToOrderCapture(et_order_id.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        // Keeps the clear icon in step with the text: it shows for any non-empty text and hides
        // when the field is empty.
        et_order_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged above, which is what hides iv_clear
                // again.
                et_order_id.setText("");
            }
        });

        // This observer is tied to the fragment's lifecycle, not the view's, so it can outlive a
        // destroyed view while the fragment itself stays alive.
        mViewModel.totalData.observe(this, new Observer<TotalDataRes>() {
            @Override
            public void onChanged(TotalDataRes totalDataRes) {
                // Each of the three counts is updated on its own; a null field leaves that
                // TextView showing its previous value instead of clearing it.
                if (totalDataRes.getPut() != null) {
                    tv_dq.setText(totalDataRes.getPut());
                }
                if (totalDataRes.getTimeOut() != null) {
                    tv_zl.setText(totalDataRes.getTimeOut());
                }
                if (totalDataRes.getRefuse() != null) {
                    tv_js.setText(totalDataRes.getRefuse());
                }
            }
        });
        // Uses the fragment's view as lifecycle owner, so this observer is removed when the view
        // is destroyed.
        mViewModel.unreadMessage.observe(getViewLifecycleOwner(), new Observer<List<SystemMessageEntity>>() {
            @Override
            public void onChanged(List<SystemMessageEntity> systemMessageEntities) {
                // A null list counts as zero, which takes the hide branch, so get(0) below is
                // reached only when the list has at least one entry.
                int count = 0;
                if (systemMessageEntities == null) {
                    count = 0;
                } else {
                    count = systemMessageEntities.size();
                }
                if (count > 0) {
                    ll_red_circle.setVisibility(View.VISIBLE);
                    tv_red_circle.setVisibility(View.VISIBLE);

                    // Only the first unread message's description is shown; setSelected(true) is
                    // what lets a TextView set up for marquee scrolling actually scroll.
                    tv_text.setText(systemMessageEntities.get(0).getDesc());
                    tv_text.setSelected(true);
                    ll_text.setVisibility(View.VISIBLE);

                    // The notice sound plays only when Utils.is4sFastClick returns true, which
                    // limits how often repeated LiveData updates or the delayed check in onResume
                    // can replay it.
                    if (Utils.is4sFastClick()) {
                        PlayerAudioUtils.player(R.raw.notice);
                    }

                    // The badge text is capped at three characters, for example 150 unread gives
                    // "99+", 99 gives "99" and 7 gives "7".
                    if (count > 99) {
                        tv_red_circle.setText("99+");
                    } else {
                        tv_red_circle.setText(count + "");
                    }
                } else {
                    ll_red_circle.setVisibility(View.GONE);
                    tv_red_circle.setVisibility(View.GONE);
                    ll_text.setVisibility(View.GONE);
                }

                // This role check runs after the count logic and overrides it: any role other than
                // "0" hides iv_message and ll_red_circle with INVISIBLE, keeping their layout
                // space, while tv_red_circle and ll_text keep whatever visibility was set above.
                if (TextUtils.equals(AppConfig.loginCloudRole, "0")) {
                    iv_message.setVisibility(View.VISIBLE);
                } else {
                    iv_message.setVisibility(View.INVISIBLE);
                    ll_red_circle.setVisibility(View.INVISIBLE);
                }
            }
        });
        // An empty listener still makes ll_text clickable, so taps on the banner outside tv_text
        // are taken by ll_text and do nothing.
        ll_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner text opens SystemMessageActivity, while iv_message in
                // onDebouncingClick opens MessageActivity.
                startActivity(SystemMessageActivity.class, null);
            }
        });
        // The three counts pair with the ll_jj0, ll_jj1 and ll_jj2 panels, which open the meet,
        // wait and wait-collect order screens in onDebouncingClick.
        mViewModelCount.meet_total_num.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String number) {
                tv_jj0.setText(number);
            }
        });
        mViewModelCount.take_total_num.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String number) {
                tv_jj1.setText(number);
            }
        });
        mViewModelCount.collect_total_num.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String number) {
                tv_jj2.setText(number);
            }
        });
        // Every view passed to applyDebouncingClickListener has its taps delivered to
        // onDebouncingClick, which dispatches on the view id.
        applyDebouncingClickListener(mIvDynamic, ll_gp, ll_mailbox, iv_message);
        applyDebouncingClickListener(iv_order_capture, ll_total_tj);
        applyDebouncingClickListener(ll_manger_order, ll_manger_jc);
        applyDebouncingClickListener(ll_dq, ll_zl, ll_js);
        applyDebouncingClickListener(ll_tG, ll_jj, ll_mailbox, ll_tj, ll_bj);

        applyDebouncingClickListener(ll_jj0, ll_jj1, ll_jj2);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, so the count queries start
     * there just as they do from onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendMessageEvent sendMessageEvent) {
        mViewModelCount.qryInExpressByGetOrderCount();
        mViewModelCount.querylistCount("12");
        mViewModelCount.querylistCount("2");
    }

    private void findNearCabinet() {
        // ViewModelProvider returns the same instance for this fragment on later calls, so
        // repeated taps reuse one SearchCloudCabinetViewModel and overwrite its coordinates.
        mSearchCabinet = new ViewModelProvider(this).get(SearchCloudCabinetViewModel.class);
        // Coordinates are stored as text through String.valueOf, for example 31.2 becomes "31.2".
        mSearchCabinet.latitude = String.valueOf(AppConfig.latitude);
        mSearchCabinet.longitude = String.valueOf(AppConfig.longitude);

        // The observer walks three levels, cabinets, then each cabinet's getComCabinetList, then
        // each box's getQryTypeAndQtyResList; a null list at any level would throw
        // NullPointerException.
        mSearchCabinet.listData.observe(this, list -> {
            for (int i = 0; i < list.size(); i++) {
                CloudCabinetInfo cloudCabinetInfo = list.get(i);
                cloudCabinetInfo.getCommunity();
                cloudCabinetInfo.getBuilding();
                cloudCabinetInfo.getDis();
                for (int j = 0; j < cloudCabinetInfo.getComCabinetList().size(); j++) {
                    CloudCabinetBoxInfo boxInfo = cloudCabinetInfo.getComCabinetList().get(j);
                    boxInfo.getCabinetCode();
                    ArrayList<GruopQryBean> list1 = boxInfo.getQryTypeAndQtyResList();
                    for (int k = 0; k < list1.size(); k++) {
                        GruopQryBean bean = list1.get(k);
                        bean.getName();
                        bean.getType();
                        bean.getIsUse();
                    }
                }
            }
        });

    }

    /**
     * Sends a fixed cabinet code with timeout flag "0"; on success a null data field shows a "scan
     * a valid cabinet QR code" toast, otherwise the returned code and name are copied into a new
     * CloudCabinetBoxInfo and passed to CabinetBoxManageActivity, and a failure shows nothing.
     */
    private void checkOpsMoney() {
        CheckOpsMoneyReq req = new CheckOpsMoneyReq();
        req.setCabinetCode(":>DDDDE");
        req.setTimeOutFlag("0");
        RetrofitUtil.getInstance().create(ApiService.class).CheckOpsMoney(req).enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
            @Override
            public void onSuccess(BaseDataRes<OpsBean> opsBeanBaseDataRes) {
                if (opsBeanBaseDataRes.getData() == null) {
                    BToast.showText("请扫描正确的云柜二维码!");
                } else {
                    CloudCabinetBoxInfo boxInfo = new CloudCabinetBoxInfo();
                    boxInfo.setCabinetCode(opsBeanBaseDataRes.getData().getCabinetCode());
                    boxInfo.setCabinetName(opsBeanBaseDataRes.getData().getCabinetName());
                    startActivity(CabinetBoxManageActivity.class,
                            CabinetBoxManageActivity.crateBundle(boxInfo));
                }

            }

            @Override
            public void onFailure(String failCode, String errMsg) {

            }
        });
    }

    /**
     * Sends status "0" for a fixed cabinet id; success shows a toast saying the cabinet was
     * enabled, and failure shows the server's error message.
     */
    private void setCabinetStatus() {
        UpdCabinetReq req = new UpdCabinetReq();
        req.setId("89860426101982122514");
        req.setStatus("0");
        RetrofitUtil.getInstance().create(ApiService.class).updCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes baseRes) {
                ToastUtils.toastLong("已成功启用云柜！");

            }

            @Override
            public void onFailure(String failCode, String errMsg) {
                ToastUtils.toastLong(errMsg);
            }
        });
    }

    /**
     * Builds a request for one cabinet with two entries, both on code "01" with numbers "1" and
     * "2", added through getCodeAndNumBeans; success shows a toast and failure shows the server's
     * message.
     */
    private void batchOpenCabinet() {
        OpenCabinetReq req = new OpenCabinetReq();
        req.setCabinetId("89860426101982122514");
        BoardCodeAndNumberBean boardCodeAndNumberBean1 = new BoardCodeAndNumberBean();
        boardCodeAndNumberBean1.setCode("01");
        boardCodeAndNumberBean1.setNum("1");
        BoardCodeAndNumberBean boardCodeAndNumberBean2 = new BoardCodeAndNumberBean();
        boardCodeAndNumberBean2.setCode("01");
        boardCodeAndNumberBean2.setNum("2");
        req.getCodeAndNumBeans().add(boardCodeAndNumberBean1);
        req.getCodeAndNumBeans().add(boardCodeAndNumberBean2);
        RetrofitUtil.getInstance().create(ApiService.class).openCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes baseRes) {
                ToastUtils.toastLong("已成功批量开格口！");

            }

            @Override
            public void onFailure(String failCode, String errMsg) {
                ToastUtils.toastLong(errMsg);
            }
        });
    }

    /**
     * Sends the same cabinet id and the same two entries as batchOpenCabinet, but to
     * sterilizeCabinet instead of openCabinet.
     */
    private void batchSterilize() {
        OpenCabinetReq req = new OpenCabinetReq();
        req.setCabinetId("89860426101982122514");
        BoardCodeAndNumberBean boardCodeAndNumberBean1 = new BoardCodeAndNumberBean();
        boardCodeAndNumberBean1.setCode("01");
        boardCodeAndNumberBean1.setNum("1");
        BoardCodeAndNumberBean boardCodeAndNumberBean2 = new BoardCodeAndNumberBean();
        boardCodeAndNumberBean2.setCode("01");
        boardCodeAndNumberBean2.setNum("2");
        req.getCodeAndNumBeans().add(boardCodeAndNumberBean1);
        req.getCodeAndNumBeans().add(boardCodeAndNumberBean2);
        RetrofitUtil.getInstance().create(ApiService.class).sterilizeCabinet(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes baseRes) {
                ToastUtils.toastLong("已成功批量消杀！");

            }

            @Override
            public void onFailure(String failCode, String errMsg) {
                ToastUtils.toastLong(errMsg);
            }
        });
    }
    /**
     * Looks up express companies for a fixed order number; the returned list is read into data,
     * but only a success toast is shown, and a failure shows the server's message.
     */
    private void getOrderExpressCompany() {
        OrderExpressCompanyReq req = new OrderExpressCompanyReq();
        req.setOrderNo("DPK363038745533");
        RetrofitUtil.getInstance().create(ApiService.class).selectExpCompanyByOrderNo(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<OrderExpressCompanyRes>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<OrderExpressCompanyRes>> companyReqBaseDataRes) {
                ArrayList<OrderExpressCompanyRes> data = companyReqBaseDataRes.getData();
                ToastUtils.toastLong("已成功获取快递公司列表！");
            }

            @Override
            public void onFailure(String failCode, String errMsg) {
                ToastUtils.toastLong(errMsg);
            }
        });
    }

    private void startToOrderCapture(String orderNo) {
        if (orderNo.contains("http") || orderNo.contains("=") || orderNo.contains("?") || orderNo.contains(":")) {
            return;
        }
        // Role "1" opens OrderInfoNewActivity with the order number and three empty strings; every
        // other role, including an empty one, opens OrderInfoActivity with only the order number.
        if (TextUtils.equals(AppConfig.loginCloudRole, "1")) {
            startActivity(OrderInfoNewActivity.class, OrderInfoNewActivity.crateBundle(orderNo, "", "", ""));
        } else {
            startActivity(OrderInfoActivity.class, OrderInfoActivity.createBundle(orderNo));
        }

    }

    /**
     * Uses the given view's window token, so the view must be attached to a window for the
     * keyboard to be hidden.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void initData() {
        // tv_tj is added twice, so Utils.mediumList receives it at two positions in the list.
        view.add(tv_put_cabinet);
        view.add(tv_tj);
        view.add(tv_tG);
        view.add(tv_jj);
        view.add(tv_bj);
        view.add(tv_mailbox);
        view.add(tv_tj);

        view.add(tv_lab0);
        view.add(tv_lab1);
        Utils.mediumList(view);

        // A fresh list is built on each call and replaces the adapter's data through setNewData,
        // so the grid holds only the current role's icons: four for "0", two for "1", one for "8"
        // and none for any other role.
        ArrayList<HomeIconBean> list = new ArrayList<>();
        // Role "0" shows the grid, statistics and card panels and hides both management tiles;
        // ll_sure_jj is left as the layout sets it.
        if (TextUtils.equals(AppConfig.loginCloudRole, "0")) {
            //共配 和 运营商
            for (int i = 0; i < operatorIcons.length; i++) {
                HomeIconBean bean = new HomeIconBean();
                bean.setName(operatorIcons[i]);
                bean.setIconRes(operatorRes[i]);
                list.add(bean);
            }
            mIvDynamic.setVisibility(View.GONE);
            ll_total_tj.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
            ll_card.setVisibility(View.VISIBLE);

            ll_manger_order.setVisibility(View.GONE);
            ll_manger_jc.setVisibility(View.GONE);

            iv_message.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(AppConfig.loginCloudRole, "1")) {
            //蛙站
            for (int i = 0; i < adminIcons.length; i++) {
                HomeIconBean bean = new HomeIconBean();
                bean.setName(adminIcons[i]);
                bean.setIconRes(adminRes[i]);
                list.add(bean);
            }
            mIvDynamic.setVisibility(View.GONE);
            ll_total_tj.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            ll_card.setVisibility(View.GONE);

            ll_manger_order.setVisibility(View.VISIBLE);
            ll_sure_jj.setVisibility(View.GONE);
            ll_manger_jc.setVisibility(View.VISIBLE);

            iv_message.setVisibility(View.INVISIBLE);

        } else if (TextUtils.equals(AppConfig.loginCloudRole, "8")) {
            //建站人员
            for (int i = 0; i < siteIcons.length; i++) {
                HomeIconBean bean = new HomeIconBean();
                bean.setName(siteIcons[i]);
                bean.setIconRes(siteRes[i]);
                list.add(bean);
            }
            mIvDynamic.setVisibility(View.GONE);
            ll_total_tj.setVisibility(View.GONE);
            recycler_view.setVisibility(View.GONE);
            ll_card.setVisibility(View.GONE);
            ll_sure_jj.setVisibility(View.GONE);

            ll_manger_order.setVisibility(View.VISIBLE);
            iv_message.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals(AppConfig.loginCloudRole, "2") || TextUtils.equals(AppConfig.loginCloudRole, "")) {
            mIvDynamic.setVisibility(View.GONE);
        }

        mAdapter.setNewData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order statistics are refreshed only for role "0", the only role that shows their panel,
        // while the three count queries run for every role.
        if (TextUtils.equals(AppConfig.loginCloudRole, "0")) {
            mViewModel.inOrderStatistics();
        }
        mViewModelCount.qryInExpressByGetOrderCount();
        mViewModelCount.querylistCount("12");
        mViewModelCount.querylistCount("2");

        // Handler() binds to the calling thread's Looper, here the main thread; after 500 ms the
        // notice sound is replayed if the message banner is visible, subject to the same
        // is4sFastClick limit used by the unread observer.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (ll_text.getVisibility() == View.VISIBLE) {
                    if (Utils.is4sFastClick()) {
                        PlayerAudioUtils.player(R.raw.notice);
                    }
                }

            }
        }, 500);
    }

    @Override
    public void onDebouncingClick(View view) {
        // Each branch matches one view id; ids that match no branch, and the ll_tj and ll_total_tj
        // branch, do nothing.
        if (view.getId() == R.id.iv_dynamic) {

            // Only an auth status of exactly "2" opens the cabinet scanner; any other value,
            // including null or an empty string, shows the real-name dialog instead.
            if (!TextUtils.equals(SPUtils.getAuthStatus(), "2")) {
                showDialog();
            } else {
                IntentIntegrator integrator = new IntentIntegrator(getBaseActivity());
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                integrator.setOrientationLocked(true);
                integrator.setCameraId(0);
                integrator.setBeepEnabled(true);
                integrator.setCaptureActivity(ExpCaptureActivity.class);
                integrator.setBarcodeImageEnabled(true);
                integrator.setRequestCode(AppConstants.REQ_QR_CABINET_CODE);
                integrator.initiateScan();
            }


        } else if (view.getId() == R.id.ll_tG) {//派件
            // ll_tG, ll_jj and ll_mailbox each need isOnclick to be true and Utils.isFastClick to
            // return true before their activity opens.
            if (isOnclick) {
                if (!Utils.isFastClick()) {
                    return;
                }
                if (isOnclick) {
                    startActivity(PutCloudCabinetOrderActivity.class, null);
                }
            }


        } else if (view.getId() == R.id.ll_jj) {//揽件
            if (isOnclick) {
                if (!Utils.isFastClick()) {
                    return;
                }
                if (isOnclick) {
                    startActivity(PutUserMailOrderManagerActivity.class, null);
                }
            }

        } else if (view.getId() == R.id.ll_mailbox) {//投信报
            if (isOnclick) {
                if (!Utils.isFastClick()) {
                    return;
                }
                if (isOnclick) {
                    startActivity(PutMailBoxCabinetOrderActivity.class, null);
                }
            }

        } else if (view.getId() == R.id.ll_tj || view.getId() == R.id.ll_total_tj) {

        } else if (view.getId() == R.id.ll_bj) {
            // Opens with no isOnclick check, unlike the panels around it.
            startActivity(MergeCabinetAuthorizationActivity.class, null);

        } else if (view.getId() == R.id.iv_order_capture) {//二维码识别
            if (isOnclick) {
                IntentIntegrator integrator = new IntentIntegrator(getBaseActivity());
                // This scanner accepts every barcode format, while the cabinet and mailbox
                // scanners accept only QR codes; the result returns to the host activity under
                // REQ_QR_ORDER_ID.
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                integrator.setOrientationLocked(true);
                integrator.setRequestCode(AppConstants.REQ_QR_ORDER_ID);
                integrator.setCameraId(0);
                integrator.setBeepEnabled(true);
                integrator.setCaptureActivity(OrderCaptureActivity.class);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
            }

        } else if (view.getId() == R.id.iv_message) {
            if (isOnclick) {
                startActivity(MessageActivity.class, null);
            }

        } else if (view.getId() == R.id.ll_manger_order) {//订单管理
            if (isOnclick) {
                // The same tile serves two roles: role "1" gets order management, and any other
                // role, such as "8" where it is captioned "建站", opens BuildStationActivity.
                if (TextUtils.equals(AppConfig.loginCloudRole, "1")) {
                    startActivity(new Intent(getContext(), OrderCabinetManageActivity.class));
                } else {
                    startActivity(BuildStationActivity.class, null);
                }

            }

        } else if (view.getId() == R.id.ll_manger_jc) {//蛙站管理
            if (isOnclick) {
                startActivity(new Intent(getContext(), CabinetManageActivity.class)
                        .putExtra("extra_type", 1));
            }

        } else if (view.getId() == R.id.ll_dq) {
            if (isOnclick) {
                // ll_dq and ll_js open the same PutCloudCabinetOrderActivity and differ only in
                // the "type" extra, "1" versus "2"; ll_zl sends "1" to the timeout screen instead.
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                startActivity(PutCloudCabinetOrderActivity.class, bundle);
            }

        } else if (view.getId() == R.id.ll_zl) {//未取件滞留
            if (isOnclick) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                startActivity(CabinetOrderTimeOutActivity.class, bundle);
            }

        } else if (view.getId() == R.id.ll_js) {//拒收
            if (isOnclick) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                startActivity(PutCloudCabinetOrderActivity.class, bundle);
            }


        } else if (view.getId() == R.id.ll_jj0) {
            // The three ll_jj panels open without an isOnclick check and pass an empty Bundle.
            startActivity(PutUserMeetOrderActivity.class, new Bundle());
        } else if (view.getId() == R.id.ll_jj1) {
            startActivity(PutUserWaitOrderActivity.class, new Bundle());
        } else if (view.getId() == R.id.ll_jj2) {
            startActivity(PutUserWaitCollectOrderActivity.class, new Bundle());
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must choose: "立即认证"
     * opens AuthenticationActivity with the stored account and "0", and "稍后认证" just closes it.
     */
    private void showDialog() {
        final MyDialogTitle mNoTitleSure = new MyDialogTitle(getContext());
        mNoTitleSure.setMessage("根据国家邮政局相关规定，请先完成实名认证。");
        mNoTitleSure.setYesOnclickListener("立即认证", new MyDialogTitle.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                startActivity(AuthenticationActivity.class,
                        AuthenticationActivity.createBundle(SPUtils.getAccount(), "0"));
                mNoTitleSure.dismiss();
            }
        });
        mNoTitleSure.setNoOnclickListener("稍后认证", new MyDialogTitle.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                mNoTitleSure.dismiss();
            }
        });
        mNoTitleSure.setCanceledOnTouchOutside(false);
        mNoTitleSure.setCancelable(false);
        mNoTitleSure.show();
    }

    /**
     * The request always carries busiType "60", whatever mType is; mType only selects the
     * follow-up step after a successful lookup.
     */
    public void cabinetByAccount(String mType) {
        CompanyReq req = new CompanyReq();
        req.setAccountId(SPUtils.getAccount());
        req.setBusiType("60");
        RetrofitUtil
                .getInstance()
                .create(ApiService.class)
                .CabinetByAccount(req)
                .enqueue(new BaseCallback<BaseDataRes<SiteInfo>>() {
                    @Override
                    public void onSuccess(BaseDataRes<SiteInfo> siteInfoBaseDataRes) {
                        // Success requires both the success string "true" and error code "20000";
                        // any other combination shows the server's error message and opens
                        // nothing.
                        if (siteInfoBaseDataRes.getSuccess().equals("true") && siteInfoBaseDataRes.getErrorCode().equals("20000")) {
                            // cabinetId and amount are saved before the branch, so both the
                            // co-distribution and direct-delivery paths see the updated values.
                            SPUtils.putString("cabinetId", siteInfoBaseDataRes.getData().getComCabinetAccount().getCabinetId());
                            SPUtils.putString("amount", siteInfoBaseDataRes.getData().getAmount());
                            if ("60".equals(mType)) {
                                getXtgylUserInfo(mType, siteInfoBaseDataRes.getData());
                            } else {
                                startActivity(DirectDeliveryManagerActivity.class,
                                        CoDistributionManagerActivity.crateBundle(siteInfoBaseDataRes.getData().getComCabinet()));
                            }

                        } else {
                            BToast.showText(siteInfoBaseDataRes.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(String failCode, String errMsg) {
                        BToast.showText(errMsg);
                    }
                });
    }

    /**
     * Looks up user info for the cabinet found by cabinetByAccount; when mType is "60" it opens
     * CoDistributionManagerActivity after any success, even when data is null, and a failure only
     * shows a toast.
     */
    public void getXtgylUserInfo(String mType, SiteInfo mData) {

        CompanyReq req = new CompanyReq();
        req.setCabinetId(mData.getComCabinetAccount().getCabinetId());
        RetrofitUtil
                .getInstance()
                .create(ApiService.class)
                .getXtgylUserInfo(req)
                .enqueue(new BaseCallback<BaseDataRes<UserInfoRes>>() {
                    @Override
                    public void onSuccess(BaseDataRes<UserInfoRes> userInfoResBaseDataRes) {
                        if (userInfoResBaseDataRes.getData() != null) {
                            SPUtils.putString("userId", userInfoResBaseDataRes.getData().getUserId());
                            SPUtils.putString("userName", userInfoResBaseDataRes.getData().getUserName());
                            if (userInfoResBaseDataRes.getData().getUserBeanList() != null
                                    && !userInfoResBaseDataRes.getData().getUserBeanList().isEmpty()) {
                                // Only the first entry of the user list is stored as opsId and
                                // opsName; any further entries are ignored.
                                SPUtils.putString("opsId", userInfoResBaseDataRes.getData().getUserBeanList().get(0).getId());
                                SPUtils.putString("opsName", userInfoResBaseDataRes.getData().getUserBeanList().get(0).getName());
                            } else {
                                // A null or empty user list keeps any previously stored opsId and opsName,
                                // and only warns.
                                BToast.showTextTop("未配置第三方公司账号");

                            }
                        }
                        if ("60".equals(mType)) {
                            startActivity(CoDistributionManagerActivity.class,
                                    CoDistributionManagerActivity.crateBundle(mData.getComCabinet()));
                        }

                    }

                    @Override
                    public void onFailure(String failCode, String errMsg) {
                        BToast.showText(errMsg);
                    }
                });

    }

    /**
     * The flag is reset before it is read, so it always mirrors the most recent SendOnclickEvent;
     * a later event with isOnclick() false closes the gates again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendOnclickEvent onclickEvent) {
        isOnclick = false;
        if (onclickEvent.isOnclick()) {
            isOnclick = true;
        }
    }

    @Override
    public int getLayoutResId() {
        // Supplies the layout whose ids initView looks up; every findViewById there depends on
        // those ids existing in fragment_home.
        return R.layout.fragment_home;
    }

    /**
     * Unregistering here, rather than when the view is destroyed, keeps both event handlers live
     * for the fragment's whole lifetime, pairing with the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
