/*
 * Fetches the cabinet management list from the server in pages of 10, filtered by the region,
 * cabinet code and coordinates the caller stores in the public fields. getListData builds the
 * request with getRequest, then the callback either replaces listData (first query or refresh) or
 * appends to it (load more), and updates the page state through the base class helpers.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetBoxInfo;
import com.calvafen.cloudcabinet.http.request.QryManagementReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;

import java.util.ArrayList;

/**
 * <p>描述：柜子管理列表</p>
 */
public class CabinetManageViewModel extends SmartRefreshViewModel<CloudCabinetBoxInfo> {
    /**
     * Filter values copied into every request; any left unset are sent as null, so set them before
     * calling getListData.
     */
    public String province, city, district, cabinetCode,  latitude, longitude;

    public CabinetManageViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        // The call is asynchronous, so results reach the view only through postValue on listData
        // and the base class state events.
        RetrofitUtil.getInstance().create(ApiService.class).qryManagement(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<CloudCabinetBoxInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CloudCabinetBoxInfo>> res) {
                ArrayList<CloudCabinetBoxInfo> list = res.getData();
                int size = list == null ? 0 : list.size();
                // A page shorter than the limit of 10 means the server has nothing more: 7 items
                // sets isNoMoreData to true, while exactly 10 leaves it false even if no further
                // items exist.
                isNoMoreData = size < 10;
                switch (action) {
                    case 2: //查询刷新
                    case 1: //第一次查询
                        // An empty first page or refresh shows the empty state and returns before
                        // showContent, so the old list stays in listData.
                        if (size == 0) {
                            showNoData();
                            return;
                        }
                        listData.postValue(list);
                        break;
                    default: //加载更多
                        // Appending changes the list already held by listData and reposts that
                        // same instance; a null page or a null current list skips the post but
                        // still shows content.
                        ArrayList<CloudCabinetBoxInfo> beans = listData.getValue();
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
                        // Failure on a first query or refresh posts event 13, which the screens
                        // show as a load-failure page; a failed load more only shows a toast and
                        // keeps the list.
                        getActionLiveData().postValue(new BaseActionEvent(13));
                        break;
                    default:
                        showToast(errorMsg);
                }
            }
        });
    }

    private QryManagementReq getRequest(int action) {
        QryManagementReq repairPageReq = new QryManagementReq();
        repairPageReq.setLatitude(latitude);
        repairPageReq.setLongitude(longitude);
        repairPageReq.setProvince(province);
        repairPageReq.setCity(city);
        repairPageReq.setCabinetCode(cabinetCode);
        repairPageReq.setDistrict(district);
        // Load more (action 3) uses the current item count as offset: with 20 items shown, the
        // next request asks for offset 20, limit 10. Other actions restart at 0.
        if (action == 3 && listData.getValue() != null)
            repairPageReq.setOffset(listData.getValue().size());
        else
            repairPageReq.setOffset(0);
        repairPageReq.setLimit(10);
        return repairPageReq;
    }

}
