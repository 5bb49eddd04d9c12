/*
 * Holds an orderId string and an int openType.
 */
package com.calvafen.cloudcabinet.http.request;

public class SendCodeReq {

    private String orderId;
    /**
     * openType is primitive, so an unset value reads 0, and any int, even a negative one, is kept.
     */
    private int openType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }
}
