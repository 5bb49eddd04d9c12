/*
 * Loads the orders held in one cabinet compartment for the release screen and reports progress
 * through the base class's action events. Each load sends the cabinet id and type, merges the five
 * order lists in the response into one list for listData, and keeps the whole response in postData
 * for the release request. The action code passed in decides how empty results, failures and a
 * missing network are shown.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.ReleaseCabinetReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.ReleaseCabinetRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;

import java.util.ArrayList;

public class CabinetBoxReleaseViewModel extends SmartRefreshViewModel<UserCabinetOrderInfo> {
    /**
     * Whole response from the last load that reached the end of onSuccess; the activity sends it
     * back when forcing the box free.
     */
    public MutableLiveData<ReleaseCabinetRes> postData = new MediatorLiveData<>();
    /**
     * Set by the activity from intent extras before the first getListData; both go into every
     * request.
     */
    public String cabinetId;
    public String cabinetType;

    public CabinetBoxReleaseViewModel(@NonNull Application application) {
        super(application);
    }

    // action: 1 first load, 2 refresh, other values load more
    @Override
    public void getListData(final int action) {
        if (NetworkKit.isNetworkAvailable(getApplication())) {
            // Current list size, used only so a first load shows the full-screen loader when
            // nothing is on screen yet; on first open with 0 orders the loader shows, on a resume
            // with 3 orders it does not.
            int count = (listData.getValue() == null ? 0 : listData.getValue().size());
            if (action == 1 && count == 0) {
                showLoading();
            }
            RetrofitUtil.getInstance().create(ApiService.class).cabinetdtlFreeList(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ReleaseCabinetRes>>() {
                @Override
                public void onSuccess(BaseDataRes<ReleaseCabinetRes> res) {
                    ReleaseCabinetRes data = res.getData();
                    ArrayList<UserCabinetOrderInfo> result = new ArrayList<>();
                    result.clear();
                    // Lists are appended in a fixed order, getIncabinetList, getInPrivateList,
                    // getTakeWayList, getInEspecialList, then getInExpressList, and any null list
                    // is skipped.
                    if (data.getIncabinetList() != null) {
                        for (int i = 0; i < data.getIncabinetList().size(); i++) {
                            result.add(data.getIncabinetList().get(i));
                        }
                    }
                    if (data.getInPrivateList() != null) {
                        for (int i = 0; i < data.getInPrivateList().size(); i++) {
                            result.add(data.getInPrivateList().get(i));
                        }
                    }
                    if (data.getTakeWayList() != null) {
                        for (int i = 0; i < data.getTakeWayList().size(); i++) {
                            result.add(data.getTakeWayList().get(i));
                        }
                    }
                    if (data.getInEspecialList() != null) {
                        for (int i = 0; i < data.getInEspecialList().size(); i++) {
                            result.add(data.getInEspecialList().get(i));
                        }
                    }
                    if (data.getInExpressList() != null) {
                        for (int i = 0; i < data.getInExpressList().size(); i++) {
                            result.add(data.getInExpressList().get(i));
                        }
                    }
                    int orderCount = result.size();
                    // Fewer than ten merged orders marks the end of the data; 7 orders sets the
                    // flag and the footer shows no more, while 12 orders leaves load-more
                    // available.
                    isNoMoreData = (orderCount < 10);
                    if (action == 1 || action == 2) {
                        // An empty first load or refresh shows the empty view and returns before
                        // postData and showContent, so the earlier response stays in postData.
                        if (orderCount == 0) {
                            showNoData();
                            return;
                        }
                        listData.postValue(result);
                    } else {
                        // The request carries no page, so each response already holds every
                        // order. Load-more replaces the current list with it. An empty page
                        // changes nothing.
                        if (orderCount != 0) {
                            listData.postValue(result);
                        }
                    }
                    // Stores the full response for the release request, then switches the screen
                    // to its content state.
                    postData.postValue(data);
                    showContent();
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    // First-load and refresh failures replace the screen with the error view,
                    // while load-more failures keep the rows on screen and only show the message.
                    if (action == 1 || action == 2) {
                        // 13: load error view
                        getActionLiveData().postValue(new BaseActionEvent(13));
                        return;
                    } else {
                        showToast(errMsg);
                    }
                }
            });
        } else {
            // Without a network, a first load or refresh shows the no-network view, while
            // load-more only shows a toast and leaves the list as it is.
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
        }
    }


    /**
     * Builds the request from the stored cabinet id and type; loadState does not change it, so
     * every action asks for the same full result.
     */
    public ReleaseCabinetReq getRequest(int loadState) {
        ReleaseCabinetReq req = new ReleaseCabinetReq();
        req.setCabinetDtlId(cabinetId);
        req.setCabinetType(cabinetType);


        return req;
    }
}
