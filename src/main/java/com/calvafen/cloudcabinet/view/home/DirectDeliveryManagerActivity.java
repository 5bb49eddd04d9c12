/*
 * Screen with entries to CoDistributionPhoneActivity, two scan flows, DirectDeliveryActivity and
 * CoDistributionTimeActivity, plus two totals for the logged-in account. opsStatusCount fetches
 * the totals on every onResume using the current start/end range, and again when RangeActivity
 * returns a new range. start and end stay empty strings until a range is picked. The OpsBean
 * received as "extra_data" is passed on unchanged to the phone screen and the scan flows.
 */
package com.calvafen.cloudcabinet.view.home;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvafen.cloudcabinet.MNScanManager;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.OrderCountBean;
import com.calvafen.cloudcabinet.http.request.OpsStatusReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.SPUtils;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DirectDeliveryManagerActivity extends BaseAppTitleActivity {


    private TextView ll_more;
    private OpsBean mData;
    /**
     * Lets onActivityResult recognise RangeActivity's reply.
     */
    private int REQ_DATE_CODE = 1;
    private TextView ll_time;
    private TextView tv_zp_data;
    private TextView tv_zt_data;
    /**
     * Once set, these hold "yyyy-MM-dd" dates; until then empty strings are sent as the range and
     * passed on by ll_more.
     */
    String start = "";
    String end = "";

    /**
     * Stores the OpsBean under "extra_data", the key initData reads back.
     */
    public static Bundle crateBundle(OpsBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", data);
        return bundle;
    }

    private View rl_zp_qs;

    private View rl_zp;
    private View rl_zp_order;
    private View rl_zp_zt;
    private View rl_dj_data;
    private View rl_pj_data;

    @Override
    public void initView() {
        setTitleLeftFlag(1);
        setTitleText("直派");
        rl_zp = findViewById(R.id.rl_zp);
        rl_zp_zt = findViewById(R.id.rl_zp_zt);
        rl_zp_qs = findViewById(R.id.rl_zp_qs);
        rl_zp_order = findViewById(R.id.rl_zp_order);
        ll_more = (TextView) findViewById(R.id.ll_more);
        ll_time = (TextView) findViewById(R.id.ll_time);
        tv_zp_data = (TextView) findViewById(R.id.tv_zp_data);
        tv_zt_data = (TextView) findViewById(R.id.tv_zt_data);
        rl_dj_data = findViewById(R.id.rl_dj_data);
        rl_pj_data = findViewById(R.id.rl_pj_data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        opsStatusCount(start, end);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(rl_zp, rl_zp_zt, rl_zp_qs, rl_zp_order, ll_time, ll_more);
        // Both click handlers share one Intent and Bundle: each click overwrites "tab" in the
        // bundle before copying it in. These launches carry no customerId, startTime or endTime.
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        rl_dj_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("tab", "0");
                intent.putExtras(bundle);
                intent.setClass(DirectDeliveryManagerActivity.this, DirectDeliveryActivity.class);
                startActivity(intent);
            }
        });
        rl_pj_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putString("tab", "1");
                intent.putExtras(bundle);
                intent.setClass(DirectDeliveryManagerActivity.this, DirectDeliveryActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // If the extra is missing, mData is null and is passed on as null.
        mData = (OpsBean) getIntent().getSerializableExtra("extra_data");
    }


    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.rl_zp:
                Intent intent = new Intent();
                intent.putExtra("extra_data", mData);
                intent.putExtra("type", "ZP");
                intent.setClass(this, CoDistributionPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_zp_zt:
                goScan("ZT", mData);
                break;
            case R.id.rl_zp_qs:
                goScan("QS", mData);
                break;
            case R.id.rl_zp_order:
                // With no extras, DirectDeliveryActivity opens on its default page, and its
                // customer and time values are null.
                startActivity(DirectDeliveryActivity.class, null);
                break;
            case R.id.ll_time:
                // The reply is handled in onActivityResult under REQ_DATE_CODE.
                startActivityForResult(RangeActivity.class, null, REQ_DATE_CODE);
                break;
            case R.id.ll_more:
                // While ll_time reads "今日", today's date in "yyyy-MM-dd" is both bounds. Otherwise
                // the picked start and end are passed, even if they are still empty.
                if ("今日".equals(ll_time.getText().toString())) {
                    Class<CoDistributionTimeActivity> claz = CoDistributionTimeActivity.class;
                    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    startActivity(claz, CoDistributionTimeActivity.crateBundle(today, today));
                } else {
                    startActivity(CoDistributionTimeActivity.class, CoDistributionTimeActivity.crateBundle(start, end));
                }

                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_delivery_manger;
    }

    private void goScan(String type, OpsBean data) {
        // The result callback is empty, so nothing the scanner returns is handled here.
        MNScanManager.startScan(this, type, data, new MNScanCallback() {
            @Override
            public void onActivityResult(int requestCode, Intent data) {

            }
        });
    }


    public void opsStatusCount(String beginDate, String endDate) {
        OpsStatusReq request = new OpsStatusReq();
        // Counts are limited to the account stored in SPUtils, with status "1" and isDesc "3" sent
        // as given.
        request.setZpOperator(SPUtils.getAccount());
        request.setStatus("1");
        request.setIsDesc("3");
        request.setZpDateBegin(beginDate);
        request.setZpDateEnd(endDate);
        RetrofitUtil.getInstance().create(ApiService.class).queryzpListCount(request).enqueue(new BaseCallback<BaseDataRes<ArrayList<OrderCountBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<OrderCountBean>> response) {
                // With two or more rows, an isZp 0 row sets the ZP total and an isZp 1 row sets
                // the ZT total, and a field with no matching row keeps its old text. With exactly
                // one row, that row sets one total and the other resets to "0", so a single row
                // with isZp 1 and qty 7 gives ZP "0" and ZT "7". With no rows, both show "0".
                if (response.getData().size() > 0) {
                    if (response.getData().size() > 1) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            if (response.getData().get(i).getIsZp() == 0) {
                                tv_zp_data.setText(response.getData().get(i).getQty() + "");
                            } else if (response.getData().get(i).getIsZp() == 1) {
                                tv_zt_data.setText(response.getData().get(i).getQty() + "");

                            }

                        }
                    } else {
                        for (int i = 0; i < response.getData().size(); i++) {
                            if (response.getData().get(i).getIsZp() == 0) {
                                tv_zp_data.setText(response.getData().get(i).getQty() + "");
                            } else {
                                tv_zp_data.setText("0");
                            }
                            if (response.getData().get(i).getIsZp() == 1) {
                                tv_zt_data.setText(response.getData().get(i).getQty() + "");
                            } else {
                                tv_zt_data.setText("0");
                            }
                        }
                    }
                } else {
                    tv_zp_data.setText("0");
                    tv_zt_data.setText("0");
                }
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

    /**
     * Counts the bar up from 0 to progress over 500 ms, setting each intermediate int value.
     */
    private void setAnimation(final ProgressBar view, int progress) {
        ValueAnimator animator = ValueAnimator.ofInt(0, progress).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                view.setProgress(value);
            }
        });
        animator.start();
    }

    /**
     * Same count-up as setAnimation, written as text into a TextView.
     */
    private void setTvAnimation(final TextView view, int progress) {
        ValueAnimator animator = ValueAnimator.ofInt(0, progress).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                view.setText(String.valueOf(value));
            }
        });
        animator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the previous range in place.
        if (resultCode == RESULT_OK && requestCode == REQ_DATE_CODE) {
            // RangeActivity returns "yyyyMMdd" strings; these are reformatted to "yyyy-MM-dd", the
            // form sent as request bounds and shown in ll_time.
            start = DateUtils.date2Str(DateUtils.str2Date(data.getStringExtra("start"), "yyyyMMdd"), "yyyy-MM-dd");
            end = DateUtils.date2Str(DateUtils.str2Date(data.getStringExtra("end"), "yyyyMMdd"), "yyyy-MM-dd");
            // A one-day range shows a single date; otherwise it shows "start至end".
            if (start.equals(end)) {
                ll_time.setText(start);
            } else {
                ll_time.setText(start + "至" + end);
            }
            // onResume, which follows onActivityResult, requests again with the same range.
            opsStatusCount(start, end);
        }
    }
}
