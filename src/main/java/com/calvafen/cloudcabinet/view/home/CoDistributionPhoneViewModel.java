/*
 * Backs a screen that scans order numbers with a receiver phone, checks them with a server, keeps
 * them in one of three local database tables chosen by mType, and submits them in bulk. PJ and DP
 * scans go through checkOrder and ZP scans through getZpCompany; on success the order is inserted
 * unless that table already holds it, and getGpSjList then re-reads the table and posts it to
 * companyList. stockIn and submitReceipt send the collected orders and, on success, delete each
 * sent order from the current table and post how many were sent. mType is shared state that most
 * methods switch on, so it must be set before they run.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectZpEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoPjEntity;
import com.calvafen.cloudcabinet.db.entity.LoginAccountEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.CompanyInfoBean;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CompanyNameBean;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.bean.RepeatOrderBean;
import com.calvafen.cloudcabinet.http.request.CompanyReq;
import com.calvafen.cloudcabinet.http.request.ConfirmReceiptReq;
import com.calvafen.cloudcabinet.http.request.QueryInfoReq;
import com.calvafen.cloudcabinet.http.responst.AccountInfoRes;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.PlayerAudioUtils;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CoDistributionPhoneViewModel extends BaseViewModel {

    //扫描单号的类型 PJ（贵品）、DP（普通）、ZP（直派）
    public String mType;

    public CompanyNoEntity CompanyNoEntity = new CompanyNoEntity();
    /**
     * Latest rows of the table selected by mType. Only getGpSjList posts to it, and it runs after
     * scans, single deletions and successful submissions.
     */
    public MutableLiveData<List<CompanyNoEntity>> companyList = new MutableLiveData<>();

    public MutableLiveData<IdentityInfo> checkOrder = new MutableLiveData<>();
    public MutableLiveData<CompanyNameBean> companyName = new MutableLiveData<>();
    /**
     * Filled with the server's list when submitReceipt gets business code 20002.
     */
    public MutableLiveData<List<RepeatOrderBean>> repeatOrder = new MutableLiveData<>();
    /**
     * Filled when submitReceipt gets business code 250002, and only if that response carries a
     * non-null list.
     */
    public MutableLiveData<List<RepeatOrderBean>> balanceNot = new MutableLiveData<>();
    /**
     * Set to the number of orders just sent after a successful stockIn or submitReceipt. For
     * example, three inorders post 3.
     */
    public MutableLiveData<Integer> submit_number = new MutableLiveData<>();
    /**
     * Filled by queryAccountInfo with the accounts found for a phone number.
     */
    public MutableLiveData<ArrayList<AccountInfoRes>> accountRes = new MutableLiveData<>();

    private final AppDatabase mDatabase;
    public LiveData<LoginAccountEntity> accountLiveData;

    public CoDistributionPhoneViewModel(Application application) {
        super(application);
        mDatabase = AppDatabase.getInstance(getApplication());
    }

    /**
     * 删除一条数据
     *
     * @param orderNo
     */
    public void clearSingleSheetAndDataBase(String orderNo) {

        // A null mType makes this string switch throw NullPointerException. An unrecognised value
        // deletes nothing, and getGpSjList below then throws IllegalStateException.
        switch (mType) {
            case "PJ"://贵品
                mDatabase.companyNoPj().deleteData(orderNo);
                break;
            case "DP"://普通单号

                mDatabase.companyNo().deleteData(orderNo);
                break;
            case "ZP"://直派
                mDatabase.companyDirectZp().deleteData(orderNo);
                break;
        }
        // Re-reads the table so observers of companyList see the row gone.
        getGpSjList();
    }

    /**
     * 刷新界面后着色条数
     */
    public void getGpSjList() {
        List<CompanyNoEntity> dataBean = null;
        // Unlike the delete methods, an unknown mType fails loudly here instead of doing nothing.
        switch (mType) {
            case "PJ"://贵品
                dataBean = AppDatabase.getInstance(getApplication()).companyNoPj().getCompanyNo();
                break;
            case "ZP"://直派
                dataBean = AppDatabase.getInstance(getApplication()).companyDirectZp().getCompanyDirect();
                break;
            case "DP"://普通单号
                dataBean = AppDatabase.getInstance(getApplication()).companyNo().getCompanyNo();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mType);
        }

        // postValue may be called from any thread; observers receive the list later on the main
        // thread, and only the last value posted before delivery is seen.
        companyList.postValue(dataBean);
    }

    /**
     * 删除所有数据
     */
    public void clearAllSheetAndDataBase() {
        // Only the PJ and DP tables are emptied. No refresh follows, so companyList keeps its old
        // rows until getGpSjList is called.
        switch (mType) {
            case "PJ"://贵品
                mDatabase.companyNoPj().deleteAllWords();
                break;
            case "ZP"://直派

                break;
            case "DP"://普通单号
                mDatabase.companyNo().deleteAllWords();
                break;
        }
    }


    //查询一条单号
    public List<CompanyNoEntity> querySingleSheetAndDataBase(String orderNo) {
        // Used as the duplicate check before a scanned order is inserted, so it must search the
        // same table that the insert targets.
        List<CompanyNoEntity> company = null;
        switch (mType) {
            case "PJ"://贵品
                company = AppDatabase.getInstance(getApplication()).companyNoPj().queryCompanyNo(orderNo);
                break;
            case "ZP"://直派
                company = AppDatabase.getInstance(getApplication()).companyDirectZp().queryCompanyNo(orderNo);
                break;
            case "DP"://普通单号
                company = AppDatabase.getInstance(getApplication()).companyNo().queryCompanyNo(orderNo);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mType);
        }
        return company;
    }


    /**
     * 调用APP综合安检接口
     *
     * @param orderNo
     */
    public void checkOrder(String orderNo, String phone) {
        final CompanyReq req = new CompanyReq();

        // Only PJ and DP put a type on the request; any other mType sends it without one.
        switch (mType) {
            case "PJ"://贵品
                req.setType("PJ");
                break;
            case "DP"://普通单号
                req.setType("DP");

                break;
        }
        req.setOrderNo(orderNo);
        // Operator identity comes from stored preferences. Missing user and ops values stay null,
        // while a missing cabinetId becomes an empty string.
        req.setUserId(SPUtils.getString("userId", null));
        req.setUserName(SPUtils.getString("userName", null));
        req.setOpsid(SPUtils.getString("opsId", null));
        req.setOpsname(SPUtils.getString("opsName", null));
        req.setCabinetId(SPUtils.getString("cabinetId", ""));


        // The call is asynchronous, so this method returns before anything is stored, and the
        // result arrives only through the callback.
        RetrofitUtil.getInstance().create(ApiService.class).SelectExpCompanyByOrderNo(req).enqueue(new BaseCallback<CompanyInfoBean>() {
            @Override
            public void onSuccess(CompanyInfoBean data) {
                // A null body is ignored: nothing is stored, no message is shown, and the list is
                // not refreshed.
                if (data != null) {
                    //判断是否重复
                    List<CompanyNoEntity> list = querySingleSheetAndDataBase(orderNo);
                    // The duplicate test runs after the server round trip. A repeated scan still
                    // costs a request, but it never produces a second row, only the top toast.
                    if (list.size() != 0) {
                        BToast.showTextTop("\u5355\u53f7\u5df2\u5f55\u5165");
                        return;
                    }
                    // PJ and DP rows get the same company and scan-check fields. DP additionally
                    // records outgoing and current operator account, name and phone from
                    // preferences.
                    switch (mType) {
                        case "PJ"://贵品
                            CompanyNoPjEntity companyNoPjEntity = new CompanyNoPjEntity();
                            // companyRes is read without a null check, while the scanCheckRes
                            // fields below are copied only when that part is present.
                            companyNoPjEntity.setExpCompanyName(data.getCompanyRes().getExpCompanyName());
                            companyNoPjEntity.setExpCompanyCode(data.getCompanyRes().getExpCompanyCode());
                            companyNoPjEntity.setUserId(SPUtils.getString("userId", null));
                            companyNoPjEntity.setUserName(SPUtils.getString("userName", ""));
                            companyNoPjEntity.setOpsid(SPUtils.getString("opsId", null));
                            companyNoPjEntity.setOpsname(SPUtils.getString("opsName", null));
                            companyNoPjEntity.setType("PJ");
                            if (data.getScanCheckRes() != null) {
                                companyNoPjEntity.setCompany(data.getScanCheckRes().getCompany());
                                companyNoPjEntity.setMsg(data.getScanCheckRes().getMsg());
                                companyNoPjEntity.setIntercept(data.getScanCheckRes().isIntercept());
                                companyNoPjEntity.setInterceptorType(data.getScanCheckRes().getInterceptorType());
                                // The alias is filled with the same company value as the field set
                                // a few lines above.
                                companyNoPjEntity.setExpCompanyCodeAlias(data.getScanCheckRes().getCompany());
                            }

                            companyNoPjEntity.setOrderNo(orderNo);
                            companyNoPjEntity.setReceiveTel(phone);
                            companyNoPjEntity.setCabinetId(SPUtils.getString("cabinetId", ""));
                            mDatabase.companyNoPj().insertItem(companyNoPjEntity);

                            break;
                        case "DP"://普通单号
                            CompanyNoEntity companyNoEntity = new CompanyNoEntity();
                            companyNoEntity.setExpCompanyName(data.getCompanyRes().getExpCompanyName());
                            companyNoEntity.setExpCompanyCode(data.getCompanyRes().getExpCompanyCode());
                            companyNoEntity.setUserId(SPUtils.getString("userId", null));
                            companyNoEntity.setUserName(SPUtils.getString("userName", ""));
                            companyNoEntity.setOpsid(SPUtils.getString("opsId", null));
                            companyNoEntity.setOpsname(SPUtils.getString("opsName", null));
                            companyNoEntity.setOutOperator(SPUtils.getString("account1", ""));
                            companyNoEntity.setOutOperatorName(SPUtils.getString("realNamePj1", ""));
                            companyNoEntity.setOutOperatorTel(SPUtils.getString("mobilePJ1", ""));
                            companyNoEntity.setOperator(SPUtils.getAccount());
                            companyNoEntity.setOperatorName(SPUtils.getString("realName", ""));
                            companyNoEntity.setOperatorTel(SPUtils.getString("mobile", ""));

                            companyNoEntity.setType("DP");
                            if (data.getScanCheckRes() != null) {
                                companyNoEntity.setCompany(data.getScanCheckRes().getCompany());
                                companyNoEntity.setMsg(data.getScanCheckRes().getMsg());
                                companyNoEntity.setIntercept(data.getScanCheckRes().isIntercept());
                                companyNoEntity.setInterceptorType(data.getScanCheckRes().getInterceptorType());
                                companyNoEntity.setExpCompanyCodeAlias(data.getScanCheckRes().getCompany());
                            }
                            companyNoEntity.setOrderNo(orderNo);
                            companyNoEntity.setReceiveTel(phone);
                            companyNoEntity.setCabinetId(SPUtils.getString("cabinetId", ""));
                            mDatabase.companyNo().insertItem(companyNoEntity);
                            break;
                    }
                    // Runs once per successful non-null response, after the insert for PJ or DP.
                    getGpSjList();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // Error code 120031 also plays sound type 1. Every failure then shows errMsg at
                // the top of the screen.
                if ("120031".equals(errCode)) {
                    PlayerAudioUtils.playerType(1);
                }
                BToast.showTextTop(errMsg);
            }
        });
    }


    /**
     * 获取直派编码
     *
     * @param orderNo
     */
    public void getZpCompany(String orderNo, String phone) {
        // ZP lookups use stockScan with isZp "0" and send only the order number and cabinet, with
        // no user fields.
        CompanyReq req = new CompanyReq();
        req.setOrderNo(orderNo);//单号
        req.setIsZp("0");
        req.setCabinetId(SPUtils.getString("cabinetId", ""));


        RetrofitUtil.getInstance().create(ApiService.class).stockScan(req).enqueue(new BaseCallback<BaseDataRes<CompanyInfoBean>>() {
            @Override
            public void onSuccess(BaseDataRes<CompanyInfoBean> data) {
                //判断是否重复
                List<CompanyNoEntity> list = querySingleSheetAndDataBase(orderNo);
                if (list.size() != 0) {
                    BToast.showTextTop("\u5355\u53f7\u5df2\u5f55\u5165");
                    return;
                }
                if (data.getData() != null) {
                    CompanyDirectZpEntity directZpEntity = new CompanyDirectZpEntity();
                    // The stored id and order number come from the server response rather than
                    // from the orderNo argument.
                    directZpEntity.setId(data.getData().getId());
                    directZpEntity.setExpCompanyName(data.getData().getExpCompanyName());
                    directZpEntity.setExpCompanyCode(data.getData().getExpCompanyCode());
                    // Stores whatever mType currently is, so the row's type follows the screen's
                    // mode at the time the response arrives.
                    directZpEntity.setType(mType);
                    directZpEntity.setReceiveTel(phone);
                    directZpEntity.setOrderNo(data.getData().getOrderNo());
                    directZpEntity.setCabinetId(SPUtils.getString("cabinetId", ""));
                    mDatabase.companyDirectZp().insertItem(directZpEntity);
                }
                getGpSjList();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // For 120031, sound 1 plays and then sound 2. Any other failure plays only sound 2
                // before the message.
                if ("120031".equals(errCode)) {
                    PlayerAudioUtils.playerType(1);
                }
                PlayerAudioUtils.playerType(2);
                BToast.showTextTop(errMsg);
            }
        });
    }


    /**
     * APP直派入库
     */
    public void stockIn(ConfirmReceiptReq dataReq, CoDistributionPhoneActivity thisActivity) {
        // The activity is used only to show and clear its loading indicator. Both callbacks clear
        // it so the indicator cannot stay up.
        thisActivity.showLoading();
        RetrofitUtil.getInstance().create(ApiService.class).stockIn(dataReq).enqueue(new BaseCallback<BaseDataRes<List<RepeatOrderBean>>>() {

            @Override
            public void onSuccess(BaseDataRes<List<RepeatOrderBean>> data) {
                thisActivity.clearLoading();

                // The count is the size of the request's list, not of anything returned by the
                // server.
                submit_number.postValue(dataReq.getInorders().size());
                BToast.showText("\u76f4\u6d3e\u6210\u529f");

                // Each deletion targets the current mType table and itself reposts companyList.
                // With three orders, the list is posted three times here and once more on the next
                // line.
                for (CompanyNoEntity item : dataReq.getInorders()) {
                    clearSingleSheetAndDataBase(item.getOrderNo());
                }
                getGpSjList();

            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                thisActivity.clearLoading();
                BToast.showText(errMsg);
                PlayerAudioUtils.playerType(2);
            }
        });
    }


    /**
     * 二次确认接口
     *
     * @param dataReq
     */
    public void submitReceipt(ConfirmReceiptReq dataReq) {

        // A successful call still carries a business error code, and that code rather than the
        // transport result decides which branch runs.
        RetrofitUtil.getInstance().create(ApiService.class).StockInOrderNew(dataReq).enqueue(new BaseCallback<BaseDataRes<List<RepeatOrderBean>>>() {

            @Override
            public void onSuccess(BaseDataRes<List<RepeatOrderBean>> data) {
                // Repeated orders (20002) and the 250002 list are handed to observers. The local
                // rows stay so the user can act on them.
                if (data.getErrorCode().equals("20002")) {
                    repeatOrder.postValue(data.getData());
                } else if (data.getErrorCode().equals("250002")) {
                    if (data.getData() != null) {
                        balanceNot.postValue(data.getData());
                    }
                } else if (data.getErrorCode().equals("120031")) {
                    // For 120031 only the server's message is shown, unlike the scan callbacks,
                    // which also play a sound.
                    BToast.showTextTop(data.getErrorMsg());
                } else {
                    // Any other code counts as success: the count is posted, each sent order is
                    // deleted locally, and the list is refreshed.
                    submit_number.postValue(dataReq.getInorders().size());
                    BToast.showText("\u6d3e\u4ef6\u6210\u529f");

                    for (CompanyNoEntity item : dataReq.getInorders()) {
                        clearSingleSheetAndDataBase(item.getOrderNo());
                    }
                    getGpSjList();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // Transport-level failures only show the message and leave every stored order in
                // place for a retry.
                BToast.showText(errMsg);
            }
        });
    }


    /**
     * 根据手机号查询相关用户信息
     *
     * @param phone
     */
    public void queryAccountInfo(String phone) {
        // The lookup is scoped to the single cabinet stored in preferences, or to an empty string
        // when none is stored.
        QueryInfoReq req = new QueryInfoReq();
        req.setAccountTelephone(phone);
        ArrayList<String> stations = new ArrayList<>();
        stations.add(SPUtils.getString("cabinetId", ""));
        req.setCabinetIds(stations);

        RetrofitUtil.getInstance().create(ApiService.class).queryAccountInfoDetail(req).enqueue(new BaseCallback<BaseDataRes<ArrayList<AccountInfoRes>>>() {

            @Override
            public void onSuccess(BaseDataRes<ArrayList<AccountInfoRes>> data) {

                // A null list is treated as "no match" and shown as a toast, so accountRes keeps
                // its previous value.
                if (data.getData() != null) {
                    accountRes.postValue(data.getData());
                } else {
                    BToast.showText("\u8bf7\u786e\u8ba4\u7528\u6237\u662f\u5426\u5b58\u5728\u6216\u8005\u7528\u6237\u6240\u5728\u7ad9\u70b9\u662f\u5426\u4e00\u81f4");
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // Request failures show the server or transport message without changing
                // accountRes.
                BToast.showText(errMsg);
            }
        });
    }

}
