/*
 * Drives sign-in: login sends a LoginReq through ApiService and, on success, stores the auth
 * token, cloud role and account details in AppConfig, SPUtils and the Room database, then posts
 * the merged AccountInfoEntity to accountInfo for the screen to observe. When loginType is not 1,
 * getSmsCode must have succeeded first, because it fills messageId, which login attaches to the
 * request. getSmsCode also starts a 60-second countdown published through countDownTime, and
 * onDestroy stops it. queryIdCard is a separate call that reports only success, through
 * isIdCardSuccess.
 */
package com.calvafen.cloudcabinet.view.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.config.AppConstants;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.db.entity.LoginAccountEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.HttpConstant;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.request.IdCardQryReq;
import com.calvafen.cloudcabinet.http.request.LoginReq;
import com.calvafen.cloudcabinet.http.request.SendMessageReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.LoginRes;
import com.calvafen.cloudcabinet.http.responst.QueryIdCardRes;
import com.calvafen.cloudcabinet.http.responst.SendMessageRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.calvafen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LoginViewModel extends BaseViewModel {

    private final AppDatabase mDatabase;

    public LoginViewModel(Application application) {
        super(application);
        mDatabase = AppDatabase.getInstance(getApplication());
        // Runs in the constructor so accountLiveData is non-null as soon as the view model exists;
        // observers read the saved login account from it.
        getLocalAccount();
    }

    private Timer mTimer;
    /**
     * Seconds left in the SMS countdown; only the timer task writes it, and it reports each value
     * through countDownTime.
     */
    private int downCount;
    public MutableLiveData<Integer> countDownTime = new MutableLiveData<>();
    public MutableLiveData<AccountInfoEntity> accountInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> isIdCardSuccess = new MutableLiveData<>();
    /**
     * Id the SMS service returned for the last code sent; stays null until getSmsCode succeeds,
     * and login refuses to send a request without it when loginType is not 1.
     */
    private Long       messageId;
    public  int        loginType    = AppConstants.LOGIN_TYPE_PAS;
    /**
     * Together with loginType 1, decides whether login persists loginAccountEntity, so a caller
     * setting this must also assign loginAccountEntity before calling login.
     */
    public  boolean    savePassword = false;
    public  LiveData<LoginAccountEntity> accountLiveData;
    public  LoginAccountEntity           loginAccountEntity;

    private void getLocalAccount() {
        accountLiveData = mDatabase.loginAccount().queryAccountInfo();
    }

    public void login(LoginReq loginReq) {
        // The loading dialog opens first, so every exit path must close it: the early return below
        // does so itself, and the request path closes it in onFinish.
        showLoadingDialog("努力登录中...");
        // Any loginType other than 1 needs the SMS message id; without it the user is asked to
        // request a code and nothing is sent.
        if (loginType != 1) {
            if (messageId == null) {
                dismissLoading();
                BToast.showText("点击获取验证码");
                return;
            }
            loginReq.setMessageId(String.valueOf(messageId));
        }
        RetrofitUtil.getInstance().create(ApiService.class).login(loginReq)
                .enqueue(new BaseCallback<LoginRes>() {
                    @Override
                    public void onSuccess(LoginRes loginRes) {
                        // The remembered account is saved only for loginType 1 with savePassword
                        // set, using whatever loginAccountEntity the caller assigned.
                        if (loginType == 1 && savePassword) {
                            mDatabase.loginAccount().insertItem(loginAccountEntity);
                        }
                        if (loginRes.getAuthTokenInfo() != null) {
                            // Header value is the token type, a space, then the access token, e.g.
                            // type "Bearer" and token "abc" give "Bearer abc"; it and the bare
                            // token both go to SPUtils so later requests can reuse them.
                            AppConfig.authorization =
                                    loginRes.getAuthTokenInfo().getToken_type() + " "+loginRes.getAuthTokenInfo().getAccess_token();
                            AppConfig.reqToken = loginRes.getAuthTokenInfo().getAccess_token();
                            SPUtils.putToken(AppConfig.reqToken);
                            SPUtils.putAuthorization(AppConfig.authorization);
                        }
                        AccountInfoEntity accountInfo = loginRes.getAccountInfo();
                        CustomerInfo customerInfo = loginRes.getCustomerInfo();
                        loginRes.getFranchiessBean();
                        // Only the role values "0", "1" and "2" are stored; any other value leaves
                        // AppConfig.loginCloudRole and the saved role as they were.
                        if (TextUtils.equals("0",accountInfo.getCloudRoles())||
                                TextUtils.equals("1",accountInfo.getCloudRoles())||
                                TextUtils.equals("2",accountInfo.getCloudRoles())){
                            AppConfig.loginCloudRole = loginRes.getAccountInfo().getCloudRoles();
                            SPUtils.putLoginCloudRole(AppConfig.loginCloudRole);
                        }
                        // Non-empty customer fields overwrite the matching account fields, so the
                        // entity saved and posted below carries the customer's name, nickname,
                        // address and code wherever the server supplied them.
                        if (customerInfo != null) {
                            if (!TextUtils.isEmpty(customerInfo.getCustName())){
                                accountInfo.setCustName(customerInfo.getCustName());
                            }
                            if (!TextUtils.isEmpty(customerInfo.getCustNickName())){
                                accountInfo.setCustNickName(customerInfo.getCustNickName());
                            }
                            if (!TextUtils.isEmpty(customerInfo.getAddress())){
                                accountInfo.setAddress(customerInfo.getAddress());
                            }
                            if (!TextUtils.isEmpty(customerInfo.getCode())){
                                accountInfo.setCode(customerInfo.getCode());
                            }
                        }
                        // The merged entity is written to the database, and its account, telephone
                        // and real name to SPUtils, before the UI is notified.
                        mDatabase.accountInfo().insertItem(accountInfo);
                        AppConfig.account = accountInfo.getAccount();
                        SPUtils.putAccount(AppConfig.account);
                        SPUtils.putString("mobile", loginRes.getAccountInfo().getTelephone());
                        SPUtils.putString("realName", loginRes.getAccountInfo().getRealName());
                        // The qualified name is needed because the local variable accountInfo
                        // shadows the field of the same name.
                        LoginViewModel.this.accountInfo.postValue(accountInfo);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failure only shows the message; accountInfo is not posted, so
                        // observers see nothing.
                        BToast.showText(msg);
                    }
                });
    }

    /**
     * Posts true to isIdCardSuccess on success; on failure it shows the message as a long toast
     * and posts nothing, so observers never receive false from this call.
     */
    public void queryIdCard(IdCardQryReq idCardQryReq) {
        showLoadingDialog("查询认证状态...");
        RetrofitUtil.getInstance().create(ApiService.class).queryIdByIdCard(idCardQryReq)
                .enqueue(new BaseCallback<BaseDataRes<QueryIdCardRes>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(BaseDataRes<QueryIdCardRes> queryIdCardResBaseDataRes) {
                        isIdCardSuccess.postValue(true);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.toastLong(msg);
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param telephone
     */
    public void getSmsCode(String telephone) {
        // The countdown starts before the request is sent, so it runs whether or not the SMS goes
        // out.
        startCountDownTimer();

        SendMessageReq sendMobileReq = new SendMessageReq();
        sendMobileReq.setTemplateId(HttpConstant.template_id_login);
        ArrayList<String> receiveTelList = new ArrayList<>();
        receiveTelList.add(telephone);
        sendMobileReq.setReceiveTelList(receiveTelList);
        RetrofitUtil.getInstance().create(ApiService.class).sendMessage(sendMobileReq)
                .enqueue(new BaseCallback<SendMessageRes>() {

                    @Override
                    public void onSuccess(SendMessageRes sendMessageRes) {
                        LogCat.d(TAG, JSON.toJSONString(sendMessageRes));
                        // The response maps each receiving telephone to a message id; looking up
                        // the number just sent gives the id that login later attaches.
                        messageId = sendMessageRes.getMessageIds().get(telephone);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    /**
     * Fires once a second after a one-second delay and decrements downCount: starting at 60, the
     * first post is 59, and the sixtieth tick, about 60 seconds in, posts 0 and cancels the timer.
     */
    private void startCountDownTimer() {
        downCount = 60;
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                downCount -= 1;
                LogCat.d(TAG, "" + downCount);
                // postValue rather than setValue because the TimerTask runs on the Timer's
                // background thread, where setValue would throw.
                countDownTime.postValue(downCount);
                if (downCount == 0) {
                    mTimer.cancel();
                }
            }
        };
        mTimer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Not a lifecycle callback; the owning screen must call it to stop a countdown that is still
     * running.
     */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
