/*
 * Holds login input: an account, a password, a verify code with its message id, and an int
 * loginType, all stored as given.
 */
package com.calvafen.cloudcabinet.http.request;

public class LoginReq {

    private String messageId;
    private String verifyCode;
    private String account;
    /**
     * loginType is a primitive int that defaults to 0, so an unset type cannot be told apart from
     * an explicit 0; nothing here restricts its range.
     */
    private int loginType;
    private String password;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
