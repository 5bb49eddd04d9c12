/*
 * Keeps process-wide request and session values as mutable static fields: location, version, login
 * roles, authorization, token, client type, app sign and system id. Any class can read or
 * overwrite them, and every caller shares the same values.
 */
package com.calvafen.cloudcabinet.config;

/**
 * 配置常量类
 *
 */
public class AppConfig {

    /**
     * Starts as null until assigned, unlike authorization and reqToken, which start empty, so
     * readers must handle null here.
     */
    public static String city;

    public static String district;
    public static String province;

    /*当前版本号*/
    public static int versionCode = 0;
    public static String authStatus;
    public static String loginCloudRoles;
    public static String loginCloudRole;

    /**
     * 请求Authorization
     */
    public static String authorization = "";
    public static String API_KEY = "YOUR_API_KEY";

    /**
     * Both coordinates start at 0.0 until something writes a location.
     */
    public static double longitude = 0.0;
    public static double latitude = 0.0;

    /**
     * 云端token默认值
     */
    public static String reqToken = "";
    /**
     * 客户端类型
     */
    public static String clientType = "1";
    /**
     * 应用标识
     */
    public static String reqSign = "YOUR_REQ_SIGN";
    public static String sysId = "1036";
    public static String account;


}
