/*
 * Request bean grouping order fields (orderNo, remark, receiveReplace, receiveTel, status, type,
 * operator), int paging values and a grades array, all exposed through plain getters and setters.
 */
package com.calvafen.cloudcabinet.http.request;

public class UserManagerReq {

    private String orderNo;
    private String remark;
    /**
     * The int paging fields read 0 when unset, unlike the String fields, which stay null.
     */
    private int offset;
    private int limit;
    /**
     * grades is the only array field, and it stays null until it is set.
     */
    private String[] grades;
    private String receiveReplace;
    private String receiveTel;
    private String status;
    private String type;
    private String operator;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * bean.
     */
    public String[] getGrades() {
        return grades;
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later edits by the caller also
     * change this bean.
     */
    public void setGrades(String[] grades) {
        this.grades = grades;
    }

    public String getReceiveReplace() {
        return receiveReplace;
    }

    public void setReceiveReplace(String receiveReplace) {
        this.receiveReplace = receiveReplace;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
