/*
 * Shows the log entries of one order whose number arrives in the "extra_data" intent extra, and
 * lets the user copy that number or open the trace screen for it. initView must run first, because
 * initListener and initData use the views and the adapter it creates. initData builds a log
 * request whose grade filter depends on AppConfig.loginCloudRole, then sends it asynchronously. On
 * success the adapter's rows are replaced. On failure the message is shown and the screen closes.
 * mOrderId is filled in initData and later read by the click handler.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.OrderLogInfo;
import com.calvafen.cloudcabinet.http.request.QryOrderLogReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 物流跟踪
 */
public class OrderInfoActivity extends BaseAppTitleActivity {

    private TextView tv_order_id;
    private RecyclerView recycler_view;
    /**
     * Set in initData from the intent extra; the click handler copies it or passes it on to
     * OrderLineActivity.
     */
    private String mOrderId;
    private TextView tv_order_line;
    /**
     * convert reads this field to find the row count, so the last row can hide its connecting
     * line.
     */
    private BaseQuickAdapter<OrderLogInfo, BaseViewHolder> mAdapter;

    /**
     * 创建订单号传递对象
     *
     * @param content 订单号
     */
    public static Bundle createBundle(String content) {
        // Uses the same "extra_data" key that initData here and in OrderLineActivity reads back.
        Bundle bd = new Bundle();
        bd.putString("extra_data", content);
        return bd;
    }

    @Override
    public void initView() {
        setTitleFlag(1);
        setTitleText("查询结果");

        tv_order_id = findViewById(R.id.tv_order_id);
        tv_order_line = findViewById(R.id.tv_order_line);
        recycler_view = findViewById(R.id.recycler_view);

        // The trace entry is shown on this screen; OrderLineActivity hides the same view id in its
        // own layout.
        tv_order_line.setVisibility(View.VISIBLE);
        mAdapter = new BaseQuickAdapter<OrderLogInfo, BaseViewHolder>(R.layout.item_order_log) {
            @Override
            protected void convert(BaseViewHolder helper, OrderLogInfo item) {

                // Only the newest entry at position 0 gets the highlighted circle and the
                // theme-colored time; every other row is grey. The line color is the same in both
                // branches.
                if (helper.getLayoutPosition() == 0) {
                    helper.setBackgroundRes(R.id.v_log_line, R.drawable.item_log_cicrle);
                    helper.setBackgroundColor(R.id.tv_log_line, mContext.getResources().getColor(R.color.bg_707070));
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.clo_main_theme));
                } else {
                    helper.setBackgroundRes(R.id.v_log_line, R.drawable.item_log_cicrle_g);
                    helper.setBackgroundColor(R.id.tv_log_line, mContext.getResources().getColor(R.color.bg_707070));
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.col_txt_gray));
                }
                // Hides the connector under the last row. With 3 entries, position 2 gives 2 + 1
                // == 3, so only that row loses its line.
                if (helper.getLayoutPosition() + 1 == mAdapter.getData().size()) {
                    //隐藏线
                    helper.setVisible(R.id.tv_log_line, false);
                } else {
                    helper.setVisible(R.id.tv_log_line, true);
                }
                helper.setText(R.id.tv_description, item.getDescription());
                helper.setText(R.id.tv_time, item.getOpsDate());
            }
        };
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL,
                getResources().getDimensionPixelOffset(R.dimen.line_height),
                getResources().getColor(R.color.col_line_ed)));
    }

    @Override
    public void initListener() {
        // Both views go through onDebouncingClick, which tells them apart by id.
        applyDebouncingClickListener(tv_order_id, tv_order_line);
    }

    @Override
    public void initData() {
        mOrderId = getIntent().getStringExtra("extra_data");
        // If the extra is missing, mOrderId is null and string concatenation shows the text "null"
        // after the label.
        tv_order_id.setText("订单号：" + mOrderId);

        //查询订单日志
        QryOrderLogReq req = new QryOrderLogReq();
        req.setOrderNo(mOrderId);
        // Roles "0" and "2" ask for grade "1" only. Role "1" asks for grades "1" to "5". Any other
        // role sets neither, and the two tests cannot both match.
        if (TextUtils.equals(AppConfig.loginCloudRole, "0") || TextUtils.equals(AppConfig.loginCloudRole, "2")) {
            req.setGrade("1");
        }
        if (TextUtils.equals(AppConfig.loginCloudRole, "1")) {
            req.setGrades(new String[]{"1", "2", "3", "4", "5"});
        }

        final RetrofitUtil retrofitUtil = RetrofitUtil.getInstance();
        retrofitUtil.create(ApiService.class).qryOrderLog(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<OrderLogInfo>>>() {

            @Override
            public void onSuccess(BaseDataRes<ArrayList<OrderLogInfo>> response) {
                LogCat.d("csl", "onSuccess" + response.getData());
                // Replaces the whole row list with the server's list rather than appending to it.
                mAdapter.setNewData(response.getData());
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                BToast.showText(errorMessage);
                ToastUtils.toastLong(errorMessage);
                // Closes the screen after any failure, so no empty log stays on display.
                finish();
            }
        });
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_id:
                //获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the bare order number, not the label prefix shown in tv_order_id.
                clipboard.setText(mOrderId);
                BToast.showText("复制文本成功");
                break;
            case R.id.tv_order_line:
                // The bundle carries the number under "extra_data", which
                // OrderLineActivity.initData reads.
                startActivity(OrderLineActivity.class, createBundle(mOrderId));
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_info;
    }
}
