/*
 * Loads the timed-out orders of one cabinet, selected by cabinetId and timeOutHour, in pages of
 * 10. Each response is regrouped by cabinet cell id before it reaches listData, and the first and
 * last order of each group are flagged. After regrouping, the reply is merged like the other list
 * models: replaced on first query or refresh, appended on load more. Without network nothing is
 * sent and the no-network state or a toast is shown instead.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;
import android.os.Build;

import com.calvafen.cloudcabinet.base.SmartRefreshViewModel;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetBoxInfo;
import com.calvafen.cloudcabinet.http.request.InCabinetQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.events.BaseActionEvent;
import com.calvafen.utils.NetworkKit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * <p>描述：单个柜的超时订单列表</p>
 */
public class CabinetTimeOutOrderViewModel extends SmartRefreshViewModel<CabinetOrderInfo> {

    public CabinetTimeOutOrderViewModel(Application application) {
        super(application);
    }

    public CloudCabinetBoxInfo cabinetCode;
    /**
     * Request filters; set both before the first getListData call, since getRequest copies them as
     * they are.
     */
    public String cabinetId;
    public String timeOutHour;
    /**
     * Grouping of the latest response, keyed by cabinet cell id; it is rebuilt on each successful
     * reply on API 24 and above and stays null until then or on older devices.
     */
    private Map<String,List<CabinetOrderInfo>> map = null;
    @Override
    public void getListData(int action) {
        // With no network, a first query or refresh shows the no-network state and a load more
        // only shows a toast; no request is made in either case.
        if (!NetworkKit.isNetworkAvailable(getApplication())) {
            if (action == 2 || action == 1) {
                showNoNet();
            } else {
                showToast("当前网络不可用");
            }
            return;
        }
        int size = listData.getValue() == null ? 0 : listData.getValue().size();
        // The loading state appears only on a first query while the list is still empty, so
        // existing rows stay visible on later loads.
        if (action == 1 && size == 0) {
            showLoading();
        }
        RetrofitUtil.getInstance().create(ApiService.class).timeOutByFiveDaysList(getRequest(action)).enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetOrderInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CabinetOrderInfo>> res) {
                ArrayList<CabinetOrderInfo> list = res.getData();
                if (list != null) {
                    // Streams and Collectors.groupingBy need API 24; on older devices the list
                    // passes through in server order and no item gets the first or end flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 按柜格分组，标记每组的首条和末条
                        map = list.stream().collect(Collectors.groupingBy(item -> item.getCabinetDtlId(), LinkedHashMap::new, Collectors.toList()));
                        // The response list is cleared and refilled group by group. Each group
                        // keeps arrival order, and the groups keep the order in which the server
                        // first lists them.
                        list.clear();
                        // Each group made by groupingBy holds at least one order, so the
                        // last-index access below always finds an element.
                        Set<Map.Entry<String, List<CabinetOrderInfo>>> EntrySet = map.entrySet();
                        for (Map.Entry entry : EntrySet) {
                            List<CabinetOrderInfo> orderInfoList = map.get(entry.getKey());
                            // Only index 0 receives the first flag. With cell ids A, B, A arriving
                            // as orders 1, 2, 3, the rebuilt list is 1, 3, 2: orders 1 and 2 are
                            // marked first, orders 3 and 2 are marked end.
                            for (int i = 0; i < orderInfoList.size(); i++) {
                                if (i == 0) {
                                    orderInfoList.get(i).setFirst(true);
                                }
                            }
                            orderInfoList.get(orderInfoList.size() - 1).setEnd(true);
                            list.addAll(orderInfoList);
                        }
                    }
                }
                // Regrouping keeps every item, so the count equals the server page and still
                // compares against the limit of 10.
                int size = list == null ? 0 : list.size();
                isNoMoreData = size < 10;
                switch (action) {
                    case 2: //查询刷新
                    case 1: //第一次查询
                        // An empty first page or refresh shows the empty state and returns before
                        // showContent.
                        if (size == 0) {
                            showNoData();
                            return;
                        }
                        listData.postValue(list);
                        break;
                    default: //加载更多
                        // Grouping covers only the new page; appended orders are not merged with
                        // groups from earlier pages, so a cell split across two pages carries its
                        // own first and end flags in each.
                        ArrayList<CabinetOrderInfo> beans = listData.getValue();
                        if (beans != null && list != null) {
                            beans.addAll(list);
                            listData.postValue(beans);
                        }
                        break;
                }
                showContent();
            }

            @Override
            public void onFailure(String resultCode, String errorMsg) {
                switch (action) {
                    case 2:
                    case 1:
                        // A failed first query or refresh posts event 13 for the error page; a
                        // failed load more only toasts the message.
                        getActionLiveData().postValue(new BaseActionEvent(13));
                        break;
                    default:
                        showToast(errorMsg);
                }
            }
        });
    }

    public InCabinetQryReq getRequest(int action) {
        InCabinetQryReq req = new InCabinetQryReq();
        req.setCabinetId(cabinetId);
        req.setTimeOutHour(timeOutHour);
        req.setLimit(10);
        // Load more sends the number of orders already shown as offset, e.g. 10 after one full
        // page; other actions start at 0.
        if (action == 3 && listData.getValue() != null)
            req.setOffset(listData.getValue().size());
        else
            req.setOffset(0);
        return req;
    }
}
