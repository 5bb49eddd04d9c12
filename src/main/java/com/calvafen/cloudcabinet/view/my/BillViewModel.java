/*
 * Loads the current account's bills in pages of 10 through queryAppStatementList. Actions 1 and 2
 * load from offset 0 and replace the list; any other action appends, and action 3 requests from
 * the current size. setType must be called before any load, because getRequest unboxes the type to
 * pick its filters. allAmount and arrayList hold the payment selection, which BillFragment writes
 * and reads when it opens the pay dialog.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.bean.BillBean;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.TradeOrderBean;
import com.calvafen.cloudcabinet.http.request.QueryStatementListReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;

public class BillViewModel extends SmartRefreshViewModel<BillBean> {
    /**
     * Boxed Integer, so the comparisons in getRequest throw a NullPointerException until setType
     * has been called.
     */
    private Integer mType;
    public MutableLiveData<Double> allAmount = new MutableLiveData<>();
    public ArrayList<TradeOrderBean> arrayList = new ArrayList<>();

    public BillViewModel(Application application) {
        super(application);
    }

    @Override
    public void getListData(int action) {
        // With no network, nothing is requested: actions 1 and 2 show the no-network state and
        // other actions show a toast.
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (action == 1 || action == 2) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        int count = listData.getValue() == null ? 0 : listData.getValue().size();
        // The loading state is shown only on the first load while the list is empty, so
        // pull-to-refresh keeps the current rows visible.
        if (action == 1 && count == 0) {//首次加载
            showLoading();
        }
        ApiService service = RetrofitUtil.getInstance().create(ApiService.class);
        service.queryAppStatementList(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<BillBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<BillBean>> res) {
                ArrayList<BillBean> data = res.getData();
                int size = data == null ? 0 : data.size();
                // Fewer rows than the page size of 10 means the end was reached; a page of 7 rows
                // sets isNoMoreData.
                isNoMoreData = size < 10;
                if (action == 1 || action == 2) {//刷新或重新加载
                    // An empty refresh returns before showContent and does not post, so listData
                    // keeps its previous rows while the no-data state is shown.
                    if (size == 0) {//刷新或重新加载时,若无数据,则显示无数据
                        showNoData();
                        return;
                    }
                    listData.postValue(data);
                } else {//加载
                    // Appending assumes an earlier load filled listData; the existing list is
                    // extended in place and posted again.
                    ArrayList<BillBean> list = listData.getValue();
                    if (data != null) {
                        list.addAll(data);
                    }
                    listData.postValue(list);
                }
                showContent();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failed refreshes post action event 13, while failed page loads only show the
                // server message.
                if (action == 1 || action == 2) {
                    getActionLiveData().postValue(new BaseActionEvent(13));
                } else {
                    showToast(msg);
                }
            }
        });
    }

    private QueryStatementListReq getRequest(int action) {
        QueryStatementListReq req = new QueryStatementListReq();
        // Page loads continue from the number of rows already held, so 20 loaded rows give offset
        // 20; every other action starts from 0.
        if (action == 3 && listData.getValue() != null) {
            req.setOffset(listData.getValue().size());
        } else {
            req.setOffset(0);
        }
        req.setPayBelloBill(SPUtils.getAccount());
        req.setLimit(10);

        // Type 1 asks for status "1" on bill type "3", 10 rows at a time.
        if (mType == 1) {
            req.setTransStatus("1");
            req.setBillType(new String[]{"3"});
            req.setLimit(10);
        }
        // Types 2 to 4 narrow the request by status or bill type. Any other type sends only the
        // account, offset and limit, with no status or bill type filter.
        if (mType == 2) {
            req.setTransStatus("0");
            req.setBillType(new String[]{"3"});
        }
        if (mType == 3) {//退款账单
            req.setBillType(new String[]{"4"});
        }
        if (mType == 4) {//返款账单
            req.setBillType(new String[]{"5"});
        }
        return req;
    }

    public void setType(int type) {
        mType = type;
    }

    public Integer getType() {
        return mType;
    }
}
