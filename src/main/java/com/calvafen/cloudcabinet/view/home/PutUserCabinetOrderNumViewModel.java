/*
 * Fetches per-type order counts for the logged-in account and publishes them through
 * type_total_num for a screen to observe. queryGrouplistCount sends the account as the operator,
 * posts the returned list when it is present, and shows the server message as a toast on failure.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.UserOrderTotalNumBean;
import com.calvafen.cloudcabinet.http.request.AlreadySjReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class PutUserCabinetOrderNumViewModel extends BaseViewModel {
    /**
     * Holds the latest non-null count list. A null payload keeps the previous value and notifies
     * no one.
     */
    public MutableLiveData<ArrayList<UserOrderTotalNumBean>> type_total_num = new MutableLiveData<>();

    public PutUserCabinetOrderNumViewModel(Application application) {
        super(application);
    }

    /**
     * 查询类型件数量接口
     */
    public void queryGrouplistCount() {
        AlreadySjReq sjReq = new AlreadySjReq();
        sjReq.setGetOperator(SPUtils.getAccount());
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryGrouplistCount(sjReq)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UserOrderTotalNumBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UserOrderTotalNumBean>> res) {
                        if(res.getData()!=null){
                            type_total_num.postValue(res.getData());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }
}
