package com.calvafen.cloudcabinet.socket.bean;

/**
 * Kick notice: the token of the new login that replaces this one.
 */
public class KickResTioBean extends TioMessageBean {

    private String loginNewToken;
    private String sysId;

    public String getLoginNewToken() {
        return loginNewToken;
    }

    public void setLoginNewToken(String loginNewToken) {
        this.loginNewToken = loginNewToken;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
