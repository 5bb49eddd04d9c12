/*
 * Loads pages of cabinet orders that match optional search fields. getListData checks the network
 * first and shows the loading state only for a first load with nothing on screen. It then sends
 * the query built by getRequest. Each page of 10 either replaces listData (action 1 or 2) or is
 * appended to it (action 3), followed by the content, empty or error state.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Application;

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
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils;

import java.util.ArrayList;

public class CabinetOrderManageSearchViewModel extends SmartRefreshViewModel<CabinetOrderInfo> {
    /**
     * 0 selects one openType code in getRequest; any other value, including the default 1, selects
     * the other.
     */
    public int mFrom = 1;
    public String cabinet;
    public  String sendTel;
    public  String type;
    public  String orderId;
    public  String recTel;

    public CabinetOrderManageSearchViewModel(Application application) {
        super(application);

    }

    @Override
    public void getListData(int action) {
        // With no network the request is skipped. A first load or refresh shows the no-network
        // state, while load more only shows a toast and keeps the rows.
        if(!NetworkKit.isNetworkAvailable(getApplication())){
            if(action == 1 || action == 2){
                showNoNet();
            }else{
                showToast("当前网络不可用");
            }
            return;
        }
        int count = listData.getValue() == null ? 0 : listData.getValue().size();
        // A first load when rows are already present, such as on return to the screen, keeps those
        // rows visible instead of switching to the loading state.
        if (action == 1 && count == 0) {
            showLoading();
        }

        RetrofitUtil.getInstance().create(ApiService.class).querylist(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CabinetOrderInfo>> result) {
                ArrayList<CabinetOrderInfo> arrayList = result.getData();
                int size = arrayList == null ? 0 : arrayList.size();
                // Fewer than the 10 requested rows marks the last page; for example, a page of 4
                // stops further load more.
                isNoMoreData = size < 10;
                if(action == 1 || action == 2){
                    // An empty first page or refresh shows the empty state and returns without
                    // posting a list or calling showContent.
                    if(size == 0){
                        showNoData();
                        return;
                    }
                    listData.postValue(arrayList);
                }else{
                    // Load more appends to the list object already in listData and posts it again,
                    // so observers bind the full list.
                    ArrayList<CabinetOrderInfo> value = listData.getValue();
                    if (arrayList != null) {
                        value.addAll(arrayList);
                    }
                    listData.postValue(value);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String message) {
                if(action == 1 || action == 2){
                    getActionLiveData().postValue(new BaseActionEvent(13));
                }else{
                    showToast(message);
                }
            }
        });
    }

    public InCabinetQryReq getRequest(int action) {
        InCabinetQryReq req = new InCabinetQryReq();
        req.setLimit(10);
        req.setOrderNo(orderId);
        // The status filter is sent only when type has text, and then as a one-element array;
        // otherwise no status is set.
        if (type != null && !TextUtils.isEmpty(type)) {
            req.setStatuss(new String[]{type});
        }
        if (mFrom == 0) {
            req.setOpenType("18");
        } else {
            req.setOpenType("13");
        }
        req.setOperatorTel(sendTel);
        req.setReceiveTel(recTel);
        req.setCabinetCode(cabinet);
        // The operator is always the account stored in SPUtils, not one of the search fields.
        req.setOperator(SPUtils.getAccount());
        // load more continues after the items already shown
        if (action == 3 && listData.getValue() != null) {
            // Example: with 30 orders shown, load more asks for offset 30 and limit 10. Refresh
            // and first load start at 0.
            req.setOffset(listData.getValue().size());
        } else {
            req.setOffset(0);
        }
        return req;
    }
}
