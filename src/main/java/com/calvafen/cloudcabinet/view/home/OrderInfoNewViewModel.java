/*
 * Pages through the in-cabinet orders for one order number, ten at a time, into the inherited
 * listData. orderNo must be set before getListData runs, because getRequest copies it into each
 * request. Actions 1 and 2 reload from offset 0 and replace the list. Action 3 asks for the next
 * page and appends it. Network, empty-data and failure cases each map to a different state or
 * toast.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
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

/**
 * 按订单号查询投柜订单
 */
public class OrderInfoNewViewModel extends SmartRefreshViewModel<CabinetOrderInfo> {
    /**
     * Read by getRequest on every call, so changing it affects the next load.
     */
    public String orderNo;

    public OrderInfoNewViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        boolean isNet = NetworkKit.isNetworkAvailable(getApplication());
        // Without a network, no request is sent: actions 1 and 2 switch to the no-network state,
        // and any other action only shows a toast.
        if (!isNet) {//没有网络
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        int dataSize = listData.getValue() == null ? 0 : listData.getValue().size();
        // The loading view appears only on action 1 while the list is empty; a pull refresh
        // (action 2) keeps the current rows visible.
        if (action == 1 && dataSize == 0) {
            showLoading();
        }
        final RetrofitUtil retrofitUtil = RetrofitUtil.getInstance();
        retrofitUtil.create(ApiService.class).selectIncabinetByAdmin(getRequest(action))
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<CabinetOrderInfo>> response) {
                        ArrayList<CabinetOrderInfo> temp = response.getData();
                        int size = temp == null ? 0 : temp.size();
                        // A page shorter than the limit of 10 ends paging. If 7 rows come back
                        // there is no more data; if exactly 10 come back, one more load is
                        // allowed.
                        isNoMoreData = size < 10;
                        if (action == 1 || action == 2) {//刷新数据
                            // An empty refresh shows the no-data state and returns before
                            // showContent.
                            if (size == 0) {//没有数据
                                showNoData();
                                return;
                            }
                            listData.postValue(temp);
                        } else if (size != 0) {//非默认操作的加载数据响应，并且有数据，直接更新
                            // Load-more appends into the list already held by listData and posts
                            // that same list. An empty page appends nothing but still reaches
                            // showContent.
                            ArrayList<CabinetOrderInfo> old = listData.getValue();
                            old.addAll(temp);
                            listData.postValue(old);
                        }
                        showContent();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        if (action == 1 || action == 2) {
                            // Refresh failures post an action event with code 13; load-more
                            // failures only show the message.
                            getActionLiveData().postValue(new BaseActionEvent(13));
                        } else {
                            showToast(errorMessage);
                        }
                    }
                });
    }

    /**
     * 构造统一的request对象
     *
     * @param action 当前请求的动作：
     *               默认、刷新时偏移量从0开始
     *               加载更多时偏移量为当前列表数据量
     * @return request实体
     */
    public InCabinetQryReq getRequest(int action) {
        InCabinetQryReq request = new InCabinetQryReq();
        request.setOrderNo(orderNo);
        request.setAdminId(SPUtils.getAccount());
        request.setLimit(10);//默认查询页容量
        // Only load-more (action 3) continues from the current row count. For example, 20 loaded
        // rows give offset 20 with limit 10. Every other action, or a null list, starts at 0.
        if (action == 3
                && listData.getValue() != null) {//执行加载时，偏移量为当前列表数据量
            request.setOffset(listData.getValue().size());
        } else {
            request.setOffset(0);
        }
        return request;
    }
}
