/*
 * Pairs a fromCertigier String with int offset and limit, which page the result and default to 0;
 * like CabinetAddCabinetReq, it declares these itself instead of extending BaseListReq.
 */
package com.calvafen.cloudcabinet.http.request;

public class CertigierQryReq {

    private String fromCertigier;
    private int offset;
    private int limit;

    public String getFromCertigier() {
        return fromCertigier;
    }

    public void setFromCertigier(String fromCertigier) {
        this.fromCertigier = fromCertigier;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
