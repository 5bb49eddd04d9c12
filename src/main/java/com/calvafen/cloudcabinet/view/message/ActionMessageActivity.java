/*
 * Screen with a titled bar using the action string and the action_action_message layout; it
 * defines no listeners or data loading.
 */
package com.calvafen.cloudcabinet.view.message;

import android.view.View;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

public class ActionMessageActivity extends BaseAppTitleActivity {
    @Override
    public void initView() {
        setTitleFlag(1);
        setTitleText(R.string.action);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.action_action_message;
    }

    @Override
    public void onDebouncingClick(View view) {

    }
}
