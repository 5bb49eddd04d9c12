/*
 * Loads and deletes the receiving phone numbers shown by PutCloudRemarkPhoneActivity, whose fields
 * mInfo, type, mobile and address must be set before the first call. getListData builds a
 * PutUserInfoReq from those fields and posts results into the inherited listData, then reports
 * state through showNoData, showContent or an action event. delComReceiveTel deletes one id and
 * then reloads with action 2.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.UserAddressInfo;
import com.calvafen.cloudcabinet.http.request.CabinetDelDeviceReq;
import com.calvafen.cloudcabinet.http.request.PutUserInfoReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;

import java.util.ArrayList;
import java.util.List;

public class PutCloudRemarkPhoneViewModel extends SmartRefreshViewModel<UserAddressInfo> {
    public OpsBean mInfo;
    public MutableLiveData<ArrayList<UserAddressInfo>> phoneInfo = new MutableLiveData<>();
    public String mobile;
    public String type;
    public String address;

    public PutCloudRemarkPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getListData(final int action) {
        RetrofitUtil.getInstance().create(ApiService.class).PutCloudReceiveTelQry(getRequest(action)).enqueue(
                new BaseCallback<BaseDataRes<ArrayList<UserAddressInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UserAddressInfo>> response) {
                        ArrayList<UserAddressInfo> data = response.getData();
                        int size = data == null ? 0 : data.size();
                        // A page holds at most 10 rows here: fewer than 10 marks the end, and
                        // exactly 10 leaves more pages possible.
                        isNoMoreData = size < 10;
                        // Actions 1 and 2 replace the list. An empty result shows the empty state
                        // and returns before posting, so listData is left as it was.
                        if (action == 1
                        || action == 2 ) {
                            if (size == 0) {
                                showNoData();
                                return;
                            }
                            listData.postValue(data);
                        } else {
                            // Any other action appends to the current list, which requires
                            // listData to already hold a list from an earlier replace.
                            ArrayList<UserAddressInfo> value = listData.getValue();
                            if (data != null) {
                                value.addAll(data);
                            }
                            listData.postValue(value);
                        }
                        showContent();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (action == 1
                                || action == 2) {
                            // Failures on a full reload post action 13, which the activity shows
                            // as a load-failed page. Other failures only show a toast.
                            getActionLiveData().postValue(new BaseActionEvent(13));
                        } else {
                            showToast(message);
                        }
                    }
                }
        );
    }

    /**
     * The request body depends on type. "0" sends the phone and cabinet id, "2" sends the phone
     * with city and district, and any other type parses address.
     */
    private PutUserInfoReq getRequest(int mType) {
        PutUserInfoReq req = new PutUserInfoReq();
        if ("0".equals(type)){
            req.setPhone(mobile);
            req.setCabinetId(mInfo.getId());
        }else if ("2".equals(type)){
            req.setPhone(mobile);
            req.setCity(mInfo.getCity());
            req.setCountry(mInfo.getDistrict());
        }else {
            // address must hold at least six '='-separated parts in the order community,
            // courtyard, building, unit, house, name. For example, "c=y=b=u=h=n" fills all six
            // fields after trimming each part.
            String[] split = address.split("=");
            req.setCommunity(split[0].trim());//小区
            req.setCourtyard(split[1].trim());
            req.setBuilding(split[2].trim());
            req.setUnit(split[3].trim());
            req.setHouse(split[4].trim());
            req.setName(split[5].trim());
            req.setCabinetId(mInfo.getId());


        }
        return req;
    }

    /**
     * The API takes a list of ids, so the single id is wrapped. On success a toast is shown and
     * the list is fully reloaded with action 2.
     */
    public void delComReceiveTel(String id) {
        CabinetDelDeviceReq req = new CabinetDelDeviceReq();
       List<String> delList  = new ArrayList<>();
        delList.add(id);

        req.setIds(delList);

        RetrofitUtil.getInstance().create(ApiService.class).DelComReceiveTel(req).enqueue(
                new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(final BaseRes response) {
                        BToast.showText("删除成功");
                        getListData(2);

                    }

                    @Override
                    public void onFailure(String code, String message) {
                        BToast.showText(message);
                    }
                }
        );
    }
}
