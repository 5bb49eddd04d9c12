/*
 * Screen for editing the server base URL, the IM host and the IM port. initData fills the fields
 * from the current HttpConstant values, and the debounced confirm button writes them back. On
 * confirm the port is parsed first, then all three values are updated in memory, saved through
 * SPUtils, and RetrofitUtil.getInit is called before the screen closes.
 */
package com.calvafen.cloudcabinet;

import android.view.View;
import android.widget.EditText;

import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.HttpConstant;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;

public class IpSettingActivity extends BaseAppTitleActivity {

    private EditText base_url, im_ip, im_port;
    private View btn_confirm;

    @Override
    public void initView() {
        base_url = findViewById(R.id.base_url);
        im_ip = findViewById(R.id.im_ip);
        im_port = findViewById(R.id.im_port);
        btn_confirm = findViewById(R.id.btn_confirm);
    }

    @Override
    public void initListener() {
        // Clicks on the confirm button arrive in onDebouncingClick.
        applyDebouncingClickListener(btn_confirm);
    }

    @Override
    public void initData() {
        base_url.setText(HttpConstant.URL);
        im_ip.setText(HttpConstant.IM_IP);
        // Appending an empty string turns the numeric port into text for the field.
        im_port.setText(HttpConstant.PORT + "");
        setTitleFlag(1);
        setTitleText("Ip设置");
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v == btn_confirm) {
            // An empty or non-numeric port is rejected before any value changes in memory.
            int port;
            try {
                port = Integer.parseInt(im_port.getText().toString());
            } catch (NumberFormatException e) {
                BToast.showText("端口格式错误");
                return;
            }
            // The URL and IM host are taken as typed with no format check; only the port is
            // validated.
            HttpConstant.URL = base_url.getText().toString();
            HttpConstant.IM_IP = im_ip.getText().toString();
            HttpConstant.PORT = port;
            // Saving after the in-memory update keeps the stored values equal to the ones now in
            // use.
            SPUtils.putUrl(HttpConstant.URL);
            SPUtils.putIm_Ip(HttpConstant.IM_IP);
            SPUtils.putPort(HttpConstant.PORT);
            // Called only after all three values are in HttpConstant and SPUtils.
            RetrofitUtil.getInit();
            BToast.showText("设置成功");
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ip_setting;
    }
}
