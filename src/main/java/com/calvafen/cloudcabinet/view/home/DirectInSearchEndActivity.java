/*
 * Lists the results of an order search and lets the user act on each row. initData reads the
 * search keys from the Intent, onResume asks the view model to search, and the searchTag LiveData
 * fills the adapter, whose convert picks labels and buttons from each row's status, errType and
 * isZp. Row taps fill the shared info request and ask for exception types, which the unusualType
 * observer turns into a DirectRemarkPhotoNewDialog; its confirm sends deliveryOrder or
 * warStockInOrder. A photo picked in that dialog returns through onActivityResult and is uploaded,
 * and upData triggers a delayed re-search.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.bean.ViewPhotoBean;
import com.calvafen.cloudcabinet.http.request.DirectReceiptReq;
import com.calvafen.cloudcabinet.http.request.DirectZpReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.CommonDialog;
import com.calvafen.cloudcabinet.weiget.DirectInMoreDialog;
import com.calvafen.cloudcabinet.weiget.DirectInterceptDialog;
import com.calvafen.cloudcabinet.weiget.DirectRemarkPhotoNewDialog;
import com.calvafen.cloudcabinet.weiget.MyResetPhoneTitle;
import com.calvafen.cloudcabinet.weiget.widget.PreviewPhotoDialog;
import com.calvafen.utils.SPUtils;
import com.calvafen.cloudcabinet.utils.PictureImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class DirectInSearchEndActivity extends BaseAppTitleActivity {

    private RecyclerView recycler_view;
    private View layout_noData;

    /**
     * Search keys taken from the launching Intent in initData and passed unchanged to every
     * getSearchOrderStatistics call, both from onResume and after each update.
     */
    private String orderNo;
    private String receiveTel;
    private String type = "";
    private String mForm="";

    private DirectInSearchEndViewModel mViewModel;
    private BaseQuickAdapter<IdentityInfo, BaseViewHolder> mAdapter;

    /**
     * Latest text delivered by smsAmout, which initData requests; it stays null until that value
     * arrives and becomes the message of the resend-SMS dialog.
     */
    private String amountMessage;
    private String orderId;
    /**
     * Builds the view model and the list adapter; initListener uses both, so this must run before
     * it.
     */
    @Override
    public void initView() {
        layout_noData = this.findViewById(R.id.layout_noData);
        // Obtained through ViewModelProvider, so it is scoped to this activity and kept across
        // configuration changes together with the LiveData values the observers read.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(DirectInSearchEndViewModel.class);
        // Binds one IdentityInfo per row; because row views are recycled, convert re-sets the
        // visibility of the optional parts on each bind instead of relying on layout defaults.
        mAdapter = new BaseQuickAdapter<IdentityInfo, BaseViewHolder>(R.layout.item_zp_search_list) {
            @Override
            protected void convert(BaseViewHolder helper, IdentityInfo item) {
                helper.setText(R.id.tv_company_name, item.getExpCompanyName());
                helper.setText(R.id.tv_order_no, item.getOrderNo());
                helper.setText(R.id.tv_time_in, item.getOutDate());
                helper.setText(R.id.tv_remake, item.getRemark());
                // With this BaseViewHolder, setGone(id, true) shows a view and setGone(id, false)
                // removes it from layout, while setVisible(id, false) hides it but keeps its
                // space. The remark row shows for any non-null remark, even an empty one.
                if (item.getRemark() != null){
                    helper.setGone(R.id.rl_remake,true);
                }else {
                    helper.setGone(R.id.rl_remake,false);
                }

                // Reset first, so a recycled holder that showed an exception for another row hides
                // it unless this row has status "1" and a non-null errRemark.
                helper.setGone(R.id.rl_exception,false);
                // Status codes are compared as strings: "1" gets the in-progress layout with
                // errType and isZp handling, while "31", "2" and "21" get layouts with the
                // delivery, transfer and more buttons hidden.
                if (item.getStatus().equals("1")){
                    if (item.getErrRemark() != null){
                        helper.setGone(R.id.rl_exception,true);
                        helper.setText(R.id.tv_exception, item.getErrRemark());
                    }
                    helper.setText(R.id.tv_status, "派件中");
                    helper.setGone(R.id.rtv_unusual_send,true);
                    // The dial link is offered only when the receiver phone is non-empty; the same
                    // check repeats in each of the other status branches.
                    if (!TextUtils.isEmpty(item.getReceiveTel())){
                        helper.setGone(R.id.tv_phone_code, true);
                    }else {
                        helper.setGone(R.id.tv_phone_code, false);
                    }
                    // errType is parsed as an integer, so when present it must be a numeric
                    // string; null, or a value of zero or less, hides the exception badge, and a
                    // positive value shows it with a label picked by the switch.
                    if (item.getErrType() != null) {
                        if (Integer.parseInt(item.getErrType()) > 0) {
                            helper.setGone(R.id.rel_unusual, true);
                            int errType = Integer.parseInt(item.getErrType());
                            switch (errType) {
                                case 1:
                                    helper.setText(R.id.tv_time_in_name, "到付");

                                    break;
                                case 2:
                                    helper.setText(R.id.tv_time_in_name, "货到付款");

                                    break;
                                case 4:
                                    helper.setText(R.id.tv_time_in_name, "电联");

                                    break;
                                case 5:
                                    helper.setText(R.id.tv_time_in_name, "更址件");

                                    break;
                                case 6:
                                    helper.setText(R.id.tv_time_in_name, "退回件");

                                    break;
                                case 7:
                                    helper.setText(R.id.tv_time_in_name, "错分件");

                                    break;
                                case 20:
                                    helper.setText(R.id.tv_time_in_name, "拦截件");

                                    break;
                                case 30:
                                    helper.setText(R.id.tv_time_in_name, "送货上门");

                                    break;
                            }
                        } else {
                            helper.setGone(R.id.rel_unusual, false);
                        }
                    } else {
                        helper.setGone(R.id.rel_unusual, false);
                    }
                    // Within status "1" the delivery button is always shown, and the more button
                    // is hidden with setVisible so it still keeps its space in the row.
                    helper.setVisible(R.id.rtv_for_delivery, true);
                    helper.setVisible(R.id.rtv_more, false);
                    helper.setGone(R.id.rtv_photo,false);

                    // isZp "0" offers the transfer-to-cabinet button with the direct-delivery
                    // start time; isZp "1" hides that button and shows the out-time row with
                    // zpEndDate. Both replace the tv_time_in text set from outDate above.
                    if ("0".equals(item.getIsZp())) {

                        helper.setText(R.id.tv_status, "直派单");
                        helper.setText(R.id.rtv_unusual_send,"转投柜");
                        helper.setGone(R.id.rtv_unusual_send,true);
                        helper.setText(R.id.tv_time_in_name, "直派时间");
                        helper.setText(R.id.tv_time_in, item.getZpBeginDate());
                        helper.setGone(R.id.rl_out_time,false);
                    }else if("1".equals(item.getIsZp())){

                        helper.setText(R.id.tv_status, "转投柜单");
                        helper.setGone(R.id.rtv_unusual_send,false);
                        helper.setText(R.id.tv_time_in_name, "直派时间");
                        helper.setText(R.id.tv_time_in, item.getZpBeginDate());
                        helper.setGone(R.id.rl_out_time,true);
                        helper.setText(R.id.tv_time_out_name, "转投柜时间");
                        helper.setText(R.id.tv_time_out, item.getZpEndDate());

                    }
                } else if (item.getStatus().equals("31")) {
                    // Status "31" shows the row's own dictValue as the status text instead of a
                    // fixed label.
                    helper.setGone(R.id.rtv_unusual_send,false);
                    helper.setVisible(R.id.rtv_set_interceptor, false);
                    helper.setGone(R.id.rel_unusual,false);
                    helper.setGone(R.id.rtv_for_delivery,false);
                    helper.setGone(R.id.rtv_more,false);
                    helper.setGone(R.id.rtv_photo,false);
                    helper.setGone(R.id.rl_out_time,false);
                    helper.setText(R.id.tv_status, item.getDictValue());
                    if (!TextUtils.isEmpty(item.getReceiveTel())){
                        helper.setGone(R.id.tv_phone_code, true);
                    }else {
                        helper.setGone(R.id.tv_phone_code, false);
                    }
                } else if (item.getStatus().equals("2")){
                    if (!TextUtils.isEmpty(item.getReceiveTel())){
                        helper.setGone(R.id.tv_phone_code, true);
                    }else {
                        helper.setGone(R.id.tv_phone_code, false);
                    }
                    helper.setGone(R.id.rel_unusual,false);
                    helper.setGone(R.id.rtv_unusual_send,false);
                    helper.setGone(R.id.rtv_for_delivery,false);
                    helper.setGone(R.id.rtv_more,false);
                    // Only status "2" keeps the photo button, which reaches getImagePhoto through
                    // the child-click listener; status "21" is otherwise laid out exactly the same
                    // way.
                    helper.setGone(R.id.rtv_photo,true);
                    helper.setText(R.id.tv_status, "");
                    helper.setText(R.id.tv_status_name,"完成时间");
                    helper.setText(R.id.tv_status_time,item.getEndDate());
                    helper.setTextColor(R.id.tv_status_time,getResources().getColor(R.color.col_333));
                }else if (item.getStatus().equals("21")){
                    if (!TextUtils.isEmpty(item.getReceiveTel())){
                        helper.setGone(R.id.tv_phone_code, true);
                    }else {
                        helper.setGone(R.id.tv_phone_code, false);
                    }
                    helper.setGone(R.id.rel_unusual,false);
                    helper.setGone(R.id.rtv_unusual_send,false);
                    helper.setGone(R.id.rtv_for_delivery,false);
                    helper.setGone(R.id.rtv_more,false);
                    helper.setGone(R.id.rtv_photo,false);
                    helper.setText(R.id.tv_status, "");
                    helper.setText(R.id.tv_status_name,"完成时间");
                    helper.setText(R.id.tv_status_time,item.getEndDate());
                    helper.setTextColor(R.id.tv_status_time,getResources().getColor(R.color.col_333));
                }
                // Registers these views with the adapter so taps on them reach the
                // OnItemChildClickListener set in initListener, together with the row position.
                helper.addOnClickListener(R.id.rtv_unusual_send);
                helper.addOnClickListener(R.id.rtv_for_delivery);
                helper.addOnClickListener(R.id.tv_phone_code);
                helper.addOnClickListener(R.id.tv_order_no);
                helper.addOnClickListener(R.id.rtv_remark);
                helper.addOnClickListener(R.id.rl_remake);
                helper.addOnClickListener(R.id.rtv_more);
                helper.addOnClickListener(R.id.rtv_photo);
                helper.addOnClickListener(R.id.rel_unusual);
                // In this adapter version addOnClickListener installs its own click listener on
                // the view, so this later setOnClickListener replaces it: order-number taps open
                // OrderInfoActivity directly and never reach onItemChildClick.
                helper.setOnClickListener(R.id.tv_order_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(OrderInfoActivity.class, OrderInfoActivity.createBundle(item.getOrderNo()));
                    }
                });
                // iv_copy is not registered with addOnClickListener, so this listener alone
                // handles it, copying the order number and confirming with a toast.
                helper.setOnClickListener(R.id.iv_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(item.getOrderNo());

                        BToast.showText("复制文本成功");
                    }
                });

            }
        };
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setAdapter(mAdapter);

        recycler_view.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Wires the row actions and the view-model observers; it relies on mAdapter and mViewModel
     * having been created in initView.
     */
    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delivery tap: the shared singleReq is reset to this row's id and handed to info
                // along with the order number, so a later confirm in signDialog acts on exactly
                // this row.
                if (view.getId() == R.id.rtv_for_delivery) {//直派
                    singleReq.clear();
                    singleReq.add(mAdapter.getItem(position).getId());
                    info.setIds(singleReq);
                    info.setOrderNo(mAdapter.getItem(position).getOrderNo());
                    // errorType is true when the row has no positive errType (null, or a parsed
                    // value of zero or less). For example errType "20" gives false, so
                    // DirectInterceptDialog is shown first with the whole list, and the type list
                    // is fetched only after it reports a submit.
                    boolean errorType = mAdapter.getData().get(position).getErrType() == null || Integer.parseInt(mAdapter.getData().get(position).getErrType()) <= 0;
                    if(!errorType){
                        DirectInterceptDialog intercept = DirectInterceptDialog.getInstance();
                        intercept.setFragmentData((ArrayList<IdentityInfo>) mAdapter.getData(),"fragment");
                        intercept.setOnclickListener(new DirectInterceptDialog.onOnclickListener() {
                            @Override
                            public void onClick(boolean isSubmit) {
                                if(isSubmit){
                                    // typeRequested is set before each request so the unusualType
                                    // observer reacts to this answer; onClickWt stays false here,
                                    // so the observer builds the delivery variant, and the empty
                                    // argument differs from the "WT" used for exception reports.
                                    typeRequested = true;
                                    mViewModel.getUnusualTypeList("");
                                    intercept.dismiss();
                                }
                            }
                        });
                        intercept.show(getSupportFragmentManager(),"type");
                    }else{
                        typeRequested = true;
                        mViewModel.getUnusualTypeList("");
                    }
                } else if (view.getId() == R.id.tv_phone_code) {
                    callPhone(mAdapter.getItem(position).getReceiveTel());
                }else if (view.getId() == R.id.rtv_remark || view.getId() == R.id.rl_remake){
                    startActivity(DirectInRemarkOrderActivity.class,DirectInRemarkOrderActivity.createBundle(mAdapter.getItem(position).getOrderNo(),0));
                } else if (view.getId()==R.id.rtv_more){
                    showMoreDialog(mAdapter.getItem(position));
                }else if (view.getId()==R.id.rtv_photo){
                    // The row id, not the order number, is passed as getImagePhoto's orderId
                    // argument.
                    getImagePhoto(mAdapter.getItem(position).getId());
                }else if (view.getId()==R.id.rtv_unusual_send){ //上报
                    // In "ZP" mode the shared dataReq is emptied and given only the tapped row.
                    // The whole request goes to stockOut on confirm.
                    if("ZP".equals(mForm)){
                        dataReq.getInorders().clear();
                        dataReq.getInorders().add(mAdapter.getData().get(position));
                        showTurnDialog1(dataReq);
                    }else{
                        // onClickWt tells the unusualType observer to open the exception-report
                        // variant of the dialog; the observer clears it once that answer is
                        // handled.
                        onClickWt = true;
                        singleReq.clear();
                        singleReq.add(mAdapter.getItem(position).getId());
                        info.setIds(singleReq);
                        typeRequested = true;
                        mViewModel.getUnusualTypeList("WT");
                    }
                }
            }
        });
        mViewModel.smsAmout.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String smsAmout) {
                amountMessage = smsAmout;
            }
        });
        mViewModel.upData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // After an update the list is re-queried 1500 ms later through a Handler on the
                // main thread, and the current rows are redrawn; the new rows themselves arrive
                // later through searchTag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewModel.getSearchOrderStatistics(orderNo, receiveTel, type, mForm);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 1500);

            }
        });

        mViewModel.searchTag.observe(this, new Observer<List<IdentityInfo>>() {
            @Override
            public void onChanged(List<IdentityInfo> searchTag) {
                // A non-null list, even an empty one, goes to the adapter, and layout_noData shows
                // only when it is empty. A null list shows layout_noData and keeps the old rows.
                if (searchTag != null) {
                    mAdapter.setNewData(searchTag);
                    mAdapter.notifyDataSetChanged();
                    layout_noData.setVisibility(searchTag.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    layout_noData.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewModel.unusualType.observe(this, new Observer<ArrayList<UnusualOrderBean>>() {
            @Override
            public void onChanged(ArrayList<UnusualOrderBean> unusualOrderBeans) {
                // LiveData hands its latest value to an observer again when it becomes active, for
                // example after the activity returns to the foreground. The flag lets only an
                // answer to a tap open a dialog, and clearing it first means each request opens at
                // most one.
                if (!typeRequested) {
                    return;
                }
                typeRequested = false;
                // A null or empty list also clears onClickWt, so the next delivery tap does not
                // inherit the exception-report mode.
                if (unusualOrderBeans == null || unusualOrderBeans.size() == 0) {
                    onClickWt = false;
                    BToast.showText("暂未配置异常类型");
                } else {
                    if(onClickWt){//异常件
                        onClickWt =false;
                        signDialog(unusualOrderBeans,false,"WT");
                    }else{
                        // The delivery variant appends one extra entry with code "100", the same
                        // code signDialog stores when the dialog returns non-empty text.
                        UnusualOrderBean bean = new UnusualOrderBean();
                        bean.setDictValueCode("100");
                        bean.setDictValue("自定义");
                        unusualOrderBeans.add(bean);
                        signDialog(unusualOrderBeans,true,"");
                    }
                }
            }
        });

    }
    /**
     * Opens the reason and photo dialog and keeps it in the dialog field so onActivityResult can
     * show the picked photo in it. isGone and wtForm are handed to the dialog, and wtForm also
     * picks which request is sent on confirm.
     */
    private void signDialog(List<UnusualOrderBean> list,boolean isGone,String wtForm){
        dialog = new DirectRemarkPhotoNewDialog(this, R.style.dialogs, list, isGone, wtForm, new DirectRemarkPhotoNewDialog.OnSelectPhotoListener() {
            @Override
            public void onClick() {
                toPickPhoto();
            }
        }, new DirectRemarkPhotoNewDialog.OnSureListener() {
            @Override
            public void onClick(Dialog dialog,UnusualOrderBean bean,String type) {
                // Exception report: only the chosen code is added to info, or an empty code when
                // no entry was picked, before warStockInOrder.
                if("WT".equals(wtForm)){
                    info.setWarType(bean!=null?bean.getDictValueCode():"");
                    mViewModel.warStockInOrder(info);
                }else{
                    // Delivery: non-empty text from the dialog is sent as code "100" with that
                    // text as the name; otherwise bean supplies both and must be non-null here.
                    if(!TextUtils.isEmpty(type)){
                        info.setCode("100");
                        info.setName(type);
                    }else{
                        info.setName(bean.getDictValue());
                        info.setCode(bean.getDictValueCode());
                    }
                    // The user, site and cabinet fields are read from SPUtils on each confirm; the
                    // user fields default to an empty string and the others to null when missing.
                    info.setType("QS");
                    info.setUserId(SPUtils.getString("userId", ""));
                    info.setUserName(SPUtils.getString("userName", ""));
                    info.setOpsid(SPUtils.getString("opsId", null));
                    info.setOpsname(SPUtils.getString("opsName", null));
                    info.setCabinetId(SPUtils.getString("cabinetId", null));
                    mViewModel.deliveryOrder(info);
                }
                dialog.dismiss();
            }
        });
        dialog.setTitle("").setNegativeButton("").setPositiveButton("").show();
    }
    /**
     * Menu choices by index: 0 asks to transfer this order to a cabinet, 1 confirms an SMS resend
     * using amountMessage, 2 opens ModifyPhoneActivity with the row id and phone; any other index
     * does nothing.
     */
    private void showMoreDialog(IdentityInfo item) {
        DirectInMoreDialog instance = new DirectInMoreDialog();
        instance.setOrderId(item.getOrderNo());
        instance.setOnclickListener(new DirectInMoreDialog.onOnclickListener() {
            @Override
            public void onClick(int position) {
                switch (position){
                    case 0:
                        showTurnDialog(item);
                        break;
                    case 1:
                        showDialog(item,amountMessage);
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putString("id",item.getId());
                        bundle.putString("phone",item.getReceiveTel());
                        startActivity(ModifyPhoneActivity.class,bundle);
                        break;
                }
            }
        });
        instance.show(getSupportFragmentManager(),"showDialog");

    }


    /**
     * Last dialog opened by signDialog; it is null until the first one opens, which
     * onActivityResult checks for.
     */
    private DirectRemarkPhotoNewDialog dialog;
    @Override
    public void initData() {

        // getStringExtra returns null for a missing extra, so absent keys replace the empty-string
        // defaults of type and mForm with null; mForm is only read through "ZP".equals, which
        // accepts null.
        orderNo = getIntent().getStringExtra("orderNo");
        receiveTel = getIntent().getStringExtra("receiveTel");
        type = getIntent().getStringExtra("type");
        mForm = getIntent().getStringExtra("form");
        setTitleFlag(1);
        setTitleText("查询结果");
        // Requests the resend-SMS text once per launch; the answer lands in amountMessage through
        // the smsAmout observer.
        mViewModel.resendSmsAmout();
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Confirms an SMS resend for one row with str as the message; it closes only through its two
     * buttons, since outside touches and back are disabled.
     */
    private void showDialog(IdentityInfo item,String str) {
        MyResetPhoneTitle mNoTitleSure = new MyResetPhoneTitle(this);
        mNoTitleSure.setMessage(str);
        mNoTitleSure.setYesOnclickListener("确定重发", new MyResetPhoneTitle.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mViewModel.resendSms(item);
                mNoTitleSure.dismiss();
            }
        });
        mNoTitleSure.setNoOnclickListener("取消", new MyResetPhoneTitle.onNoOnclickListener() {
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
     * Confirm dialog for the ZP-mode transfer: on confirm the whole zpReq, holding only the tapped
     * row, goes to stockOut; either button closes it.
     */
    private void showTurnDialog1(DirectReceiptReq zpReq) {
        new CommonDialog(this,R.style.dialogs,"请确认是否转投柜?转投柜提交后，请去站点扫码投柜","*转投柜后直派订单将以递送员取出方式自动完结","left",new CommonDialog.OnCloseListener(){
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if(confirm){
                    mViewModel.stockOut(zpReq);
                }
                dialog.dismiss();
            }
        }).setTitle("提示").setNegativeButton("取消")
                .setPositiveButton("转投柜").show();
    }
    /**
     * Same prompt as showTurnDialog1 but reached from the more menu, and on confirm it sends the
     * single item to turnCabinet instead of a built request.
     */
    private void showTurnDialog(IdentityInfo item) {
        new CommonDialog(this,R.style.dialogs,"请确认是否转投柜?转投柜提交后，请去站点扫码投柜","*转投柜后直派订单将以递送员取出方式自动完结","left",new CommonDialog.OnCloseListener(){
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if(confirm){
                    mViewModel.turnCabinet(item);
                }
                dialog.dismiss();
            }
        }).setTitle("提示").setNegativeButton("取消")
                .setPositiveButton("转投柜").show();
    }


    /**
     * Re-runs the search each time the activity resumes, including the first time after initData
     * and on return from the order, remark and phone screens started from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.getSearchOrderStatistics(orderNo, receiveTel, type, mForm);

    }

    /**
     * selectList holds the picker result and imgPath the file chosen from it for upload.
     */
    private List<LocalMedia> selectList;
    private String imgPath;
    /**
     * Request reused for ZP transfers: its inorders list is cleared and refilled with the tapped
     * row before each stockOut.
     */
    private DirectReceiptReq dataReq = new DirectReceiptReq();
    /**
     * Opens the picker for one image; its result comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void toPickPhoto() {
        //选择相册 选择单张
        //设置相册布数量
        // 设置选择最大值
        // 设置单选或多选
        //是否立即直接返回相册选择结果（不需要再点确定按钮）单选状态可用
        //是否启动预览功能，单选或多选都可以启动预览功能（注意：此参数非控制预览相册里图片功能，只是一个单纯的单选预览图片功能 默认false）
        //是否启动相机功能
        //配置图片压缩格式 目前有（JPEG.PNG）默认JPEG
        //启动动画效果
        //是否压缩图片
        //是否开启裁剪功能，单选下可用
        //是否显示裁剪矩形边框 圆形头像建议false
        PictureSelector.create(this)
                .openGallery(1)
                .imageEngine(PictureImageEngine.getInstance())
                .imageSpanCount(3)
                .maxSelectNum(1)
                .selectionMode(1)
                .isSingleDirectReturn(false)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .compress(true)
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * Returns early unless the result is RESULT_OK with non-null data, and only the picture-picker
     * request is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode!= Activity.RESULT_OK){
            return;
        }
        if (data==null){
            return;
        }
        String phone="";
        if (data.hasExtra("phone")){
            phone = data.getStringExtra("phone");
        }

        String barcode="";
        if (data.hasExtra("barcode")){
            barcode  = data.getStringExtra("barcode");
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://图片选择结果回调
                selectList  = PictureSelector.obtainMultipleResult(data);
                // The picker allows one image, so the first entry is taken; the compressed file is
                // uploaded when compression produced one, while the dialog preview below uses the
                // original path.
                if (selectList.get(0).isCompressed()){
                    imgPath = selectList.get(0).getCompressPath();
                }else {
                    imgPath = selectList.get(0).getPath();
                }
                uploadImage();
                if(dialog != null) {
                    dialog.setImagePhoto(Uri.parse(selectList.get(0).getPath()));
                }
                break;
        }
    }
    /**
     * Uploads only when a path was picked and info holds exactly one id. For example ids ["A"]
     * sends one multipart request with that id, the account, two fixed values, the order number
     * and the file under part name "files". Success is ignored and a failure shows its message as
     * a toast.
     */
    private void uploadImage() {
        if (imgPath!=null) {
            if(info.getIds().size()==1) {
                File file = new File(imgPath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                Call<BaseDataRes<String>> call = RetrofitUtil.getInstance().create(ApiService.class).
                        UploadImg(toRequestBody(info.getIds().get(0)), toRequestBody(SPUtils.getAccount()), toRequestBody("61"),
                                toRequestBody("SD"), toRequestBody(info.getOrderNo()),part);
                call.enqueue(new BaseCallback<BaseDataRes<String>>() {
                    @Override
                    public void onSuccess(BaseDataRes<String> response) {

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
            }
        }
    }
    /**
     * Wraps a text value as a form-data part body so it can travel next to the file part in the
     * same multipart request.
     */
    private RequestBody toRequestBody(String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), value);
        return requestBody;
    }

    /**
     * Shared request filled by row taps and signDialog and sent by deliveryOrder, warStockInOrder
     * and uploadImage; each tap resets singleReq to one id before passing it in.
     */
    private DirectZpReq info = new DirectZpReq();
    private List<String> singleReq = new ArrayList<>();
    /**
     * onClickWt selects the exception-report dialog; typeRequested marks that the next unusualType
     * value answers a tap.
     */
    private boolean onClickWt;
    private boolean typeRequested;

    /**
     * Fetches the photo list for one id and previews only the first entry, whose address is
     * fileUrl followed by downFileName; a null or empty list shows a toast instead.
     */
    public void getImagePhoto(String orderId){
        CompanyDirectEntity req = new CompanyDirectEntity();
        req.setOrderId(orderId);
        Call<BaseDataRes<ArrayList<ViewPhotoBean>>> call = RetrofitUtil.getInstance().create(ApiService.class).querylistPhoto(req);
        call.enqueue(new BaseCallback<BaseDataRes<ArrayList<ViewPhotoBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<ViewPhotoBean>> response) {
                String url = "";
                String downFileName = "";
                if (response.getData() !=null && response.getData().size() > 0){
                    url = response.getData().get(0).getFileUrl();
                    downFileName = response.getData().get(0).getDownFileName();
                    PreviewPhotoDialog instance = new PreviewPhotoDialog();
                    instance.setLoadImagePhoto(DirectInSearchEndActivity.this,url+downFileName);
                    instance.setOnclickListener(new PreviewPhotoDialog.onOnclickListener() {
                        @Override
                        public void onClick() {

                        }
                    });
                    instance.show(getSupportFragmentManager(),"photo");
                }else {
                    BToast.showText("暂无照片");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_directin_search;
    }

    /**
     * Left empty: the clicks wired in this class go through the adapter listeners set in initView
     * and initListener.
     */
    @Override
    public void onDebouncingClick(View view) {

    }
}
