/*
 * Shows order statistics as a list of cards, each holding its own inner key-value list. The
 * ViewModel starts loading today's figures when it is created. Tapping the range view opens
 * RangeActivity. Its result gives start and end dates as yyyyMMdd strings, which update the date
 * label and trigger a new query. Every list the ViewModel posts to dataList replaces the cards
 * through the observer registered in initListener.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.text.TextUtils;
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
import com.calvafen.cloudcabinet.bean.StatisticsBean;
import com.calvafen.cloudcabinet.http.bean.KeyValueBean;
import com.calvafen.tools.SpaceItemDecorationIn;
import com.calvafen.utils.DateUtils;

import java.util.ArrayList;

/**
 * 订单统计
 */
public class OrderStatisticsActivity extends BaseAppTitleActivity {

    private RecyclerView recycler_view;
    private BaseQuickAdapter<StatisticsBean, BaseViewHolder> mAdapter;
    private View range;
    private TextView tv_date;
    private OrderStatisticsViewModel mViewModel;
    /**
     * Both bounds hold yyyyMMdd strings from the RangeActivity result and stay null until a range
     * is picked.
     */
    private String start;//时间
    private String end;

    /**
     * Matched in onActivityResult so that only the range picker's result triggers a reload.
     */
    private int REQ_DATE_CODE = 0x01;

    @Override
    public void initView() {

        recycler_view = findViewById(R.id.recycler_view);
        range = findViewById(R.id.range);
        tv_date = findViewById(R.id.tv_date);
        mAdapter = new BaseQuickAdapter<StatisticsBean, BaseViewHolder>(R.layout.item_statistics) {
            @Override
            protected void convert(BaseViewHolder helper, StatisticsBean item) {

                helper.setText(R.id.tv_title, item.getTitle());
                // Rows are recycled, so the inner list keeps the adapter from its first bind. The
                // adapter and layout manager are created only when none exists; later binds only
                // swap the data.
                RecyclerView recycler_view = helper.getView(R.id.rv_kv);
                BaseQuickAdapter<KeyValueBean, BaseViewHolder> mAdapter;
                if (recycler_view.getAdapter() == null) {
                    mAdapter = new BaseQuickAdapter<KeyValueBean, BaseViewHolder>(R.layout.item_statistics_keyvalue) {
                        @Override
                        protected void convert(BaseViewHolder helper, KeyValueBean item) {
                            helper.setText(R.id.tv_lab, item.getKey());
                            helper.setText(R.id.tv_count, item.getValue());
                        }
                    };
                    recycler_view.setAdapter(mAdapter);
                    recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
                } else {
                    mAdapter = (BaseQuickAdapter<KeyValueBean, BaseViewHolder>) recycler_view.getAdapter();
                }
                mAdapter.setNewData(item.getKeyValueList());
            }
        };
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new SpaceItemDecorationIn(0, getResources().getDimensionPixelOffset(R.dimen.dp_10)));

        // ViewModelProvider returns the same instance across configuration changes, and creating
        // it fires the default today query.
        mViewModel = new ViewModelProvider(this).get(OrderStatisticsViewModel.class);
    }

    @Override
    public void initListener() {

        applyDebouncingClickListener(range);

        // The observer is tied to this activity's lifecycle. A failure posts an empty list, which
        // clears all cards.
        mViewModel.dataList.observe(this, new Observer<ArrayList<StatisticsBean>>() {
            @Override
            public void onChanged(ArrayList<StatisticsBean> statisticsBeans) {
                mAdapter.setNewData(statisticsBeans);
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText(getString(R.string.order_statistics));
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.range:
                //时间范围
                startActivityForResult(RangeActivity.class, null, REQ_DATE_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. On RESULT_OK, data is read without
        // a null check.
        if (resultCode == RESULT_OK && requestCode == REQ_DATE_CODE) {
            //开始时间：start 结束时间：end
            start = data.getStringExtra("start");
            end = data.getStringExtra("end");
            // The same start and end show one yyyy-MM-dd date; otherwise both dates are joined
            // with "-".
            if (TextUtils.equals(start, end)) {
                tv_date.setText(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd"));
            } else {
                tv_date.setText(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd") + "-" + DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd"));
            }

            // Passes the raw yyyyMMdd strings; the ViewModel converts them to yyyy-MM-dd for the
            // request.
            mViewModel.getOrderStatistics(start, end);
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_statistics;
    }
}
