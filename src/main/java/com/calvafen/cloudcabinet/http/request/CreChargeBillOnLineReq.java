/*
 * Carries three text values for an online charge bill, an account (field spelled chareAcct), an
 * order amount and a pool code, through plain get/set pairs.
 */
package com.calvafen.cloudcabinet.http.request;

public class CreChargeBillOnLineReq {

    private String chareAcct;
    /**
     * Held as text with no parsing or range check here, so a non-numeric value passes through this
     * bean unchanged.
     */
    private String orderAmount;
    private String poolCode;

    public String getChareAcct() {
        return chareAcct;
    }

    public void setChareAcct(String chareAcct) {
        this.chareAcct = chareAcct;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

}
