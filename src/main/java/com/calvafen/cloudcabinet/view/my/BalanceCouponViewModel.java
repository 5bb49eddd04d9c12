/*
 * Loads coupon records in pages of 10, filtered by the public type field, and publishes them
 * through listData. Actions 1 and 2 replace the list from offset 0, while any other action (action
 * 3 in getRequest) appends the next page. Every successful load also posts a DirectNumEvent
 * carrying the type and the server's total. Giving or cancelling a coupon reloads the list with
 * action 2 when the call succeeds. queryCouponRecordCount fills total_num separately.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.event.DirectNumEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.UsableCouponReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BalanceCouponViewModel extends SmartRefreshViewModel<UsableCouponReq> {

    /**
     * Set only by queryCouponRecordCount, and only when the response carries data.
     */
    public MutableLiveData<UsableCouponReq> total_num = new MutableLiveData<>();

    /**
     * type has to be set before getListData runs, since it becomes the request state and the
     * prefix of the count event.
     */
    public String type,orderId,customerId;
    public String endTime,startTime;

    public BalanceCouponViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(final int action) {
        // With no network, no request is sent. A first load or refresh shows the no-network view,
        // and a load-more only shows a toast.
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if(action == 1 || action == 2){
                showNoNet();
            }else {
                showToast("当前网络不可用");
            }
            return;
        }
        // The loading view appears only for a first load into an empty list, so rows already on
        // screen are not covered.
        int count = listData.getValue() == null ? 0 : listData.getValue().size();
        if (action == 1 && count == 0) {
            showLoading();
        }
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryCouponRecordList(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<UsableCouponReq>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UsableCouponReq>> bean) {
                ArrayList<UsableCouponReq> list = bean.getData();
                int count = list == null ? 0 : list.size();
                // A short page ends paging. For example, 7 items set isNoMoreData to true, while
                // exactly 10 items still allow one more load-more.
                isNoMoreData = count < 10;
                // The event text is type, a dash, then the count. For example, type "2" with a
                // count of 5 gives "2-5".
                EventBus.getDefault().post(new DirectNumEvent(type + "-" + bean.getCount()));
                if (action == 1 || action == 2) {
                    // An empty first page or refresh shows the no-data view and returns before
                    // showContent, and listData keeps its old value.
                    if (count <= 0) {
                        showNoData();
                        return;
                    }
                    listData.postValue(list);
                } else {
                    // Appending requires an earlier page already in listData; a null list adds
                    // nothing.
                    ArrayList<UsableCouponReq> req = listData.getValue();
                    if (list != null) {
                        req.addAll(list);
                    }
                    listData.postValue(req);
                }
                showContent();
            }

            @Override
            public void onFailure(String err, String msg) {
                if (action == 1 || action == 2) {
                    // Load and refresh failures post action event 13 for the screen to handle,
                    // while load-more failures only show a toast.
                    getActionLiveData().postValue(new BaseActionEvent(13));
                }else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * The offset comes from the rows already loaded. With 20 rows, action 3 asks for offset 20 and
     * limit 10, and every other action starts at 0.
     */
    public UsableCouponReq getRequest(int action){
        UsableCouponReq req = new UsableCouponReq();
        req.setState(type);
        if (action == 3 && listData.getValue() != null) {
            req.setOffset(listData.getValue().size());
        } else {
            req.setOffset(0);
        }
        req.setLimit(10);
        return req;
    }

    public void queryCouponRecordCount(){
        // The count request is sent with no fields set.
        UsableCouponReq param = new UsableCouponReq();
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryCouponRecordCount(param).enqueue(new BaseCallback<BaseDataRes<UsableCouponReq>>() {
            @Override
            public void onSuccess(BaseDataRes<UsableCouponReq> bean) {
                if (bean.getData() != null) {
                    total_num.postValue(bean.getData());
                }
            }

            @Override
            public void onFailure(String err, String msg) {
                BToast.showText(msg);
            }
        });
    }

    public void couponGive(String id){
        UsableCouponReq param = new UsableCouponReq();
        param.setRecordId(id);
        RetrofitUtil.getInstance().create(ApiService.class)
                .couponGive(param).enqueue(new BaseCallback<BaseDataRes>() {
            @Override
            public void onSuccess(BaseDataRes o) {
                // Action 2 reloads from offset 0 and replaces listData, so the new state of the
                // given coupon appears.
                getListData(2);
            }

            @Override
            public void onFailure(String err, String msg) {
                BToast.showText(msg);
            }
        });
    }

    public void cancelCouponGive(String id){
        UsableCouponReq param = new UsableCouponReq();
        param.setRecordId(id);
        RetrofitUtil.getInstance().create(ApiService.class)
                .cancelCouponGive(param).enqueue(new BaseCallback<BaseDataRes>() {
            @Override
            public void onSuccess(BaseDataRes o) {
                BToast.showText("撤销成功");
                getListData(2);
            }

            @Override
            public void onFailure(String err, String msg) {
                BToast.showText(msg);
            }
        });
    }
}
