/*
 * Loads, in pages of 10, the timed-out orders whose operator is the account stored in SPUtils.
 * getListData first checks the network, may show the loading state, then sends the request from
 * getRequest and merges the reply into listData: replaced on first query or refresh, appended on
 * load more.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetBoxInfo;
import com.calvafen.cloudcabinet.http.request.InCabinetQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

/**
 * <p>描述：当前账号的超时订单列表</p>
 */
public class CabinetOrderTimeOutViewModel extends SmartRefreshViewModel<CabinetOrderInfo> {

    public CabinetOrderTimeOutViewModel(Application application) {
        super(application);
    }

    public CloudCabinetBoxInfo cabinetCode;
    public String type;

    @Override
    public void getListData(int action) {
        // With no network nothing is sent: a first query or refresh switches to the no-network
        // state, while a load more only shows a toast so the visible list stays.
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (action == 2 || action == 1) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        // The loading state is shown only on a first query with an empty list, so returning to a
        // screen that already has orders keeps them visible while the request runs.
        int size = listData.getValue() == null ? 0 : listData.getValue().size();
        if (action == 1 && size == 0) {
            showLoading();
        }
        RetrofitUtil.getInstance().create(ApiService.class).querylist(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CabinetOrderInfo>> res) {
                ArrayList<CabinetOrderInfo> list = res.getData();
                int size = list == null ? 0 : list.size();
                // Fewer than 10 items marks the end of the data, matching the limit set in
                // getRequest; 3 items sets isNoMoreData to true.
                isNoMoreData = size < 10;
                switch (action) {
                    case 2: //查询刷新
                    case 1: //第一次查询
                        // An empty first page or refresh shows the empty state and returns before
                        // showContent, leaving listData as it was.
                        if (size == 0) {
                            showNoData();
                            return;
                        }
                        listData.postValue(list);
                        break;
                    default: //加载更多
                        ArrayList<CabinetOrderInfo> beans = listData.getValue();
                        // Load more adds the new page to the existing list instance and reposts
                        // it; if either list is null nothing is posted.
                        if (beans != null && list != null) {
                            beans.addAll(list);
                            listData.postValue(beans);
                        }
                        break;
                }
                showContent();
            }

            @Override
            public void onFailure(String resultCode, String errorMsg) {
                switch (action) {
                    case 2:
                    case 1:
                        // First query or refresh failures post event 13 for the error page; load
                        // more failures only show the server message as a toast.
                        getActionLiveData().postValue(new BaseActionEvent(13));
                        break;
                    default:
                        showToast(errorMsg);
                }
            }
        });
    }

    public InCabinetQryReq getRequest(int action) {
        InCabinetQryReq req = new InCabinetQryReq();
        // Operator and timeout flag are the same on every page; only the offset changes between
        // requests.
        req.setOperator(SPUtils.getAccount());
        req.setIsTimeout("1");
        req.setLimit(10);
        // The offset equals the number of items already loaded when loading more, e.g. 10 after
        // the first page; any other action starts from 0.
        if (action == 3 && listData.getValue() != null)
            req.setOffset(listData.getValue().size());
        else
            req.setOffset(0);
        return req;
    }
}
