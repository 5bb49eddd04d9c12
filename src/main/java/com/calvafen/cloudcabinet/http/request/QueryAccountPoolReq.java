/*
 * Same two String fields as QueryAccountPoolAmountReq, but here poolCode has no preset and stays
 * null until setPoolCode runs.
 */
package com.calvafen.cloudcabinet.http.request;

public class QueryAccountPoolReq {
    private String accountCode;
    private String poolCode;

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }
}
