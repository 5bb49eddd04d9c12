/*
 * Loads order statistics for a date range and posts them as a list of titled key-value cards. The
 * constructor starts a query for today right away. getOrderStatistics takes yyyyMMdd bounds and
 * falls back to today for an empty bound. Results are posted to dataList, which the statistics
 * screen observes.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.bean.StatisticsBean;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.StatisticsQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.StatisticsRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 订单统计
 */
public class OrderStatisticsViewModel extends BaseViewModel {
    /**
     * Declared as MutableLiveData but created as a MediatorLiveData. It is written only through
     * postValue in the request callbacks.
     */
    public MutableLiveData<ArrayList<StatisticsBean>> dataList = new MediatorLiveData<>();

    public OrderStatisticsViewModel(@NonNull Application application) {
        super(application);

        //默认查询当天的情况
        getOrderStatistics("", "");
    }

    public void getOrderStatistics(String start, String end) {

        StatisticsQryReq request = new StatisticsQryReq();
        // Today's date in yyyy-MM-dd, used for any bound that is empty.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // A given bound is converted from yyyyMMdd to the yyyy-MM-dd form the request carries.
        if (!TextUtils.isEmpty(start)) {
            //开始时间：start
            request.setBeginDate(DateUtils.date2Str(DateUtils.str2Date(start, "yyyyMMdd"), "yyyy-MM-dd"));
        } else {
            request.setBeginDate(format);
        }
        if (!TextUtils.isEmpty(end)) {
            //结束时间：end
            request.setEndDate(DateUtils.date2Str(DateUtils.str2Date(end, "yyyyMMdd"), "yyyy-MM-dd"));
        } else {
            request.setEndDate(format);
        }

        // When only a start is given, the end is made equal to the start. The query then covers
        // that single day instead of running from the start to today.
        if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            request.setEndDate(request.getBeginDate());
        }

        final RetrofitUtil retrofitUtil = RetrofitUtil.getInstance();
        retrofitUtil.create(ApiService.class).statistics(request).enqueue(new BaseCallback<BaseDataRes<StatisticsRes>>() {

            @Override
            public void onSuccess(BaseDataRes<StatisticsRes> response) {
                // Builds up to four cards in a fixed order and skips any section the response
                // leaves null.
                StatisticsRes data = response.getData();
                ArrayList<StatisticsBean> list = new ArrayList<>();
                if (data.getInCabinetOrder() != null)
                    list.add(new StatisticsBean("投柜订单", data.getInCabinetOrder().getKeyValueList()));
                if (data.getUserSendOrder() != null)
                    list.add(new StatisticsBean("用户寄件单", data.getUserSendOrder().getKeyValueList()));
                if (data.getSendChangeOrder() != null)
                    list.add(new StatisticsBean("用户寄件交接单", data.getSendChangeOrder().getKeyValueList()));
                if (data.getLukyCabinetOrder() != null)
                    list.add(new StatisticsBean("福柜单", data.getLukyCabinetOrder().getKeyValueList()));
                // postValue can be called from any thread, so the callback's thread does not
                // matter here.
                dataList.postValue(list);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Posting an empty list makes the observing screen drop the cards it showed
                // before.
                dataList.postValue(new ArrayList<>());
                BToast.showText(errorMessage);
            }
        });
    }
}
