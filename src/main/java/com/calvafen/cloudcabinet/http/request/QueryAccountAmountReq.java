/*
 * Mutable bean of three String fields with plain getter/setter pairs; nothing is validated, so an
 * empty or malformed value passes through unchanged.
 */
package com.calvafen.cloudcabinet.http.request;

public class QueryAccountAmountReq {

    private String account;//商户账号（身份证号）
    /**
     * Because the amount is text, a value like 10.5 is neither parsed nor rounded here.
     */
    private String launchAmount;//发出资金（单位：元）
    private String authorProduce;//验证码

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLaunchAmount() {
        return launchAmount;
    }

    public void setLaunchAmount(String launchAmount) {
        this.launchAmount = launchAmount;
    }

    public String getAuthorProduce() {
        return authorProduce;
    }

    public void setAuthorProduce(String authorProduce) {
        this.authorProduce = authorProduce;
    }
}
