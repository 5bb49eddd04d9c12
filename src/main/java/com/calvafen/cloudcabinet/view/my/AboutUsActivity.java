/*
 * Shows the app's label and version name on a titled screen. Nothing on it is clickable, so the
 * listener and click hooks are empty.
 */
package com.calvafen.cloudcabinet.view.my;

import android.view.View;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.utils.AppUtils;

/**
 * 关于我们：应用名称和版本
 */
public class AboutUsActivity extends BaseAppTitleActivity {
    private TextView tv_about_app_name;
    private TextView tv_about_version;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        tv_about_app_name = findViewById(R.id.tv_about_app_name);
        tv_about_version = findViewById(R.id.tv_about_version);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("关于我们");
        // The label is loaded from this package's application info, so it follows the manifest
        // label and its localisation.
        tv_about_app_name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        tv_about_version.setText("版本 v" + AppUtils.getVersionName(this));
    }

    @Override
    public void onDebouncingClick(View v) {

    }
}
