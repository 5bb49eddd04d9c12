package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CertigierQryBean;
import com.calvafen.cloudcabinet.http.request.CertigierQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

/**
 * Loads authorization records for the current account in pages of 10. refreshType 1 and 2 replace
 * the list with the first page; 3 appends the next page.
 */
public class MergeCabinetAuthorizationViewModel extends SmartRefreshViewModel<CertigierQryBean> {

    public MutableLiveData<Boolean> refresh = new MutableLiveData<>();

    public MergeCabinetAuthorizationViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(int refreshType) {
        RetrofitUtil.getInstance().create(ApiService.class).querylist(getRequest(refreshType)).enqueue(new BaseCallback<BaseDataRes<ArrayList<CertigierQryBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CertigierQryBean>> data) {
                ArrayList<CertigierQryBean> result = data.getData();
                int size = result == null ? 0 : result.size();
                // A page shorter than 10 means nothing more to load. For example, 7 rows returned
                // sets isNoMoreData.
                isNoMoreData = size < 10;
                if (refreshType == 1 || refreshType == 2) {
                    // An empty first page shows the no-data state and leaves listData unchanged.
                    if (size == 0) {
                        showNoData();
                        return;
                    } else {
                        listData.postValue(result);
                    }
                } else {
                    // Appending starts from an empty list when no earlier first-page load set one.
                    ArrayList<CertigierQryBean> value = listData.getValue();
                    if (value == null) {
                        value = new ArrayList<>();
                    }
                    if (result != null) {
                        value.addAll(result);
                    }
                    listData.postValue(value);
                }
                showContent();
            }

            @Override
            public void onFailure(String errCode, String msg) {
                // A first-page failure posts action 13, which shows the error layout. A failed
                // load-more keeps the shown rows and only shows a toast.
                if (refreshType == 1 || refreshType == 2) {
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(msg);
                }
            }
        });
    }

    private CertigierQryReq getRequest(int refreshType) {
        CertigierQryReq request = new CertigierQryReq();
        request.setFromCertigier(SPUtils.getAccount());
        if (refreshType == 3 && listData.getValue() != null) {
            // The offset is the number of rows already held. For example, 20 rows loaded gives
            // offset 20, and limit 10 asks for rows 20 to 29.
            request.setOffset(listData.getValue().size());
        } else {
            request.setOffset(0);
        }
        request.setLimit(10);
        return request;
    }
}
