/*
 * Groups four independent strings (telephone, verify code, message id and new password) behind
 * plain accessors, with no validation.
 */
package com.calvafen.cloudcabinet.http.request;

public class FindPasswordReq {

    private String telephone;
    /**
     * verifyCode and messageId are stored separately; nothing here checks that they belong
     * together or that they match the telephone.
     */
    private String verifyCode;
    private String messageId;
    private String newPassword;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
