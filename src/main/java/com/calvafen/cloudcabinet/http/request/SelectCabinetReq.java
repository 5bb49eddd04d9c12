/*
 * Single-field bean carrying one cabinet id string, which is null until setCabinetId runs.
 */
package com.calvafen.cloudcabinet.http.request;

public class SelectCabinetReq {
    private String cabinetId;

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }
}
