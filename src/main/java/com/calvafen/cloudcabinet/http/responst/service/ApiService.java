/*
 * Declares the app's HTTP API as a Retrofit interface, with each method binding one POST endpoint
 * path to a request class and a response class. Retrofit builds the implementation from the
 * annotations; @Body objects are serialized by whatever converter the Retrofit instance was built
 * with, and replies are read into the declared response type. Each method returns a Call, and
 * nothing is sent until the caller runs execute() or enqueue(). Several paths are bound by more
 * than one method with different request or response classes, so the same server reply can be read
 * into different shapes depending on which method is called. Two methods send multipart uploads
 * instead of a single body, and no method keeps state between calls.
 */
package com.calvafen.cloudcabinet.http.responst.service;

import com.calvafen.cloudcabinet.bean.BillBean;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectEntity;
import com.calvafen.cloudcabinet.http.CompanyInfoBean;
import com.calvafen.cloudcabinet.http.bean.CabinetAdminInfo;
import com.calvafen.cloudcabinet.http.bean.CabinetGroupOrderInfo;
import com.calvafen.cloudcabinet.http.bean.CabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.CabinetSysInfo;
import com.calvafen.cloudcabinet.http.bean.CabinetTemplateInfo;
import com.calvafen.cloudcabinet.http.bean.CertigierQryBean;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetBoxInfo;
import com.calvafen.cloudcabinet.http.bean.CloudCabinetInfo;
import com.calvafen.cloudcabinet.http.bean.CompanyNameBean;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.CustomerPhoneBean;
import com.calvafen.cloudcabinet.http.bean.FranchBindInfo;
import com.calvafen.cloudcabinet.http.bean.GetExpressOpenOutCabinetReq;
import com.calvafen.cloudcabinet.http.bean.HelpQueryBean;
import com.calvafen.cloudcabinet.http.bean.IdentityInfo;
import com.calvafen.cloudcabinet.http.bean.InterceptSettingsBean;
import com.calvafen.cloudcabinet.http.bean.ManagementDtlQryInfo;
import com.calvafen.cloudcabinet.http.bean.MemberScoreDetailExt;
import com.calvafen.cloudcabinet.http.bean.MergeCabinetInfo;
import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.http.bean.OrderCountBean;
import com.calvafen.cloudcabinet.http.bean.OrderLogInfo;
import com.calvafen.cloudcabinet.http.bean.PersonalAccountListBean;
import com.calvafen.cloudcabinet.http.bean.RepeatOrderBean;
import com.calvafen.cloudcabinet.http.bean.SiteInfo;
import com.calvafen.cloudcabinet.http.bean.TrandeBillFlowExt;
import com.calvafen.cloudcabinet.http.bean.UserAddressInfo;
import com.calvafen.cloudcabinet.http.bean.UserCabinetGroupOrderInfo;
import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;
import com.calvafen.cloudcabinet.http.bean.UserOrderTotalNumBean;
import com.calvafen.cloudcabinet.http.bean.ViewPhotoBean;
import com.calvafen.cloudcabinet.http.request.AccountSaveReq;
import com.calvafen.cloudcabinet.http.request.AddCertigierReq;
import com.calvafen.cloudcabinet.http.request.AddEmployeeReq;
import com.calvafen.cloudcabinet.http.request.AdminOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.AdminOpenOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.AgreeCertigierReq;
import com.calvafen.cloudcabinet.http.request.AliWxPayReq;
import com.calvafen.cloudcabinet.http.request.AlreadySjReq;
import com.calvafen.cloudcabinet.http.request.BaseListReq;
import com.calvafen.cloudcabinet.http.request.BaseSaveReq;
import com.calvafen.cloudcabinet.http.request.CabinetAddCabinetReq;
import com.calvafen.cloudcabinet.http.request.CabinetConfigReq;
import com.calvafen.cloudcabinet.http.request.CabinetDelDeviceReq;
import com.calvafen.cloudcabinet.http.request.CabinetTemplateQryReq;
import com.calvafen.cloudcabinet.http.request.CancelGetExpressOrderReq;
import com.calvafen.cloudcabinet.http.request.CancelputInCabinetReq;
import com.calvafen.cloudcabinet.http.request.CertigierDelReq;
import com.calvafen.cloudcabinet.http.request.CertigierQryReq;
import com.calvafen.cloudcabinet.http.request.ChangeCabinetQryReq;
import com.calvafen.cloudcabinet.http.request.ChangeCabinetReq;
import com.calvafen.cloudcabinet.http.request.ChangePasswordReq;
import com.calvafen.cloudcabinet.http.request.CheckOpsMoneyReq;
import com.calvafen.cloudcabinet.http.request.CheckTelephoneReq;
import com.calvafen.cloudcabinet.http.request.CheckVerifyCodeReq;
import com.calvafen.cloudcabinet.http.request.CompanyReq;
import com.calvafen.cloudcabinet.http.request.ConfirmReceiptReq;
import com.calvafen.cloudcabinet.http.request.CourierOpenBatchOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.CreChargeBillOnLineReq;
import com.calvafen.cloudcabinet.http.request.CustomerImageReq;
import com.calvafen.cloudcabinet.http.request.DirectDeliveryReq;
import com.calvafen.cloudcabinet.http.request.DirectReceiptReq;
import com.calvafen.cloudcabinet.http.request.DirectZpReq;
import com.calvafen.cloudcabinet.http.request.EdtExpressOrderInfoReq;
import com.calvafen.cloudcabinet.http.request.FindNoPayOrderReq;
import com.calvafen.cloudcabinet.http.request.FindPasswordReq;
import com.calvafen.cloudcabinet.http.request.FindTradeBillFlowReq;
import com.calvafen.cloudcabinet.http.request.HelpCreReq;
import com.calvafen.cloudcabinet.http.request.HelpMyQueryReq;
import com.calvafen.cloudcabinet.http.request.IdCardQryReq;
import com.calvafen.cloudcabinet.http.request.InCabinetQryReq;
import com.calvafen.cloudcabinet.http.request.InUserCabinetQryReq;
import com.calvafen.cloudcabinet.http.request.InUserCabinetReasonQryReq;
import com.calvafen.cloudcabinet.http.request.InitCabinetReq;
import com.calvafen.cloudcabinet.http.request.InitCertiReq;
import com.calvafen.cloudcabinet.http.request.LoginReq;
import com.calvafen.cloudcabinet.http.request.MailBoxAddressReq;
import com.calvafen.cloudcabinet.http.request.ManagementDtlQryReq;
import com.calvafen.cloudcabinet.http.request.ManagementQry2Req;
import com.calvafen.cloudcabinet.http.request.ManagementQryReq;
import com.calvafen.cloudcabinet.http.request.MemberScoreDetailReq;
import com.calvafen.cloudcabinet.http.request.MerageCabinetDtlReq;
import com.calvafen.cloudcabinet.http.request.ModifyIncabinetReq;
import com.calvafen.cloudcabinet.http.request.NearCabinetReq;
import com.calvafen.cloudcabinet.http.request.NewBuildStationReq;
import com.calvafen.cloudcabinet.http.request.OfflineCabinetReq;
import com.calvafen.cloudcabinet.http.request.OpenCabinetReq;
import com.calvafen.cloudcabinet.http.request.OpsStatusReq;
import com.calvafen.cloudcabinet.http.request.OrderExpressCompanyReq;
import com.calvafen.cloudcabinet.http.request.PutBatchInCabinetcompleteReq;
import com.calvafen.cloudcabinet.http.request.PutInCabinetReq;
import com.calvafen.cloudcabinet.http.request.PutUserInfoReq;
import com.calvafen.cloudcabinet.http.request.QrCodeReq;
import com.calvafen.cloudcabinet.http.request.QryManagementReq;
import com.calvafen.cloudcabinet.http.request.QryOrderLogReq;
import com.calvafen.cloudcabinet.http.request.QueryAccountAmountReq;
import com.calvafen.cloudcabinet.http.request.QueryAccountPoolAmountReq;
import com.calvafen.cloudcabinet.http.request.QueryAccountPoolReq;
import com.calvafen.cloudcabinet.http.request.QueryAllCustomerListReq;
import com.calvafen.cloudcabinet.http.request.QueryAllFranchBindListReq;
import com.calvafen.cloudcabinet.http.request.QueryInfoReq;
import com.calvafen.cloudcabinet.http.request.QueryPersonalAccountListReq;
import com.calvafen.cloudcabinet.http.request.QueryStatementListReq;
import com.calvafen.cloudcabinet.http.request.QueryWaybillNoInfoForOpenReq;
import com.calvafen.cloudcabinet.http.request.RefreshTokenReq;
import com.calvafen.cloudcabinet.http.request.ReleaseCabinetReq;
import com.calvafen.cloudcabinet.http.request.RelieveCertigierReq;
import com.calvafen.cloudcabinet.http.request.SelectByGroupQryReq;
import com.calvafen.cloudcabinet.http.request.SelectCabinetReq;
import com.calvafen.cloudcabinet.http.request.SelectMergeByDtlIdReq;
import com.calvafen.cloudcabinet.http.request.SendCodeReq;
import com.calvafen.cloudcabinet.http.request.SendMessageReq;
import com.calvafen.cloudcabinet.http.request.SetputUploadReq;
import com.calvafen.cloudcabinet.http.request.SingleCabinetReq;
import com.calvafen.cloudcabinet.http.request.StatisticsQryReq;
import com.calvafen.cloudcabinet.http.request.StockInpushMessageAgainTextReq;
import com.calvafen.cloudcabinet.http.request.SubmitUnusualOrderReq;
import com.calvafen.cloudcabinet.http.request.TrackQryReq;
import com.calvafen.cloudcabinet.http.request.UnusualOrderBean;
import com.calvafen.cloudcabinet.http.request.UpDataImageReq;
import com.calvafen.cloudcabinet.http.request.UpdCabinetDtlReq;
import com.calvafen.cloudcabinet.http.request.UpdCabinetReq;
import com.calvafen.cloudcabinet.http.request.UpdatePhoneReq;
import com.calvafen.cloudcabinet.http.request.UpdateTokenInfoReq;
import com.calvafen.cloudcabinet.http.request.UsableCouponReq;
import com.calvafen.cloudcabinet.http.request.UserErrOpenOutCabinetReq;
import com.calvafen.cloudcabinet.http.request.UserMailReq;
import com.calvafen.cloudcabinet.http.request.UserManagerReq;
import com.calvafen.cloudcabinet.http.responst.AccountInfoRes;
import com.calvafen.cloudcabinet.http.responst.AuthorProduceRes;
import com.calvafen.cloudcabinet.http.responst.BaseConfigRes;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.BaseSaveRes;
import com.calvafen.cloudcabinet.http.responst.BaseTraceDataRes;
import com.calvafen.cloudcabinet.http.responst.CabinetDeviceDataRes;
import com.calvafen.cloudcabinet.http.responst.CabinetMailBoxDataRes;
import com.calvafen.cloudcabinet.http.responst.ChangeCabinetQryBean2;
import com.calvafen.cloudcabinet.http.responst.CompanyCountRes;
import com.calvafen.cloudcabinet.http.responst.CreChargeBillOnLineRes;
import com.calvafen.cloudcabinet.http.responst.FindNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.FindputcabinfoRes;
import com.calvafen.cloudcabinet.http.responst.InitCertiRes;
import com.calvafen.cloudcabinet.http.responst.LoginRes;
import com.calvafen.cloudcabinet.http.responst.OrderExpressCompanyRes;
import com.calvafen.cloudcabinet.http.responst.PutCabinetInterceptRes;
import com.calvafen.cloudcabinet.http.responst.QrCodeRes;
import com.calvafen.cloudcabinet.http.responst.QueryAccountAmountRes;
import com.calvafen.cloudcabinet.http.responst.QueryAccountPoolAmountRes;
import com.calvafen.cloudcabinet.http.responst.QueryAccountPoolRes;
import com.calvafen.cloudcabinet.http.responst.QueryIdCardRes;
import com.calvafen.cloudcabinet.http.responst.QueryNoPayOrderRes;
import com.calvafen.cloudcabinet.http.responst.QueryVersionRes;
import com.calvafen.cloudcabinet.http.responst.ReleaseCabinetRes;
import com.calvafen.cloudcabinet.http.responst.SelectByTypeRes;
import com.calvafen.cloudcabinet.http.responst.SelectMergeByDtlIdRes;
import com.calvafen.cloudcabinet.http.responst.SendMessageRes;
import com.calvafen.cloudcabinet.http.responst.SingleCabinetRes;
import com.calvafen.cloudcabinet.http.responst.StatisticsRes;
import com.calvafen.cloudcabinet.http.responst.TotalDataRes;
import com.calvafen.cloudcabinet.http.responst.UserInfoRes;
import com.calvafen.cloudcabinet.socket.bean.ReceveMessageReqBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every relative path below is resolved against the base URL of the Retrofit instance that created
 * this interface. A Call can be executed only once, so retrying a request needs clone() or a fresh
 * call to the method.
 */
