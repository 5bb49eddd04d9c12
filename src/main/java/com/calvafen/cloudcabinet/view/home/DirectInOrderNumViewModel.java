/*
 * Fetches grouped order counts for the stored account, its saved cabinet and one company code, and
 * publishes the PJ count as direct_total_num for observers.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.OrderCountBean;
import com.calvafen.cloudcabinet.http.request.AlreadySjReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;

public class DirectInOrderNumViewModel extends BaseViewModel {

    /**
     * Holds the PJ count from the last successful reply, and is unchanged when the reply carries
     * no data.
     */
    public MutableLiveData<Integer> direct_total_num = new MutableLiveData<>();

    public DirectInOrderNumViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the request from the stored account, the cabinet id saved under "cabinetId" (empty if
     * absent) and the given company code; orderType is not part of it. On failure it toasts and
     * leaves direct_total_num as it was.
     */
    public void qryGroupInOrderCount(String orderType, String expCompanyCode) {


        AlreadySjReq req = new AlreadySjReq();
        req.setOutOperator(SPUtils.getAccount());
        req.setCabinetId(SPUtils.getString("cabinetId", ""));
        req.setExpCompanyCode(expCompanyCode);

        RetrofitUtil.getInstance().create(ApiService.class)
                .opsStatusCountV2(req)
                .enqueue(new BaseCallback<BaseDataRes<OrderCountBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<OrderCountBean> baseDataRes) {
                        if (baseDataRes.getData() != null) {
                            direct_total_num.postValue(baseDataRes.getData().getPJ());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }
}
