/*
 * Hosts two order tabs, each a PutCloudCabinetSiteFragment, in a ViewPager linked to a
 * SlidingTabLayout. initView builds the fragment list, and every later handler indexes that list
 * by the pager's current item. So initView must run before initData, the search click, events or
 * results. The search button hands the visible fragment's extra_type to the search screen, and
 * activity results go only to the visible fragment. A RefreshEvent arrives through EventBus, which
 * is registered in initData and unregistered in onDestroy, and calls onResume on both fragments.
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

/**
 * 订单列表界面
 */
public class PutMailBoxCabinetOrderActivity extends BaseAppTitleActivity {
    /**
     * Sent as the "name" extra when the search screen is opened.
     */
    private static String Tag = "PutCloudCabinetOrderActivity";
    //顶部的流式标签栏控件
    private SlidingTabLayout tab;
    //标签项
    private final String[] mTitles = {"进行中", "待取件"};
    //viewpager视图
    private ViewPager view_pager;
    /**
     * A fragment's position in this list equals its ViewPager page and its mTitles index, which
     * lets handlers map getCurrentItem back to a fragment.
     */
    private ArrayList<Fragment> fragments;
    private View iv_search, tv_title_back;
    private QrCodeBean mQrCodeBean;

    public static PutMailBoxCabinetOrderActivity getInstance() {
        return new PutMailBoxCabinetOrderActivity();
    }

    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }

    /**
     * 资源初始化
     */
    @Override
    public void initView() {
        //订单搜索按钮
        iv_search = findViewById(R.id.iv_right_button);
        //tab选择内容碎片控件
        tab = findViewById(R.id.common_tab_layout);
        view_pager = findViewById(R.id.view_pager);
        //初始化流式标签栏
        initTabAndViewPage();
    }


    /**
     * 初始化流式标签栏
     * 标签由两个选项卡Fragment组成
     */
    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        // The first arguments 0 and 1 line up with the "进行中" and "待取件" titles in that order.
        fragments.add(PutCloudCabinetSiteFragment.getInstance(0, 0));
        fragments.add(PutCloudCabinetSiteFragment.getInstance(1, 0));
        BaseFragmentPagerAdapter pager = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments);
        view_pager.setAdapter(pager);
        // The adapter has to be set before this call, and the titles array must have as many
        // entries as the fragment list, two here.
        tab.setViewPager(view_pager, mTitles);
    }

    /**
     * 订单搜索按钮添加防抖动点击监听事件
     */
    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_search);
    }

    /**
     * 布局初始化
     * 注册事件监听器，设置TitleBar样式，根据传入的type选中对应选项卡
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setTitleText(getString(R.string.put_mailbox_cabinet_order));
        setRightButton(R.mipmap.ico_search_white);
        // The "type" extra is read as a string here; "0" or "1" picks the opening tab, and a
        // missing value leaves the pager on its first page.
        if ("0".equals(getIntent().getStringExtra("type"))) {
            view_pager.setCurrentItem(0);
        } else if ("1".equals(getIntent().getStringExtra("type"))) {
            view_pager.setCurrentItem(1);
        } else if ("2".equals(getIntent().getStringExtra("type"))) {
            view_pager.setCurrentItem(2);
        }


    }


    /**
     * 订单防抖动点击监听事件
     * @param v 订单搜索按钮
     */
    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.iv_right_button) {
            Fragment fragment = fragments.get(view_pager.getCurrentItem());
            //取出当前显示的订单选项卡
            String type = String.valueOf(fragment.getArguments().getInt("extra_type"));
            Bundle bundle = new Bundle();
            bundle.putString("name", Tag);
            bundle.putString("currentItem", type);
            startActivity(PutMailBoxSearchActivity.class, bundle);

        }
    }

    /**
     * 事件接收
     * 刷新整个订单列表，fragment中已订阅类似的方法，
     * 拿当前item项订阅的刷新
     *
     * @param event 刷新事件
     * **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Calls onResume directly on every fragment, including the one not on screen, and
            // leaves any reload to that fragment's own code.
            fragment.onResume();
        }
    }

    /**
     * 取消注册事件
     * **/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 当前界面调用Activity返回时执行
     *
     * @param requestCode 请求码
     * @param resultCode  Activity返回的结果码
     * @param data        意图
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment on the visible page receives the result, so the result goes to
        // whichever tab is showing.
        Fragment fragment = fragments.get(view_pager.getCurrentItem());
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_put_cloud_cabinet_order;
    }
}