public interface ApiService {
    /**
     * 功能描述：注销账号
     */
    @POST("cas/manage/logoutAccount")
    Call<BaseRes> logoutAccount(@Body LoginReq request);

    /**
     * 功能描述：刷新token
     */
    @POST("cgs/updateTokenInfo")
    Call<BaseRes> updateTokenInfo(@Body UpdateTokenInfoReq request);

    /**
     * login and saveRole below both answer with LoginRes, so code that reads a login response can
     * read a role-save response the same way; the two differ in request class and path.
     */
    @POST("cgs/login")
    Call<LoginRes> login(@Body LoginReq request);

    @POST("cgs/role/saveRole")
    Call<LoginRes> saveRole(@Body RefreshTokenReq request);

    /**
     * The text part is sent under the form name textDatas. Each MultipartBody.Part in the list
     * becomes its own part and must carry its own name and headers, since the annotation gives
     * none; an empty list adds only the text part.
     */
    @POST("cdc/dataAnalysis/uploadDataAnalysis")
    @Multipart
    Call<BaseDataRes<String>> uploadDataAnalysis(
            @Part("textDatas") RequestBody textDatas,
            @Part List<MultipartBody.Part> files);

    /**
     * This is the first of several querylist overloads. Java chooses among them by the
     * compile-time type of the argument: an InCabinetQryReq goes to cabinet/incabinet/querylist,
     * while a CabinetTemplateQryReq goes to cabinet/cabinettemplate/querylist. Passing a bare null
     * needs a cast to choose an overload.
     */
    @POST("cabinet/incabinet/querylist")
    Call<BaseDataRes<ArrayList<CabinetOrderInfo>>> querylist(@Body InCabinetQryReq request);

