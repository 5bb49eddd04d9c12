/*
 * Holds one repeated-order row with String amounts and an int icount; the accessors only store and
 * return values.
 */
package com.calvafen.cloudcabinet.http.bean;

public class RepeatOrderBean {
    /**
     * orderNo : 13193
     * expCompanyCode : ZJH
     * customerId : ZJH00001
     * amount : 7
     * icount : 1
     * tot_amount : 0
     */

    private String orderNo;
    private String expCompanyCode;
    private String customerId;
    private String amount;
    /**
     * icount is the only numeric field, so it reads 0 when unset, while amount and tot_amount read
     * null.
     */
    private int icount;
    /**
     * The underscore is kept in the accessor names, so the bean property is tot_amount, matching
     * the sample key; renaming the accessors changes the property name too.
     */
    private String tot_amount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getExpCompanyCode() {
        return expCompanyCode;
    }

    public void setExpCompanyCode(String expCompanyCode) {
        this.expCompanyCode = expCompanyCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getIcount() {
        return icount;
    }

    public void setIcount(int icount) {
        this.icount = icount;
    }

    public String getTot_amount() {
        return tot_amount;
    }

    public void setTot_amount(String tot_amount) {
        this.tot_amount = tot_amount;
    }
}
