/*
 * Backs a paged list of cabinet orders for the logged-in operator, picked by the type tag (PJ, WT,
 * QS or TG), along with actions on single orders. getListData checks the network and builds its
 * query with getRequest, which supplies the status, operator field, date range, offset and a page
 * size of 10. On success it posts the page straight to listData, except for WT, which first goes
 * through getUnusualTypeList2 to fill in warning labels. Each order action (turnCabinet,
 * deliveryOrder, warStockInOrder, setInterceptor) reloads the list with direction 2 when it
 * succeeds. The remaining methods load dictionary lists into LiveData for the view to observe.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.event.DirectNumEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.request.AlreadySjReq;
import com.calvafen.cloudcabinet.http.request.DirectZpReq;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
        二维组件派件已领
*/
public class CoDistributionDataViewModel extends SmartRefreshViewModel<IdentityInfo> {

    public String orderId;
    /**
     * Selects the list to load: PJ, WT, QS or TG. getListData and getRequest call equals on it, so
     * it must be set before any load.
     */
    public String type;
    public String startTime;
    public String endTime;
    public String customerId;
    /**
     * Sent as a query filter, and posted in a DirectNumEvent after each successful page load.
     */
    public String expCompanyCode;
    /**
     * Filled with the raw string returned by resendSmsAmout.
     */
    public MutableLiveData<String> smsAmout = new MutableLiveData<>();
    /**
     * Set to true only when deliveryOrder succeeds.
     */
    public MutableLiveData<Boolean> upStatus=new MutableLiveData<>();
    /**
     * Filled by getUnusualTypeList when wtForm is not WT; remarkWtList below is filled when it is.
     */
    public MutableLiveData<List<UnusualOrderBean>> remarkList = new MutableLiveData<>();
    public MutableLiveData<List<UnusualOrderBean>> remarkWtList = new MutableLiveData<>();
    /**
     * Filled by getTypeList with the ERROR_TYPE dictionary.
     */
    public MutableLiveData<ArrayList<UnusualOrderBean>> unusualType = new MutableLiveData<>();
    /**
     * Expected as yyyyMMdd strings; when empty, getRequest falls back to today's date.
     */
    public String start = "";
    public String end = "";
    public CoDistributionDataViewModel(Application application) {
        super(application);
    }

