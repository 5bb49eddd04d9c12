/*
 * Shows the pickup order hub: five tappable rows open the matching order list screens, and three
 * counters show how many orders wait in each state. The counts come from
 * PutUserMailOrderManagerViewModel's LiveData fields. initListener observes them and onResume
 * refreshes them through three requests, so the numbers update whenever the screen comes back to
 * the foreground. mViewModel is assigned in initView and must exist before initListener and
 * onResume use it.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

/**
 * 取件-用户掌教取件-待取件，待揽件，待承揽订单入口
 * **/
public class PutUserMailOrderManagerActivity extends BaseAppTitleActivity {
    private PutUserMailOrderManagerViewModel mViewModel;
    private View rl_meet,rl_take,rl_collect, rl_finish,rl_return;
    /**
     * Each count appears twice: in a sentence on its row and as the bare number on its badge.
     */
    private TextView tvMeetNum,tvTakeNum,tvImgMeetNum,tvImgTakeNum,tvImgCollectNum,tvCollectNum;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_cabinet_meet;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setTitleText(getString(R.string.put_user_meet_cabinet_order));
        rl_meet = findViewById(R.id.rl_meet);
        rl_take = findViewById(R.id.rl_take);

        tvMeetNum = findViewById(R.id.tv_meet_num);
        tvTakeNum = findViewById(R.id.tv_take_num);

        tvImgMeetNum = findViewById(R.id.tv_img_meetNum);
        tvImgTakeNum = findViewById(R.id.tv_img_takeNum);
        tvImgCollectNum = findViewById(R.id.tv_img_collectNum);
        tvCollectNum = findViewById(R.id.tv_collect_num);
        //待承揽件
        rl_collect = findViewById(R.id.rl_collect);
        //待完成件
        rl_finish = findViewById(R.id.rl_finish);
        //已揽件
        rl_return = findViewById(R.id.rl_return);

        // Scoping the ViewModel to this activity keeps one instance across configuration changes,
        // so the observers stay attached to the same LiveData.
        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory())
                .get(PutUserMailOrderManagerViewModel.class);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes all three counters every time the screen becomes visible, for example after
        // returning from a list where orders were handled. Status "12" feeds the take counter and
        // "2" feeds the collect counter.
        mViewModel.qryInExpressByGetOrderCount();
        mViewModel.querylistCount("12");
        mViewModel.querylistCount("2");
    }
    @Override
    public void initListener() {
        // Clicks on these five rows are delivered to onDebouncingClick.
        applyDebouncingClickListener(rl_meet, rl_take, rl_collect,rl_finish,rl_return);
        // The observers are bound to this activity's lifecycle, so a value posted while the
        // activity is stopped is delivered once it starts again.
        mViewModel.meet_total_num.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tvMeetNum.setText("您有" + s + "件可接单");
                tvImgMeetNum.setText(s);
            }
        });
        mViewModel.take_total_num.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tvTakeNum.setText("您有" + s + "件可取件");
                tvImgTakeNum.setText(s);
            }
        });

        mViewModel.collect_total_num.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tvCollectNum.setText("您有" + s + "件可揽收");
                tvImgCollectNum.setText(s);
            }
        });
    }

    @Override
    public void onDebouncingClick(View v) {
        // Each row id opens its list screen with no extras. rl_finish and rl_return have no
        // counter on this screen.
        switch (v.getId()) {
            case R.id.rl_meet:
                startActivity(PutUserMeetOrderActivity.class,null);
                break;
            case R.id.rl_take:
                startActivity(PutUserWaitOrderActivity.class,null);
                break;
            case R.id.rl_collect:
                //待承揽取件列表
                startActivity(PutUserWaitCollectOrderActivity.class,null);
                break;
            case R.id.rl_finish:
                startActivity(PutUserWaitFinishOrderActivity.class,null);
                break;
            case R.id.rl_return:
                startActivity(PutUserWaitReturnOrderActivity.class,null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
