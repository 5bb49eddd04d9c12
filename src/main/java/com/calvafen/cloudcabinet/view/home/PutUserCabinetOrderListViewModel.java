/*
 * Drives a paged list of cabinet orders for one status, filtered by cabinet and operator phone, on
 * top of SmartRefreshViewModel's listData and screen-state helpers. getListData checks
 * connectivity, builds the query with getRequest, and then either replaces or appends the page
 * when the response arrives. Callers set type, cabinetId, cabinetName and recTel before loading.
 * The page size is fixed at 10, and a short page marks the end of the data.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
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

public class PutUserCabinetOrderListViewModel extends SmartRefreshViewModel<UserCabinetOrderInfo> {
    /**
     * Parsed with Integer.valueOf in getRequest, so it must hold a decimal integer string before
     * any load; otherwise building the request throws.
     */
    public String type;
    public String cabinetName;
    public String cabinetId;
    public String recTel;
    public MutableLiveData<ArrayList<UserCabinetOrderInfo>> boxData = new MediatorLiveData<>();
    public MutableLiveData<Boolean> bool = new MutableLiveData<>();

    public PutUserCabinetOrderListViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        // When offline, actions 1 and 2 switch to the no-network state and any other action just
        // shows a toast. In both cases no request is sent.
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        int size = null == listData.getValue() ? 0 : listData.getValue().size();
        // The loading view appears only for action 1 on an empty list, so reloading a list that
        // already has rows keeps those rows visible.
        if (action == 1 && size == 0)
            showLoading();

        RetrofitUtil.getInstance().create(ApiService.class)
                .queryuserlist(getRequest(action))
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> res) {
                        ArrayList<UserCabinetOrderInfo> data = res.getData();
                        int size = null == data ? 0 : data.size();
                        // A page shorter than the 10-row limit means the server has nothing
                        // further. For example, 7 rows sets isNoMoreData, while exactly 10 rows
                        // leaves it false.
                        isNoMoreData = size < 10;
                        if (action == 1 || action == 2) {
                            if (size == 0) {
                                showNoData();
                                return;
                            } else {
                                listData.postValue(data);
                            }
                        } else {
                            // On the append path, the current list object is extended in place and
                            // posted again; for example, 20 rows plus a page of 7 gives 27.
                            ArrayList<UserCabinetOrderInfo> oldData = listData.getValue();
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
                            // Replacing loads report failure through action event 13 for the
                            // screen to handle. Appending loads keep the rows already shown and
                            // only toast the message.
                            getActionLiveData().postValue(new BaseActionEvent(13));
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    public InUserCabinetQryReq getRequest(int action) {
        InUserCabinetQryReq req = new InUserCabinetQryReq();
        req.setCabinetId(cabinetId);
        req.setCabinetName(cabinetName);
        req.setStatuss(new Integer[]{Integer.valueOf(type)});
        req.setGetOperator(SPUtils.getAccount());
        req.setOperatorTel(recTel);
        req.setLimit(10);
        req.setOffset(0);
        // Only action 3 with a non-empty list pages forward, using the current row count as the
        // offset; for example, 20 rows asks for rows 20 to 29 with the limit of 10. Every other
        // case starts again at offset 0.
        if (action == 3 && null != listData.getValue() && listData.getValue().size() != 0) {
            req.setOffset(listData.getValue().size());
        }else{
            req.setOffset(0);
        }
        return req;
    }
}