    /**
     * Returns the same CabinetOrderInfo list as querylist, but takes the more general BaseListReq
     * instead of InCabinetQryReq.
     */
    @POST("cabinet/incabinet/ValidOrderList")
    Call<BaseDataRes<ArrayList<CabinetOrderInfo>>> validOrderList(@Body BaseListReq request);

    /**
     * Takes the same InCabinetQryReq as querylist, selectIncabinetByAdmin and the two group
     * queries, so one filled-in request object can be posted to any of these incabinet and
     * management list paths.
     */
    @POST("cabinet/incabinet/timeOutByFiveDaysList")
    Call<BaseDataRes<ArrayList<CabinetOrderInfo>>> timeOutByFiveDaysList(@Body InCabinetQryReq request);

    @POST("cabinet/cabinettemplate/querylist")
    Call<BaseDataRes<ArrayList<CabinetTemplateInfo>>> querylist(@Body CabinetTemplateQryReq request);

    @POST("cabinet/cabinet/updCabinet")
    Call<BaseRes> updCabinet(@Body UpdCabinetReq request);

    @POST("cabinet/cabinetdtl/updCabinetDtl")
    Call<BaseRes> updCabinetDtl(@Body UpdCabinetDtlReq request);

    @POST("cabinet/management/selectIncabinetByAdmin")
    Call<BaseDataRes<ArrayList<CabinetOrderInfo>>> selectIncabinetByAdmin(@Body InCabinetQryReq request);

    /**
     * querylistgroup returns CabinetGroupOrderInfo items, while querylistDtlgroup below returns
     * plain CabinetOrderInfo items for the same request class.
     */
    @POST("cabinet/incabinet/querylistgroup")
    Call<BaseDataRes<ArrayList<CabinetGroupOrderInfo>>> querylistgroup(@Body InCabinetQryReq request);

    @POST("cabinet/incabinet/querylistDtlgroup")
    Call<BaseDataRes<ArrayList<CabinetOrderInfo>>> querylistDtlgroup(@Body InCabinetQryReq request);

    /**
     * putInCabinet and putInCabinet2 bind the same path with identical request and response types,
     * so callers get the same result from either; each call builds its own independent Call.
     */
    @POST("cabinet/incabinet/putInCabinet")
    Call<BaseDataRes<String>> putInCabinet(@Body PutInCabinetReq request);

    @POST("cabinet/incabinet/putInCabinet")
    Call<BaseDataRes<String>> putInCabinet2(@Body PutInCabinetReq request);

    /**
     * Posts the same PutInCabinetReq as putInCabinet, but to a different path, and the reply is
     * read as PutCabinetInterceptRes instead of a String payload.
     */
    @POST("cabinet/incabinet/putInCabinetIntercept")
    Call<PutCabinetInterceptRes> putInCabinetIntercept(@Body PutInCabinetReq request);

    /**
     * putBatchInCabinetcomplete and OpenSterilize share PutBatchInCabinetcompleteReq, and both
     * answer with a bare BaseRes.
     */
    @POST("cabinet/incabinet/putBatchInCabinetcomplete")
    Call<BaseRes> putBatchInCabinetcomplete(@Body PutBatchInCabinetcompleteReq request);

    @POST("cabinet/incabinet/OpenSterilize")
    Call<BaseRes> OpenSterilize(@Body PutBatchInCabinetcompleteReq request);

    /**
     * openCabinet and sterilizeCabinet both post an OpenCabinetReq under cabinet/command, so the
     * same request object can drive either command.
     */
    @POST("cabinet/command/openCabinet")
    Call<BaseRes> openCabinet(@Body OpenCabinetReq request);

    @POST("cabinet/command/sterilizeCabinet")
    Call<BaseRes> sterilizeCabinet(@Body OpenCabinetReq request);

    /**
     * The AuthorProduceRes payload returned here is the class that updateWithAuthor and withAuthor
     * take as their body, so a fetched object can be edited and posted back.
     * queryAccountPoolAmount binds this same path but reads the reply as
     * QueryAccountPoolAmountRes.
     */
    @POST("cps/withCertify/getWithAuthorInfo")
    Call<BaseDataRes<AuthorProduceRes>> getWithAuthorInfo(@Body QueryAccountAmountReq req);

    /**
     * BaseDataRes is used without a type argument here, so callers get no declared payload type
     * and must read any data field themselves.
     */
    @POST("cps/withCertify/updateWithAuthor")
    Call<BaseDataRes> updateWithAuthor(@Body AuthorProduceRes req);

    @POST("cps/certify/initCerti")
    Call<InitCertiRes> initCerti(@Body InitCertiReq request);

    /**
     * This binds the same path as cancelputInCabinet further down, and the two names differ only
     * in the case of the first letter. This one sends CourierOpenBatchOutCabinetReq and reads a
     * String payload, while the other sends CancelputInCabinetReq and reads a bare BaseRes.
     */
    @POST("cabinet/incabinet/cancelputInCabinet")
    Call<BaseDataRes<String>> CancelputInCabinet(@Body CourierOpenBatchOutCabinetReq request);

    //--------------------------金额提现----------------------------
    @POST("cps/aplcash/aplPerCash")
    Call<BaseDataRes> aplPerCash(@Body QueryAccountAmountReq req);

    /**
     * queryAccountAmount and queryAccountPool read their replies into their own response classes
     * rather than a BaseDataRes wrapper.
     */
    @POST("cps/accountpool/queryAccountAmount")
    Call<QueryAccountAmountRes> queryAccountAmount(@Body QueryAccountAmountReq request);

    @POST("cps/accountpool/queryAccountPool")
    Call<QueryAccountPoolRes> queryAccountPool(@Body QueryAccountPoolReq req);

    /**
     * accountSave answers with a bare BaseRes, while baseSave reads its reply into BaseSaveRes.
     */
    @POST("cas/register/accountSave")
    Call<BaseRes> accountSave(@Body AccountSaveReq req);

    @POST("cas/register/baseSave")
    Call<BaseSaveRes> baseSave(@Body BaseSaveReq req);

    /**
     * Both scan calls post a QrCodeReq and read an IdentityInfo payload, and differ only in path.
     */
    @POST("cabinet/inorder/scanStockOutOrder")
    Call<BaseDataRes<IdentityInfo>> scanStockOutOrder(@Body QrCodeReq req);

    @POST("cabinet/inorder/scanReStockOutOrder")
    Call<BaseDataRes<IdentityInfo>> scanReStockOutOrder(@Body QrCodeReq req);

    /**
     * stockOutOrder, stockIn and StockInOrderNew all return a list of RepeatOrderBean, so the code
     * that handles that list can serve all three.
     */
    @POST("cabinet/inorder/stockOutOrder")
    Call<BaseDataRes<List<RepeatOrderBean>>> stockOutOrder(@Body DirectDeliveryReq req);

    @POST("cabinet/inorder/stockOutOrderErr")
    Call<BaseRes> stockOutOrderErr(@Body UnusualOrderBean req);

    @POST("cabinet/inorder/stockIn")
    Call<BaseDataRes<List<RepeatOrderBean>>> stockIn(@Body ConfirmReceiptReq req);

    @POST("cabinet/inorder/stockInOrder")
    Call<BaseDataRes<List<RepeatOrderBean>>> StockInOrderNew(@Body ConfirmReceiptReq req);

