/*
 * Shows the detail of one deposit order passed in as a serialized extra and fills the sender,
 * receiver, goods, memo, time and cabinet fields straight from it. It then asks the view model for
 * the order's bill lines and, for some open and send types, its status log. Both arrive through
 * LiveData observed in initListener and are pushed into two adapters. Click handlers copy the
 * order id or number to the clipboard, open the route screen for the order number, or fetch and
 * preview the order's first photo. createBundle fixes the extras that initData reads back.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.calvafen.cloudcabinet.http.bean.OrderLogInfo;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.ViewPhotoBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.widget.PreviewPhotoDialog;

import java.util.ArrayList;

/**
 * 投入订单详情页
 */
public class PutUserCabinetOrderDetailActivity extends BaseAppTitleActivity {

    /**
     * Assigned in initView; initListener and initData both dereference it, so they rely on
     * initView having run first.
     */
    private PutUserCabinetOrderDetailViewModel mViewModel;
    private BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<OrderLogInfo, BaseViewHolder> mLogAdapter;
    private TextView ivTitleBack;
    private TextView tvOrderId;
    private TextView tv_company_name;
    private TextView tv_user_send;
    private TextView tv_courier_take;
    private TextView tv_goods_content;
    private TextView tv_remarks;
    private TextView tv_order_time;
    private TextView tv_cloud_cabinet;
    private RecyclerView recycler_view0;
    private RecyclerView recycler_view1;
    private TextView tv_courier_p;
    private TextView tv_user_send_p;
    private TextView tv_number_name;
    private TextView tv_number_copy;
    private TextView tv_order_line;
    /**
     * Type taken from the launching bundle, 0 when absent; it is passed to the bill-line query and
     * decides whether the route link and the copyable number are shown.
     */
    private int mType;
    /**
     * The order taken from the launching bundle; every field shown and every request made here
     * reads it, so the activity must be started with a bundle built by createBundle.
     */
    private UserCabinetOrderInfo mData;

    /**
     * Packs the order as a Serializable under "extra_data" and the type under "extra_type", the
     * two keys initData reads back.
     */
    public static Bundle createBundle(UserCabinetOrderInfo orderInfo, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", orderInfo);
        bundle.putInt("extra_type", type);
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_put_user_order_detail;
    }

