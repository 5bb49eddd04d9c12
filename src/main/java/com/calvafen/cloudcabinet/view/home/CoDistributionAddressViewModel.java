/*
 * Queries user addresses by name, phone and address within the city, district and community of the
 * OpsBean set by the activity, in pages of 10. getListData sends the request from getRequest and
 * posts the result to listData, replacing it on first query or refresh and appending on load more.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.UserAddressInfo;
import com.calvafen.cloudcabinet.http.request.CustomerImageReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;

import java.util.ArrayList;

/**
 * <p>描述：查询用户地址</p>
 */
public class CoDistributionAddressViewModel extends SmartRefreshViewModel<UserAddressInfo> {
    /**
     * Set by the activity before the first load and copied into every request.
     */
    public String name, mobile, address;
    public OpsBean mData;
    public MutableLiveData<ArrayList<UserAddressInfo>> phoneInfo = new MutableLiveData<>();

    public CoDistributionAddressViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        RetrofitUtil.getInstance().create(ApiService.class).queryPhone(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<UserAddressInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UserAddressInfo>> res) {
                ArrayList<UserAddressInfo> list = res.getData();
                int size = list == null ? 0 : list.size();
                // Fewer than 10 results ends paging: 4 results sets isNoMoreData, and the activity
                // passes that flag to the refresh layout on the next action event.
                isNoMoreData = size < 10;
                switch (action) {
                    case 2: //查询刷新
                    case 1: //第一次查询
                        // An empty first page or refresh shows the empty state and returns without
                        // calling showContent.
                        if (size == 0) {
                            showNoData();
                            return;
                        }
                        listData.postValue(list);
                        break;
                    default: //加载更多
                        // Load more appends to the list already in listData and reposts that same
                        // list; a null page or null current list posts nothing.
                        ArrayList<UserAddressInfo> beans = listData.getValue();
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
                        // A failed first query or refresh posts event 13; a failed load more only
                        // toasts the error message.
                        getActionLiveData().postValue(new BaseActionEvent(13));
                        break;
                    default:
                        showToast(errorMsg);
                }
            }
        });
    }

    private CustomerImageReq getRequest(int action) {
        CustomerImageReq req = new CustomerImageReq();
        req.setName(name);
        req.setPhone(mobile);
        req.setAddress(address);
        // mData must be set before any request, since its city, district and community are read
        // here without a null check; the district goes into the country field.
        req.setCity(mData.getCity());
        req.setCountry(mData.getDistrict());
        req.setCommunity(mData.getCommunity());
        req.setLimit(10);
        // Load more uses the number of addresses already shown as offset, e.g. 20 after two full
        // pages; other actions start at 0.
        if (action == 3 && listData.getValue() != null)
            req.setOffset(listData.getValue().size());
        else
            req.setOffset(0);
        return req;
    }
}
