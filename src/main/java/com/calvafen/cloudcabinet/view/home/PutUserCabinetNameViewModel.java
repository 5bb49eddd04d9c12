/*
 * Loads the cabinet-group list for the fragment from the server ten rows at a time and publishes
 * it through the inherited listData LiveData. Actions 1 and 2 replace the list starting from
 * offset 0, while action 3 asks for the next page starting at the current size and appends it.
 * Lost network, empty results and failures are reported through the inherited show methods and
 * action events, not thrown.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.UserCabinetGroupOrderInfo;
import com.calvafen.cloudcabinet.http.request.InUserCabinetQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class PutUserCabinetNameViewModel extends SmartRefreshViewModel<UserCabinetGroupOrderInfo> {

    public String cabinetId;
    /**
     * Set by the fragment from its argument; getRequest parses it, so it must hold an integer
     * string before any request.
     */
    public String type;

    public PutUserCabinetNameViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        // With no network, refresh and reset actions show the no-network view, while any other
        // action only shows a toast; no request is sent.
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (action != 1 && action != 2) {
                showToast("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528");
            } else {
                showNoNet();
            }
            return;
        }
        int size = listData.getValue() == null ? 0 : listData.getValue().size();
        // The loading view appears only for action 1 on an empty list, so refreshing over existing
        // rows keeps them on screen.
        if (action == 1 && size == 0) {
            showLoading();
        }
        ApiService service = RetrofitUtil.getInstance().create(ApiService.class);
        service.queryuserlistgroup(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetGroupOrderInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UserCabinetGroupOrderInfo>> response) {
                ArrayList<UserCabinetGroupOrderInfo> data = response.getData();
                // Fewer rows than the page limit of 10 marks the end, e.g. 7 returned means no
                // further pages; a null list counts as 0.
                int itemSize = data == null ? 0 : data.size();
                //是否需要加载更多
                isNoMoreData = itemSize < 10;
                //判断当前是否是刷新或重置
                if (action == 1 || action == 2) {
                    // An empty first page shows the empty view and returns before showContent.
                    if (itemSize == 0) {
                        showNoData();
                        return;
                    }
                    listData.postValue(data);
                } else {
                    // For load-more, the new rows are added to the list already held and that same
                    // list is posted again.
                    ArrayList<UserCabinetGroupOrderInfo> value = listData.getValue();
                    if (data != null) {
                        value.addAll(data);
                    }
                    listData.postValue(value);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String info) {
                // Refresh and reset failures post action event 13 to the UI, while load-more
                // failures only toast the server message.
                if (action == 1 || action == 2) {
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(info);
                }
            }
        });
    }

    public InUserCabinetQryReq getRequest(int action) {
        InUserCabinetQryReq request = new InUserCabinetQryReq();
        // Sends the type as the only status value, along with the stored account and the
        // coordinates held in AppConfig.
        request.setStatuss(new Integer[]{Integer.valueOf(type)});
        request.setGetOperator(SPUtils.getAccount());
        request.setLatitude(String.valueOf(AppConfig.latitude));
        request.setLongitude(String.valueOf(AppConfig.longitude));
        request.setLimit(10);
        // Only action 3 pages forward: with 20 rows loaded the offset is 20, and every other
        // action starts at 0.
        if (action == 3 && listData.getValue() != null) {
            request.setOffset(listData.getValue().size());
        } else {
            request.setOffset(0);
        }
        return request;
    }
}
