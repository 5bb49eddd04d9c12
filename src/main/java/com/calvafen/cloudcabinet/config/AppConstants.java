/*
 * Collects shared keys and codes: preference keys for first start and toggle states, bill filter
 * codes, intent extra names, payment mode codes and QR scan request codes.
 */
package com.calvafen.cloudcabinet.config;

/**
 * 正常默认情况下使用的全局常量
 */
public class AppConstants {


    /**
     * Login type codes 1 and 2 are non-final statics, unlike most constants here, so any class can
     * reassign them.
     */
    public static int LOGIN_TYPE_PAS = 1;

    public static int LOGIN_TYPE_SMS = 2;
    public static final String IS_USERNAME = "is_user_name";


    public static final String FIST_START = "fist_start";

    public static final String TB_VOICE_STATUS = "tb_voice_status";

    public static final String TB_UPLOAD_STATUS = "tb_upload_status";

    public static final String TB_CAMERA_STATUS = "tb_camera_status";

    /**
     * Bill filter codes 0 to 3 are boxed Integer values, so compare them with equals, since ==
     * compares references.
     */
    public static final Integer BILL_ALL = 0;
    public static final Integer BILL_PAYMENT = 1;
    public static final Integer BILL_PAID = 2;
    public static final Integer BILL_REFUND = 3;


    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_LIST_DATA = "extra_list_data";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_TOKEN = "extra_token";
    public static final String EXTRA_AUTHORIZATION = "extra_authorization";

    /**
     * Its key text is amount, without the extra_ prefix that the other EXTRA_ keys share.
     */
    public static final String EXTRA_AMOUNT = "amount";

    /**
     * Payment mode codes 1 and 2, a separate code space from the bill filter codes above.
     */
    public static final int PAY_RECHARGE = 1;
    public static final int PAY_PAYMENT = 2;

    // 二维码扫描类型：柜子
    public static final int REQ_QR_CABINET_CODE = 0x00000001;
    // 二维码扫描类型：订单
    public static int REQ_QR_ORDER_ID = 0x00000002;
    // 二维码扫描类型：用户
    public static int REQ_QR_USER_ID = 0x00000003;
    // 二维码扫描类型：邮箱
    public static int REQ_MAIL_BOX_CODE = 0x00000004;

    /**
     * Intent extra keys that are non-final, unlike the EXTRA_ keys, so they can be reassigned at
     * runtime.
     */
    public static String INTENT_EXTRA_KEY_QR_SCAN = "phone_data";
    public static String INTENT_EXTRA_KEY_IDENTITY = "identity";
}
