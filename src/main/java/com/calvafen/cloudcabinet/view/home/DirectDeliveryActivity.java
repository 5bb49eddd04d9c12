/*
 * Shows two pages of DirectDeliveryFragment in a ViewPager linked to a SlidingTabLayout: type "ZP"
 * first and "ZT" second. Both pages are built from the customerId, startTime and endTime intent
 * extras. initView must run before initListener and initData, because both use the tab view it
 * assigns. initData also registers for EventBus and opens the page named by the "tab" extra. A
 * RefreshEvent makes each page re-run onResume, and activity results are passed to the visible
 * page.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.event.RefreshEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//直派单
public class DirectDeliveryActivity extends BaseAppTitleActivity {
    private View iv_search;
    private SlidingTabLayout tab;
    private ViewPager view_pager;
    private ArrayList<Fragment> fragments;
    /**
     * Titles match pages by index: 0 is the "ZP" page and 1 is the "ZT" page built in
     * initTabAndViewPage.
     */
    private final String[] mTitles = { "直派单", "转投柜单" };
    private String customerId;
    private String startTime;
    private String endTime;
    private String mTab;
    /**
     * Only exposed through the accessors below; nothing in this class reads it.
     */
    private QrCodeBean mQrCodeBean;

    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }

    @Override
    public void initView() {
        iv_search = findViewById(R.id.iv_right_button);
        tab = (SlidingTabLayout) findViewById(R.id.common_tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        customerId = getIntent().getStringExtra("customerId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // "0" or "1" picks the first page in initData; a missing or other value leaves the pager's
        // starting page.
        mTab = getIntent().getStringExtra("tab");
        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        // Reuse the pages the fragment manager restored after recreation, so calls reach the shown ones.
        Fragment restoredZp = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        // The tag "android:switcher:<pager id>:<position>" is the default page tag of
        // FragmentPagerAdapter. A restored page keeps its earlier arguments, so the current intent
        // extras are not applied to it.
        Fragment restoredZt = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        fragments.add(restoredZp != null ? restoredZp : DirectDeliveryFragment.getInstance("ZP", customerId,startTime,endTime));
        fragments.add(restoredZt != null ? restoredZt : DirectDeliveryFragment.getInstance("ZT", customerId, startTime, endTime));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to RESUMED;
        // the other stays at STARTED.
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        view_pager.setAdapter(pagerAdapter);
        tab.setViewPager(view_pager, mTitles);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_search);
        // Both callbacks are empty; switching pages relies on the link made by setViewPager.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void initData() {
        // Pairs with unregister in onDestroy, so onEvent can fire only between the two.
        EventBus.getDefault().register(this);
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setTitleText("直派数据");
        setRightButton(R.mipmap.ico_search_white);
        if ("1".equals(mTab)) {
            tab.setCurrentTab(1);
        } else if ("0".equals(mTab)) {
            tab.setCurrentTab(0);
        }
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.iv_right_button) {
            Bundle bundle = new Bundle();
            // The search screen gets the type of the visible page; at any index other than 0 or 1
            // no "type" is put.
            if (view_pager.getCurrentItem() == 0) {
                bundle.putString("type", "ZP");
            } else if (view_pager.getCurrentItem() == 1) {
                bundle.putString("type", "ZT");
            }
            startActivity(DirectInSearchActivity.class, bundle);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_direct_inorder;
    }

    // 事件接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Calling onResume directly re-runs each page's resume code outside the lifecycle,
        // including on the page that is not visible.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 注销
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the visible page receives the result, so a reply meant for the other page does not
        // reach it.
        fragments.get(view_pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
