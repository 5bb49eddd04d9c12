/*
 * Loads one cabinet's goods page by page and resolves each item's type name before publishing it.
 * getListData builds its request from the public filter fields through getRequest. On success it
 * hands the page to getDeviceNameTypeList, which fetches the GOODS_TYPE dictionary, labels the
 * rows, and posts them to listData together with the content or empty state. Action 1 or 2
 * replaces the list starting at offset 0, and action 3 appends to it. delDevice removes one item
 * and then reloads with action 2.
 */
package com.calvafen.cloudcabinet.view.admin;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.CabinetAddCabinetReq;
import com.calvafen.cloudcabinet.http.request.CabinetDelDeviceReq;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.CabinetDeviceDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;

import java.util.ArrayList;
import java.util.List;

public class CabinetDeviceMangerViewModel extends SmartRefreshViewModel<CabinetDeviceDataRes> {
    public String cabinetId;
    public String cabinetName;
    public MutableLiveData<Boolean> refresh = new MutableLiveData<>();
    public String goodsName;
    public String goodsSpec;
    public String goodsCode;

    public CabinetDeviceMangerViewModel(Application application) {
        super(application);

    }

    @Override
    public void getListData(int action) {
        RetrofitUtil.getInstance().create(ApiService.class).queryDataList(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetDeviceDataRes>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CabinetDeviceDataRes>> result) {
                 ArrayList<CabinetDeviceDataRes> list = result.getData();
                 int count = list == null ? 0 : list.size();
               // A page shorter than the limit of 10 ends paging: 10 rows leave load more enabled,
               // while 9 or 0 disable it. The flag is set before the dictionary request, so it is
               // already current when the list is posted.
               isNoMoreData = count < 10;
               // The page is not posted here; publishing waits for the type dictionary. A failure
               // of that second request therefore also fails the load.
               getDeviceNameTypeList(action,list);
            }

            @Override
            public void onFailure(String code, String message) {
                // A failed first load or refresh replaces the screen with error state 13. A failed
                // load more keeps the existing rows and only shows the message.
                if(action == 1 || action == 2){
                    getActionLiveData().postValue(new BaseActionEvent(13));
                }else{
                    showToast(message);
                }
            }
        });
    }

    private CabinetAddCabinetReq getRequest(int action){
        CabinetAddCabinetReq req = new CabinetAddCabinetReq();
        req.setCabinetId(cabinetId);
        req.setCabinetName(cabinetName);
        req.setGoodsCode(goodsCode);
        req.setGoodsName(goodsName);
        req.setGoodsSpec(goodsSpec);
        // load more continues after the items already shown
        if(action == 3 && listData.getValue() != null){
            // Example: with 20 rows shown, load more requests offset 20 with limit 10. Any other
            // action, or an empty listData, starts at 0.
            req.setOffset(listData.getValue().size());
        }else {
            req.setOffset(0);
        }
        req.setLimit(10);
        return req;
    }

    public void delDevice(String id) {
        CabinetDelDeviceReq req = new CabinetDelDeviceReq();
        List<String> ids = new ArrayList<>();
        // The server takes a list of ids; only the one tapped row's id is sent.
        ids.add(id);
        req.setIds(ids);
        RetrofitUtil.getInstance().create(ApiService.class).delGoods(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes result) {
                BToast.showText("删除成功");
                // Reloads from offset 0 so the deleted row disappears and paging starts over.
                getListData(2);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }
    public void getDeviceNameTypeList(int action, ArrayList<CabinetDeviceDataRes> res){
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        req.setDictCode("GOODS_TYPE");
        req.setSysId("1024");
        // The dictionary is fetched again for every page, including each load more.
        RetrofitUtil.getInstance().create(ApiService.class).queryDictValueByCode(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> result) {
                ArrayList<UnusualOrderBean> list = result.getData();
                int count = list == null ? 0 : list.size();
                int resCount = res == null ? 0 : res.size();
                // fill in the type name of each device from the dictionary
                if(count > 0){
                   // Every device is compared with every dictionary entry, so if two entries share
                   // a type code, the later one's value wins. A device with no matching code keeps
                   // whatever getGoodsNameType already held.
                   for(int i=0; i<resCount; i++){
                       for (int j=0; j<list.size(); j++){
                           if(res.get(i).getGoodsType().equals(list.get(j).getDictValueCode())){
                               res.get(i).setGoodsNameType(list.get(j).getDictValue());
                           }
                       }
                   }
                }
                if(action == 1 || action == 2){
                    // An empty first page or refresh shows the empty state and returns without
                    // posting a list or calling showContent.
                    if(resCount == 0){
                        showNoData();
                        return;
                    }
                    listData.postValue(res);
                }else{
                    // Load more appends to the list object already held by listData and posts that
                    // same object again.
                    ArrayList<CabinetDeviceDataRes> value = listData.getValue();
                    if(res != null){
                        value.addAll(res);
                    }
                    listData.postValue(value);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String message) {
                // Mirrors the list request's failure handling: error state for action 1 or 2, a
                // toast for load more.
                if(action == 1 || action == 2){
                    getActionLiveData().postValue(new BaseActionEvent(13));
                }else{
                    BToast.showText(message);
                }
            }
        });
    }
}
