/*
 * Smaller payment request body than AliWxPayReq, holding only app id, business line, amount, payer
 * account and phone, and franchise account. All are Strings with no defaults, so every unset field
 * is null and there is no billType or deposit field to fall back on.
 */
package com.calvafen.cloudcabinet.http.request;

public class AliWxPayV2Req {
    private String appid;//交易AppId

    private String poolCode;//交易业务线 10000 积分 10001 现金  10002 无限
    /**
     * prodValue is text, so the amount reaches the server exactly as the caller formats it, for
     * example "10.00" or "10".
     */
    private String prodValue;//交易金额
    private String payAcct;//付款方账户
    private String payTel;//付款方手机号
    private String franchAcct;//加盟商账号



    public String getPayTel() {
        return payTel;
    }

    public void setPayTel(String payTel) {
        this.payTel = payTel;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }


    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getProdValue() {
        return prodValue;
    }

    public void setProdValue(String prodValue) {
        this.prodValue = prodValue;
    }

    public String getPayAcct() {
        return payAcct;
    }

    public void setPayAcct(String payAcct) {
        this.payAcct = payAcct;
    }

    public String getFranchAcct() {
        return franchAcct;
    }

    public void setFranchAcct(String franchAcct) {
        this.franchAcct = franchAcct;
    }
}
