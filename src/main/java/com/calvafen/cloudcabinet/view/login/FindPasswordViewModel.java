/*
 * Sends the retrieve-password SMS code, counts down the resend wait and submits the password
 * reset. getSmsCode starts a 60-second Timer that posts each remaining second to countDownTime,
 * and it stores the messageId returned for the phone number. findPassword then sends that id with
 * the code and the new password. Request failures are shown through showToast.
 */
package com.calvafen.cloudcabinet.view.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.HttpConstant;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.FindPasswordReq;
import com.calvafen.cloudcabinet.http.request.SendMessageReq;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.SendMessageRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.utils.LogCat;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class FindPasswordViewModel extends BaseViewModel {

  public MutableLiveData<Integer> countDownTime = new MutableLiveData<>();
  /**
   * 获取验证码的id
   */
  private Long messageId;
  private Timer mTimer;
  /**
   * Seconds left; it is changed on the Timer thread.
   */
  private int downCount;

  public FindPasswordViewModel(@NonNull Application application) {
    super(application);
  }

  public void getSmsCode(String telephone) {
    // The countdown starts before the request, so it runs whether or not the send succeeds.
    startCountDownTimer();
    SendMessageReq req = new SendMessageReq();
    req.setTemplateId(HttpConstant.template_id_retrieve_password);
    ArrayList<String> receiveList = new ArrayList<>();
    receiveList.add(telephone);
    req.setReceiveTelList(receiveList);
    RetrofitUtil.getInstance().create(ApiService.class).sendMessage(req).enqueue(new BaseCallback<SendMessageRes>() {
      @Override
      public void onSuccess(SendMessageRes data) {
        LogCat.d(TAG, JSON.toJSONString(data));
        // Message ids are keyed by phone number, so the id for the number just sent is taken.
        messageId = data.getMessageIds().get(telephone);
      }

      @Override
      public void onFailure(String errorno, String msg) {
        showToast(msg);
      }
    });
  }

  /**
   * The first tick comes one second after scheduling, so 60 is never posted: the values run 59,
   * 58, ... 0, and the timer is cancelled right after it posts 0, sixty seconds in.
   */
  private void startCountDownTimer() {
    downCount = 60;
    mTimer = new Timer();
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        downCount--;
        LogCat.d(TAG, downCount + "");
        // postValue is used, not setValue, because this runs on the Timer's background thread.
        countDownTime.postValue(downCount);
        if (downCount == 0) {
          mTimer.cancel();
        }
      }
    };
    mTimer.schedule(task, 1000, 1000);
  }

  public void onDestroy() {
    if (mTimer != null) {
      mTimer.cancel();
    }
  }

  public void findPassword(String telephone, String verifyCode, String new_password) {
    FindPasswordReq req = new FindPasswordReq();
    req.setTelephone(telephone);
    req.setVerifyCode(verifyCode);
    // If no send response has stored an id yet, messageId is null and String.valueOf sends the
    // text null.
    req.setMessageId(String.valueOf(messageId));
    req.setNewPassword(new_password);
    RetrofitUtil.getInstance().create(ApiService.class).findPassword(req).enqueue(new BaseCallback<BaseRes>() {
      @Override
      public void onSuccess(BaseRes data) {
        showToast("密码设置成功！");
        finish();
      }

      @Override
      public void onFailure(String errorno, String msg) {
        showToast(msg);
      }
    });
  }
}
