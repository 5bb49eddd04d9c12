/*
 * Shows returned orders on two tabbed pages, each a PutCloudUserCabinetOrderCompleteFragment, one
 * created with 9 and one with 93, joined by a SlidingTabLayout. Tapping the title bar's search
 * button opens PutUserSearchActivity with the extra_type argument of the page in view and this
 * class's Tag. EventBus registration lasts from initData to onDestroy, and each RefreshEvent
 * reruns onResume on both fragments. Each resume of the activity asks
 * PutUserCabinetOrderNumViewModel for the group counts.
 */
package com.calvafen.cloudcabinet.view.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.event.RefreshEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PutUserWaitReturnOrderActivity extends BaseAppTitleActivity {
    /**
     * Sent to the search screen as fromActivity.
     */
    private static String Tag = "PutUserWaitReturnOrderActivity";

    private SlidingTabLayout tab;
    private ViewPager view_pager;
    private View iv_search;
    private ArrayList<Fragment> fragments;
    private PutUserCabinetOrderNumViewModel viewModel;

    /**
     * Tab labels, paired with the fragments by index.
     */
    private final String[] mTitles = {
            "退件中",
            "退件完成",
    };

    @Override
    public void initView() {
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setTitleText("退件单");
        setRightButton(R.mipmap.ico_search_white);
        iv_search = findViewById(R.id.iv_right_button);
        tab = findViewById(R.id.common_tab_layout);
        view_pager = findViewById(R.id.view_pager);


        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory())
                .get(PutUserCabinetOrderNumViewModel.class);

        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        // Page order must follow mTitles: index 0 uses 9 under the first label and index 1 uses 93
        // under the second. These two values are the form types that
        // PutUserTwoSearchResultActivity renders in its shared case 9 and 93 branch.
        fragments.add(PutCloudUserCabinetOrderCompleteFragment.getInstance(9));
        fragments.add(PutCloudUserCabinetOrderCompleteFragment.getInstance(93));
        BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments);
        view_pager.setAdapter(mAdapter);
        // Must run after the adapter is set; FlycoTabLayout needs one title per page and rejects a
        // mismatch between the title and page counts.
        tab.setViewPager(view_pager, mTitles);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_search);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.iv_right_button) {
            // The search type follows the tab in view: page 0 passes its own extra_type and page 1
            // passes its own. A missing extra_type yields 0.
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
        return R.layout.activity_put_cloud_cabinet_order;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        for (int i = 0; i < fragments.size(); i++) {
            // Reruns resume work on both fragments, visible or not, on the UI thread.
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
