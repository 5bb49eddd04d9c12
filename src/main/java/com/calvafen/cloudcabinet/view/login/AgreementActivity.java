/*
 * Shows one of two agreement pages in a WebView, chosen by the "name" extra. "隐私政策" loads the
 * privacy policy and sets that title, and any other value loads the operator service agreement.
 * initView picks the URL and initData loads it, so initView must run first. Links open inside the
 * WebView, and Back steps through its history before leaving the screen.
 */
package com.calvafen.cloudcabinet.view.login;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;

public class AgreementActivity extends BaseAppTitleActivity {

    private WebView webView;
    private String url;

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        setTitleFlag(8);
        // The "name" extra must be present: name.equals throws on a null extra.
        if (name.equals("隐私政策")) {
            setTitleText("隐私政策");
            url = "https://www.agreement-site.example/yszc.html";
        } else {
            url = "https://www.agreement-site.example/fwxy.html";
            setTitleText("操作员服务协议");
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//是否允许执行js，默认为false
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式，这里是不使用缓存
        //WebView加载web资源
        webView.loadUrl(url);
        //覆盖WebView默认通过第三方或者是系统浏览器打开网页的行为，使用WebView直接在当前页面打开网页
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onDebouncingClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // When the WebView has no history left, Back falls through to the default handling.
            if (webView.canGoBack()) {
                // 返回键在网页内后退
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_agreement;
    }

}
