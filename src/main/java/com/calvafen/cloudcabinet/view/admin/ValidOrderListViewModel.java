/*
 * Loads orders ten at a time from validOrderList into the inherited listData and sends an
 * operator's three answers for one order through modifyIncabinet. getListData takes action 1 or 2
 * to replace the list from offset 0 and action 3 to append from the current size; getRequest turns
 * the action into limit and offset. Network state, empty pages and failures are reported through
 * inherited helpers and action events. modifyIncabinet ends by calling getListData(2) whether the
 * request succeeds or fails.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.BaseListReq;
import com.calvafen.cloudcabinet.http.request.ModifyIncabinetReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;

import java.util.ArrayList;

public class ValidOrderListViewModel extends SmartRefreshViewModel<CabinetOrderInfo> {


    public MutableLiveData<String> isComplet;


    public ValidOrderListViewModel(Application application) {
        super(application);
        isComplet = new MediatorLiveData<>();
    }

    @Override
    public void getListData(int action) {
        // With no network, actions 1 and 2 switch to the no-network state, while action 3 only
        // shows a toast, so rows already on screen stay.
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }

        // Counts the rows already held; for example, before the first load listData is null and
        // showSize is 0.
        int showSize = listData.getValue() == null ? 0 : listData.getValue().size();

        // Only action 1 with an empty list shows the full-screen loading state, so a return to the
        // screen with rows held reloads quietly.
        if (action == 1 && showSize == 0) {
            showLoading();
        }
        //请求数据然后刷新界面
        RetrofitUtil.getInstance()
                .create(ApiService.class)
                .validOrderList(getRequest(action))
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<CabinetOrderInfo>> res) {
                        ArrayList<CabinetOrderInfo> data = res.getData();
                        int size = data == null ? 0 : data.size();
                        // A page shorter than the limit of 10 marks the end. For example, 7 rows
                        // sets true; exactly 10 sets false, so one more load-more may return
                        // nothing.
                        isNoMoreData = size < 10;
                        if (action == 1 || action == 2) {
                            // An empty first page clears the held rows, shows the empty state
                            // and returns, so showContent is skipped.
                            if (size == 0) {
                                // An empty first page clears the held rows, shows the empty state
                                // and returns, so showContent is skipped.
                                listData.postValue(new ArrayList<>());
                                showNoData();
                                return;
                            } else {
                                listData.postValue(data);
                            }
                        } else {
                            // Action 3 adds the new page to the list already held and posts that
                            // same list, so observers receive all rows; a null page adds nothing.
                            ArrayList<CabinetOrderInfo> value = listData.getValue();
                            if (data != null) {
                                value.addAll(data);
                            }
                            listData.postValue(value);
                        }
                        showContent();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Failures on action 1 or 2 post event 13 for the error view; a failed
                        // load-more only shows the server message.
                        if (action == 1 || action == 2) {
                            getActionLiveData().postValue(new BaseActionEvent(13));
                        } else {
                            showToast(msg);
                        }
                    }
                });

    }

    public void modifyIncabinet(String id,
                                String isOpen,
                                String isIncabinet,
                                String isClose){

        ModifyIncabinetReq req = new ModifyIncabinetReq();
        req.setId(id);
        req.setIsIncabinet(isIncabinet);
        req.setIsClose(isClose);
        req.setIsOpen(isOpen);
        RetrofitUtil.getInstance()
                .create(ApiService.class)
                .modifyIncabinet(req)
                .enqueue(new BaseCallback<BaseDataRes<String>>() {
                    @Override
                    public void onSuccess(BaseDataRes<String> res) {
                        // The toast depends on isOpen: "0" tells the operator that the order must
                        // be scanned and deposited again.
                        if ("0".equals(isOpen)){
                            showToast("异常已处理完成，此订单需要重新扫码投柜。");
                        }else {
                            showToast("异常已处理完成。");
                        }
                        getListData(2);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        showToast(msg);
                        // The list is reloaded after a failure as well, so the screen reflects the
                        // server's current state.
                        getListData(2);
                    }
                });
    }


    /**
     * For example, with 25 rows held, action 3 asks for offset 25 and limit 10; actions 1 and 2
     * always ask for offset 0.
     */
    public BaseListReq getRequest(int action) {
        BaseListReq baseReq = new BaseListReq();
        baseReq.setLimit(10);
        if (action == 3 && listData.getValue() != null) {
            baseReq.setOffset(listData.getValue().size());
        } else {
            baseReq.setOffset(0);
        }
        return baseReq;
    }
}
