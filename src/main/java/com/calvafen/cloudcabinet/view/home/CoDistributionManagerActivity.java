/*
 * Home screen for co-distribution work: it shows animated counts for a date range, opens a scan
 * flow for each operation type, and links to detail, data and time-range screens. opsStatusCount
 * is the single data path. It posts the cabinet id from SPUtils and a date range to the server,
 * then animates the returned counts into progress bars and text. The start and end fields hold the
 * chosen range and stay empty until a RangeActivity result arrives; an empty start makes the query
 * use today. onResume and onActivityResult both re-run the query, so counts refresh when the
 * screen returns and after the range changes.
 */
package com.calvafen.cloudcabinet.view.home;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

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
import com.calvafen.cloudcabinet.utils.Utils;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.SPUtils;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

public class CoDistributionManagerActivity extends BaseAppTitleActivity {

    private PutCloudCabinetViewModel mViewModel;
    private ProgressBar ivQsClipLeft;
    private TextView tvQsNum;
    private ProgressBar ivQs2ClipLeft;
    private TextView tvQs2Num;
    private ProgressBar ivWtClipLeft;
    private TextView tvWtNum;
    private View rl_DS;
    private View rl_PJ;
    private View rl_DP;
    private View rl_ZP;
    private View rl_fail;
    private View rl_split;
    private View rl_data;
    private TextView ll_more;
    private TextView ll_time;
    /**
     * Operation record read from the "extra_data" extra in initData and passed unchanged to every
     * scan flow; it is null when the launcher leaves the extra out.
     */
    private OpsBean mData;
    /**
     * Builds the launch extras that initData reads back; the key "extra_data" must match on both
     * sides or mData arrives null.
     */
    public static Bundle crateBundle(OpsBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", data);
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_codistribution_manger;
    }

