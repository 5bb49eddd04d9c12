/*
 * Shows one tab of the user's coupon records as a refreshable list, with the tab chosen by the
 * integer type passed to getInstance. initView copies that type into the view model, where it
 * becomes the state filter of every list request. The adapter then lays out each row in one of
 * three styles, picked by that type and by the coupon's own couponType. A tap on a row's share or
 * cancel-share button calls couponGive or cancelCouponGive on the view model, and each reloads the
 * list when it succeeds. A tap on the row itself opens the detail screen with the same type and
 * the tapped record.
 */
package com.calvafen.cloudcabinet.view.my;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.SmartRefreshFragment;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.http.HttpConstant;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.DirectZpReq;
import com.calvafen.cloudcabinet.http.request.UsableCouponReq;
import com.calvafen.cloudcabinet.utils.WxShareUtils;
import com.calvafen.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BalanceCouponFragment extends SmartRefreshFragment<UsableCouponReq, BalanceCouponViewModel> {

    private int mType;
    private View rtv_cancel_all;
    private Map<String, List<CabinetOrderInfo>> map = null;
    private DirectZpReq info = new DirectZpReq();
    private List<String> req = new ArrayList<>();
    private List<String> singleReq = new ArrayList<>();
    public boolean[] flag = new boolean[100];

    /**
     * The type travels in the arguments under "extra_type" because initView reads it back from
     * getArguments() without a null check, so the fragment has to be built here.
     */
    public static BalanceCouponFragment getInstance(int type) {
        BalanceCouponFragment fragment = new BalanceCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_balance_coupon;
    }

    @Override
    public void initView() {
        super.initView();
        // mType must be set before any row is bound, since convert branches on it. Copying it to
        // mViewModel.type makes the list requests ask for the same state.
        mType = getArguments().getInt("extra_type");
        mViewModel.type = String.valueOf(mType);
        rtv_cancel_all = findViewById(R.id.rtv_cancel_all);
    }

    @Override
    public void initListener() {
        super.initListener();
        applyDebouncingClickListener(rtv_cancel_all);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initAdapter() {
        // convert runs for each bound row, and recycled holders are reused, so every branch sets
        // the visibility and text it depends on.
        mAdapter = new BaseQuickAdapter<UsableCouponReq, BaseViewHolder>(R.layout.item_coupon_order) {
            @Override
            protected void convert(BaseViewHolder helper, UsableCouponReq item) {
                helper.setText(R.id.tv_title,item.getCouponName());
                // A positive difference means the validity window has not opened yet, so the start
                // date is shown. Otherwise the expiry date is shown. For example, a start one day
                // ahead gives about 86,400,000 ms and selects the start-date text.
                long time = DateUtils.dateStr2Timestamp(item.getValidStart()) - System.currentTimeMillis();
                if(time > 0)
                    helper.setText(R.id.tv_time,"有效期: "+item.getValidStart()+"开始");
                else helper.setText(R.id.tv_time,"有效期: "+item.getExpireTime()+"到期");
                // The business type name wins when present and is joined to the subject name. If
                // both are null, tv_remark is cleared.
                if(item.getBussinessTypeName() != null && !TextUtils.isEmpty(item.getBussinessTypeName())){
                    helper.setText(R.id.tv_remark,"适用范围："+item.getBussinessTypeName()+"-"+item.getSubjectName());
                }else if(item.getSubjectName() != null){
                    helper.setText(R.id.tv_remark,"适用范围："+item.getSubjectName());
                }else{
                    helper.setText(R.id.tv_remark,"");
                }
                // Type 1 uses the "0"-suffixed views (ll_status_tv0, tv_amount0 and the rest) with
                // normal text colours and a visible share button, while the status image, status
                // text and cancel block stay hidden.
                if(mType == 1){
                    helper.setGone(R.id.rtv_share,true);
                    helper.setGone(R.id.ll_status_tv0,true);
                    helper.setGone(R.id.ll_status_tv,false);
                    helper.setGone(R.id.ll_status_image,false);
                    helper.setGone(R.id.ll_cancel,false);
                    helper.setTextColor(R.id.tv_title,getResources().getColor(R.color.col_333));
                    helper.setTextColor(R.id.tv_time,getResources().getColor(R.color.col_999));
                    helper.setTextColor(R.id.tv_remark,getResources().getColor(R.color.col_999));
                    // couponType 1 shows the amount with a currency sign and a no-threshold tip.
                    // Type 3 adds the full amount to the tip, so a full amount of 50 yields
                    // "满50可用". Type 4 shows the discount value with a "折" suffix and no currency
                    // sign. Any other couponType sets none of these texts.
                    if(item.getCouponType() == 1){
                        helper.setText(R.id.tv_amount0,item.getCouponAmount());
                        helper.setText(R.id.tv_tip0,"无门槛");
                        helper.setText(R.id.tv_amount_tip0,"¥");
                        helper.setText(R.id.tv_dis0,"");
                    }else if(item.getCouponType() == 3){
                        helper.setText(R.id.tv_amount_tip0,"¥");
                        helper.setText(R.id.tv_amount0,item.getCouponAmount());
                        helper.setText(R.id.tv_tip0,"满"+item.getCouponFullAmount()+"可用");
                        helper.setText(R.id.tv_dis0,"");
                    }else if(item.getCouponType() == 4){
                        helper.setText(R.id.tv_amount_tip0,"");
                        helper.setText(R.id.tv_amount0,item.getCouponDiscount());
                        helper.setText(R.id.tv_tip0,"折扣券");
                        helper.setText(R.id.tv_dis0,"折");
                    }
                }else if(mType == 2){
                    // Type 2 shows the status text and the status image. The cancel block ends up
                    // visible only when couponState is 2, because the check below overrides the
                    // line above.
                    helper.setGone(R.id.ll_status_tv0,false);
                    helper.setGone(R.id.ll_status_tv,true);
                    helper.setGone(R.id.ll_status_image,true);
                    helper.setGone(R.id.ll_cancel,true);
                    if(item.getCouponState() == 2)
                        helper.setGone(R.id.ll_cancel,true);
                    else
                        helper.setGone(R.id.ll_cancel,false);
                    // The col_66 colours apply to the non-"0" views that this branch and type 3
                    // fill in.
                    helper.setTextColor(R.id.tv_title,getResources().getColor(R.color.col_66333));
                    helper.setTextColor(R.id.tv_amount,getResources().getColor(R.color.col_66333));
                    helper.setTextColor(R.id.tv_dis,getResources().getColor(R.color.col_66333));
                    helper.setTextColor(R.id.tv_amount_tip,getResources().getColor(R.color.col_66333));
                    helper.setTextColor(R.id.tv_time,getResources().getColor(R.color.col_66999));
                    helper.setTextColor(R.id.tv_remark,getResources().getColor(R.color.col_66999));
                    helper.setImageDrawable(R.id.iv_status, getResources().getDrawable(R.mipmap.ico_use_coupon));
                    if(item.getCouponType() == 1){
                        helper.setText(R.id.tv_amount,item.getCouponAmount());
                        helper.setText(R.id.tv_tip,"无门槛");
                        helper.setText(R.id.tv_amount_tip,"¥");
                        helper.setText(R.id.tv_dis,"");
                    }else if(item.getCouponType() == 3){
                        helper.setText(R.id.tv_amount_tip,"¥");
                        helper.setText(R.id.tv_amount,item.getCouponAmount());
                        helper.setText(R.id.tv_tip,"满"+item.getCouponFullAmount()+"可用");
                        helper.setText(R.id.tv_dis,"");
                    }else if(item.getCouponType() == 4){
                        helper.setText(R.id.tv_amount_tip,"");
                        helper.setText(R.id.tv_amount,item.getCouponDiscount());
                        helper.setText(R.id.tv_tip,"折扣券");
                        helper.setText(R.id.tv_dis,"折");
                    }
                }else if(mType == 3){
                    // Type 3 uses the same status views as type 2 but with a different status
                    // image, and it hides both the cancel block and the share button.
                    helper.setGone(R.id.ll_status_tv0,false);
                    helper.setGone(R.id.ll_status_tv,true);
                    helper.setGone(R.id.ll_status_image,true);
                    helper.setGone(R.id.ll_cancel,false);
                    helper.setGone(R.id.rtv_share,false);
                    helper.setTextColor(R.id.tv_title,getResources().getColor(R.color.col_66333));
                    helper.setTextColor(R.id.tv_amount,getResources().getColor(R.color.col_66333));
                    helper.setTextColor(R.id.tv_dis,getResources().getColor(R.color.col_66333));
                    helper.setTextColor(R.id.tv_time,getResources().getColor(R.color.col_66999));
                    helper.setTextColor(R.id.tv_remark,getResources().getColor(R.color.col_66999));
                    helper.setImageDrawable(R.id.iv_status, getResources().getDrawable(R.mipmap.ico_be_coupon));
                    if(item.getCouponType() == 1){
                        helper.setText(R.id.tv_amount,item.getCouponAmount());
                        helper.setText(R.id.tv_tip,"无门槛");
                        helper.setText(R.id.tv_amount_tip,"¥");
                        helper.setText(R.id.tv_dis,"");
                    }else if(item.getCouponType() == 3){
                        helper.setText(R.id.tv_amount_tip,"¥");
                        helper.setText(R.id.tv_amount,item.getCouponAmount());
                        helper.setText(R.id.tv_tip,"满"+item.getCouponFullAmount()+"可用");
                        helper.setText(R.id.tv_dis,"");
                    }else if(item.getCouponType() == 4){
                        helper.setText(R.id.tv_amount_tip,"");
                        helper.setText(R.id.tv_amount,item.getCouponDiscount());
                        helper.setText(R.id.tv_tip,"折扣券");
                        helper.setText(R.id.tv_dis,"折");
                    }
                }

                // This check runs after every type branch, so a blank expiry time replaces
                // whatever validity text was set above.
                if(TextUtils.isEmpty(item.getExpireTime()) || item.getExpireTime() == null)
                    helper.setText(R.id.tv_time,"永久券");

                // Both buttons must be registered here, or onItemChildClick below is never called
                // for them.
                helper.addOnClickListener(R.id.rtv_share);
                helper.addOnClickListener(R.id.rtv_share_cancel);
            }
        };

        recycler_view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rtv_share:
                        // When the coupon has a photo, the share is built from that photo.
                        // Otherwise the bundled logo_wz bitmap is used. Either way the shared link
                        // is URL_WEB followed by "recordId=" and the record id.
                        if (mAdapter.getItem(position).getCouponPhoto() != null && !TextUtils.isEmpty(mAdapter.getItem(position).getCouponPhoto())) {
                            WxShareUtils.returnBitMap(getActivity(), "YOUR_WECHAT_APP_ID", HttpConstant.URL_WEB + "recordId=" + mAdapter.getItem(position).getId(), "送你一张示例商城优惠券", "送你一张示例商城优惠券，赶快去领取吧~", mAdapter.getItem(position).getCouponPhoto());
                        } else {
                            BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.mipmap.logo_wz);
                            WxShareUtils.shareWeb(getActivity(), "YOUR_WECHAT_APP_ID", HttpConstant.URL_WEB + "recordId=" + mAdapter.getItem(position).getId(), "送你一张示例商城优惠券", "送你一张示例商城优惠券，赶快去领取吧~", bd.getBitmap());
                        }
                        // couponGive is sent right after the share call returns, and this code
                        // does not check the share's result.
                        mViewModel.couponGive(mAdapter.getItem(position).getId());
                        break;
                    case R.id.rtv_share_cancel:
                        // A successful cancellation makes the view model reload the list, which
                        // refreshes this row's state.
                        mViewModel.cancelCouponGive(mAdapter.getItem(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the tab type along with the record, so it can tell
                // which tab opened it.
                startActivity(BalanceCouponDetailActivity.class
                        , BalanceCouponDetailActivity.createBundle(mType, mAdapter.getItem(position)));
            }
        });

    }

    @Override
    public void onDebouncingClick(View view) {
        // No view id is matched here, so the debounced rtv_cancel_all click has no effect.
        switch (view.getId()) {
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super has already run for every request code before this switch, and REQ_QR_CABINET_CODE
        // gets no further handling.
        switch (requestCode) {
            case AppConstants.REQ_QR_CABINET_CODE:
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

}
