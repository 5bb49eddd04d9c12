/*
 * Backs a paged list of cabinet orders filtered by the status held in type, fetching pages through
 * ApiService.querylist and publishing them through the inherited listData LiveData. getListData
 * checks the network, shows a loading state only for a first load on an empty list, and builds the
 * request with getRequest. getRequest turns the list's current size into the server offset. The
 * callback then either replaces or extends listData and sets isNoMoreData for the refresh layout.
 * The caller must assign type before loading, since each request sends it as its only status
 * filter.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.InCabinetQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

//订单信息
public class PutCloudCabinetOrderCompleteViewModel extends SmartRefreshViewModel<CabinetOrderInfo> {


    public PutCloudCabinetOrderCompleteViewModel(Application application) {
        super(application);
    }

    /**
     * Sent as the single element of the request's status array, so it has to be set before
     * getListData runs.
     */
    public String type;


    /**
     * Without a network, actions 1 and 2 show the full no-network state while any other action
     * only toasts, so rows already on screen stay visible.
     */
    @Override
    public void getListData(final int action) {
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        // A null listData counts as 0 rows, so a first-page load with nothing shown gets the
        // loading view, and a refresh over existing rows does not.
        int count = listData.getValue() == null ? 0 : listData.getValue().size();
        //第一页加载显示LoadingView
        if (action == 1 && count == 0) {
            showLoading();
        }

        ApiService apiService = RetrofitUtil.getInstance().create(ApiService.class);
        apiService.querylist(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {

            @Override
            public void onSuccess(BaseDataRes<ArrayList<CabinetOrderInfo>> response) {
                ArrayList<CabinetOrderInfo> orderList = response.getData();
                int total = orderList == null ? 0 : orderList.size();
                // Fewer than 10 rows ends paging: a reply of 7 sets isNoMoreData to true, while a
                // reply of 10 leaves loading enabled.
                isNoMoreData = total < 10;
                // Actions 1 and 2 replace the whole list and show the no-data state on an empty
                // reply. Other actions append to the rows already held and post the same list
                // back.
                if (action == 1 || action == 2) {
                    if (total == 0) {
                        showNoData();
                        return;
                    }
                    listData.postValue(orderList);
                } else {
                    ArrayList<CabinetOrderInfo> value = listData.getValue();
                    value.addAll(orderList);
                    listData.postValue(value);
                }
                showContent();
            }

            @Override
            public void onFailure(String errCode, String errorMsg) {
                // For actions 1 and 2 the failure goes out as a BaseActionEvent with code 13 on
                // the action LiveData. For any other action only the server message is toasted.
                if (action == 1||action == 2) {
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(errorMsg);
                }
            }

        });
    }

    public InCabinetQryReq getRequest(int action) {
        InCabinetQryReq user = new InCabinetQryReq();
        user.setStatuss(new String[]{this.type });
        user.setOperator(SPUtils.getAccount());
        user.setLatitude(String.valueOf(AppConfig.latitude));
        user.setLongitude(String.valueOf(AppConfig.longitude));
        // Only action 3 continues from the current row count. With 20 rows loaded, the next
        // request asks for offset 20. Every other action restarts at offset 0.
        if (action == 3 && listData.getValue() != null) {
            user.setOffset(listData.getValue().size());
        } else {
            user.setOffset(0);
        }
        return user;
    }
}
