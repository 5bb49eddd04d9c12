/*
 * A ViewModel for the cabinet deposit screen that sends each step to the server through Retrofit
 * callbacks and hands results to the activity through LiveData fields, toasts or finish(). A
 * session starts with checkOpsMoney: it validates the scanned cabinet, stores the result in ops
 * and chains into selectByType, which builds the box-type list and prices. A deposit goes either
 * through nextPutInCabinet, whose intercept check may call putPutInCabinet, or straight through
 * nextPutInCabinetEx. Both paths share the stored putInCabinetReq, so putPutInCabinet depends on
 * one of them having run first. Other methods each make one independent query and post its result.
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
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.cloudcabinet.event.ErrMessageEvent;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.ComQuoteExtBean;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.GruopQryBean;
import com.calvafen.cloudcabinet.http.bean.InterceptSettingsBean;
import com.calvafen.cloudcabinet.http.bean.MergeCabinetInfo;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderBean;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.request.AddCertigierReq;
import com.calvafen.cloudcabinet.http.request.CabinetConfigReq;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.ConfirmReceiptReq;
import com.calvafen.cloudcabinet.http.request.FindNoPayOrderReq;
import com.calvafen.cloudcabinet.http.request.MerageCabinetDtlReq;
import com.calvafen.cloudcabinet.http.request.PutInCabinetReq;
import com.calvafen.cloudcabinet.http.request.QueryAllCustomerListReq;
import com.calvafen.cloudcabinet.http.request.SelectByGroupQryReq;
import com.calvafen.cloudcabinet.http.responst.BaseConfigRes;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.FindNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.MergeCabinetInfoBox;
import com.calvafen.cloudcabinet.http.responst.PoolAmountRes;
import com.calvafen.cloudcabinet.http.responst.PutCabinetInterceptRes;
import com.calvafen.cloudcabinet.http.responst.QueryWaybillNoInfoForOpenRes;
import com.calvafen.cloudcabinet.http.responst.SelectByTypeRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.PlayerAudioUtils;
import com.calvafen.cloudcabinet.view.home.put.PutCloudCabinetActivity;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Callbacks publish with postValue rather than setValue, so results can be delivered from
 * whichever thread the callback runs on.
 */
public class PutCloudCabinetViewModel extends BaseViewModel {
    /**
     * Receives the data string of a successful putInCabinet call, whether it came from
     * nextPutInCabinetEx or from putPutInCabinet.
     */
    public MutableLiveData<String> putCabinetintStatus = new MutableLiveData<>();
    public MutableLiveData<String> putCabinetintStatusError = new MutableLiveData<>();
    private final AppDatabase mDb;
    /**
     * Null until checkOpsMoney succeeds, then replaced by the cabinet data of the latest
     * successful check.
     */
    public OpsBean ops;
    /**
     * Set to false while a nextPutInCabinetEx request is in flight and back to true on success or
     * failure; putPutInCabinet never changes it.
     */
    public boolean isOnClick = true;
    /**
     * Fields are declared as MutableLiveData but created as MediatorLiveData; only postValue is
     * used on them here, so no sources are ever added.
     */
    public MutableLiveData<ArrayList<CabinetInfo>> cabinetList = new MediatorLiveData<>();
    /**
     * Posted at most once per ViewModel, on the first successful check whose error code is "100";
     * see isFirst below.
     */
    public MutableLiveData<OpsBean> isHas = new MediatorLiveData<>();
    public MutableLiveData<FindNoPayOrderRes> billList = new MediatorLiveData<>();
    public MutableLiveData<ArrayList<MergeCabinetInfoBox>> mergeCabinetList = new MediatorLiveData<>();
    public MutableLiveData<PoolAmountRes> errorData = new MediatorLiveData<>();
    public MutableLiveData<NoPayOrderBean> noPayOrderData = new MediatorLiveData<>();
    public MutableLiveData<PutCabinetInterceptRes> putData = new MediatorLiveData<>();
    public MutableLiveData<QueryWaybillNoInfoForOpenRes> putDataEx = new MediatorLiveData<>();
    public MutableLiveData<Boolean> isHasFaildOrder = new MediatorLiveData<>();
    public MutableLiveData<String> isHasTipsOrder = new MediatorLiveData<>();
    public MutableLiveData<OpsBean> currentStationId = new MediatorLiveData<>();
    public MutableLiveData<InterceptSettingsBean> checkPhone = new MediatorLiveData<>();
    public MutableLiveData<Boolean> isIntercept = new MediatorLiveData<>(); //是否拦截
    public LiveData<List<SystemMessageEntity>> unreadMessage;//未读消息
    public final LiveData<AccountInfoEntity> account;
    public MutableLiveData<ArrayList<CustomerInfo>> customerList = new MediatorLiveData<>(); //承包商列表
    public MutableLiveData<ComQuoteExtBean> mergePriceObj = new MediatorLiveData<>();
    /**
     * The request last passed to nextPutInCabinet or nextPutInCabinetEx; putPutInCabinet
     * overwrites its fields with the intercept result and sends it again.
     */
    private PutInCabinetReq putInCabinetReq;
    /**
     * Becomes false after the first check that reaches the fee-item test, so later scans never
     * post isHas again.
     */
    private boolean isFirst = true;

