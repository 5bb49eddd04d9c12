/*
 * Shows, searches, adds and deletes the phone-number filing records (拦截设置) for the signed-in
 * account. The list comes from PhoneManagerViewModel: onResume asks it for the first page, its
 * listData observer fills the adapter, and its action events drive the refresh header, waiting
 * dialog and LoadingLayout states. Typing in the search box filters the last loaded list locally
 * by receiving number, without a server call. The right title button opens an entry dialog that
 * checks both numbers before asking the ViewModel to add a record. A row's status button opens a
 * confirmation dialog that asks the ViewModel to delete that record; add and delete both reload
 * the list.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.bean.InterceptSettingsBean;
import com.calvafen.cloudcabinet.http.request.OfflineCabinetReq;
import com.calvafen.cloudcabinet.http.request.UserManagerReq;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.PhoneManagerDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 *  拦截设置
 */
public class PhoneManagerActivity extends BaseAppTitleActivity {
    private View iv_right_button, iv_search;
    private TextView ivTitleBack;
    private EditText et_input;
    private SmartRefreshLayout smart_refresh_layout;
    private LoadingLayout loading_layout;
    private RecyclerView recycler_view, rv_pio;
    private PhoneManagerViewModel mViewModel;
    private BaseQuickAdapter<InterceptSettingsBean, BaseViewHolder> mAdapter;
    /**
     * data holds the full list last posted by the ViewModel and is the source for local filtering;
     * filter holds the matching subset shown while searching. data is null until the first load
     * arrives.
     */
    private ArrayList<InterceptSettingsBean> data, filter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_manager_user;
    }

    @Override
    public void initView() {
        iv_right_button = findViewById(R.id.iv_right_button);
        ivTitleBack = findViewById(R.id.tv_title_back);
        et_input = findViewById(R.id.et_input);
        iv_search = findViewById(R.id.iv_search);
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);
        rv_pio = findViewById(R.id.rv_pio);

        //数据中心
        mViewModel = new ViewModelProvider(this).get(PhoneManagerViewModel.class);

        //RecycleView Adapter
        mAdapter = new BaseQuickAdapter<InterceptSettingsBean, BaseViewHolder>(R.layout.item_phone_manager) {
            @Override
            protected void convert(BaseViewHolder helper, InterceptSettingsBean item) {
                helper.setText(R.id.tv_phone, item.getReceiveTel());
                helper.setText(R.id.tv_content, item.getReceiveReplace());
                helper.addOnClickListener(R.id.tv_auth_status);
            }
        };
        recycler_view.setAdapter(mAdapter);
        //添加分隔线
        recycler_view.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL
                , getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed)
                , 36));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
    }

    /**
     * Filters on every edit, so the search button only has to hide the keyboard.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (data != null) {
                // Keeps rows whose receiving number contains the typed text anywhere. For example,
                // "138" keeps both 13812345678 and 15913800000, and an empty box keeps every row
                // because indexOf("") is 0.
                filter = (ArrayList) data.stream()
                        .filter(data -> (data.getReceiveTel().indexOf(s.toString()) > -1))
                        .collect(Collectors.toList());
                mAdapter.setNewData(filter);
            }
        }
    };

    @Override
    public void initListener() {
        // Both clicks go to onDebouncingClick through the base class's debouncing wrapper.
        applyDebouncingClickListener(iv_search);
        applyDebouncingClickListener(iv_right_button);
        // Rv 点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletion needs confirmation. Only the positive button sends the request; either
                // button closes the dialog.
                new CommonDialog(PhoneManagerActivity.this, R.style.dialogs,
                        "是否确认删除此号码备案？", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            List<String> ids = new ArrayList<>();
                            ids.clear();
                            // The delete request takes a list of ids and is sent here with only
                            // the tapped row's id. The row comes from mAdapter, so while a search
                            // is active the position refers to the filtered list.
                            ids.add(mAdapter.getItem(position).getId());
                            OfflineCabinetReq req = new OfflineCabinetReq();
                            req.setIds(ids);
                            mViewModel.delTelephone(req);
                            BToast.showText("删除成功");
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示").setNegativeButton("忽略").setPositiveButton("确定删除").show();
            }
        });

        //设置自定义过滤器过滤数据
        et_input.addTextChangedListener(textWatcher);

        // Each new list replaces both data and the adapter contents with the full list, so any
        // search text still in the box is not reapplied until it is edited again.
        mViewModel.listData.observe(this, new Observer<ArrayList<InterceptSettingsBean>>() {
            @Override
            public void onChanged(ArrayList<InterceptSettingsBean> interceptSettingsBeans) {
                data = interceptSettingsBeans;
                mAdapter.setNewData(interceptSettingsBeans);
            }
        });
        // Every event first ends any running pull-to-refresh or load-more animation, then maps the
        // numeric action to a UI state.
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent event) {
                LogCat.d("csl action", "" + event.getAction());
                smart_refresh_layout.closeHeaderOrFooter();
                // While action 10 is showing the loading layout, refresh and load-more are both
                // off. Any other action turns refresh back on, but only action 14 turns load-more
                // back on.
                if (event.getAction() == 10) {
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // Uses the ViewModel's flag from the most recent page, which is set when fewer
                // than 10 rows came back.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                switch (event.getAction()) {
                    case 1:
                        showWaitingDlg(true);
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                    case 12:
                        loading_layout.showEmpty();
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
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    //屏蔽软键盘
    public void hideKeyboard(View v) {
        // Hides the soft keyboard for the window that holds v, using v's window token.
        InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleFlag(8);
        setRightButton(R.mipmap.bg_status_record);
        ivTitleBack.setVisibility(View.VISIBLE);
        setTitleText(R.string.number_filing);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the list reloads from page one whenever the
        // user returns to this screen.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View v) {
        // The search icon only closes the keyboard, because the TextWatcher has already filtered
        // the list.
        if (v.getId() == R.id.iv_search) {
            hideKeyboard(et_input);
        } else if (v.getId() == R.id.iv_right_button) {
            // Validation runs in order: original number present, original number is a mobile
            // number after trimming, filing number present, filing number is a mobile number, and
            // the two differ. The first failure shows a toast and returns with the dialog still
            // open so the user can correct it.
            new PhoneManagerDialog(PhoneManagerActivity.this, R.style.dialogs
                    , "", new PhoneManagerDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog mdialog, String phone, String importantPhone) {
                    // 提交操作
                    if (TextUtils.isEmpty(phone)) {
                        BToast.showText("原手机号不能为空");
                        return;
                    }
                    if (!StringUtils.isMobile(phone.trim())) {
                        BToast.showText("输入的原手机号不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(importantPhone)) {
                        BToast.showText("备案号不能为空");
                        return;
                    }
                    if (!StringUtils.isMobile(importantPhone.trim())) {
                        BToast.showText("输入的备案号不正确");
                        return;
                    }
                    if (phone.equals(importantPhone)) {
                        BToast.showText("原号码和备案号码不能相同");
                        return;
                    }
                    // receiveTel carries the original number and receiveReplace the filing number.
                    // Status and type are both "0", matching what the list query sends.
                    UserManagerReq req = new UserManagerReq();
                    req.setReceiveReplace(importantPhone);
                    req.setReceiveTel(phone);
                    req.setRemark("");
                    req.setStatus("0");
                    req.setType("0");
                    mViewModel.addTelephone(req);
                    // The dialog closes only after validation passes and the request has been
                    // queued; the ViewModel shows the result and reloads the list.
                    mdialog.dismiss();
                }
            }).setTitle("").setNegativeButton("").setPositiveButton("").show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 判断当前手机是否安装了指定包名的应用
     *
     * @param context
     * @param packageName 应用包名
     * @return 已安装返回 true
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // Scans every installed package and returns true on the first exact package-name match, or
        // false if there is none.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
