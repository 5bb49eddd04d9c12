/*
 * Points detail screen that hosts two MemberScoreDetailFragment pages in a ViewPager, with a
 * SlidingTabLayout above it. Page order matters: the first fragment is built with type 1 and the
 * second with type 2. The tab titles in mTitles are matched to the pages by index, so reordering
 * one means reordering the other.
 */
package com.calvafen.cloudcabinet.view.my;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

import java.util.ArrayList;

public class MemberScoreDetailActivity extends BaseAppTitleActivity {


    public static int currPos;
    private SlidingTabLayout tab;
    private ViewPager view_pager;
    private final String[] mTitles = {"收入", "支出"};
    private String[] items;

    @Override
    public void initView() {
        setTitleFlag(1);
        tab = (SlidingTabLayout) findViewById(R.id.common_tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        // Type 1 makes the view model send comOut "0", and type 2 below sends "1".
        fragmentArrayList.add(MemberScoreDetailFragment.getInstance(1));
        fragmentArrayList.add(MemberScoreDetailFragment.getInstance(2));
        BaseFragmentPagerAdapter tabAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragmentArrayList);
        view_pager.setAdapter(tabAdapter);
        // The tab layout reads the pager's adapter, so it is attached only after setAdapter. It
        // also expects one title per page, which is two here.
        tab.setViewPager(view_pager, mTitles);//设置tab上的标题
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_member_score_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDebouncingClick(View view) {

    }
}
