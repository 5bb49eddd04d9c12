/*
 * Loads trade-bill flow records ten at a time for the refreshable list. getListData takes an
 * action code: 1 and 2 replace the list and show full-page states, and every other code appends
 * with a toast on error. The request's offset is the current row count only for action 3. Results
 * go to listData, and isNoMoreData is set when a page comes back short. poolCode and the type set
 * by the fragment shape each request.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.TrandeBillFlowExt;
import com.calvafen.cloudcabinet.http.request.FindTradeBillFlowReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class TradeBillFlowViewModel
        extends SmartRefreshViewModel<TrandeBillFlowExt> {

    /**
     * Tab type. 0 leaves comOut unset, 1 sends comOut "0", and 2 sends comOut "1".
     */
    private int mType;
    /**
     * Public so the fragment can write it before a load. It is read each time a request is built.
     */
    public String poolCode= "10000";

    public TradeBillFlowViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(final int action) {
        // Without a network, actions 1 and 2 switch to the no-network page. Other actions only
        // toast, so rows already shown stay in place.
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        // The loading state appears only on a first load into an empty list. A refresh with rows
        // already shown keeps them visible.
        int size = listData.getValue() == null ? 0 : listData.getValue().size();
        if (action == 1 && size == 0) {//默认情况
            showLoading();
        }

        RetrofitUtil.getInstance().create(ApiService.class)
                .findTradeBillFlow(getRequest(action))
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<TrandeBillFlowExt>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<TrandeBillFlowExt>> response) {
                        ArrayList<TrandeBillFlowExt> temp = response.getData();
                        int size = temp == null ? 0 : temp.size();
                        // The page size matches setLimit(10). A page of 7 rows ends paging, while
                        // exactly 10 allows another load, which may then return 0 rows.
                        isNoMoreData = size < 10;
                        if (action == 1 || action == 2) {
                            // An empty replacing load shows the no-data state and returns before
                            // showContent.
                            if (size == 0) {
                                showNoData();
                                return;
                            }
                            listData.postValue(temp);
                        } else {
                            // The append path expects listData to already hold a list from an
                            // earlier load. It adds the new rows in place and posts the same list
                            // again.
                            ArrayList<TrandeBillFlowExt> mData = listData.getValue();
                            if (temp != null) {
                                mData.addAll(temp);
                            }
                            listData.postValue(mData);
                        }
                        showContent();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failed replacing load is sent to the view as an action event. A failed
                        // later page only toasts and keeps the loaded rows.
                        if (action == 1 || action == 2) {
                            getActionLiveData().postValue(new BaseActionEvent(13));
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    private FindTradeBillFlowReq getRequest(int action) {
        FindTradeBillFlowReq req = new FindTradeBillFlowReq();
        if (action == 3 && listData.getValue() != null) {
            // With 20 rows held, the offset is 20 and the limit 10, so the request asks for rows
            // 21 to 30.
            req.setOffset(listData.getValue().size());
        } else {
            req.setOffset(0);
        }
        req.setPoolCode(poolCode);
        req.setAcctCode(SPUtils.getAccount());
        req.setLimit(10);
        // For example, mType 2 skips the first block and sets comOut "1" in the second. mType 0
        // skips both blocks.
        if (mType != 0) {
            if (mType == 1)
                req.setComOut("0");
        }
        if (mType != 0) {
            if (mType == 2)
                req.setComOut("1");
        }
        return req;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public Integer getType() {
        return mType;
    }
}
