/*
 * Holds a single orderNo string behind a getter and setter; it is null until set.
 */
package com.calvafen.cloudcabinet.http.request;

public class OrderExpressCompanyReq {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
