/*
 * View model for the device add/edit screen. getDeviceNameTypeList fetches one dictionary list per
 * call and posts it into the LiveData the activity observes: type 0 asks for device types and any
 * other value asks for device names. newAddDevice and upDevice send the built request; on success
 * they finish the given activity and show a toast, and on failure they show the server message.
 * The constructor also loads the stored account's record from the local database into accountInfo.
 */
package com.calvafen.cloudcabinet.view.admin;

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
import com.calvafen.cloudcabinet.http.request.CabinetAddCabinetReq;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class CabinetAddDeviceViewModel extends BaseViewModel {
    private final AppDatabase mDatabase;
    public LiveData<AccountInfoEntity> accountInfo;
    /**
     * Declared as MutableLiveData but created as MediatorLiveData. Values are set with postValue,
     * which can be called from any thread and delivers to observers on the main thread.
     */
    public MutableLiveData<ArrayList<UnusualOrderBean>> deviceTypeBean = new MediatorLiveData<>();
    public MutableLiveData<ArrayList<UnusualOrderBean>> deviceNameBean = new MediatorLiveData<>();
    public CabinetAddDeviceViewModel(Application application) {
        super(application);
        LogCat.d("csl", AppConfig.account);
        mDatabase = AppDatabase.getInstance(application);
        // The query is keyed by the account that SPUtils returns at construction time.
        accountInfo = mDatabase.accountInfo().queryAccountInfoById(SPUtils.getAccount());
    }

    /*
     *获取type类型
     * */
    public void getDeviceNameTypeList(int type) {
        // For example, getDeviceNameTypeList(1) sends dict code GOODS_NAME and, on success, posts
        // to deviceNameBean.
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        if (type == 0){
            req.setDictCode("GOODS_TYPE");
        }else {
            req.setDictCode("GOODS_NAME");
        }
        req.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class).queryDictValueByCode(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> res) {
                // A null or empty list only shows a toast and posts nothing, so the activity's
                // picker list for that kind stays null.
                if (res.getData() == null || res.getData().size() == 0) {
                    if (type == 0){
                        BToast.showText("暂未配置设备类型");
                    }else {
                        BToast.showText("暂未配置设备名称");
                    }
                } else {
                    ArrayList<UnusualOrderBean> mTypeBean = res.getData();
                    if (type == 0){
                        deviceTypeBean.postValue(mTypeBean);
                    }else {
                        deviceNameBean.postValue(mTypeBean);
                    }

                }
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

    /*
     * 新增设备
     * */
    public void newAddDevice(CabinetAddCabinetReq req, CabinetAddDeviceActivity cabinetAddDeviceActivity) {
        // On success the activity is finished and then the toast is shown; on failure the screen
        // stays open with its input so the user can retry.
        RetrofitUtil.getInstance().create(ApiService.class).addGoods(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                cabinetAddDeviceActivity.finish();
                BToast.showText("新增成功");
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }
    /*
     * 修改设备
     * */
    public void upDevice(CabinetAddCabinetReq req, CabinetAddDeviceActivity cabinetAddDeviceActivity) {
        RetrofitUtil.getInstance().create(ApiService.class).updGoods(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes res) {
                cabinetAddDeviceActivity.finish();
                BToast.showText("修改成功");
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }
}
