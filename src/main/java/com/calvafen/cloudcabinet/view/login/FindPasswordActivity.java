/*
 * Lets the user retrieve or set a password by phone number: the user requests an SMS code, then
 * submits the code with a new password typed twice. Input is checked locally and then passed to
 * FindPasswordViewModel, whose countDownTime drives the resend label and whose action events show
 * toasts or a waiting dialog, or close the screen. The extra_type extra picks the title, and a
 * telephone extra fills and locks the phone field. onDestroy stops the ViewModel's countdown
 * timer.
 */
package com.calvafen.cloudcabinet.view.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.StringUtils;
import com.calvafen.utils.ToastUtils;

public class FindPasswordActivity extends BaseAppTitleActivity {

  private EditText et_telephone;
  private EditText et_sms;
  private TextView tv_get_sms_code;
  private TextView tv_titleText;
  private View btn_confirm;
  private CheckBox cb_eye_01;
  private CheckBox cb_eye_02;
  private EditText et_password_1;
  private EditText et_password_2;
  private FindPasswordViewModel mViewModel;
  /**
   * 0, which is also the value when no extra_type extra is given, shows the retrieve-password
   * title; any other value shows the set-password title.
   */
  private int mType;

  /**
   * Phone number only; mType stays 0, so the retrieve-password title is used.
   */
  public static Bundle createBundle(String telephone){
    Bundle bundle = new Bundle();
    bundle.putString("telephone",telephone);
    return bundle;
  }

  /**
   * Both keys are read in initData: the type picks the title and the number locks the phone field.
   */
  public static Bundle createBundle(int type,String telephone){
    Bundle bundle = new Bundle();
    bundle.putString("telephone",telephone);
    bundle.putInt("extra_type",type);
    return bundle;
  }

  /**
   * Type only; the phone field stays editable.
   */
  public static Bundle createBundle(int type){
    Bundle bundle = new Bundle();
    bundle.putInt("extra_type",type);
    return bundle;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_find_password;
  }

  @Override
  public void initView() {
    et_telephone = findViewById(R.id.et_telephone);
    et_sms = findViewById(R.id.et_sms);
    tv_get_sms_code = findViewById(R.id.tv_get_sms_code);
    tv_titleText = findViewById(R.id.tv_title_text);
    btn_confirm = findViewById(R.id.btn_confirm);
    cb_eye_01 = findViewById(R.id.cb_eye_01);
    cb_eye_02 = findViewById(R.id.cb_eye_02);
    et_password_1 = findViewById(R.id.et_password_1);
    et_password_2 = findViewById(R.id.et_password_2);

    mViewModel = new ViewModelProvider(this,getDefaultViewModelProviderFactory()).get(FindPasswordViewModel.class);
  }

  @Override
  public void initListener() {
    LogCat.d("csl","initListener");
    applyDebouncingClickListener(tv_get_sms_code,btn_confirm);
    cb_eye_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogCat.d("csl","ischecked "+isChecked);
        // setInputType can move the cursor, so its position is saved and restored; a checked box
        // hides the text and an unchecked box shows it.
        int index = et_password_1.getSelectionStart();
        if (isChecked){
          et_password_1.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else{
          et_password_1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        et_password_1.setSelection(index);
      }
    });
    cb_eye_02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogCat.d("csl","ischecked "+isChecked);
        // Same toggle for the confirmation field.
        int index = et_password_2.getSelectionStart();
        if (isChecked){
          et_password_2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else{
          et_password_2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        et_password_2.setSelection(index);
      }
    });
    // Handled action codes: 3 shows the event message as a long toast, 10 shows a waiting dialog,
    // 4 closes the screen and 2 dismisses the dialog; other codes are ignored.
    mViewModel.getActionLiveData().observe(this, new Observer<BaseActionEvent>() {
      @Override
      public void onChanged(BaseActionEvent actionEvent) {
        if (actionEvent.getAction() == 3){
          ToastUtils.toastLong(actionEvent.getMessage());
        }else if (actionEvent.getAction() == 10){
          showWaitingDlg(false);
        }else if (actionEvent.getAction() == 4){
          finish();
        }else if (actionEvent.getAction() == 2){
          dismissWaitingDlg();
        }
      }
    });
    // Ticks from the ViewModel timer: each non-zero value becomes the label, so 59 shows 59S重试; 0
    // re-enables the label and restores the color and text that the SMS click changed.
    mViewModel.countDownTime.observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        if (integer == 0){
          tv_get_sms_code.setEnabled(true);
          tv_get_sms_code.setTextColor(getResources().getColor(R.color.col_txt_main));
          tv_get_sms_code.setText(R.string.get_sms);
        }else{
          tv_get_sms_code.setText(integer+"S重试");
        }
      }
    });
  }

  @Override
  public void initData() {
    setTitleFlag(1);
    if (getIntent().hasExtra("extra_type")){
      mType= getIntent().getIntExtra("extra_type",0);
    }
    if (mType == 0){
      tv_titleText.setText(R.string.retrieve_password);
    }else{
      tv_titleText.setText(R.string.set_password);
    }
    // A passed phone number is shown in a disabled field, so the user cannot change it.
    if (getIntent().hasExtra("telephone")){
      et_telephone.setText(getIntent().getStringExtra("telephone"));
      et_telephone.setEnabled(false);
    }
  }

  @Override
  public void onDebouncingClick(@NonNull View v) {
    int resId = v.getId();
    // The checks run in order and stop at the first failure: phone present, phone format, code
    // present, both passwords present, and then both passwords equal.
    if (resId == R.id.btn_confirm){
      String telephone = et_telephone.getText().toString();
      String smsCode = et_sms.getText().toString();
      String new_password = et_password_1.getText().toString();
      String new_password_2 = et_password_2.getText().toString();
      if (TextUtils.isEmpty(telephone)){
        BToast.showText(getString(R.string.phone_num_is_not_null));
        return;
      }
      if (!StringUtils.isMobile(telephone)){
        BToast.showText(getString(R.string.phone_num_is_error));
        return;
      }
      if (TextUtils.isEmpty(smsCode)){
        BToast.showText("验证码不能为空");
        return;
      }
      if (TextUtils.isEmpty(new_password)){
        BToast.showText("新密码不能为空");
        return;
      }
      if (TextUtils.isEmpty(new_password_2)){
        BToast.showText("确认密码不能为空");
        return;
      }
      // TextUtils.equals compares contents, so two identical typed passwords pass.
      if (!TextUtils.equals(new_password,new_password_2)){
        BToast.showText("2次输入密码不一致");
        return;
      }
      mViewModel.findPassword(telephone,smsCode,new_password);
    }else if (resId == R.id.tv_get_sms_code){
      String telephone = et_telephone.getText().toString();
      if (TextUtils.isEmpty(telephone)){
        ToastUtils.toastLong(getString(R.string.phone_num_is_not_null));
        return;
      }
      if (!StringUtils.isMobile(telephone)){
        ToastUtils.toastLong(getString(R.string.phone_num_is_error));
        return;
      }
      // The label is disabled before the request, so it cannot be tapped again until the countdown
      // posts 0; failed phone checks return earlier and leave it enabled.
      tv_get_sms_code.setEnabled(false);
      tv_get_sms_code.setTextColor(getResources().getColor(R.color.gray));
      mViewModel.getSmsCode(telephone);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels the countdown timer so that it stops posting after the screen is gone.
    mViewModel.onDestroy();
  }
}
