/*
 * Backs the main screen with LiveData fields that views observe and methods that each send one
 * request through a RetrofitUtil ApiService and publish the reply. Account info and unread system
 * messages come from the local database, queried with the saved account when the view model is
 * built, so they stay tied to that account. Network replies are published with postValue, which
 * may be called from any thread. Most failures are shown as toasts; two also post a
 * SendOnclickEvent on EventBus, and a 401 on the version query sets loginOut.
 */
package com.calvafen.cloudcabinet;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.event.SendOnclickEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.FindNoPayOrderReq;
import com.calvafen.cloudcabinet.http.request.QrCodeReq;
import com.calvafen.cloudcabinet.http.request.QueryAccountAmountReq;
import com.calvafen.cloudcabinet.http.request.QueryStatementListReq;
import com.calvafen.cloudcabinet.http.request.StatisticsQryReq;
import com.calvafen.cloudcabinet.http.request.UsableCouponReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.FindNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.QrCodeRes;
import com.calvafen.cloudcabinet.http.responst.QueryAccountAmountRes;
import com.calvafen.cloudcabinet.http.responst.QueryVersionRes;
import com.calvafen.cloudcabinet.http.responst.TotalDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainViewModel extends BaseViewModel {
    //未读消息
    public LiveData<List<SystemMessageEntity>> unreadMessage;
    //管理员开放二维码
    public MutableLiveData<String> saveQr = new MutableLiveData<>();
    //进销总汇
    public MutableLiveData<TotalDataRes> totalData = new MutableLiveData<>();
    //还款信息
    public MutableLiveData<String> sumAmount = new MutableLiveData<>();
    //当前用户账户余额
    public MutableLiveData<String> amount = new MutableLiveData<>();
    //帐单
    public MutableLiveData<FindNoPayOrderRes> billList = new MediatorLiveData<>();
    //版本更新
    public MutableLiveData<QueryVersionRes> versionLiveData = new MutableLiveData<>();
    //优惠券
    public MutableLiveData<UsableCouponReq> total_num = new MutableLiveData<>();
    //退出登录
    public MutableLiveData<Boolean> loginOut = new MutableLiveData<>();

    /**
     * Kept for the view model's lifetime; the two database LiveData fields are created from it
     * once in the constructor.
     */
    private final AppDatabase mDb;
    //membernbr账户信息
    public LiveData<AccountInfoEntity> accountInfo;

    public MainViewModel(Application application) {
        super(application);

        this.mDb = AppDatabase.getInstance(application);
        // Both queries use the account saved at construction time; a later change to the saved
        // account does not re-query them.
        this.accountInfo = mDb.accountInfo().queryAccountInfoById(SPUtils.getAccount());
        this.unreadMessage = mDb.systemMessage().unreadMessage(SPUtils.getAccount());
    }


    private void findNoPayOrder() {
        FindNoPayOrderReq findNoPayOrderReq = new FindNoPayOrderReq();
        // The saved account is converted to a Long for the payacct field of the request.
        findNoPayOrderReq.setPayacct(Long.valueOf(SPUtils.getAccount()));
        RetrofitUtil.getInstance().create(ApiService.class)
                .findNoPayOrder(findNoPayOrderReq)
                .enqueue(new BaseCallback<FindNoPayOrderRes>() {
                    @Override
                    public void onSuccess(FindNoPayOrderRes response) {
                        // The whole response is posted rather than its data, so billList observers
                        // receive the FindNoPayOrderRes itself.
                        billList.postValue(response);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        showToast(message);
                    }
                });
    }


    //版本更新
    public void queryVersion() {
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryVersion()
                .enqueue(new BaseCallback<QueryVersionRes>() {
                    @Override
                    public void onSuccess(QueryVersionRes response) {
                        // The full version response is posted for observers to inspect.
                        versionLiveData.postValue(response);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // The code is compared as a string, and only 401 gets a reaction; any
                        // other version-check failure is dropped without a message.
                        if ("401".equals(code)) {
                            // Observers of loginOut receive true only from this failure path.
                            loginOut.postValue(true);
                        }
                    }
                });
    }

    //管理员身份信息查询
    public void queryAccountAmount(String account) {
        QueryAccountAmountReq queryAccountAmountReq = new QueryAccountAmountReq();
        queryAccountAmountReq.setAccount(account);
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryAccountAmount(queryAccountAmountReq)
                .enqueue(new BaseCallback<QueryAccountAmountRes>() {
                    @Override
                    public void onSuccess(QueryAccountAmountRes response) {
                        // Only the amount string is kept from the response.
                        amount.postValue(response.getAmount());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                        // The same SendOnclickEvent(true) is posted by queryWaitPayAmount on
                        // failure, so a subscriber cannot tell which of the two queries failed.
                        EventBus.getDefault().post(new SendOnclickEvent(true));
                    }
                });
    }

    //管理员开放二维码
    public void createQr() {
        QrCodeReq qrCodeReq = new QrCodeReq();
        qrCodeReq.setCredential("");
        RetrofitUtil.getInstance().create(ApiService.class)
                .QrCredential(qrCodeReq)
                .enqueue(new BaseCallback<QrCodeRes>() {
                    @Override
                    public void onSuccess(QrCodeRes response) {
                        // Observers receive the QR string taken from the response data.
                        saveQr.postValue(response.getData());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        showToast(message);
                    }
                });
    }

    //查询进销总汇
    public void inOrderStatistics() {
        StatisticsQryReq statisticsQryReq = new StatisticsQryReq();
        statisticsQryReq.setBeginDate("");
        statisticsQryReq.setEndDate("");

        RetrofitUtil.getInstance().create(ApiService.class)
                .orderStatistics(statisticsQryReq)
                .enqueue(new BaseCallback<BaseDataRes<TotalDataRes>>() {
                    @Override
                    public void onSuccess(BaseDataRes<TotalDataRes> response) {
                        // Only the inner data is posted, with no null check, so a reply without
                        // data reaches observers as null.
                        totalData.postValue(response.getData());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                    }
                });
    }

    /**
     * 查询待还款信息
     */
    public void queryWaitPayAmount() {
        QueryStatementListReq queryStatementListReq = new QueryStatementListReq();
        // The request sends transStatus "1", a single bill type "3", and the saved account as the
        // paying party.
        queryStatementListReq.setTransStatus("1");
        queryStatementListReq.setBillType(new String[]{"3"});
        queryStatementListReq.setPayBelloBill(SPUtils.getAccount());

        RetrofitUtil.getInstance().create(ApiService.class)
                .queryWaitPayAmount(queryStatementListReq)
                .enqueue(new BaseCallback<BaseDataRes<String>>() {
                    @Override
                    public void onSuccess(BaseDataRes<String> response) {
                        // The amount arrives as a string and is passed to sumAmount unchanged.
                        sumAmount.postValue(response.getData());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                        EventBus.getDefault().post(new SendOnclickEvent(true));
                    }
                });
    }

    /**
     * 查询优惠券信息
     */
    public void queryCouponRecordCount() {

        // The request is sent with no fields set.
        UsableCouponReq usableCouponReq = new UsableCouponReq();
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryCouponRecordCount(usableCouponReq)
                .enqueue(new BaseCallback<BaseDataRes<UsableCouponReq>>() {
                    @Override
                    public void onSuccess(BaseDataRes<UsableCouponReq> response) {
                        // A null data payload is dropped, so observers keep the previous coupon
                        // value instead of receiving null.
                        if (response.getData() != null)
                            total_num.postValue(response.getData());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                    }
                });
    }

    // 线下转账
    public void queryOffLine() {
        QrCodeReq qrCodeReq = new QrCodeReq();
        // The saved account is sent as the receiving user.
        qrCodeReq.setReceveUser(SPUtils.getAccount());
        RetrofitUtil.getInstance()
                .create(ApiService.class)
                .queryOffLine(qrCodeReq)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                    }

                    // A successful reply changes no LiveData, so only a failure has a visible
                    // effect.
                    @Override
                    public void onSuccess(BaseRes response) {

                    }
                });

    }


}
