/*
 * Lists the user's coupons under three tabs, each a BalanceCouponFragment created with status 1, 2
 * or 3. viewModel.total_num supplies the per-tab counts shown as badges. The counts are queried
 * again on every resume and on each DirectNumEvent. A RefreshEvent calls onResume on all three
 * fragments, and activity results go only to the fragment on screen. EventBus registration happens
 * in initData and is undone in onDestroy.
 */
package com.calvafen.cloudcabinet.view.my;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.event.DirectNumEvent;
import com.calvafen.cloudcabinet.event.RefreshEvent;
import com.calvafen.cloudcabinet.http.request.UsableCouponReq;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceCouponActivity extends BaseAppTitleActivity {

    /**
     * The title order must match the fragment order added in initTabAndViewPage and the badge
     * indices 0 to 2 used in initListener.
     */
    private final String[] mTitles = {"可使用", "已使用", "已过期"};
    private ArrayList<Fragment> fragments;
    private SlidingTabLayout tab;
    private ViewPager view_pager;
    private BalanceCouponViewModel viewModel;

    /**
     * These three come from the launching intent's extras and stay null when an extra is absent.
     */
    private String customerId;
    private String startTime;
    private String endTime;
    private QrCodeBean mQrCodeBean;

    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_balance_coupon;
    }

    @Override
    public void initView() {
        tab = findViewById(R.id.common_tab_layout);
        view_pager = findViewById(R.id.view_pager);
        customerId = getIntent().getStringExtra("customerId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(BalanceCouponViewModel.class);

        initTabAndViewPage();
    }

    private void initTabAndViewPage() {

        fragments = new ArrayList<>();

        // 1: 可使用, 2: 已使用, 3: 已过期
        fragments.add(BalanceCouponFragment.getInstance(1));
        fragments.add(BalanceCouponFragment.getInstance(2));
        fragments.add(BalanceCouponFragment.getInstance(3));

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // other pages stop at STARTED.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        view_pager.setAdapter(adapter);
        tab.setViewPager(view_pager, mTitles);
    }

    @Override
    public void initListener() {
        viewModel.total_num.observe(this, new Observer<UsableCouponReq>() {
            @Override
            public void onChanged(UsableCouponReq numReq) {
                // Counts arrive as strings: "0" hides the badge, and any other value goes to
                // Integer.parseInt, so it must be a decimal integer. For example, "5" shows a
                // badge of 5 on the first tab.
                if (!"0".equals(numReq.getCount1())) {
                    tab.showMsg(0, Integer.parseInt(numReq.getCount1()));
                    tab.setMsgMargin(0,42,0);
                }else{
                    tab.hideMsg(0);
                }

                if (!"0".equals(numReq.getCount2())) {
                    tab.showMsg(1, Integer.parseInt(numReq.getCount2()));
                    tab.setMsgMargin(1,42,0);
                }else{
                    tab.hideMsg(1);
                }

                if (!"0".equals(numReq.getCount3())) {
                    tab.showMsg(2, Integer.parseInt(numReq.getCount3()));
                    tab.setMsgMargin(2,42,0);
                }else{
                    tab.hideMsg(2);
                }
            }
        });

    }

    /**
     * Delivered on the main thread, so the count query starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DirectNumEvent event) {
        viewModel.queryCouponRecordCount();
    }

    @Override
    public void initData() {
        // Registration here is paired with unregister in onDestroy; both onEvent methods receive
        // events only while the activity is registered.
        EventBus.getDefault().register(this);

        setTitleFlag(8);
        setTitleLeftFlag(1);
        setTitleText("优惠券");
    }

    @Override
    public void onDebouncingClick(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // onResume is called directly on every fragment, including pages not on screen, as a
        // reload trigger outside the normal lifecycle.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pager position indexes the fragments list directly, because the adapter was built
        // from the same list in the same order.
        fragments.get(view_pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume keeps the badges current after returning from another screen.
        viewModel.queryCouponRecordCount();
    }
}
