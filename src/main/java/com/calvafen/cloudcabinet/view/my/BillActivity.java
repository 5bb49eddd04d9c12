package com.calvafen.cloudcabinet.view.my;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

import java.util.ArrayList;

/**
 * 账单
 */
public class BillActivity extends BaseAppTitleActivity {

    private SlidingTabLayout tab;
    private ViewPager view_pager;
    /**
     * These titles must stay in the same order as the fragments added in initTabAndViewPage: all,
     * pending, paid, refunded and rebate.
     */
    private final String[] mTitles = {
            "全部", "待支付", "已支付", "已退款", "返款"
    };
    private int mType;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bill;
    }

    @Override
    public void initView() {
        setTitleFlag(1);
        setTitleText(R.string.bill);

        tab = (SlidingTabLayout) findViewById(R.id.common_tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);

        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The index passed to BillFragment.getInstance matches each page's tab position, so index
        // 1 is the 待支付 (pending) tab and index 4 is 返款 (rebate).
        fragments.add(BillFragment.getInstance(0));
        fragments.add(BillFragment.getInstance(1));
        fragments.add(BillFragment.getInstance(2));
        fragments.add(BillFragment.getInstance(3));
        fragments.add(BillFragment.getInstance(4));
        BaseFragmentPagerAdapter baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments);
        view_pager.setAdapter(baseFragmentPagerAdapter);
        tab.setViewPager(view_pager, mTitles);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // A missing extra gives 0, the 全部 (all) tab, while extra_type 2 opens 已支付 (paid). This
        // step relies on initView having already assigned tab and attached the pager.
        int type = getIntent().getIntExtra("extra_type", 0);
        mType = type;
        tab.setCurrentTab(type);
    }

    @Override
    public void onDebouncingClick(View view) {

    }
}
