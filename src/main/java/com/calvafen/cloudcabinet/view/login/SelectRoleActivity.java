/*
 * Lets the user choose which role to log in under: operator "0", admin "1" or site "8". The admin
 * and site buttons are made visible only when the launching intent's "role" list contains their
 * code. A debounced click sends the code to SelectRoleViewModel.updateToken, which reports the
 * server. When the request succeeds, roleStatus emits the role, and the observer here stores it,
 * opens MainActivity and closes this screen. initListener relies on the view model that initView
 * creates.
 */
package com.calvafen.cloudcabinet.view.login;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.MainActivity;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class SelectRoleActivity extends BaseAppTitleActivity {
    private View iv_operator,iv_admin,iv_site;
    private SelectRoleViewModel selectRoleViewModel;
    @Override
    public void initView() {
        iv_operator = findViewById(R.id.iv_operator);
        iv_admin = findViewById(R.id.iv_admin);
        iv_site = findViewById(R.id.iv_site);
        // The view model is scoped to this activity, so the observer registered in initListener
        // and the click handler share one instance.
        selectRoleViewModel= new ViewModelProvider(this,getDefaultViewModelProviderFactory()).get(SelectRoleViewModel.class);
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(iv_operator);
        applyDebouncingClickListener(iv_admin);
        applyDebouncingClickListener(iv_site);
        // This fires only after a successful server update. A failed request only shows a toast
        // and leaves the user on this screen.
        selectRoleViewModel.roleStatus.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String role) {
                //保存下当前选择的角色
                AppConfig.loginCloudRole = role;
                // The role is recorded both in AppConfig and through SPUtils before navigating.
                // This happens even for a code other than the three handled below, which then
                // opens nothing.
                SPUtils.putLoginCloudRole(role);
                // Each of the three recognised codes opens MainActivity and finishes this
                // activity, so pressing Back does not return to role selection.
                if (role.equals("0")) {
                            //登录时候的类型
                            Bundle bundle = new Bundle();
                            bundle.putString("extra_type", role);
                            startActivity(MainActivity.class, null);
                            finish();
                }else if (role.equals("1")) {
                    //管理员的
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_type", role);
                    startActivity(MainActivity.class, null);
                    finish();
                } else if (role.equals("8")) {
                    //值点员
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_type", role);
                    startActivity(MainActivity.class, null);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("选择角色");
        // The cast is unchecked, and the extra is null when the caller passes no "role" list, in
        // which case no visibility is changed. For example, a list of ["1"] reveals only the admin
        // button, and ["1","8"] reveals both.
        ArrayList<String> list = (ArrayList<String>) getIntent().getSerializableExtra("role");
        if(list!=null){
            for(String role : list ){
                if("1".equals(role)){
                    iv_admin.setVisibility(View.VISIBLE);
                }
                if("8".equals(role)){
                    iv_site.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDebouncingClick(View view) {
        // The tapped view's id is mapped to the role code that is sent to the server.
        int id = view.getId();
        if(id == R.id.iv_operator){
            selectRoleViewModel.updateToken("0");//操作员
        }else if (id == R.id.iv_admin) {
            selectRoleViewModel.updateToken("1");//管理员
        }else if (id == R.id.iv_site) {
            selectRoleViewModel.updateToken("8");//值点员
        }
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_role;
    }
}
