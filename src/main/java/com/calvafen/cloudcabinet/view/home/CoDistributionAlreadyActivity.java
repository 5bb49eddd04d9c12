/*
 * Lists the orders the current account has received (putIn "DS") or dispatched ("PJ") in a date
 * window, grouped per customer and courier company, and leads on to detail or order-number search
 * screens. initView reads putIn, builds the adapter and asks CoDistributionAlreadyViewModel for
 * today's rows by passing empty bounds. The view model's alreadySj LiveData then fills the list
 * and toggles the empty state. Picking a range in RangeActivity stores start and end as yyyyMMdd
 * strings, relabels tv_date and queries again. Tapping a row turns that range, or today, into
 * full-day timestamps for CoDistributionOrderActivity, while typing, tapping search or scanning
 * all open CoDistributionSearchActivity with an orderNo and the same putIn.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.view.scan.OrderCaptureActivity;
import com.calvafen.cloudcabinet.weiget.OrderSearchDialog;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.LogCat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CoDistributionAlreadyActivity extends BaseAppTitleActivity {
    private TextView tv_title_back;
    private RecyclerView recycler_view;
    private BaseQuickAdapter<IdentityInfo, BaseViewHolder> mAdapter;
    private CoDistributionAlreadyViewModel mViewModel;
    /**
     * Mode code from the launching intent, compared with "DS" and "PJ" in initData and the view
     * model; it is copied into the view model before the first query and forwarded to every screen
     * opened from here.
     */
    private String putIn;
    private ImageView iv_search, iv_scan;
    private EditText et_input;
    private View range;
    private View rl_time;
    private TextView tv_date;
    private View layout_noData;

    @Override
    public void initView() {
        putIn = getIntent().getStringExtra("putIn");
        tv_title_back = findViewById(R.id.tv_title_back);
        recycler_view = findViewById(R.id.recycler_view);
        iv_search = findViewById(R.id.iv_search);
        range = findViewById(R.id.range);
        tv_date = findViewById(R.id.tv_date);
        et_input = findViewById(R.id.et_input);
        layout_noData = findViewById(R.id.layout_noData);
        rl_time = findViewById(R.id.rl_time);
        iv_scan = findViewById(R.id.iv_scan);
        // Each row shows company, customer name, phone and quantity with the unit 件 appended.
        // ll_total is registered as a child click target, so tapping the total fires
        // onItemChildClick while the rest of the row fires onItemClick; both open the same detail
        // screen.
        mAdapter = new BaseQuickAdapter<IdentityInfo, BaseViewHolder>(R.layout.item_already_codistribution) {
            @Override
            protected void convert(BaseViewHolder helper, IdentityInfo item) {
                helper.setText(R.id.tv_company, (CharSequence) item.getExpCompanyName());
                helper.setText(R.id.tv_name, item.getCustomerName());
                helper.setText(R.id.tv_phone, item.getCustomerPhone());
                helper.setText(R.id.tv_total_num, item.getQty() + "件");
                helper.addOnClickListener(R.id.ll_total);
            }
        };
        recycler_view.setAdapter(mAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mViewModel = new ViewModelProvider(this).get(CoDistributionAlreadyViewModel.class);
        // getOrderStatistics branches on putIn, so the view model must receive it before the call
        // below.
        mViewModel.putIn = putIn;
        // Empty bounds make the view model fall back to today for both the begin and the end of
        // the window.
        mViewModel.getOrderStatistics("","");
    }

    /**
     * Last range returned by RangeActivity, as yyyyMMdd strings; both stay null until a range has
     * been picked.
     */
    private String start;
    private String end;


    @Override
    public void initListener() {
        applyDebouncingClickListener(rl_time, iv_search, iv_scan);
        // An empty list shows layout_noData and hides the recycler, a non-empty one does the
        // reverse; setNewData then replaces the adapter's rows with the posted list.
        mViewModel.alreadySj.observe(this, d -> {
            if (d.size() == 0) {
                layout_noData.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            } else {
                layout_noData.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
            }
            mAdapter.setNewData(d);
            mAdapter.notifyDataSetChanged();
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String startTime = null;
                String endTime = null;
                // tv_date only changes in onActivityResult, so while it still reads 今日 no range
                // has been picked and start/end are null; today's date is used instead. Otherwise
                // start and end go from yyyyMMdd to yyyy-MM-dd and get 00:00:01 and 23:59:59
                // appended, the same padding the view model used for the query, so the detail
                // screen covers the same window as the summary row.
                if (tv_date.getText().toString().trim().equals("今日")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    startTime= sdf.format(new Date())+" 00:00:01";
                    endTime= sdf.format(new Date())+" 23:59:59";
                } else {
                    startTime= DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd")+" 00:00:01";
                    endTime=DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd")+" 23:59:59";

                }
                Bundle bundle=new Bundle();
                // customerId and companyCode come from the tapped row, narrowing the detail screen
                // to that customer and courier company.
                bundle.putString("customerId",mAdapter.getItem(position).getCustomerId());
                bundle.putString("startTime",startTime);
                bundle.putString("endTime",endTime);
                bundle.putString("putIn",putIn);
                bundle.putString("companyCode",mAdapter.getItem(position).getExpCompanyCode());
                startActivity(CoDistributionOrderActivity.class,bundle);
            }
        });
        // Same window building and navigation as onItemClick, reached through the ll_total child
        // view.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String startTime = null;
                String endTime = null;
                if (tv_date.getText().toString().trim().equals("今日")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    startTime= sdf.format(new Date())+" 00:00:01";
                    endTime= sdf.format(new Date())+" 23:59:59";
                } else {
                    startTime= DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd")+" 00:00:01";
                    endTime=DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd")+" 23:59:59";

                }
                Bundle bundle=new Bundle();
                bundle.putString("customerId",mAdapter.getItem(position).getCustomerId());
                bundle.putString("startTime",startTime);
                bundle.putString("endTime",endTime);
                bundle.putString("putIn",putIn);
                bundle.putString("companyCode",mAdapter.getItem(position).getExpCompanyCode());
                startActivity(CoDistributionOrderActivity.class,bundle);
            }
        });
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action. Blank input shows a toast and
                // consumes the event. Any other action returns false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(TextUtils.isEmpty(et_input.getText().toString().trim())){
                        BToast.showText("请输入订单号");
                        return true;
                    }
                    Bundle bundle=new Bundle();
                    bundle.putString("orderNo",et_input.getText().toString().trim());
                    bundle.putString("putIn",putIn);
                    startActivity(CoDistributionSearchActivity.class,bundle);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        // putIn picks the title for both the title bar and tv_title_back; a value other than DS or
        // PJ leaves both unset.
        if (putIn.equals("DS")) {
            setTitleText("已到件单");
            tv_title_back.setText("已到件单");
        } else if (putIn.equals("PJ")) {
            setTitleText("已派件单");
            tv_title_back.setText("已派件单");
        }
        setRightButton(R.mipmap.ico_search_white);
    }

    /**
     * Tags the RangeActivity result in onActivityResult; scanner results use
     * AppConstants.REQ_QR_USER_ID instead.
     */
    private int REQ_DATE_CODE = 1;

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Same blank-input check and search navigation as the keyboard path in
                // initListener.
                if(TextUtils.isEmpty(et_input.getText().toString().trim())){
                    BToast.showText("请输入订单号");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("orderNo",et_input.getText().toString().trim());
                bundle.putString("putIn",putIn);
                startActivity(CoDistributionSearchActivity.class,bundle);
                return;
            case R.id.rl_time:
                // RangeActivity answers with "start" and "end" extras, read in onActivityResult.
                startActivityForResult(RangeActivity.class, null, REQ_DATE_CODE);
                break;
            case R.id.iv_right_button:
                // Shows the shared OrderSearchDialog instance with the sender phone field hidden,
                // under the fragment tag "select_phone".
                OrderSearchDialog instance = OrderSearchDialog.getInstance();
                instance.setChooseInterface(new OrderSearchDialog.SeachOrder() {
                    @Override
                    public void searchOrder(String time1, String time2, String orderNo) {
                    }
                });
                instance.hideSenderTel();
                instance.show(getSupportFragmentManager(), "select_phone");
                break;
            case R.id.iv_scan:
                // Starts a ZXing scan: any barcode format, locked orientation, camera 0, beep on,
                // OrderCaptureActivity as the capture screen, and REQ_QR_USER_ID as the request
                // code so onActivityResult can route the result.
                IntentIntegrator intentIntegrator = new IntentIntegrator(CoDistributionAlreadyActivity.this);
                intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                intentIntegrator.setOrientationLocked(true);
                intentIntegrator.setRequestCode(AppConstants.REQ_QR_USER_ID);
                intentIntegrator.setCameraId(0);
                intentIntegrator.setBeepEnabled(true);
                intentIntegrator.setCaptureActivity(OrderCaptureActivity.class);
                intentIntegrator.setBarcodeImageEnabled(true);
                intentIntegrator.initiateScan();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range branch needs RESULT_OK. The scanner branch checks only the request code,
        // because it also accepts the custom result code 300 as well as ZXing's own results.
        if (resultCode == RESULT_OK && requestCode == REQ_DATE_CODE) {
            start = data.getStringExtra("start");
            end = data.getStringExtra("end");
            // A one-day range shows a single yyyy-MM-dd date; otherwise both dates are joined by
            // 至. Either way the list is queried again with the raw yyyyMMdd bounds.
            if (TextUtils.equals(start, end)) {
                tv_date.setText(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd"));
            } else {
                tv_date.setText(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd") + "至" + DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd"));
            }
            mViewModel.getOrderStatistics(start, end);
        } else if (requestCode == AppConstants.REQ_QR_USER_ID) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            if(result != null) {
                // With result code 300 the order number is read from the extras under
                // AppConstants.INTENT_EXTRA_KEY_IDENTITY rather than from the scan contents.
                if (resultCode == 300) {
                    Bundle extras = data.getExtras();
                    String params_qr = extras.getString(AppConstants.INTENT_EXTRA_KEY_IDENTITY);
                    Bundle bundle=new Bundle();
                    bundle.putString("orderNo",params_qr);
                    bundle.putString("putIn",putIn);
                    startActivity(CoDistributionSearchActivity.class,bundle);
                } else {
                    // Null contents means the scan returned no code, so it is only logged;
                    // otherwise the scanned text becomes the orderNo for the search screen.
                    if(result.getContents() == null) {
                        LogCat.d("CSL", "Cancelled");
                    } else {
                        LogCat.d("CSL", result.getContents());
                        Bundle bundle=new Bundle();
                        bundle.putString("orderNo",result.getContents());
                        bundle.putString("putIn",putIn);
                        startActivity(CoDistributionSearchActivity.class,bundle);
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_codistribution_already;
    }
}
