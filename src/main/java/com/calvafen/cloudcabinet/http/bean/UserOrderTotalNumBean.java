/*
 * Pairs a status with a qty, both as Strings, so a count must be parsed before use; both fields
 * start null.
 */
package com.calvafen.cloudcabinet.http.bean;

public class UserOrderTotalNumBean {

    private String status;
    private String qty;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
