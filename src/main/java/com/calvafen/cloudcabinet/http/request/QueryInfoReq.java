/*
 * Bean holding a list of cabinet ids and one telephone string, with plain accessors and no checks.
 */
package com.calvafen.cloudcabinet.http.request;

import java.util.List;

public class QueryInfoReq {
    private List<String> cabinetIds;

    private String accountTelephone;

    public List<String> getCabinetIds() {
        return cabinetIds;
    }

    /**
     * Keeps the caller's list reference; null and an empty list remain distinct.
     */
    public void setCabinetIds(List<String> cabinetIds) {
        this.cabinetIds = cabinetIds;
    }

    public String getAccountTelephone() {
        return accountTelephone;
    }

    public void setAccountTelephone(String accountTelephone) {
        this.accountTelephone = accountTelephone;
    }
}
