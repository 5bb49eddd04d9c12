/*
 * Backs a scanning screen. Each scanned order number is looked up on the server, stored as a row
 * through a local database DAO picked by the string field type, and the DAO's rows are republished
 * through listData for display. The field type must be set before any method that switches on it.
 * DS, PJ, WT, ZP, ZT and QS each use their own DAO, while DP and FJ share one. Batch submissions
 * (submitReceipt, stockIn, stockOut, deliveryOrder, warStockInOrder) send rows to the server and,
 * on success, delete them locally and reload the list. Results reach observers through the public
 * LiveData fields via postValue, failures appear as toasts and audio, and DAO methods are called
 * directly on whatever thread invokes these methods, including the network callbacks.
 */
package com.calvafen.cloudcabinet.view.home;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectZpEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectZtEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyFitNoEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoDsEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoPjEntity;
import com.calvafen.cloudcabinet.db.entity.LoginAccountEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.CompanyInfoBean;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.CabinetAdminInfo;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.bean.RepeatOrderBean;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.request.CompanyReq;
import com.calvafen.cloudcabinet.http.request.ConfirmReceiptReq;
import com.calvafen.cloudcabinet.http.request.DirectZpReq;
import com.calvafen.cloudcabinet.http.request.QrCodeReq;
import com.calvafen.cloudcabinet.http.request.QueryInfoReq;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.responst.AccountInfoRes;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.utils.PlayerAudioUtils;
import com.calvafen.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CoDistributionReceiveViewModel extends BaseViewModel {

    public LiveData<LoginAccountEntity> accountLiveData;
    /**
     * Holds the latest rows of the DAO selected by type. It is refreshed by getGpSjList after
     * local inserts and deletes and after successful submissions, and this class never posts null
     * to it.
     */
    public MutableLiveData<List<CompanyNoEntity>> listData =new MutableLiveData<>();
    /**
     * Selects which DAO every type-dependent method uses, so it must be assigned before those
     * calls. A null value makes each switch on it throw NullPointerException, and an unlisted
     * value makes getGpSjList, query20SheetDataBase and querySingleSheetAndDataBase throw
     * IllegalStateException.
     */
    public String type;
    /**
     * Receives the order lookup result from getCompany and getZpCompany. getCompany skips posting
     * when the response carries error code "1001", while getZpCompany posts res.getData() as is,
     * which may be null.
     */
    public  MutableLiveData<CompanyInfoBean> companyName = new MutableLiveData<>();
    /**
     * Filled only by getFailCompany and kept apart from companyName, so observers of the two
     * lookups don't receive each other's results.
     */
    public  MutableLiveData<CompanyInfoBean> companyInfoFail = new MutableLiveData<>();
    /**
     * Posted by submitReceipt when the server answers with error code "20002", carrying the
     * response data list.
     */
    public MutableLiveData<List<RepeatOrderBean>> repeatOrder = new MutableLiveData<>();
    /**
     * Posted by submitReceipt for error code "250002", but only when the data list is non-null.
     */
    public MutableLiveData<List<RepeatOrderBean>> balanceNot = new MutableLiveData<>();
    public MutableLiveData<List<UnusualOrderBean>> remarkList = new MutableLiveData<>();
    public MutableLiveData<ArrayList<AccountInfoRes>> accountRes = new MutableLiveData<>();
    /**
     * Carries the number of orders in the submitted request after a success in submitReceipt,
     * stockIn or stockOut. For example, it is 3 when inorders held 3 rows; the count comes from
     * the request, not the server reply.
     */
    public MutableLiveData<Integer> submit_number = new MutableLiveData<>();
    /**
     * Declared as MutableLiveData but built as MediatorLiveData. No sources are added here, so it
     * behaves like a plain MutableLiveData fed by queryAllCustomerList, as customerData is by
     * queryCustomerList.
     */
    public MutableLiveData<ArrayList<UserCabinetOrderInfo>> customerList = new MediatorLiveData<>();
    public MutableLiveData<CompanyInfoBean> customerData = new MediatorLiveData<>();
    /**
     * Database handle fetched once in the constructor and used for inserts, deletes and updates,
     * while the read methods call AppDatabase.getInstance again on each call.
     */
    private final AppDatabase mDatabase;

    public CoDistributionReceiveViewModel(Application application) {
        super(application);
        mDatabase = AppDatabase.getInstance(getApplication());

    }

    /**
     * Reloads all rows from the DAO that type selects and posts them to listData. postValue lets
     * this run from any thread, and a null result leaves the previous list in place.
     */
    public void getGpSjList(){
        List<CompanyNoEntity> companyNoEntities;
        switch (type) {
            case "DS":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyNoDs().getCompanyNo();
                break;
            case "PJ":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyNoPj().getCompanyNo();
                break;
            case "DP":
            // DP and FJ read the same companyNo DAO, matching addSheetNoAndDataBase, which stores
            // FJ rows with type "DP".
            case "FJ":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyNo().getCompanyNo();
                break;
            case "WT":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyFitNo().getCompanyFitNo();
                break;
            case "ZP":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyDirectZp().getCompanyDirect();
                break;
            case "ZT":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyDirectZt().getCompanyDirect();
                break;
            case "QS":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyDirect().getCompanyDirect();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        if (companyNoEntities != null) {
            listData.postValue(companyNoEntities);
        }

    }

    /**
     * Builds an entity for one scanned order from the server bean plus the operator, station and
     * cabinet values saved in SPUtils, inserts it through the DAO for the given type, then reloads
     * listData. The type parameter chooses the insert DAO, but the reload in getGpSjList uses the
     * field type, so the two must agree for the new row to appear. An unlisted type inserts
     * nothing but still triggers the reload.
     */
    public void addSheetNoAndDataBase(String type, CompanyInfoBean bean,String c){
        switch (type) {
            case "DS":
                CompanyNoDsEntity entity = new CompanyNoDsEntity();
                // DS, PJ, DP/FJ and QS take company name and code from bean.getCompanyRes(). It is
                // dereferenced without a check, so it must be non-null for these types.
                entity.setExpCompanyName(bean.getCompanyRes().getExpCompanyName());//快递公司名称
                entity.setExpCompanyCode(bean.getCompanyRes().getExpCompanyCode());//快递公司编码
                // userId and the ops values default to null when absent, while userName and
                // cabinetId default to an empty string.
                entity.setUserId(SPUtils.getString("userId",null));
                entity.setUserName(SPUtils.getString("userName",""));
                entity.setOpsid(SPUtils.getString("opsId",null));
                entity.setOpsname(SPUtils.getString("opsName",null));
                entity.setType(type);
                // Scan check fields are optional. Without getScanCheckRes, the company, error
                // remark, intercept flag and interceptor type stay at the entity's defaults.
                if (bean.getScanCheckRes() != null) {
                    entity.setCompany(bean.getScanCheckRes().getCompany());
                    entity.setErrRemark(bean.getScanCheckRes().getMsg());
                    entity.setIntercept(bean.getScanCheckRes().isIntercept());
                    entity.setInterceptorType(bean.getScanCheckRes().getInterceptorType());
                    // The alias column receives the same company value as setCompany, not a
                    // separate value from the response.
                    entity.setExpCompanyCodeAlias(bean.getScanCheckRes().getCompany());
                }
                entity.setOrderNo(bean.getOrderNo());
                entity.setCabinetId(SPUtils.getString("cabinetId", ""));

                mDatabase.companyNoDs().insertItem(entity);
                break;
            case "PJ":
                CompanyNoPjEntity no = new CompanyNoPjEntity();
                no.setExpCompanyName(bean.getCompanyRes().getExpCompanyName());//快递公司名称
                no.setExpCompanyCode(bean.getCompanyRes().getExpCompanyCode());//快递公司编码
                no.setUserId(SPUtils.getString("userId",null));
                no.setUserName(SPUtils.getString("userName",""));
                no.setOpsid(SPUtils.getString("opsId",null));
                no.setOpsname(SPUtils.getString("opsName",null));
                no.setType(type);

                if (bean.getScanCheckRes() != null) {
                    no.setCompany(bean.getScanCheckRes().getCompany());
                    no.setErrRemark(bean.getScanCheckRes().getMsg());
                    no.setIntercept(bean.getScanCheckRes().isIntercept());
                    no.setInterceptorType(bean.getScanCheckRes().getInterceptorType());
                    no.setExpCompanyCodeAlias(bean.getScanCheckRes().getCompany());
                }
                no.setOrderNo(bean.getOrderNo());
                no.setCabinetId(SPUtils.getString("cabinetId", ""));

                mDatabase.companyNoPj().insertItem(no);
                break;
            case "DP":
            case "FJ":
                CompanyNoEntity companyNoEntity = new CompanyNoEntity();
                companyNoEntity.setExpCompanyName(bean.getCompanyRes().getExpCompanyName());//快递公司名称
                companyNoEntity.setExpCompanyCode(bean.getCompanyRes().getExpCompanyCode());//快递公司编码
                companyNoEntity.setUserId(SPUtils.getString("userId",null));
                companyNoEntity.setUserName(SPUtils.getString("userName",""));
                companyNoEntity.setOpsid(SPUtils.getString("opsId",null));
                companyNoEntity.setOpsname(SPUtils.getString("opsName",null));

                // DP/FJ rows record two operators. The dispatch operator comes from the "account",
                // "realNamePj" and "mobilePJ" keys, and the arrival operator from
                // SPUtils.getAccount(), "realName" and "mobile".
                companyNoEntity.setOutOperator(SPUtils.getString("account",""));//派件业务信息
                companyNoEntity.setOutOperatorName(SPUtils.getString("realNamePj",""));
                companyNoEntity.setOutOperatorTel(SPUtils.getString("mobilePJ",""));
                companyNoEntity.setOperator(SPUtils.getAccount());//到件信息
                companyNoEntity.setOperatorName(SPUtils.getString("realName",""));
                companyNoEntity.setOperatorTel(SPUtils.getString("mobile",""));

                // Both DP and FJ are stored as "DP", unlike the other cases, which store the type
                // argument as given.
                companyNoEntity.setType("DP");
                if (bean.getScanCheckRes() != null) {
                    companyNoEntity.setCompany(bean.getScanCheckRes().getCompany());
                    companyNoEntity.setErrRemark(bean.getScanCheckRes().getMsg());
                    companyNoEntity.setIntercept(bean.getScanCheckRes().isIntercept());
                    companyNoEntity.setInterceptorType(bean.getScanCheckRes().getInterceptorType());
                    companyNoEntity.setExpCompanyCodeAlias(bean.getScanCheckRes().getCompany());
                }
                // The order id is filled only when the bean carries an inbound order; otherwise it
                // keeps the entity default.
                if (bean.getInOrder() != null) {
                    companyNoEntity.setOrderId(bean.getInOrder().getId());
                }

                companyNoEntity.setOrderNo(bean.getOrderNo());
                companyNoEntity.setCabinetId(SPUtils.getString("cabinetId",""));
                mDatabase.companyNo().insertItem(companyNoEntity);
                break;
            case "WT":
                CompanyFitNoEntity fitNoEntity=new CompanyFitNoEntity();
                // WT, ZP and ZT read company name and code directly from the bean rather than from
                // getCompanyRes(), so they don't depend on that nested object.
                fitNoEntity.setExpCompanyName(bean.getExpCompanyName());//快递公司名称
                fitNoEntity.setExpCompanyCode(bean.getExpCompanyCode());//快递公司编码
                fitNoEntity.setUserId(SPUtils.getString("userId",""));
                fitNoEntity.setUserName(SPUtils.getString("userName",""));
                fitNoEntity.setOpsid(SPUtils.getString("opsId",null));
                fitNoEntity.setOpsname(SPUtils.getString("opsName",null));
                fitNoEntity.setCabinetId(SPUtils.getString("cabinetId",""));
                // WT stores the bean's own id as the order id, whereas DP/FJ and QS take it from
                // getInOrder().
                fitNoEntity.setOrderId(bean.getId());
                fitNoEntity.setOrderNo(bean.getOrderNo());
                mDatabase.companyFitNo().insertItem(fitNoEntity);
                break;

            case "ZP":
                CompanyDirectZpEntity companyDirectEntity = new CompanyDirectZpEntity();
                // ZP and ZT set the entity id from bean.getId() and store no user or ops fields.
                companyDirectEntity.setId(bean.getId());
                companyDirectEntity.setExpCompanyName(bean.getExpCompanyName());
                companyDirectEntity.setExpCompanyCode(bean.getExpCompanyCode());
                companyDirectEntity.setType(type);

                companyDirectEntity.setOrderNo(bean.getOrderNo());
                companyDirectEntity.setCabinetId(SPUtils.getString("cabinetId", ""));//柜组id

                mDatabase.companyDirectZp().insertItem(companyDirectEntity);
                break;

            case "ZT":
                CompanyDirectZtEntity companyDirectZtEntity = new CompanyDirectZtEntity();
                companyDirectZtEntity.setId(bean.getId());
                companyDirectZtEntity.setExpCompanyName(bean.getExpCompanyName());
                companyDirectZtEntity.setExpCompanyCode(bean.getExpCompanyCode());
                companyDirectZtEntity.setType(type);

                companyDirectZtEntity.setOrderNo(bean.getOrderNo());
                // Among all cases only ZT also keeps the receiver phone from the bean.
                companyDirectZtEntity.setReceiveTel(bean.getReceiveTel());
                companyDirectZtEntity.setCabinetId(SPUtils.getString("cabinetId", ""));//柜组id

                mDatabase.companyDirectZt().insertItem(companyDirectZtEntity);
                break;

            case "QS":
                CompanyDirectEntity companyDirect = new CompanyDirectEntity();
                // QS fills the same fields as DS plus the inbound order id, and writes through the
                // companyDirect DAO, from which deliveryOrder later deletes.
                companyDirect.setExpCompanyName(bean.getCompanyRes().getExpCompanyName());//快递公司名称
                companyDirect.setExpCompanyCode(bean.getCompanyRes().getExpCompanyCode());//快递公司编码
                companyDirect.setUserId(SPUtils.getString("userId",""));
                companyDirect.setUserName(SPUtils.getString("userName",""));
                companyDirect.setOpsid(SPUtils.getString("opsId",null));
                companyDirect.setOpsname(SPUtils.getString("opsName",null));
                companyDirect.setType(type);
                if (bean.getScanCheckRes() != null) {
                    companyDirect.setCompany(bean.getScanCheckRes().getCompany());
                    companyDirect.setErrRemark(bean.getScanCheckRes().getMsg());
                    companyDirect.setIntercept(bean.getScanCheckRes().isIntercept());
                    companyDirect.setInterceptorType(bean.getScanCheckRes().getInterceptorType());
                    companyDirect.setExpCompanyCodeAlias(bean.getScanCheckRes().getCompany());
                }
                if (bean.getInOrder() != null) {
                    companyDirect.setOrderId(bean.getInOrder().getId());
                }
                companyDirect.setOrderNo(bean.getOrderNo());
                companyDirect.setCabinetId(SPUtils.getString("cabinetId", ""));//柜组id
                mDatabase.companyDirect().insertItem(companyDirect);
                break;
        }
        // Reloads through the field type, not the parameter.
        getGpSjList();
    }

    /**
     * Empties the DAO for the current type in one call. Only DS, PJ, FJ/DP and WT are handled; any
     * other value, including ZP, ZT and QS, changes nothing. Unlike the other writers here, this
     * method does not reload listData.
     */
    public void clearAllSheetAndDataBase(){
        switch (type) {
            case "DS":
                mDatabase.companyNoDs().deleteAllWords();
                break;
            case "PJ":
                mDatabase.companyNoPj().deleteAllWords();
                break;
            case "FJ":
            case "DP":
                mDatabase.companyNo().deleteAllWords();
                break;
            case "WT":
                mDatabase.companyFitNo().deleteAllWords();
                break;
        }

    }


    /**
     * Deletes the rows for one order number from the current type's DAO and reloads listData. An
     * unlisted type deletes nothing, and the reload then throws IllegalStateException from
     * getGpSjList.
     */
    public void clearSingleSheetAndDataBase(String orderNo){
        switch (type){
            case "DS":
                mDatabase.companyNoDs().deleteData(orderNo);
                break;
            case "PJ":
                mDatabase.companyNoPj().deleteData(orderNo);
                break;
            case "FJ":
            case "DP":
                mDatabase.companyNo().deleteData(orderNo);
                break;
            case "WT":
                mDatabase.companyFitNo().deleteData(orderNo);
                break;
            case "ZP":
                mDatabase.companyDirectZp().deleteData(orderNo);
                break;
            case "ZT":
                mDatabase.companyDirectZt().deleteData(orderNo);
                break;
            case "QS":
                mDatabase.companyDirect().deleteData(orderNo);
                break;
        }
        getGpSjList();
    }
    /**
     * 查询单号数据
     */
    public List<CompanyNoEntity> query20SheetDataBase(){
        // Returns the DAO rows for the current type directly instead of posting them, for callers
        // that need the list synchronously. The type-to-DAO mapping is the same as in getGpSjList.
        switch (type) {
            case "DS":
                return AppDatabase.getInstance(getApplication()).companyNoDs().getCompanyNo();

            case "PJ":
                return AppDatabase.getInstance(getApplication()).companyNoPj().getCompanyNo();
            case "FJ":
            case "DP":
                return AppDatabase.getInstance(getApplication()).companyNo().getCompanyNo();
            case "WT":
                return AppDatabase.getInstance(getApplication()).companyFitNo().getCompanyFitNo();
            case "ZP":
                return AppDatabase.getInstance(getApplication()).companyDirectZp().getCompanyDirect();
            case "ZT":
                return AppDatabase.getInstance(getApplication()).companyDirectZt().getCompanyDirect();
            case "QS":
                return AppDatabase.getInstance(getApplication()).companyDirect().getCompanyDirect();

            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }

    }

    /**
     * 业务快递单重复校验
     */
    public List<CompanyNoEntity> querySingleSheetAndDataBase(String orderNo){
        List<CompanyNoEntity> companyNoEntities;
        // Passes the order number to the current type's queryCompanyNo and returns its list
        // unchanged. updateNamePhone reads the size and first element of this result, so it
        // expects a non-null list.
        switch (type) {
            case "DS":
                companyNoEntities=AppDatabase.getInstance(getApplication()).companyNoDs().queryCompanyNo(orderNo);
                break;
            case "PJ":
               companyNoEntities = AppDatabase.getInstance(getApplication()).companyNoPj().queryCompanyNo(orderNo);
                break;
            case "FJ":
            case "DP":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyNo().queryCompanyNo(orderNo);
                break;
            case "WT":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyFitNo().queryCompanyNo(orderNo);
                break;
            case "ZP":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyDirectZp().queryCompanyNo(orderNo);
                break;
            case "ZT":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyDirectZt().queryCompanyNo(orderNo);
                break;
            case "QS":
                companyNoEntities = AppDatabase.getInstance(getApplication()).companyDirect().queryCompanyNo(orderNo);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }

        return companyNoEntities;
    }

    /**
     * 根据客户Id 校验相同客户不同柜校验
     */
    public List<CompanyNoEntity> queryCustomerIdAndDataBase(String customerId){
        List<CompanyNoEntity> companyNoEntities;
        // Always queries the companyNo DAO, the one DP and FJ use, whatever the value of type.
        companyNoEntities = AppDatabase.getInstance(getApplication()).companyNo().queryCustomerId(customerId);
        return companyNoEntities;
    }


    //获取单号信息
    public void getCompany(String orderNo, String expCompanyName,
                           String expCompanyCode) {
        // Builds the lookup request. Type is sent as DS, PJ, DP (for both FJ and DP) or QS, and
        // stays unset for WT, ZP or ZT. The order number, scanned company name and code, and the
        // user, ops and cabinet values are sent with it.
        CompanyReq req = new CompanyReq();
        switch (type) {
            case "DS":
                req.setType("DS");
                break;
            case "PJ":
                req.setType("PJ");
                break;
            case "FJ":
            case "DP":
                req.setType("DP");
                break;
            case "QS":
                req.setType("QS");
                break;
        }
        req.setOrderNo(orderNo);
        req.setUserId(SPUtils.getString("userId",null));
        req.setUserName(SPUtils.getString("userName",null));
        req.setOpsid(SPUtils.getString("opsId",null));
        req.setOpsname(SPUtils.getString("opsName",null));
        req.setCabinetId(SPUtils.getString("cabinetId",""));
        // Attaches the string stored under "BASE64Photo", or an empty string when none is saved.
        req.setFileString(SPUtils.getString("BASE64Photo",""));
        req.setExpCompanyName(expCompanyName);
        req.setExpCompanyCode(expCompanyCode);
        RetrofitUtil.getInstance().create(ApiService.class)
                .SelectExpCompanyByOrderNo(req)
                .enqueue(new BaseCallback<CompanyInfoBean>() {
                    @Override
                    public void onSuccess(CompanyInfoBean bean) {
                        // A "1001" error code arriving through onSuccess is treated as a
                        // rejection. It calls PlayerAudioUtils.playerType(2) and shows the message
                        // instead of posting to companyName.
                        if ("1001".equals(bean.getErrorCode())) {
                            PlayerAudioUtils.playerType(2);
                            BToast.showTextTop(bean.getErrorMsg());

                        } else {
                            companyName.postValue(bean);
                        }

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // For code "120031", playerType(1) runs first; playerType(2) and the
                        // message toast follow for every failure code.
                        if ("120031".equals(code)) {
                            PlayerAudioUtils.playerType(1);
                        }
                        PlayerAudioUtils.playerType(2);
                        BToast.showTextTop(msg);

                    }
                });
    }

    /**
     * 扫描直派条码，获取订单号信息
     */
    public void getZpCompany(String orderNo){
        // Looks up a barcode through stockScan. isZp is "0" for ZP and "1" for ZT, and stays unset
        // for any other type.
        CompanyReq req = new CompanyReq();
        req.setOrderNo(orderNo);
        if ("ZP".equals(type)) {
            req.setIsZp("0");
        } else if ("ZT".equals(type)) {
            req.setIsZp("1");
        }
        req.setCabinetId(SPUtils.getString("cabinetId",""));
        RetrofitUtil.getInstance().create(ApiService.class)
                .stockScan(req)
                .enqueue(new BaseCallback<BaseDataRes<CompanyInfoBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<CompanyInfoBean> res) {
                        // The data is posted unchecked, so observers of companyName can receive
                        // null here.
                        companyName.postValue(res.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if ("120031".equals(code)) {
                            PlayerAudioUtils.playerType(1);
                        }
                        PlayerAudioUtils.playerType(2);
                        BToast.showTextTop(msg);
                    }
                });

    }


    //代入库失败,获取单号数据
    public void getFailCompany(String orderNo) {

        // Sends only the order number, without the user, cabinet or type fields that getCompany
        // adds, and reports the result through companyInfoFail.
        CompanyReq req = new CompanyReq();
        req.setOrderNo(orderNo);



        RetrofitUtil.getInstance().create(ApiService.class)
                .SelectScanWarStockInOrdeNo(req)
                .enqueue(new BaseCallback<BaseDataRes<CompanyInfoBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<CompanyInfoBean> res) {
                        companyInfoFail.postValue(res.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if ("120031".equals(code)) {
                            PlayerAudioUtils.playerType(1);
                        }
                        PlayerAudioUtils.playerType(2);
                        BToast.showTextTop(msg);
                    }
                });
    }

    //提交到件接口
    public void submitReceipt(ConfirmReceiptReq dataReq, CoDistributionReceiveActivity thisActivity) {
        // Submits the batch through StockInOrderNew while the activity shows its loading state;
        // both callbacks clear it first.
        thisActivity.showLoading();
        RetrofitUtil.getInstance().create(ApiService.class)
                .StockInOrderNew(dataReq)
                .enqueue(new BaseCallback<BaseDataRes<List<RepeatOrderBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<List<RepeatOrderBean>> res) {
                        thisActivity.clearLoading();
                        // equals is called on the response's own error code, so a response with a
                        // null code would throw here. The three listed codes divert to
                        // repeatOrder, balanceNot or a toast, and any other code counts as
                        // success.
                        if(res.getErrorCode().equals("20002")){
                            repeatOrder.postValue(res.getData());
                        }else if(res.getErrorCode().equals("250002")){
                            if(res.getData()!=null){
                                balanceNot.postValue(res.getData());
                            }
                        }else if(res.getErrorCode().equals("120031")){
                            BToast.showTextTop(res.getErrorMsg());
                            PlayerAudioUtils.playerType(2);
                        }else {
                            // On success, the count of submitted rows is published first, then
                            // each row is removed locally.
                            submit_number.postValue(dataReq.getInorders().size());
                            // Only DS, PJ and DP show a success toast; FJ and other types finish
                            // with just the count and reload.
                            switch (type) {
                                case "DS":
                                    BToast.showText("\u5230\u4ef6\u6210\u529f");
                                    break;
                                case "PJ":
                                    BToast.showText("\u6d3e\u4ef6\u6210\u529f");
                                    break;
                                case "DP":
                                    BToast.showText("\u5230\u6d3e\u5408\u4e00\u6210\u529f");
                                    break;
                            }

                            // Each clearSingleSheetAndDataBase call already reloads listData. With
                            // 3 submitted rows, the list is reloaded 3 times here plus once by the
                            // call below, 4 times in all.
                            for (CompanyNoEntity entity : dataReq.getInorders()) {
                                clearSingleSheetAndDataBase(entity.getOrderNo());
                            }
                            //加载完数据刷新列表
                            getGpSjList();
                        }


                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        thisActivity.clearLoading();
                        BToast.showText(msg);
                        PlayerAudioUtils.playerType(2);

                    }
                });
    }



    //多件入库
    public void stockIn(ConfirmReceiptReq dataReq, BaseAppTitleActivity thisActivity) {
        // Unlike submitReceipt, any onSuccess reply is taken as success without checking the error
        // code. The count is posted, a toast is shown and every submitted row is deleted locally
        // before the reload.
        thisActivity.showLoading();
        RetrofitUtil.getInstance().create(ApiService.class)
                .stockIn(dataReq)
                .enqueue(new BaseCallback<BaseDataRes<List<RepeatOrderBean>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<List<RepeatOrderBean>> res) {
                        thisActivity.clearLoading();
                        submit_number.postValue(dataReq.getInorders().size());
                        BToast.showText("\u76f4\u6d3e\u6210\u529f");
                        for (CompanyNoEntity entity : dataReq.getInorders()) {
                            clearSingleSheetAndDataBase(entity.getOrderNo());
                        }
                        //加载完数据刷新列表
                        getGpSjList();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        thisActivity.clearLoading();
                        BToast.showText(msg);
                        PlayerAudioUtils.playerType(2);
                    }
                });
    }

    //多件转投柜
    public void stockOut(ConfirmReceiptReq dataReq, BaseAppTitleActivity thisActivity) {
        // Same flow as stockIn, but through stockOut, whose plain BaseRes reply carries no data
        // list.
        thisActivity.showLoading();
        RetrofitUtil.getInstance().create(ApiService.class)
                .stockOut(dataReq)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        thisActivity.clearLoading();
                        submit_number.postValue(dataReq.getInorders().size());
                        BToast.showText("\u8f6c\u6295\u67dc\u6210\u529f");
                        for (CompanyNoEntity entity : dataReq.getInorders()) {
                            clearSingleSheetAndDataBase(entity.getOrderNo());
                        }
                        //加载完数据刷新列表
                        getGpSjList();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        thisActivity.clearLoading();
                        BToast.showText(msg);
                        PlayerAudioUtils.playerType(2);
                    }
                });
    }
    //送达签收
    public void deliveryOrder(DirectZpReq ids) {
        // After the server accepts the ids, each one is deleted through the companyDirect DAO, the
        // one QS rows use, and listData is reloaded for the current type. Failures only show the
        // message and leave local rows untouched.
        RetrofitUtil.getInstance().create(ApiService.class)
                .deliveryOrder(ids)
                .enqueue(new BaseCallback<BaseDataRes<IdentityInfo>>() {
                    @Override
                    public void onSuccess(BaseDataRes<IdentityInfo> res) {
                        BToast.showText("\u9001\u8fbe\u7b7e\u6536\u6210\u529f");
                        for(String id:ids.getIds()){
                            mDatabase.companyDirect().deleteOrderData(id);
                        }
                        //加载完数据刷新列表
                        getGpSjList();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);

                    }
                });
    }

    //代入库
    public void warStockInOrder(DirectZpReq ids) {
        // Mirrors deliveryOrder but deletes through the companyFitNo DAO, where WT rows are
        // written.
        RetrofitUtil.getInstance().create(ApiService.class)
                .warStockInOrder(ids)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        BToast.showText("\u63d0\u4ea4\u6210\u529f");
                        for(String id:ids.getIds()){
                            mDatabase.companyFitNo().deleteOrderData(id);
                        }
                        //加载完数据刷新列表
                        getGpSjList();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);

                    }
                });
    }

    /**
     * 查询异常件类型
     */
    public void getUnusualTypeList(String type){
        // The type parameter shadows the field. WT requests the WARNING_TYPE dictionary, and every
        // other value, including null, requests RECEIVE_TYPE, always with system id "1024".
        SubmitUnusualOrderReq req = new SubmitUnusualOrderReq();
        if ("WT".equals(type)) {
            req.setDictCode("WARNING_TYPE");
        } else {
            req.setDictCode("RECEIVE_TYPE");
        }
        req.setSysId("1024");
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryDictValueByCode(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UnusualOrderBean>>>() {

                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UnusualOrderBean>> res) {
                        // A null or empty list posts nothing to remarkList and shows a toast
                        // instead, so observers keep any earlier list.
                        if (res.getData() != null && res.getData().size()!=0) {
                            remarkList.postValue(res.getData());
                        } else {
                            BToast.showText("\u6682\u672a\u914d\u7f6e\u7c7b\u578b");
                        }

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);

                    }
                });
    }

    /**
     * 查询账户信息 根据手机号
     */
    public void queryAccountInfo(String accountTelephone){
        // Searches by phone number within a single cabinet id, the one saved in SPUtils, sent as a
        // one-element list.
        QueryInfoReq req=new QueryInfoReq();
        req.setAccountTelephone(accountTelephone);
        ArrayList<String> list=new ArrayList<>();
        list.add(SPUtils.getString("cabinetId",""));
        req.setCabinetIds(list);
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryAccountInfoDetail(req)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<AccountInfoRes>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<AccountInfoRes>> res) {
                        // A null data list shows a toast instead of posting; an empty list is
                        // still posted.
                        if(res.getData()!=null){
                            accountRes.postValue(res.getData());
                        }else {
                            BToast.showText("\u8bf7\u786e\u8ba4\u7528\u6237\u662f\u5426\u5b58\u5728\u6216\u8005\u7528\u6237\u6240\u5728\u7ad9\u70b9\u662f\u5426\u4e00\u81f4");
                        }


                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    public void queryAllCustomerList(){
        // Requests the customer list for the saved cabinet id and posts it to customerList only
        // when non-null. Failures go through the base class's showToast rather than BToast.
        CabinetAdminInfo info=new CabinetAdminInfo();
        info.setCabinetId(SPUtils.getString("cabinetId",""));
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryConfigList(info)
                .enqueue(new BaseCallback<BaseDataRes<ArrayList<UserCabinetOrderInfo>>>() {
                    @Override
                    public void onSuccess(BaseDataRes<ArrayList<UserCabinetOrderInfo>> res) {
                        ArrayList<UserCabinetOrderInfo> data = res.getData();
                        if (data != null) {
                            customerList.postValue(data);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        showToast(msg);
                    }
                });
    }

    //查询用户信息
    public void queryCustomerList(String orderNo) {
        // Looks up the customer data for one order number and posts it to customerData only when
        // non-null.
        QrCodeReq req=new QrCodeReq();
        req.setOrderNo(orderNo);
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryCustomerList(req)
                .enqueue(new BaseCallback<BaseDataRes<CompanyInfoBean>>() {
                    @Override
                    public void onSuccess(BaseDataRes<CompanyInfoBean> res) {
                        CompanyInfoBean data = res.getData();
                        if(data!=null){
                            customerData.postValue(data);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        BToast.showText(msg);
                    }
                });
    }

    /**
     * Edits the receiver name, phone and address of the first local row for orderNo, found through
     * the current type's DAO; nothing happens when no row is returned.
     */
    public void updateNamePhone(String name,String phone,String address,String orderNo){
        List<CompanyNoEntity> mList=querySingleSheetAndDataBase(orderNo);
        if(mList.size()>0){
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // from a thread that has one, and the update runs on that thread 1500 ms later. The
            // rows are read immediately, so the edit applies to the row as it was at call time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mList.get(0).setReceiveName(name);
                    mList.get(0).setReceiveTel(phone);
                    mList.get(0).setReceiveAddr(address);
                    // The write always goes through the companyNo DAO, whatever type selected the
                    // row.
                    mDatabase.companyNo().updateItem(mList.get(0));
                }
            }, 1500);
        }

    }

}
