/*
 * Shows a ViewPager whose pages come from ItemInfo.getDefaultList() through MyViewPagerAdapter,
 * with a PagerTabStrip above them. Selecting a page toasts that page's name. itemInfos is shared:
 * the adapter builds pages from it, and the listener reads names from it by position, so both must
 * see the same list.
 */
package com.calvafen.cloudcabinet.view.home.put;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.bean.OpsBean;

import java.util.ArrayList;

public class ViewPagerDemoActivity extends AppCompatActivity {
    private ViewPager vp_demo;
    private ArrayList<ItemInfo> itemInfos;
    private PagerTabStrip pts_demo;

    /**
     * Builds the same "extra_data" and "extra_type" bundle as the cabinet screens. onCreate reads
     * no intent extras.
     */
    public static Bundle crateBundle(OpsBean.CheckOpenDoorBean.DataBean dataBean, String operationType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", dataBean);
        bundle.putString("extra_type", operationType);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_demo);
        itemInfos = ItemInfo.getDefaultList();
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(ViewPagerDemoActivity.this, itemInfos);
        vp_demo = (ViewPager) findViewById(R.id.vp_demo);
        vp_demo.setAdapter(adapter);
        vp_demo.setCurrentItem(0);
        // Registers the listener that toasts each newly selected page.
        vp_demo.setOnPageChangeListener(new MyOnPageChangeListener());
        pts_demo = (PagerTabStrip) findViewById(R.id.pts_demo);
        pts_demo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // 0xffff0000 is opaque red in ARGB, and it applies to the tab titles.
        pts_demo.setTextColor(0xffff0000);
    }


    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // position indexes itemInfos directly, which works because the adapter was built from
            // the same list in the same order.
            Toast.makeText(ViewPagerDemoActivity.this,
                    itemInfos.get(position).name,
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
