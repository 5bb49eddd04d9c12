/*
 * Loads the franchisee and express-company lists from the server, submits the add-employee
 * request, and exposes each result as LiveData for SelectCompFragment. Each query posts its list
 * only when the response carries non-null data, and every failure passes the server message to
 * showToast. accountInfo is a database query for the stored account, created once in the
 * constructor. selectCustomerInfo is a plain field that the fragment's selection listeners write
 * and its confirm handler reads. saveAccountInfo writes the updated account row back to the
 * database.
 */
package com.calvafen.cloudcabinet.view.login;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.FranchBindInfo;
import com.calvafen.cloudcabinet.http.request.AddEmployeeReq;
import com.calvafen.cloudcabinet.http.request.QueryAllCustomerListReq;
import com.calvafen.cloudcabinet.http.request.QueryAllFranchBindListReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class SelectCompViewModel extends BaseViewModel {
    /**
     * These are declared as MutableLiveData but created as MediatorLiveData. No sources are added,
     * so they act as plain holders set through postValue.
     */
    public MutableLiveData<ArrayList<FranchBindInfo>> franchBindInfo = new MediatorLiveData<>();
    public MutableLiveData<ArrayList<CustomerInfo>> customerList = new MediatorLiveData<>();
    public MutableLiveData<Boolean> addEmployeeStatus = new MediatorLiveData<>();
    private final AppDatabase mDatabase;
    public LiveData<AccountInfoEntity> accountInfo;
    /**
     * This field is not LiveData, so changing it notifies no one; the fragment reads it when it
     * needs it.
     */
    public CustomerInfo selectCustomerInfo;

    public SelectCompViewModel(Application application) {
        super(application);
        LogCat.d("csl", AppConfig.account);
        mDatabase = AppDatabase.getInstance(application);
        // The query runs with the account saved in preferences when the ViewModel is built. A
        // later change of account is not picked up by this instance.
        accountInfo = mDatabase.accountInfo().queryAccountInfoById(SPUtils.getAccount());
    }

    public void queryAllFranchBindList() {
        RetrofitUtil.getInstance().create(ApiService.class).queryAllFranchBindList(new QueryAllFranchBindListReq()).enqueue(new BaseCallback<BaseDataRes<ArrayList<FranchBindInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<FranchBindInfo>> baseRes) {
                ArrayList<FranchBindInfo> data = baseRes.getData();
                if (data != null) {
                    // postValue can be called from any thread, and observers receive the value on
                    // the main thread.
                    franchBindInfo.postValue(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                showToast(message);
            }
        });
    }

    public void queryAllCustomerList() {
        RetrofitUtil.getInstance().create(ApiService.class).queryAllCustomerList(new QueryAllCustomerListReq()).enqueue(new BaseCallback<BaseDataRes<ArrayList<CustomerInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CustomerInfo>> baseRes) {
                ArrayList<CustomerInfo> data = baseRes.getData();
                if (data != null) {
                    customerList.postValue(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                showToast(message);
            }
        });
    }

    public void addEmployee(AddEmployeeReq addEmployeeReq) {
        RetrofitUtil.getInstance().create(ApiService.class).addEmployee(addEmployeeReq).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes baseRes) {
                // The "is_user_name" flag is stored before the status is posted, so it is already
                // set when the fragment's success observer runs.
                SPUtils.putBoolean("is_user_name", true);
                addEmployeeStatus.postValue(true);
            }

            @Override
            public void onFailure(String code, String message) {
                showToast(message);
            }
        });
    }

    public void saveAccountInfo(AccountInfoEntity accountInfoEntity) {
        // The write goes directly through the DAO, and observers of accountInfo see the change
        // through the same database.
        mDatabase.accountInfo().updateItem(accountInfoEntity);
    }
}
