/*
 * Holds a single cabinet id as text, with a plain getter and setter.
 */
package com.calvafen.cloudcabinet.http.request;

public class ManagementDtlQryReq {
    private String cabinetId;

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }
}