    public PutCloudCabinetViewModel(Application application) {
        super(application);
        mDb = AppDatabase.getInstance(application);
        // Room LiveData for the account id stored in preferences; addCertigier reads its current
        // value, which requires the entity to have been loaded by an active observer before that
        // call.
        account = mDb.accountInfo().queryAccountInfoById(SPUtils.getAccount());
        unreadMessage = mDb.systemMessage().unreadMessage(SPUtils.getAccount());
    }

    /**
     * 检测运维点是否已经开通资金账户
     */
    public void checkOpsMoney(CheckOpsMoneyReq qrCode) {
        // The loading dialog is dismissed in both callbacks before any other handling, so every
        // exit path closes it.
        showLoadingDialog();
        // Coordinates come from the static AppConfig fields at call time and are sent as their
        // string forms.
        qrCode.setLatitude(String.valueOf(AppConfig.latitude));
        qrCode.setLongitude(String.valueOf(AppConfig.longitude));

        RetrofitUtil.getInstance().create(ApiService.class).CheckOpsMoney(qrCode).enqueue(new BaseCallback<BaseDataRes<OpsBean>>() {
            @Override
            public void onSuccess(BaseDataRes<OpsBean> res) {
                dismissLoading();
                // Null data means an unusable code: the screen is closed and no LiveData is
                // posted.
                if (res.getData() == null) {
                    BToast.showText("请扫描正确的云柜二维码!");
                    finish();
                    return;
                }

                // Error code 30005 is checked after the null test because it reads timeout hour
                // and id from the data; the lock value is taken from the request, not the
                // response.
                if ("30005".equals(res.getErrorCode())) {
                    EventBus.getDefault().post(new ErrMessageEvent(res.getErrorMsg(), res.getData().getTimeOutHour(), res.getData().getId(), qrCode.getLock()));
                    finish();
                    return;
                }
                //判断Ops是否有费用项目
                if (isFirst) {
                    if (TextUtils.equals("100", res.getErrorCode())) {
                        isHas.postValue(res.getData());
                    }
                    isFirst = false;
                } else {
                    isFirst = false;
                }


                // ops must be set before selectByType and currentStationId are issued, because
                // observers of currentStationId and later calls read this field.
                ops = res.getData();

                selectByType(ops.getId());
                currentStationId.postValue(ops);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissLoading();
                BToast.showText(errorMsg);
                finish();
            }
        });
    }

