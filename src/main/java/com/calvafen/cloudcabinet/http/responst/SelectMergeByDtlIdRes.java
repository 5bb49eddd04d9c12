/*
 * Response bean holding an order number with an operator's name and telephone, all plain strings,
 * without BaseRes envelope fields; a caller reads them through the getters once the answer is
 * bound.
 */
package com.calvafen.cloudcabinet.http.responst;

public class SelectMergeByDtlIdRes {

    private String orderNo;
    private String operatorName;
    private String operatorTel;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorTel() {
        return operatorTel;
    }

    public void setOperatorTel(String operatorTel) {
        this.operatorTel = operatorTel;
    }
}
