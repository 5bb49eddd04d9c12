/*
 * Loads and edits the recipient phone list for one cabinet location on behalf of
 * DirectInRemarkPhoneActivity. mInfo and mobile must be set before any call, because every request
 * copies the location fields from mInfo. getListData queries ReceiveTelQry and publishes the
 * result through listData, isNoMoreData and the show helpers inherited from SmartRefreshViewModel.
 * addTelephone and addTelephoneRemark send their changes and, on success, call getListData(2) so
 * the list is replaced with fresh data.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.InterceptSettingsBean;
import com.calvafen.cloudcabinet.http.bean.SiteInfo;
import com.calvafen.cloudcabinet.http.request.PutUserInfoReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class DirectInRemarkPhoneViewModel extends SmartRefreshViewModel<SiteInfo.ComCabinetBean> {

    public MutableLiveData<ArrayList<SiteInfo.ComCabinetBean>> phoneInfo = new MutableLiveData<>();
    /**
     * The location set by the activity. It must be non-null before any request is built.
     */
    public SiteInfo.ComCabinetBean mInfo;

    /**
     * The number that the list query filters by.
     */
    public String mobile;

    public DirectInRemarkPhoneViewModel(Application application) {
        super(application);

    }

    @Override
    public void getListData(int action) {
        // The query is built from mInfo and mobile alone. The action only decides how the response
        // is applied below.
        RetrofitUtil.getInstance().create(ApiService.class).ReceiveTelQry(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<SiteInfo.ComCabinetBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<SiteInfo.ComCabinetBean>> res) {
                ArrayList<SiteInfo.ComCabinetBean> datas = res.getData();
                int len = datas == null ? 0 : datas.size();
                // A page shorter than 10 rows marks the end of the data. For example, 7 rows sets
                // isNoMoreData to true and 10 rows sets it to false.
                isNoMoreData = len < 10;
                // actions 1 and 2 replace the list, others append to it
                if (action == 2 || action == 1) {
                    // An empty replace calls showNoData and returns before showContent, so the
                    // activity keeps the empty view instead of switching to content.
                    if (len == 0) {
                        showNoData();
                        return;
                    } else {
                        listData.postValue(datas);
                    }
                } else {
                    // Other actions merge the new rows into the list that LiveData already holds
                    // and post that same list object again.
                    ArrayList<SiteInfo.ComCabinetBean> data = listData.getValue();
                    if (datas != null) {
                        data.addAll(datas);
                    }
                    listData.postValue(data);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String message) {
                // A failed initial load or reload posts action 13, which the activity shows as a
                // load-failure page. Failures for other actions only show a toast and keep the
                // current list.
                if (action == 2 || action == 1) {
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(message);
                }
            }
        });

    }


    private PutUserInfoReq getRequest(int action) {
        PutUserInfoReq req = new PutUserInfoReq();
        req.setProvince(mInfo.getProvince());
        req.setCity(mInfo.getCity());
        req.setDistrict(mInfo.getDistrict());
        req.setCommunity(mInfo.getCommunity());
        req.setBuilding(mInfo.getBuilding());
        req.setReceiveTel(mobile);

        return req;
    }

    public void addTelephone(String phone, String remark) {
        PutUserInfoReq req = new PutUserInfoReq();
        req.setProvince(mInfo.getProvince());
        req.setCity(mInfo.getCity());
        req.setDistrict(mInfo.getDistrict());
        req.setCommunity(mInfo.getCommunity());
        req.setBuilding(mInfo.getBuilding());
        req.setReceiveTel(phone);
        req.setRemark(remark);
        // The cabinet id is read from SPUtils under "cabinetId", with "" passed as the fallback.
        req.setCabinetId(SPUtils.getString("cabinetId", ""));

        RetrofitUtil.getInstance().create(ApiService.class).CreComReceiveTel(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("新增成功！");
                // Action 2 replaces the list, so the new number appears without a manual refresh.
                getListData(2);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });

    }

    public void addTelephoneRemark(String id, String remark) {
        // The remark update identifies the entry only by its id, so no location fields are sent.
        InterceptSettingsBean req = new InterceptSettingsBean();
        req.setId(id);
        req.setRemark(remark);

        RetrofitUtil.getInstance().create(ApiService.class).ReceiveTelRemark(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                BToast.showText("新增备注成功！");
                getListData(2);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });

    }
}
