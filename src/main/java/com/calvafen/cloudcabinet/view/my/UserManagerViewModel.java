/*
 * Loads intercept-setting entries in pages of 10 for UserManagerActivity. It posts them to the
 * inherited listData and drives the page state through inherited actions. getListData takes a
 * type: 1 and 2 replace the list from offset 0, and 3 appends the next page. Adding or deleting an
 * entry sends the request and, on success, reloads with type 2 so the list shows the change.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.InterceptSettingsBean;
import com.calvafen.cloudcabinet.http.request.OfflineCabinetReq;
import com.calvafen.cloudcabinet.http.request.UserManagerReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class UserManagerViewModel extends SmartRefreshViewModel<InterceptSettingsBean> {

    public UserManagerViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> refresh = new MutableLiveData<>();

    @Override
    public void getListData(int type) {

        RetrofitUtil.getInstance().create(ApiService.class)
                .interceptSettings(getRequest(type))
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<InterceptSettingsBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<InterceptSettingsBean>> bean) {

                        ArrayList<InterceptSettingsBean> data = bean.getData();
                        // A page shorter than the limit of 10 marks the end. For example, 7 rows
                        // or a null list sets isNoMoreData, while exactly 10 rows leaves paging
                        // open, so the next load may come back empty.
                        isNoMoreData = (data == null ? 0 : data.size()) < 10;
                        if (type == 1 || type == 2) {

                            // An empty first page or refresh shows the no-data state and returns
                            // before showContent, so listData keeps its previous value.
                            if (data == null || data.size() == 0) {

                                showNoData();
                                return;
                            }

                            listData.postValue(data);
                        } else {
                            // Load-more appends to the list object already held in listData and
                            // posts that same object again, so observers receive the grown list.
                            ArrayList<InterceptSettingsBean> value = listData.getValue();
                            if (data != null) {
                                value.addAll(data);
                            }
                            listData.postValue(value);
                        }

                        showContent();
                    }

                    @Override
                    public void onFailure(String errType, String errMsg) {

                        // A failed first-page or refresh load posts action 13, so the screen shows
                        // the load-failed state; a failed load-more only shows a toast and keeps
                        // the rows already loaded.
                        if (type == 1 || type == 2) {

                            getActionLiveData().postValue(new BaseActionEvent(13));
                        } else {

                            showToast(errMsg);

                        }
                    }
                });
    }

    /**
     * Every query sends the stored account as operator, type 1 and status 1, with an empty
     * receiveReplace.
     */
    private UserManagerReq getRequest(int type) {
        UserManagerReq req = new UserManagerReq();

        req.setReceiveReplace("");
        req.setOperator(SPUtils.getAccount());
        req.setType("1");
        req.setStatus("1");
        // For load-more, the offset is the number of rows already held; for example, 20 after two
        // full pages, so the next 10 are fetched. Other types, or no list yet, start at 0.
        if (type == 3 && listData.getValue() != null) {
            req.setOffset(listData.getValue().size());
        } else {
            req.setOffset(0);
        }
        req.setLimit(10);

        return req;
    }

    /**
     * 新增黑名单
     */
    public void addTelephone(UserManagerReq req) {

        RetrofitUtil.getInstance().create(ApiService.class).addTelephone(req)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes baseRes) {

                        BToast.showText("新增成功！");

                        getListData(2);
                    }

                    @Override
                    public void onFailure(String errType, String errMsg) {

                        BToast.showText(errMsg);
                    }
                });
    }

    /**
     * 刪除黑名单
     */
    public void delTelephone(OfflineCabinetReq req) {

        RetrofitUtil.getInstance().create(ApiService.class).delTelephone(req)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes baseRes) {

                        BToast.showText("删除成功！");

                        getListData(2);
                    }

                    @Override
                    public void onFailure(String errType, String errMsg) {

                        BToast.showText(errMsg);
                    }
                });
    }
}
