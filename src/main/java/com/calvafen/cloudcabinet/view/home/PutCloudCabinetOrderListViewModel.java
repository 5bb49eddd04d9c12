/*
 * Loads one cabinet's orders page by page for the status in mType, reorders each page so orders
 * that share a cabinetDtlId sit together with their first and last entries flagged, and publishes
 * the result through the inherited listData and page-state helpers. getListData checks the
 * network, builds its query with getRequest, and on success either replaces or appends to
 * listData. getRequest takes its offset from the size of listData, so an appended page continues
 * where the shown list ends. getListBoxData is a separate query for status 1 on the same
 * cabinetId, and its raw result goes to boxData. cabinetId, mType and mFrom are public and are
 * read when each request is built, so callers set them before loading.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.InCabinetQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PutCloudCabinetOrderListViewModel extends SmartRefreshViewModel<CabinetOrderInfo> {
    public int mType;
    public int mFrom;
    public String cabinetId;
    public MutableLiveData<ArrayList<CabinetOrderInfo>> boxData= new MediatorLiveData<>();
    /**
     * Holds the grouping of the latest successful page only. It is rebuilt on each success on API
     * 24 and up, and stays null until then.
     */
    private Map<String, List<CabinetOrderInfo>> map = null;
    public PutCloudCabinetOrderListViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(int requestType) {
        // Without a network, request types 1 and 2 switch to the no-network page, while any other
        // type only shows a toast and leaves the current list in place.
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if(requestType==1||requestType==2){
                showNoNet();
            }else {
                showToast("当前网络不可用");
            }
            return;
        }

        // The loading page appears only for type 1 when nothing is displayed yet. oldSize is
        // captured here so that onFailure can make the same choice.
        int oldSize = listData.getValue() == null ? 0 : listData.getValue().size();
        if (requestType == 1 && oldSize == 0) showLoading();
        RetrofitUtil.getInstance().create(ApiService.class)
                .querylist(getRequest(requestType))
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<CabinetOrderInfo>> response) {
                        ArrayList<CabinetOrderInfo> list = response.getData();
                        if (list != null) {
                            // The grouping uses streams, so on devices below API 24 the page keeps
                            // server order and no first or end flags are set.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //利用stream和groupingBy进行分组
                                map =  list.stream().collect(Collectors.groupingBy(CabinetOrderInfo::getCabinetDtlId, LinkedHashMap::new, Collectors.toList()));
                                // LinkedHashMap keeps groups in the order their cabinetDtlId first
                                // appears, so ids A, B, A become A:[a1, a3], B:[b2]. Clearing the
                                // list and re-adding the groups yields a1, a3, b2, with the same
                                // count as received.
                                list.clear();
                                // 标记每组的首尾项，再按组合并回列表
                                for (Map.Entry<String, List<CabinetOrderInfo>> entry : map.entrySet()) {
                                    // values is never empty, because groupingBy only creates a
                                    // group for an element that exists.
                                    List<CabinetOrderInfo> values = map.get(entry.getKey());
                                    for(int i=0;i<values.size();i++){
                                        if(i==0) values.get(i).setFirst(true);
                                    }
                                    // A one-item group gets both flags. For A:[a1, a3], a1 is
                                    // marked first and a3 is marked end.
                                    values.get(values.size()-1).setEnd(true);
                                    list.addAll(values);
                                }
                            }
                        }

                        int size = list == null ? 0 : list.size();
                        // The threshold matches the limit of 10 set in getRequest. A page of 7
                        // marks the end, while a full page of 10 allows another load.
                        isNoMoreData = size < 10;
                        if (requestType == 1||requestType == 2) {
                            // For a replacing load, an empty page shows the no-data state and
                            // leaves listData unchanged.
                            if (size == 0) {
                                showNoData();
                                return;
                            }
                            listData.postValue(list);
                        } else {
                            // Other types append to what is already shown. The offset used for
                            // this request was the size of this same list.
                            ArrayList<CabinetOrderInfo> oldList = listData.getValue();
                            if (list != null) oldList.addAll(list);
                            listData.postValue(oldList);
                        }
                        showContent();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                        // The error page appears only in the case where the loading page was
                        // shown. Otherwise the view returns to content and the toast is the only
                        // sign of the failure.
                        if (requestType == 1 && oldSize == 0) {
                            showError();
                        } else {
                            showContent();
                        }
                    }
                });
    }

   /**
    * Builds the paged query. Type 3 asks for the rows after those already in listData, and every
    * other type starts from 0. openType is "18" when mFrom is 0 and "13" for any other value.
    */
   public InCabinetQryReq getRequest(int requestType){
       InCabinetQryReq req = new InCabinetQryReq();
       req.setCabinetId(cabinetId);
       req.setOperator(SPUtils.getAccount());
       req.setStatuss(new String[]{String.valueOf(mType)});
       if(mFrom==0){
           req.setOpenType("18");
       }else {
           req.setOpenType("13");
       }
       req.setLatitude(String.valueOf(AppConfig.latitude));
       req.setLongitude(String.valueOf(AppConfig.longitude));
       req.setLimit(10);
       if (requestType == 3 && listData.getValue() != null) {
           req.setOffset(listData.getValue().size());
       } else {
           req.setOffset(0);
       }
       return req;
   }

    /**
     * Queries status 1 for the same cabinetId with isDesc "0", offset 0, and no limit or location
     * set. The data is posted to boxData as returned, null included, and a failure only shows a
     * toast.
     */
    public void getListBoxData(){
        InCabinetQryReq req = new InCabinetQryReq();
        req.setCabinetId(cabinetId);
        req.setStatuss(new String[]{String.valueOf(1)});
        req.setOperator(SPUtils.getAccount());
        req.setOffset(0);
        req.setIsDesc("0");
        RetrofitUtil.getInstance().create(ApiService.class)
                .querylist(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<CabinetOrderInfo>> response) {
                        boxData.postValue(response.getData());
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                    }
                });
    }
}
