/*
 * Base view model for paged lists that checks the network before loading. getListData stops early
 * without a connection, showing the no-network view or a toast. With a connection, it shows a
 * loading indicator only for a first load into an empty list. Subclasses build the request for
 * each action through getRequest.
 */
package com.calvafen.cloudcabinet.base;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.http.request.BaseRequest;
import com.calvafen.utils.NetworkKit;

public abstract class AbSmartRefreshViewModel<T,M> extends SmartRefreshViewModel<T> {
    public MutableLiveData<Integer> totalRecords = new MutableLiveData<>();
    public AbSmartRefreshViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        if(!NetworkKit.isNetworkAvailable(getApplication())){
                // actions 1 and 2 show the no-network view, others only a toast
                if(action == 2 || action == 1){
                    showNoNet();
                }else {
                    showToast("当前网络不可用");
                }
            return;
        }
        // A list that has never been set counts as empty, so a first refresh still gets the
        // loading indicator.
        int size = listData.getValue() == null ? 0 : listData.getValue().size();
        if(action == 1 && size ==0 ){
            showLoading();
        }
    }
    protected abstract BaseRequest<M> getRequest(int action);
}
