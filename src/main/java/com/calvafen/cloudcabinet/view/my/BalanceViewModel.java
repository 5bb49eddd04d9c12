/*
 * Drives the balance and payment screens. It loads the stored account record, fetches balance
 * figures over Retrofit and publishes them through LiveData fields, and starts WeChat or Alipay
 * payments. The three payment starters post a request, then read the response's obj string in one
 * of two ways: as WeChat fields handed to msgApi, or as an Alipay order string passed to payV3.
 * Alipay runs on a new thread, and its result comes back through mHandler, which reports to
 * whichever of mCallBack and mPoolCallBack is set. getAliWxPay and getAliWxPoolPay each set one
 * callback and clear the other, so only the latest caller is notified.
 */
package com.calvafen.cloudcabinet.view.my;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.calvafen.AppExecutors;
import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.config.AlipayConfig;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.NoPayOrderBean;
import com.calvafen.cloudcabinet.http.bean.TradeOrderBean;
import com.calvafen.cloudcabinet.http.request.AliWxPayReq;
import com.calvafen.cloudcabinet.http.request.CreChargeBillOnLineReq;
import com.calvafen.cloudcabinet.http.request.QueryAccountAmountReq;
import com.calvafen.cloudcabinet.http.request.QueryAccountPoolAmountReq;
import com.calvafen.cloudcabinet.http.request.QueryStatementListReq;
import com.calvafen.cloudcabinet.http.request.UsableCouponReq;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.CreChargeBillOnLineRes;
import com.calvafen.cloudcabinet.http.responst.QueryAccountAmountRes;
import com.calvafen.cloudcabinet.http.responst.QueryAccountPoolAmountRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.pay.AuthResult;
import com.calvafen.cloudcabinet.pay.OrderInfoUtil2_0;
import com.calvafen.cloudcabinet.pay.PayResult;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.view.home.NoPayCloudCabinetDialog;
import com.calvafen.cloudcabinet.weiget.PayTypeNoPayOrderDialog;
import com.calvafen.tools.ActivityManager;
import com.calvafen.utils.LogCat;
import com.calvafen.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BalanceViewModel extends BaseViewModel {

    /**
     * Balance text from queryAccountAmount, posted exactly as the response returns it.
     */
    public MutableLiveData<String> amount = new MutableLiveData<>();
    /**
     * Split amount of the first pool account, filled by queryAccountPoolAmount. It keeps its
     * previous value when a response carries no pool entries.
     */
    public MutableLiveData<String> poolAmount = new MutableLiveData<>();
    /**
     * WeChat API handle built once in the constructor and shared by all three WeChat branches.
     * sendReq is called on it from a network executor thread, not from the Retrofit callback.
     */
    public final IWXAPI msgApi;
    /**
     * Room query result for the logged-in account, assigned by start.
     */
    public LiveData<AccountInfoEntity> accountInfoLiveData;
    public AccountInfoEntity accountInfo;
    /**
     * Receives the response of refuPay. It is built as a MediatorLiveData but only ever written
     * with postValue.
     */
    public MutableLiveData<BaseRes> baseRes = new MediatorLiveData<>();
    /**
     * Coupon calculation result from CouponAmountCalculation; the request type doubles as the
     * response data type.
     */
    public MutableLiveData<UsableCouponReq> return_amount = new MediatorLiveData<>();
    /**
     * Total amount of pending bills, posted by queryWaitPayAmount.
     */
    public MutableLiveData<String> sumAmount = new MutableLiveData<>();

    public BalanceViewModel(Application application) {
        super(application);
        start();

        // The handle is created with a null app id, and the id is bound on the next step with
        // registerApp. That is the same id every PayReq below carries.
        msgApi = WXAPIFactory.createWXAPI(application, null);

        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Public so a caller can rebuild accountInfoLiveData after the account in SPUtils changes.
     * Each call replaces the field, so observers attached to the old LiveData are not moved to the
     * new one.
     */
    public void start() {
        accountInfoLiveData = AppDatabase.getInstance(getApplication()).accountInfo().queryAccountInfoById(SPUtils.getAccount());
    }

    /**
     * Asks the server for the pool balances of accountCode and shows only the getDsyyj value of
     * the first pool entry, converted with String.valueOf.
     */
    public void queryAccountPoolAmount(String accountCode) {

        QueryAccountPoolAmountReq req = new QueryAccountPoolAmountReq();
        req.setAccountCode(accountCode);
        // A fresh ApiService proxy is created on every call. The callbacks use postValue, so they
        // can deliver values whatever thread they run on.
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryAccountPoolAmount(req)
                .enqueue(new BaseCallback<QueryAccountPoolAmountRes>() {
                    @Override
                    public void onSuccess(QueryAccountPoolAmountRes res) {
                        // A null or empty pool list posts nothing instead of clearing poolAmount.
                        if (res.getAccountpool() != null && !res.getAccountpool().isEmpty()) {
                            poolAmount.postValue(String.valueOf(res.getAccountpool().get(0).getSplitAmount().getDsyyj()));
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * Sends a coupon record id and an amount for the server to compute the coupon-adjusted amount.
     * A response without data posts nothing, so observers keep the previous result.
     */
    public void CouponAmountCalculation(String recordId, String amount) {
        UsableCouponReq req = new UsableCouponReq();
        req.setRecordId(recordId);
        req.setAmount(amount);

        RetrofitUtil.getInstance().create(ApiService.class)
                .CouponAmountCalculation(req)
                .enqueue(new BaseCallback<BaseDataRes<UsableCouponReq>>() {
                    @Override
                    public void onSuccess(BaseDataRes<UsableCouponReq> res) {
                        if (res.getData() != null) {
                            return_amount.postValue(res.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        BToast.showText(errorMessage);
                    }
                });
    }

    /**
     * Failures only toast and leave amount unchanged. A successful response with a null amount
     * still posts null.
     */
    public void queryAccountAmount(String account) {
        QueryAccountAmountReq req = new QueryAccountAmountReq();
        req.setAccount(account);

        RetrofitUtil.getInstance().create(ApiService.class)
                .queryAccountAmount(req)
                .enqueue(new BaseCallback<QueryAccountAmountRes>() {
                    @Override
                    public void onSuccess(QueryAccountAmountRes res) {
                        amount.postValue(res.getAmount());
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * Creates an online charge bill for orderAmount under pool code, with the logged-in account as
     * the charging account. When code is "10004" the response obj is parsed as WeChat fields; for
     * any other code it is treated as an Alipay order string.
     */
    public void creChargeBillOnLine(String code, String orderAmount) {
        CreChargeBillOnLineReq req = new CreChargeBillOnLineReq();
        req.setPoolCode(code);
        req.setOrderAmount(orderAmount);
        req.setChareAcct(SPUtils.getAccount());
        RetrofitUtil.getInstance().create(ApiService.class)
                .creChargeBillOnLine(req)
                .enqueue(new BaseCallback<CreChargeBillOnLineRes>() {
                    @Override
                    public void onSuccess(CreChargeBillOnLineRes res) {
                        // code is the argument captured by the callback and must not be null,
                        // since equals is called on it.
                        if (code.equals("10004")) {

                            // This endpoint uses the lowercase keys prepayid, noncestr and
                            // timestamp. The two getAliWx methods instead read the camel-case
                            // package, nonceStr, timeStamp and paySign keys.
                            JSONObject jsonObject = JSONObject.parseObject(res.getObj());

                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                            request.prepayId = jsonObject.getString("prepayid");
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = jsonObject.getString("noncestr");
                            request.timeStamp = jsonObject.getString("timestamp");
                            request.sign = jsonObject.getString("sign");

                            LogCat.iJson("csl", JSONObject.toJSONString(request));

                            // The callback returns without waiting for the payment. The WeChat
                            // outcome is not routed to mHandler or to either stored callback.
                            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // 发起微信支付请求
                                    msgApi.sendReq(request);
                                }
                            });
                        } else {
                            // Any other pool code hands obj straight to payV3 as a ready-made
                            // order string, with no local signing.
                            payV3(res.getObj());
                        }

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        BToast.showText(errorMessage);
                    }
                });
    }

    /**
     * Sends an empty BaseRes as the request body and publishes whatever the server returns through
     * baseRes. Nothing in the request identifies an order.
     */
    public void refuPay() {
//        退款
        BaseRes baseReq = new BaseRes();
        RetrofitUtil.getInstance().create(ApiService.class)
                .refuPay(baseReq)
                .enqueue(new BaseCallback<BaseRes>() {
                    @Override
                    public void onSuccess(BaseRes res) {
                        baseRes.postValue(res);

                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        BToast.showText(errorMessage);
                    }
                });
    }

    /**
     * Callback for the unpaid-cabinet flow. getAliWxPay sets it and getAliWxPoolPay clears it;
     * mHandler calls it only when an Alipay payment succeeds.
     */
    private NoPayCloudCabinetDialog.ICallBack mCallBack;

    /**
     * Pays a list of trade orders under pool code. mainOrder must hold at least one entry, because
     * its first element supplies the extend params and the receiving account code sent as the
     * franch account. Product value and bill type are both sent as "3".
     */
    public void getAliWxPay(String code, String recordId, ArrayList<TradeOrderBean> mainOrder, NoPayCloudCabinetDialog.ICallBack callBack) {

        mCallBack = callBack;
        mPoolCallBack = null;
        AliWxPayReq req = new AliWxPayReq();
        // Only the "10004" code sends an appid; other codes leave the field unset.
        if (code.equals("10004")) {
            req.setAppid("YOUR_WECHAT_APP_ID");
        }
        req.setPoolCode(code);
        req.setPayAcct(SPUtils.getAccount());
        req.setMainOrder(mainOrder);
        req.setProdValue("3");
        req.setBillType("3");
        // Extend params are copied only when the first order has them; otherwise the request field
        // stays unset.
        if (mainOrder.get(0).getExtendParams() != null) {
            req.setExtendParams(mainOrder.get(0).getExtendParams());
        }
        req.setFranchAcct(mainOrder.get(0).getRecAcctCode());
        RetrofitUtil.getInstance().create(ApiService.class)
                .getAliWxPayV2(req)
                .enqueue(new BaseCallback<CreChargeBillOnLineRes>() {
                    @Override
                    public void onSuccess(CreChargeBillOnLineRes res) {
                        if (code.equals("10004")) {

                            JSONObject jsonObject = JSONObject.parseObject(res.getObj());

                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                            // The prepay id is taken from the text after the "=" in the package
                            // field. split keeps only the second piece, so anything after a
                            // further "=" is dropped.
                            request.prepayId = jsonObject.getString("package").split("=")[1];
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = jsonObject.getString("nonceStr");
                            request.timeStamp = jsonObject.getString("timeStamp");
                            request.sign = jsonObject.getString("paySign");

                            LogCat.iJson("csl", JSONObject.toJSONString(request));
                            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // 发起微信支付请求
                                    msgApi.sendReq(request);
                                }
                            });
                        } else {
                            payV3(res.getObj());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        BToast.showText(errorMessage);
                    }
                });
    }

    /**
     * Callback for the pay-type dialog flow. getAliWxPoolPay sets it and getAliWxPay clears it.
     * mHandler calls onPaySuccess on an Alipay status of 9000 and onPayDismiss on any other
     * status.
     */
    private PayTypeNoPayOrderDialog.ICallBack mPoolCallBack;

    /**
     * Pays one unpaid record through the depotPay endpoint. des is sent as the deposit amount, and
     * the logged-in account fills both the account id and the payer. Unlike getAliWxPay it sends
     * recordId and no bill type, and it reads extend params from tradeOrderBean.
     */
    public void getAliWxPoolPay(String code, String recordId, NoPayOrderBean tradeOrderBean, String des, PayTypeNoPayOrderDialog.ICallBack callBack) {
        mPoolCallBack = callBack;
        mCallBack = null;
        AliWxPayReq req = new AliWxPayReq();
        if (code.equals("10004")) {
            req.setAppid("YOUR_WECHAT_APP_ID");
        }
        req.setRecordId(recordId);
        req.setAccountId(SPUtils.getAccount());
        req.setDepositAmount(des);
        req.setPoolCode(code);
        req.setPayAcct(SPUtils.getAccount());
        req.setProdValue("3");
        if (tradeOrderBean.getExtendParams() != null) {
            req.setExtendParams(tradeOrderBean.getExtendParams());
        }

        RetrofitUtil.getInstance().create(ApiService.class)
                .depotPay(req)
                .enqueue(new BaseCallback<CreChargeBillOnLineRes>() {
                    @Override
                    public void onSuccess(CreChargeBillOnLineRes res) {
                        if (code.equals("10004")) {
                            JSONObject jsonObject = JSONObject.parseObject(res.getObj());
                            // Only this method checks the parsed object, so an empty or missing
                            // obj gives a toast instead of a WeChat request.
                            if (jsonObject != null) {
                                PayReq request = new PayReq();
                                request.appId = "YOUR_WECHAT_APP_ID";
                                request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                                request.prepayId = jsonObject.getString("package").split("=")[1];
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = jsonObject.getString("nonceStr");
                                request.timeStamp = jsonObject.getString("timeStamp");
                                request.sign = jsonObject.getString("paySign");
                                LogCat.iJson("csl", JSONObject.toJSONString(request));
                                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 发起微信支付请求
                                        msgApi.sendReq(request);
                                    }
                                });

                            } else {
                                BToast.showText("未获取到微信参数");
                            }

                        } else {
                            payV3(res.getObj());
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        BToast.showText(errorMessage);
                    }
                });
    }

    /**
     * Parses a query-style string of key=value pairs joined by "&" into a map. For example,
     * "a=1&b=&c&=v" yields a->"1" and b->"". c is skipped because it has no "=", and "=v" is
     * skipped because its key is blank. A pair such as "x=1=2" splits into three pieces and is not
     * stored, and a later duplicate key overwrites an earlier one.
     */
    public Map<String, String> getParameters(String str) {

        Map<String, String> parameters = new HashMap<String, String>();
        if (str == null || "".equals(str.trim())) {
            return parameters;
        }

        // 处理汉字
        try {
            // Decoding runs on the whole string before it is split. If UTF-8 were unsupported, the
            // exception is only printed and the undecoded string is parsed.
            str = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String[] strArr = str.split("&");
        if (strArr == null || strArr.length == 0) {
            return parameters;
        }

        for (int i = 0; i < strArr.length; i++) {
            if (strArr[i] == null || !strArr[i].trim().contains("=")) {
                continue;
            }

            String[] arr = strArr[i].split("=");
            if (arr.length == 1) {
                // 值为空
                parameters.put(arr[0], "");
                continue;
            }

            if (arr.length == 2 && !"".equals(arr[0].trim())) {
                parameters.put(arr[0], arr[1]);
                continue;
            }
        }
        return parameters;
    }

    /**
     * Passes a server-built Alipay order string to the SDK unchanged. PayTask is built from the
     * current top activity, so one must be in the foreground when the worker thread runs.
     */
    public void payV3(final String orderInfo) {
        // Returns with a toast when neither the RSA2 nor the RSA private key in AlipayConfig is
        // set.
        if (TextUtils.isEmpty("YOUR_ALIPAY_APP_ID") || (TextUtils.isEmpty(AlipayConfig.RSA2_PRIVATE) && TextUtils.isEmpty(AlipayConfig.RSA_PRIVATE))) {
            showToast("错误: 需要配置 PayDemoActivity 中的 APPID 和 RSA_PRIVATE");
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityManager.getInstance().getTopActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map goes back to mHandler tagged SDK_PAY_FLAG, so the stored
                // callbacks run on the handler's thread rather than on this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds and signs an Alipay order on the device from the fields of orderInfoMap, then pays
     * the same way payV3 does. Only the listed keys are copied, and app_id is always replaced with
     * the configured id.
     */
    public void payV2(Map<String, String> orderInfoMap) {

        if (TextUtils.isEmpty("YOUR_ALIPAY_APP_ID") || (TextUtils.isEmpty(AlipayConfig.RSA2_PRIVATE) && TextUtils.isEmpty(AlipayConfig.RSA_PRIVATE))) {
            showToast("错误: 需要配置 PayDemoActivity 中的 APPID 和 RSA_PRIVATE");
            return;
        }

        // RSA2 is used whenever its key is non-empty; the RSA key is used only when the RSA2 key
        // is empty.
        boolean rsa2 = (AlipayConfig.RSA2_PRIVATE.length() > 0);
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_ALIPAY_APP_ID");
        params.put("method", orderInfoMap.get("method"));
        params.put("format", orderInfoMap.get("format"));
        params.put("charset", orderInfoMap.get("charset"));
        params.put("sign_type", orderInfoMap.get("sign_type"));
        params.put("sign", orderInfoMap.get("sign"));
        params.put("timestamp", orderInfoMap.get("timestamp"));
        params.put("version", orderInfoMap.get("version"));
        params.put("notify_url", orderInfoMap.get("notify_url"));
        params.put("biz_content", orderInfoMap.get("biz_content"));
        // buildOrderParam and getSign read the same params map, so orderParam and the signature
        // cover the same fields, including the sign and sign_type copied from orderInfoMap.
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String sign = OrderInfoUtil2_0.getSign(params, rsa2 ? AlipayConfig.RSA2_PRIVATE : AlipayConfig.RSA_PRIVATE, rsa2);

        // 完整的符合支付宝参数规范的订单信息
        final String orderInfo = orderParam + "&" + sign;

        // The signed order is parsed back into a map only for this log line; the map plays no part
        // in the payment.
        LogCat.iJson("orderInfo", JSON.toJSONString(getParameters(orderInfo)));

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityManager.getInstance().getTopActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message codes for mHandler: the pay threads send SDK_PAY_FLAG, and SDK_AUTH_FLAG carries an
     * authorization result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs this view model. The payment callbacks run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogCat.d("csl", "pay_success");
                        // Both callbacks are checked, but the two getAliWx methods never leave
                        // both of them set at once.
                        if (mCallBack != null) {
                            mCallBack.onPaySuccess();
                        }
                        if (mPoolCallBack != null) {
                            mPoolCallBack.onPaySuccess();
                        }
                    } else {
                        LogCat.d("csl", "pay_failed");
                        // On failure only mPoolCallBack is told; mCallBack receives no failure
                        // notice.
                        if (mPoolCallBack != null) {
                            mPoolCallBack.onPayDismiss();
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogCat.d("csl", "auth_success");
                    } else {
                        // 其他状态值则为授权失败
                        LogCat.d("csl", "auth_failed");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Queries the total of bills with transaction status "1" and bill type "3" for the logged-in
     * account. The returned string is posted to sumAmount as is, null included.
     */
    public void queryWaitPayAmount() {
        QueryStatementListReq req = new QueryStatementListReq();
        req.setTransStatus("1");
        req.setBillType(new String[]{"3"});
        req.setPayBelloBill(SPUtils.getAccount());
        RetrofitUtil.getInstance().create(ApiService.class)
                .queryWaitPayAmount(req)
                .enqueue(new BaseCallback<BaseDataRes<String>>() {
                    @Override
                    public void onSuccess(BaseDataRes<String> res) {
                        sumAmount.postValue(res.getData());
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        BToast.showText(errorMessage);
                    }
                });

    }
}