    /**
     * Direction 1 is a first load, 2 a refresh and 3 a load-more; getRequest uses 3 to pick a
     * non-zero offset. With no network, directions 1 and 2 show the no-network page and any other
     * direction only toasts.
     */
    @Override
    public void getListData(int direction) {
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (direction == 1 || direction == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        // oldSize only decides the loading spinner: it shows just for a first load while the list
        // is still empty.
        int oldSize = 0;
        if (listData.getValue() != null) {
            oldSize = listData.getValue().size();
        }
        if (direction == 1 && oldSize == 0)
            showLoading();
        RetrofitUtil.getInstance().create(ApiService.class).qryInOrder(getRequest(direction)).enqueue(new BaseCallback<BaseDataRes<ArrayList<IdentityInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<IdentityInfo>> res) {
                // PJ, QS and TG pages are applied directly, WT pages first get their labels
                // resolved, and for any other type the response is dropped without a state change.
                if (type.equals("PJ") || type.equals("QS") || type.equals("TG")) {
                    ArrayList<IdentityInfo> data = res.getData();
                    // A page with fewer rows than the limit of 10 is taken as the last one; for
                    // example, 7 rows sets isNoMoreData to true.
                    int size = data == null ? 0 : data.size();
                    //判断是否还有更多数据
                    isNoMoreData = size < 10;
                    EventBus.getDefault().post(new DirectNumEvent(expCompanyCode));
                    // Directions 1 and 2 replace the list, and an empty page shows the no-data
                    // state and returns before showContent. Direction 3 appends the new rows after
                    // the existing ones.
                    if (direction == 1 || direction == 2) {
                        if (size == 0) {
                            showNoData();
                            return;
                        } else
                            listData.postValue(data);
                    } else {
                        ArrayList<IdentityInfo> old = listData.getValue();
                        if (data != null) old.addAll(data);
                        listData.postValue(old);
                    }
                    showContent();
                } else if ("WT".equals(type)) {
                    getUnusualTypeList2(res.getData(), direction);
                }

            }

            @Override
            public void onFailure(String code, String message) {
                // A failed full load posts action event 13 for the view to handle, while a failed
                // load-more only shows the message.
                if (direction == 1 || direction == 2) {
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(message);
                }
            }
        });
    }

    /**
     * Used by getListData for WT pages: it fetches a dictionary, copies each matching label onto
     * the orders, then applies the same paging rules as getListData. If the dictionary call fails,
     * only a toast is shown and the fetched page is never posted.
     */
    public void getUnusualTypeList2(ArrayList<IdentityInfo> res, int direction) {
        SubmitUnusualOrderReq submitUnusualOrderReq = new SubmitUnusualOrderReq();
        if ("WT".equals(type)) {
            submitUnusualOrderReq.setDictCode("WARNING_TYPE");
        } else {
            submitUnusualOrderReq.setDictCode("ERROR_TYPE");
        }
        // The dictionary calls in this class all send this same system id.
        submitUnusualOrderReq.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class).queryDictValueByCode(submitUnusualOrderReq).enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> dictRes) {
                int size = res == null ? 0 : res.size();
                int dictSize = dictRes == null || dictRes.getData() == null ? 0 : dictRes.getData().size();
                // The labelling is skipped when either the page or the dictionary is empty. The
                // page itself is still posted below.
                if (dictSize != 0 && size != 0) {
                    for (int i = 0; i < res.size(); i++) {
                        for (int j = 0; j < dictRes.getData().size(); j++) {
                            // Each order is compared with every dictionary entry, so a later entry
                            // with the same code overwrites an earlier label. Each row's warType
                            // must be non-null, since equals is called on it.
                            if (res.get(i).getWarType().equals(dictRes.getData().get(j).getDictValueCode()))
                                res.get(i).setDictValue(dictRes.getData().get(j).getDictValue());
                        }
                    }
                }
                //判断是否还有更多数据
                isNoMoreData = size < 10;
                EventBus.getDefault().post(new DirectNumEvent(expCompanyCode));
                if (direction == 1 || direction == 2) {
                    if (size == 0) {
                        showNoData();
                        return;
                    } else
                        listData.postValue(res);
                } else {
                    ArrayList<IdentityInfo> old = listData.getValue();
                    if (res != null) old.addAll(res);
                    listData.postValue(old);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

    /**
     * Builds the query for the current type, date range and paging position. Dates given as
     * yyyyMMdd are reformatted to yyyy-MM-dd with a time suffix, and today's date is the default.
     */
    public AlreadySjReq getRequest(int direction) {
        AlreadySjReq orderReq = new AlreadySjReq();
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String format = df.format(new Date());
        // An empty account only triggers a toast: the request is still built, carrying the empty
        // operator.
        if (TextUtils.isEmpty(SPUtils.getAccount())) {
            BToast.showText("账户为空");
        }
        orderReq.setCabinetId(SPUtils.getString("cabinetId", ""));
        orderReq.setExpCompanyCode(expCompanyCode);
        // Each type puts its status code into both statuss and isDesc and fills a different
        // operator field. PJ sets outOperator with no date range, WT sets warOperator with the war
        // date range, and QS and TG set endOperator with the end date range.
        if (type.equals("PJ")) {
            //未领取
            orderReq.getStatuss().add("1");
            orderReq.setIsDesc("1");
            //操作者账号
            orderReq.setOutOperator(SPUtils.getAccount());
        } else if (type.equals("WT")) {
            orderReq.getStatuss().add("31");
            orderReq.setIsDesc("31");
            //操作者账号
            orderReq.setWarOperator(SPUtils.getAccount());
            // With both start and end empty, the range runs from today 00:00:01 to today 23:59:59.
            if (!TextUtils.isEmpty(start)){
                orderReq.setWarDateBegin(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd")+" 00:00:01");
            }else{
                orderReq.setWarDateBegin(format+" 00:00:01");
            }
            if (!TextUtils.isEmpty(end)){
                orderReq.setWarDateEnd(DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd")+" 23:59:59");
            }else{
                orderReq.setWarDateEnd(format+" 23:59:59");
            }
            // When only start is given, the end becomes the exact begin string, ending in
            // 00:00:01, which overwrites the today value set just above.
            if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)){
                orderReq.setWarDateEnd(orderReq.getWarDateBegin());
            }
        }else if (type.equals("QS")) {
            // QS and TG differ only in the status code they send; their date handling matches WT
            // but writes the end date fields.
            orderReq.getStatuss().add("2");
            orderReq.setIsDesc("2");
            orderReq.setEndOperator(SPUtils.getAccount());
            //签收时间
            if (!TextUtils.isEmpty(start)){
                orderReq.setEndDateBegin(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd")+" 00:00:01");
            }else{
                orderReq.setEndDateBegin(format+" 00:00:01");
            }
            if (!TextUtils.isEmpty(end)){
                orderReq.setEndDateEnd(DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd")+" 23:59:59");
            }else{
                orderReq.setEndDateEnd(format+" 23:59:59");
            }
            if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)){
                orderReq.setEndDateEnd(orderReq.getEndDateBegin());
            }
        }else if (type.equals("TG")) {
            orderReq.getStatuss().add("21");
            orderReq.setIsDesc("21");
            orderReq.setEndOperator(SPUtils.getAccount());
            //签收时间
            if (!TextUtils.isEmpty(start)){
                orderReq.setEndDateBegin(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd")+" 00:00:01");
            }else{
                orderReq.setEndDateBegin(format+" 00:00:01");
            }
            if (!TextUtils.isEmpty(end)){
                orderReq.setEndDateEnd(DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd")+" 23:59:59");
            }else{
                orderReq.setEndDateEnd(format+" 23:59:59");
            }
            if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)){
                orderReq.setEndDateEnd(orderReq.getEndDateBegin());
            }
        }
        // A load-more continues from the number of rows already shown. For example, with 20 rows
        // loaded the offset is 20 and the limit of 10 fetches rows 20 to 29. Every other direction
        // starts again at 0.
        int offset = 0;
        if (direction == 3 && listData.getValue() != null) {
            offset = listData.getValue().size();
        } else {
            offset = 0;
        }
        orderReq.setOffset(offset);
        orderReq.setLimit(10);
        return orderReq;
    }

    /**
     * 获取短信余额
     */
    public void resendSmsAmout() {
        // Sends only the business type and posts the returned string unchanged into smsAmout.
        DirectZpReq directZpReq = new DirectZpReq();
        directZpReq.setBusiType("61");
        RetrofitUtil.getInstance().create(ApiService.class).resendSmsAmout(directZpReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
            @Override
            public void onSuccess(BaseDataRes<String> res) {
                smsAmout.postValue(res.getData());
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }
    /**
     * 重发短信
     */
    public void resendSms(IdentityInfo identityInfo) {
        // Takes the cabinet id from preferences and the order and contact fields from the given
        // item. A success only shows a toast and does not reload the list.
        DirectZpReq directZpReq = new DirectZpReq();
        directZpReq.setCabinetId(SPUtils.getString("cabinetId", ""));
        directZpReq.setOrderNo(identityInfo.getOrderNo());
        directZpReq.setOperatorName(identityInfo.getOperatorName());
        directZpReq.setOperatorTel(identityInfo.getOperatorTel());
        directZpReq.setReceiveTel(identityInfo.getReceiveTel());
        directZpReq.setExpCompanyName(identityInfo.getExpCompanyName());
        RetrofitUtil.getInstance().create(ApiService.class).resendSms(directZpReq).enqueue(new BaseCallback<BaseDataRes<IdentityInfo>>() {
            @Override
            public void onSuccess(BaseDataRes<IdentityInfo> identityInfoBaseDataRes) {
                BToast.showText("重发成功");
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

    /**
     * 转柜
     */
    public void turnCabinet(IdentityInfo identityInfo) {
        // Sends only the order id. On success the list is refreshed from offset 0 so the order's
        // new state is fetched again.
        SubmitUnusualOrderReq submitUnusualOrderReq = new SubmitUnusualOrderReq();
        submitUnusualOrderReq.setOrderId(identityInfo.getId());
        RetrofitUtil.getInstance().create(ApiService.class).deliveryInCabinet(submitUnusualOrderReq).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes baseRes) {
                BToast.showText("直派取出成功，请去站点扫码投柜");
                getListData(2);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

    /**
     * 送达签收
     */
    public void deliveryOrder(DirectZpReq directZpReq) {
        // The caller fills in the whole request. On success, upStatus is set to true before the
        // toast and the refresh.
        RetrofitUtil.getInstance().create(ApiService.class).deliveryOrder(directZpReq).enqueue(new BaseCallback<BaseDataRes<IdentityInfo>>() {
            @Override
            public void onSuccess(BaseDataRes<IdentityInfo> baseRes) {
                upStatus.postValue(true);
                BToast.showText("送达签收成功");
                getListData(2);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

    /**
     * Passes the caller's request through unchanged; on success it refreshes the list from offset
     * 0, as the other order actions do.
     */
    public void warStockInOrder(DirectZpReq directZpReq) {
        RetrofitUtil.getInstance().create(ApiService.class).warStockInOrder(directZpReq).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes baseRes) {
                BToast.showText("提交成功");
                getListData(2);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

    /**
     * A wtForm of WT loads WARNING_TYPE into remarkWtList, and any other value, null included,
     * loads RECEIVE_TYPE into remarkList. A missing or empty result shows a toast and leaves both
     * lists unchanged.
     */
    public void getUnusualTypeList(String wtForm) {
        SubmitUnusualOrderReq submitUnusualOrderReq = new SubmitUnusualOrderReq();
        if ("WT".equals(wtForm)) {
            submitUnusualOrderReq.setDictCode("WARNING_TYPE");
        } else {
            submitUnusualOrderReq.setDictCode("RECEIVE_TYPE");
        }
        submitUnusualOrderReq.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class).queryDictValueByCode(submitUnusualOrderReq).enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> dictRes) {
                if (dictRes.getData() == null || dictRes.getData().size() == 0) {
                    BToast.showText("暂未配置类型");
                } else {
                    if ("WT".equals(wtForm)) {
                        remarkWtList.postValue(dictRes.getData());
                    } else {
                        remarkList.postValue(dictRes.getData());
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

    /**
     * Posts the ERROR_TYPE dictionary as returned, even when its data is null or empty.
     */
    public void getTypeList() {
        SubmitUnusualOrderReq submitUnusualOrderReq = new SubmitUnusualOrderReq();
        submitUnusualOrderReq.setDictCode("ERROR_TYPE");
        submitUnusualOrderReq.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class).queryDictValueByCode(submitUnusualOrderReq).enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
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

    /**
     * Sends only the order id and the chosen error type, then refreshes the list from offset 0 on
     * success.
     */
    public void setInterceptor(String errType, String id) {
        UnusualOrderBean unusualOrderBean = new UnusualOrderBean();
        unusualOrderBean.setId(id);
        //错误类型
        unusualOrderBean.setErrType(errType);
        RetrofitUtil.getInstance().create(ApiService.class).setInterceptor(unusualOrderBean).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("设置拦截件成功");
                getListData(2);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

}
