/*
 * Sends the three recipient-phone change requests through an ApiService built by RetrofitUtil,
 * each asynchronously with enqueue. On success, each request shows a toast and posts true to
 * phoneTag, which the observing screen uses as its signal to close. On failure, it shows the
 * server message and leaves phoneTag untouched, so the screen stays open for another try.
 * getRequest separately assembles an AlreadySjReq from stored login and cabinet values.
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
import com.calvafen.cloudcabinet.http.request.DirectZpReq;
import com.calvafen.cloudcabinet.http.request.UpdatePhoneReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;

/**
 * 修改收件人手机号
 */
public class ModifyPhoneViewModel extends BaseViewModel {
    //收件人手机号更改
    public MutableLiveData<Boolean> phoneTag = new MutableLiveData<>();

    public ModifyPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 修改收件人手机号
     *
     * @param id
     * @param receiveTel
     */
    public void resetReceiveTel(String id, String receiveTel) {
        // DirectZpReq carries only the record id and the new number.
        DirectZpReq req = new DirectZpReq();
        req.setReceiveTel(receiveTel);
        req.setId(id);
        RetrofitUtil.getInstance().create(ApiService.class)
                .resetReceiveTel(req)
                .enqueue(new BaseCallback<BaseDataRes<IdentityInfo>>() {

                    @Override
                    public void onSuccess(BaseDataRes<IdentityInfo> res) {
                        BToast.showText("修改成功");
                        // postValue may be called from any thread, and observers receive the value
                        // on the main thread.
                        phoneTag.postValue(true);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });

    }

    /**
     * 修改柜内订单收件人手机号
     *
     * @param id
     * @param receiveTel
     */
    public void resetCabinetReceiveTel(String id, String receiveTel) {
        // The request carries the id and the new number in the id and receiveTel fields, and goes
        // to the setReceiveTel endpoint.
        UpdatePhoneReq req = new UpdatePhoneReq();
        req.setId(id);
        req.setReceiveTel(receiveTel);
        RetrofitUtil.getInstance().create(ApiService.class)
                .setReceiveTel(req)
                .enqueue(new BaseCallback<BaseRes>() {

                    @Override
                    public void onSuccess(BaseRes res) {
                        BToast.showText("修改成功");
                        phoneTag.postValue(true);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });

    }

    /**
     * 由旧手机号修改为新手机号
     *
     * @param id
     * @param receiveTel 旧手机号
     * @param newTel     新手机号
     */
    public void changeTel(String id, String receiveTel, String newTel) {
        // The same UpdatePhoneReq type is filled differently here. The id goes into privateId, and
        // both the old and the new number are sent, to the changeTel endpoint.
        UpdatePhoneReq req = new UpdatePhoneReq();
        req.setPrivateId(id);
        req.setOldTel(receiveTel);
        req.setNewTel(newTel);
        RetrofitUtil.getInstance().create(ApiService.class)
                .changeTel(req)
                .enqueue(new BaseCallback<BaseRes>() {

                    @Override
                    public void onSuccess(BaseRes res) {
                        BToast.showText("修改成功");
                        phoneTag.postValue(true);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });

    }


    /**
     * The operator comes from SPUtils.getAccount(). The cabinet id is read from preferences under
     * "cabinetId", falling back to an empty string when nothing is stored.
     */
    public AlreadySjReq getRequest(String orderNo) {
        AlreadySjReq request = new AlreadySjReq();
        request.setOperator(SPUtils.getAccount());
        request.setCabinetId(SPUtils.getString("cabinetId", ""));
        request.setOrderNo(orderNo);
        return request;
    }
}
