/*
 * Shows completed orders: a single PutCloudUserCabinetOrderCompleteFragment, created with argument
 * 3, in a ViewPager under a title bar with a search button. Tapping search opens
 * PutUserSearchActivity with the current page's extra_type argument and this class's Tag. EventBus
 * registration lasts from initData to onDestroy, and each RefreshEvent reruns onResume on every
 * hosted fragment. Every resume of the activity also asks the order-count view model for the group
 * counts.
 */
package com.calvafen.cloudcabinet.view.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.event.RefreshEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PutUserWaitFinishOrderActivity extends BaseAppTitleActivity {
    /**
     * Sent to the search screen as fromActivity.
     */
    private static String Tag = "PutUserWaitReturnOrderActivity";
    private ViewPager view_pager;
    private View iv_search;
    private ArrayList<Fragment> fragments;
    private PutUserCabinetOrderNumViewModel viewModel;

    private final String[] mTitles = {
            "已完成",
    };

    @Override
    public void initView() {
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setTitleText("已完成");
        setRightButton(R.mipmap.ico_search_white);
        view_pager = findViewById(R.id.view_pager);
        iv_search = findViewById(R.id.iv_right_button);

        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory())
                .get(PutUserCabinetOrderNumViewModel.class);
        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        fragments.add(PutCloudUserCabinetOrderCompleteFragment.getInstance(3));
        BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments);
        view_pager.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // Routes taps on the search button through the debounced path, so they arrive in
        // onDebouncingClick.
        applyDebouncingClickListener(iv_search);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.iv_right_button) {
            // Takes the page now shown, which is always index 0 with a single page. getInt returns
            // 0 if extra_type is absent, and the search would then start with current set to 0.
            Fragment fragment = fragments.get(view_pager.getCurrentItem());
            int extra_type = fragment.getArguments().getInt("extra_type");
            Bundle mBundle = new Bundle();
            mBundle.putString("fromActivity", Tag);
            mBundle.putInt("current", extra_type);
            startActivity(PutUserSearchActivity.class, mBundle);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_current_order;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Calls onResume on each fragment on the UI thread, so each one repeats its resume work.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the group counts again on every resume.
        viewModel.queryGrouplistCount();
    }
}
