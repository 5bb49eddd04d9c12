/*
 * Request body with a cabinet id and a receiver phone. Both are Strings that stay null until set,
 * and neither setter touches the other field.
 */
package com.calvafen.cloudcabinet.http.request;

public class ChangeCabinetQryReq {

    /**
     * cabinetId : 2024000001
     */

    private String cabinetId;
    private String receiveTel;

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }
}