    /**
     * stockOut and stockOut1 bind the same path, but stockOut1 posts a DirectReceiptReq, so the
     * server receives whichever fields that class serializes rather than those of
     * ConfirmReceiptReq.
     */
    @POST("cabinet/inorder/stockOut")
    Call<BaseRes> stockOut(@Body ConfirmReceiptReq req);

    @POST("cabinet/inorder/stockOut")
    Call<BaseRes> stockOut1(@Body DirectReceiptReq req);

    /**
     * Although the method name matches the incabinet endpoint bound further down, this method
     * posts to cabinet/inorder/scanStockInOrder, and it reads CompanyInfoBean directly, with no
     * BaseDataRes wrapper. The next method, by contrast, wraps the same class.
     */
    @POST("cabinet/inorder/scanStockInOrder")
    Call<CompanyInfoBean> SelectExpCompanyByOrderNo(@Body CompanyReq request);

    @POST("cabinet/inorder/ScanWarStockInOrder")
    Call<BaseDataRes<CompanyInfoBean>> SelectScanWarStockInOrdeNo(@Body CompanyReq request);

    @POST("cabinet/inorder/selectCabinetByAccount")
    Call<BaseDataRes<SiteInfo>> CabinetByAccount(@Body CompanyReq request);

    @POST("cabinet/inorder/GetQuote")
    Call<CompanyNameBean> GetQuote(@Body CompanyReq request);

    @POST("cabinet/inorder/WarStockInOrde")
    Call<BaseRes> warStockInOrder(@Body DirectZpReq request);

    @POST("cabinet/inorder/deliveryOrder")
    Call<BaseDataRes<IdentityInfo>> deliveryOrder(@Body DirectZpReq request);

    /**
     * The path cabinet/inorder/qryInOrder is also bound by directDelivery and qryGpInOrderTemp;
     * this method and qryGpInOrderTemp have identical signatures. The method actually named
     * qryInOrder posts to qryInOrderRemark instead.
     */
    @POST("cabinet/inorder/qryInOrder")
    Call<BaseDataRes<ArrayList<IdentityInfo>>>qryInOrderTemp(@Body AlreadySjReq request);

    /**
     * qryZpGroupInOrderCount posts to the inorder module, while qryGroupInOrderCount below posts
     * to inordertemp. Both take AlreadySjReq and return UserOrderTotalNumBean lists.
     */
    @POST("cabinet/inorder/qryGroupInOrderCount")
    Call<BaseDataRes<ArrayList<UserOrderTotalNumBean>>>qryZpGroupInOrderCount(@Body AlreadySjReq request);

    @POST("cabinet/inexpress/queryGrouplistCount")
    Call<BaseDataRes<ArrayList<UserOrderTotalNumBean>>>queryGrouplistCount(@Body AlreadySjReq request);

    /**
     * This count endpoint, and querylistCount further down, are declared with a bare BaseRes, so
     * no typed count payload is parsed.
     */
    @POST("cabinet/inexpress/QryInExpressByGetOrderCount")
    Call<BaseRes>qryInExpressByGetOrderCount(@Body UserMailReq request);

    @POST("cabinet/inexpress/QryInExpressByGetOrder")
    Call<BaseDataRes<ArrayList<UserCabinetOrderInfo>>> qryInExpressByGetOrder(@Body UserMailReq request);

    @POST("cabinet/inordertemp/qryGroupInOrderCount")
    Call<BaseDataRes<ArrayList<UserOrderTotalNumBean>>>qryGroupInOrderCount(@Body AlreadySjReq request);

    @POST("cabinet/inordertemp/qryInOrderByOrderNo")
    Call<BaseDataRes<CompanyNameBean>>qryInOrderByOrderNo(@Body CompanyReq request);

    @POST("cabinet/inorder/qryInOrderRemark")
    Call<BaseDataRes<ArrayList<IdentityInfo>>>qryInOrder(@Body AlreadySjReq request);

    /**
     * Posts to deliveryPushMessageAgain, and reads the reply as IdentityInfo rather than a String
     * like the stockIn resend calls.
     */
    @POST("cabinet/inorder/deliveryPushMessageAgain")
    Call<BaseDataRes<IdentityInfo>> resendSms(@Body DirectZpReq request);

    @POST("cabinet/inorder/deliveryInCabinet")
    Call<BaseRes> deliveryInCabinet(@Body SubmitUnusualOrderReq request);

    @POST("cabinet/inorder/stockScan")
    Call<BaseDataRes<CompanyInfoBean>> stockScan(@Body CompanyReq request);

    /**
     * stockInpushMessageAgainText is bound twice: by the next method with
     * StockInpushMessageAgainTextReq, and by resendSmsAmout with DirectZpReq. Both read a String
     * payload.
     */
    @POST("cabinet/public/stockInpushMessageAgain")
    Call<BaseDataRes<String>> stockInpushMessageAgain(@Body StockInpushMessageAgainTextReq request);

    @POST("cabinet/public/stockInpushMessageAgainText")
    Call<BaseDataRes<String>> stockInpushMessageAgainText(@Body StockInpushMessageAgainTextReq request);

    @POST("cabinet/public/stockInpushMessageAgainText")
    Call<BaseDataRes<String>> resendSmsAmout(@Body DirectZpReq request);

    @POST("cabinet/inprivatecabinetdtlrec/inPrivateMessageAgain")
    Call<BaseDataRes<String>> inPrivateMessageAgain(@Body StockInpushMessageAgainTextReq request);

    /**
     * Returns a List instead of the ArrayList used by the neighbouring inorder queries, so callers
     * can't rely on ArrayList-only methods.
     */
    @POST("cabinet/inorder/qryGroupInOrder")
    Call<BaseDataRes<List<IdentityInfo>>>QryGroupInOrder(@Body AlreadySjReq request);

    @POST("cabinet/inorder/qryInOrder")
    Call<BaseDataRes<ArrayList<IdentityInfo>>>directDelivery(@Body OpsStatusReq request);

    /**
     * opsStatusCount and opsStatusCountV2 return the same OrderCountBean but take different
     * request classes, OpsStatusReq and AlreadySjReq, so switching between them means building a
     * different request.
     */
    @POST("cabinet/inorder/opsStatusCount")
    Call<BaseDataRes<OrderCountBean>> opsStatusCount(@Body OpsStatusReq request);

    @POST("cabinet/inorder/opsStatusCountV2")
    Call<BaseDataRes<OrderCountBean>> opsStatusCountV2(@Body AlreadySjReq request);

    @POST("cabinet/inorder/opsStatusCountByDay")
    Call<BaseDataRes<CompanyCountRes>> opsStatusCountByDay(@Body AlreadySjReq request);

    @POST("cabinet/inorder/queryzpListCount")
    Call<BaseDataRes<ArrayList<OrderCountBean>>> queryzpListCount(@Body OpsStatusReq request);

    /**
     * Posts a CabinetAdminInfo, which is the element type returned by the management querylist
     * overloads, so an item taken from that list can be sent here as is.
     */
    @POST("cabinet/inorder/expComPanyInorder")
    Call<BaseDataRes<ArrayList<UserCabinetOrderInfo>>> queryConfigList(@Body CabinetAdminInfo request);

    @POST("cabinet/inorder/resetReceiveTel")
    Call<BaseDataRes<IdentityInfo>> resetReceiveTel(@Body DirectZpReq request);

    @POST("cabinet/public/imgRecognition")
    Call<BaseDataRes<String>> UploadImgRecognition(@Body UpDataImageReq request);

