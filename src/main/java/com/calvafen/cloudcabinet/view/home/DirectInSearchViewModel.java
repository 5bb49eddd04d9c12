/*
 * Loads the exception-type list for DirectInSearchActivity's type picker. getUnusualTypeList
 * queries the dictionary with code ERROR_TYPE and sysId "1024" and posts the reply's data to
 * unusualType. In the activity, the observer of unusualType opens the selection dialog, or shows a
 * toast when the list is null or empty. A failed request only shows the server message as a toast
 * and posts nothing.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;

import java.util.ArrayList;

public class DirectInSearchViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> phoneTag = new MutableLiveData<>();
    public MutableLiveData<ArrayList<IdentityInfo>> searchTag = new MutableLiveData<>();
    public MutableLiveData<ArrayList<UnusualOrderBean>> unusualType = new MutableLiveData<>();
    public DirectInSearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Unlike DirectInSearchEndViewModel, the dictionary code here is fixed and does not depend on
     * a form value; each call starts a new asynchronous request.
     */
    public void getUnusualTypeList() {
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        req.setDictCode("ERROR_TYPE");
        req.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class).queryDictValueByCode(req).enqueue(
                new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> res) {
                      unusualType.postValue(res.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });

    }
}
