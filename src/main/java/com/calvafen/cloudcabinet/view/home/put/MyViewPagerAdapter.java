/*
 * Feeds a ViewPager from a list of ItemInfo. Each page is a layout inflated on demand that shows
 * the item's name, and the same name serves as the tab title.
 */
package com.calvafen.cloudcabinet.view.home.put;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.calvafen.cloudcabinet.R;

import java.util.ArrayList;

/**
 * ViewPager 演示页的适配器：每页显示名称，名称也是标签标题
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private Activity mActivity;
    private ArrayList<ItemInfo> mList;

    public MyViewPagerAdapter(Activity activity, ArrayList<ItemInfo> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough to match a view to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        // destroyItem removes it again when the pager drops the page.
        View view = mActivity.getLayoutInflater().inflate(R.layout.item_view_pager_demo, container, false);
        TextView tvName = view.findViewById(R.id.tv_view_pager_demo_name);
        tvName.setText(mList.get(position).name);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).name;
    }
}
