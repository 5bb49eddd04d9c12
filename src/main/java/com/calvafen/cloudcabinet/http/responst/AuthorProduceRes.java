/*
 * Response bean gathering ten string values from one answer: an access token, an open id, the
 * codes authCode, poolCode and verifyCode, a messageId, a telephone and three authorProduce
 * variants; it does not extend BaseRes, so it carries no success or error fields.
 */
package com.calvafen.cloudcabinet.http.responst;

public class AuthorProduceRes {

    /**
     * Token and code values are held as plain strings, and no expiry or format information is kept
     * alongside them.
     */
    private String accessToken;
    private String openId;
    private String authCode;
    /**
     * authorProduce, authorProduce1 and authorProduce2 are separate fields with independent
     * accessors, and nothing here ties their values together.
     */
    private String authorProduce;
    private String poolCode;
    private String verifyCode;
    private String messageId;
    /**
     * The field is spelled telphone, so its accessors are getTelphone and setTelphone, and
     * bean-style mapping binds only a key with that spelling.
     */
    private String telphone;
    private String authorProduce2;
    private String authorProduce1;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthorProduce() {
        return authorProduce;
    }

    public void setAuthorProduce(String authorProduce) {
        this.authorProduce = authorProduce;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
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

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getAuthorProduce2() {
        return authorProduce2;
    }

    public void setAuthorProduce2(String authorProduce2) {
        this.authorProduce2 = authorProduce2;
    }

    public String getAuthorProduce1() {
        return authorProduce1;
    }

    public void setAuthorProduce1(String authorProduce1) {
        this.authorProduce1 = authorProduce1;
    }
}