    /**
     * InitCabinetReq is shared by initializeCabinet, queryCabinetInfo and the querylist overload
     * for cabinetinfo. queryCabinetInfo and that overload both return CabinetSysInfo lists from
     * different paths.
     */
    @POST("cabinet/command/initializeCabinet")
    Call<BaseRes> initializeCabinet(@Body InitCabinetReq request);

    @POST("cabinet/cabinetinfo/readCabinetInfo")
    Call<BaseDataRes<ArrayList<CabinetSysInfo>>> queryCabinetInfo(@Body InitCabinetReq request);

    /**
     * Both of these querylist overloads post to the same management path and read CabinetAdminInfo
     * lists; which one runs depends only on whether the argument is typed ManagementQry2Req or
     * ManagementQryReq.
     */
    @POST("cabinet/management/querylist")
    Call<BaseDataRes<ArrayList<CabinetAdminInfo>>> querylist(@Body ManagementQry2Req request);

    @POST("cabinet/management/querylist")
    Call<BaseDataRes<ArrayList<CabinetAdminInfo>>> querylist(@Body ManagementQryReq request);

    /**
     * cabinet/incabinet/selectExpCompanyByOrderNo is bound three times, with three different
     * request classes and three reply shapes: CompanyInfoBean here, a list of
     * OrderExpressCompanyRes next, and CompanyNameBean in queryExpCompanyByOrderNo. The caller
     * must pick the method whose shape matches what the server returns.
     */
    @POST("cabinet/incabinet/selectExpCompanyByOrderNo")
    Call<BaseDataRes<CompanyInfoBean>> queryCustomerList(@Body QrCodeReq request);

    @POST("cabinet/incabinet/selectExpCompanyByOrderNo")
    Call<BaseDataRes<ArrayList<OrderExpressCompanyRes>>> selectExpCompanyByOrderNo(@Body OrderExpressCompanyReq request);

    @POST("cabinet/cabinetinfo/querylist")
    Call<BaseDataRes<ArrayList<CabinetSysInfo>>> querylist(@Body InitCabinetReq request);

    /**
     * This querylist overload is chosen when the argument is a CertigierQryReq, and it reads
     * CertigierQryBean items from the certigier module.
     */
    @POST("cabinet/certigier/querylist")
    Call<BaseDataRes<ArrayList<CertigierQryBean>>> querylist(@Body CertigierQryReq request);

    @POST("cabinet/cabinet/getCabinetConfig")
    Call<BaseConfigRes> queryCabinetConfig(@Body CabinetConfigReq request);

    /**
     * statusCabinet and selectCabinet take the same SelectCabinetReq; selectCabinet posts to
     * speakerCabinet rather than to a path named after itself.
     */
    @POST("cabinet/command/statusCabinet")
    Call<BaseRes> statusCabinet(@Body SelectCabinetReq request);

    @POST("cabinet/command/speakerCabinet")
    Call<BaseRes> selectCabinet(@Body SelectCabinetReq request);

    /**
     * Posts to BathCabinetOnOff. OfflineCabinetReq is also the body for delTelephone, so one class
     * carries both requests.
     */
    @POST("cabinet/cabinet/BathCabinetOnOff")
    Call<BaseRes> updCabinetOffline(@Body OfflineCabinetReq request);

    /**
     * CabinetDelDeviceReq is reused by delManagement, delGoods and DelComReceiveTel, each under a
     * different module path.
     */
    @POST("cabinet/management/delManagement")
    Call<BaseRes> delManagement(@Body CabinetDelDeviceReq request);

    /**
     * addGoods, updGoods and queryDataList all take CabinetAddCabinetReq. Only the query returns
     * data, as CabinetDeviceDataRes items.
     */
    @POST("cabinet/goods/addGoods")
    Call<BaseRes> addGoods(@Body CabinetAddCabinetReq request);

    @POST("cabinet/goods/updGoods")
    Call<BaseRes> updGoods(@Body CabinetAddCabinetReq request);

    @POST("cabinet/goods/delGoods")
    Call<BaseRes> delGoods(@Body CabinetDelDeviceReq request);

    @POST("cabinet/goods/querylist")
    Call<BaseDataRes<ArrayList<CabinetDeviceDataRes>>> queryDataList(@Body CabinetAddCabinetReq request);

    /**
     * The InterceptSettingsBean items returned here are the class that ReceiveTelRemark takes as
     * its body, so a listed entry can be edited and posted back. addTelephone uses the same
     * UserManagerReq as this query.
     */
    @POST("cabinet/telephone/querylist")
    Call<BaseDataRes<ArrayList<InterceptSettingsBean>>> interceptSettings(@Body UserManagerReq request);

    @POST("cabinet/telephone/addTelephone")
    Call<BaseRes> addTelephone(@Body UserManagerReq request);

    @POST("cabinet/telephone/delTelephone")
    Call<BaseRes> delTelephone(@Body OfflineCabinetReq request);

    /**
     * QrCredential sets a credential and reads QrCodeRes; ScanCredential below posts the same
     * QrCodeReq class and reads IdentityInfo.
     */
    @POST("cabinet/inorder/setCredential")
    Call<QrCodeRes> QrCredential(@Body QrCodeReq request);

    @POST("cabinet/inorder/scanCredential")
    Call<BaseDataRes<IdentityInfo>> ScanCredential(@Body QrCodeReq request);

    /**
     * Because this path starts with a slash, Retrofit resolves it against the host root and drops
     * any path segments of the base URL. The body is the database entity CompanyDirectEntity,
     * serialized directly.
     */
    @POST("/cabinet/orderfile/querylist")
    Call<BaseDataRes<ArrayList<ViewPhotoBean>>> querylistPhoto(@Body CompanyDirectEntity request);

    @POST("cabinet/inorder/qryInOrder")
    Call<BaseDataRes<ArrayList<IdentityInfo>>> qryGpInOrderTemp(@Body AlreadySjReq request);

    /**
     * getExpressOrder and CancelGetExpressOrder both answer with a bare BaseRes, so only the
     * outcome fields of BaseRes come back.
     */
    @POST("cabinet/inexpress/getExpressOrder")
    Call<BaseRes> getExpressOrder(@Body UserMailReq request);

    @POST("cabinet/inexpress/CancelGetExpressOrder")
    Call<BaseRes> CancelGetExpressOrder(@Body CancelGetExpressOrderReq request);

    /**
     * queryuserlist and queryuserlistgroup share InUserCabinetQryReq, returning single orders and
     * grouped orders respectively.
     */
    @POST("cabinet/inexpress/querylist")
    Call<BaseDataRes<ArrayList<UserCabinetOrderInfo>>> queryuserlist(@Body InUserCabinetQryReq request);

    @POST("cabinet/inexpress/queryGrouplist")
    Call<BaseDataRes<ArrayList<UserCabinetGroupOrderInfo>>> queryuserlistgroup(@Body InUserCabinetQryReq request);

    @POST("cabinet/inexpress/BackGetExpressOrder")
    Call<BaseDataRes<ArrayList<UserCabinetOrderInfo>>> BackGetExpressOrder(@Body InUserCabinetReasonQryReq request);

    /**
     * queryAppStatementList and queryWaitPayAmount share QueryStatementListReq; the amount arrives
     * as a String payload. The BillBean items listed here are the class findOrderBillDetail takes
     * as its body.
     */
    @POST("cwcs/statementbill/queryAppStatementList")
    Call<BaseDataRes<ArrayList<BillBean>>> queryAppStatementList(@Body QueryStatementListReq request);

