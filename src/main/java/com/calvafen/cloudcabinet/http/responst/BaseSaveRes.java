/*
 * BaseRes answer that adds one account string to the success and error fields.
 */
package com.calvafen.cloudcabinet.http.responst;

public class BaseSaveRes extends BaseRes {

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
