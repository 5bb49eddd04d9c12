/*
 * Service-center screen that only sets a back-enabled title bar over the activity_bill layout; it
 * has no data, listeners or click handling.
 */
package com.calvafen.cloudcabinet.view.my;

import android.view.View;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

/**
 * 服务中心
 */
public class ServiceActivity extends BaseAppTitleActivity {

    @Override
    public int getLayoutResId() {
        // Reuses the activity_bill layout, as TaskRewardActivity does.
        return R.layout.activity_bill;
    }

    @Override
    public void initView() {
        setTitleFlag(1);
        setTitleText(R.string.service);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDebouncingClick(View v) {

    }
}
