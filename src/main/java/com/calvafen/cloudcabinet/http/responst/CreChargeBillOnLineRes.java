/*
 * Extends BaseRes with seven string fields, orderId, totalAmount, payAcct, tradeNumber, data,
 * settlementNo and obj, each with a plain getter and setter. Nothing here parses or relates them,
 * so totalAmount must be converted before any arithmetic.
 */
package com.calvafen.cloudcabinet.http.responst;

public class CreChargeBillOnLineRes extends BaseRes {


    private String orderId;

    /**
     * Stored as text, so "0.10" and "0.1" count as different values here.
     */
    private String totalAmount;

    private String payAcct;

    private String tradeNumber;

    /**
     * data and obj are raw strings; any structure inside them is left for the caller to parse.
     */
    private String data;

    private String settlementNo;

    private String obj;

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getSettlementNo() {
        return settlementNo;
    }

    public void setSettlementNo(String settlementNo) {
        this.settlementNo = settlementNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPayAcct() {
        return payAcct;
    }

    public void setPayAcct(String payAcct) {
        this.payAcct = payAcct;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
