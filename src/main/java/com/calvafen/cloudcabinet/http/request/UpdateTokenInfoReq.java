/*
 * Two-field String bean with plain accessors; reqToken is stored and returned exactly as given,
 * with no checks.
 */
package com.calvafen.cloudcabinet.http.request;

public class UpdateTokenInfoReq {

    private String loginCloudRole;
    private String reqToken;

    public String getLoginCloudRole() {
        return loginCloudRole;
    }

    public void setLoginCloudRole(String loginCloudRole) {
        this.loginCloudRole = loginCloudRole;
    }

    public String getReqToken() {
        return reqToken;
    }

    public void setReqToken(String reqToken) {
        this.reqToken = reqToken;
    }
}
