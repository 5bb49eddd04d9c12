/*
 * Shows one cabinet's orders in a single-fragment ViewPager, titled 待取件 or 待揽收 depending on the
 * "extra_type" extra. The search button opens PutUserSearchActivity with this cabinet's id and
 * mType as "current". Activity results are forwarded to the visible fragment. The activity
 * registers with EventBus in initData and unregisters in onDestroy, and a RefreshEvent re-runs
 * each fragment's onResume.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.event.RefreshEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 柜子详情-待取件/待揽收
 */
public class PutUserTakeCabinetOrderActivity extends BaseAppTitleActivity {
    /**
     * This value is sent as "fromActivity" when opening the search screen.
     */
    private static String Tag = "PutUserWaitReturnOrderActivity";
    private TextView tv_cabinet_Name, tv_cabinet_qty;
    private String cabinetId, cabinet_name, qty;
    private ViewPager view_pager;
    private ArrayList<Fragment> fragments;
    /**
     * Holds the "extra_type" extra, defaulting to 0. It is passed to the list fragment and, as
     * "current", to the search screen, where it chooses the result screen.
     */
    private int mType;
    private View iv_search;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cabinet_order_info;
    }

    @Override
    public void initView() {
        tv_cabinet_Name = findViewById(R.id.tv_cabinet_Name);
        tv_cabinet_qty = findViewById(R.id.tv_cabinet_qty);
        view_pager = findViewById(R.id.view_pager);
        iv_search = findViewById(R.id.iv_right_button);
        // The extras are read before initTabAndViewPage because the fragment is built from mType
        // and cabinetId.
        cabinetId = getIntent().getStringExtra("cabinetId");
        cabinet_name = getIntent().getStringExtra("cabinet_name");
        mType = getIntent().getIntExtra("extra_type", 0);
        qty = getIntent().getStringExtra("qty");
        tv_cabinet_Name.setText(cabinet_name);
        // String concatenation turns a missing "qty" extra into the text "null件".
        tv_cabinet_qty.setText(qty + "件");
        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        fragments.add(PutUserCabinetOrderListFragment.getInstance(mType, cabinetId));
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments);
        view_pager.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_search);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setTitleText("待取件");
        // The title is set to 待取件 first, and only type 2 overrides it.
        if (mType == 2) {
            setTitleText("待揽收");
        }
        setRightButton(R.mipmap.ico_search_white);
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.iv_right_button) {
            Bundle bundle = new Bundle();
            bundle.putString("fromActivity", Tag);
            bundle.putString("cabinetId", cabinetId);
            // In the search screen, type 2 leads to the take-two result screen, which also
            // receives cabinetId, and type 1 leads to the take-one result screen.
            bundle.putInt("current", mType);
            startActivity(PutUserSearchActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results, such as a scan started from the fragment, go to the page currently shown,
        // picked by getCurrentItem.
        fragments.get(view_pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        //刷新列表
        for (int i = 0; i < fragments.size(); i++) {
            // Each fragment's onResume is called directly on the main thread as its reload hook.
            fragments.get(i).onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initData, so no events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