    @Override
    public void initView() {
        setTitleLeftFlag(1);
        setTitleText("共配");
        ivQsClipLeft = findViewById(R.id.iv_qs_clip_left);
        ivQs2ClipLeft = findViewById(R.id.iv_qs2_clip_left);
        ivWtClipLeft = findViewById(R.id.iv_wt_clip_left);
        tvQsNum = findViewById(R.id.tv_qs_num);
        tvQs2Num = findViewById(R.id.tv_qs2_num);
        tvWtNum = findViewById(R.id.tv_wt_num);
        rl_DS = findViewById(R.id.rl_DS);
        rl_PJ = findViewById(R.id.rl_PJ);
        rl_DP = findViewById(R.id.rl_DP);
        rl_ZP = findViewById(R.id.rl_ZP);
        rl_fail = findViewById(R.id.rl_fail);
        rl_split = findViewById(R.id.rl_split);
        rl_data = findViewById(R.id.rl_data);
        ll_more = findViewById(R.id.ll_more);
        ll_time = findViewById(R.id.ll_time);
        // These four views are declared as fields further down; rl_dj_data and rl_pj_data get
        // their click listeners in initListener, and tv_dj_new and tv_pj_new receive the DJ and PJ
        // counts in opsStatusCount.
        tv_dj_new = findViewById(R.id.tv_dj_new);
        tv_pj_new = findViewById(R.id.tv_pj_new);
        rl_dj_data = findViewById(R.id.rl_dj_data);
        rl_pj_data = findViewById(R.id.rl_pj_data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start and end are empty on the first resume, so the first query covers today only;
        // afterwards each return to the screen reuses the range last picked in RangeActivity.
        opsStatusCount(start,end);
    }

    @Override
    public void initListener() {
        // These views route through onDebouncingClick, while the two detail rows below use plain
        // listeners and go straight to CoDistributionAlreadyActivity with a putIn of DS or PJ.
        applyDebouncingClickListener(rl_DS,rl_PJ,rl_DP,rl_ZP,rl_fail,rl_split,ll_time,ll_more,rl_data);
        rl_dj_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("putIn", "DS");
                startActivity(CoDistributionAlreadyActivity.class,bundle);
            }
        });

        rl_pj_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("putIn", "PJ");
                startActivity(CoDistributionAlreadyActivity.class,bundle);
            }
        });
    }

    @Override
    public void initData() {
        mData = (OpsBean) getIntent().getSerializableExtra("extra_data");
        mViewModel = new ViewModelProvider(this).get(PutCloudCabinetViewModel.class);
        mViewModel.queryCabinetConfig();
    }

    @Override
    public void onDebouncingClick(View v) {
        // Each operation row maps to a scan type string for MNScanManager; rl_ZP sends "QS", not
        // "ZP", and rl_fail sends "WT".
        switch (v.getId()) {
            case R.id.rl_DS:
                goScan("DS",mData);
                break;
            case R.id.rl_PJ:
                goScan("PJ",mData);
                break;
            case R.id.rl_DP:
                // DP, ZP and split scans also pass through Utils.isFastClick on top of the
                // debouncing; the scan starts only when that call returns true.
                if (Utils.isFastClick()) {
                    goScan("DP", mData);
                }
                break;
            case R.id.rl_ZP:
                if (Utils.isFastClick()) {
                    goScan("QS", mData);
                }
                break;
            case R.id.rl_fail:
                goScan("WT",mData);
                break;
            case R.id.rl_data:
                startActivity(CoDistributionDataActivity.class,null);
                break;
            case R.id.rl_split:
                if (Utils.isFastClick()) {
                    goScan("FJ", mData);
                }
                break;
            case R.id.ll_time:
                // The picked range comes back in onActivityResult under REQ_DATE_CODE.
                startActivityForResult(RangeActivity.class,null,REQ_DATE_CODE);
                break;
            case R.id.ll_more:
                // The label reads "今日" until a range is picked; in that case both ends are today's
                // date in yyyy-MM-dd, otherwise the stored start and end are passed on.
                if ("今日".equals(ll_time.getText().toString())){
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String time = format.format(new Date());
                    startActivity(CoDistributionTimeActivity.class,CoDistributionTimeActivity.crateBundle(time,time));
                }else{
                    startActivity(CoDistributionTimeActivity.class,CoDistributionTimeActivity.crateBundle(start,end));
                }
                break;
        }
    }

    private void goScan(String  type,OpsBean data) {
        MNScanManager.startScan(this, type, data, new MNScanCallback() {
            @Override
            public void onActivityResult(int requestCode, Intent data) {
            }
        });
    }

    /**
     * Queries per-status counts for the cabinet stored under "cabinetId" in SPUtils. When starts
     * is empty, both request dates are today and ends is ignored; otherwise starts and ends are
     * sent as given, in the yyyy-MM-dd form produced by onActivityResult.
     */
    public void opsStatusCount(String starts, String ends) {
        OpsStatusReq req = new OpsStatusReq();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(new Date());
        req.setCabinetId(SPUtils.getString("cabinetId",""));
        if (TextUtils.isEmpty(starts)){
            req.setOperatorDateBegin(time);
            req.setOperatorDateEnd(time);
        }else{
            req.setOperatorDateBegin(starts);
            req.setOperatorDateEnd(ends);
        }
        // enqueue runs the request asynchronously, so the views change only inside the callback,
        // after this method has returned.
        Call<BaseDataRes<OrderCountBean>> call = RetrofitUtil.getInstance().create(ApiService.class).opsStatusCount(req);
        call.enqueue(new BaseCallback<BaseDataRes<OrderCountBean>>() {
            @Override
            public void onSuccess(BaseDataRes<OrderCountBean> orderCountBeanBaseDataRes) {
                // A success with null data leaves every displayed count as it was.
                if (orderCountBeanBaseDataRes.getData() != null) {
                    setTvAnimation(tv_dj_new, orderCountBeanBaseDataRes.getData().getDJ());
                    setTvAnimation(tv_pj_new, orderCountBeanBaseDataRes.getData().getPJ());
                    // The bar and number whose ids contain qs show QS2, the qs2 pair show QS1, and
                    // the wt pair show WA; each value counts up from zero.
                    setAnimation(ivQsClipLeft, orderCountBeanBaseDataRes.getData().getQS2());
                    setTvAnimation(tvQsNum, orderCountBeanBaseDataRes.getData().getQS2());
                    setAnimation(ivQs2ClipLeft, orderCountBeanBaseDataRes.getData().getQS1());
                    setTvAnimation(tvQs2Num, orderCountBeanBaseDataRes.getData().getQS1());
                    setAnimation(ivWtClipLeft, orderCountBeanBaseDataRes.getData().getWA());
                    setTvAnimation(tvWtNum, orderCountBeanBaseDataRes.getData().getWA());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure only shows the server message and leaves the displayed counts
                // unchanged.
                BToast.showText(msg);
            }
        });
    }
    /**
     * Animates the bar from 0 up to radius over 500 ms, setting progress on each frame;
     * ProgressBar caps progress at its max, so a radius above max ends on a full bar.
     */
    private void setAnimation(final ProgressBar view, int radius) {
        ValueAnimator animator = ValueAnimator.ofInt(0, radius).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int cuRadius = (int) valueAnimator.getAnimatedValue();
                view.setProgress(cuRadius);
            }
        });
        animator.start();
    }
    /**
     * Selected range in yyyy-MM-dd; an empty start tells opsStatusCount to use today.
     */
    String start = "";
    String end = "";
    /**
     * Same 500 ms count-up as setAnimation, but each intermediate int is written as the TextView
     * text, ending on radius.
     */
    private void setTvAnimation(final TextView view, int radius) {
        ValueAnimator animator = ValueAnimator.ofInt(0, radius).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int cuRadius = (int) valueAnimator.getAnimatedValue();
                view.setText(String.valueOf(cuRadius));
            }
        });
        animator.start();
    }
    /**
     * Request code that ties the RangeActivity launch to its result.
     */
    private int REQ_DATE_CODE = 0x01;
    private TextView tv_dj_new;
    private TextView tv_pj_new;
    private View rl_dj_data;
    private View rl_pj_data;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful RangeActivity result changes the range; cancelling keeps the previous
        // one and does not re-query.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_DATE_CODE) {
                // RangeActivity returns yyyyMMdd strings, which are reparsed into yyyy-MM-dd, the
                // form that opsStatusCount sends and that CoDistributionTimeActivity receives.
                start = DateUtils.date2Str(DateUtils.str2Date(data.getStringExtra("start"), "yyyyMMdd"), "yyyy-MM-dd");
                end = DateUtils.date2Str(DateUtils.str2Date(data.getStringExtra("end"), "yyyyMMdd"), "yyyy-MM-dd");
                // A one-day range shows a single date in the label, and a longer one shows
                // start至end.
                if (start.equals(end)) {
                    ll_time.setText(start);
                } else {
                    ll_time.setText(start + "至" + end);
                }
                opsStatusCount(start,end);
            }
        }
    }


}
