/*
 * Loads pages of the user's cabinet orders, 10 rows at a time, filtered by the public fields the
 * caller sets before loading. In getListData, actions 1 and 2 replace the list, and any other
 * action, such as 3, appends the next page at an offset equal to the current size. expressOrder
 * accepts an express order and then reloads with action 2.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.InUserCabinetQryReq;
import com.calvafen.cloudcabinet.http.request.UserMailReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils;

import java.util.ArrayList;

public class PutUserSearchOrderViewModel extends SmartRefreshViewModel<UserCabinetOrderInfo> {
    /**
     * Filters copied into the request by getRequest. type is a numeric status string, and the
     * value "1" drops the operator filter.
     */
    public String type, orderId, recTel, cabinet;

    public PutUserSearchOrderViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        // Without a network, actions 1 and 2 show the no-network page, and any other action only
        // shows a toast.
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        // The loading state appears only for an initial load into an empty list, so reloading over
        // existing rows does not blank them.
        int nowSize = listData.getValue() == null ? 0 : listData.getValue().size();
        if (action == 1 && nowSize == 0) {
            showLoading();
        }
        RetrofitUtil.getInstance().create(ApiService.class).queryuserlist(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> baseDataRes) {
                ArrayList<UserCabinetOrderInfo> resultList = baseDataRes.getData();
                int newSize = resultList == null ? 0 : resultList.size();
                // A page shorter than the limit of 10 marks the end. For example, 7 rows sets
                // isNoMoreData, while exactly 10 allows one more request, even if that request
                // returns nothing.
                isNoMoreData = newSize < 10;
                if (action == 1 || action == 2) {
                    // An empty first page or refresh shows the no-data state and returns before
                    // showContent.
                    if (newSize == 0) {
                        showNoData();
                        return;
                    } else {
                        listData.postValue(resultList);
                    }
                } else {
                    // Appending requires an earlier load to have set listData, since addAll is
                    // called on its current value.
                    ArrayList<UserCabinetOrderInfo> list = listData.getValue();
                    if (resultList != null) {
                        list.addAll(resultList);
                    }
                    listData.postValue(list);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (action == 1 || action == 2) {
                    // Failures on an initial load or refresh post action event 13, while load-more
                    // failures only show the message.
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(msg);
                }
            }
        });
    }

    public InUserCabinetQryReq getRequest(int action) {
        InUserCabinetQryReq req = new InUserCabinetQryReq();
        if (type != null && !TextUtils.isEmpty(type)) {
            // type must parse as an int, or Integer.parseInt throws. It is sent as a one-element
            // status array.
            req.setStatuss(new Integer[]{Integer.parseInt(type)});
        }
        // A null type also differs from "1", so the logged-in account is set as the operator
        // filter in that case too.
        if (!"1".equals(type)) {
            req.setGetOperator(SPUtils.getAccount());
        }

        req.setOrderNo(orderId);
        req.setCabinetName(cabinet);
        req.setOperatorTel(recTel);
        req.setLimit(10);
        // Load-more continues from the loaded size. For example, with 20 rows shown, offset 20 and
        // limit 10 request rows 20 to 29.
        if (action == 3 && listData.getValue() != null) {
            req.setOffset(listData.getValue().size());
        } else {
            req.setOffset(0);
        }
        return req;
    }

    public void expressOrder(String id) {
        UserMailReq req = new UserMailReq();
        req.setExpressId(id);
        RetrofitUtil.getInstance().create(ApiService.class).getExpressOrder(req).enqueue(new BaseCallback<BaseRes>() {

            @Override
            public void onSuccess(BaseRes baseRes) {
                // The toast appears only when the success field is the string "true", but the list
                // is refreshed on every success callback.
                if ("true".equals(baseRes.getSuccess())) {
                    BToast.showText("接单成功,请及时取件");
                }
                getListData(2);
            }


            @Override
            public void onFailure(String code, String msg) {

                BToast.showText(msg);
            }
        });
    }
}
