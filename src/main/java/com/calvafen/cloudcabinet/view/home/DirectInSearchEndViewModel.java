/*
 * Runs the network calls behind the order result screen and reports outcomes through LiveData. A
 * search builds an AlreadySjReq whose status filter and operator field depend on the form code,
 * and it queries orders. Only after that succeeds does it fetch a type dictionary, copy each
 * matching label onto the orders and post them to searchTag. Order actions (delivery, stock-out,
 * turn to cabinet, warning stock-in) share upData as a success signal, while failures only show
 * the server message as a toast. All requests are asynchronous Retrofit enqueues, and results
 * arrive through postValue, so observers receive them on the main thread.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.request.AlreadySjReq;
import com.calvafen.cloudcabinet.http.request.DirectReceiptReq;
import com.calvafen.cloudcabinet.http.request.DirectZpReq;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.PlayerAudioUtils;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class DirectInSearchEndViewModel  extends BaseViewModel {
    /**
     * Receives the order list only after both the order query and the dictionary query succeed; if
     * either fails, nothing is posted.
     */
    public MutableLiveData<ArrayList<IdentityInfo>> searchTag = new MutableLiveData<>();
    /**
     * Holds the string data from resendSmsAmout's reply.
     */
    public MutableLiveData<String> smsAmout = new MutableLiveData<>();
    /**
     * Set to true after any successful order action; no method here posts false.
     */
    public MutableLiveData<Boolean> upData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<UnusualOrderBean>> unusualType = new MutableLiveData<>();
    public DirectInSearchEndViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * mForm selects both the request filters in getRequest and which dictionary and type field are
     * used when labelling results.
     */
    public void getSearchOrderStatistics(String orderNo, String receiveTel,String errType,String mForm) {

        RetrofitUtil.getInstance().create(ApiService.class).qryInOrder(getRequest(orderNo,receiveTel,errType,mForm)).enqueue(
                new BaseCallback<BaseDataRes<ArrayList<IdentityInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<IdentityInfo>> res) {
                         getUnusualTypeList2(res.getData(),mForm);


                    }
                    @Override
                    public void onFailure(String code, String msg) {

                        BToast.showText(msg);
                    }
                });

    }
    public void getUnusualTypeList2(ArrayList<IdentityInfo> infos,String mForm) {
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        // The dictionary code is WARNING_TYPE for form WT and RECEIVE_TYPE for every other form,
        // including null.
        if("WT".equals(mForm)){
            req.setDictCode("WARNING_TYPE");
        }else{
            req.setDictCode("RECEIVE_TYPE");
        }
        req.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class).queryDictValueByCode(req).enqueue(
                new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> res) {
                        // Labels are copied only when both lists are non-empty; otherwise infos is
                        // posted unlabelled, even if it is null or empty.
                        int size1=infos==null?0:infos.size();
                        int size2=res==null?0:res.getData().size();
                        if(size2!=0&&size1!=0){
                            // Every order is compared with every dictionary entry, so if two
                            // entries share a code, the later entry's dictValue wins. For example,
                            // with form WT, orders whose warType is "A" and "B" and a dictionary
                            // holding only code "A", the first order gets that entry's label and
                            // the second keeps its previous dictValue. Other forms match on
                            // errType instead.
                            for(int i=0;i<infos.size();i++){
                                for(int j=0;j<res.getData().size();j++){
                                    if("WT".equals(mForm)){
                                        if(infos.get(i).getWarType().equals(res.getData().get(j).getDictValueCode())){
                                            infos.get(i).setDictValue(res.getData().get(j).getDictValue());
                                        }
                                    }else{
                                        if(infos.get(i).getErrType().equals(res.getData().get(j).getDictValueCode())){
                                            infos.get(i).setDictValue(res.getData().get(j).getDictValue());
                                        }
                                    }

                                }
                            }
                        }
                        // The same list objects that were changed in place are posted.
                        searchTag.postValue( infos);

                    }
                    @Override
                    public void onFailure(String code, String msg) {

                        BToast.showText(msg);
                    }
                });

    }
    /**
     * Posts upData and a success toast on any successful reply.
     */
    public void deliveryOrder(DirectZpReq req) {
        RetrofitUtil.getInstance().create(ApiService.class).deliveryOrder(req).enqueue(
                new BaseCallback<BaseDataRes<IdentityInfo>>() {
                    @Override
                    public void onSuccess(BaseDataRes<IdentityInfo> res) {
                        upData.postValue(true);
                        BToast.showText("送达签收成功");

                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });

    }
    public void resendSmsAmout() {
        DirectZpReq req=new DirectZpReq();
        // busiType is fixed to "61", and the reply's data is cast to String before it is posted to
        // smsAmout.
        req.setBusiType("61");
        RetrofitUtil.getInstance().create(ApiService.class).resendSmsAmout(req).enqueue(
                new BaseCallback<BaseDataRes<String>>() {
                    @Override
                    public void onSuccess(BaseDataRes res) {
                        smsAmout.postValue((String) res.getData());

                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });

    }
    public void resendSms(IdentityInfo info) {
        DirectZpReq req=new DirectZpReq();
        // The cabinet id comes from shared preferences and defaults to an empty string; the
        // remaining fields are copied from the order being resent.
        req.setCabinetId(SPUtils.getString("cabinetId",""));
        req.setOrderNo(info.getOrderNo());
        req.setOperatorName(info.getOperatorName());
        req.setOperatorTel(info.getOperatorTel());
        req.setReceiveTel(info.getReceiveTel());
        req.setExpCompanyName(info.getExpCompanyName());
        RetrofitUtil.getInstance().create(ApiService.class).resendSms(req).enqueue(
                new BaseCallback<BaseDataRes<IdentityInfo>>() {
                    @Override
                    public void onSuccess(BaseDataRes<IdentityInfo> res) {
                        BToast.showText("重发成功");

                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });

    }

    public AlreadySjReq getRequest(String orderNo, String receiveTel,String errType,String form){
        AlreadySjReq req=new AlreadySjReq();
        // Cabinet id, order number, phone and type are set for every form, including empty strings
        // passed in by the caller.
        req.setCabinetId(SPUtils.getString("cabinetId",""));
        req.setOrderNo(orderNo);
        req.setReceiveTel(receiveTel);
        req.setErrType(errType);
        // status filter and operator field depend on the calling form
        if("PJ".equals(form)){
            req.getStatuss().add("1");
            req.setIsDesc("1");
            req.setOutOperator(SPUtils.getAccount());
        }else if("WT".equals(form)){
            req.getStatuss().add("31");
            req.setIsDesc("31");
            req.setWarOperator(SPUtils.getAccount());
        }else if("QS".equals(form)){
            req.getStatuss().add("2");
            req.setIsDesc("2");
            req.setEndOperator(SPUtils.getAccount());
        }else if("TG".equals(form)){
            req.getStatuss().add("21");
            req.setIsDesc("21");
            req.setEndOperator(SPUtils.getAccount());
        }else if("ZP".equals(form)){
            req.setIsDesc("3");
            req.getStatuss().add("1");
            req.setZpOperator(SPUtils.getAccount());
        }else if("ZT".equals(form)){
            req.setIsDesc("3");
            req.getStatuss().add("1");
        req.setZpOperator(SPUtils.getAccount());
        }
        return req;
    }
    /**
     * Uses the same dictionary choice as getUnusualTypeList2 but posts the raw list to unusualType
     * without touching any orders.
     */
    public void getUnusualTypeList(String mForm) {
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        if("WT".equals(mForm)){
            req.setDictCode("WARNING_TYPE");
        }else{
            req.setDictCode("RECEIVE_TYPE");
        }
        req.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class).queryDictValueByCode(req).enqueue(
                new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> res) {
                      unusualType.postValue(res.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });

    }
    /**
     * Calls stockOut1, and on failure calls PlayerAudioUtils.playerType(2) after the toast.
     */
    public void stockOut(DirectReceiptReq req) {

        RetrofitUtil.getInstance().create(ApiService.class).stockOut1(req).enqueue(
                new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        upData.postValue(true);
                        BToast.showText("直派取出成功，请去站点扫码投柜");

                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                        PlayerAudioUtils.playerType(2);
                    }
                });

    }
    public void turnCabinet(IdentityInfo identityInfo) {
        SubmitUnusualOrderReq req =new SubmitUnusualOrderReq();
        // Only the order's id is sent to deliveryInCabinet; success shows the same toast text as
        // stockOut.
        req.setOrderId(identityInfo.getId());
        RetrofitUtil.getInstance().create(ApiService.class).deliveryInCabinet(req).enqueue(
                new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        upData.postValue(true);
                        BToast.showText("直派取出成功，请去站点扫码投柜");
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }
    /**
     * Handles success and failure like deliveryOrder, with its own success toast.
     */
    public void warStockInOrder(DirectZpReq req) {
        RetrofitUtil.getInstance().create(ApiService.class).warStockInOrder(req).enqueue(
                new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        upData.postValue(true);
                        BToast.showText("提交成功");

                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });

    }
}
