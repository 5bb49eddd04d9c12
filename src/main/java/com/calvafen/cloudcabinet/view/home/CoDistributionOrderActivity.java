/*
 * Detail screen for one co-distribution direction (putIn DS or PJ) and customer over a time range.
 * A single-page pager holds one CoDistributionOrderFragment built from the launch extras. Counts
 * grouped by status arrive from CoDistributionOrderViewModel through type_total_num and become
 * badges on the tabs. The grouped query is re-issued on every onResume and on each ReceNumEvent,
 * while a RefreshEvent re-runs onResume on the fragments. EventBus registration in initData is
 * paired with unregistration in onDestroy.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.event.ReceNumEvent;
import com.calvafen.cloudcabinet.event.RefreshEvent;
import com.calvafen.cloudcabinet.http.bean.UserOrderTotalNumBean;
import com.calvafen.cloudcabinet.weiget.OrderSearchDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoDistributionOrderActivity extends BaseAppTitleActivity {
    private ViewPager view_pager;
    private View iv_search;
    private SlidingTabLayout tab;


    private CoDistributionOrderViewModel mViewModel;
    private String customerId;
    private String startTime;
    private String endTime;
    private String putIn;
    private String companyCode;
    private ArrayList<Fragment> fragments;
    /**
     * Keep this the same length as fragments, because setViewPager pairs each title with a page by
     * position.
     */
    private final String[] mTitles = {
            "在库"
    };
    /** Sum of the quantities with status 1, 3 and 31. */
    private int num = 0;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_codistribution_detail;
    }

    @Override
    public void initView() {
        iv_search = findViewById(R.id.iv_right_button);
        tab = findViewById(R.id.common_tab_layout);
        view_pager = findViewById(R.id.view_pager);
        // Launch extras; putIn must be present, because initData calls equals on it.
        customerId = getIntent().getStringExtra("customerId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        putIn = getIntent().getStringExtra("putIn");
        companyCode = getIntent().getStringExtra("companyCode");

        mViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(CoDistributionOrderViewModel.class);
        initTabAndViewPage();

    }

    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        // The page gets the same filters as this screen, and the search action later reads its
        // "extra_type" argument.
        fragments.add(CoDistributionOrderFragment.getInstance(putIn,customerId,startTime,endTime,companyCode));
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                1,
                fragments);
        view_pager.setAdapter(pagerAdapter);
        tab.setViewPager(view_pager, mTitles);

    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_search);
        mViewModel.type_total_num.observe(this, new Observer<ArrayList<UserOrderTotalNumBean>>() {
            @Override
            public void onChanged(ArrayList<UserOrderTotalNumBean> numBeans) {
                // num is reset on each emission so that repeated updates don't accumulate.
                num = 0;
                // Badge 0 shows the qty of the first status-0 entry. Each entry before it hides
                // the badge, so a list without status 0 ends hidden, and an empty list leaves the
                // badge as it was. Integer.parseInt throws on a non-numeric qty.
                for (UserOrderTotalNumBean data : numBeans) {
                    if ("0".equals(data.getStatus())) {
                        tab.showMsg(0, Integer.parseInt(data.getQty()));
                        tab.setMsgMargin(0, 50, 0);
                        break;
                    } else {
                        tab.hideMsg(0);
                    }
                }
                // Statuses 1, 3 and 31 are added together; for example, quantities 2, 5 and 1 give
                // num 8, shown on tab 1.
                for (UserOrderTotalNumBean data : numBeans) {
                    if ("1".equals(data.getStatus())) {
                        num = num + Integer.parseInt(data.getQty());
                    }
                    if ("3".equals(data.getStatus())) {
                        num = num + Integer.parseInt(data.getQty());
                    }
                    if ("31".equals(data.getStatus())) {
                        num = num + Integer.parseInt(data.getQty());
                    }
                }
                // Tabs 1 and 2 are updated only when the layout has that many tabs, as reported by
                // getTabCount from the titles given to setViewPager.
                if (tab.getTabCount() > 1) {
                    if (num != 0) {
                        tab.showMsg(1, num);
                        tab.setMsgMargin(1, 42, 0);
                    } else {
                        tab.hideMsg(1);
                    }
                }
                if (tab.getTabCount() > 2) {
                    // Same first-match rule as badge 0, applied to status 2.
                    for (UserOrderTotalNumBean data : numBeans) {
                        if ("2".equals(data.getStatus())) {
                            tab.showMsg(2, Integer.parseInt(data.getQty()));
                            tab.setMsgMargin(2, 50, 0);
                            break;
                        } else {
                            tab.hideMsg(2);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so both onEvent handlers run only while
        // this activity exists.
        EventBus.getDefault().register(this);
        setTitleFlag(1);
        // A putIn other than DS or PJ leaves the title unset.
        if(putIn.equals("DS")){
            setTitleText("到件明细");
        }else if(putIn.equals("PJ")){
            setTitleText("派件明细");
        }
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_button:
                OrderSearchDialog dialog = OrderSearchDialog.getInstance();
                dialog.setChooseInterface(new OrderSearchDialog.SeachOrder() {
                    @Override
                    public void searchOrder(String customerId, String orderNo, String senderTel) {
                        // The search type is the int "extra_type" argument of the page now shown,
                        // turned into a string; Bundle.getInt gives 0 when it is absent.
                        String type = String.valueOf(fragments.get(view_pager.getCurrentItem()).getArguments().getInt("extra_type"));
                        startActivity(CabinetOrderManageSearchActivity.class,
                                CabinetOrderManageSearchActivity.crateBundle(customerId, orderNo, "", senderTel, type));
                    }
                });
                dialog.hideSenderTel();
                dialog.show(getSupportFragmentManager(), "select_phone");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Calling onResume on each page directly makes it repeat its resume work as a refresh,
        // without any lifecycle change.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onResume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceNumEvent event) {
        // Only the grouped counts are re-requested here; the pages themselves are not refreshed.
        mViewModel.qryGroupInOrderCount(startTime,endTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the visible page only.
        fragments.get(view_pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Counts are re-requested for the startTime to endTime range each time the screen returns
        // to the foreground.
        mViewModel.qryGroupInOrderCount(startTime,endTime);
    }

}
