/*
 * Plain request body for a record from one certigier to another: both sides' ids, names and phone
 * numbers, plus a cabinet code, a cabinet name and an order number. Every field is a String with a
 * plain getter and setter and no checks, so an unset field stays null, and how nulls appear on the
 * wire depends on the serializer that converts the object.
 */
package com.calvafen.cloudcabinet.http.request;

public class AddCertigierReq {

    /**
     * 出证人
     */
    private String fromCertigier;
    /**
     * 收证人
     */
    private String toCertigier;

    /**
     * Each side has a Name and a Tel field alongside its fromCertigier or toCertigier id. The
     * setters are independent, so nothing keeps a name or phone matching its id.
     */
    private String cabinetCode;
    private String cabinetName;
    private String fromCertigierName;
    private String fromCertigierTel;
    /**
     * orderNo is a String, so leading zeros and long numeric order numbers pass through unchanged.
     */
    private String orderNo;
    private String toCertigierName;
    private String toCertigierTel;

    public String getFromCertigier() {
        return fromCertigier;
    }

    public void setFromCertigier(String fromCertigier) {
        this.fromCertigier = fromCertigier;
    }

    public String getToCertigier() {
        return toCertigier;
    }

    public void setToCertigier(String toCertigier) {
        this.toCertigier = toCertigier;
    }
    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public String getFromCertigierName() {
        return fromCertigierName;
    }

    public void setFromCertigierName(String fromCertigierName) {
        this.fromCertigierName = fromCertigierName;
    }

    public String getFromCertigierTel() {
        return fromCertigierTel;
    }

    public void setFromCertigierTel(String fromCertigierTel) {
        this.fromCertigierTel = fromCertigierTel;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getToCertigierName() {
        return toCertigierName;
    }

    public void setToCertigierName(String toCertigierName) {
        this.toCertigierName = toCertigierName;
    }

    public String getToCertigierTel() {
        return toCertigierTel;
    }

    public void setToCertigierTel(String toCertigierTel) {
        this.toCertigierTel = toCertigierTel;
    }
}
