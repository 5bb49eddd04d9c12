/*
 * Lists the phone numbers the user has set to be intercepted or asked about, and lets the user add
 * and delete entries. UserManagerViewModel fetches pages of entries. The activity observes the
 * view model's list LiveData to fill the adapter, and its action LiveData to drive the refresh
 * layout and the loading, empty and error states. Typing in the search box filters the last loaded
 * list locally by phone number. The add button opens a dialog whose input is checked and then
 * handed to the view model, and every return to the screen reloads the first page in onResume.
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
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.cloudcabinet.weiget.UserManagerDialog;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class UserManagerActivity extends BaseAppTitleActivity {

    private RecyclerView recycler_view;
    private BaseQuickAdapter<InterceptSettingsBean, BaseViewHolder> mAdapter;
    private UserManagerViewModel mViewModel;
    private SmartRefreshLayout smart_refresh_layout;
    private LoadingLayout loading_layout;
    private RecyclerView rv_pio;
    private EditText et_input;
    private View iv_right_button;
    private View iv_search;
    /**
     * Holds the latest full list from the view model; the search filter always starts from this
     * list, not from what the adapter currently shows.
     */
    private ArrayList<InterceptSettingsBean> data;
    private TextView ivTitleBack;
    /**
     * Subset of data shown in the adapter after the search text last changed.
     */
    private ArrayList<InterceptSettingsBean> filter;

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

        mViewModel = new ViewModelProvider(this).get(UserManagerViewModel.class);

        mAdapter = new BaseQuickAdapter<InterceptSettingsBean, BaseViewHolder>(R.layout.item_user_manager) {
            @Override
            protected void convert(BaseViewHolder helper, InterceptSettingsBean item) {

                helper.setText(R.id.tv_phone, item.getReceiveTel());
                helper.setText(R.id.tv_content, item.getRemark());

                // Status 10 is labelled as asking and 1 as intercepting, the same values the add
                // dialog sends; any other status leaves the label with whatever text the reused
                // row already held.
                if (item.getStatus() == 10) {
                    helper.setText(R.id.tv_status, "询问");

                } else if (item.getStatus() == 1) {
                    helper.setText(R.id.tv_status, "拦截");
                }

                // Only the tv_auth_status child reports clicks, and initListener handles that
                // click as a delete request.
                helper.addOnClickListener(R.id.tv_auth_status);
            }
        };

        recycler_view.setAdapter(mAdapter);
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height), getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initListener() {

        applyDebouncingClickListener(iv_search);
        applyDebouncingClickListener(iv_right_button);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                new CommonDialog(UserManagerActivity.this, R.style.dialogs, "是否确认删除此拦截记录？", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {

                        if (confirm) {
                            List<String> ids = new ArrayList<>();
                            ids.clear();
                            // The entry is taken from the adapter's current data, so while a
                            // search filter is applied the position indexes the filtered list, not
                            // the full one.
                            InterceptSettingsBean bean = mAdapter.getItem(position);
                            ids.add(bean.getId());

                            OfflineCabinetReq offlineCabinetReq = new OfflineCabinetReq();
                            offlineCabinetReq.setIds(ids);
                            // The delete is sent as a one-element id list; when it succeeds, the
                            // view model reloads the first page itself.
                            mViewModel.delTelephone(offlineCabinetReq);

                            dialog.dismiss();
                            BToast.showText("删除成功");
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示").setNegativeButton("忽略").setPositiveButton("确定删除").show();
            }
        });

        et_input.addTextChangedListener(textWatcher);

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Type 2 is the pull-to-refresh reload, which starts again from offset 0.
                mViewModel.getListData(2);
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Type 3 loads the next page, starting at the number of rows already held.
                mViewModel.getListData(3);
            }
        });

        mViewModel.listData.observe(this, new Observer<ArrayList<InterceptSettingsBean>>() {
            @Override
            public void onChanged(ArrayList<InterceptSettingsBean> contentBeans) {

                // Each new list replaces both the stored full list and the adapter contents, so
                // search text still in the box is not reapplied until it changes again.
                data = contentBeans;

                mAdapter.setNewData(contentBeans);
            }
        });

        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent baseActionEvent) {

                LogCat.d("csl action", "" + baseActionEvent.getAction());
                // Every event first ends any running refresh or load-more animation. Action 10
                // (first-page loading) also turns off both gestures so the user cannot refresh
                // during it, and any other action turns refresh back on.
                smart_refresh_layout.closeHeaderOrFooter();

                if (baseActionEvent.getAction() == 10) {

                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                } else {
                    smart_refresh_layout.setEnableRefresh(true);
                }

                // Load more is turned back on only by action 14 (content shown), and the view
                // model's no-more-data flag then stops paging once a page came back with fewer
                // than 10 rows.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);

                // Actions 1 and 2 open and close the waiting dialog; actions 10 to 14 switch the
                // loading layout between loading, no-network error, empty, load-failed error and
                // content.
                switch (baseActionEvent.getAction()) {

                    case 1: {

                        showWaitingDlg(true);
                        break;
                    }
                    case 2: {

                        dismissWaitingDlg();
                        break;
                    }
                    case 10: {

                        loading_layout.showLoading();
                        break;
                    }
                    case 11: {

                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");

                        loading_layout.showError();
                        break;
                    }
                    case 12: {

                        loading_layout.showEmpty();
                        break;
                    }
                    case 13: {

                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();

                        break;
                    }
                    case 14: {

                        smart_refresh_layout.setEnableLoadMore(true);

                        loading_layout.showContent();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 隐藏软件盘
     *
     * @param view 视图控件
     */
    public void hideKeyboard(View view) {

        // Asks the input method service to hide the soft keyboard tied to this view's window; flag
        // 0 adds no extra conditions.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void initData() {

        setTitleFlag(1);

        setTitleFlag(8);
        setRightButton(R.mipmap.bg_status_add);
        ivTitleBack.setVisibility(View.VISIBLE);
        setTitleText(R.string.intercept_setting);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Reloads from the first page on every resume, including the first display, so the list is
        // current after the user returns from another screen.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View view) {

        if (view.getId() == R.id.iv_search) {

            // Search only hides the keyboard, because the text watcher has already filtered the
            // list as the user typed.
            hideKeyboard(et_input);

        } else if (view.getId() == R.id.iv_right_button) {

            new UserManagerDialog(this, R.style.dialogs, "", new UserManagerDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, String phone, String remark, boolean isAsk) {

                    // Phone and remark are trimmed for these checks. The trimmed phone and the
                    // untrimmed remark are what gets sent.
                    if (TextUtils.isEmpty(phone.trim())) {
                        BToast.showText("输入的手机号不能为空");
                        return;
                    }

                    if (!StringUtils.isMobile(phone.trim())) {
                        BToast.showText("输入的手机号不正确");
                        return;
                    }

                    if (TextUtils.isEmpty(remark.trim())) {
                        BToast.showText("备注信息不能为空");
                        return;
                    }

                    UserManagerReq managerReq = new UserManagerReq();
                    // The number is sent as both receiveReplace and receiveTel, and type is fixed
                    // at 1, like the list query in the view model.
                    managerReq.setReceiveReplace(phone.trim());
                    managerReq.setReceiveTel(phone.trim());
                    managerReq.setRemark(remark);
                    if (isAsk) { // 询问
                        managerReq.setStatus("10");
                    } else { // 拦截
                        managerReq.setStatus("1");
                    }

                    managerReq.setType("1");

                    // The view model shows the success or error toast and, after a successful add,
                    // reloads from offset 0.
                    mViewModel.addTelephone(managerReq);

                    dialog.dismiss();
                }
            }).setTitle("").setNegativeButton("").setPositiveButton("").show();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * 检测该包名所对应的应用程序是否安装   。接收两个参数：packageName（包名），context
     */
    public static boolean isInstallApk(Context context, String packageName) {
        //获取PackageManager对象
        PackageManager pManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = pManager.getInstalledPackages(0);
        // Scans every installed package and returns true on the first exact package-name match; no
        // match, or an empty list, gives false.
        for (int i = 0; i < packageInfos.size(); i++) {
            String packName = packageInfos.get(i).packageName;
            if (packName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutResId() {

        return R.layout.activity_manager_user;
    }

    /**
     * 输入框监听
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

            // Nothing happens before the first list arrives. After that, the filter keeps items
            // whose phone number contains the typed text anywhere; for example, typing 38 keeps
            // 13800001111. Clearing the box matches everything, because indexOf of an empty string
            // returns 0.
            if (data != null) {
                // 筛选

                filter = (ArrayList<InterceptSettingsBean>) data.stream().filter(item -> item.getReceiveTel().indexOf(s.toString()) > -1).collect(Collectors.toList());
                mAdapter.setNewData(filter);
            }
        }
    };
}
