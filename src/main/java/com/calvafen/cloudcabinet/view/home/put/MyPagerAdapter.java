/*
 * Serves a fixed list of prebuilt views to a ViewPager, one page per list entry. instantiateItem
 * attaches the view at a position to the container and returns that view as the page key.
 * isViewFromObject matches pages by identity, and destroyItem detaches the same view from the
 * container.
 */
package com.calvafen.cloudcabinet.view.home.put;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    private List<View> myViewList;
    private static final String TAG = "MyPager";


    public MyPagerAdapter(List<View> myViewList) {
        this.myViewList = myViewList;
    }

    @Override
    public int getCount() {
        return myViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(myViewList.get(position));
        Log.d(TAG,"instantiateItem: "+myViewList.get(position));
        return myViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(myViewList.get(position));
    }

}
