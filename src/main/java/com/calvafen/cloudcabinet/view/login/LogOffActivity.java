/*
 * Starts an account log-off: the log-off button opens LogOffResultActivity only when the agreement
 * checkbox is ticked, and the agreement link opens the bundled agreement page in
 * UploadVideoTipsActivity.
 */
package com.calvafen.cloudcabinet.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.view.my.UploadVideoTipsActivity;

public class LogOffActivity extends BaseAppTitleActivity {

  private TextView btn_logOff;
  private CheckBox tv_switch;
  private TextView tv_agreement;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_off_log;
  }

  @Override
  public void initView() {
    btn_logOff = findViewById(R.id.btn_logOff);
    tv_switch = findViewById(R.id.tv_switch);
    tv_agreement = findViewById(R.id.tv_agreement);
  }

  @Override
  public void initListener() {
    applyDebouncingClickListener(btn_logOff,tv_agreement);
  }

  @Override
  public void initData() {
    setTitleFlag(1);
    setTitleText("注销");
  }

  @Override
  public void onDebouncingClick(@NonNull View v) {
    int resId = v.getId();
    if (resId == R.id.btn_logOff){
      // An unticked box stops here with a toast, and nothing else happens.
      if (!tv_switch.isChecked()){
        BToast.showText("请勾选并阅读蛙站注销协议");
        return;
      }
      startActivity(LogOffResultActivity.class,null);
    }else if (resId == R.id.tv_agreement){
      Bundle bundle = new Bundle();
      // The agreement page is a local asset file, passed under the webUrl key.
      bundle.putString("webUrl","file:///android_asset/image/logout.html");
      startActivity(UploadVideoTipsActivity.class,bundle);
    }
  }

  @Override
  protected void onDestroy() {
    // Only calls through to the base class.
    super.onDestroy();
  }
}
