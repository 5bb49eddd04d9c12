/*
 * Lets the signed-in user delete their account after confirming an SMS code. The masked mobile
 * number is read from preferences. Tapping the code button starts a 60-second countdown and sends
 * a code request, and the server's message id is kept. The log-off button sends that id with the
 * typed code. On success it clears preferences and returns to LoginActivity. The countdown runs on
 * a Timer thread and posts each remaining second to countDownTime, whose main-thread observer
 * disables the code button and re-enables it when the count reaches 0.
 */
package com.calvafen.cloudcabinet.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.HttpConstant;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.LoginReq;
import com.calvafen.cloudcabinet.http.request.SendMessageReq;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.SendMessageRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.StringUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 账号注销界面
 */
public class LogOffResultActivity extends BaseAppTitleActivity {
    /**
     * Seconds left in the current countdown; it is reset to 60 and then changed only by the timer
     * task.
     */
    private int downCount;
    /**
     * The timer thread writes this with postValue, and the observer in initListener reads it on
     * the main thread.
     */
    public MutableLiveData<Integer> countDownTime = new MutableLiveData<>();
    private Timer mTimer;
    private EditText et_code;
    private TextView tv_get_sms_code, tv_phone, btn_logOff;
    /**
     * Stays null until a code request succeeds, and logoutAccount refuses to send anything while
     * it is null.
     */
    private Long messageId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_logoff_result;
    }

    @Override
    public void initView() {
        et_code = findViewById(R.id.et_code);
        tv_get_sms_code = findViewById(R.id.tv_get_sms_code);
        tv_phone = findViewById(R.id.tv_phone);
        btn_logOff = findViewById(R.id.btn_logOff);
        // The number comes from the "mobile" preference, with an empty default when that key is
        // absent.
        tv_phone.setText(StringUtils.blurPhone(SPUtils.getString("mobile", "")));
    }

    @Override
    public void initListener() {
        applyDebouncingClickListener(btn_logOff);
        tv_get_sms_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once because the first countdown tick arrives only after one second,
                // so without this a quick second tap could start another timer.
                tv_get_sms_code.setEnabled(false);
                tv_get_sms_code.setBackgroundColor(getResources().getColor(R.color.white));
                tv_get_sms_code.setTextColor(getResources().getColor(R.color.col_999));
                // Uses the stored number rather than any typed input, so no format check is made
                // here.
                getSmsCode(SPUtils.getString("mobile", ""));

            }
        });


        countDownTime.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0 is the last value the timer posts and restores the button's enabled look; any
                // other value shows the seconds left, e.g. 59 becomes "59S重试".
                if (integer == 0) {
                    tv_get_sms_code.setEnabled(true);
                    tv_get_sms_code.setText(R.string.get_sms);
                    tv_get_sms_code.setBackground(getResources().getDrawable(R.drawable.bg_vef_r_12));
                    tv_get_sms_code.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_get_sms_code.setEnabled(false);
                    tv_get_sms_code.setText(integer + "S重试");
                }
            }
        });

    }

    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("注销");
    }

    @Override
    public void onDebouncingClick(View v) {
        if (v.getId() == R.id.btn_logOff) {
            logoutAccount();
        }
    }

    @Override
    protected void onDestroy() {
        // mTimer is null if no code was ever requested; cancelling stops further posts once the
        // screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 获取验证码
     */
    public void getSmsCode(final String telephone) {
        // The countdown starts before the request is sent, so it keeps running even when the
        // request fails; a failure only shows the server message.
        startCountDownTimer();
        SendMessageReq req = new SendMessageReq();
        req.setTemplateId(HttpConstant.template_id_logout);
        ArrayList<String> list = new ArrayList<>();
        list.add(telephone);
        req.setReceiveTelList(list);
        RetrofitUtil.getInstance().create(ApiService.class).sendMessage(req).enqueue(new BaseCallback<SendMessageRes>() {
            @Override
            public void onSuccess(SendMessageRes res) {

                LogCat.d(TAG, JSON.toJSONString(res));
                // The response maps each phone number to a message id, so the lookup uses the same
                // number that was put into the receive list.
                messageId = res.getMessageIds().get(telephone);

            }

            @Override
            public void onFailure(String code, String msg) {

                BToast.showText(msg);
            }
        });
    }

    // 开始倒计时
    private void startCountDownTimer() {
        downCount = 60;
        mTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The first run is one second after scheduling and posts 59; the sixtieth run, at
                // 60 s, posts 0 and cancels the timer.
                downCount--;
                LogCat.d(TAG, downCount + "");
                countDownTime.postValue(downCount);
                if (downCount == 0) {
                    mTimer.cancel();
                }
            }
        };
        mTimer.schedule(task, 1000, 1000);
    }

    /**
     * 用户注销接口
     */
    public void logoutAccount() {
        LoginReq req = new LoginReq();
        // The message id is checked before the code field is read; the code is only trimmed of
        // surrounding spaces before sending.
        if (messageId == null) {
            BToast.showText("点击获取验证码");
            return;
        }
        req.setMessageId(String.valueOf(messageId));
        req.setVerifyCode(et_code.getText().toString().trim());
        RetrofitUtil.getInstance().create(ApiService.class).logoutAccount(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {

                BToast.showText("注销成功");
                // The preferences are cleared first and "fist_start" is written afterwards, so
                // that flag survives; in the opposite order the clear would erase it.
                SPUtils.clearSPCache();
                SPUtils.putBoolean("fist_start", false);
                LogOffResultActivity.this.removeAllActitity();
                LogOffResultActivity.this.startActivity(LoginActivity.class, null);

            }

            @Override
            public void onFailure(String code, String msg) {
                BToast.showText(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
