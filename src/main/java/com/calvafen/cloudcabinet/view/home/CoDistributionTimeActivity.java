/*
 * Shows per-day counts for a date range passed in through crateBundle, with a customer filter.
 * initData reads the range and shows it. It then asks CoDistributionTimeViewModel for the customer
 * list and the daily counts, and builds the adapter in between. The mCompanyCount LiveData feeds
 * the adapter, and customerList replaces the list that SlideDialog offers. Picking a customer in
 * the dialog runs the count query again with that customer's short name and updates the spinner
 * label.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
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
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.responst.CompanyCountInfoRes;
import com.calvafen.cloudcabinet.weiget.SlideDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 查看每日派件详情
 */
public class CoDistributionTimeActivity extends BaseAppTitleActivity {

    private RecyclerView recycler_view;
    private TextView tvTime;
    private BaseQuickAdapter<CompanyCountInfoRes, BaseViewHolder> mAdapter;
    private CoDistributionTimeViewModel mViewModel;
    private TextView spinner;

    private String startData;
    private String endData;
    /**
     * Holds only the "全部" placeholder added in initData until the customer list arrives and
     * replaces it.
     */
    private ArrayList<CustomerInfo> list = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.activity_codistribution_time;
    }

    @Override
    public void onDebouncingClick(View v) {

    }

    /**
     * The keys must match the getStringExtra calls in initData, or the range reads as null.
     */
    public static Bundle crateBundle(String startDate, String endDate) {
        Bundle json = new Bundle();
        json.putString("startData", startDate);
        json.putString("endData", endDate);
        return json;
    }

    @Override
    public void initView() {
        recycler_view = findViewById(R.id.recycler_view);
        tvTime = findViewById(R.id.tv_time);
        spinner = findViewById(R.id.spinner);

        mViewModel = new ViewModelProvider(this).get(CoDistributionTimeViewModel.class);
    }

    @Override
    public void initListener() {
        // This observer uses mAdapter, which is built only in initData; counts arrive only after
        // the request sent at the end of initData. An empty list hides the RecyclerView, but the
        // adapter is still given the list.
        mViewModel.mCompanyCount.observe(this, new Observer<List<CompanyCountInfoRes>>() {
            @Override
            public void onChanged(List<CompanyCountInfoRes> companyCountInfoRes) {
                if (companyCountInfoRes.size()==0){
                    recycler_view.setVisibility(View.GONE);
                }else{
                    recycler_view.setVisibility(View.VISIBLE);
                }
                mAdapter.setNewData(companyCountInfoRes);
                mAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.customerList.observe(this, new Observer<ArrayList<CustomerInfo>>() {
            @Override
            public void onChanged(ArrayList<CustomerInfo> customerInfos) {
                // clear() empties the current list, placeholder included, before it is replaced; a
                // null result leaves it empty.
                list.clear();
                if (customerInfos != null){
                    list = customerInfos;

                }
            }
        });

        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast();
            }
        });
    }
    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("详情");
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setCustName("全部");
        list.add(customerInfo);

        startData = getIntent().getStringExtra("startData");
        endData = getIntent().getStringExtra("endData");
        tvTime.setText(startData + "至" + endData);

        mViewModel.queryAllCustomerList();

        mAdapter = new BaseQuickAdapter<CompanyCountInfoRes, BaseViewHolder>(R.layout.item_time_codistribution) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyCountInfoRes item) {
                // operatorDate is split into three hyphen-separated parts and the first is
                // dropped. For example, "YYYY-MM-DD" shows as "MM-DD".
                String[] split = item.getOperatorDate().split("-");
                helper.setText(R.id.tv_data, split[1] + "-" + split[2]);
                // A null count shows as "0".
                helper.setText(R.id.tv_dj, item.getDJCount()==null ?"0": item.getDJCount());
                helper.setText(R.id.tv_pj, item.getPJCount()==null ? "0" : item.getPJCount());
                helper.setText(R.id.tv_qs1,item.getQS2Count() == null ? "0": item.getQS2Count());
                helper.setText(R.id.tv_qs2, item.getQS1Count() == null ? "0": item.getQS1Count());
                helper.setText(R.id.tv_wa, item.getWACount() !=null? item.getWACount() : "0");

                // Rows alternate colours by layout position: positions 0 and 2 are white and
                // position 1 is col_F5F5F5.
                if (helper.getLayoutPosition() % 2 != 0) {
                    helper.setBackgroundColor(R.id.ll_background, getResources().getColor(R.color.col_F5F5F5));
                } else {
                    helper.setBackgroundColor(R.id.ll_background, getResources().getColor(R.color.white));
                }

            }
        };

        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        // An empty customer argument asks for counts across all customers.
        mViewModel.opsStatusCountByDay("", startData, endData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void toast() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            strings.add("选择" + i);
        }
        // The dialog gets whatever list holds now, so its entries depend on whether the customer
        // list has arrived.
        SlideDialog slideDialog = new SlideDialog(this, list,false,false);
        slideDialog.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
            @Override
            public void onAgree(String customerName, String code, String shortName, String id) {
                // If list is empty, "" is sent instead of shortName, which queries all customers
                // again.
                mViewModel.opsStatusCountByDay(list.size()==0?"":shortName, startData, endData);
                spinner.setText(customerName);
            }

            @Override
            public void onCancel() {

            }
        });
        slideDialog.show();
    }
}
