/*
 * Shows orders waiting to be picked up: a single PutUserCabinetNameFragment, created with argument
 * 12, in a ViewPager under a plain title. The activity is registered with EventBus from initData
 * until onDestroy, and each RefreshEvent makes every hosted fragment rerun its onResume. Each
 * resume of the activity asks PutUserCabinetOrderNumViewModel for the group counts.
 */
package com.calvafen.cloudcabinet.view.home;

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

public class PutUserWaitOrderActivity extends BaseAppTitleActivity {
    private ViewPager view_pager;
    private ArrayList<Fragment> fragments;
    private PutUserCabinetOrderNumViewModel viewModel;

    @Override
    public void initView() {
        setTitleText("待取件");
        view_pager = findViewById(R.id.view_pager);
        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory())
                .get(PutUserCabinetOrderNumViewModel.class);
        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        // The fragment here takes 12, where the activity for orders waiting collection passes 2 to
        // the same factory.
        fragments.add(PutUserCabinetNameFragment.getInstance(12));
        BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments);
        view_pager.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Registers once per instance; the unregister in onDestroy balances it.
        EventBus.getDefault().register(this);
        setTitleFlag(1);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_current_order;
    }

    @Override
    public void onDebouncingClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Reruns each fragment's resume work directly on the UI thread, with no lifecycle change.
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
