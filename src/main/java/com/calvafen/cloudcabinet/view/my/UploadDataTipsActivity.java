/*
 * Example screen where the user picks a company from a SlideDialog and a WebView below shows that
 * company's local asset page. Each tap on the selector row rebuilds the five-entry list and opens
 * a new dialog. The chosen entry's code decides which page loads, and its name goes into the label
 * above.
 */
package com.calvafen.cloudcabinet.view.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.weiget.SlideDialog;

import java.util.ArrayList;

public class UploadDataTipsActivity extends BaseAppTitleActivity {
    private RelativeLayout rl_select_company;
    private TextView tv_company_name;
    private WebView web_view;
    /**
     * Kept across taps and cleared before each refill, so repeated taps never stack duplicate
     * entries.
     */
    private ArrayList<CustomerInfo> companyList = new ArrayList<>();

    @Override
    public void initView() {
        rl_select_company = (RelativeLayout) findViewById(R.id.rl_select_company);
        tv_company_name = (TextView) findViewById(R.id.tv_company_name);
        web_view = (WebView) findViewById(R.id.web_view);
    }

    @Override
    public void initListener() {
        // Only the selector row is clickable here. The title bar is set up separately in initData.
        applyDebouncingClickListener(rl_select_company);
    }

    @Override
    public void initData() {
        setTitleFlag(8);
        setTitleLeftFlag(1);
        setTitleText("示例");
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_company:
                toast();
                break;

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_upload_tips;
    }

    @Override
    protected  void onDestroy() {
        super.onDestroy();
    }

    protected  void onResume() {
        super.onResume();
    }

    private void toast() {
        companyList.clear();
        // Builds five entries whose code is "0" to "4", matching the loop index. Every entry has
        // id 1L and an empty custCode, so only code tells them apart.
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    CustomerInfo customerInfo = new CustomerInfo();
                    customerInfo.setCustCode("");
                    customerInfo.setCode("0");
                    customerInfo.setId(1L);
                    customerInfo.setCustName("中通");
                    companyList.add(customerInfo);
                    break;

                case 1:
                    CustomerInfo customerInfo1 = new CustomerInfo();
                    customerInfo1.setCustCode("");
                    customerInfo1.setCode("1");
                    customerInfo1.setId(1L);
                    customerInfo1.setCustName("申通");
                    companyList.add(customerInfo1);
                    break;

                case 2:
                    CustomerInfo customerInfo2 = new CustomerInfo();
                    customerInfo2.setCustCode("");
                    customerInfo2.setCode("2");
                    customerInfo2.setId(1L);
                    customerInfo2.setCustName("韵达");
                    companyList.add(customerInfo2);
                    break;

                case 3:
                    CustomerInfo customerInfo3 = new CustomerInfo();
                    customerInfo3.setCustCode("");
                    customerInfo3.setCode("3");
                    customerInfo3.setId(1L);
                    customerInfo3.setCustName("极兔");
                    companyList.add(customerInfo3);
                    break;

                case 4:
                    CustomerInfo customerInfo4 = new CustomerInfo();
                    customerInfo4.setCustCode("");
                    customerInfo4.setCode("4");
                    customerInfo4.setId(1L);
                    customerInfo4.setCustName("圆通");
                    companyList.add(customerInfo4);
                    break;
            }
        }

        SlideDialog slideDialog = new SlideDialog(UploadDataTipsActivity.this, companyList, false, false);
        slideDialog.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
            @Override
            public void onAgree(String name, String code, String customerCode, String id) {
                tv_company_name.setText(name);
                // Codes "0" to "4" each load their own asset page. Any other code updates the
                // label but leaves the WebView showing its previous page.
                if ("0".equals(code)) {
                    web_view.loadUrl("file:///android_asset/image/zhongtong.html");
                } else if ("1".equals(code)) {
                    web_view.loadUrl("file:///android_asset/image/shentong.html");
                } else if ("2".equals(code)) {
                    web_view.loadUrl("file:///android_asset/image/yunda.html");
                } else if ("3".equals(code)) {
                    web_view.loadUrl("file:///android_asset/image/jitu.html");
                } else if ("4".equals(code)) {
                    web_view.loadUrl("file:///android_asset/image/yuantong.html");
                }
            }

            @Override
            public void onCancel() {

            }
        });
        slideDialog.show();
    }

}
