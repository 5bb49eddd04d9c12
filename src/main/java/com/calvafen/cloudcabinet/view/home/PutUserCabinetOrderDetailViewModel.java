/*
 * Backs an order detail screen with separate asynchronous calls through the shared Retrofit
 * ApiService. findOrderBillDetail fills mListData and qryOrderLog fills orderLogInfo, and screens
 * observe those LiveData fields to redraw. Any failure shows the server message as a toast. The
 * calls share no state with one another, so they can be issued in any order.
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

public class PutUserCabinetOrderDetailViewModel extends BaseViewModel {
    public int mType;
    /**
     * Receives the bill detail rows from findOrderBillDetail. A response with null data leaves the
     * previous value in place, so observers are not notified.
     */
    public MutableLiveData<ArrayList<UserCabinetOrderInfo>> mListData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<OrderLogInfo>> orderLogInfo = new MutableLiveData<>();

    public PutUserCabinetOrderDetailViewModel(Application application) {
        super(application);
    }

    public void getOrderDetail(String orderId,String busType){
        UserMailReq req = new UserMailReq();
        RetrofitUtil.getInstance().create(ApiService.class).qryOrderInfo(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> res) {
                        res.getData();
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    public void findOrderBillDetail(String orderId, int busType){
        BillBean billBean = new BillBean();
        // The request carries the business type as text, so the int is turned into a string by
        // concatenation; for example, 3 becomes "3".
        billBean.setOpBusType(busType+"");
        billBean.setOrderBusId(orderId);
        RetrofitUtil.getInstance().create(ApiService.class).findOrderBillDetail(billBean)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> res) {
                        // A null payload is dropped instead of posted, so observers never receive
                        // null from this call. An empty list is still posted.
                        if(res.getData()!=null){
                            mListData.postValue(res.getData());
                        }
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }
    /**
     * 查询订单操作日志
     */
    public void qryOrderLog(String orderNo) {
        UserManagerReq req = new UserManagerReq();
        req.setOrderNo(orderNo);
        // When the logged-in cloud role equals "1", the query is narrowed to grades "1" through
        // "5". For any other role, including an unset one, no grades are sent, because
        // TextUtils.equals simply returns false for null.
        if (TextUtils.equals(AppConfig.loginCloudRole,"1")){
            req.setGrades(new String[]{"1","2","3","4","5"});
        }
        RetrofitUtil.getInstance().create(ApiService.class).qryOrderCloudLog(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<OrderLogInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<OrderLogInfo>> res) {
                        if(res.getData()!=null){
                            // postValue hands the list to observers on the main thread, so this
                            // works no matter which thread runs the callback.
                            orderLogInfo.postValue(res.getData());
                        }
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }
}
