/*
 * TioMessageBean message carrying a login name, password, login token and sysId, all as strings.
 */
package com.calvafen.cloudcabinet.socket.bean;

/**
 * Socket login request.
 */
public class LoginReqTioBean extends TioMessageBean {

    private String loginname;
    /**
     * password and loginToken are plain strings set independently, and nothing here requires
     * either one to be present.
     */
    private String password;
    private String loginToken;
    /**
     * sysId is also a field on KickResTioBean.
     */
    private String sysId;

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
