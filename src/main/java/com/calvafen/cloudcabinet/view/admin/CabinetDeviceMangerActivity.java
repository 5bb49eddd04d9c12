/*
 * Shows a paged list of the goods stored in one cabinet and lets an admin add, edit, delete and
 * filter them. initData copies the cabinet id and name from the intent into
 * CabinetDeviceMangerViewModel. The view model's getListData is driven by onResume (action 1),
 * pull-to-refresh (2), load more (3), deletions and the filter dialog. Results come back through
 * listData, which replaces the adapter rows, and through action events, which switch the loading
 * layout state and turn the refresh and load-more gestures on or off. initView must run before
 * initListener and initData, because both use the mViewModel and mAdapter created there.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Dialog;
import android.os.Bundle;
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
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.CabinetDeviceDataRes;
import com.calvafen.cloudcabinet.weiget.CommonUpdateDeviceDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class CabinetDeviceMangerActivity extends BaseAppTitleActivity {
    private TextView tv_new_add;
    private View tv_dressing;
    private LoadingLayout loading_layout;
    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private CabinetDeviceMangerViewModel mViewModel;
    private String mCabinetId;
    private String mCabinetName;
    private TextView ivTitleBack;


    private View iv_right_button;
    private BaseQuickAdapter<CabinetDeviceDataRes, BaseViewHolder> mAdapter;

    private ArrayList<UnusualOrderBean> mDeviceType = new ArrayList<>();
    @Override
    public void initView() {
        tv_new_add = findViewById(R.id.tv_new_add);
        tv_dressing = findViewById(R.id.tv_dressing);
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        recycler_view = findViewById(R.id.recycler_view);
        // Created in initView because the listeners in initListener and the intent values copied
        // in initData both dereference it. The provider returns the same instance for this
        // activity across configuration changes.
        mViewModel =  new ViewModelProvider(this).get(CabinetDeviceMangerViewModel.class);

        // Binds one row per device, showing the fields as the server returned them. The exception
        // is the type text, which getDeviceNameTypeList fills in from the dictionary before the
        // list is posted.
        mAdapter = new BaseQuickAdapter<CabinetDeviceDataRes, BaseViewHolder>(R.layout.item_device_mange) {
            @Override
            protected void convert(BaseViewHolder helper, CabinetDeviceDataRes item) {
                helper.setText(R.id.tv_device_type,item.getGoodsNameType());
                helper.setText(R.id.tv_device_name,item.getGoodsName());
                helper.setText(R.id.tv_device_brand,item.getGoodsSpec());
                helper.setText(R.id.tv_device_number,item.getGoodsCode());
                helper.setText(R.id.tv_device_num,item.getGoodsQty());
                helper.setText(R.id.tv_device_price,item.getGoodsPrice());
                helper.setText(R.id.tv_device_time,item.getOperatorDate());
                helper.setText(R.id.tv_device_remark,item.getRemark());
                // Registering the delete and edit buttons as child views sends their taps to the
                // OnItemChildClickListener below instead of treating them as a whole-row click.
                helper.addOnClickListener(R.id.rtv_delete);
                helper.addOnClickListener(R.id.rtv_edit);
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position of the tapped row, so getItem returns the same
                // object that convert bound.
                CabinetDeviceDataRes item = mAdapter.getItem(position);
                if(view.getId() == R.id.rtv_delete){
                    // Deletion goes straight to the view model with no confirmation step. On
                    // success it reloads with action 2, starting again from offset 0.
                    mViewModel.delDevice(item.getId());
                }else if(view.getId() == R.id.rtv_edit){
                    // Editing reuses CabinetAddDeviceActivity and tells it apart from adding by
                    // the data item and the form key set to updateDevice. When that screen closes,
                    // onResume reloads the list.
                    Bundle bundle = new Bundle();
                    bundle.putString("cabinetId",mCabinetId);
                    bundle.putSerializable("data",item);
                    bundle.putSerializable("form","updateDevice");
                    startActivity(CabinetAddDeviceActivity.class,bundle);
                }
            }
        });
        recycler_view.setAdapter(mAdapter);
        // Draws a divider between rows, sized by the vertical margin dimension and painted in the
        // main background colour.
        recycler_view.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.activity_vertical_margin), getResources().getColor(R.color.clo_main_bg),0));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(tv_new_add,tv_dressing);
        // Each posted list replaces the adapter contents. For load more, the view model posts the
        // existing list with the new page appended, so the whole list is bound again.
        mViewModel.listData.observe(this, new Observer<ArrayList<CabinetDeviceDataRes>>() {
            @Override
            public void onChanged(ArrayList<CabinetDeviceDataRes> data) {
                mAdapter.setNewData(data);
            }
        });
        mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
            @Override
            public void onChanged(BaseActionEvent actionEvent) {
                LogCat.d("csl action",actionEvent.getAction()+"");
                // Any running pull or load-more animation is ended first, whichever event has
                // arrived.
                smart_refresh_layout.closeHeaderOrFooter();
                // While the full-screen loading state (10) is shown, both gestures are disabled.
                // Any other event re-enables refresh, but load more comes back only with the
                // content event 14, so an empty or failed first page cannot be paged further.
                if(actionEvent.getAction() == 10){
                    smart_refresh_layout.setEnableRefresh(false);
                    smart_refresh_layout.setEnableLoadMore(false);
                }else {
                    smart_refresh_layout.setEnableRefresh(true);
                }
                // isNoMoreData comes from the size of the last page. For example, a page of 7 rows
                // is shorter than the limit of 10, so the footer stops offering load more.
                smart_refresh_layout.setNoMoreData(mViewModel.isNoMoreData);
                switch (actionEvent.getAction()){
                    case 1:
                        // Events 1 and 2 show and hide the blocking waiting dialog, independently
                        // of the loading layout states 10 to 14.
                        showWaitingDlg(true);
                        break;
                    case 14:
                        smart_refresh_layout.setEnableLoadMore(true);
                        loading_layout.showContent();
                        break;
                    case 13:
                        loading_layout.setErrorImage(R.mipmap.ico_no_data1);
                        loading_layout.setErrorText("加载失败");
                        loading_layout.showError();
                        break;
                    case 12:
                        loading_layout.showEmpty();
                        break;
                    case 10:
                        loading_layout.showLoading();
                        break;
                    case 11:
                        loading_layout.setErrorImage(R.mipmap.ico_no_net);
                        loading_layout.setErrorText("无网络连接，请检查您的网络...");
                        loading_layout.showError();
                        break;
                    case 2:
                        dismissWaitingDlg();
                        break;
                }
            }
        });
        // request types: 1 initial load, 2 refresh, 3 load more
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads from offset 0 using whatever filter fields the view model
                // currently holds.
                mViewModel.getListData(2);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next 10 rows, starting at the number of rows already in
                // listData.
                mViewModel.getListData(3);
            }
        });
    }

    @Override
    public void initData() {
        // Both extras are copied into the view model because getRequest sends them with every page
        // request. A missing extra leaves them null.
        mCabinetId = getIntent().getStringExtra("cabinetId");
        mCabinetName = getIntent().getStringExtra("cabinetName");
        mViewModel.cabinetId = mCabinetId;
        mViewModel.cabinetName = mCabinetName;
        setTitleFlag(1);
        setTitleText(mCabinetName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, rather than once in initData, brings back rows that were
        // added or changed in CabinetAddDeviceActivity.
        mViewModel.getListData(1);
    }

    @Override
    public void onDebouncingClick(View view) {
        if(view.getId() == R.id.tv_new_add){
            Bundle bundle = new Bundle();
            bundle.putString("cabinetId",mCabinetId);
            bundle.putString("cabinetName",mCabinetName);
            startActivity(CabinetAddDeviceActivity.class,bundle);
        }
        if(view.getId() == R.id.tv_dressing){
            // The dialog returns the chosen type bean plus the typed spec and code. Confirm stores
            // them as filters and cancel clears all three to empty strings; either way the list
            // reloads from offset 0 with action 2.
            new CommonUpdateDeviceDialog(this, R.style.dialogs, new CommonUpdateDeviceDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog,  UnusualOrderBean bean,String goodsSpec,String goodsCode, boolean confirm) {
                    if(confirm){
                        // The type filter is sent as the dictionary display value in goodsName,
                        // not as its code.
                        mViewModel.goodsName = bean.getDictValue();
                        mViewModel.goodsSpec = goodsSpec;
                        mViewModel.goodsCode = goodsCode;
                    }else {
                        mViewModel.goodsName = "";
                        mViewModel.goodsSpec = "";
                        mViewModel.goodsCode = "";
                    }
                    mViewModel.getListData(2);
                    dialog.dismiss();
                }
            }).setTitle("提示").show();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_manger;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
