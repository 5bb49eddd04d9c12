/*
 * Drives the cabinet deposit screen through a chain of network calls whose results reach the view
 * only as posted LiveData values. checkOpsMoney checks a scanned cabinet code together with the
 * device location, stores the returned station in ops, and then calls selectByType. selectByType
 * turns the station's compartment groups into a CabinetInfo list and a base merge price. The other
 * calls each post to their own LiveData: merge-box groups, the deposit submission and its failure
 * codes, wallet or deposit-balance problems, and mail-box addresses. The fields ops, isFirst and
 * putInCabinetReq carry state between calls on the same instance.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.bean.CabinetInfo;
import com.calvafen.cloudcabinet.config.AppConfig;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.event.ErrMessageEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.ComQuoteExtBean;
import com.calvafen.cloudcabinet.http.bean.GruopQryBean;
import com.calvafen.cloudcabinet.http.bean.MergeCabinetInfo;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderBean;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.request.AddCertigierReq;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.FindNoPayOrderReq;
import com.calvafen.cloudcabinet.http.request.MailBoxAddressReq;
import com.calvafen.cloudcabinet.http.request.MerageCabinetDtlReq;
import com.calvafen.cloudcabinet.http.request.PutInCabinetReq;
import com.calvafen.cloudcabinet.http.request.SelectByGroupQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.CabinetMailBoxDataRes;
import com.calvafen.cloudcabinet.http.responst.FindNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.MergeCabinetInfoBox;
import com.calvafen.cloudcabinet.http.responst.PoolAmountRes;
import com.calvafen.cloudcabinet.http.responst.QueryWaybillNoInfoForOpenRes;
import com.calvafen.cloudcabinet.http.responst.SelectByTypeRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PutMailBoxCabinetViewModel extends BaseViewModel {
    /**
     * Receives the data string from a successful putInCabinet call. Failures never reach it; they
     * go to isHasFaildOrder, to isHasTipsOrder or to a toast instead.
     */
    public MutableLiveData<String> putCabinetintStatus = new MutableLiveData<>();
    public boolean isCheck = false;
    private final AppDatabase mDb;
    /**
     * Room-backed LiveData for the logged-in account, looked up by the id stored in SPUtils.
     * addCertigier reads getValue() directly, and that value stays null until the query has
     * delivered a row.
     */
    public final LiveData<AccountInfoEntity> account;//当前登录账号
    //选择柜子
    public MutableLiveData<ArrayList<CabinetInfo>> cabinetList = new MediatorLiveData<>();
    //请求这个接口的柜子是否需要苍户校验
    public MutableLiveData<OpsBean> isHas = new MediatorLiveData<>();
    //账单问题
    public MutableLiveData<FindNoPayOrderRes> billList = new MediatorLiveData<>();
    //合箱柜子信息
    public MutableLiveData<ArrayList<MergeCabinetInfoBox>> mergeCabinetList = new MediatorLiveData<>();
    //云押金柜子余额不足
    public MutableLiveData<PoolAmountRes> errorData = new MediatorLiveData<>();
    //是否有钱包订单
    public MutableLiveData<NoPayOrderBean> noPayOrderData = new MediatorLiveData<>();

    public MutableLiveData<QueryWaybillNoInfoForOpenRes> putDataEx = new MediatorLiveData<>();
    //是否存在开箱失败订单
    public MutableLiveData<Boolean> isHasFaildOrder = new MediatorLiveData<>();
    //是否存在可提醒寄件人订单
    public MutableLiveData<String> isHasTipsOrder = new MediatorLiveData<>();
    //当前寄存网点
    public MutableLiveData<OpsBean> currentStationId = new MediatorLiveData<>();
    //订单是否被拦截
    public MutableLiveData<Boolean> isIntercept = new MediatorLiveData<>();

    //所需地址信息
    public MutableLiveData<ArrayList<CabinetMailBoxDataRes>> mailAddress = new MediatorLiveData<>();

    //合箱获取基础价格
    public MutableLiveData<ComQuoteExtBean> mergePriceObj = new MediatorLiveData<>();

    /**
     * Station from the latest successful checkOpsMoney. It is assigned before selectByType is
     * started with its id.
     */
    public OpsBean ops;
    /**
     * True until the first successful checkOpsMoney, so isHas can be posted only for that first
     * response, and only when its error code is 100.
     */
    private boolean isFirst = true;
    /**
     * Last request handed to nextPutInCabinetEx, kept on the instance.
     */
    private PutInCabinetReq putInCabinetReq;

    /**
     * Binds account once, at construction, to the account id that SPUtils holds at that moment; a
     * later change of the stored account does not rebind it.
     */
    public PutMailBoxCabinetViewModel(Application application) {
        super(application);
        mDb = AppDatabase.getInstance(application);
        account = mDb.accountInfo().queryAccountInfoById(SPUtils.getAccount());
    }

    //查询柜子可不可用
    public void checkOpsMoney(CheckOpsMoneyReq qrCode) {
        // The loading dialog opened here is dismissed first in both callbacks, before any branch
        // can close the screen.
        showLoadingDialog();
        // The current coordinates from AppConfig are written into the caller's own request object,
        // so the caller sees them after this call.
        qrCode.setLatitude(String.valueOf(AppConfig.latitude));
        qrCode.setLongitude(String.valueOf(AppConfig.longitude));
        RetrofitUtil.getInstance().create(ApiService.class)
                .CheckOpsMoney(qrCode)
                .enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<OpsBean> result) {
                        dismissLoading();
                        // A response without data is treated as an invalid cabinet code: a toast
                        // asks for a correct cloud-cabinet code and the screen closes.
                        if (result.getData() == null) {
                            BToast.showText("请扫描正确的云柜二维码!");
                            finish();
                            return;
                        } else if ("30005".equals(result.getErrorCode())) {
                            ErrMessageEvent event = new ErrMessageEvent(result.getErrorMsg(), result.getData().getTimeOutHour(), result.getData().getId(), qrCode.getLock());
                            EventBus.getDefault().post(event);
                            finish();
                            return;
                        }
                        if (isFirst) {

                            if (TextUtils.equals("100", result.getErrorCode())) {
                                isHas.postValue(result.getData());
                            }
                            isFirst = false;
                        } else {
                            isFirst = false;
                        }
                        // Every other code, including 100, continues here. ops is stored before
                        // the cabinet query starts, so the station stays available on the view
                        // model while the query runs, and currentStationId is posted last.
                        ops = result.getData();
                        selectByType(ops.getId());
                        currentStationId.postValue(ops);
                    }

                    @Override
                    public void onFailure(String code, String returnMsg) {
                        // A failed check also closes the screen after showing the server message.
                        dismissLoading();
                        BToast.showText(returnMsg);
                        finish();
                    }
                });
    }

    //查询柜子
    public void selectByType(String stationId) {
        // Query for cabinet stationId with fixed filters: isUse 0, openType 18 and a type list
        // holding only 0.
        SelectByGroupQryReq SelectByType = new SelectByGroupQryReq();
        SelectByType.setCabinetId(stationId);
        SelectByType.setIsUse("0");
        SelectByType.setOpenType("18");
        ArrayList<String> types = new ArrayList<>();
        types.add("0");
        SelectByType.setTypes(types);
        RetrofitUtil.getInstance().create(ApiService.class)
                .selectByType(SelectByType)
                .enqueue(new BaseCallback<BaseDataRes<SelectByTypeRes>>() {
                    @Override
                    public void onSuccess(BaseDataRes<SelectByTypeRes> result) {
                        // Builds one CabinetInfo per group, in server order. Only index 0 is
                        // marked selected, so an empty group list posts an empty list with nothing
                        // selected.
                        ArrayList<CabinetInfo> cabinetInfos = new ArrayList<>();
                        //柜体数据
                        SelectByTypeRes cabinetData = result.getData();
                        for (int i = 0; i < cabinetData.getGruopQryResList().size(); i++) {
                            GruopQryBean gruopQryBean = cabinetData.getGruopQryResList().get(i);
                            CabinetInfo cabinetInfo = new CabinetInfo();
                            if (i == 0) {
                                cabinetInfo.setSelected(true);
                            }
                            cabinetInfo.setName(gruopQryBean.getName());
                            cabinetInfo.setType(gruopQryBean.getType());
                            cabinetInfo.setQty(gruopQryBean.getQty());
                            cabinetInfo.setQuote(gruopQryBean.getPrice());
                            // Quote and merge quote both start from the group price. The merge
                            // quote is replaced only when a price table exists and the type is 0,
                            // 1 or 2, taking the small, mid or big price of the table's first
                            // entry. Example: a type 1 group priced 3 with a mid price of 2 gets
                            // quote 3 and merge quote 2; a type 5 group keeps 3 for both.
                            cabinetInfo.setMergeQuote(gruopQryBean.getPrice());
                            if (cabinetData.getComQuoteExtList() != null && !cabinetData.getComQuoteExtList().isEmpty()) {
                                if (gruopQryBean.getType() == 0) {
                                    //小柜
                                    cabinetInfo.setMergeQuote(cabinetData.getComQuoteExtList().get(0).getQuoteTypeduration().getSmallPrice());
                                } else if (gruopQryBean.getType() == 1) {
                                    //中柜
                                    cabinetInfo.setMergeQuote(cabinetData.getComQuoteExtList().get(0).getQuoteTypeduration().getMidPrice());
                                } else if (gruopQryBean.getType() == 2) {
                                    //大柜
                                    cabinetInfo.setMergeQuote(cabinetData.getComQuoteExtList().get(0).getQuoteTypeduration().getBigPrice());
                                }
                            }
                            cabinetInfos.add(cabinetInfo);
                        }
                        // The same first table entry is posted to mergePriceObj on its own, only
                        // when the table is non-empty, before the cabinet list is posted.
                        if (cabinetData.getComQuoteExtList() != null && !cabinetData.getComQuoteExtList().isEmpty()) {
                            mergePriceObj.postValue(cabinetData.getComQuoteExtList().get(0));
                        }
                        cabinetList.postValue(cabinetInfos);
                    }

                    @Override
                    public void onFailure(String code, String returnMsg) {
                        // A failure only shows a toast; cabinetList keeps whatever value it held
                        // before.
                        BToast.showText(returnMsg);
                    }
                });
    }


    //selectByMergeCabinet 查询合箱柜子信息
    public void selectByMergeCabinet(String ext, String phone, OpsBean bean, String lock) {
        // Without a station, or with an empty station id, the method returns before any request,
        // and nothing is posted to mergeCabinetList.
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getId())) {
            return;
        }
        // The request pairs the station id with the receiver phone, the lock and the receiver
        // address passed in as ext, using open type 18.
        MerageCabinetDtlReq merageCabinetDtlReq = new MerageCabinetDtlReq();
        merageCabinetDtlReq.setCabinetId(bean.getId());
        merageCabinetDtlReq.setReceiveTel(phone);
        merageCabinetDtlReq.setLock(lock);
        merageCabinetDtlReq.setOpenType("18");
        merageCabinetDtlReq.setReceiveAddr(ext);


        RetrofitUtil.getInstance().create(ApiService.class)
                .SelectByMergeCabinet(merageCabinetDtlReq)
                .enqueue(new BaseCallback<BaseDataRes<Map<String, ArrayList<MergeCabinetInfo>>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<Map<String, ArrayList<MergeCabinetInfo>>> result) {

                        // Each map entry becomes one box: the key is its id, the value list holds
                        // its orders, and the type and cabinet code are taken from the list's
                        // first element, so a group must hold at least one order.
                        ArrayList<MergeCabinetInfoBox> mergeCabinetInfoBoxes = new ArrayList<>();
                        Map<String, ArrayList<MergeCabinetInfo>> resList = result.getData();

                        //组合数据
                        Iterator iter = resList.entrySet().iterator();
                        // Boxes come out in the iteration order of the map the response was parsed
                        // into.
                        while (iter.hasNext()) {
                            MergeCabinetInfoBox infoBox = new MergeCabinetInfoBox();
                            Map.Entry ent = (Map.Entry) iter.next();
                            infoBox.setId((String) ent.getKey());
                            infoBox.setList((ArrayList<MergeCabinetInfo>) ent.getValue());
                            infoBox.setType(infoBox.getList().get(0).getType());

                            infoBox.setCabinetCode(infoBox.getList().get(0).getCabinetdtlCode());

                            mergeCabinetInfoBoxes.add(infoBox);

                        }


                        mergeCabinetList.postValue(mergeCabinetInfoBoxes);
                    }

                    @Override
                    public void onFailure(String code, String returnMsg) {
                        BToast.showText(returnMsg);
                        // On failure an empty list is still posted, so observers always get an
                        // answer and can clear the groups shown before.
                        mergeCabinetList.postValue(new ArrayList<>());
                    }
                });
    }


    //投柜
    public void nextPutInCabinetEx(PutInCabinetReq putInCabinetReq) {
        // The request is stored on the instance before it is sent.
        this.putInCabinetReq = putInCabinetReq;
        RetrofitUtil.getInstance().create(ApiService.class)
                .putInCabinet(putInCabinetReq)
                .enqueue(new BaseCallback<BaseDataRes<String>>() {
                    @Override
                    public void onSuccess(BaseDataRes<String> result) {
                        putCabinetintStatus.postValue(result.getData());
                    }

                    @Override
                    public void onFailure(String code, String returnMsg) {
                        // Failure codes are routed: 1000852 sets isHasFaildOrder to true, 1000851
                        // passes the server message to isHasTipsOrder, and any other code only
                        // shows a toast.
                        if ("1000852".equals(code)) {
                            isHasFaildOrder.postValue(true);
                        } else if ("1000851".equals(code)) {
                            isHasTipsOrder.postValue(returnMsg);
                        } else {
                            BToast.showText(returnMsg);
                        }
                    }
                });
    }

    //addCertigier 合箱发送授权申请
    public void addCertigier(MergeCabinetInfo item, OpsBean bean) {
        // The requester is the logged-in user, taken from SPUtils and the account LiveData's
        // current value; the target is the operator recorded on the merge order item, and the
        // cabinet name comes from bean.
        AddCertigierReq addCertigierReq = new AddCertigierReq();
        addCertigierReq.setFromCertigier(SPUtils.getAccount());//经办人
        addCertigierReq.setFromCertigierName(account.getValue().getRealName());//经办人姓名
        addCertigierReq.setFromCertigierTel(account.getValue().getTelephone());//经办人电话
        addCertigierReq.setToCertigier(item.getOperator());//被经办人
        addCertigierReq.setToCertigierName(item.getOperatorName());//被经办人姓名
        addCertigierReq.setToCertigierTel(item.getOperatorTel());//被经办人电话
        addCertigierReq.setCabinetName(bean.getCabinetName());
        addCertigierReq.setOrderNo(item.getOrderNo());

        RetrofitUtil.getInstance().create(ApiService.class)
                .addCertigier(addCertigierReq)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes result) {
                        // Success only shows a toast; no LiveData is posted.
                        BToast.showText("已发送申请");

                    }

                    @Override
                    public void onFailure(String code, String returnMsg) {
                        BToast.showText(returnMsg);

                    }
                });
    }


    //queryAppStatementList 获取当前用户钱包订单信息
    public void queryAppStatementList() {

        // payacct is set only when an account id is stored, and the stored id string is parsed as
        // a long.
        FindNoPayOrderReq req = new FindNoPayOrderReq();
        if (SPUtils.getAccount() != null) {
            req.setPayacct(Long.valueOf(SPUtils.getAccount()));
        }

        RetrofitUtil.getInstance().create(ApiService.class)
                .findNoPayOrder(req)
                .enqueue(new BaseCallback<FindNoPayOrderRes>() {
                    @Override
                    public void onSuccess(FindNoPayOrderRes result) {
                        // Code 805 is copied into a PoolAmountRes with the deposit amount and
                        // posted to errorData. The method then returns before the page state calls
                        // below.
                        if ("805".equals(result.getErrorCode())) {
                            PoolAmountRes poolAmountRes = new PoolAmountRes();
                            poolAmountRes.setErrorCode(result.getErrorCode());
                            poolAmountRes.setErrorMsg(result.getErrorMsg());
                            poolAmountRes.setDepostitAmount(result.getDepostitAmount());
                            errorData.postValue(poolAmountRes);
                            return;
                        }
                        // Codes 100090 and 100092 copy the balance and payment amounts into a
                        // NoPayOrderBean for noPayOrderData. Every code except 805 then falls
                        // through to the page state calls.
                        if ("100090".equals(result.getErrorCode()) || "100092".equals(result.getErrorCode())) {
                            NoPayOrderBean noPayOrderBean = new NoPayOrderBean();
                            noPayOrderBean.setErrorCode(result.getErrorCode());
                            noPayOrderBean.setErrorMsg(result.getErrorMsg());
                            noPayOrderBean.setCaltBalance(result.getCaltBalance());
                            noPayOrderBean.setChkBlanace(result.getChkBlanace());
                            noPayOrderBean.setPayamount(result.getPayamount());
                            noPayOrderBean.setPaybalance(result.getPaybalance());
                            noPayOrderData.postValue(noPayOrderBean);
                        }
                        // Both page states are applied in this order for every non-805 result, so
                        // showContent is the last call made.
                        showNoData();
                        showContent();
                    }

                    @Override
                    public void onFailure(String code, String returnMsg) {
                        BToast.showText(returnMsg);
                    }
                });
    }

    //查询信箱地址信息接口
    public void queryLetterCityList(String province, String city, String country, String community, String building, String houseNumber) {
        // Each address part maps to one request field; houseNumber goes into the house field.
        MailBoxAddressReq mailBoxAddressReq = new MailBoxAddressReq();
        mailBoxAddressReq.setProvince(province);
        mailBoxAddressReq.setCity(city);
        mailBoxAddressReq.setCountry(country);
        mailBoxAddressReq.setCommunity(community);
        mailBoxAddressReq.setBuilding(building);
        mailBoxAddressReq.setHouse(houseNumber);
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryLetterCityList(mailBoxAddressReq)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<CabinetMailBoxDataRes>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<CabinetMailBoxDataRes>> result) {
                        // An empty result list posts nothing to mailAddress and shows a toast
                        // asking the user to check the room number.
                        if (result.getData().size() != 0) {
                            mailAddress.postValue(result.getData());
                        } else {
                            BToast.showText("没有查询到相应地址,检查房间号是否正确");
                        }
                    }

                    @Override
                    public void onFailure(String code, String returnMsg) {
                        BToast.showText(returnMsg);

                    }
                });
    }
}
