package com.calvafen.cloudcabinet.view.home;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CertigierQryBean;
import com.calvafen.cloudcabinet.http.request.AgreeCertigierReq;
import com.calvafen.cloudcabinet.http.request.CertigierDelReq;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.AddNewAuthDialog;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * 并柜授权管理
 */
public class MergeCabinetAuthorizationActivity extends BaseAppTitleActivity {

    private MergeCabinetAuthorizationViewModel mViewModel;
    private View no_data_result;
    private EditText et_order_id;
    private BaseQuickAdapter<CertigierQryBean, BaseViewHolder> mAdapter;
    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private View rtv_add_auth;
    /**
     * filter holds the rows matching the current search text. data holds the full list last
     * delivered by the view model.
     */
    private ArrayList<CertigierQryBean> filter;
    private ArrayList<CertigierQryBean> data;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_merge_cabinet_authorization;
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("并柜授权管理");
    }

    @Override
    public void initView() {
        mViewModel = new ViewModelProvider(MergeCabinetAuthorizationActivity.this).get(MergeCabinetAuthorizationViewModel.class);
        mAdapter = new BaseQuickAdapter<CertigierQryBean, BaseViewHolder>(R.layout.item_merge_cabinet_auth) {
            @Override
            protected void convert(BaseViewHolder helper, CertigierQryBean item) {
                RoundTextView tvAuthStatus = helper.getView(R.id.tv_auth_status);
                TextView tvStatus = helper.getView(R.id.tv_status);
                LinearLayout ll_btn_status = helper.getView(R.id.ll_btn_status);
                // Rows are laid out by who the current user is. Identical requester and receiver
                // numbers mark a new request. Otherwise the stored "mobile" value picks the side
                // whose name and number are shown and the action offered.
                if (item.getFromCertigierTel().equals(item.getToCertigierTel())) {// 如果申请人和受理人手机号一样就是新申请
                    helper.setText(R.id.tv_user, item.getToCertigierName());
                    helper.setText(R.id.tv_phone, item.getToCertigierTel());
                    helper.setText(R.id.tv_status, "新申请");
                    helper.setText(R.id.tv_auth_status, "解除授权");
                    tvAuthStatus.getDelegate().setStrokeColor(getResources().getColor(R.color.col_eb2323));
                    tvAuthStatus.setTextColor(getResources().getColor(R.color.white));
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.item_merge_cabinet), null, null, null);//设置左图标
                    ll_btn_status.setVisibility(View.VISIBLE);
                } else if (SPUtils.getString("mobile", "").equals(item.getFromCertigierTel())) { // 如果当前手机号和申请人手机号一致，就只能解除授权，不能同意
                    helper.setText(R.id.tv_user, item.getToCertigierName());
                    helper.setText(R.id.tv_phone, item.getToCertigierTel());
                    // Status "0" means pending. Any other status is shown as approved.
                    if (TextUtils.equals(item.getStatus(), "0")) {
                        tvAuthStatus.getDelegate().setStrokeColor(getResources().getColor(R.color.text_f96430));
                        tvAuthStatus.setTextColor(getResources().getColor(R.color.white));
                        helper.setText(R.id.tv_auth_status, "等待授权");
                        helper.setText(R.id.tv_status, "新申请");
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.item_merge_cabinet_y), null, null, null);//设置左图标
                        // The requester cannot act on a request still pending, so the button row
                        // is hidden.
                        ll_btn_status.setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.tv_status, "通过");
                        helper.setText(R.id.tv_auth_status, "解除授权");
                        tvAuthStatus.getDelegate().setStrokeColor(getResources().getColor(R.color.col_eb2323));
                        tvAuthStatus.setTextColor(getResources().getColor(R.color.white));
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.item_merge_cabinet_b), null, null, null);//设置左图标
                        ll_btn_status.setVisibility(View.VISIBLE);
                    }
                } else if (SPUtils.getString("mobile", "").equals(item.getToCertigierTel())) {// 如果当前手机号和受理人手机号一致，就显示同意授权或解除授权
                    helper.setText(R.id.tv_user, item.getFromCertigierName());
                    helper.setText(R.id.tv_phone, item.getFromCertigierTel());
                    // The receiver of a pending request is offered the agree action.
                    if (TextUtils.equals(item.getStatus(), "0")) {
                        tvAuthStatus.getDelegate().setStrokeColor(getResources().getColor(R.color.text_f96430));
                        tvAuthStatus.setTextColor(getResources().getColor(R.color.white));
                        helper.setText(R.id.tv_auth_status, "同意授权");
                        helper.setText(R.id.tv_status, "新申请");
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.item_merge_cabinet_y), null, null, null);//设置左图标
                        ll_btn_status.setVisibility(View.VISIBLE);
                    } else {
                        helper.setText(R.id.tv_status, "通过");
                        helper.setText(R.id.tv_auth_status, "解除授权");
                        tvAuthStatus.getDelegate().setStrokeColor(getResources().getColor(R.color.col_eb2323));
                        tvAuthStatus.setTextColor(getResources().getColor(R.color.white));
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.item_merge_cabinet_b), null, null, null);//设置左图标
                        ll_btn_status.setVisibility(View.VISIBLE);
                    }
                }
                // The action label is the only clickable child. initListener chooses agree or
                // relieve from the item's status.
                helper.addOnClickListener(R.id.tv_auth_status);
            }
        };
        no_data_result = findViewById(R.id.layout_noData);
        et_order_id = findViewById(R.id.et_order_id);
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);
        rtv_add_auth = findViewById(R.id.rtv_add_auth);
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        //查询
        et_order_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // nothing loaded yet, nothing to filter
                if (data == null) {
                    return;
                }
                // Keeps rows whose receiver name, receiver number or requester number contains the
                // typed text. Empty text matches every row, since indexOf("") is 0. Only the
                // receiver name is null-checked, so both numbers must be non-null.
                filter = (ArrayList<CertigierQryBean>) data.stream()
                        .filter(item -> (item.getToCertigierName() != null && item.getToCertigierName().indexOf(editable.toString()) > -1) ||
                                (item.getToCertigierTel().indexOf(editable.toString()) > -1) ||
                                (item.getFromCertigierTel().indexOf(editable.toString()) > -1))
                        .collect(Collectors.toList());
                // Filtering never changes data, so clearing the text brings back the full list.
                mAdapter.setNewData(filter);
            }
        });
        mViewModel.listData.observe(this, data -> {
            // The unfiltered list is kept for the search box. A new load replaces the shown rows
            // even while search text is present.
            MergeCabinetAuthorizationActivity.this.data = data;
            mAdapter.setNewData(data);
        });
        smart_refresh_layout.setOnRefreshListener(refreshLayout -> {
            // Type 2 reloads the first page from offset 0.
            mViewModel.getListData(2);
        });
        smart_refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // Type 3 asks for the next page at an offset equal to the rows already loaded.
            mViewModel.getListData(3);
        });
        mViewModel.getActionLiveData().observe(this, event -> {
            LogCat.d("csl action", event.getAction() + "");
            // Every event closes the header or footer animation, so a finished request never
            // leaves a spinner running.
            smart_refresh_layout.closeHeaderOrFooter();
            // Action 10 is the full-screen loading state. Pull refresh and load-more are both
            // disabled so no second request starts meanwhile.
            if (event.getAction() == 10) {
                smart_refresh_layout.setEnableRefresh(false);
                smart_refresh_layout.setEnableLoadMore(false);
            } else {
                smart_refresh_layout.setEnableRefresh(true);
            }
            // isNoMoreData is set from the returned page size before the view model reports the
            // result.
            smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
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
                    // Load-more is turned back on only here, once content is shown. Empty and
                    // error states do not enable it.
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
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the screen returns to the foreground.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_add_auth:
                AddNewAuthDialog.getInstance().show(getSupportFragmentManager(), "add_news_auth");
                break;
        }
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CertigierQryBean item = mAdapter.getItem(position);
            // A pending item (status "0") opens the agree/refuse dialog. Any other status relieves
            // the authorization at once, with no confirmation.
            if (TextUtils.equals(item.getStatus(), "0")) {
                agreeCertigier(item);
            } else {
                relieveCertigier(item);
            }
        });
        applyDebouncingClickListener(rtv_add_auth);
    }

    private void relieveCertigier(CertigierQryBean item) {
        CertigierDelReq certigierDelReq = new CertigierDelReq();
        item.getId();
        certigierDelReq.setId(item.getId());
        // The request carries the current account, whichever side of the authorization the user is
        // on.
        certigierDelReq.setFrom(SPUtils.getAccount());
        RetrofitUtil.getInstance().create(ApiService.class).relieveCertigier(certigierDelReq).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes data) {
                BToast.showText("解除成功");
                // On success the first page is reloaded so the list shows the change.
                mViewModel.getListData(2);
            }

            @Override
            public void onFailure(String errCode, String msg) {
                ToastUtils.toastLong(msg);
            }
        });
    }

    private void agreeCertigier(CertigierQryBean item) {
        new CommonDialog(this, R.style.dialogs, "递送员" + item.getFromCertigierName() + "电话" + item.getFromCertigierTel() + "向你发送了一个并柜申请，是否同意？",
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // A user who sent a request that is still pending cannot approve it.
                            // The return skips dismiss, so the dialog stays open.
                            if (TextUtils.equals(item.getStatus(), "0") && TextUtils.equals(SPUtils.getAccount(), item.getFromCertigier())) {
                                BToast.showText("正在等待对方授权！");
                                return;
                            } else {
                                agreeStatus(item, "1");
                            }
                        } else {
                            // The negative button refuses the request.
                            refuseStatus(item, "-1");
                        }
                        // Reached after agree or refuse has been sent, but not in the
                        // pending-sender case above.
                        dialog.dismiss();
                    }
                }).setTitle("提示")
                .setNegativeButton("不同意")
                .setPositiveButton("同意").show();
    }

    /**
     * 同意
     */
    private void agreeStatus(CertigierQryBean requestBean, String status) {
        AgreeCertigierReq request = new AgreeCertigierReq();
        // agreeCertigier passes "1" as the status for approval.
        request.setId(requestBean.getId());
        request.setStatus(status);
        RetrofitUtil.getInstance().create(ApiService.class).agreeCertigier(request).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes data) {
                BToast.showText("同意授权成功");
                mViewModel.getListData(2);
            }

            @Override
            public void onFailure(String errCode, String msg) {
                BToast.showText(msg);
            }
        });
    }

    /**
     * 拒绝
     */
    private void refuseStatus(CertigierQryBean requestBean, String status) {
        AgreeCertigierReq request = new AgreeCertigierReq();
        request.setId(requestBean.getId());
        RetrofitUtil.getInstance().create(ApiService.class).refuseCertigier(request).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes data) {
                BToast.showText("拒绝授权成功");
                mViewModel.getListData(2);
            }

            @Override
            public void onFailure(String errCode, String msg) {
                BToast.showText(msg);
            }
        });
    }
}
