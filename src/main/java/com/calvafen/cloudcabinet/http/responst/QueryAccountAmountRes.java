/*
 * BaseRes answer adding an amount held as a string, so callers must parse it before doing
 * arithmetic.
 */
package com.calvafen.cloudcabinet.http.responst;

public class QueryAccountAmountRes extends BaseRes {

    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
