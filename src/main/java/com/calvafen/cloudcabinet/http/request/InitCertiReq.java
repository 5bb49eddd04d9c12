/*
 * Collects six independent strings behind getter and setter pairs with no checks, among them an
 * account, a bizCode, a returnUrl, and a cert name and number.
 */
package com.calvafen.cloudcabinet.http.request;

public class InitCertiReq {

    private String account;
    private String bizCode;
    /**
     * returnUrl is plain text; nothing here parses it or checks its form.
     */
    private String returnUrl;
    private String autherProduce;
    private String certName;
    /**
     * certName and certNo are set separately, so one may be present while the other is still null.
     */
    private String certNo;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getAutherProduce() {
        return autherProduce;
    }

    public void setAutherProduce(String autherProduce) {
        this.autherProduce = autherProduce;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }
}
