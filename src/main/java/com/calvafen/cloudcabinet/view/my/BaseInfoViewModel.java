/*
 * Holds the logged-in account's record for BaseInfoActivity as Room-backed LiveData, built once in
 * the constructor from the account id in SPUtils. It also carries an accountInfo field that the
 * activity fills from that LiveData.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.utils.SPUtils;

public class BaseInfoViewModel extends BaseViewModel {

    public MutableLiveData<String> amount;
    public LiveData<AccountInfoEntity> accountInfoLiveData;
    public AccountInfoEntity accountInfo;

    public BaseInfoViewModel(Application application) {
        super(application);
        start();
    }

    private void start() {
        accountInfoLiveData = AppDatabase.getInstance(getApplication()).accountInfo().queryAccountInfoById(SPUtils.getAccount());
    }
}
