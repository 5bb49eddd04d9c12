/*
 * Loads pages of a user's cabinet orders for one status into the inherited listData through the
 * queryuserlist call. In getListData, actions 1 and 2 replace the list and any other action
 * appends to it. getRequest turns the same action into an offset, so action 3 continues after the
 * rows already held. The type field must be set before either method runs, because getRequest
 * parses it into the status filter.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.InUserCabinetQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

/**
 * 订单列表ViewModel
 */
public class PutCloudUserCabinetOrderCompleteViewModel extends SmartRefreshViewModel<UserCabinetOrderInfo> {
    //订单状态类型
    public String type;

    public PutCloudUserCabinetOrderCompleteViewModel(Application application) {
        super(application);
    }

    /**
     * 获取列表数据
     *
     * @param action 请求类型
     */
    @Override
    public void getListData(final int action) {
        // Without a network, a first load or refresh shows the no-network page, while a load-more
        // only shows a toast so the current list stays visible.
        if (!NetworkKit.isNetworkAvailable(this.getApplication())) {
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        // The loading view appears only on a first load with nothing shown yet; a refresh over
        // existing rows keeps them on screen.
        final int dataSize = (listData.getValue() == null ? 0 : listData.getValue().size());
        if (action == 1 && dataSize == 0) {
            showLoading();
        }
        RetrofitUtil.getInstance().create(ApiService.class).queryuserlist(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> o) {
                ArrayList<UserCabinetOrderInfo> temp = o.getData();
                // One page is the limit of 10: 7 rows back sets isNoMoreData, while 10 rows leaves
                // paging on even if the next page turns out empty.
                int tempNum = temp == null ? 0 : temp.size();
                //每页默认显示10条，当取回的数据不足单页数目时，隐藏【加载更多】图标。
                isNoMoreData = tempNum < 10;
                //如果当前是刷新数据或第一次加载数据，则移除当前数据列表
                if (action == 1 || action == 2) {
                    // An empty first page shows the empty state and returns before showContent, so
                    // the rows posted earlier are not replaced.
                    if (tempNum == 0) {
                        showNoData();
                        return;
                    }
                    listData.postValue(temp);
                } else {
                    ArrayList<UserCabinetOrderInfo> value = listData.getValue();
                    if (temp != null) {
                        value.addAll(temp);
                    }
                    listData.postValue(value);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String msg) {
                // First-load and refresh failures post action event 13 instead of a toast;
                // load-more failures only show the server message.
                if (action == 1 || action == 2) {
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * 获取列表请求参数
     *
     * @param action 请求类型
     * @return 请求参数
     */
    public InUserCabinetQryReq getRequest(int action) {
        InUserCabinetQryReq request = new InUserCabinetQryReq();
        // type must hold a decimal integer string, or Integer.valueOf throws before the request is
        // built.
        request.setStatuss(new Integer[]{Integer.valueOf(type)});
        request.setGetOperator(SPUtils.getAccount());

        request.setLatitude(String.valueOf(AppConfig.latitude));
        request.setLongitude(String.valueOf(AppConfig.longitude));
        //limit 每页条数
        request.setLimit(10);
        // Only status "3" sets isDesc to 5; every other type leaves it at its default.
        switch (type) {
            case "3":
                request.setIsDesc(5);
                break;
        }
        //加载更多时传递当前list数据数目，否则offset设置为0
        if (action == 3 && listData.getValue() != null) {
            // With 20 rows held, action 3 sends offset 20 and limit 10, asking for rows 21 to 30.
            request.setOffset(listData.getValue().size());
        } else {
            request.setOffset(0);
        }
        return request;
    }
}
