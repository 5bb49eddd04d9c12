/*
 * Loads and pages the order list for the fragment, filtering by the customer, company, time range
 * and in/out mode (putIn) that the fragment sets as public fields. It also fetches the
 * unusual-order type dictionary, sends interceptor settings, and queries grouped order counts,
 * publishing results through LiveData. Every page load and every refresh with results posts a
 * ReceNumEvent carrying putIn and the server's total count. Actions 1 and 2 replace the list; any
 * other action appends a page at the current offset.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.event.ReceNumEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.bean.UserOrderTotalNumBean;
import com.calvafen.cloudcabinet.http.request.AlreadySjReq;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CoDistributionOrderViewModel extends SmartRefreshViewModel<IdentityInfo> {
    /**
     * Filters copied in by the fragment's initView. They must be set before the first getListData
     * call, because getRequest reads them.
     */
    public String customerId;
    public String startTime;
    public String endTime;
    public String putIn;
    public String companyCode;
    /*分类订单*/
    public MutableLiveData<ArrayList<UserOrderTotalNumBean>> type_total_num = new MutableLiveData<>();
    public CoDistributionOrderViewModel(Application application) {
        super(application);
    }

    /**
     * Unusual-order types from the dictionary query. The value is posted unchanged, so it may be
     * null.
     */
    public MutableLiveData<ArrayList<UnusualOrderBean>> unusualType = new MutableLiveData<>();

    @Override
    public void getListData(final int action) {
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            //对应关闭，隐藏刷新状态
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        // The full loading screen appears only on a first load (action 1) while nothing is listed.
        // Refreshes over existing rows keep the content visible.
        int total = listData.getValue() == null ?
                0 : listData.getValue().size();
        if (action == 1 && total == 0) {
            showLoading();
        }
        RetrofitUtil.getInstance()
                .create(ApiService.class)
                .qryInOrderTemp(getRequest(action))
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<IdentityInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<IdentityInfo>> res) {
                        ArrayList<IdentityInfo> data = res.getData();
                        int size = data == null ? 0 : data.size();
                        // Pages hold 10 rows, so a short page ends paging; for example, 7 rows
                        // returned sets isNoMoreData to true. A page of exactly 10 leaves it
                        // false, even if nothing more exists.
                        isNoMoreData = size < 10;
                        if (action == 1 || action == 2) {
                            //清空旧数据
                            if (size == 0) {
                                // An empty refresh clears listData and posts the count event
                                // before returning.
                                listData.postValue(new ArrayList<IdentityInfo>());
                                EventBus.getDefault().post(new ReceNumEvent(putIn+"-"+res.getCount()));
                                showNoData();
                                return;
                            } else {
                                listData.postValue(data);
                            }
                        } else {
                            // Appending adds to the list already held in listData and posts that
                            // same list again.
                            ArrayList<IdentityInfo> value = listData.getValue();
                            if (data != null) {
                                value.addAll(data);
                            }
                            listData.postValue(value);
                        }
                        // The event text joins putIn and the server count with a hyphen; for
                        // example, "DS" with a count of 35 becomes "DS-35".
                        EventBus.getDefault().post(new ReceNumEvent(putIn+"-"+res.getCount()));
                        showContent();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (action == 1 || action == 2) {
                            getActionLiveData().postValue(new BaseActionEvent(13));
                        } else {
                            showToast(message);
                        }
                    }
                });
    }
    /**
     * Builds the page request. "DS" filters on operator and operator dates with isDesc "0"; "PJ"
     * filters on out-operator and out dates with isDesc "1". Any other putIn sets neither filter
     * pair.
     */
    public AlreadySjReq getRequest(int action){
        AlreadySjReq req = new AlreadySjReq();
        req.setCustomerId(customerId);
        req.setCabinetId(SPUtils.getString("cabinetId", ""));
        req.setPutIn(putIn);
        req.setExpCompanyCode(companyCode);
        if ("DS".equals(putIn)){
            req.setOperator(SPUtils.getAccount());
            req.setOperatorDateBegin(startTime);
            req.setOperatorDateEnd(endTime);
            req.setIsDesc("0");
        }else if ("PJ".equals(putIn)){
            req.setOutOperator(SPUtils.getAccount());
            req.setOutDateBegin(startTime);
            req.setOutDateEnd(endTime);
            req.setIsDesc("1");
        }
        // Only action 3 continues after the rows already loaded; for example, 20 rows loaded gives
        // offset 20. Every other action, or an empty listData, starts at 0.
        if (action == 3 && listData.getValue() != null) {
            req.setOffset(listData.getValue().size());
        }else {
            req.setOffset(0);
        }
        req.setLimit(10);
        return req;
    }
    /**
     * The parameters take precedence over the fields of the same names, so the fields' range is
     * not used here. The request always filters on operator dates and sends putIn as "0" for "DS"
     * and "1" for "PJ". A null data result leaves type_total_num unchanged.
     */
    public void qryGroupInOrderCount(String startTime,String endTime){
        AlreadySjReq req=new AlreadySjReq();
        req.setOperator(SPUtils.getAccount());
        req.setOperatorDateBegin(startTime);
        req.setOperatorDateEnd(endTime);
        if ("DS".equals(putIn)){
            req.setPutIn("0");
        }else if ("PJ".equals(putIn)){
            req.setPutIn("1");
        }
        RetrofitUtil.getInstance().create(ApiService.class).qryGroupInOrderCount(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<UserOrderTotalNumBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UserOrderTotalNumBean>> res) {
                if (res.getData()!=null){
                    type_total_num.postValue(res.getData());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }
    /**
     * Sends the chosen type code as errType for the order id.
     */
    public void setInterceptor(String type, String orderId){
        UnusualOrderBean bean = new UnusualOrderBean();
        bean.setId(orderId);
        bean.setErrType(type);
        RetrofitUtil.getInstance().create(ApiService.class).setInterceptor(bean).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("设置拦截件成功");
                // Reloads with action 2, so the list starts again from offset 0 and shows the
                // updated row.
                getListData(2);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }
    public void getUnusualTypeList(){
        // Requests the ERROR_TYPE dictionary with a fixed sysId and posts the result to
        // unusualType for the fragment's observer.
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        req.setDictCode("ERROR_TYPE");
        req.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class).queryDictValueByCode(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> res) {
                unusualType.postValue(res.getData());
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

}
