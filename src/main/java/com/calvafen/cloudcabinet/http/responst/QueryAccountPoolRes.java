/*
 * Extends BaseRes with a single PayAccountpool reference, null until set; getPayAccountpool
 * returns the same object that the setter stored.
 */
package com.calvafen.cloudcabinet.http.responst;

import com.calvafen.cloudcabinet.http.bean.PayAccountpool;

public class QueryAccountPoolRes extends BaseRes {
    private PayAccountpool payAccountpool;

    public PayAccountpool getPayAccountpool() {
        return payAccountpool;
    }

    public void setPayAccountpool(PayAccountpool payAccountpool) {
        this.payAccountpool = payAccountpool;
    }
}
