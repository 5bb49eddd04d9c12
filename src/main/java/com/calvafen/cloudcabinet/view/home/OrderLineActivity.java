/*
 * Shows the full trace of one order, taken from the "extra_data" extra, and lets the user copy the
 * order number. initView sets up the views and the timeline adapter; initData reads the number and
 * requests the trace asynchronously. On success, the rows come from getFullTraceDetail and the
 * header shows the response's getCpCode value followed by the number. On failure, the loading
 * layout switches to its empty state and the screen stays open.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.OrderLogInfo;
import com.calvafen.cloudcabinet.http.request.QryOrderLogReq;
import com.calvafen.cloudcabinet.http.responst.BaseTraceDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.utils.LogCat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

/**
 * 物流跟踪
 */
public class OrderLineActivity extends BaseAppTitleActivity {

    private TextView tv_order_id;
    private RecyclerView recycler_view;
    /**
     * Read by initData and the copy handler; the header text is set only after a successful
     * response.
     */
    private String mOrderId;
    private BaseQuickAdapter<OrderLogInfo, BaseViewHolder> mAdapter;
    private SmartRefreshLayout smart_refresh_layout;
    /**
     * Switched by the request callback to either its content state or its empty state.
     */
    private LoadingLayout loading_layout;

    /**
     * 创建订单号传递对象
     *
     * @param orderNo 订单号
     */
    public static Bundle createBundle(String orderNo) {
        // Writes the same "extra_data" key that initData reads.
        Bundle bd = new Bundle();
        bd.putString("extra_data", orderNo);
        return bd;
    }

    @Override
    public void initView() {
        setTitleFlag(1);
        setTitleText(R.string.order_info);

        tv_order_id = findViewById(R.id.tv_order_id);
        // The shared layout has a trace entry; it is hidden here because this screen is the trace
        // itself.
        findViewById(R.id.tv_order_line).setVisibility(View.GONE);
        recycler_view = findViewById(R.id.recycler_view);
        loading_layout = findViewById(R.id.loading_layout);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);

        mAdapter = new BaseQuickAdapter<OrderLogInfo, BaseViewHolder>(R.layout.item_order_log) {
            @Override
            protected void convert(BaseViewHolder helper, OrderLogInfo item) {

                // The same timeline styling as OrderInfoActivity: row 0 is highlighted and the
                // rest are grey.
                if (helper.getLayoutPosition() == 0) {
                    helper.setBackgroundRes(R.id.v_log_line, R.drawable.item_log_cicrle);
                    helper.setBackgroundColor(R.id.tv_log_line, mContext.getResources().getColor(R.color.bg_707070));
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.clo_main_theme));
                } else {
                    helper.setBackgroundRes(R.id.v_log_line, R.drawable.item_log_cicrle_g);
                    helper.setBackgroundColor(R.id.tv_log_line, mContext.getResources().getColor(R.color.bg_707070));
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.col_txt_gray));
                }
                // The last row hides its connector. With 4 entries, only position 3 matches 3 + 1
                // == 4.
                if (helper.getLayoutPosition() + 1 == mAdapter.getData().size()) {
                    //隐藏线
                    helper.setVisible(R.id.tv_log_line, false);
                } else {
                    helper.setVisible(R.id.tv_log_line, true);
                }
                // Trace rows fill the text from getDesc and getTime, not from the getDescription
                // and getOpsDate fields used for the order log.
                helper.setText(R.id.tv_description, item.getDesc());
                helper.setText(R.id.tv_time, item.getTime());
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
        // Only the order number is clickable here, because the trace entry is hidden.
        applyDebouncingClickListener(tv_order_id);
    }

    @Override
    public void initData() {
        mOrderId = getIntent().getStringExtra("extra_data");

        //查询订单日志
        QryOrderLogReq req = new QryOrderLogReq();
        req.setOrderNo(mOrderId);
        final RetrofitUtil retrofitUtil = RetrofitUtil.getInstance();
        // Sends only the order number, with no role-based grade filter, unlike the order log
        // request.
        retrofitUtil.create(ApiService.class).qryTraceAll(req).enqueue(new BaseCallback<BaseTraceDataRes<ArrayList<OrderLogInfo>>>() {

            @Override
            public void onSuccess(BaseTraceDataRes<ArrayList<OrderLogInfo>> response) {
                LogCat.d("csl", "onSuccess" + response.getFullTraceDetail());
                mAdapter.setNewData(response.getFullTraceDetail());
                // Until this runs, tv_order_id has no text, because the label depends on the
                // response.
                tv_order_id.setText(response.getCpCode() + "：" + mOrderId);
                loading_layout.showContent();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                BToast.showText(errorMessage);
                // A failure leaves the screen open with the empty state, while OrderInfoActivity
                // closes on failure.
                loading_layout.showEmpty();
            }
        });
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_id:
                //获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the plain order number, without the prefix from the response.
                clipboard.setText(mOrderId);
                BToast.showText("复制文本成功");
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_line;
    }
}