    /**
     * 箱子类型
     */
    public void selectByType(String cabinetId) {
        // The query always asks for unused boxes ("0") with open type "13" and box types 0, 1, 2
        // and 4 only.
        SelectByGroupQryReq qryReq = new SelectByGroupQryReq();
        qryReq.setCabinetId(cabinetId);
        qryReq.setIsUse("0");
        qryReq.setOpenType("13");//开锁类型
        ArrayList<String> types = new ArrayList<>();
        types.add("0");
        types.add("1");
        types.add("2");
        types.add("4");
        qryReq.setTypes(types);
        RetrofitUtil.getInstance().create(ApiService.class).selectByType(qryReq).enqueue(new BaseCallback<BaseDataRes<SelectByTypeRes>>() {
            @Override
            public void onSuccess(BaseDataRes<SelectByTypeRes> res) {
// 原本箱子数量
                ArrayList<CabinetInfo> cabinetInfos = new ArrayList<>();
                SelectByTypeRes data = res.getData();
                // The list is read without a null check, so a success response must carry a box
                // list; an empty list posts an empty cabinetList.
                for (int i = 0; i < data.getGruopQryResList().size(); i++) {
                    GruopQryBean bean = data.getGruopQryResList().get(i);
                    CabinetInfo cabinetInfo = new CabinetInfo();
                    // Only the first entry starts selected, giving the UI a default choice.
                    if (i == 0) {
                        cabinetInfo.setSelected(true);
                    }
                    cabinetInfo.setName(bean.getName());
                    cabinetInfo.setType(bean.getType());
                    cabinetInfo.setQty(bean.getQty());
                    cabinetInfo.setQuote(bean.getPrice());
                    // mergeQuote defaults to the plain price and is replaced by the matching price
                    // of the first quote entry when quotes exist: type 0 takes the small price, 1
                    // the mid, 2 the big and 3 the strapping-tape value. For entries of types 0, 1
                    // and 4 the results are small, mid and the box's own price, since type 4 has
                    // no branch.
                    cabinetInfo.setMergeQuote(bean.getPrice());
                    //获取报价信息
                    if (data.getComQuoteExtList() != null) {
                        if (bean.getType() == 0) {
                            cabinetInfo.setMergeQuote(data.getComQuoteExtList().get(0).getQuoteTypeduration().getSmallPrice());
                        } else if (bean.getType() == 1) {
                            cabinetInfo.setMergeQuote(data.getComQuoteExtList().get(0).getQuoteTypeduration().getMidPrice());
                        } else if (bean.getType() == 2) {
                            cabinetInfo.setMergeQuote(data.getComQuoteExtList().get(0).getQuoteTypeduration().getBigPrice());
                        } else if (bean.getType() == 3) {
                            cabinetInfo.setMergeQuote(data.getComQuoteExtList().get(0).getQuoteTypeduration().getStrappingTape());
                        }
                    }

                    cabinetInfos.add(cabinetInfo);
                }
                // Only the first quote entry is published; any further entries are ignored both
                // here and in the loop.
                if (data.getComQuoteExtList() != null) {
                    mergePriceObj.postValue(data.getComQuoteExtList().get(0));
                }
                cabinetList.postValue(cabinetInfos);
            }


            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BToast.showText(errorMsg);
            }
        });
    }

    /**
     * 通过电话单号查询 要转投的箱子
     */
    public void selectByMergeCabinet(String receiveTel, OpsBean bean, String lock) {
        // Without a cabinet id there is nothing to query, so the call returns silently and
        // mergeCabinetList keeps its old value.
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getId())) {
            return;
        }
        MerageCabinetDtlReq req = new MerageCabinetDtlReq();
        req.setCabinetId(bean.getId());
        req.setReceiveTel(receiveTel);
        req.setLock(lock);
        RetrofitUtil.getInstance().create(ApiService.class).SelectByMergeCabinet(req).enqueue(new BaseCallback<BaseDataRes<Map<String, ArrayList<MergeCabinetInfo>>>>() {
            @Override
            public void onSuccess(BaseDataRes<Map<String, ArrayList<MergeCabinetInfo>>> res) {
                ArrayList<MergeCabinetInfoBox> content = new ArrayList<>();
                // Each map key becomes one box id; the box's type and cabinet code are taken from
                // the first item of its list, so every list must be non-empty.
                for (Map.Entry<String, ArrayList<MergeCabinetInfo>> entry : res.getData().entrySet()) {
                    MergeCabinetInfoBox infoBox = new MergeCabinetInfoBox();
                    infoBox.setId(entry.getKey());
                    infoBox.setList(entry.getValue());
                    infoBox.setType(infoBox.getList().get(0).getType());
                    infoBox.setCabinetCode(infoBox.getList().get(0).getCabinetdtlCode());
                    content.add(infoBox);
                }
                mergeCabinetList.postValue(content);
            }

            // Failures show the message and clear mergeCabinetList.
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BToast.showText(errorMsg);
                mergeCabinetList.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * 匹配用户电话单号
     */
    public void formatReceiveTel(String receiveTel) {
        // Only the phone number is sent; the cabinet and lock fields of the shared request type
        // stay unset here.
        MerageCabinetDtlReq req = new MerageCabinetDtlReq();
        req.setReceiveTel(receiveTel);
        RetrofitUtil.getInstance().create(ApiService.class).formatReceiveTel(req).enqueue(new BaseCallback<BaseDataRes<InterceptSettingsBean>>() {
            @Override
            public void onSuccess(BaseDataRes<InterceptSettingsBean> res) {
                // A success with null data posts nothing, so checkPhone observers see no change.
                if (res.getData() != null) {
                    checkPhone.postValue(res.getData());
                }
            }


            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BToast.showText(errorMsg);
            }
        });
    }

    /**
     * 存件
     */
    public void nextPutInCabinet(PutInCabinetReq bean) {
        // Stored before the request so putPutInCabinet can complete it if the intercept check
        // returns 1000.
        putInCabinetReq = bean;
        RetrofitUtil.getInstance().create(ApiService.class).putInCabinetIntercept(bean).enqueue(new BaseCallback<PutCabinetInterceptRes>() {
            @Override
            public void onSuccess(PutCabinetInterceptRes res) {
                // Code 1000 continues the deposit at once, 1001 and 1002 go to putData for the UI
                // to decide, and any other success code is ignored without feedback.
                switch (res.getErrorCode()) {
                    case "1000":
                        putPutInCabinet(res);
                        break;
                    case "1001":
                        putData.postValue(res);
                        break;
                    case "1002":
                        putData.postValue(res);
                        break;
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BToast.showText(errorMsg);
            }
        });
    }

    /**
     * 立即存件
     */
    public void nextPutInCabinetEx(PutInCabinetReq bean) {
        // Cleared before enqueuing so taps made while the request runs can be rejected by the UI.
        isOnClick = false;
        this.putInCabinetReq = bean;
        RetrofitUtil.getInstance().create(ApiService.class).putInCabinet(bean).enqueue(new BaseCallback<BaseDataRes<String>>() {
            @Override
            public void onSuccess(BaseDataRes<String> res) {
                isOnClick = true;
                putCabinetintStatus.postValue(res.getData());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                isOnClick = true;
                // Code 1000852 raises isHasFaildOrder; every other code, 1000851 included, posts
                // the message to isHasTipsOrder, so both else branches behave the same.
                if ("1000852".equals(errorCode)) {
                    isHasFaildOrder.postValue(true);
                } else if ("1000851".equals(errorCode)) {
                    isHasTipsOrder.postValue(errorMsg);
                } else {
                    isHasTipsOrder.postValue(errorMsg);
                }

            }
        });
    }

    /**
     * 使用拦截校验返回的数据存件
     */
    public void putPutInCabinet(PutCabinetInterceptRes res) {
        // Eleven fields of the stored request are overwritten with the server's intercept data
        // before the same putInCabinet endpoint is called; putInCabinetReq must already be set by
        // nextPutInCabinet.
        putInCabinetReq.setAmount(res.getData().getAmount());
        putInCabinetReq.setBatchId(res.getData().getBatchId());
        putInCabinetReq.setCabinetdtlId(res.getData().getCabinetdtlId());
        putInCabinetReq.setCabinetId(res.getData().getCabinetId());
        putInCabinetReq.setDevlFreight(res.getData().getDevlFreight());
        putInCabinetReq.setOrderNo(res.getData().getOrderNo());
        putInCabinetReq.setDevlPayment(res.getData().getDevlPayment());
        putInCabinetReq.setReceiveTel(res.getData().getReceiveTel());
        putInCabinetReq.setType(res.getData().getType());
        putInCabinetReq.setExpCompanyCode(res.getData().getExpCompanyCode());
        putInCabinetReq.setExpCompanyName(res.getData().getExpCompanyName());
        RetrofitUtil.getInstance().create(ApiService.class).putInCabinet(putInCabinetReq).enqueue(new BaseCallback<BaseDataRes<String>>() {
            @Override
            public void onSuccess(BaseDataRes<String> res) {
                putCabinetintStatus.postValue(res.getData());
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Unlike nextPutInCabinetEx, other failures only toast and do not post
                // isHasTipsOrder, and isOnClick is left unchanged.
                if ("1000852".equals(errorCode)) {
                    isHasFaildOrder.postValue(true);
                } else {
                    BToast.showText(errorMsg);
                }
            }
        });
    }
    /**
     * 申领证明
     */
    public void addCertigier( MergeCabinetInfo item, OpsBean opsBean) {
                // The sender fields come from the logged-in account and the recipient fields from
                // the operator of the chosen item; account.getValue() must be non-null here.
                AddCertigierReq req = new AddCertigierReq();
                req.setFromCertigier(SPUtils.getAccount());
                req.setFromCertigierName(account.getValue().getRealName());
                req.setFromCertigierTel(account.getValue().getTelephone());
                req.setToCertigier(item.getOperator());
                req.setToCertigierName(item.getOperatorName());
                req.setToCertigierTel(item.getOperatorTel());
                req.setCabinetName(opsBean.getCabinetName());
                req.setOrderNo(item.getOrderNo());
                RetrofitUtil.getInstance().create(ApiService.class).addCertigier(req).enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        BToast.showText("已发送申请");
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        BToast.showText(errorMsg);
                    }
                });

    }

    /**
     * 查询云柜设置
     */
    public void queryCabinetConfig() {
        CabinetConfigReq request = new CabinetConfigReq();
        // The system id "1038" and config type "0" are fixed in the request.
        request.setToSysId("1038");
        request.setConfigType("0");
        RetrofitUtil.getInstance().create(ApiService.class).queryCabinetConfig(request).enqueue(new BaseCallback<BaseConfigRes>() {
            @Override
            public void onSuccess(BaseConfigRes res) {
                //每次重置配置
                SPUtils.putString("cabinetConfig1", "0");
                SPUtils.putString("cabinetConfig2", "0");
                SPUtils.putString("cabinetConfig3", "0");
                if (res.getData().contains("1")) {
                    SPUtils.putString("cabinetConfig1", "1");
                }
                if (res.getData().contains("2")) {
                    SPUtils.putString("cabinetConfig2", "2");
                }
                if (res.getData().contains("3")) {
                    SPUtils.putString("cabinetConfig3", "3");
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BToast.showText(errorMsg);
            }
        });
    }


    /**
     * 查询未缴费
     */
    public void queryAppStatementList() {
        FindNoPayOrderReq req = new FindNoPayOrderReq();
        // payacct is set only when an account id is stored; Long.valueOf throws
        // NumberFormatException if that id is not numeric.
        if (SPUtils.getAccount() != null) {
            req.setPayacct(Long.valueOf(SPUtils.getAccount()));

        }

        RetrofitUtil.getInstance().create(ApiService.class).findNoPayOrder(req).enqueue(new BaseCallback<FindNoPayOrderRes>() {
            @Override
            public void onSuccess(FindNoPayOrderRes res) {
                // Code 805 posts the deposit amount to errorData and returns before showNoData and
                // showContent run.
                if ("805".equals(res.getErrorCode())) {
                    PoolAmountRes poolAmountRes = new PoolAmountRes();
                    poolAmountRes.setErrorCode(res.getErrorCode());
                    poolAmountRes.setErrorMsg(res.getErrorMsg());
                    poolAmountRes.setDepostitAmount(res.getDepostitAmount());
                    errorData.postValue(poolAmountRes);
                    return;
                }
                // Codes 100090 and 100092 post balance details to noPayOrderData; execution then
                // continues to the page-state calls.
                if ("100090".equals(res.getErrorCode())
                        || "100092".equals(res.getErrorCode())) {
                    NoPayOrderBean bean = new NoPayOrderBean();
                    bean.setErrorCode(res.getErrorCode());
                    bean.setErrorMsg(res.getErrorMsg());
                    bean.setCaltBalance(res.getCaltBalance());
                    bean.setChkBlanace(res.getChkBlanace());
                    bean.setPayamount(res.getPayamount());
                    bean.setPaybalance(res.getPaybalance());
                    noPayOrderData.postValue(bean);
                }
                // Every success other than 805 calls showNoData and then showContent, so the
                // content state is the one left showing.
                showNoData();
                showContent();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                BToast.showText(errorMsg);
            }
        });
    }

    /**
     *  纯存件 转投柜
     * */
    public void stockOut(QueryWaybillNoInfoForOpenRes res, PutCloudCabinetActivity thisActivity){
        // The confirm request's order list is cleared and holds exactly the single inOrder from
        // the waybill result.
        ConfirmReceiptReq req=new ConfirmReceiptReq();
        req.getInorders().clear();
        req.getInorders().add(res.getInOrder());
        // Loading is driven on the passed activity rather than through the ViewModel's dialog, and
        // it is cleared in both callbacks.
        thisActivity.showLoading();
        RetrofitUtil.getInstance().create(ApiService.class).stockOut(req).enqueue(new BaseCallback<BaseRes>() {
            @Override
            public void onSuccess(BaseRes baseRes) {
                thisActivity.clearLoading();
                BToast.showText("转投柜成功");
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                thisActivity.clearLoading();
                BToast.showText(errorMsg);
                // A failure plays audio type 2 after the toast; success plays nothing.
                PlayerAudioUtils.playerType(2);
            }
        });
    }
    /**
     * 查询承包商列表
     */
    public void queryAllCustomerList() {
        // An empty request object is sent; a success with null data leaves customerList unchanged.
        RetrofitUtil.getInstance().create(ApiService.class).queryAllCustomerList(new QueryAllCustomerListReq()).enqueue(new BaseCallback<BaseDataRes<ArrayList<CustomerInfo>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<CustomerInfo>> res) {
                ArrayList<CustomerInfo> data = res.getData();
                if (data != null) {
                    customerList.postValue(data);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failures go through the base class's showToast instead of BToast as in the other
                // methods.
                showToast(errorMsg);
            }
        });
    }
}
