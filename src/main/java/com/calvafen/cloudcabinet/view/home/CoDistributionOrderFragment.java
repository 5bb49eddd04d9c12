/*
 * Shows a paged list of cabinet orders for one customer, express company, time range and in/out
 * mode, and lets the user act on each row. The mode and filters arrive through the argument bundle
 * and are copied into the view model. The view model loads pages into the list the adapter
 * displays, and also loads the list of unusual-order types that the interceptor dialog offers. Row
 * buttons open the order detail, remark and photo screens, copy the order number, or pick a type
 * and send it through the view model's setInterceptor. After setInterceptor succeeds, the list is
 * reloaded from its first page.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.bean.UserShowInfo;
import com.calvafen.cloudcabinet.http.request.SelectMergeByDtlIdReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.SelectMergeByDtlIdRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.DirectInSearchTypeDialog;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.cloudcabinet.weiget.ShowInfoDialog;
import com.calvafen.utils.ToastUtils;

import java.util.ArrayList;

public class CoDistributionOrderFragment extends SmartRefreshFragment<IdentityInfo, CoDistributionOrderViewModel> {
    /**
     * Holds the unusual-order types offered by the interceptor dialog. It starts empty, so the
     * dialog gets an empty list if it opens before getUnusualTypeList has returned.
     */
    private ArrayList<UnusualOrderBean> mBean=new ArrayList<>();
    private String customerId;
    private String startTime;
    private String endTime;
    private String putIn;
    private String companyCode;
    /**
     * Use this factory instead of the constructor, because initView reads all five values back
     * from the arguments by the same keys. Any value not passed in is read back as null. putIn is
     * compared with "DS" and "PJ" later, and other values take the default branches.
     */
    public static CoDistributionOrderFragment getInstance(String putIn,String customerId,String startTime,String endTime,String companyCode) {
        CoDistributionOrderFragment fragment = new CoDistributionOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customerId",customerId);
        bundle.putString("startTime",startTime);
        bundle.putString("endTime",endTime);
        bundle.putString("putIn",putIn);
        bundle.putString("companyCode",companyCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_codistribution_detail;
    }
    @Override
    public void initView() {
        super.initView();
        customerId = getArguments().getString("customerId");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        putIn = getArguments().getString("putIn");
        companyCode = getArguments().getString("companyCode");
        mViewModel.customerId=customerId;
        mViewModel.startTime=startTime;
        mViewModel.endTime=endTime;
        mViewModel.putIn=putIn;
        mViewModel.companyCode=companyCode;
    }

    @Override
    public void initListener() {
        super.initListener();
        mViewModel.unusualType.observe(this, new Observer<ArrayList<UnusualOrderBean>>() {
            @Override
            public void onChanged(ArrayList<UnusualOrderBean> list) {
               // A null or empty result only shows a toast and keeps the previous mBean, so an
               // earlier non-empty type list is not wiped.
               if (list==null||list.size()==0){
                   BToast.showText("暂未配置异常类型");
               }else {
                   mBean=list;
               }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the request for interceptor types; the result comes back through the unusualType
        // observer set up in initListener.
        mViewModel.getUnusualTypeList();
    }

    @Override
    protected void initAdapter() {
        mAdapter = new BaseQuickAdapter<IdentityInfo, BaseViewHolder>(R.layout.item_codistribution_detail1) {
            @Override
            protected void convert(BaseViewHolder holder, IdentityInfo item) {
                holder.setText(R.id.tv_company_name, item.getExpCompanyName());
                holder.setText(R.id.tv_order_no, item.getOrderNo());
                holder.setText(R.id.tv_status,item.getOrderNo());
                if (item.getInOperatorDate()!=null){
                    holder.setGone(R.id.rel_import_name,true);
                }else {
                    holder.setGone(R.id.rel_import_name,false);
                }
                if (item.getInOperator()!=null){
                    holder.setGone(R.id.rel_import_time,true);
                }else {
                    holder.setGone(R.id.rel_import_time,false);
                }
                if (item.getInDate()!=null){
                    holder.setGone(R.id.rel_send_time,true);
                }else {
                    holder.setGone(R.id.rel_send_time,false);
                }
                holder.setText(R.id.tv_import_time,item.getInOperatorDate());
                holder.setText(R.id.tv_import_name,item.getInOperator());
                holder.setText(R.id.tv_send_time,item.getInDate());
                if (item.getErrRemark()!=null){
                    holder.setGone(R.id.rl_exception,true);
                    holder.setText(R.id.tv_exception,item.getErrRemark());
                }else {
                    holder.setGone(R.id.rl_exception,false);
                }
                // In "DS" mode the time column shows operatorDate; for any other putIn it shows
                // outDate. This matches the date fields that getRequest filters on for each mode.
                if ("DS".equals(putIn)){
                    holder.setText(R.id.tv_status_name,"到件时间:");
                    holder.setText(R.id.tv_collect_time,item.getOperatorDate());
                }else {
                    holder.setText(R.id.tv_status_name,"派件时间:");
                    holder.setText(R.id.tv_collect_time,item.getOutDate());
                }
                // A row whose importIn is "PJ" shows the import-status badge and writes errRemark
                // into tv_exception again. Any other value hides the badge.
                if ("PJ".equals(item.getImportIn())){
                    holder.setGone(R.id.rtv_import_status,true);
                    holder.setText(R.id.tv_exception,item.getErrRemark());
                }else {
                    holder.setGone(R.id.rtv_import_status,false);
                }
                // A value above zero shows the label; a null errType, zero or below hides it with
                // setVisible, which keeps its space.
                if (item.getErrType()!=null){
                    // errType must be a numeric string here, because Integer.parseInt throws on
                    // anything else. A positive code that is not one of the listed cases still
                    // shows rel_unusual but leaves tv_unusual_type with whatever text the holder
                    // last had.
                    if (Integer.parseInt(item.getErrType())>0){
                        holder.setVisible(R.id.rel_unusual,true);
                        switch (Integer.parseInt(item.getErrType())){
                            case 1:
                                holder.setText(R.id.tv_unusual_type,"到付");
                                break;
                            case 2:
                                holder.setText(R.id.tv_unusual_type,"货到付款");
                                break;
                            case 4:
                                holder.setText(R.id.tv_unusual_type,"电联");
                                break;
                            case 5:
                                holder.setText(R.id.tv_unusual_type,"更址件");
                                break;
                            case 6:
                                holder.setText(R.id.tv_unusual_type,"退回件");
                                break;
                            case 7:
                                holder.setText(R.id.tv_unusual_type,"错分件");
                                break;
                            case 20:
                                holder.setText(R.id.tv_unusual_type,"拦截件");
                                break;
                            case 30:
                                holder.setText(R.id.tv_unusual_type,"送货上门");
                                break;
                        }
                    }else {
                        holder.setVisible(R.id.rel_unusual,false);
                    }
                }else {
                    holder.setVisible(R.id.rel_unusual,false);
                }
                // These views send their clicks to the adapter's child-click listener below.
                // iv_copy is registered here too, but the setOnClickListener further down replaces
                // its listener, so the copy runs directly.
                holder.addOnClickListener(R.id.rtv_remark);
                holder.addOnClickListener(R.id.rtv_photo);
                holder.addOnClickListener(R.id.rtv_set_interceptor);
                holder.addOnClickListener(R.id.iv_copy);
                // Opening the detail screen captures this row's item, so the order opened is the
                // one bound to this holder.
                holder.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(OrderInfoActivity.class,OrderInfoActivity.createBundle(item.getOrderNo()));
                    }
                });
                holder.setOnClickListener(R.id.iv_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the raw order number on the system clipboard; the toast confirms
                        // the copy.
                        clipboardManager.setText(item.getOrderNo());
                        BToast.showText("复制文本成功");
                    }
                });
            }
        };
        // Sends remark, interceptor and photo clicks to their actions by view id, and looks up the
        // row with mAdapter.getItem(position) when the click happens.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rtv_remark) {
                    startActivity(DirectInRemarkOrderActivity.class, DirectInRemarkOrderActivity.createBundle(mAdapter.getItem(position).getOrderNo(), 0));
                } else if (view.getId() == R.id.rtv_set_interceptor) {
                    DirectInSearchTypeDialog dialog = new DirectInSearchTypeDialog();
                    // The dialog lists whatever types mBean holds at this moment. It is not
                    // refreshed if the type request finishes later.
                    dialog.setData(mBean);
                    dialog.setOnclickListener(new DirectInSearchTypeDialog.onOnclickListener() {
                        @Override
                        public void onClick(UnusualOrderBean bean) {
                            // Sends the chosen type's dictValueCode together with the row's id.
                            // The view model refreshes the list only if the server accepts it.
                            mViewModel.setInterceptor(bean.getDictValueCode(),mAdapter.getItem(position).getId());
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getChildFragmentManager(),"type");
                }else if (view.getId()==R.id.rtv_photo){
                    // Opens the photo screen for this row's id with request code 100.
                    // onActivityResult only passes the result to the superclass.
                    startActivityForResult(ViewPhotosActivity.class, ViewPhotosActivity.createBundle(mAdapter.getItem(position).getId()), 100);
                }
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL,
                getResources().getDimensionPixelOffset(R.dimen.line_height),
                getResources().getColor(R.color.col_line_ed)));
    }

    private void showInfo(String id) {
        // Looks up records linked to a cabinet detail id and shows each record's order number,
        // operator name and phone in a dialog the user cannot cancel.
        SelectMergeByDtlIdReq req=new SelectMergeByDtlIdReq();
        req.setCabinetdtlId(id);
        RetrofitUtil.getInstance().create(ApiService.class).selectMergeByDtlId(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<SelectMergeByDtlIdRes>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<SelectMergeByDtlIdRes>> res) {
                ArrayList<UserShowInfo.ShowInfo> list=new ArrayList<>();
                // Copies each response element into a ShowInfo in the same order. If getData() is
                // null, the loop throws before any dialog is shown.
                for (int i=0;i<res.getData().size();i++){
                    UserShowInfo.ShowInfo detail = new UserShowInfo.ShowInfo();
                    detail.setOrderNo(res.getData().get(i).getOrderNo());
                    detail.setName(res.getData().get(i).getOperatorName());
                    detail.setPhone(res.getData().get(i).getOperatorTel());
                    list.add(detail);
                }
                UserShowInfo info = new UserShowInfo();
                info.setData(list);
                ShowInfoDialog dialog = ShowInfoDialog.getInstance(info);
                dialog.show(getChildFragmentManager(),"adress");
                dialog.setCancelable(false);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.toastLong(message);
            }
        });
    }
    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
