/*
 * Request body holding only a login user name, with a plain getter and setter and no validation.
 */
package com.calvafen.cloudcabinet.http.request;

public class BaseUserReq {
    private String loginUser;//用户登录名   ( 加盟商，加盟商业务员，柜员 登录名)

    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }
}
