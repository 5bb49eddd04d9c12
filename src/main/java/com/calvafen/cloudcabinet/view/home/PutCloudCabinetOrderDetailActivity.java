/*
 * Shows one cabinet order passed in as a serialized CabinetOrderInfo, together with two server
 * lists: bill lines in recycler_view0 and progress log entries in recycler_view1. createBundle
 * writes the extras that initData reads back. initData fills the header views from mData and
 * starts both queries on PutCloudCabinetOrderDetailViewModel. initListener observes the view
 * model's two LiveData fields and swaps each result into its adapter. mData is shared by the click
 * listeners for the photo, order-line and copy actions, so those listeners rely on initData having
 * set it.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.OrderLogInfo;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.utils.BToast;

import java.util.ArrayList;

public class PutCloudCabinetOrderDetailActivity extends BaseAppTitleActivity {

    private TextView tvOrderId;
    private PutCloudCabinetOrderDetailViewModel mViewModel;
    private TextView tv_company_order;
    private TextView tv_company_name;
    private TextView tv_order_time;
    private TextView tv_deliverer;
    private TextView tv_courier_take;
    private TextView tv_cloud_cabinet;
    private View rtv_photo;
    private View tv_order_line;
    private TextView ivTitleBack;

    private BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder> mAdapter;
    private CabinetOrderInfo mData;
    private int mType = 0;
    private int mFrom = 0;
    private RecyclerView recycler_view0;
    private RecyclerView recycler_view1;
    private RelativeLayout rl_courier_name;
    private RelativeLayout rl_courier_address;
    private TextView tv_courier_name;
    private TextView tv_courier_address;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_put_cloud_order_detail;
    }

    /**
     * Keys written here have to match those read in initData: "extra_data" for the order,
     * "extra_type" for the value passed to the bill query, and "fist_start", which decides whether
     * the receiver rows are shown.
     */
    public static Bundle createBundle(CabinetOrderInfo data, int type, int fist_start) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", data);
        bundle.putInt("extra_type", type);
        bundle.putInt("fist_start", fist_start);
        return bundle;
    }

    @Override
    public void initView() {
        ivTitleBack = findViewById(R.id.tv_title_back);
        tvOrderId = findViewById(R.id.tv_order_id);
        tv_company_order = findViewById(R.id.tv_company_order);
        tv_company_name = findViewById(R.id.tv_company_name);
        tv_order_time = findViewById(R.id.tv_order_time);
        tv_deliverer = findViewById(R.id.tv_deliverer);
        tv_courier_take = findViewById(R.id.tv_courier_take);
        tv_cloud_cabinet = findViewById(R.id.tv_cloud_cabinet);
        recycler_view0 = findViewById(R.id.recycler_view0);
        recycler_view1 = findViewById(R.id.recycler_view1);

        rl_courier_name = findViewById(R.id.rl_courier_name);
        rl_courier_address = findViewById(R.id.rl_courier_address);
        tv_courier_name = findViewById(R.id.tv_courier_name);
        tv_courier_address = findViewById(R.id.tv_courier_address);
        rtv_photo = findViewById(R.id.rtv_photo);
        tv_order_line = findViewById(R.id.tv_order_line);

        // The view model is scoped to this activity, so the LiveData that initListener observes is
        // the same instance whose queries initData starts.
        mViewModel = new ViewModelProvider(this).get(PutCloudCabinetOrderDetailViewModel.class);


        mAdapter = new BaseQuickAdapter<UserCabinetOrderInfo, BaseViewHolder>(R.layout.item_with_put_user_bill_detail) {


            @Override
            protected void convert(BaseViewHolder helper, UserCabinetOrderInfo item) {
                // Each bill row shows the business type name and subject joined by a dash, and the
                // order amount after a yuan sign.
                helper.setText(R.id.tv_name, item.getOpBusTypeName() + "-" + item.getSubjectName());
                helper.setText(R.id.tv_content, "¥ " + item.getOrderAmount());
            }
        };

        mLogAdapter = new BaseQuickAdapter<OrderLogInfo, BaseViewHolder>(R.layout.item_order_log) {


            @Override
            protected void convert(BaseViewHolder helper, OrderLogInfo item) {
                // The first log entry gets the highlighted circle and theme-coloured time, and
                // later entries get the grey variants.
                if (helper.getLayoutPosition() == 0) {
                    helper.setBackgroundRes(R.id.v_log_line, R.drawable.item_log_cicrle);
                    helper.setBackgroundColor(R.id.tv_log_line, mContext.getResources().getColor(R.color.bg_707070));
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.clo_main_theme));
                } else {
                    helper.setBackgroundRes(R.id.v_log_line, R.drawable.item_log_cicrle_g);
                    helper.setBackgroundColor(R.id.tv_log_line, mContext.getResources().getColor(R.color.bg_707070));
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.col_txt_gray));
                }
                // The connector line is hidden on the last entry only. With three entries,
                // position 2 plus 1 equals the size 3, so the timeline stops at the final dot.
                if (helper.getLayoutPosition() + 1 == mLogAdapter.getData().size()) {
                    helper.setVisible(R.id.tv_log_line, false);
                } else {
                    helper.setVisible(R.id.tv_log_line, true);
                }
                helper.setText(R.id.tv_description, item.getDescription());
                // Status and operation date share one text view, separated by two spaces.
                helper.setText(R.id.tv_time, item.getStatus() + "  " + item.getOpsDate());
            }
        };
        recycler_view0.setAdapter(mAdapter);
        recycler_view0.setLayoutManager(new LinearLayoutManager(this));
        recycler_view1.setAdapter(mLogAdapter);
        recycler_view1.setLayoutManager(new LinearLayoutManager(this));
        mViewModel = new ViewModelProvider(this).get(PutCloudCabinetOrderDetailViewModel.class);


    }


    @Override
    public void initListener() {
        mViewModel.mListData.observe(this, new Observer<ArrayList<UserCabinetOrderInfo>>() {
            @Override
            public void onChanged(ArrayList<UserCabinetOrderInfo> userCabinetOrderInfos) {
                // setNewData hands the posted list to the adapter, which then redraws every row.
                mAdapter.setNewData(userCabinetOrderInfos);
                mAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.orderLogInfo.observe(this, new Observer<ArrayList<OrderLogInfo>>() {
            @Override
            public void onChanged(ArrayList<OrderLogInfo> orderLogInfos) {
                mLogAdapter.setNewData(orderLogInfos);
                mLogAdapter.notifyDataSetChanged();
            }
        });

        rtv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photo viewer for this order's id with request code 100, and the result
                // comes back through this activity's onActivityResult.
                startActivityForResult(ViewPhotosActivity.class, ViewPhotosActivity.createBundle(mData.getId()), 100);
            }
        });
        tv_order_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the order number in a bundle built by OrderInfoActivity.createBundle
                // while starting OrderLineActivity, so both activities must agree on its extra
                // keys.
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
        mType = getIntent().getIntExtra("extra_type", 0);
        mFrom = getIntent().getIntExtra("fist_start", 0);
        // Every header field below, and both queries, dereference mData, so the launching intent
        // must carry "extra_data".
        mData = (CabinetOrderInfo) getIntent().getSerializableExtra("extra_data");
        tvOrderId.setText(mData.getId());
        tv_company_name.setText(mData.getExpCompanyName());
        tv_company_order.setText(mData.getOrderNo());
        // The char ' ' joins the operator name and phone as a string here, because the left
        // operand is already a String.
        tv_deliverer.setText(mData.getOperatorName() + ' ' + mData.getOperatorTel());
        tv_courier_take.setText(mData.getReceiveTel());
        tv_order_time.setText(mData.getOperatorDate());
        // The cabinet type selects the compartment label appended after the cabinet name: "0"
        // small, "1" medium, "2" large, "4" letter box. Any other value leaves tv_cloud_cabinet
        // with its layout text.
        if ("0".equals(mData.getType())) {
            tv_cloud_cabinet.setText(mData.getCommunity() + mData.getBuilding() + "号楼" + mData.getAddress() + mData.getCabinetName() +" 小格"+mData.getCabinetdtlCode());
        } else if ("1".equals(mData.getType())) {
            tv_cloud_cabinet.setText(mData.getCommunity() + mData.getBuilding() + "号楼" + mData.getAddress() + mData.getCabinetName() +" 中格"+mData.getCabinetdtlCode());

        } else if ("2".equals(mData.getType())) {
            tv_cloud_cabinet.setText(mData.getCommunity() + mData.getBuilding() + "号楼" + mData.getAddress() + mData.getCabinetName() +" 大格"+mData.getCabinetdtlCode());
        }else if ("4".equals(mData.getType())) {
            tv_cloud_cabinet.setText(mData.getCommunity() + mData.getBuilding() + "号楼" + mData.getAddress() + mData.getCabinetName() +" 信报箱"+mData.getCabinetdtlCode());
        }
        // Receiver name and address rows are made visible only when "fist_start" is 0 or absent,
        // because absence also defaults to 0. Otherwise they keep their layout visibility.
        if (mFrom == 0) {
            rl_courier_name.setVisibility(View.VISIBLE);
            rl_courier_address.setVisibility(View.VISIBLE);
            tv_courier_name.setText(mData.getReceiveName());
            tv_courier_address.setText(mData.getReceiveAddr());
        }

        tv_company_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the company order number trimmed of surrounding spaces, rather than the
                // text shown in tv_company_order.
                myClipboard.setText(mData.getOrderNo().trim());
                BToast.showText("复制文本成功");
            }
        });
        // The bill lines are keyed by the order id and the log by the order number. Both calls are
        // asynchronous, and their results arrive through the observers set in initListener.
        mViewModel.findOrderBillDetail(mData.getId(), mType);
        mViewModel.qryOrderLog(mData.getOrderNo());
        tvOrderId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvOrderId currently displays, which initData set to the order
                // id.
                myClipboard.setText(tvOrderId.getText().toString().trim());
                BToast.showText("复制单号成功");
            }
        });

    }

    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Log adapter. It is read inside its own convert method to find the last row, so the field
     * must be assigned before any log data is posted.
     */
    private BaseQuickAdapter<OrderLogInfo, BaseViewHolder> mLogAdapter;

}
