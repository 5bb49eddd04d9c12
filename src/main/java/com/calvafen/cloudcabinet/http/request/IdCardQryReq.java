/*
 * Holds a single account string with a getter and setter; it is null until set.
 */
package com.calvafen.cloudcabinet.http.request;

public class IdCardQryReq {

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
