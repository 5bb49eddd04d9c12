/*
 * Backs the phone-binding screen: it sends an SMS verification code, runs a 60-second resend
 * countdown, and submits the authorization data with the phone and code to one of two endpoints.
 * getSmsCode starts the countdown and stores the messageId returned for the phone. upLoginThree
 * and updateUpLoginThree later send that id, so the code request has to finish first for the id to
 * be set. Results reach the activity through the countDownTime and success LiveData, and a failed
 * request shows the server message as a toast.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.HttpConstant;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.SendMessageReq;
import com.calvafen.cloudcabinet.http.responst.AuthorProduceRes;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.SendMessageRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BalancePhoneViewModel extends BaseViewModel {

    public MutableLiveData<AuthorProduceRes> isAuthorData = new MutableLiveData<>();
    public MutableLiveData<Boolean> success = new MutableLiveData<>();
    /**
     * Set asynchronously when getSmsCode succeeds and null until then; String.valueOf turns a null
     * here into the text "null" in the submit requests.
     */
    private Long messageId;
    private Timer mTimer;
    private int downCount;
    public MutableLiveData<Integer> countDownTime = new MutableLiveData<>();
    
    public BalancePhoneViewModel(@NonNull Application application) {
        super(application);
    }
    
   

    public void getSmsCode(String telephone) {
        // The countdown starts before the request is sent, so it runs even when sending fails.
        startCountDownTimer();
        SendMessageReq req = new SendMessageReq();
        // The message uses the band_phone template, and the receiver list holds only this one
        // number.
        req.setTemplateId(HttpConstant.band_phone);
        ArrayList<String> list = new ArrayList<>();
        list.add(telephone);
        req.setReceiveTelList(list);
        RetrofitUtil.getInstance().create(ApiService.class).sendMessage(req).enqueue(new BaseCallback<SendMessageRes>(){
            @Override
            public void onSuccess(SendMessageRes res) {
                LogCat.d(TAG,JSON.toJSONString(res));
                // The returned map is keyed by phone number, so the lookup uses the same string
                // that was sent.
                messageId=res.getMessageIds().get(telephone);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }



    /**
     * Starts at 60 and ticks every second after a 1-second delay; each tick decrements the count
     * and posts it, so the values 59 down to 0 arrive over 60 seconds, and the tick that posts 0
     * cancels the timer.
     */
    private void startCountDownTimer() {
        downCount=60;
        mTimer=new Timer();
        TimerTask timerTask=new TimerTask() {
            @Override
            public void run() {
                downCount--;
                LogCat.d(TAG,downCount+"");
                // postValue is used because a TimerTask runs on the Timer's own thread; setValue
                // there would throw, since LiveData only allows it on the main thread.
                countDownTime.postValue(downCount);
                if (downCount==0) {
                    mTimer.cancel();
                }
            }
        };
        mTimer.schedule(timerTask,1000,1000);
    }

    /**
     * Builds an AuthorProduceRes from the auth data, phone, code and stored messageId, and sends
     * it to withAuthor.
     */
    public void upLoginThree(String authorProduce,String telphone ,String verifyCode, String authCode, String accessToken, String openId) {
        AuthorProduceRes authorProduceRes=new AuthorProduceRes();
        authorProduceRes.setAccessToken(accessToken);
        authorProduceRes.setOpenId(openId);
        authorProduceRes.setAuthCode(authCode);
        authorProduceRes.setAuthorProduce(authorProduce);
        // authorProduce "1", as BalanceNextActivity sends it, selects "10003_1"; any other value,
        // null included, selects "10004_2".
        if ("1".equals(authorProduce)) {
            authorProduceRes.setPoolCode("10003_1");
        }else {
            authorProduceRes.setPoolCode("10004_2");
        }
        authorProduceRes.setVerifyCode(verifyCode);
        authorProduceRes.setMessageId(String.valueOf(messageId));
        authorProduceRes.setTelphone(telphone);
        RetrofitUtil.getInstance().create(ApiService.class).withAuthor(authorProduceRes).enqueue(new BaseCallback<BaseDataRes>(){

            @Override
            public void onSuccess(BaseDataRes res) {
                // Posting true makes BalancePhoneActivity finish.
                success.postValue(true);
                BToast.showText("认证成功");
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

    /**
     * Builds the same request body as upLoginThree but sends it to updateWithAuthor;
     * BalancePhoneActivity picks this method when changeType is "1".
     */
    public void updateUpLoginThree(String authorProduce, String telphone, String verifyCode, String authCode, String accessToken, String openId) {
        AuthorProduceRes authorProduceRes=new AuthorProduceRes();
        authorProduceRes.setAccessToken(accessToken);
        authorProduceRes.setOpenId(openId);
        authorProduceRes.setAuthCode(authCode);
        authorProduceRes.setAuthorProduce(authorProduce);
        if ("1".equals(authorProduce)) {
            authorProduceRes.setPoolCode("10003_1");
        }else {
            authorProduceRes.setPoolCode("10004_2");
        }
        authorProduceRes.setVerifyCode(verifyCode);
        authorProduceRes.setMessageId(String.valueOf(messageId));
        authorProduceRes.setTelphone(telphone);
        RetrofitUtil.getInstance().create(ApiService.class).updateWithAuthor(authorProduceRes).enqueue(new BaseCallback<BaseDataRes>(){

            @Override
            public void onSuccess(BaseDataRes res) {
                success.postValue(true);
                BToast.showText("认证成功");
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

   
}
