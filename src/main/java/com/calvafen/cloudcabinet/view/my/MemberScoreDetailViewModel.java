/*
 * Loads the member points detail list for SmartRefreshViewModel in pages of 10. getListData checks
 * the network, builds a request with getRequest and, when the response arrives, either replaces
 * listData (actions 1 and 2) or appends to it (any other action). Paging state comes from listData
 * itself: the next offset is the current list size, and isNoMoreData is set when a page returns
 * fewer than 10 rows. setType decides which comOut filter the requests carry.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.MemberScoreDetailExt;
import com.calvafen.cloudcabinet.http.request.MemberScoreDetailReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class MemberScoreDetailViewModel extends SmartRefreshViewModel<MemberScoreDetailExt> {

    /**
     * 0 sends no comOut filter, 1 sends "0" and 2 sends "1". Any other value also sends none.
     */
    private int mType;

    /**
     * Public so the fragment can reset it. It is sent unchanged as the request's poolCode.
     */
    public String poolCode = "10009";

    public MemberScoreDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            // Without a network, actions 1 and 2 switch the page to its no-network state. Other
            // actions keep the current list and only show a toast.
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }

        int length = (this.listData.getValue() == null) ? 0 : this.listData.getValue().size();

        // The loading view appears only for action 1 on an empty list, so reloading over existing
        // rows does not blank the page.
        if (action == 1 && length == 0) {
            showLoading();
        }
        MemberScoreDetailReq memberScoreDetailReq = getRequest(action);
        RetrofitUtil.getInstance().create(ApiService.class).findMemberScoreDetail(memberScoreDetailReq).enqueue(new BaseCallback<BaseDataRes<ArrayList<MemberScoreDetailExt>>>() {

            @Override
            public void onSuccess(BaseDataRes<ArrayList<MemberScoreDetailExt>> lists) {

                ArrayList<MemberScoreDetailExt> list = lists.getData();
                int postruLength = (list == null) ? 0 : list.size();
                // A short page ends paging. For example, 7 rows sets isNoMoreData to true. Exactly
                // 10 rows leaves it false, so one more request may come back empty.
                MemberScoreDetailViewModel.this.isNoMoreData = (postruLength < 10);

                if (action == 1 || action == 2) {
                    // An empty first page shows the empty state and returns before showContent,
                    // leaving listData as it was.
                    if (postruLength == 0) {
                        showNoData();
                        return;
                    }
                    listData.postValue(list);
                } else {
                    // The new page is added into the existing list object, which is then reposted
                    // so observers see the combined rows.
                    ArrayList<MemberScoreDetailExt> listData = MemberScoreDetailViewModel.this.listData.getValue();
                    if (list != null) {
                        listData.addAll(list);
                    }
                    MemberScoreDetailViewModel.this.listData.postValue(listData);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (action == 1 || action == 2) {
                    // Actions 1 and 2 report the failure to the page as action event 13. Other
                    // actions only show a toast with msg and keep the rows already loaded.
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(msg);
                }
            }
        });
    }

    private MemberScoreDetailReq getRequest(int action) {
        MemberScoreDetailReq memberScoreDetailReq = new MemberScoreDetailReq();
        // Only action 3 starts from the number of rows already loaded. For example, 20 loaded rows
        // give offset 20 with limit 10. Every other action restarts at 0.
        if (action == 3 && listData.getValue() != null) {
            memberScoreDetailReq.setOffset(listData.getValue().size());
        } else {
            memberScoreDetailReq.setOffset(0);
        }
        memberScoreDetailReq.setPoolCode(poolCode);
        memberScoreDetailReq.setAcctCode(SPUtils.getAccount());
        memberScoreDetailReq.setLimit(10);
        if (mType != 0) {
            if (mType == 1) {
                memberScoreDetailReq.setComOut("0");
            }
            if (mType == 2) {
                memberScoreDetailReq.setComOut("1");
            }
        }
        return memberScoreDetailReq;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public Integer getType() {
        return mType;
    }
}
