/*
 * Loads an order's remarks page by page and adds new remarks, built on SmartRefreshViewModel for
 * InterceptSettingsBean rows. orderNo must be set before any call, since every query sends it.
 * getListData publishes pages to listData. getRequest turns the action into an offset, with page
 * size 10 matching the isNoMoreData threshold. addRemarkOrder sends a request built by the caller
 * and reloads the list with action 2 on success.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.InterceptSettingsBean;
import com.calvafen.cloudcabinet.http.request.UserManagerReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;

import java.util.ArrayList;

public class DirectInRemarkViewModel extends SmartRefreshViewModel<InterceptSettingsBean> {

    public MutableLiveData<Boolean> refresh = new MutableLiveData<>();
    /**
     * The order whose remarks are queried. It is copied into every list request.
     */
    public String orderNo;

    public DirectInRemarkViewModel(Application application) {
        super(application);

    }

    @Override
    public void getListData(int action) {
        RetrofitUtil.getInstance().create(ApiService.class).qryOrderRemark(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<InterceptSettingsBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<InterceptSettingsBean>> res) {
                ArrayList<InterceptSettingsBean> datas = res.getData();
                int len = datas == null ? 0 : datas.size();
                // Pages are requested with a limit of 10, so a shorter page means the end was
                // reached. For example, 4 rows sets isNoMoreData to true.
                isNoMoreData = len < 10;
                // actions 1 and 2 replace the list, others append to it
                if (action == 2 || action == 1) {
                    // An empty first page shows the empty state and skips showContent.
                    if (len == 0) {
                        showNoData();
                        return;
                    } else {
                        listData.postValue(datas);
                    }
                } else {
                    // Load-more appends the new page to the rows already held and reposts the
                    // list.
                    ArrayList<InterceptSettingsBean> data = listData.getValue();
                    if (datas != null) {
                        data.addAll(datas);
                    }
                    listData.postValue(data);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String message) {
                // Failures on an initial load or reload turn into action 13, the load-failure
                // page. Load-more failures only show a toast.
                if (action == 2 || action == 1) {
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(message);
                }
            }
        });

    }

    private UserManagerReq getRequest(int action) {
        UserManagerReq req = new UserManagerReq();
        req.setOrderNo(orderNo);
        // action 3 continues after the items already loaded
        if (action == 3 && listData.getValue() != null) {
            // With 20 remarks already loaded, action 3 sends offset 20 and limit 10, which fetches
            // rows 21 to 30. If nothing is loaded yet, or for any other action, the offset is 0.
            req.setOffset(listData.getValue().size());
        } else {
            req.setOffset(0);
        }
        req.setLimit(10);

        return req;
    }

    public void addRemarkOrder(UserManagerReq req) {
        RetrofitUtil.getInstance().create(ApiService.class).addRemarkOrder(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("新增备注成功！");
                // A reload with action 2 replaces the list so the new remark is shown.
                getListData(2);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });

    }
}
