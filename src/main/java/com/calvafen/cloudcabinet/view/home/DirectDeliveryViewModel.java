/*
 * Loads the operator's direct-delivery orders page by page into a refreshable list and runs the
 * per-order actions the screen offers. getListData builds its request through getRequest, which
 * uses the current list size as the offset when appending, then either replaces or extends
 * listData and sets isNoMoreData and the loading, empty, error and content states. Order actions
 * (cabinet transfer, stock-out, delivery sign-off, interception) call the server and, on success,
 * reload with action 2, so the list restarts from offset 0. Dictionary and customer lookups
 * publish into their own LiveData fields. getRequest calls type.equals and sends expCompanyCode,
 * so both must be set before the first load.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.event.DirectNumEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.request.DirectReceiptReq;
import com.calvafen.cloudcabinet.http.request.DirectZpReq;
import com.calvafen.cloudcabinet.http.request.OpsStatusReq;
import com.calvafen.cloudcabinet.http.request.QueryAllCustomerListReq;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.PlayerAudioUtils;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DirectDeliveryViewModel extends SmartRefreshViewModel<IdentityInfo> {

    public DirectDeliveryViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Company code sent with every list request and carried in the DirectNumEvent posted after
     * each successful load.
     */
    public String expCompanyCode;
    /**
     * Chooses the isZp filter in getRequest: "ZP" sends "0", "ZT" sends "1", and any other
     * non-null value leaves isZp unset.
     */
    public String type;
    public String start = "";
    public String end = "";
    /**
     * Receives the data string returned by resendSmsAmout.
     */
    public MutableLiveData<String> smsAmout = new MutableLiveData<>();
    /**
     * Set to true after a successful stockOut or deliveryOrder, alongside the list reload those
     * calls start.
     */
    public MutableLiveData<Boolean> upStatus = new MutableLiveData<>();
    /**
     * Filled by queryAllCustomerList, and keeps its previous value when the server returns no
     * data.
     */
    public MutableLiveData<ArrayList<CustomerInfo>> customerList = new MediatorLiveData<>();
    /**
     * Filled by getUnusualTypeList with the RECEIVE_TYPE dictionary entries, but only when there
     * is at least one.
     */
    public MutableLiveData<List<UnusualOrderBean>> remarkList = new MutableLiveData<>();
    /**
     * Filled by getTypeList with the ERROR_TYPE dictionary entries, posted even when the reply
     * data is null.
     */
    public MutableLiveData<ArrayList<UnusualOrderBean>> unusualType = new MutableLiveData<>();
    public String startTime;
    public String endTime;
    public String customerId;
    public String orderId;

    /**
     * Action 1 is the first load, 2 a refresh, and any other value appends the next page. The
     * first two replace the list and report problems through page states, while appends only
     * toast. Example: with 20 rows shown, action 3 asks for offset 20, and a reply of 7 rows sets
     * isNoMoreData and leaves 27 rows.
     */
    @Override
    public void getListData(int action) {
        // Without a network no request is sent: full loads show the no-network page, and appends
        // only show a toast.
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        ArrayList<IdentityInfo> oldValue = listData.getValue();
        int size = oldValue == null ? 0 : oldValue.size();
        // The loading page appears only on a first load with nothing on screen yet, so refreshes
        // keep the current rows visible.
        if (action == 1 && size == 0) {
            showLoading();
        }
        RetrofitUtil.getInstance().create(ApiService.class)
                .directDelivery(getRequest(action))
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<IdentityInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<IdentityInfo>> baseDataRes) {

                        ArrayList<IdentityInfo> newValue = baseDataRes.getData();
                        int newSize = newValue == null ? 0 : newValue.size();
                        // A page shorter than the fixed limit of 10 means no more rows. A full
                        // page of 10 leaves paging open, even if the next page turns out to be
                        // empty.
                        isNoMoreData = newSize < 10;
                        // Posted on every successful reply, whatever the action or the number of
                        // rows.
                        EventBus.getDefault().post(new DirectNumEvent(expCompanyCode));

                        // Appends add the new page to the existing list object and post that same
                        // list again.
                        if (action != 1 && action != 2) {
                            ArrayList<IdentityInfo> oldValue = listData.getValue();
                            if (newValue != null) {
                                oldValue.addAll(newValue);
                            }
                            listData.postValue(oldValue);
                        } else{
                            // An empty first load or refresh shows the empty page and returns
                            // before showContent, so listData keeps its old value.
                            if(newSize == 0){
                                showNoData();
                                return;
                            }
                            listData.postValue(newValue);
                        }

                        showContent();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Failed full loads post action event 13 so the page can show an error
                        // state; failed appends only toast.
                        if (action == 1 || action == 2) {
                            getActionLiveData().postValue(new BaseActionEvent(13));
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }


    /**
     * Builds the paged query for getListData. Only action 3 continues from the current list size;
     * every other action starts at offset 0, always with a limit of 10.
     */
    public OpsStatusReq getRequest(int action) {

        // An empty account only triggers a toast; the request is still built and sent with that
        // account.
        if (TextUtils.isEmpty(SPUtils.getAccount())) {
            BToast.showText("账户为空");
        }
        OpsStatusReq req = new OpsStatusReq();
        req.setZpOperator(SPUtils.getAccount());
        req.setExpCompanyCode(expCompanyCode);
        // Fixed isDesc and status values sent with every list query.
        req.setIsDesc("3");
        req.setStatus("1");

        if (type.equals("ZP")) {
            req.setIsZp("0");
        } else if (type.equals("ZT")) {
            req.setIsZp("1");
        }

        if (action == 3 && listData.getValue() != null) {
            req.setOffset(listData.getValue().size());
        } else {
            req.setOffset(0);
        }
        req.setLimit(10);

        return req;
    }


    /**
     * Requests a value for business type 61 and publishes the returned data, cast to String, into
     * smsAmout; a failure only toasts.
     */
    public void resendSmsAmout() {
        DirectZpReq req = new DirectZpReq();
        req.setBusiType("61");


        RetrofitUtil.getInstance().create(ApiService.class)
                .resendSmsAmout(req)
                .enqueue(new BaseCallback<BaseDataRes<String>>() {
                    @Override
                    public void onSuccess(BaseDataRes baseDataRes) {
                        smsAmout.postValue((String) baseDataRes.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    /*
     * 重发取件码
     * */
    public void resendSms(IdentityInfo item) {


        // Copies the order number, the operator and receiver details and the cabinet id saved
        // under "cabinetId" (empty if absent). The list is not reloaded after success.
        DirectZpReq req = new DirectZpReq();
        req.setCabinetId(SPUtils.getString("cabinetId", ""));
        req.setOrderNo(item.getOrderNo());
        req.setOperatorName(item.getOperatorName());

        req.setOperatorTel(item.getOperatorTel());

        req.setReceiveTel(item.getReceiveTel());
        req.setExpCompanyName(item.getExpCompanyName());
        RetrofitUtil.getInstance().create(ApiService.class)
                .resendSms(req)
                .enqueue(new BaseCallback<BaseDataRes<IdentityInfo>>() {
                    @Override
                    public void onSuccess(BaseDataRes<IdentityInfo> baseDataRes) {
                        BToast.showText("重发成功");

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    /*
     * 转仓
     */
    public void turnCabinet(IdentityInfo item) {
        // Only the order id is sent. On success the list reloads with action 2, which replaces it
        // from offset 0.
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        req.setOrderId(item.getId());
        RetrofitUtil.getInstance().create(ApiService.class)
                .deliveryInCabinet(req)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes baseDataRes) {
                        BToast.showText("直派取出成功，请去站点扫码投柜");
                        getListData(2);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    /**
     * Submits a prepared stock-out request. Success toasts, sets upStatus and reloads the list;
     * failure toasts and plays audio type 2.
     */
    public void stockOut(DirectReceiptReq req) {
        RetrofitUtil.getInstance().create(ApiService.class)
                .stockOut1(req)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes baseDataRes) {
                        BToast.showText("直派取出成功，请去站点扫码投柜");
                        upStatus.postValue(true);
                        getListData(2);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                        PlayerAudioUtils.playerType(2);
                    }
                });
    }

    /**
     * Submits a delivery sign-off. On success upStatus is set before the list reloads with action
     * 2; a failure only toasts.
     */
    public void deliveryOrder(DirectZpReq req) {

        RetrofitUtil.getInstance().create(ApiService.class)
                .deliveryOrder(req)
                .enqueue(new BaseCallback<BaseDataRes<IdentityInfo>>() {
                    @Override
                    public void onSuccess(BaseDataRes<IdentityInfo> baseDataRes) {
                        upStatus.postValue(true);
                        BToast.showText("送达签收成功");
                        getListData(2);

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }


    /**
     * Loads the RECEIVE_TYPE dictionary for system 1024; the request is built only from these two
     * fixed values.
     */
    public void getUnusualTypeList(String typeName) {
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        req.setDictCode("RECEIVE_TYPE");
        req.setSysId("1024");

        RetrofitUtil.getInstance().create(ApiService.class)
                .queryDictValueByCode(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> baseRes) {
                        // A null or empty reply shows a toast and leaves remarkList unchanged.
                        if (baseRes.getData() == null || baseRes.getData().size() == 0) {
                            BToast.showText("暂未配置类型");
                            return;
                        }

                        remarkList.postValue(baseRes.getData());


                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    /**
     * 获取所有客户
     */
    public void queryAllCustomerList() {
        // Failures here go through showToast instead of BToast, unlike the other lookups.
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryAllCustomerList(new QueryAllCustomerListReq())
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<CustomerInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<CustomerInfo>> baseRes) {
                        ArrayList<CustomerInfo> data = baseRes.getData();
                        if (data != null) {
                            customerList.postValue(data);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        showToast(msg);
                    }
                });
    }


    /**
     * Loads the ERROR_TYPE dictionary. Unlike getUnusualTypeList, a null or empty reply is posted
     * as it is.
     */
    public void getTypeList() {
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        req.setDictCode("ERROR_TYPE");
        req.setSysId("1024");

        RetrofitUtil.getInstance().create(ApiService.class)
                .queryDictValueByCode(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> baseRes) {
                        unusualType.postValue(baseRes.getData());

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    /**
     * Flags order id as an interception with the given error type, then reloads from offset 0. The
     * type parameter shadows the type field, which stays unchanged.
     */
    public void setInterceptor(String type, String id) {
        UnusualOrderBean bean = new UnusualOrderBean();
        bean.setId(id);
        bean.setErrType(type);
        RetrofitUtil.getInstance().create(ApiService.class)
                .setInterceptor(bean)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes baseRes) {
                        BToast.showText("设置拦截件成功");
                        getListData(2);//刷新页面
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }
}
