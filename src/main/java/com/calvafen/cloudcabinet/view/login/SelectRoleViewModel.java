/*
 * Reports the chosen login role to the server together with the current request token, and
 * publishes the role through roleStatus once the server accepts it. AppConfig.loginCloudRole is
 * set before the request is sent. On success, the callback reads it back, so it posts whichever
 * role was set most recently.
 */
package com.calvafen.cloudcabinet.view.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.UpdateTokenInfoReq;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.utils.LogCat;

public class SelectRoleViewModel extends BaseViewModel {
    /**
     * SelectRoleActivity observes this, and a value arrives only on a successful update.
     */
    public MutableLiveData<String> roleStatus = new MutableLiveData<>();
    private AppDatabase mDataBase;

    public SelectRoleViewModel(Application application) {
        super(application);
        mDataBase = AppDatabase.getInstance(application);
    }
    public void updateToken(String loginCloudRole) {
        UpdateTokenInfoReq req = new UpdateTokenInfoReq();
        req.setLoginCloudRole(loginCloudRole);
        req.setReqToken(AppConfig.reqToken);
        // Set before the call, so the success callback below posts this field rather than the
        // method argument. If two requests overlap, both successes post the later choice.
        AppConfig.loginCloudRole = String.valueOf(loginCloudRole);
        RetrofitUtil.getInstance().create(ApiService.class).updateTokenInfo(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes response) {
                LogCat.i("updateToken", "test.....", JSON.toJSON(response));
                // postValue is used, which may be called from any thread, and the value is
                // delivered to observers on the main thread.
                roleStatus.postValue(AppConfig.loginCloudRole);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                LogCat.i("updateToken", errMsg + "   " + errCode);
                // Failure shows the server's message and posts nothing, so no navigation happens.
                showToast(errMsg);
            }
        });
    }
}
