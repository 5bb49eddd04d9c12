/*
 * Loads pages of acceptable orders, 10 per request, and the total count, posting them to LiveData
 * the activity observes. getListData takes 1 for the first load, 2 for refresh and 3 for
 * load-more. Actions 1 and 2 request offset 0 and replace the list, while 3 requests from the
 * current size and appends. expressOrder accepts one order and then reloads the count and the
 * first page.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.UserMailReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class PutUserMeetOrderViewModel extends SmartRefreshViewModel<UserCabinetOrderInfo> {
    /**
     * Holds the count exactly as the server returns it, as a string.
     */
    public MutableLiveData<String> meet_total_num=new MutableLiveData<>();
    public PutUserMeetOrderViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        RetrofitUtil.getInstance().create(ApiService.class).qryInExpressByGetOrder(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> res) {
                ArrayList<UserCabinetOrderInfo> list = res.getData();
                int size = list == null ? 0 : list.size();
                // A page shorter than the limit ends paging: 7 items set isNoMoreData to true,
                // while exactly 10 leave it false, so a later load-more may return nothing.
                isNoMoreData = (size < 10) ? true : false;
                if (action == 1
                        || action == 2) {
                    // An empty first page or refresh shows the no-data state and returns without
                    // posting, so listData keeps its previous value.
                    if (size == 0) {
                        showNoData();
                        return;
                    }
                    listData.postValue(list);
                } else {
                    // Appends to the list object already held and posts it again, so observers
                    // receive the whole list, not just the new page.
                    ArrayList<UserCabinetOrderInfo> datas = listData.getValue();
                    if (list != null) {
                        datas.addAll(list);
                    }
                    listData.postValue(datas);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String message) {
                // A failure on a first load or refresh posts action 13, which the activity shows
                // as a load error; a load-more failure only shows a toast.
                if (action == 1
                        || action == 2) {
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                  showToast(message);
                }
            }
        });
    }

    /**
     * Builds the request from the stored account, the location in AppConfig and a limit of 10.
     * With 20 orders loaded, action 3 sends offset 20; every other case sends 0.
     */
    private UserMailReq getRequest(int action) {
        UserMailReq req=new UserMailReq();
        req.setCertigier(SPUtils.getAccount());
        req.setLatitude(String.valueOf(AppConfig.latitude));
        req.setLongitude(String.valueOf(AppConfig.longitude));
        if (action == 3 && listData.getValue() != null) {
            req.setOffset(listData.getValue().size());
        }else{
            req.setOffset(0);
        }
        req.setLimit(10);
        return req;
    }

    public void expressOrder(String expressId) {
        UserMailReq req=new UserMailReq();
        req.setExpressId(expressId);
        RetrofitUtil.getInstance().create(ApiService.class).getExpressOrder(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                // The count refreshes only when the success string equals "true", but the list
                // reloads from offset 0 either way.
                if("true".equals(res.getSuccess())){
                    BToast.showText("接单成功,请及时取件");
                    qryInExpressByGetOrderCount();
                }
                getListData(2);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

    /**
     * 可接单总数统计
     */
    public void qryInExpressByGetOrderCount() {
        UserMailReq req=new UserMailReq();
        req.setCertigier(SPUtils.getAccount());
        RetrofitUtil.getInstance().create(ApiService.class).qryInExpressByGetOrderCount(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                // The posted count becomes the activity's header text.
                meet_total_num.postValue(res.getCount());
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }
}
