/*
 * View model for the feedback form. On construction it exposes a database-backed LiveData for the
 * account whose id is read from SPUtils. confirm sends the entered text to the server through
 * ApiService.creHelp, and the reply arrives asynchronously. On success it shows a confirmation
 * toast and asks the base class to finish the screen. On failure it shows the server's message and
 * leaves the screen open.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.HelpCreReq;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.utils.SPUtils;

public class FeedbackModel extends BaseViewModel {

    public LiveData<AccountInfoEntity> accountInfoLiveData;

    public FeedbackModel(@NonNull Application application) {
        super(application);
        start();
    }

    private void start() {
        // The query is keyed by the account id read from SPUtils once, at construction time.
        this.accountInfoLiveData = AppDatabase.getInstance(getApplication()).accountInfo().queryAccountInfoById(SPUtils.getAccount());
    }

    public void confirm(String questions) {
        HelpCreReq req = new HelpCreReq();
        req.setQuestions(questions);
        RetrofitUtil.getInstance().create(ApiService.class).creHelp(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes baseRes) {
                showToast("您的反馈已提交成功!");
                // finish() runs only after the success toast, so a failed submit keeps the user on
                // the form.
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                showToast(msg);
            }
        });
    }
}
