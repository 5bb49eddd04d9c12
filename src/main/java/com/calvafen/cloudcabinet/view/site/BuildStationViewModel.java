/*
 * Holds the network calls and data behind the station-building screen. Two fetches post their
 * lists into LiveData fields that the activity observes. Only non-empty results are posted, so an
 * empty or missing list leaves the field unchanged and shows a toast instead. newBuildStation
 * sends the built request and closes the given activity on success. The constructor also loads the
 * current account's record from the local database as LiveData, keyed by the account saved in
 * SPUtils.
 */
package com.calvafen.cloudcabinet.view.site;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.NewBuildStationReq;
import com.calvafen.cloudcabinet.http.request.SingleCabinetReq;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.SingleCabinetRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class BuildStationViewModel extends BaseViewModel {

    private final AppDatabase mDatabase;
    /**
     * The account record looked up in the constructor by the saved account id.
     */
    public LiveData<AccountInfoEntity> accountInfo;
    /**
     * The field is declared as MutableLiveData but built as MediatorLiveData, a subclass, so the
     * callbacks can call postValue on it.
     */
    public MutableLiveData<ArrayList<UnusualOrderBean>> unusualOrderBean = new MediatorLiveData<>();//异常类型
    public MutableLiveData<ArrayList<SingleCabinetRes>> mSingleCabinet = new MediatorLiveData<>();//单柜列表

    public BuildStationViewModel(Application application) {
        super(application);
        LogCat.d("kpw", AppConfig.account);
        mDatabase = AppDatabase.getInstance(application);
        accountInfo = mDatabase.accountInfo().queryAccountInfoById(SPUtils.getAccount());
    }

    //查询异常类型
    public void getUnusualTypeList() {
        SubmitUnusualOrderReq req=new SubmitUnusualOrderReq();
        // CABINET_TYPE selects the station-type dictionary entries; the sysId value is sent as
        // given.
        req.setDictCode("CABINET_TYPE");//站点类型
        req.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryDictValueByCode(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> res) {
                        if (res.getData() != null && res.getData().size() != 0) {
                            ArrayList<UnusualOrderBean> list = res.getData();
                            // postValue can be called from any thread, unlike setValue, which must
                            // run on the main thread.
                            unusualOrderBean.postValue(list);
                        } else {
                            BToast.showText("暂未配置异常类型");
                        }
                    }

                    @Override
                    public void onFailure(String msgCode, String message) {
                        BToast.showText(message);
                    }
                });
    }

    //单柜格口信息查询
    public void getSingleCabinetList() {
        SingleCabinetReq req=new SingleCabinetReq();
        // Asks for template type "1", the code the activity labels 单面柜, on the first page with
        // offset 0 and at most 100 entries. Layouts beyond the first 100 are not fetched.
        req.setTemplateType("1");
        req.setCurrentPage("1");
        req.setOffset("0");
        req.setLimit("100");
        RetrofitUtil.getInstance().create(ApiService.class)
                .querySingleCabinet(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<SingleCabinetRes>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<SingleCabinetRes>> res) {
                        if (res.getData() != null && res.getData().size() != 0) {
                            ArrayList<SingleCabinetRes> list = res.getData();
                            mSingleCabinet.postValue(list);
                        } else {
                            BToast.showText("暂未配置单柜格口");
                        }
                    }

                    @Override
                    public void onFailure(String msgCode, String message) {
                        BToast.showText(message);
                    }
                });
    }

    //新增建站
    public void newBuildStation(NewBuildStationReq req, BuildStationActivity context) {
        RetrofitUtil.getInstance().create(ApiService.class)
                .batchAddCabinet(req)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        // The activity closes only after the server accepts the request. On
                        // failure it stays open with the entered data, and the server message is
                        // shown.
                        context.finish();
                        BToast.showText("新增成功");
                    }
                    @Override
                    public void onFailure(String msgCode, String message) {
                        BToast.showText(message);
                    }
                });
    }
}
