/*
 * Fetches the pending-order counts shown on the pickup hub and publishes each one as a string
 * LiveData. qryInExpressByGetOrderCount fills meet_total_num, sending the account as certigier.
 * querylistCount sends the account as the operator together with a status, and routes the result
 * to take_total_num or collect_total_num. The requests run asynchronously and independently, so
 * the counters may update in any order, and a failure toasts the server message while leaving the
 * counters unchanged.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.request.UserMailReq;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;
import com.xuhao.didi.socket.common.interfaces.utils.TextUtils;

/**云掌柜-取件-邮件取件-待接单，待取件 订单入口*/
public class PutUserMailOrderManagerViewModel extends BaseViewModel {
    /**
     * Counts are kept as the server's text, so observers show them without parsing.
     */
    public MutableLiveData<String> meet_total_num = new MutableLiveData<>();
    public MutableLiveData<String> take_total_num = new MutableLiveData<>();
    public MutableLiveData<String> collect_total_num = new MutableLiveData<>();
    public PutUserMailOrderManagerViewModel(Application application) {
        super(application);
    }
    /**
     * 查询取件柜订单数量
     */
    public void qryInExpressByGetOrderCount() {
        UserMailReq userMailReq = new UserMailReq();
        userMailReq.setCertigier(SPUtils.getAccount());
        RetrofitUtil.getInstance().create(ApiService.class)
                .qryInExpressByGetOrderCount(userMailReq)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        // A null or empty count is ignored rather than posted, so the screen keeps
                        // its previous number instead of showing a blank.
                        if (res.getCount() != null && !TextUtils.isEmpty(res.getCount())) {
                            meet_total_num.postValue(res.getCount());
                        }
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }
    /**
     * 查询取件列表统计数量，status 为 12 时更新待取件数量，否则更新待揽收数量
     */
    public void querylistCount(String type) {
        UserMailReq userMailReq = new UserMailReq();
        userMailReq.setGetOperator(SPUtils.getAccount());
        userMailReq.setStatus(type);
        RetrofitUtil.getInstance().create(ApiService.class)
                .querylistCount(userMailReq)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        if (res.getCount() != null && !TextUtils.isEmpty(res.getCount())) {
                            // Status "12" updates the take counter, and any other value, such as
                            // "2", updates the collect counter. A third status would therefore
                            // also write into the collect counter.
                            if("12".equals(type)){
                                take_total_num.postValue(res.getCount());
                            }else{
                                collect_total_num.postValue(res.getCount());
                            }
                        }
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }
}
