/*
 * Shows a titled screen of three tabbed order lists, each a PutCloudCabinetSiteFragment in a
 * ViewPager linked to a SlidingTabLayout. initView builds the pages, and initData sets up the
 * title bar, registers with EventBus and picks the opening tab from the "type" extra. The search
 * button, RefreshEvent handling and activity results all act on the shared fragments list, which
 * must be built first.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.event.RefreshEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PutCloudCabinetOrderActivity extends BaseAppTitleActivity {

    private static String Tag = "PutCloudCabinetOrderActivity";

    public static PutCloudCabinetOrderActivity getInstance() {
        PutCloudCabinetOrderActivity fragment = new PutCloudCabinetOrderActivity();
        return fragment;
    }

    private View tv_title_back;
    private View iv_search;

    private ArrayList<Fragment> fragments;
    private SlidingTabLayout tab;
    /**
     * Labels in page order; setViewPager pairs them with the fragments by position, so their count
     * and order must match the pages added below.
     */
    private final String[] mTitles = {
            "进行中", "待取件", "拒收件"
    };
    private ViewPager view_pager;
    private QrCodeBean mQrCodeBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_put_cloud_cabinet_order;
    }

    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }

    @Override
    public void initView() {
        iv_search = findViewById(R.id.iv_right_button);
        tab = this.findViewById(R.id.common_tab_layout);
        view_pager = this.findViewById(R.id.view_pager);
        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        // Pages are added in mTitles order; the third page gets 4 as its first argument, not its
        // index 2.
        fragments.add(PutCloudCabinetSiteFragment.getInstance(0, 1));
        fragments.add(PutCloudCabinetSiteFragment.getInstance(1, 1));
        fragments.add(PutCloudCabinetSiteFragment.getInstance(4, 1));

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(
                PutCloudCabinetOrderActivity.this.getSupportFragmentManager(),
                1,
                fragments);

        view_pager.setAdapter(adapter);
        tab.setViewPager(view_pager, mTitles);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(
                iv_search
        );
    }

    @Override
    public void initData() {
        // Undone in onDestroy; while registered, onEvent receives RefreshEvent posts on the main
        // thread.
        EventBus.getDefault().register(this);
        setTitleFlag(TITLE_FLAG_SHOW_RIGHT_BUTTON);
        setTitleLeftFlag(1);
        setTitleText(getString(R.string.put_cloud_cabinet_order));
        setRightButton(R.mipmap.ico_search_white);
        // Open the tab requested by the caller
        if ("0".equals(getIntent().getStringExtra("type"))) {
            // A missing or unknown "type" matches no branch, so the pager stays on its first page.
            view_pager.setCurrentItem(0);
        } else if ("1".equals(getIntent().getStringExtra("type"))) {
            view_pager.setCurrentItem(1);
        } else if ("2".equals(getIntent().getStringExtra("type"))) {
            view_pager.setCurrentItem(2);
        }
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.iv_right_button) {
            // Sends the visible fragment's "extra_type" argument, not the page index, as the
            // "currentItem" string, alongside this class's tag as "name".
            String s = String.valueOf(
                    fragments.get(view_pager.getCurrentItem())
                            .getArguments()
                            .getInt("extra_type"));
            Bundle bundle = new Bundle();
            bundle.putString("name", Tag);
            bundle.putString("currentItem", s);
            startActivity(DirectInSearchActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Refresh every tab
        for (int i = 0; i < fragments.size(); i++) {
            // Calling onResume directly makes every page repeat its resume work, even pages not on
            // screen.
            fragments.get(i).onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the visible page receives the result; other pages never see it.
        fragments.get(view_pager.getCurrentItem())
                .onActivityResult(requestCode, resultCode, data);
    }
}
