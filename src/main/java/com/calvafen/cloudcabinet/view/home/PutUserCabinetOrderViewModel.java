/*
 * Loads a paged, grouped list of cabinet orders of one status, sending the device location kept in
 * AppConfig, on top of SmartRefreshViewModel's listData and screen-state helpers. getListData
 * guards on connectivity, asks getRequest for the query and merges the response into listData by
 * action. Actions 1 and 2 replace the list and any other action appends to it. type must be set to
 * an integer string before loading, because getRequest parses it.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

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

public class PutUserCabinetOrderViewModel extends SmartRefreshViewModel<UserCabinetGroupOrderInfo> {
    public String type;

    public PutUserCabinetOrderViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        //判断网络
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        // The loading view is shown only for action 1 when no rows are shown yet, so a reload does
        // not blank a filled list.
        int size = ( null == listData.getValue() ? 0 : listData.getValue().size());
        if (action == 1 && size==0)
            showLoading();
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryuserlistgroup(getRequest(action))
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetGroupOrderInfo>>>(){
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UserCabinetGroupOrderInfo>> res) {
                        ArrayList<UserCabinetGroupOrderInfo> data = res.getData();
                        int size = data==null?0:data.size();
                        // Compared with the 10-row limit, fewer rows mean the last page; for
                        // example, 4 rows stops further loads.
                        isNoMoreData = size < 10;
                        if (action == 1 || action == 2) {
                            // An empty page on a replacing load shows the no-data state and
                            // returns before showContent is reached.
                            if (size == 0) {
                                showNoData();
                                return;
                            } else {
                                listData.postValue(data);
                            }
                        } else {
                            // Appends into the existing list object and posts it again so that
                            // observers redraw with old and new rows together.
                            ArrayList<UserCabinetGroupOrderInfo> oldData = listData.getValue();
                            if (data != null) {
                                oldData.addAll(data);
                            }
                            listData.postValue(oldData);
                        }
                        showContent();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (action == 1 || action == 2) {
                            // For actions 1 and 2, the failure goes out as action event 13 for the
                            // screen to handle. Other actions keep their rows and show the message
                            // as a toast.
                            getActionLiveData().postValue(new BaseActionEvent(13));
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    public InUserCabinetQryReq getRequest(int action) {
        InUserCabinetQryReq req = new InUserCabinetQryReq();
        req.setStatuss(new Integer[]{Integer.valueOf(type)});
        req.setGetOperator(SPUtils.getAccount());
        // The coordinates are numbers in AppConfig and are sent as strings through concatenation.
        req.setLatitude(AppConfig.latitude+"");//纬度
        req.setLongitude(AppConfig.longitude+"");//经度
        req.setLimit(10);
        // For action 3 only, the offset equals the number of rows already held; for example, 30
        // rows gives offset 30. Otherwise the query starts from 0.
        if(action == 3 && null!=listData.getValue() && listData.getValue().size()!=0){
            req.setOffset(listData.getValue().size());
        }else{
            req.setOffset(0);
        }
        return req;
    }
}
