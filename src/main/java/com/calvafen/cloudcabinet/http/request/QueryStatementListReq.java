/*
 * Holds a transStatus, a billType array, a payBelloBill value, and int offset and limit values,
 * with plain accessors.
 */
package com.calvafen.cloudcabinet.http.request;

public class QueryStatementListReq {

    private String transStatus;
    /**
     * billType is an array, unlike the other filters; it is null until set and is stored and
     * returned by reference, so writes made outside show through.
     */
    private String[] billType;
    private String payBelloBill;
    /**
     * offset and limit default to 0 and accept any int.
     */
    private int offset;
    private int limit;

    public String getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public String[] getBillType() {
        return billType;
    }

    public void setBillType(String[] billType) {
        this.billType = billType;
    }

    public String getPayBelloBill() {
        return payBelloBill;
    }

    public void setPayBelloBill(String payBelloBill) {
        this.payBelloBill = payBelloBill;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
