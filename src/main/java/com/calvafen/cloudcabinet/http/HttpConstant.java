/*
 * Mutable public statics for the gateway base URL that RetrofitUtil uses, separate web and photo
 * roots, the IM host and port, an environment tag and integer template ids. None is final, so
 * assigning one at runtime changes it for every later reader.
 */
package com.calvafen.cloudcabinet.http;

public class HttpConstant {
    public static String URL_WEB = "https://dev-cabinet.example?";

    public static String URL = "https://dev-gateway.example/";//测试

    public static String URL_PHOTO = "http://dev-dfs.example/";
    public static String IM_IP = "203.0.113.10";
    public static int PORT = 35278;
    public static String ENV = "dev";

    /** 重置密码 **/
    public static int  template_id_reset_password = 145 ;

    /** 找回密码 **/
    public static int  template_id_retrieve_password = 143 ;

    /** 注册 **/
    public static int  template_id_register = 285 ;

    /** 登录**/
    public static int  template_id_login = 283 ;

    /** 柜子登出**/
    public static int  template_id_logout = 401 ;

    /** 绑定手机**/
    public static int  band_phone = 324 ;
}
