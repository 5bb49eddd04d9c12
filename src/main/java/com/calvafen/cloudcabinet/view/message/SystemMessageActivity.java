/*
 * Hosts the unread and read message pages as two MessageListFragment instances in a ViewPager with
 * a sliding tab bar. It creates the activity-scoped SystemMessageViewModel that both fragments
 * also get through getActivity(). It observes the unread list so the first tab shows a badge with
 * the unread count, hidden when the count is zero. It uses the same layout resource as
 * ActionMessageActivity.
 */
package com.calvafen.cloudcabinet.view.message;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseAppTitleActivity {
    private final String[] mTitles = {"未读", "已读"};

    private SlidingTabLayout tab;
    private ViewPager view_pager;
    private SystemMessageViewModel mViewModel;

    @Override
    public void initView() {
        setTitleFlag(1);
        setTitleText(R.string.sys_message);
        // This must be the activity-scoped instance so the fragments' provider lookup returns the
        // same object.
        mViewModel=new ViewModelProvider(this).get(SystemMessageViewModel.class);
        tab = findViewById(R.id.common_tab_layout);
        view_pager = findViewById(R.id.view_pager);
        initTabAndViewPage();
    }

    @Override
    public void initListener() {

        mViewModel.unreadMsg.observe(this, new Observer<List<SystemMessageEntity>>() {
            @Override
            public void onChanged(List<SystemMessageEntity> list) {
                // A null or empty list hides the badge. For example, three unread messages show 3
                // on tab 0, and the margin call positions that badge.
                if (list!=null&&list.size()>0) {
                    tab.showMsg(0,list.size());
                    tab.setMsgMargin(0,80,8);
                }else {
                    tab.hideMsg(0);
                }
            }
        });

    }
    

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.action_action_message;
    }

    @Override
    public void onDebouncingClick(View view) {

    }
    private void initTabAndViewPage(){
        ArrayList<Fragment> list = new ArrayList<>();
        // Index i becomes the fragment's extra_type, so page 0 is unread and page 1 is read,
        // matching the order of mTitles.
        for (int i = 0; i < 2; i++) {
            MessageListFragment fragment = MessageListFragment.getInstance(i);
            list.add(fragment);
        }
        BaseFragmentPagerAdapter mBaseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, list);
        view_pager.setAdapter(mBaseFragmentPagerAdapter);
        // The titles array must have one entry per page in the adapter, here two.
        tab.setViewPager(view_pager, mTitles);
    }

}
