/*
 * Shows a cabinet's orders as swipeable tabs, one OrderManageFragment per order status, with a
 * search button in the title bar. initView reads the CloudCabinetBoxInfo from the "extra_data"
 * extra and builds the pages and titles from its type. initData then picks the starting page from
 * the "type" extra and wires up the search dialog, so it relies on view_pager and fragments
 * already being set. crateBundle writes exactly those two extras. The fragments list is shared
 * state: search, activity results and RefreshEvent broadcasts all reach the pages through it by
 * index.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.cloudcabinet.event.RefreshEvent;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetBoxInfo;
import com.calvafen.cloudcabinet.weiget.OrderSearchDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderManageActivity extends BaseAppTitleActivity {
    private ViewPager view_pager;
    private SlidingTabLayout tab;
    private ImageView iv_right_button;
    private ArrayList<Fragment> fragments;
    private String[] mTitles;


    /**
     * Exposed through the getter and setter below; nothing else in this class reads or writes it.
     */
    private QrCodeBean mQrCodeBean;

    public QrCodeBean getmQrCodeBean() {
        return mQrCodeBean;
    }

    public void setmQrCodeBean(QrCodeBean mQrCodeBean) {
        this.mQrCodeBean = mQrCodeBean;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_put_cloud_cabinet_order;
    }

    @Override
    public void initView() {
        tab = findViewById(R.id.common_tab_layout);
        iv_right_button = findViewById(R.id.iv_right_button);
        view_pager = findViewById(R.id.view_pager);
        initTabAndViewPage();
    }

    /**
     * The keys here must match what initTabAndViewPage reads ("extra_data") and what initData
     * reads ("type"); type "0", "1" or "2" opens page 0, 1 or 2.
     */
    public static Bundle crateBundle(CloudCabinetBoxInfo cabinetInfo, String type) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("extra_data",cabinetInfo);
        bundle.putString("type",type);
        return  bundle;
    }
    private CloudCabinetBoxInfo cabinetInfo;
    private void initTabAndViewPage() {
        cabinetInfo=(CloudCabinetBoxInfo) getIntent().getSerializableExtra("extra_data");
        fragments=new ArrayList<>();
        // Cabinet types "2", "3" and "4" get two pages (status codes 1 and 2), while type "1" adds
        // a third page with code 4. mTitles must keep the same length and order as fragments,
        // because the tab layout pairs them by index.
        if("2".equals(cabinetInfo.getType())||"3".equals(cabinetInfo.getType())||"4".equals(cabinetInfo.getType()))
        {
            mTitles=new String[]{"待取件","滞留件"};
            fragments.add(OrderManageFragment.getInstance(1,cabinetInfo));
            fragments.add(OrderManageFragment.getInstance(2,cabinetInfo));
        }else  if("1".equals(cabinetInfo.getType()))
        {
            mTitles=new String[]{"待取件","滞留件","拒收件"};
            fragments.add(OrderManageFragment.getInstance(1,cabinetInfo));
            fragments.add(OrderManageFragment.getInstance(2,cabinetInfo));
            fragments.add(OrderManageFragment.getInstance(4,cabinetInfo));
        }
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        view_pager.setAdapter(adapter);
        tab.setViewPager(view_pager, mTitles);
    }



    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Paired with unregister in onDestroy; onEvent only receives RefreshEvent while
        // registered.
        EventBus.getDefault().register(this);
        setTitleFlag(TITLE_FLAG_SHOW_RIGHT_BUTTON);
        setTitleLeftFlag(1);
        setTitleText("订单管理");
        setRightButton(R.mipmap.ico_search_white_bigger);
        // For example, type "1" opens on the second page (滞留件); any other value leaves the pager
        // on its first page.
        if("0".equals(getIntent().getStringExtra("type")))
        {
            view_pager.setCurrentItem(0);
        }else  if("1".equals(getIntent().getStringExtra("type")))
        {
            view_pager.setCurrentItem(1);
        }else  if("2".equals(getIntent().getStringExtra("type")))
        {
            view_pager.setCurrentItem(2);
        }
        iv_right_button.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   final OrderSearchDialog orderSearchDialog= OrderSearchDialog.getInstance();
                                                   orderSearchDialog.setChooseInterface(new OrderSearchDialog.SeachOrder() {
                                                       @Override
                                                       public void searchOrder(String orderId, String tel, String sender) {
                                                           // The search keeps the current tab's filter: the int
                                                           // stored as "extra_type" in the visible page's
                                                           // arguments is turned into a string and sent, with
                                                           // the cabinet id, to OrderManageSearchActivity.
                                                           String type=String.valueOf(fragments.get(view_pager.getCurrentItem()).getArguments().getInt("extra_type"));
                                                           startActivity(OrderManageSearchActivity.class,OrderManageSearchActivity.crateBundle(orderId,tel,sender,cabinetInfo.getId(),type));
                                                       }
                                                   });
                                                   orderSearchDialog.hideSenderTel();
                                                   orderSearchDialog.show(getSupportFragmentManager(),"select_phone");

                                               }

                                           }

        );
    }

    @Override
    public void onDebouncingClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page currently shown gets the result, so a page that started another activity
        // must still be the visible one when it returns.
        fragments.get(view_pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Calls onResume directly on every page, including pages not on screen, so each one reruns
        // its resume step; this runs on the main thread, as set in the subscription.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onResume();
        }
    }

}
