/*
 * Fetches per-day operation counts for one company code over a date range, plus a full customer
 * list, and exposes each through a LiveData field for a view to observe. opsStatusCountByDay
 * builds one entry per day in the range, fills it from five count series in the response, and
 * posts it to mCompanyCount. queryAllCustomerList posts the server's list to customerList. Both
 * are asynchronous Retrofit calls, so results arrive only through the LiveData fields, and
 * failures show only as a toast.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CompanyInfoCountBean;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.request.AlreadySjReq;
import com.calvafen.cloudcabinet.http.request.QueryAllCustomerListReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.CompanyCountInfoRes;
import com.calvafen.cloudcabinet.http.responst.CompanyCountRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.TimesUtils;

import java.util.ArrayList;
import java.util.List;

public class CoDistributionTimeViewModel extends BaseViewModel {
    /**
     * Observers receive the mCountInfo list object itself, so every successful opsStatusCountByDay
     * clears and refills a list the view may still hold.
     */
    public MutableLiveData<List<CompanyCountInfoRes>> mCompanyCount = new MutableLiveData<>();
    private List<CompanyCountInfoRes> mCountInfo = new ArrayList<>();
    public CoDistributionTimeViewModel(Application application) {
        super(application);
    }

    public void opsStatusCountByDay(final String expCompanyCode,final String beginTime, final String endTime) {
        // The day count is computed before the request and captured by the callback; when it is
        // zero or negative, the day loop adds nothing and an empty list is posted.
        int days = TimesUtils.getTimeDay(beginTime, endTime);
        AlreadySjReq alreadySjReq = new AlreadySjReq();
        alreadySjReq.setOperatorDateBegin(beginTime);
        alreadySjReq.setOperatorDateEnd(endTime);
        alreadySjReq.setExpCompanyCode(expCompanyCode);
        RetrofitUtil.getInstance().create(ApiService.class).opsStatusCountByDay(alreadySjReq).enqueue(new BaseCallback<BaseDataRes<CompanyCountRes>>() {
            @Override
            public void onSuccess(BaseDataRes<CompanyCountRes> response) {
                CompanyCountRes result = response.getData();
                // Clearing first keeps entries from an earlier range out of this one.
                mCountInfo.clear();
                // One entry per day index: for days = 3 the entries carry getDateStr(beginTime,
                // 0), getDateStr(beginTime, 1) and getDateStr(beginTime, 2), and only those dates
                // can receive counts below.
                for (int i = 0; i < days; i++) {
                    if (days > 0) {
                        CompanyCountInfoRes info = new CompanyCountInfoRes();
                        info.setOperatorDate(TimesUtils.getDateStr(beginTime, i));
                        mCountInfo.add(info); // 逐天添加
                    }
                }

                // 填充list
                for (int j = 0; j < mCountInfo.size(); j++) {
                    // For each day entry, each series (DJ, PJ, QS1, QS2, WA) is scanned for rows
                    // whose operatorDate string equals the entry's date exactly, and a match
                    // copies its qty. A later row with the same date overwrites an earlier one,
                    // rows dated outside the built days are dropped, and a day with no row keeps
                    // the bean's default. Work grows with the number of days times the total
                    // number of rows.
                    for (int m = 0; m < result.getDJ().size(); m++) {
                        if (result.getDJ().size() > 0 && mCountInfo.get(j).getOperatorDate().equals(result.getDJ().get(m).getOperatorDate())) {
                            mCountInfo.get(j).setDJCount(result.getDJ().get(m).getQty());
                        }
                    }
                    for (int n = 0; n < result.getPJ().size(); n++) {
                        if (result.getPJ().size() > 0 && mCountInfo.get(j).getOperatorDate().equals(result.getPJ().get(n).getOperatorDate())) {
                            mCountInfo.get(j).setPJCount(result.getPJ().get(n).getQty());
                        }
                    }
                    for (int s = 0; s < result.getQS1().size(); s++) {
                        if (result.getQS1().size() > 0 && mCountInfo.get(j).getOperatorDate().equals(result.getQS1().get(s).getOperatorDate())) {
                            mCountInfo.get(j).setQS1Count(result.getQS1().get(s).getQty());
                        }
                    }
                    for (int s = 0; s < result.getQS2().size(); s++) {
                        if (result.getQS2().size() > 0 && mCountInfo.get(j).getOperatorDate().equals(result.getQS2().get(s).getOperatorDate())) {
                            mCountInfo.get(j).setQS2Count(result.getQS2().get(s).getQty());
                        }
                    }
                    for (int p = 0; p < result.getWA().size(); p++) {
                        if (result.getWA().size() > 0 && mCountInfo.get(j).getOperatorDate().equals(result.getWA().get(p).getOperatorDate())) {
                            mCountInfo.get(j).setWACount(result.getWA().get(p).getQty());
                        }
                    }

                }
                // postValue delivers on the main thread, whichever thread this callback runs on.
                mCompanyCount.postValue(mCountInfo);
            }

            @Override
            public void onFailure(String code, String message) {
                BToast.showText(message);
            }
        });
    }

    /**
     * Typed as MutableLiveData but created as a MediatorLiveData, which extends it; no sources are
     * added, so it changes only through postValue below.
     */
    public MutableLiveData<ArrayList<CustomerInfo>> customerList = new MediatorLiveData<ArrayList<CustomerInfo>>();

    public void queryAllCustomerList() {
        RetrofitUtil.getInstance().create(ApiService.class).queryAllCustomerList(new QueryAllCustomerListReq()).enqueue(new BaseCallback<BaseDataRes<ArrayList<CustomerInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CustomerInfo>> response) {
                ArrayList<CustomerInfo> result = response.getData();
                // A null payload leaves the previously posted list in place.
                if (result != null) {
                    customerList.postValue(result);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                showToast(message);
            }
        });
    }
}
