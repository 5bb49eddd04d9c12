/*
 * Hosts a ViewPager for one category of cabinet orders, chosen by the "type" extra, with the
 * cabinet name and item count from the intent shown above it. initView reads the extras and builds
 * the pager, and initData registers for EventBus, sets the title by type and wires the search
 * button. The fragments list is shared by the search click, result forwarding and refresh
 * handling, each of which indexes it by the pager's current item. A RefreshEvent re-runs onResume
 * on every fragment, and the EventBus registration made in initData is removed in onDestroy.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.event.RefreshEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//订单列表显示
public class PutCloudCabinetOrderListActivity extends BaseAppTitleActivity {
    /**
     * Passed to the search screen as "name", so that screen can tell which page opened it.
     */
    private static String Tag = "PutCloudCabinetOrderActivity";
    private View iv_right_button;
    private int mType = 0;
    private ViewPager view_pager;
    private TextView tv_cabinet_Name;
    private TextView tv_cabinet_qty;
    private String cabinetId;
    private String qty;
    private String cabinet_name;

    private QrCodeBean mQrCodeBean;

    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_cabinet_order_info;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        iv_right_button = findViewById(R.id.iv_right_button);
        tv_cabinet_Name = findViewById(R.id.tv_cabinet_Name);
        tv_cabinet_qty = findViewById(R.id.tv_cabinet_qty);
        view_pager = findViewById(R.id.view_pager);
        // The type is read here, before initTabAndViewPage, because the fragment is created with
        // it. initData later uses it to choose the title.
        mType = getIntent().getIntExtra("type", 0);//类型
        cabinetId = getIntent().getStringExtra("cabinetId");
        cabinet_name = getIntent().getStringExtra("cabinet_name");
        qty = getIntent().getStringExtra("qty");
        tv_cabinet_Name.setText(cabinet_name);
        // The quantity is shown with a 件 suffix, so a missing extra displays as "null件".
        tv_cabinet_qty.setText(qty + "件");
        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        // Only one fragment is created, for this type and cabinet id with 1 as its third argument.
        // View_pager's current item is therefore 0 wherever this list is indexed.
        fragments.add(PutCloudCabinetOrderListFragment.getInstance(mType, cabinetId,1));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // lifecycle state.
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        view_pager.setAdapter(pagerAdapter);
    }

    private ArrayList<Fragment> fragments;

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setRightButton(R.mipmap.ico_search_white);
        // Types 0, 1 and 4 get in-progress, awaiting-pickup and rejected titles. Any other type
        // leaves the title unset.
        switch (mType) {
            case 0:
                setTitleText("进行中订单");
                break;
            case 1:
                setTitleText("待取件订单");
                break;
            case 4:
                setTitleText("已拒收订单");
                break;
        }
        applyDebouncingClickListener(iv_right_button);
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_button:
                Bundle bundle = new Bundle();
                //订单搜索
                String currentItem = String.valueOf(fragments.get(view_pager.getCurrentItem()).getArguments().getInt("extra_type"));
                bundle.putString("name", Tag);
                bundle.putString("currentItem", currentItem);
                startActivity(DirectInSearchActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the visible fragment, because the fragments start activities
        // whose results are delivered here.
        fragments.get(view_pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Each fragment's onResume is called directly on the main thread to reload its data when a
        // RefreshEvent is posted anywhere in the app.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onResume();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initData, so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
