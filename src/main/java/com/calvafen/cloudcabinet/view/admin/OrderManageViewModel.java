/*
 * Loads one cabinet's orders for the admin account, filtered by status, ten at a time, for a list
 * with pull-to-refresh and load-more. The caller must set cabinetInfo and type before calling
 * getListData, since getRequest reads both. Actions 1 and 2 replace listData with the first page,
 * and other actions append the next page at an offset equal to the rows already loaded. Network,
 * empty and error handling are the same as in OrderManageSearchViewModel; only the request
 * differs.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Application;

import androidx.annotation.NonNull;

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

import retrofit2.Call;

public class OrderManageViewModel extends SmartRefreshViewModel<CabinetOrderInfo> {
    public OrderManageViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * The tab's status code as a string; getRequest handles "2" specially.
     */
    public String type;
    public CloudCabinetBoxInfo cabinetInfo;
    @Override
    public void getListData(final int action) {
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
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
        // The loading layout shows only when nothing is on screen yet, so a refresh keeps the
        // current rows visible.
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
                // The page size is 10, and fewer than 10 rows means there are no more pages; for
                // example, 4 rows sets isNoMoreData to true.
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
                    // An empty load-more page leaves the list as it is and still shows the
                    // content.
                    if (size != 0) {
                        //加载更多逻辑
                        ArrayList<CabinetOrderInfo> datas = listData.getValue();
                        datas.addAll(data);
                        listData.postValue(datas);
                    }
                }
                //显示内容
                showContent();
            }

            @Override
            public void onFailure(String code, String message) {
                // A failed full load posts action event 13 in place of the list; a failed
                // load-more only toasts.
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
        InCabinetQryReq inCabinetQrySendReq=new InCabinetQryReq();
        // Type "2" is not sent as a status: it asks for status "1" with the timeout flag "1". Any
        // other type, for example "4", is passed through as the status itself.
        if("2".equals(type))
        {
            inCabinetQrySendReq.setStatus("1");
            inCabinetQrySendReq.setIsTimeout("1");
        }else
        {
            inCabinetQrySendReq.setStatus(type);
        }
        inCabinetQrySendReq.setCabinetId(cabinetInfo.getId());
        inCabinetQrySendReq.setAdminId(SPUtils.getAccount());
        inCabinetQrySendReq.setLimit(10);
        // With 30 rows held, action 3 sends offset 30 and limit 10; other actions restart at 0.
        if (action == 3&&listData.getValue()!=null) {
            inCabinetQrySendReq.setOffset(listData.getValue().size());
        } else {
            inCabinetQrySendReq.setOffset(0);
        }
        return inCabinetQrySendReq;
    }
}