    @POST("cwcs/statementbill/queryAppStatementSumAmount")
    Call<BaseDataRes<String>> queryWaitPayAmount(@Body QueryStatementListReq request);

    @POST("cwcs/statementbill/findNoPayOrder")
    Call<FindNoPayOrderRes> findNoPayOrder(@Body FindNoPayOrderReq request);

    /**
     * findTradeBillFlow and findMemberScoreDetail bind the same path; the reply is read as
     * TrandeBillFlowExt items or MemberScoreDetailExt items depending on which method is called.
     */
    @POST("cps/tradebillflow/findTradeBillFlow")
    Call<BaseDataRes<ArrayList<TrandeBillFlowExt>>> findTradeBillFlow(@Body FindTradeBillFlowReq request);

    @POST("cps/tradebillflow/findTradeBillFlow")
    Call<BaseDataRes<ArrayList<MemberScoreDetailExt>>> findMemberScoreDetail(@Body MemberScoreDetailReq request);

    /**
     * GetExpressOpenOutCabinet and courierOpenBatchOutCabinet both read QueryNoPayOrderRes, so one
     * reply handler can serve both open-out flows.
     */
    @POST("cabinet/inexpress/GetExpressOpenOutCabinet")
    Call<QueryNoPayOrderRes> GetExpressOpenOutCabinet(@Body GetExpressOpenOutCabinetReq request);

    /**
     * CreChargeBillOnLineRes is the reply class for creChargeBillOnLine, getAliWxPay,
     * getAliWxPayV2 and depotPay. getAliWxPay and getAliWxPayV2 differ only in the pay versus
     * payv2 path segment.
     */
    @POST("cps/busbill/creChargeBillOnLine")
    Call<CreChargeBillOnLineRes> creChargeBillOnLine(@Body CreChargeBillOnLineReq request);

    @POST("cps/pay/getAliWxPay")
    Call<CreChargeBillOnLineRes> getAliWxPay(@Body AliWxPayReq request);

    @POST("cps/payv2/getAliWxPay")
    Call<CreChargeBillOnLineRes> getAliWxPayV2(@Body AliWxPayReq request);

    @POST("cabinet/inexpress/querylistCount")
    Call<BaseRes> querylistCount(@Body UserMailReq request);

    @POST("cabinet/outcabinet/ModifyIncabinet")
    Call<BaseDataRes<String>> modifyIncabinet(@Body ModifyIncabinetReq request);

    /**
     * UpdatePhoneReq is shared by PickUpExpress, setReceiveTel and changeTel, and each answers
     * with a bare BaseRes.
     */
    @POST("cabinet/inexpress/PickUpExpress")
    Call<BaseRes>PickUpExpress(@Body UpdatePhoneReq request);

    @POST("cabinet/cabinet/NearCabinet")
    Call<BaseDataRes<ArrayList<CloudCabinetInfo>>> nearCabinet(@Body NearCabinetReq request);

    /**
     * qryManagementDtl and CheckOpenDoor take the same ManagementDtlQryReq and both return
     * ManagementDtlQryInfo lists, from the management and cabinetdtl paths respectively.
     */
    @POST("cabinet/management/qryManagementDtl")
    Call<BaseDataRes<ArrayList<ManagementDtlQryInfo>>> qryManagementDtl(@Body ManagementDtlQryReq request);

    @POST("cabinet/management/qryManagement")
    Call<BaseDataRes<ArrayList<CloudCabinetBoxInfo>>> qryManagement(@Body QryManagementReq request);

    @POST("cabinet/cabinetdtl/CheckOpenDoor")
    Call<BaseDataRes<ArrayList<ManagementDtlQryInfo>>>CheckOpenDoor(@Body ManagementDtlQryReq request);

    @POST("cabinet/incabinet/CheckOpsMoney")
    Call<BaseDataRes<OpsBean>> CheckOpsMoney(@Body CheckOpsMoneyReq request);//校验平台账户额度

    /**
     * UsableCouponReq serves as both request and response class across the coupon endpoints,
     * including couponGive further down. cancelCouponGive and couponGive declare a raw BaseDataRes
     * with no payload type.
     */
    @POST("cps/coupon/queryCouponRecordList")
    Call<BaseDataRes<ArrayList<UsableCouponReq>>> queryCouponRecordList(@Body UsableCouponReq request);

    @POST("cps/coupon/queryCouponRecordCount")
    Call<BaseDataRes<UsableCouponReq>> queryCouponRecordCount(@Body UsableCouponReq request);

    @POST("cps/coupon/getUsableCouponList")
    Call<BaseDataRes<ArrayList<UsableCouponReq>>> getUsableCouponList(@Body UsableCouponReq request);

    @POST("cps/coupon/CouponAmountCalculation")
    Call<BaseDataRes<UsableCouponReq>> CouponAmountCalculation(@Body UsableCouponReq request);

    @POST("cps/coupon/cancelCouponGive")
    Call<BaseDataRes> cancelCouponGive(@Body UsableCouponReq request);

    @POST("cabinet/cabinet/batchAddCabinet")
    Call<BaseRes> batchAddCabinet(@Body NewBuildStationReq request);//新建站点

    @POST("cwcs/statementbill/findOrderBillDetail")
    Call<BaseDataRes<ArrayList<UserCabinetOrderInfo>>> findOrderBillDetail(@Body BillBean request);

    /**
     * Posts to queryDictValueByCode2. The UnusualOrderBean items it returns are the class posted
     * by stockOutOrderErr and setInterceptor.
     */
    @POST("cdc/dict/queryDictValueByCode2")
    Call<BaseDataRes<ArrayList<UnusualOrderBean>>> queryDictValueByCode(@Body SubmitUnusualOrderReq request);

    @POST("cabinet/incabinet/selectExpCompanyByOrderNo")
    Call<BaseDataRes<CompanyNameBean>> queryExpCompanyByOrderNo(@Body CompanyInfoBean request);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, bypassing any path
     * prefix in the base URL; qryOrderRemark below has no leading slash.
     */
    @POST("/cabinet/orderremark/addOrderRemark")
    Call<BaseRes> addRemarkOrder(@Body UserManagerReq request);

    @POST("cabinet/orderremark/qryOrderRemark")
    Call<BaseDataRes<ArrayList<InterceptSettingsBean>>> qryOrderRemark(@Body UserManagerReq request);

    /**
     * addCertigier posts to ApplyCertigier. agreeCertigier and refuseCertigier share
     * AgreeCertigierReq, so the same request can either accept or refuse.
     */
    @POST("cabinet/certigier/ApplyCertigier")
    Call<BaseRes> addCertigier(@Body AddCertigierReq request);

    @POST("cabinet/certigier/agreeCertigier")
    Call<BaseRes> agreeCertigier(@Body AgreeCertigierReq request);

    @POST("cabinet/certigier/RefuseCertigier")
    Call<BaseRes> refuseCertigier(@Body AgreeCertigierReq request);

    /**
     * The two relieveCertigier overloads post to the same path; the compile-time type of the
     * argument, CertigierDelReq or RelieveCertigierReq, decides which fields are serialized.
     */
    @POST("cabinet/certigier/relieveCertigier")
    Call<BaseRes> relieveCertigier(@Body CertigierDelReq request);

    @POST("cabinet/certigier/relieveCertigier")
    Call<BaseRes> relieveCertigier(@Body RelieveCertigierReq request);

