/*
 * Single-field bean carrying one cabinetdtlId string, with a plain getter and setter and no
 * checks.
 */
package com.calvafen.cloudcabinet.http.request;

public class SelectMergeByDtlIdReq {
    private String cabinetdtlId;

    public String getCabinetdtlId() {
        return cabinetdtlId;
    }

    public void setCabinetdtlId(String cabinetdtlId) {
        this.cabinetdtlId = cabinetdtlId;
    }
}
