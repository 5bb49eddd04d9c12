/*
 * Loads the list of unusual-order types from a dictionary lookup and publishes it through LiveData
 * for the observing screen.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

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

public class PutMailBoxSearchViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> phoneTag = new MutableLiveData<>();
    public MutableLiveData<ArrayList<IdentityInfo>> searchTag = new MutableLiveData<>();
    public MutableLiveData<ArrayList<UnusualOrderBean>> unusualType =new MutableLiveData<>();

    public PutMailBoxSearchViewModel(Application application) {
        super(application);
    }

    public void getUnusualTypeList() {
        SubmitUnusualOrderReq bean=new SubmitUnusualOrderReq();
        // Dictionary code ERROR_TYPE under system id 1024 selects which value list the server
        // returns.
        bean.setDictCode("ERROR_TYPE");
        bean.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryDictValueByCode(bean)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> result) {
                        // The returned list is posted as received, without filtering; on failure
                        // only a toast is shown, and unusualType keeps its previous value.
                        unusualType.postValue(result.getData());


                    }

                    @Override
                    public void onFailure(String code, String returnMsg) {
                        BToast.showText(returnMsg);
                    }
                });
    }

}