    @POST("cabinet/certigier/selectTrackByOrderNo")
    Call<BaseRes> selectTrackByOrderNo(@Body TrackQryReq request);

    /**
     * cabinetdtlFreeList returns a ReleaseCabinetRes payload, and cabinetDtlForceFree takes that
     * same class as its body, so the listed result can be posted straight back. cabinetDtlFree
     * instead reuses the original ReleaseCabinetReq.
     */
    @POST("cabinet/cabinetdtl/cabinetDtlFreeList")
    Call<BaseDataRes<ReleaseCabinetRes>> cabinetdtlFreeList(@Body ReleaseCabinetReq request);

    @POST("cabinet/cabinetdtl/cabinetDtlFree")
    Call<BaseRes> cabinetDtlFree(@Body ReleaseCabinetReq request);

    @POST("cabinet/cabinetdtl/cabinetDtlForceFree")
    Call<BaseRes> cabinetDtlForceFree(@Body ReleaseCabinetRes request);

    /**
     * Shares cabinet/cabinettemplate/querylist with the CabinetTemplateQryReq querylist overload,
     * but reads the items as SingleCabinetRes instead of CabinetTemplateInfo.
     */
    @POST("cabinet/cabinettemplate/querylist")
    Call<BaseDataRes<ArrayList<SingleCabinetRes>>> querySingleCabinet(@Body SingleCabinetReq request);

    @POST("cabinet/cabinetdtl/selectByType")
    Call<BaseDataRes<SelectByTypeRes>> selectByType(@Body SelectByGroupQryReq request);

    @POST("cabinet/outcabinet/AdminOpenOutCabinet")
    Call<BaseRes> adminOpenOutCabinet(@Body AdminOpenOutCabinetReq request);

    /**
     * AdminOpenBatchOutCabinetReq is posted to three different modules: outcabinet,
     * inprivatecabinetdtl and espcab. Each reads a String payload.
     */
    @POST("cabinet/outcabinet/AdminOpenBatchOutCabinet")
    Call<BaseDataRes<String>> AdminOpenBatchOutCabinet(@Body AdminOpenBatchOutCabinetReq request);

    @POST("cabinet/inprivatecabinetdtl/PrivateOpenBatchOutCabinet")
    Call<BaseDataRes<String>> PrivateOpenBatchOutCabinet(@Body AdminOpenBatchOutCabinetReq request);

    @POST("cabinet/espcab/inEspecialOutCabinetByAdmin")
    Call<BaseDataRes<String>> inEspecialOutCabinetByAdmin(@Body AdminOpenBatchOutCabinetReq request);// 指定箱门取货

    @POST("cabinet/outcabinet/CourierOpenBatchOutCabinet")
    Call<QueryNoPayOrderRes> courierOpenBatchOutCabinet(@Body CourierOpenBatchOutCabinetReq request);

    /**
     * Posts to CourierErrOpenOutCabinet even though the method name starts with User.
     */
    @POST("cabinet/outcabinet/CourierErrOpenOutCabinet")
    Call<BaseRes> UserErrOpenOutCabinet(@Body UserErrOpenOutCabinetReq request);

    @POST("cps/withCertify/getWithAuthorInfo")
    Call<QueryAccountPoolAmountRes> queryAccountPoolAmount(@Body QueryAccountPoolAmountReq req);

    @POST("cps/withCertify/withAuthor")
    Call<BaseDataRes> withAuthor(@Body AuthorProduceRes req);

    @POST("cas/customer/queryAllCustomerList")
    Call<BaseDataRes<ArrayList<CustomerInfo>>> queryAllCustomerList(@Body QueryAllCustomerListReq request);

    @POST("cas/franchBind/findFranch")
    Call<BaseDataRes<ArrayList<FranchBindInfo>>> queryAllFranchBindList(@Body QueryAllFranchBindListReq request);

    /**
     * PutUserInfoReq is shared with ReceiveTelQry and CreComReceiveTel. ReceiveTelQry reads the
     * nested SiteInfo.ComCabinetBean class.
     */
    @POST("cdc/addressLibrary/queryAddressInPhone4")
    Call<BaseDataRes<ArrayList<UserAddressInfo>>> PutCloudReceiveTelQry(@Body PutUserInfoReq request);

    @POST("cabinet/receivetel/ReceiveTelQry")
    Call<BaseDataRes<ArrayList<SiteInfo.ComCabinetBean>>> ReceiveTelQry(@Body PutUserInfoReq request);

    @POST("cabinet/incabinet/setReceiveTel")
    Call<BaseRes> setReceiveTel(@Body UpdatePhoneReq request);

    @POST("cabinet/inprivatecabinetdtlrec/changeTel")
    Call<BaseRes> changeTel(@Body UpdatePhoneReq request);

    /**
     * changeCabinetQry reads ChangeCabinetQryBean2, and changeCabinet posts a separate
     * ChangeCabinetReq, so the caller builds the second request from the first reply.
     */
    @POST("cabinet/incabinet/changeCabinetQry")
    Call<BaseDataRes<ChangeCabinetQryBean2>> changeCabinetQry(@Body ChangeCabinetQryReq request);

    @POST("cabinet/incabinet/changeCabinet")
    Call<BaseRes> changeCabinet(@Body ChangeCabinetReq request);

//云服务修改黑名单备注
    @POST("cabinet/receivetel/ReceiveTelRemark")
    Call<BaseRes> ReceiveTelRemark(@Body InterceptSettingsBean request);

    /**
     * The payload is typed Object, so its structure is decided at runtime by the converter and
     * left to the caller to inspect.
     */
    @POST("cabinet/incabinet/queryWaybillNoInfoForOpen")
    Call<BaseDataRes<Object>> queryWaybillNoInfoForOpen(@Body QueryWaybillNoInfoForOpenReq request);

    @POST("cps/coupon/couponGive")
    Call<BaseDataRes> couponGive(@Body UsableCouponReq request);

    @POST("cabinet/incabinet/selectMergeByDtlId")
    Call<BaseDataRes<ArrayList<SelectMergeByDtlIdRes>>> selectMergeByDtlId(@Body SelectMergeByDtlIdReq request);

    /**
     * The payload is a map from string keys to lists of MergeCabinetInfo. MerageCabinetDtlReq is
     * also the body of formatReceiveTel.
     */
    @POST("cabinet/incabinet/SelectByMergeCabinet")
    Call<BaseDataRes<Map<String,ArrayList<MergeCabinetInfo>>>> SelectByMergeCabinet(@Body MerageCabinetDtlReq request);

    @POST("cdc/help/creHelp")
    Call<BaseRes> creHelp(@Body HelpCreReq request);

    @POST("cdc/help/myQueryHelp")
    Call<BaseDataRes<ArrayList<HelpQueryBean>>> myQueryHelp(@Body HelpMyQueryReq request);

    @POST("cas/account/queryPersonalAccountList")
    Call<BaseDataRes<ArrayList<PersonalAccountListBean>>> queryPersonalAccountList(@Body QueryPersonalAccountListReq request);

    /**
     * See CancelputInCabinet above: this is the other binding of this path, and the two are told
     * apart only by the case of the first letter.
     */
    @POST("cabinet/incabinet/cancelputInCabinet")
    Call<BaseRes> cancelputInCabinet(@Body CancelputInCabinetReq request);

    /**
     * findPassword, changePassword and checkTelephone each answer with a bare BaseRes under the
     * cas module.
     */
    @POST("cas/password/findPassword")
    Call<BaseRes> findPassword(@Body FindPasswordReq req);

