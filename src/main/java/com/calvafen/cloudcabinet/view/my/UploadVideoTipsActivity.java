/*
 * Shows a web page inside a titled screen. The caller puts the address into the launching intent
 * with createBundle. initData reads it back from the same "webUrl" key, picks a title and loads
 * the page into the WebView.
 */
package com.calvafen.cloudcabinet.view.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

public class UploadVideoTipsActivity extends BaseAppTitleActivity {

    private WebView web_view;

    private String url;

    public static Bundle createBundle(String webUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        return bundle;
    }

    @Override
    public void initView() {
        web_view = findViewById(R.id.web_view);
    }

    @Override
    public void initData() {

        setTitleFlag(8);
        setTitleLeftFlag(1);

        // The title depends on the address: a URL containing "logout" gets the
        // account-cancellation agreement title, and every other URL gets the sample title.
        url = getIntent().getStringExtra("webUrl");
        if (url.contains("logout")) {
            setTitleText("云站账号注销协议");
        } else {
            setTitleText("示例");
        }
        web_view.loadUrl(url);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDebouncingClick(View v) {

        int id = v.getId();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public int getLayoutResId() {

        return R.layout.activity_video_tips;
    }
}
