/*
 * Holds a cabinetDtlId and a cabinetType, both Strings, so the type is free text rather than a
 * fixed set of values.
 */
package com.calvafen.cloudcabinet.http.request;

public class ReleaseCabinetReq {

    private String cabinetDtlId;
    private String cabinetType;

    public String getCabinetDtlId() {
        return cabinetDtlId;
    }

    public void setCabinetDtlId(String cabinetDtlId) {
        this.cabinetDtlId = cabinetDtlId;
    }

    public String getCabinetType() {
        return cabinetType;
    }

    public void setCabinetType(String cabinetType) {
        this.cabinetType = cabinetType;
    }
}
