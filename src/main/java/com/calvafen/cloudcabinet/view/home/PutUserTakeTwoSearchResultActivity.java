/*
 * Opens a results screen for a recipient phone and cabinet. initView reads the intent extras and
 * puts one PutUserOneSearchResultFragment into the view pager, built from the form type, cabinet
 * id, cabinet name and phone. initData sets the title from the same form type, so it depends on
 * initView having run first.
 */
package com.calvafen.cloudcabinet.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.base.BaseFragmentPagerAdapter;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

import java.util.ArrayList;

public class PutUserTakeTwoSearchResultActivity extends BaseAppTitleActivity {
    private ViewPager view_pager;
    private ArrayList<Fragment> fragments;
    private String recTel;
    private String cabinetId;
    private String cabinetName;
    private int mType;
    /**
     * cabinetName comes before cabinetId here, while getInstance takes the id first, so each value
     * is read back by its key and not by its position.
     */
    public static Bundle crateBundle(String orderId, String recTel, String cabinetName, String cabinetId,int formType){
        Bundle bundle=new Bundle();
        bundle.putString("orderId",orderId);
        bundle.putString("recTel",recTel);
        bundle.putString("cabinetId",cabinetId);
        bundle.putString("cabinetName",cabinetName);
        bundle.putInt("formType",formType);
        return  bundle;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_put_user_search;
    }

    @Override
    public void initView() {
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        recTel= getIntent().getStringExtra("recTel");
        cabinetId= getIntent().getStringExtra("cabinetId");
        cabinetName= getIntent().getStringExtra("cabinetName");
        mType=getIntent().getIntExtra("formType",0);
        initTabAndViewPage();
    }
    private void initTabAndViewPage() {
        fragments = new ArrayList<>();
        // The pager holds a single fragment, so there are no other pages to swipe to.
        fragments.add(PutUserOneSearchResultFragment.getInstance(mType,cabinetId,cabinetName, recTel));
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), 1, fragments);
        view_pager.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        setTitleLeftFlag(1);
        setTitleText("待取件");
        // The title defaults to the pending-pickup text, and form type 2 replaces it with the
        // pending-collection text. A missing extra gives 0, which keeps the default.
        if (mType==2){
            setTitleText("待揽收");
        }
    }

    @Override
    public void onDebouncingClick(View v) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
