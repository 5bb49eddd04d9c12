/*
 * Holds search state for CoDistributionSearchActivity and makes three Retrofit calls through
 * ApiService. Each call's BaseCallback posts its result to LiveData on success and shows a toast
 * with the error on failure. getSearchOrderStatistics builds its body with getRequest and posts
 * the list to searchTag. getUnusualTypeList loads the "ERROR_TYPE" dictionary into unusualType.
 * setInterceptor submits a type for one record and, on success, repeats the search using the
 * orderNo and putIn fields, which the activity sets before calling.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.request.AlreadySjReq;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class CoDistributionSearchViewModel extends BaseViewModel {

    /**
     * Results are set with postValue, which may be called from any thread and delivers to
     * observers on the main thread.
     */
    public MutableLiveData<ArrayList<IdentityInfo>> searchTag = new MutableLiveData<>();
    public MutableLiveData<ArrayList<UnusualOrderBean>> unusualType = new MutableLiveData<>();
    public String orderNo;
    public String putIn;


    public CoDistributionSearchViewModel(Application application) {
        super(application);
    }

    public void getSearchOrderStatistics(String orderNumber, String putIn) {
        RetrofitUtil.getInstance().create(ApiService.class).qryGpInOrderTemp(getRequest(orderNumber, putIn)).enqueue(new BaseCallback<BaseDataRes<ArrayList<IdentityInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<IdentityInfo>> data) {

                ArrayList<IdentityInfo> identityInfos = data.getData();
                if (identityInfos != null){
                    // Numbers count down from the list size. For example, three items get "3",
                    // "2", "1", so the first item carries the total. A null list skips numbering
                    // and is posted as null.
                    for (int i = 0; i <identityInfos.size(); i++ ){
                        identityInfos.get(i).setNumber(identityInfos.size()-i+"");
                    }

                }

                searchTag.postValue(data.getData());
            }

            @Override
            public void onFailure(String dataEmpty, String error) {
                BToast.showText(error);
            }
        });
    }

    /**
     * cabinetId comes from SPUtils with "" as default. putIn "DS" fills operator with isDesc "0",
     * and "PJ" fills outOperator with isDesc "1". Any other value leaves both operators and isDesc
     * unset, so the request carries only the cabinet and the order number.
     */
    public AlreadySjReq getRequest(String orderNumber, String putIn) {
        AlreadySjReq req = new AlreadySjReq();
        req.setCabinetId(SPUtils.getString("cabinetId", ""));
        req.setOrderNo(orderNumber);
        if (putIn.equals("DS")) {

            req.setOperator(SPUtils.getAccount());
            req.setIsDesc("0");
        }else if (putIn.equals("PJ")){
            req.setOutOperator(SPUtils.getAccount());
            req.setIsDesc("1");
        }

        return req;
    }

    public void getUnusualTypeList(){
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        // The dictionary code and system id are fixed literals sent with every type-list request.
        req.setDictCode("ERROR_TYPE");
        req.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class).queryDictValueByCode(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> data) {
                unusualType.postValue(data.getData());
            }

            @Override
            public void onFailure(String code, String error) {
                BToast.showText(error);
            }
        });

    }

    /**
     * typeId is sent as the record's errType, paired with the record id.
     */
    public void setInterceptor(String typeId, String id){
        UnusualOrderBean req = new UnusualOrderBean();
        req.setId(id);
        req.setErrType(typeId);
        RetrofitUtil.getInstance().create(ApiService.class).setInterceptor(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes data) {
                BToast.showText("设置拦截件成功");
                // The refresh uses the stored orderNo and putIn, so it repeats the last search the
                // activity configured.
                getSearchOrderStatistics(orderNo,putIn);
            }

            @Override
            public void onFailure(String code, String error) {
                BToast.showText(error);
            }
        });

    }
}
