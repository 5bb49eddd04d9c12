/*
 * Loads help and feedback entries in pages of 10 through ApiService.myQueryHelp, with the same
 * replace-or-append scheme as the points detail list. Actions 1 and 2 replace listData and other
 * actions append to it. Action 3 requests from the current list size. Every request carries the
 * type set by the fragment.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.HelpQueryBean;
import com.calvafen.cloudcabinet.http.request.HelpMyQueryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;

import java.util.ArrayList;

public class MyFeedbackListViewModel extends SmartRefreshViewModel<HelpQueryBean> {

    /**
     * Set by MyFeedbackListFragment from its arguments and copied into each request. HelpActivity
     * supplies 0 or 1.
     */
    public Integer type;

    public MyFeedbackListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        RetrofitUtil.getInstance().create(ApiService.class).myQueryHelp(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<HelpQueryBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<HelpQueryBean>> lists) {
                ArrayList<HelpQueryBean> list = lists.getData();
                int postruLength = (list == null) ? 0 : list.size();
                // Fewer than 10 rows marks the end of the list. For example, a page of 3 sets
                // isNoMoreData to true.
                isNoMoreData = (postruLength < 10);

                if (action == 1 || action == 2) {
                    // An empty first page shows the empty state and skips showContent, leaving
                    // listData unchanged.
                    if (postruLength == 0) {
                        showNoData();
                        return;
                    }
                    listData.postValue(list);
                } else {
                    ArrayList<HelpQueryBean> listData1 = listData.getValue();
                    if (list != null) {
                        // The new page is added to the existing list in place, which is then
                        // reposted so observers see all rows.
                        listData1.addAll(list);
                    }
                    listData.postValue(listData1);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (action == 1 || action == 2) {
                    // Actions 1 and 2 report the failure as action event 13. Other actions only
                    // show a toast with msg and keep the current rows.
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(msg);
                }
            }
        });
    }

    private HelpMyQueryReq getRequest(int action) {
        HelpMyQueryReq req = new HelpMyQueryReq();
        req.setType(type);
        // For example, with 10 rows loaded, action 3 gives offset 10. Any other action restarts at
        // 0.
        if (action == 3 && listData.getValue() != null) {
            req.setOffset(listData.getValue().size());
        } else {
            req.setOffset(0);
        }
        req.setLimit(10);
        return req;
    }
}
