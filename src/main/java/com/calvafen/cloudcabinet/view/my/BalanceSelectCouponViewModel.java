/*
 * Loads usable coupons in pages of 10 into the inherited listData, and reports state through the
 * base class's show helpers, the action LiveData and isNoMoreData. The int passed to getListData
 * is 1 or 2 for a reload from offset 0, or 3 to append from the current row count. Each successful
 * page also posts a DirectNumEvent on EventBus with the total count. qryGroupInOrderCount is a
 * separate query whose result goes to direct_total_num.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.event.DirectNumEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.UserOrderTotalNumBean;
import com.calvafen.cloudcabinet.http.request.AlreadySjReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.request.UsableCouponReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BalanceSelectCouponViewModel extends SmartRefreshViewModel<UsableCouponReq> {
    /**
     * The string field type is what the success callback puts in front of the DirectNumEvent
     * count. Inside getListData, the int parameter named type shadows it, so the callback reaches
     * this field through the outer-class this.
     */
    public String type,customerId;
    public String startTime,endTime,orderId;
    public MutableLiveData<String> smsAmout = new MutableLiveData<>();
    public MutableLiveData<Boolean> upStatus = new MutableLiveData<>();
    public  MutableLiveData<ArrayList<UnusualOrderBean>> unusualType = new  MutableLiveData<>();

    public MutableLiveData<ArrayList<UserOrderTotalNumBean>> direct_total_num = new  MutableLiveData<>();


    public BalanceSelectCouponViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getListData(int type) {
        //判断网络
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (type == 1 || type == 2) {//下拉刷新和重新加载
                showNoNet();
            } else {//上拉加载
                showToast("当前网络不可用");
            }
            return;
        }
        // Used only to decide whether the full loading view is needed.
        int nowPageSize = listData.getValue() == null ? 0 : listData.getValue().size();//当前数据条数

        if (type == 1 && nowPageSize == 0) {//刷新，并且无数据的时候才显示加载弹框
            showLoading();
        }
        RetrofitUtil.getInstance().create(ApiService.class).getUsableCouponList(getRequest(type))
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UsableCouponReq>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UsableCouponReq>> result) {
                ArrayList<UsableCouponReq> listTemp = result.getData();
                int nowSize = listTemp == null ? 0 : listTemp.size();
                // A page shorter than the limit of 10 marks the end: 7 rows sets the flag, while
                // exactly 10 leaves it clear, even if the next load-more then returns nothing.
                isNoMoreData = nowSize < 10;
                EventBus.getDefault().post(new DirectNumEvent(BalanceSelectCouponViewModel.this.type+ "-"+ result.getCount()));
                if (type == 1 || type == 2) {//刷新，重新加载
                    // An empty reload shows the empty state and returns before posting, so
                    // listData keeps its previous rows and showContent is not called.
                    if(nowSize==0){
                        showNoData();
                        return;
                    }
                    listData.postValue(listTemp);
                } else {//上拉加载
                    // Appends in place to the current list and reposts that same list; this path
                    // expects an earlier reload to have set listData already.
                    ArrayList<UsableCouponReq> selfList = listData.getValue();
                    if (listTemp != null) {
                        selfList.addAll(listTemp);
                    }
                    listData.postValue(selfList);
                }
                showContent();
            }
            @Override
            public void onFailure(String code, String msg) {
                // Reload failures switch the screen to the error view through action 13, while a
                // failed load-more only shows a toast and leaves the rows shown.
                if (type== 1 || type == 2) {//刷新，重新加载
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {//上拉加载
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Builds the page request. Load-more uses the loaded row count as offset (20 rows loaded gives
     * offset 20, limit 10); every other case starts at 0. The business type and subject values are
     * fixed.
     */
    public UsableCouponReq getRequest(int type) {
        UsableCouponReq usableCouponReq = new UsableCouponReq();
        usableCouponReq.setBussinessTypeId("");
        usableCouponReq.setSubjectId("1");
        if (type == 3 && listData.getValue() != null) {//上拉加载时从已有条数开始分页
            usableCouponReq.setOffset(listData.getValue().size());
        } else {
            usableCouponReq.setOffset(0);
        }
        usableCouponReq.setLimit(10);
        return usableCouponReq;
    }



    /**
     * 查询分组订单数量
     */
    public void qryGroupInOrderCount(){
        // The stored account is sent as operator. Only a non-null result is posted, and a failure
        // shows the server message as a toast.
        AlreadySjReq req = new AlreadySjReq();
        req.setOperator(SPUtils.getAccount());
        RetrofitUtil.getInstance().create(ApiService.class).qryZpGroupInOrderCount(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UserOrderTotalNumBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UserOrderTotalNumBean>> result) {
                        if(result.getData()!=null){
                            direct_total_num.postValue(result.getData());
                        }
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

}
