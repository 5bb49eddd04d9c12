/*
 * Carries just two Strings, cabinetdtlCode and id, under the same field names CabinetOrderInfo
 * uses, but it is not Serializable.
 */
package com.calvafen.cloudcabinet.http.bean;

public class CabinetOrderInfoPut {

    private String cabinetdtlCode;
    private String id;

    public String getCabinetdtlCode() {
        return cabinetdtlCode;
    }

    public void setCabinetdtlCode(String cabinetdtlCode) {
        this.cabinetdtlCode = cabinetdtlCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
