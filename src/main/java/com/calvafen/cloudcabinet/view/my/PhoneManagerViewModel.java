/*
 * Loads the current account's filing records from the server in pages of 10 and publishes them
 * through listData and the base class's action events. It also sends add and delete requests, and
 * after a successful one it reloads the first page. The type argument selects the mode: 1 for a
 * fresh load, 2 for a reload after a change, and any other value appends the next page.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.InterceptSettingsBean;
import com.calvafen.cloudcabinet.http.request.OfflineCabinetReq;
import com.calvafen.cloudcabinet.http.request.UserManagerReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

/**
 * 手机管理界面 ViewModel
 */
public class PhoneManagerViewModel extends SmartRefreshViewModel<InterceptSettingsBean> {

    public MutableLiveData<Boolean> refresh = new MutableLiveData<>();

    public PhoneManagerViewModel(Application application) {
        super(application);
    }

    /**
     * Refresh types replace the list or show the no-data state. Any other type appends to the list
     * already held in listData.
     */
    @Override
    public void getListData(int type) {
        ApiService apiService = RetrofitUtil.getInstance().create(ApiService.class);
        apiService.interceptSettings(getRequest(type)).enqueue(new BaseCallback<BaseDataRes<ArrayList<InterceptSettingsBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<InterceptSettingsBean>> res) {
                ArrayList<InterceptSettingsBean> data = res.getData();
                int dataSize = data == null ? 0 : data.size();
                // A short page means the end has been reached. For example, 7 rows sets the flag,
                // while exactly 10 leaves it clear so another page can be requested.
                isNoMoreData = dataSize < 10;
                // 1: 刷新, 2: 增删后刷新, 其他: 加载更多
                if (type == 1 || type == 2) {
                    // An empty first page shows the no-data state and returns without posting a
                    // list or calling showContent.
                    if (dataSize == 0) {
                        showNoData();
                        return;
                    }
                    listData.postValue(data);
                } else {
                    // Appends the new rows to the existing list object and reposts it, so
                    // observers receive the combined list.
                    ArrayList<InterceptSettingsBean> value = listData.getValue();
                    if (data != null) {
                        value.addAll(data);
                    }
                    listData.postValue(value);
                }
                showContent();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A failed refresh posts action 13, which the activity shows as "加载失败". A failed
                // load-more only shows a toast and keeps the rows already shown.
                if (type == 1 || type == 2) {
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(errorMsg);
                }
            }
        });


    }

    /**
     * Builds the query for the signed-in account with status and type "0".
     */
    private UserManagerReq getRequest(int type) {
        UserManagerReq request = new UserManagerReq();
        request.setReceiveReplace("");
        request.setOperator(SPUtils.getAccount());
        request.setType("0");
        request.setStatus("0");
        // 3: 加载更多, 从已有数据之后开始
        if (type == 3 && listData.getValue() != null) {
            // With 20 rows loaded, type 3 asks for offset 20 and limit 10, which are rows 21–30.
            // Every other type starts again from offset 0.
            request.setOffset(listData.getValue().size());
        } else {
            request.setOffset(0);
        }
        request.setLimit(10);
        return request;
    }

    /**
     * 新增备案
     */
    public void addTelephone(UserManagerReq request) {
        ApiService apiService = RetrofitUtil.getInstance().create(ApiService.class);
        apiService.addTelephone(request).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                // 再次刷新列表
                BToast.showText("新增成功！");
                // Type 2 reloads from offset 0, so the list restarts at its first page after a
                // change.
                getListData(2);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BToast.showText(errorMsg);
            }
        });
    }

    /**
     * 删除备案
     */
    public void delTelephone(OfflineCabinetReq request) {
        ApiService apiService = RetrofitUtil.getInstance().create(ApiService.class);
        apiService.delTelephone(request).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                // 再次刷新列表
                BToast.showText("删除成功！");
                getListData(2);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BToast.showText(errorMsg);
            }
        });
    }

}
