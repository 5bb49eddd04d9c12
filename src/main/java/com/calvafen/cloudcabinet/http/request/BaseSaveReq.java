/*
 * Holds the fields of one account request, all as Strings: a telephoneOrEmail value, a verifyCode
 * with its messageId, an accountType, and a password.
 */
package com.calvafen.cloudcabinet.http.request;

public class BaseSaveReq {

    /**
     * A single String for either form; the holder does not check which one it holds.
     */
    private String telephoneOrEmail;
    private String verifyCode;
    private String accountType;
    /**
     * Stored next to verifyCode; setting one leaves the other unchanged.
     */
    private String messageId;
    private String password;

    public String getTelephoneOrEmail() {
        return telephoneOrEmail;
    }

    public void setTelephoneOrEmail(String telephoneOrEmail) {
        this.telephoneOrEmail = telephoneOrEmail;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
