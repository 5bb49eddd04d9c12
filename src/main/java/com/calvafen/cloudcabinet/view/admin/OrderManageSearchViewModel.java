/*
 * Searches the admin account's orders by order number and receiver phone, ten at a time, for a
 * list with pull-to-refresh and load-more. The caller sets orderId and recTel, then calls
 * getListData. Actions 1 and 2 replace listData with the first page, and any other action appends
 * the next page. getRequest computes the offset from how many rows listData already holds, and
 * isNoMoreData tells the list whether another page may exist.
 */
package com.calvafen.cloudcabinet.view.admin;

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

import retrofit2.Call;

public class OrderManageSearchViewModel extends SmartRefreshViewModel<CabinetOrderInfo> {
    public OrderManageSearchViewModel(@NonNull Application application) {
        super(application);
    }
    public String orderId;
    public String recTel;
    public String sendTel;
    public String cabinetCode;
    public String type;
    @Override
    public void getListData(final int action) {
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            // Actions 1 and 2 replace the whole list, so they swap the layout; a load-more only
            // shows a toast and keeps the rows already loaded.
            if (action == 1 || action == 2) {
                //网络问题帮你只替换布局
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        //只有第一次加载数据时，才显示loading
        int size = 0;
        if (listData.getValue() != null) {
            size = listData.getValue().size();
        }
        // A refresh over a list that already has rows does not show the loading layout.
        if (action == 1 && size == 0) {
            showLoading();
        }
        ApiService apiService = RetrofitUtil.getInstance().create(ApiService.class);
        Call<BaseDataRes<ArrayList<CabinetOrderInfo>>> call = apiService.selectIncabinetByAdmin(getRequest(action));
        call.enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CabinetOrderInfo>> baseDataRes) {
                ArrayList<CabinetOrderInfo> data = baseDataRes.getData();
                int size = data == null ? 0 : data.size();
                // A short page marks the end: 7 rows sets isNoMoreData, while exactly 10 leaves it
                // false even if nothing follows, so the next load-more can return 0 rows.
                isNoMoreData = size < 10 ? true : false;
                if (action == 1 || action == 2) {
                    if (size == 0) {
                        //没有数据 替换布局
                        showNoData();
                        return;
                    }else {
                        //刷新数据，按照实际情况刷新，不需要从新new一个list
                        listData.postValue(data);
                    }
                } else {
                    if (size != 0) {
                        //加载更多逻辑
                        ArrayList<CabinetOrderInfo> datas = listData.getValue();
                        // Appends to the list object already held and posts it again so observers
                        // see the change.
                        datas.addAll(data);
                        listData.postValue(datas);
                    }
                }
                //显示内容
                showContent();
            }

            @Override
            public void onFailure(String code, String message) {
                // A failed full load posts action event 13; a failed load-more only toasts the
                // server message.
                if (action == 1 || action == 2) {
                    //请求失败，只替换布局
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(message);

                }
            }
        });

    }
    public InCabinetQryReq getRequest(int action) {
        InCabinetQryReq inCabinetQryReq=new InCabinetQryReq();
        inCabinetQryReq.setOrderNo(orderId);
        inCabinetQryReq.setReceiveTel(recTel);
        inCabinetQryReq.setAdminId(SPUtils.getAccount());
        inCabinetQryReq.setLimit(10);
        // The offset equals the rows already loaded: with 20 rows, action 3 asks for offset 20 and
        // limit 10, that is rows 21 to 30. All other actions start at 0.
        if (action == 3&&listData.getValue()!=null) {
            inCabinetQryReq.setOffset(listData.getValue().size());
        } else {
            inCabinetQryReq.setOffset(0);
        }
        return inCabinetQryReq;
    }
}
