/*
 * Holds one payment account number as a boxed Long, which reads as null when it was never set.
 */
package com.calvafen.cloudcabinet.http.request;

public class FindNoPayOrderReq {

    // 支付账号
    private Long payacct;

    public Long getPayacct() {
        return payacct;
    }

    public void setPayacct(Long payacct) {
        this.payacct = payacct;
    }
}
