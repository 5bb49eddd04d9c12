/*
 * Holds WeChat Pay settings as static fields: app and merchant ids, an API secret and key, the MD5
 * signature type name, two timeout values, endpoint addresses for ordering, order query, closing,
 * refund, refund query and enterprise transfers, plus a certificate path and password.
 */
package com.calvafen.cloudcabinet.config;

/**
 * Every member is static, so settings are read directly off the class; the certificate path and
 * password below are not final and can be reassigned at runtime, and the password starts as the
 * MCH_ID value.
 */
public class WeiXinPayConfig {
    //微信appid
    public static final String APP_ID = "YOUR_APP_ID";
    //商户号
    public static final String MCH_ID = "YOUR_MCH_ID";
    public static final String API_SECRET = "YOUR_API_SECRET";
    //商务平台
    public static final String API_WEIXIN_KEY = "YOUR_API_KEY";
    //签名方式
    public static final String MD5 = "MD5";
    /**
     * TIMEOUT and TIMEOUT_QCODE are bare ints with no unit stated here; their meaning depends on
     * the callers that read them.
     */
    public static final int TIMEOUT=5;
    public static final int TIMEOUT_QCODE=1;
    //订单支付微信URL
    public static final String ORDER_PAY = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    //订单支付查询
    public static final String ORDER_PAY_QUERY = "https://api.mch.weixin.qq.com/pay/orderquery";
    //订单取消
    public static final String CLOSE_ORDER_URL = "https://api.mch.weixin.qq.com/pay/closeorder";
    //订单退款
    public static final String ORDER_REFUND = "https://api.mch.weixin.qq.com/secapi/pay/refund";
    //订单退款查询
    public static final String ORDER_REFUND_QUERY = "https://api.mch.weixin.qq.com/pay/refundquery";

    //企业付款到个人
    public static final String TRANSFER_URL = "https://api.mch.weixin.qq.com/mmpaymkttransfers/promotion/transfers";

    //企业付款查询
    public static final String TRANSFER_SEARCH_URL = "https://api.mch.weixin.qq.com/mmpaymkttransfers/gettransferinfo";

    //证书路径
    public static String getCertLocalPath = "d:\\apiclient_wxtransfer_cert.p12";

    //证书密码
    public static String getCertPassword = MCH_ID;

}
