/*
 * Holds a record with a sender side and a receiver side, each with a name and phone, plus a status
 * and an id, all as Strings with plain accessors.
 */
package com.calvafen.cloudcabinet.http.bean;

public class CertigierQryBean {

    private String fromCertigierTel;
    private String toCertigierTel;
    private String toCertigierName;
    /**
     * status is a String, so comparisons against it are text comparisons, and null must be checked
     * first.
     */
    private String status;
    private String fromCertigierName;
    private String id;
    /**
     * fromCertigier sits beside fromCertigierName and fromCertigierTel but has no counterpart on
     * the receiving side, and nothing here keeps the three in step.
     */
    private String fromCertigier;

    public String getFromCertigierTel() {
        return fromCertigierTel;
    }

    public void setFromCertigierTel(String fromCertigierTel) {
        this.fromCertigierTel = fromCertigierTel;
    }

    public String getToCertigierTel() {
        return toCertigierTel;
    }

    public void setToCertigierTel(String toCertigierTel) {
        this.toCertigierTel = toCertigierTel;
    }

    public String getToCertigierName() {
        return toCertigierName;
    }

    public void setToCertigierName(String toCertigierName) {
        this.toCertigierName = toCertigierName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFromCertigierName() {
        return fromCertigierName;
    }

    public void setFromCertigierName(String fromCertigierName) {
        this.fromCertigierName = fromCertigierName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromCertigier() {
        return fromCertigier;
    }

    public void setFromCertigier(String fromCertigier) {
        this.fromCertigier = fromCertigier;
    }
}
