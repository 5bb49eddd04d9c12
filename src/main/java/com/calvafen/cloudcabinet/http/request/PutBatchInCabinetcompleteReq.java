/*
 * Holds two arrays of ids, incabinetIds and cabinetDtlIds, through plain get/set pairs. The first
 * is spelled with a lower-case c, so its property name differs from inCabinetIds in
 * CourierOpenBatchOutCabinetReq.
 */
package com.calvafen.cloudcabinet.http.request;

public class PutBatchInCabinetcompleteReq {

    /**
     * Arrays are stored and returned by reference, so changes to them after setting are seen here.
     */
    private String[] incabinetIds;
    private String[] cabinetDtlIds;

    public String[] getIncabinetIds() {
        return incabinetIds;
    }

    public void setIncabinetIds(String[] incabinetIds) {
        this.incabinetIds = incabinetIds;
    }

    public String[] getCabinetDtlIds() {
        return cabinetDtlIds;
    }

    public void setCabinetDtlIds(String[] cabinetDtlIds) {
        this.cabinetDtlIds = cabinetDtlIds;
    }
}
