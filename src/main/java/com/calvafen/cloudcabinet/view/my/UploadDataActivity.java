/*
 * Upload-data screen with two tabs, one for an image upload fragment and one for a text upload
 * fragment, in a ViewPager under sliding tabs. initData sets up the title bar with a back control,
 * a title and a right button. Debounced clicks on that button open UploadDataTipsActivity. The two
 * text links each open UploadVideoTipsActivity, passing a local asset page in the "webUrl" extra.
 */
package com.calvafen.cloudcabinet.view.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

import java.util.ArrayList;

public class UploadDataActivity extends BaseAppTitleActivity {
    /**
     * Paired by index with the fragments in initTabAndViewPage, so order and count must match.
     */
    private final String[] mTitles = {
        "图片",  "文本"
    };
    private SlidingTabLayout tab;
    private ViewPager view_pager;
    private TextView tv_long, tv_copy;
    private View iv_search;
    private ArrayList<Fragment> fragments;

    @Override
    public void initView() {
        iv_search = findViewById(R.id.iv_right_button);
        tab = (SlidingTabLayout) findViewById(R.id.common_tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);

        tv_long = (TextView) findViewById(R.id.tv_long);
        tv_copy = (TextView) findViewById(R.id.tv_copy);

        initTabAndViewPage();
    }

    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        // The strings are only the factory arguments stored in each fragment's Bundle.
        fragments.add(UploadImgDataFragment.getInstance("image"));
        fragments.add(UploadTextDataFragment.getInstance("text"));
        BaseFragmentPagerAdapter fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments);
        view_pager.setAdapter(fragmentPagerAdapter);
        tab.setViewPager(view_pager, mTitles);
    }

    @Override
    public void initListener() {
        // All three views share onDebouncingClick, which tells them apart by id.
        applyDebouncingClickListener(iv_search, tv_long, tv_copy);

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
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setTitleText("上传数据");
        setRightButton(R.mipmap.title_bar_right);
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_button:
                startActivity(UploadDataTipsActivity.class, null);
                break;
            case R.id.tv_long:
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", "file:///android_asset/image/video2.html");
                startActivity(UploadVideoTipsActivity.class, bundle);
                break;
            case R.id.tv_copy:
                Bundle bundle2 = new Bundle();
                bundle2.putString("webUrl", "file:///android_asset/image/video.html");
                startActivity(UploadVideoTipsActivity.class, bundle2);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_upload_data;
    }

    @Override
    protected  void onDestroy() {
        super.onDestroy();
    }

    protected  void onResume() {
        super.onResume();
    }
}