    @Override
    public void initView() {
        ivTitleBack = findViewById(R.id.tv_title_back);
        tvOrderId = findViewById(R.id.tv_order_id);
        tv_company_name = findViewById(R.id.tv_company_name);
        tv_user_send = findViewById(R.id.tv_user_send);
        tv_courier_take = findViewById(R.id.tv_courier_take);
        tv_goods_content = findViewById(R.id.tv_goods_content);
        tv_remarks = findViewById(R.id.tv_remarks);
        tv_order_time = findViewById(R.id.tv_order_time);
        tv_cloud_cabinet = findViewById(R.id.tv_cloud_cabinet);
        recycler_view0 = findViewById(R.id.recycler_view0);
        recycler_view1 = findViewById(R.id.recycler_view1);

        tv_user_send_p = findViewById(R.id.tv_user_send_p);
        tv_courier_p = findViewById(R.id.tv_courier_p);
        tv_number_name = findViewById(R.id.tv_number_name);
        tv_number_copy = findViewById(R.id.tv_number_copy);
        tv_order_line = findViewById(R.id.tv_order_line);

        mViewModel = new ViewModelProvider(this).get(PutUserCabinetOrderDetailViewModel.class);
        // Bill lines show only their subject name.
        mAdapter = new BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder>(R.layout.item_with_put_user_bill_detail) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, UserCabinetOrderInfo item) {
                helper.setText(R.id.tv_name, item.getSubjectName());
            }
        };
        //创建log适配器
        mLogAdapter = new BaseQuickAdapter<OrderLogInfo, BaseViewHolder>(R.layout.item_order_log) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, OrderLogInfo item) {
                // The first log row is drawn as the current step, with a filled circle and a
                // theme-colored time; every later row uses the grey circle and grey time.
                if (helper.getLayoutPosition() == 0) {
                    //设置状态
                    helper.setBackgroundRes(R.id.v_log_line, R.drawable.item_log_cicrle);
                    //设置连接线
                    helper.setBackgroundColor(R.id.tv_log_line, mContext.getResources().getColor(R.color.bg_707070));
                    //设置字体颜色
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.clo_main_theme));
                } else {
                    //设置状态
                    helper.setBackgroundRes(R.id.v_log_line, R.drawable.item_log_cicrle_g);
                    //设置连接线
                    helper.setBackgroundColor(R.id.tv_log_line, mContext.getResources().getColor(R.color.bg_707070));
                    //设置字体颜色
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.col_txt_gray));
                }
                // The connector line below a row is hidden only for the last row, e.g. with 3
                // entries, position 2 gives 2 + 1 == 3.
                if (helper.getLayoutPosition() + 1 == mLogAdapter.getData().size()) {
                    helper.setVisible(R.id.tv_log_line, false);
                } else {
                    helper.setVisible(R.id.tv_log_line, true);
                }
                helper.setText(R.id.tv_description, item.getDescription());
                // Status and operation date are joined with two spaces in one text view.
                helper.setText(R.id.tv_time, item.getStatus() + "  " + item.getOpsDate());
            }
        };
        recycler_view0.setAdapter(mAdapter);
        recycler_view0.setLayoutManager(new LinearLayoutManager(this));

        recycler_view1.setAdapter(mLogAdapter);
        recycler_view1.setLayoutManager(new LinearLayoutManager(this));

        mViewModel = new ViewModelProvider(this)
                .get(PutUserCabinetOrderDetailViewModel.class);
    }

    @Override
    public void initListener() {
        // Each emission replaces the whole adapter list instead of appending to it.
        mViewModel.mListData.observe(this, item -> {
            mAdapter.setNewData(item);
            mAdapter.notifyDataSetChanged();
        });
        mViewModel.orderLogInfo.observe(this, item -> {
            mLogAdapter.setNewData(item);
            mLogAdapter.notifyDataSetChanged();
        });
        tv_order_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is read when tapped, so the route screen gets the order number that
                // initData set.
                startActivity(OrderLineActivity.class, OrderInfoActivity.createBundle(mData.getOrderNo()));
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleFlag(8);
        ivTitleBack.setVisibility(View.VISIBLE);
        setTitleText(R.string.put_user_cabinet_order_detail);
        // A missing extra gives type 0, which falls in the hidden set checked below.
        mType = getIntent().getIntExtra("extra_type", 0);
        mData = (UserCabinetOrderInfo) getIntent().getSerializableExtra("extra_data");
        tvOrderId.setText(mData.getId());
        tv_company_name.setText(mData.getExpCompanyName());
        tv_number_copy.setText(mData.getOrderNo());
        // Null address parts become empty and the rest are joined without separators; each name
        // and phone below is joined with two spaces.
        String sendAddress = (mData.getSendProvince() == null ? "" : mData.getSendProvince()) +
                (mData.getSendCity() == null ? "" : mData.getSendCity()) +
                (mData.getSendDistrict() == null ? "" : mData.getSendDistrict()) +
                (mData.getSendAddr() == null ? "" : mData.getSendAddr());
        tv_user_send.setText(sendAddress);
        tv_user_send_p.setText((mData.getSendName() == null ? "" : mData.getSendName()) + "  " + (mData.getSendTel() == null ? "" : mData.getSendTel()));
        String receiveAddress = (mData.getReceiveProvince() == null ? "" : mData.getReceiveProvince()) +
                (mData.getReceiveCity() == null ? "" : mData.getReceiveCity()) +
                (mData.getReceiveDistrict() == null ? "" : mData.getReceiveDistrict()) +
                (mData.getReceiveAddr() == null ? "" : mData.getReceiveAddr());
        tv_courier_take.setText(receiveAddress);
        tv_courier_p.setText((mData.getReceiveName() == null ? "" : mData.getReceiveName()) + "  " + (mData.getReceiveTel() == null ? "" : mData.getReceiveTel()));
        tv_goods_content.setText(mData.getPackageTypeName());
        // A null or empty memo shows the placeholder text instead of a blank field.
        tv_remarks.setText(mData.getMemo() != null && !TextUtils.isEmpty(mData.getMemo()) ? mData.getMemo() : "暂无");
        tv_order_time.setText(mData.getOperatorDate());
        tv_cloud_cabinet.setText(mData.getCabinetName());
        // Bill lines are always requested. The log is requested only for open type 45 with send
        // type 0 or 1, or for open type 46, so other orders keep an empty log list.
        mViewModel.findOrderBillDetail(mData.getId(), mType);
        if (mData.getOpenType() == 45) {
            if (mData.getSendType() == 0) {
                mViewModel.qryOrderLog(mData.getId());
            } else if (mData.getSendType() == 1) {
                mViewModel.qryOrderLog(mData.getId());
            }
        } else if (mData.getOpenType() == 46) {
            mViewModel.qryOrderLog(mData.getId());
        }
        // For these five type values the route link and the copyable number are hidden; every
        // other type shows both.
        if (mType == 12 || mType == 2 ||
                mType == 0 || mType == 9 ||
                mType == 93) {
            tv_order_line.setVisibility(View.GONE);
            tv_number_copy.setVisibility(View.GONE);
        } else {
            tv_order_line.setVisibility(View.VISIBLE);
            tv_number_copy.setVisibility(View.VISIBLE);
        }
        // Tapping the number label loads and previews the order's photo using the order id.
        tv_number_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImagePhoto(mData.getId());
            }
        });
        tv_number_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the trimmed text currently shown, which is the order number set above.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_number_copy.getText().toString().trim());
                BToast.showText("复制文本成功");
            }
        });
        tvOrderId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the trimmed order id shown at the top, with its own toast.
                cm.setText(tvOrderId.getText().toString().trim());
                BToast.showText("复制单号成功");
            }
        });

    }

    @Override
    public void onDebouncingClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests the photo list for the given order id asynchronously; the result is handled on the
     * callback, not returned.
     */
    public void getImagePhoto(String orderId) {
        CompanyDirectEntity companyDirectEntity = new CompanyDirectEntity();
        companyDirectEntity.setOrderId(orderId);
        ApiService service = RetrofitUtil.getInstance().create(ApiService.class);
        service.querylistPhoto(companyDirectEntity).enqueue(new BaseCallback<BaseDataRes<ArrayList<ViewPhotoBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<ViewPhotoBean>> response) {
                // Only the first photo is previewed, and its address is formed by joining fileUrl
                // and downFileName directly, e.g. "base/" and "a.jpg" give "base/a.jpg". A null or
                // empty list shows a no-photo toast.
                if (response.getData() != null && response.getData().size() > 0) {
                    String url = response.getData().get(0).getFileUrl();
                    String name = response.getData().get(0).getDownFileName();
                    PreviewPhotoDialog previewPhotoDialog = new PreviewPhotoDialog();
                    previewPhotoDialog.setLoadImagePhoto(PutUserCabinetOrderDetailActivity.this, url + name);
                    previewPhotoDialog.setOnclickListener(new PreviewPhotoDialog.onOnclickListener() {
                        @Override
                        public void onClick() {

                        }
                    });
                    // The dialog is added to this activity's fragment manager under the tag
                    // "photo".
                    previewPhotoDialog.show(getSupportFragmentManager(), "photo");
                } else {
                    BToast.showText("暂无照片");
                }
            }

            @Override
            public void onFailure(String code, String info) {
                // Failures only show the server message, and no dialog opens.
                BToast.showText(info);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
