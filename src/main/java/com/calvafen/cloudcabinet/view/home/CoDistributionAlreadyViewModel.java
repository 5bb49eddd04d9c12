/*
 * Builds the grouped-order query behind the received/dispatched summary list and publishes the
 * server's list through alreadySj. putIn, set by the activity before the first call, chooses
 * between the operator/operatorDate fields (DS) and the outOperator/outDate fields (PJ). The
 * account comes from SPUtils and the cabinet from the stored "cabinetId". Failures show the server
 * message as a toast and leave alreadySj unchanged.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.request.AlreadySjReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.DateUtils;
import com.calvafen.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CoDistributionAlreadyViewModel extends BaseViewModel {
    /**
     * Latest list from the server, observed by CoDistributionAlreadyActivity to fill its adapter.
     */
    public MutableLiveData<List<IdentityInfo>> alreadySj = new MutableLiveData<>();
    public String putIn;

    public CoDistributionAlreadyViewModel(Application application) {
        super(application);
    }

    /**
     * start and end are yyyyMMdd strings or empty. Each empty bound falls back to today, so two
     * empty bounds give today 00:00:01 to today 23:59:59, and a given bound is reformatted to
     * yyyy-MM-dd with the same padding.
     */
    public void getOrderStatistics(String start,String end) {
        AlreadySjReq req=new AlreadySjReq();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String now=sdf.format(new Date());
        if(putIn.equals("DS")){
            req.setOperator(SPUtils.getAccount());
            if (!TextUtils.isEmpty(start)) {
                req.setOperatorDateBegin(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd") + " 00:00:01");
            } else {
                req.setOperatorDateBegin(now+" 00:00:01");
            }
            if (!TextUtils.isEmpty(end)) {
                req.setOperatorDateEnd(DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd") + " 23:59:59");
            } else {
                req.setOperatorDateEnd(now+" 23:59:59");
            }

            // With a start but no end, the end is overwritten with the begin timestamp, so the
            // window runs from 00:00:01 to 00:00:01 of the start day rather than to 23:59:59.
            if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                req.setOperatorDateEnd(req.getOperatorDateBegin());
            }
        }else if(putIn.equals("PJ")){
            req.setOutOperator(SPUtils.getAccount());
            if (!TextUtils.isEmpty(start)) {
                req.setOutDateBegin(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd") + " 00:00:01");
            } else {
                req.setOutDateBegin(now+" 00:00:01");
            }
            if (!TextUtils.isEmpty(end)) {
                req.setOutDateEnd(DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd") + " 23:59:59");
            } else {
                req.setOutDateEnd(now+" 23:59:59");
            }

            if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                req.setOutDateEnd(req.getOutDateBegin());
            }
        }
        req.setCabinetId(SPUtils.getString("cabinetId", ""));
        RetrofitUtil.getInstance().create(ApiService.class).QryGroupInOrder(req)
                .enqueue(new BaseCallback<BaseDataRes<List<IdentityInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<List<IdentityInfo>> data) {
                        // postValue can be called from the callback's thread and hands the list to
                        // observers on the main thread.
                        alreadySj.postValue(data.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });

    }
}
