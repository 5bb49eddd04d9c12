/*
 * Container screen for a feedback list. It reads the type from its intent extras and titles itself
 * from it. It then places a MyFeedbackListFragment built with the same type into R.id.view_pager.
 * Type 0 is titled as the user's own feedback, and any other value as common questions.
 */
package com.calvafen.cloudcabinet.view.my;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.utils.ActivityUtils;

public class MyFeedbackListActivity extends BaseAppTitleActivity {

    public static Bundle createBundle(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        return bundle;
    }

    private int mType;
    private MyFeedbackListViewModel mViewModel;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setTitleFlag(1);
        // The key matches the one in createBundle. An absent extra defaults to type 0, which gives
        // the own-feedback title.
        mType = getIntent().getIntExtra("extra_type", 0);
        if (mType == 0) {
            setTitleText("我的反馈");
        } else {
            setTitleText("常见问题");
        }
        mViewModel = new ViewModelProvider(this).get(MyFeedbackListViewModel.class);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), MyFeedbackListFragment.getInstance(mType), R.id.view_pager);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_feedback_list;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDebouncingClick(View view) {

    }
}
