/*
 * Supplies the withdrawal screen's data: each request is enqueued asynchronously and its result is
 * published with postValue, so the callback thread does not matter to observers. getWithAuthorInfo
 * feeds isAuthorData, getInfoStr feeds aliData, aplPerCash feeds updateAmount and
 * queryAccountAmount feeds amount. The constructor also registers the WeChat API the activity
 * sends auth requests through and opens the account record LiveData that drives the first balance
 * query.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.AliWxPayReq;
import com.calvafen.cloudcabinet.http.request.QueryAccountAmountReq;
import com.calvafen.cloudcabinet.http.responst.AuthorProduceRes;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.QueryAccountAmountRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BalanceTiXianNewViewModel extends BaseViewModel {
    /**
     * Binding status of both payout channels.
     */
    public MutableLiveData<AuthorProduceRes> isAuthorData = new MutableLiveData<>();
    /**
     * Withdrawable balance as returned by the server, kept as text.
     */
    public MutableLiveData<String> amount = new MutableLiveData<>();
    /**
     * Emits true only after a withdrawal request is accepted.
     */
    public MutableLiveData<Boolean> updateAmount = new MutableLiveData<>();
    /**
     * Alipay auth info string to pass to AuthTask.
     */
    public MutableLiveData<String> aliData = new MutableLiveData<>();
    /**
     * Public so the activity can send WeChat SendAuth requests through the registered instance.
     */
    public final IWXAPI msgApi;

    private final AppDatabase mDb;
    public LiveData<AccountInfoEntity> accountInfo;

    public BalanceTiXianNewViewModel(Application application) {
        super(application);

        msgApi = WXAPIFactory.createWXAPI(application, null);
        msgApi.registerApp("WECHAT_APP_ID");

        mDb = AppDatabase.getInstance(application);
        // The account id is read once here, so this LiveData keeps following that id for the view
        // model's lifetime.
        accountInfo = mDb.accountInfo().queryAccountInfoById(SPUtils.getAccount());
    }

    /**
     * Sends an empty QueryAccountAmountReq; failures are shown through the base class's showToast.
     */
    public void getWithAuthorInfo(){
        QueryAccountAmountReq req = new QueryAccountAmountReq();

        RetrofitUtil.getInstance().create(ApiService.class).getWithAuthorInfo(req).enqueue(new BaseCallback<BaseDataRes<AuthorProduceRes>>() {
            @Override
            public void onSuccess(BaseDataRes<AuthorProduceRes> result) {
                isAuthorData.postValue(result.getData());

            }

            @Override
            public void onFailure(String errorCode, String message) {
                showToast(message);
            }
        });
    }


    public void getInfoStr(){
        AliWxPayReq req = new AliWxPayReq();
        req.setPoolCode("10003_1");

        RetrofitUtil.getInstance().create(ApiService.class).getInfoStr(req).enqueue(new BaseCallback<BaseDataRes>() {
            @Override
            public void onSuccess(BaseDataRes result) {
                // The data payload is cast to String and used unchanged as the Alipay auth info.
                aliData.postValue((String) result.getData());
            }

            @Override
            public void onFailure(String errorCode, String message) {
                BToast.showText(message);
            }
        });
    }

    public void aplPerCash(String authorProduce, String launchAmount){
        QueryAccountAmountReq req = new QueryAccountAmountReq();
        req.setAuthorProduce(authorProduce);
        req.setLaunchAmount(launchAmount);
        RetrofitUtil.getInstance().create(ApiService.class).aplPerCash(req).enqueue(new BaseCallback<BaseDataRes>() {
            @Override
            public void onSuccess(BaseDataRes result) {
                // Only a success flag of "true" shows the confirmation and triggers the refresh;
                // other successful responses change nothing.
                if (TextUtils.equals("true", result.getSuccess())) {
                    BToast.showText("申请成功，等待审核");
                    updateAmount.postValue(true);
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                BToast.showText(message);
            }
        });
    }

    /**
     * A failed query leaves amount unchanged, so the activity keeps its previous balance or stays
     * blocked if none arrived yet.
     */
    public void queryAccountAmount(String account){
        QueryAccountAmountReq req = new QueryAccountAmountReq();
        req.setAccount(account);

        RetrofitUtil.getInstance().create(ApiService.class).queryAccountAmount(req).enqueue(new BaseCallback<QueryAccountAmountRes>() {
            @Override
            public void onSuccess(QueryAccountAmountRes result) {
                amount.postValue(result.getAmount());
            }

            @Override
            public void onFailure(String errorCode, String message) {

            }
        });
    }
    private void initAccount() {
    }
}
