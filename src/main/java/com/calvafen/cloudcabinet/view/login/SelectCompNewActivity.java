/*
 * Hosts two SelectCompFragment pages in a ViewPager under a sliding tab bar. Page 0 is the
 * express-company form (type 1) and page 1 the franchisee form (type 0), in the same order as
 * mTitles. The "type" intent extra is read once in initView and passed to both pages as their
 * registerType. The right title button opens a search dialog and starts an order search built from
 * the dialog's input and the visible page.
 */
package com.calvafen.cloudcabinet.view.login;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.view.home.CabinetOrderManageSearchActivity;
import com.calvafen.cloudcabinet.weiget.OrderSearchDialog;

import java.util.ArrayList;

public class SelectCompNewActivity extends BaseAppTitleActivity {

    private SlidingTabLayout tab;

    private ViewPager view_pager;

    /**
     * Tab titles are matched to pages by index, so this order must stay in step with the fragments
     * added in initTabAndViewPage.
     */
    private final String[] mTitles = {
            "快递公司", "加盟商"
    };

    private ArrayList<Fragment> fragments;

    private String registerType = "0";

    /**
     * The "type" key written here is the extra that initView reads into registerType.
     */
    public static Bundle createBundle(String registerType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", registerType);
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_comp_new;
    }

    @Override
    public void initView() {
        tab = findViewById(R.id.common_tab_layout);
        view_pager = findViewById(R.id.view_pager);
        // A missing extra makes registerType null, and both pages receive that null.
        registerType = getIntent().getStringExtra("type");
        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        // The express-company page (type 1) is added first to line up with the first title.
        fragments.add(SelectCompFragment.getInstance(1, registerType));
        fragments.add(SelectCompFragment.getInstance(0, registerType));

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                1, fragments);
        view_pager.setAdapter(adapter);
        tab.setViewPager(view_pager, mTitles);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("递送员认证");
    }

    @Override
    public void onDebouncingClick(View view) {
        if (view.getId() == R.id.iv_right_button) {
            OrderSearchDialog orderSearchDialog = OrderSearchDialog.getInstance();
            orderSearchDialog.setChooseInterface(new OrderSearchDialog.SeachOrder() {
                @Override
                public void searchOrder(String orderNum, String phone, String startFlag) {
                    // The visible page index chooses which fragment's arguments feed the search
                    // request.
                    int index = view_pager.getCurrentItem();
                    String extraType = String.valueOf(fragments.get(index).getArguments().getInt("extra_type"));
                    startActivity(CabinetOrderManageSearchActivity.class, CabinetOrderManageSearchActivity.crateBundle(orderNum, phone, "", startFlag, extraType));
                }
            });
            orderSearchDialog.hideSenderTel();
            orderSearchDialog.show(getSupportFragmentManager(), "select_phone");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
