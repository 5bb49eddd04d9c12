/*
 * Loads pages of cabinets near a position for the search screen and keeps them in listData. The
 * activity writes the public position fields before each call to getListData. loadType 1 or 2
 * fetches from offset 0 and replaces the list, while 3 fetches from the current list size and
 * appends. Pages hold 10 items, and a shorter page sets isNoMoreData.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;
import android.text.TextUtils;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetInfo;
import com.calvafen.cloudcabinet.http.request.NearCabinetReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;

import java.util.ArrayList;

public class SearchCloudCabinetViewModel extends SmartRefreshViewModel<CloudCabinetInfo> {
    /**
     * Read by getRequest on every call. The activity sets these fields from AppConfig or from a
     * chosen tip.
     */
    public String longitude;
    public String latitude;
    public String province;//省
    public String city;//市
    public String district;//区

    public SearchCloudCabinetViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(int loadType) {
        RetrofitUtil.getInstance().create(ApiService.class).nearCabinet(getRequest(loadType)).enqueue(new BaseCallback<BaseDataRes<ArrayList<CloudCabinetInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CloudCabinetInfo>> response) {
                ArrayList<CloudCabinetInfo> items = response.getData();
                int size = items == null ? 0 : items.size();
                // Only a full page of 10 may have more behind it. For example, 7 items means the
                // end was reached.
                isNoMoreData = size < 10;
                if (loadType == 1 || loadType == 2) {
                    // An empty first page or refresh reports no data and leaves listData as it
                    // was.
                    if (size == 0) {
                        showNoData();
                        return;
                    }
                    listData.postValue(items);
                } else {
                    ArrayList<CloudCabinetInfo> temps = listData.getValue();
                    if (items != null) temps.addAll(items);
                    listData.postValue(temps);
                }
                showContent();
            }

            @Override
            public void onFailure(String resultCode, String msg) {
                if (loadType == 1 || loadType == 2) {
                    // A failed first load or refresh posts action 13, which the activity shows as
                    // a load failure. A failed page load only shows a toast.
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(msg);
                }
            }
        });
    }

    private NearCabinetReq getRequest(int loadType) {
        NearCabinetReq req = new NearCabinetReq();
        req.setLatitude(latitude);
        req.setLongitude(longitude);
        req.setCity(city);
        // Types 1, 3 and 4 are requested on every call.
        req.getTypes().add("1");
        req.getTypes().add("3");
        req.getTypes().add("4");
        TextUtils.equals(AppConfig.loginCloudRole, "1");
        int offset = 0;
        // For load-more, the offset is the number of items already held. With 20 items, the
        // request asks for offset 20 with limit 10.
        if (loadType == 3 && listData.getValue() != null) {
            offset = listData.getValue().size();
        }
        req.setOffset(offset);
        req.setLimit(10);
        return req;
    }

}
