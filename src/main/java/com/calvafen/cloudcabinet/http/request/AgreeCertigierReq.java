/*
 * Plain request body holding a record id and an order number together with both certigier sides'
 * ids and names. It also carries the cabinet code, cabinet name and cabinetDtlCode, a from/to date
 * pair and a status. All fields are Strings, so dates and status travel as text in whatever format
 * the caller sets. Compared with AddCertigierReq it adds id, the dates, status and cabinetDtlCode,
 * and it has no toCertigierTel.
 */
package com.calvafen.cloudcabinet.http.request;

public class AgreeCertigierReq {

    private String fromCertigier;
    private String fromCertigierName;
    private String fromCertigierTel;
    private String id;
    private String cabinetCode;
    /**
     * toDate and fromDate are separate Strings, and no setter compares them, so the range is sent
     * exactly as given.
     */
    private String toDate;
    private String fromDate;
    private String cabinetName;
    private String orderNo;

    /**
     * cabinetDtlCode sits beside cabinetCode and cabinetName, and no setter derives one of them
     * from another, so each must be set on its own.
     */
    private String cabinetDtlCode;

    /**
     * status is free text; the class defines no allowed values, so the caller must set whatever
     * code the server expects.
     */
    private String status;

    /**
     * The to side carries only an id and a name here, while the from side also has
     * fromCertigierTel.
     */
    private String toCertigier;
    private String toCertigierName;

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getCabinetDtlCode() {
        return cabinetDtlCode;
    }

    public void setCabinetDtlCode(String cabinetDtlCode) {
        this.cabinetDtlCode = cabinetDtlCode;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public String getFromCertigier() {
        return fromCertigier;
    }

    public void setFromCertigier(String fromCertigier) {
        this.fromCertigier = fromCertigier;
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

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToCertigier() {
        return toCertigier;
    }

    public void setToCertigier(String toCertigier) {
        this.toCertigier = toCertigier;
    }

    public String getToCertigierName() {
        return toCertigierName;
    }

    public void setToCertigierName(String toCertigierName) {
        this.toCertigierName = toCertigierName;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
