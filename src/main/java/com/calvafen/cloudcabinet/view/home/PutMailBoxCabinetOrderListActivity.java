/*
 * Shows the orders of one cabinet and one status in a single-page ViewPager holding a
 * PutMailBoxCabinetOrderListFragment. initView reads the int "type", cabinetId, cabinet_name and
 * qty extras, fills the header and builds the page. initData then sets the title from the type,
 * registers with EventBus and wires the search button. The search click, activity results and
 * RefreshEvent all act on the fragments list, which holds one entry here.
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
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.event.RefreshEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PutMailBoxCabinetOrderListActivity extends BaseAppTitleActivity {

    private TextView tv_cabinet_Name, tv_cabinet_qty;
    private View iv_right_button;
    private static String Tag = "PutCloudCabinetOrderActivity";

    private ViewPager view_pager;
    private QrCodeBean mQrCodeBean;

    /**
     * Order status from the "type" extra, read as an int that defaults to 0, unlike the tabbed
     * order screen, which reads a string.
     */
    private int mType;
    private String cabinetId, cabinet_name, qty;


    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }

    private ArrayList<Fragment> fragments;

    @Override
    public void initView() {
        iv_right_button = findViewById(R.id.iv_right_button);
        tv_cabinet_Name = (TextView) findViewById(R.id.tv_cabinet_Name);
        tv_cabinet_qty = (TextView) findViewById(R.id.tv_cabinet_qty);
        view_pager = findViewById(R.id.view_pager);

        //接收传入的资料
        mType = getIntent().getIntExtra("type", 0);
        cabinetId = getIntent().getStringExtra("cabinetId");
        cabinet_name = getIntent().getStringExtra("cabinet_name");
        qty = getIntent().getStringExtra("qty");
        tv_cabinet_Name.setText(cabinet_name);
        // The count is shown with the 件 suffix, so a qty of "3" is shown as "3件".
        tv_cabinet_qty.setText(qty + "件");
        initTabAndViewPage();
    }

    /**
     * 初始化订单列表
     * 由一个订单列表Fragment组成
     */
    private void initTabAndViewPage() {
        fragments = new ArrayList<>();


        // The only page; the fragment receives the status and the cabinet id taken from the
        // intent.
        fragments.add(PutMailBoxCabinetOrderListFragment.getInstance(mType, cabinetId, 0));

        BaseFragmentPagerAdapter pager = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments);
        view_pager.setAdapter(pager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setRightButton(R.mipmap.ico_search_white);

        //根据订单类型设置标题
        if (mType == 0) {
            setTitleText("进行中订单");
        } else if (mType == 1) {
            setTitleText("待取件订单");
        } else if (mType == 4) {
            setTitleText("已拒收订单");
        }

        // The search button is wired here rather than in initListener, which is empty.
        applyDebouncingClickListener(iv_right_button);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cabinet_order_info;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.iv_right_button) {
            // With a single page getCurrentItem is 0, so this is always the one fragment; its
            // extra_type goes to the search screen as "currentItem".
            Fragment fragment = fragments.get(view_pager.getCurrentItem());
            //取出当前显示的订单选项卡
            String type = String.valueOf(fragment.getArguments().getInt("extra_type"));
            Bundle bundle = new Bundle();
            bundle.putString("name", Tag);
            bundle.putString("currentItem", type);
            startActivity(PutMailBoxSearchActivity.class, bundle);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the one list fragment.
        Fragment fragment = fragments.get(view_pager.getCurrentItem());
        fragment.onActivityResult(requestCode, resultCode, data);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // A RefreshEvent reaches this loop only while the activity is registered, between initData
        // and onDestroy, and resumes the single fragment.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            fragment.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
