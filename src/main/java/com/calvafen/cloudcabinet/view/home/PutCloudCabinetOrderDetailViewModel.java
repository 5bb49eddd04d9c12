/*
 * Runs the network queries behind the cabinet order detail screen and exposes the results as
 * LiveData. findOrderBillDetail fills mListData with bill lines for an order id. qryOrderLog fills
 * orderLogInfo with progress entries for an order number. Each call builds a request object,
 * enqueues it through a fresh ApiService from RetrofitUtil, posts non-null data from the callback,
 * and toasts the server message on failure.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.bean.BillBean;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.OrderLogInfo;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.UserMailReq;
import com.calvafen.cloudcabinet.http.request.UserManagerReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;

import java.util.ArrayList;

/**
 * 订单详情
 */
public class PutCloudCabinetOrderDetailViewModel extends BaseViewModel {

    public PutCloudCabinetOrderDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Bill lines for the order. It is posted from the network callback, so observers receive it on
     * the main thread.
     */
    public MutableLiveData<ArrayList<UserCabinetOrderInfo>> mListData = new MutableLiveData<>();

    /**
     * Progress log entries for the order. A null reply is never posted, so observers keep the
     * previous list.
     */
    public MutableLiveData<ArrayList<OrderLogInfo>> orderLogInfo = new MutableLiveData<>();

    public void getOrderDetail(String orderId, String type) {
        UserMailReq userManagerReq = new UserMailReq();

        ApiService apiService = RetrofitUtil.getInstance().create(ApiService.class);
        // The request is sent without orderId or type set on it, and the reply list is read into a
        // local only.
        apiService.qryOrderInfo(userManagerReq).enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {

            @Override
            public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> response) {
                ArrayList<UserCabinetOrderInfo> orderList = response.getData();
            }

            @Override
            public void onFailure(String errCode, String errorMsg) {
                BToast.showText(errorMsg);
            }

        });
    }
    //通过账单id 查询账单详情

    public void findOrderBillDetail(String orderBusId, int type) {
        BillBean userManagerReq = new BillBean();
        // The business type is fixed at "13" for this query, and the type argument does not reach
        // the request.
        userManagerReq.setOpBusType("13");
        userManagerReq.setOrderBusId(orderBusId);

        ApiService apiService = RetrofitUtil.getInstance().create(ApiService.class);
        apiService.findOrderBillDetail(userManagerReq).enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {

            @Override
            public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> response) {
                // A reply with null data posts nothing, so the bill list keeps its previous value
                // rather than being cleared.
                if (response.getData() != null) {
                    mListData.postValue(response.getData());
                }
            }

            @Override
            public void onFailure(String errCode, String errorMsg) {
                BToast.showText(errorMsg);
            }

        });
    }

    /**
     * 查询单据进度
     */
    public void qryOrderLog(String orderNo) {
        UserManagerReq userManagerReq = new UserManagerReq();//{"grades": ["1","2","3","4","5"], "orderNo": ""}
        userManagerReq.setOrderNo(orderNo);
        // The grades filter "1" to "5" is added only when the login cloud role is "1". Other roles
        // send the order number alone.
        if (TextUtils.equals(AppConfig.loginCloudRole,"1")) {
            String array[] = {"1", "2", "3", "4", "5"};
            userManagerReq.setGrades(array);
        }
        ApiService apiService = RetrofitUtil.getInstance().create(ApiService.class);
        apiService.qryOrderCloudLog(userManagerReq).enqueue(new BaseCallback<BaseDataRes<ArrayList<OrderLogInfo>>>() {

            @Override
            public void onSuccess(BaseDataRes<ArrayList<OrderLogInfo>> response) {

                if (response.getData() != null) {
                    orderLogInfo.postValue(response.getData());
                }
            }

            @Override
            public void onFailure(String errCode, String errorMsg) {
                BToast.showText(errorMsg);
            }

        });
    }
}
