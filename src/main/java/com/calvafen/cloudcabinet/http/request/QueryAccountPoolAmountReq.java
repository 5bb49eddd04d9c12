/*
 * Two-field String bean with getters and setters and no other logic.
 */
package com.calvafen.cloudcabinet.http.request;

public class QueryAccountPoolAmountReq {
    private String accountCode;
    /**
     * Preset at construction, so a new instance carries this code unless setPoolCode replaces it;
     * accountCode, by contrast, starts null.
     */
    private String poolCode = "10011";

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
