/*
 * Backs the registration screen. checkTelephoneAndGetSmsCode reports through telephoneStatus
 * whether the server accepted the phone number. getSmsCode starts a 60-second countdown on
 * countDownTime and stores the message id of the code sent. baseSave then creates the account with
 * that id and posts true to saveStatus on success; while messageId is null it refuses to run, so
 * getSmsCode must have succeeded first.
 */
package com.calvafen.cloudcabinet.view.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.HttpConstant;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.BaseSaveReq;
import com.calvafen.cloudcabinet.http.request.CheckTelephoneReq;
import com.calvafen.cloudcabinet.http.request.SendMessageReq;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.BaseSaveRes;
import com.calvafen.cloudcabinet.http.responst.SendMessageRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.utils.LogCat;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterViewModel extends BaseViewModel {

    public RegisterViewModel(Application application) {
        super(application);
    }

    private Timer mTimer;
    private Long  messageId;
    public MutableLiveData<Integer> countDownTime = new MutableLiveData<>();
    /**
     * True when the server accepts the number and false on any failure; the screen sends the code
     * only on true.
     */
    public MutableLiveData<Boolean> telephoneStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveStatus = new MutableLiveData<>();
    public  int        downCount = 60;
    /**
     * Account returned by a successful save, also copied to AppConfig.account.
     */
    public  String     accountId;

    public void checkTelephoneAndGetSmsCode(String telephone) {
        RetrofitUtil.getInstance().create(ApiService.class).checkTelephone(new CheckTelephoneReq(telephone))
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes response) {
                        telephoneStatus.postValue(true);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        telephoneStatus.postValue(false);
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param telephone
     */
    public void getSmsCode(String telephone) {
        // The countdown starts before the send request, so it runs even if sending fails.
        startCountDownTimer();

        SendMessageReq sendMobileReq = new SendMessageReq();
        sendMobileReq.setTemplateId(HttpConstant.template_id_register);
        ArrayList<String> receiveTelList = new ArrayList<>();
        receiveTelList.add(telephone);
        sendMobileReq.setReceiveTelList(receiveTelList);
        RetrofitUtil.getInstance().create(ApiService.class).sendMessage(sendMobileReq)
                .enqueue(new BaseCallback<SendMessageRes>() {

                    @Override
                    public void onSuccess(SendMessageRes sendMessageRes) {
                        LogCat.d(TAG, JSON.toJSONString(sendMessageRes));
                        // Looks up the id for the number just sent; baseSave needs it.
                        messageId = sendMessageRes.getMessageIds().get(telephone);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Fires every second after a one-second delay: from 60 it posts 59 first and 0 about 60
     * seconds later, then cancels itself. postValue is used because the task runs on the Timer
     * thread.
     */
    private void startCountDownTimer() {
        downCount = 60;
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                downCount -= 1;
                LogCat.d(TAG, "" + downCount);
                countDownTime.postValue(downCount);
                if (downCount == 0) {
                    mTimer.cancel();
                }
            }
        };
        mTimer.schedule(timerTask, 1000, 1000);
    }

    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            // Clearing mTimer after cancelling leaves no timer held once the screen is destroyed.
            mTimer = null;
        }
    }
    private boolean isDestroy;
    public void checkVerifyCode(String phoneNum, String sms) {
    }

    public void baseSave(String telephone, String verifyCode,String password) {
        // Without a message id the user is told to request a code first, and nothing is sent.
        if (messageId == null) {
            showToast("请先获取验证码");
            return;
        }
        BaseSaveReq req = new BaseSaveReq();
        req.setTelephoneOrEmail(telephone);
        req.setVerifyCode(verifyCode);
        // Every registration sends the account type as the fixed value "1".
        req.setAccountType("1");
        req.setMessageId(String.valueOf(messageId));
        req.setPassword(password);
        RetrofitUtil.getInstance().create(ApiService.class).baseSave(req)
                .enqueue(new BaseCallback<BaseSaveRes>() {
                    @Override
                    public void onSuccess(BaseSaveRes baseSaveRes) {
                        accountId = baseSaveRes.getAccount();
                        AppConfig.account = accountId;
                        // Only success posts to saveStatus, and the screen reacts by logging in; a
                        // failure just shows the server message.
                        saveStatus.postValue(true);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        showToast(msg);
                    }
                });
    }
}
