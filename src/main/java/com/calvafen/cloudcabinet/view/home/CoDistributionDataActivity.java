/*
 * Shows four tabbed order lists for one customer and time window passed in by the caller. initView
 * reads customerId, startTime and endTime and creates one CoDistributionDataFragment per type code
 * PJ, WT, QS and TG, in the same order as mTitles. Because of this, tab index, fragment index and
 * the type sent to DirectInSearchActivity all line up. EventBus events, registered in initData and
 * unregistered in onDestroy, either refresh every fragment or update the first tab's badge through
 * DirectInOrderNumViewModel.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.event.DirectNumEvent;
import com.calvafen.cloudcabinet.event.RefreshEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.OrderCountBean;
import com.calvafen.cloudcabinet.http.request.OpsStatusReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoDistributionDataActivity extends BaseAppTitleActivity {
    /**
     * Tab labels by index; the order must match the fragments list and the index-to-type mapping
     * in onDebouncingClick.
     */
    private final String[] mTitles = {"待签收", "问题件", "直派签","投柜签"};
    private SlidingTabLayout tab;
    private ViewPager view_pager;
    private ArrayList<Fragment> fragments;
    private String[] mTitlesNew;
    private View iv_search;
    private String customerId;
    private String startTime;
    private String endTime;
    private DirectInOrderNumViewModel viewModel;

    @Override
    public void initView() {
        iv_search = findViewById(R.id.iv_right_button);
        tab = findViewById(R.id.common_tab_layout);
        view_pager = findViewById(R.id.view_pager);
        customerId = getIntent().getStringExtra("customerId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        viewModel= new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(DirectInOrderNumViewModel.class);
        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        fragments.add(CoDistributionDataFragment.getInstance("PJ",customerId,startTime,endTime));
        fragments.add(CoDistributionDataFragment.getInstance("WT",customerId,startTime,endTime));
        fragments.add(CoDistributionDataFragment.getInstance("QS",customerId,startTime,endTime));
        fragments.add(CoDistributionDataFragment.getInstance("TG",customerId,startTime,endTime));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the RESUMED
        // state; the other pages stay STARTED.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(
                getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,fragments);
        view_pager.setAdapter(adapter);
        tab.setViewPager(view_pager, mTitles);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_search);
        // The first tab's badge is updated only while that tab is showing. A count of zero hides
        // it; any other count is shown with a horizontal margin of 8.
        viewModel.direct_total_num.observe(this,d->{
            if(view_pager.getCurrentItem()==0){
                if(d==0){
                    tab.hideMsg(0);
                } else {
                    tab.showMsg(0,d);
                    tab.setMsgMargin(0,8,0);
                }
            }

        });
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
    }
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setTitleText("共配数据");
        setRightButton(R.mipmap.ico_search_white);

    }
    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_button:
                // Maps the current page index 0 to 3 onto PJ, WT, QS and TG, the same codes the
                // fragments were created with; any other index leaves "type" out of the bundle.
                Bundle bundle=new Bundle();
                if(view_pager.getCurrentItem()==0){
                    bundle.putString("type","PJ");
                }else if(view_pager.getCurrentItem()==1){
                    bundle.putString("type","WT");
                }else if(view_pager.getCurrentItem()==2){
                    bundle.putString("type","QS");
                }else if(view_pager.getCurrentItem()==3){
                    bundle.putString("type","TG");
                }
                startActivity(DirectInSearchActivity.class,bundle);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Calls onResume directly on every fragment, including pages that are not visible, so each
        // reruns its resume work.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).onResume();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DirectNumEvent event) {
        // Only while the first tab is showing, the event's number is passed with type PJ to the
        // view model; the count comes back through the direct_total_num observer.
        if (view_pager.getCurrentItem() == 0) {
            viewModel.qryGroupInOrderCount("PJ",event.getNum());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the fragment of the page showing now, so the result goes to the
        // visible page whichever fragment started the request.
        fragments.get(view_pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Fetches per-status counts for the stored cabinet and sets a badge only on the tab showing
     * now: PJ on tab 0, WA on tab 1, QS1 on tab 2, with margin 44. A zero count hides that badge,
     * null data leaves every badge as it was, and tab 3 is never touched.
     */
    public void opsStatusCount() {
        OpsStatusReq req = new OpsStatusReq();
        req.setCabinetId(SPUtils.getString("cabinetId", ""));
        RetrofitUtil.getInstance().create(ApiService.class).opsStatusCount(req)
                .enqueue(new BaseCallback<BaseDataRes<OrderCountBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<OrderCountBean> data) {
                        if(data.getData()!=null){
                            if(view_pager.getCurrentItem()==0){
                                if(data.getData().getPJ()==0){
                                    tab.hideMsg(0);
                                }else{
                                    tab.showMsg(0,data.getData().getPJ());
                                    tab.setMsgMargin(0,44,0);
                                }
                            }
                            if(view_pager.getCurrentItem()==1){
                                if(data.getData().getWA()==0){
                                    tab.hideMsg(1);
                                }else{
                                    tab.showMsg(1,data.getData().getWA());
                                    tab.setMsgMargin(1,44,0);
                                }
                            }
                            if(view_pager.getCurrentItem()==2){
                                if(data.getData().getQS1()==0){
                                    tab.hideMsg(2);
                                }else{
                                    tab.showMsg(2,data.getData().getQS1());
                                    tab.setMsgMargin(2,44,0);
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_direct_in_order;
    }
}