    @POST("cas/password/changePassword")
    Call<BaseRes> changePassword(@Body ChangePasswordReq req);

    @POST("cas/checkRegister/checkTelephone")
    Call<BaseRes> checkTelephone(@Body CheckTelephoneReq req);

    @POST("cabinet/inordertemp/getXtgylUserInfo")
    Call<BaseDataRes<UserInfoRes>> getXtgylUserInfo(@Body CompanyReq request);//查询管理员信息

    /**
     * The edit call returns the UserCabinetOrderInfo list rather than a plain outcome, so the
     * caller receives the order data back in the same reply.
     */
    @POST("cabinet/inexpress/EdtExpressOrderInfo")
    Call<BaseDataRes<ArrayList<UserCabinetOrderInfo>>> EdtExpressOrderInfo(@Body EdtExpressOrderInfoReq request);

    /**
     * getInfoStr takes the same AliWxPayReq as the pay calls, but reads a raw BaseDataRes with no
     * payload type.
     */
    @POST("cps/withCertify/getInfoStr")
    Call<BaseDataRes> getInfoStr(@Body AliWxPayReq request);

    //日志信息
    @POST("cwms/orderlog/qryOrderLog")
    Call<BaseDataRes<ArrayList<OrderLogInfo>>> qryOrderCloudLog( @Body UserManagerReq request);

    /**
     * Posts to cwms/orderifo/qryOrderInfo with the same UserMailReq as the inexpress calls.
     */
    @POST("cwms/orderifo/qryOrderInfo")
    Call<BaseDataRes<ArrayList<UserCabinetOrderInfo>>> qryOrderInfo( @Body UserMailReq request);

    /**
     * qryOrderLog shares its path with qryOrderCloudLog above, which sends UserManagerReq instead.
     * QryOrderLogReq is also the body of qryTraceAll, whose reply is read as BaseTraceDataRes.
     */
    @POST("cwms/orderlog/qryOrderLog")
    Call<BaseDataRes<ArrayList<OrderLogInfo>>> qryOrderLog(@Body QryOrderLogReq request);

    /**
     * Posts to setErrType with the same UnusualOrderBean class that stockOutOrderErr sends.
     */
    @POST("cabinet/inorder/setErrType")
    Call<BaseRes> setInterceptor(@Body UnusualOrderBean request);

    /**
     * setputUpload writes through setInterFace and findputcabinfo reads through queryInterFace;
     * both take SetputUploadReq.
     */
    @POST("cabinet/interface/setInterFace")
    Call<BaseRes> setputUpload(@Body SetputUploadReq request);

    @POST("cabinet/interface/queryInterFace")
    Call<BaseDataRes<List<FindputcabinfoRes>>> findputcabinfo(@Body SetputUploadReq request);

    @POST("cabinet/public/traceAll")
    Call<BaseTraceDataRes<ArrayList<OrderLogInfo>>> qryTraceAll(@Body QryOrderLogReq request);

    @POST("cabinet/public/getPWD")
    Call<BaseDataRes<String>> getPwd(@Body SendCodeReq req);

    /**
     * The leading slash sends this request to /cdc/ocr/ocrModule at the host root.
     * CustomerImageReq is also the body of queryPhone, and both return phone-related lists.
     */
    @POST("/cdc/ocr/ocrModule")
    Call<BaseDataRes<ArrayList<CustomerPhoneBean>>> ocrModule(@Body CustomerImageReq request);

    /**
     * statistics and orderStatistics share StatisticsQryReq but read StatisticsRes and
     * TotalDataRes respectively.
     */
    @POST("cabinet/statistics/statistics")
    Call<BaseDataRes<StatisticsRes>> statistics(@Body StatisticsQryReq req);

    @POST("cabinet/statistics/queryInOrderStatistics")
    Call<BaseDataRes<TotalDataRes>> orderStatistics(@Body StatisticsQryReq req);

    @POST("cdc/addressLibrary/queryAddressPhone")
    Call<BaseDataRes<ArrayList<UserAddressInfo>>> queryPhone(@Body CustomerImageReq request);

    @POST("cabinet/orderfile/upload")
    @Multipart
    Call<BaseDataRes<String>> UploadImg(
            @Part("orderId") RequestBody orderId,
            @Part("accountId") RequestBody accountId,
            @Part("openType") RequestBody openType,
            @Part("memo") RequestBody memo,
            @Part("orderNo") RequestBody orderNo,
            @Part MultipartBody.Part file);

    @POST("cms/message/checkVerifyCode")
    Call<BaseRes> checkVerifyCode(@Body CheckVerifyCodeReq request);

    @POST("cas/cabAccount/qryCabinetAccount")
    Call<BaseDataRes<ArrayList<AccountInfoRes>>> queryAccountInfoDetail(@Body QueryInfoReq req);

    /**
     * The leading slash makes this path absolute on the host, so a path prefix in the base URL is
     * not applied.
     */
    @POST("/cps/certify/findCertiNo")
    Call<BaseDataRes<QueryIdCardRes>> queryIdByIdCard(@Body IdCardQryReq req);

    /**
     * sendMessage reads its own SendMessageRes, while checkVerifyCode above answers with a bare
     * BaseRes under the same cms/message module.
     */
    @POST("cms/message/send")
    Call<SendMessageRes> sendMessage(@Body SendMessageReq req);

    @POST("cps/depos/depotPay")
    Call<CreChargeBillOnLineRes> depotPay(@Body AliWxPayReq request);

    /**
     * The body is a BaseRes, a response-shaped class posted as a request.
     */
    @POST("cps/depos/refuPay")
    Call<BaseRes> refuPay(@Body BaseRes request);

    /**
     * Posts the socket-layer ReceveMessageReqBean over HTTP under the cabmsg module; queryOffLine
     * below uses the same module with a QrCodeReq.
     */
    @POST("cabmsg/tio/receiveMessage")
    Call<BaseRes> receiveMessage(@Body ReceveMessageReqBean request);

    @POST("cabmsg/tio/queryOffLine")
    Call<BaseRes> queryOffLine(@Body QrCodeReq req);

    @POST("cdc/version/queryVersion")
    Call<QueryVersionRes> queryVersion();

    @POST("cdc/addressLibrary/deleteAddressLibrary")
    Call<BaseRes> DelComReceiveTel(@Body CabinetDelDeviceReq request);

    /**
     * CreComReceiveTel inserts into the address library with PutUserInfoReq, and DelComReceiveTel
     * deletes with CabinetDelDeviceReq.
     */
    @POST("cdc/addressLibrary/insertAddressLibrary")
    Call<BaseRes> CreComReceiveTel(@Body PutUserInfoReq request);

    @POST("cabinet/public/FormatReceiveTelAndInterceptAndReplace")
    Call<BaseDataRes<InterceptSettingsBean>> formatReceiveTel(@Body MerageCabinetDtlReq request);

    /**
     * addEmployee answers with a bare BaseRes.
     */
    @POST("cas/manageCustEmployee/addEmployee")
    Call<BaseRes> addEmployee(@Body AddEmployeeReq request);

    /**
     * Reads CabinetMailBoxDataRes items for a MailBoxAddressReq from the cdc letterCity path.
     */
    @POST("cdc/letterCity/queryLetterCityList")
    Call<BaseDataRes<ArrayList<CabinetMailBoxDataRes>>> queryLetterCityList(@Body MailBoxAddressReq request);
}
