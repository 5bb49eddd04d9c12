/*
 * Shows the trade-bill list as three pages in a ViewPager under sliding tabs, plus a popup spinner
 * that picks a filter. initView builds the pager first, then loads the spinner items from a string
 * array and sets up the popup. Picking an item posts a SpinnerEvent on the default EventBus,
 * stores the index in the static currPos (which TradeBillFlowFragment reads in onResume), shows
 * the item's text and closes the popup. The popup opens only from a debounced click on the spinner
 * text.
 */
package com.calvafen.cloudcabinet.view.my;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.event.SpinnerEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TradeBillFlowActivity extends BaseAppTitleActivity {
    /**
     * Static, so fragments can read the last spinner choice without holding this activity. It
     * starts at 0 and keeps its value after the activity is gone.
     */
    public static int currPos = 0;

    /**
     * One title per fragment added in initTabAndViewPage. setViewPager pairs titles with pages by
     * index, so the two counts must match.
     */
    private final String[] mTitles = {
            "全部", "收入", "支出"
    };
    private String[] items;
    private SlidingTabLayout tab;
    private ViewPager view_pager;
    private ListPopupWindow mListPopupWindow;

    private TextView spinner_simple;

    @Override
    public void initView() {
        setTitleFlag(1);

        tab = (SlidingTabLayout) findViewById(R.id.common_tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        spinner_simple = (TextView) findViewById(R.id.spinner_simple);
        initTabAndViewPage();

        // The popup rows and the spinner text both index this array, so a click position maps
        // straight to its label.
        items = getResources().getStringArray(R.array.trade_bill_arr);
        mListPopupWindow = new ListPopupWindow(this);
        mListPopupWindow.setAnchorView(spinner_simple);
        mListPopupWindow.setModal(true);
        mListPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.item_list_popup, R.id.tv_item, items));
        mListPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The event carries the index itself, so subscribers do not depend on currPos
                // having been updated yet.
                EventBus.getDefault().post(new SpinnerEvent(position));
                currPos = position;
                spinner_simple.setText(items[position]);
                mListPopupWindow.dismiss();
            }
        });
    }

    private void initTabAndViewPage() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Types 0, 1 and 2 follow the tab order. The view model sends no direction filter for 0,
        // comOut "0" for 1 and comOut "1" for 2.
        fragments.add(TradeBillFlowFragment.getInstance(0));
        fragments.add(TradeBillFlowFragment.getInstance(1));
        fragments.add(TradeBillFlowFragment.getInstance(2));
        BaseFragmentPagerAdapter fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments);
        view_pager.setAdapter(fragmentPagerAdapter);
        tab.setViewPager(view_pager, mTitles);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(spinner_simple);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDebouncingClick(View v) {
        // Only the spinner view is registered for debounced clicks, so any other id falls through
        // and does nothing.
        if (v.getId() == R.id.spinner_simple) {
            mListPopupWindow.show();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_trade_bill_flow;
    }
}
