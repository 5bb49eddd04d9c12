/*
 * Titled screen that sets its title and inflates its layout. It has no data loading, no listeners
 * and no click handling.
 */
package com.calvafen.cloudcabinet.view.my;

import android.view.View;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

public class InviteFriendsActivity extends BaseAppTitleActivity {

    @Override
    public void initView() {
        setTitleFlag(1);
        setTitleText(R.string.invite_friends);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bill;
    }

    @Override
    public void onDebouncingClick(View view) {

    }
}
