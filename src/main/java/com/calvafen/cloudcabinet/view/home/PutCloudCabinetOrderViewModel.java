/*
 * Loads paged groups of orders for the status in type, where each group describes one cabinet with
 * its quantity, address fields and distance, and publishes them through the inherited listData.
 * getListData checks the network, asks getRequest for the query, and on success replaces the list
 * for types 1 and 2 or appends to it for other types. getRequest reads type, from and the current
 * listData size, so those fields must be set before loading, and appended pages continue from the
 * shown count. Unlike the per-cabinet list, this query carries no cabinetId.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetGroupOrderInfo;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.InCabinetQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class PutCloudCabinetOrderViewModel extends SmartRefreshViewModel<CabinetGroupOrderInfo> {
    public String type;
    public int from;
    public String cabinetId;
    public MutableLiveData<ArrayList<CabinetOrderInfo>> boxData= new MediatorLiveData<>();
    public PutCloudCabinetOrderViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(int requestType) {
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if(requestType==1||requestType==2){
                showNoNet();
            }else {
                showToast("当前网络不可用");
            }
            return;
        }

        // oldSize decides whether the loading page appears, which happens only for type 1 on an
        // empty list.
        int oldSize = listData.getValue() == null ? 0 : listData.getValue().size();
        if (requestType == 1 && oldSize == 0) showLoading();
        RetrofitUtil.getInstance().create(ApiService.class)
                .querylistgroup(getRequest(requestType))
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetGroupOrderInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<CabinetGroupOrderInfo>> response) {
                        ArrayList<CabinetGroupOrderInfo> list = response.getData();
                        int size = list == null ? 0 : list.size();
                        // Fewer than the 10 requested means there is no further page. For example,
                        // 4 groups stop load-more, while 10 allow it.
                        isNoMoreData = size < 10;
                        if (requestType == 1||requestType == 2) {
                            if (size == 0) {
                                showNoData();
                                return;
                            }
                            listData.postValue(list);
                        } else {
                            ArrayList<CabinetGroupOrderInfo> oldList = listData.getValue();
                            // An append with nothing loaded yet starts from an empty list instead
                            // of failing.
                            if (oldList == null) oldList = new ArrayList<>();
                            if (list != null) oldList.addAll(list);
                            listData.postValue(oldList);
                        }
                        showContent();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // A failure on a replacing load posts a BaseActionEvent with code 13 to
                        // the action LiveData for the view to handle. A failure on an appended
                        // page only shows the message as a toast.
                        if (requestType == 1||requestType == 2) {
                            getActionLiveData().postValue(new BaseActionEvent(13));
                        } else {
                            showToast(message);
                        }
                    }
                });
    }

   /**
    * type is sent as the single status, and openType is "18" when from is 0 and "13" otherwise.
    * Type 3 with a loaded list uses the list size as the offset, so 20 groups shown gives offset
    * 20; any other case restarts at 0. The location is read from AppConfig when the call is made.
    */
   public InCabinetQryReq getRequest(int requestType){
       InCabinetQryReq req = new InCabinetQryReq();
       req.setStatuss(new String[]{type});
       if(from==0){
           req.setOpenType("18");
       }else {
           req.setOpenType("13");
       }
       req.setOperator(SPUtils.getAccount());
       req.setLatitude(String.valueOf(AppConfig.latitude));
       req.setLongitude(String.valueOf(AppConfig.longitude));
       req.setLimit(10);
       if (requestType == 3 && listData.getValue() != null) {
           req.setOffset(listData.getValue().size());
       } else {
           req.setOffset(0);
       }
       return req;
   }

}
