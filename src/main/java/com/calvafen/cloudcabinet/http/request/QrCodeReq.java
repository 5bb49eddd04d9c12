/*
 * Mutable bean of eight String fields, each with a getter and setter and no logic; every field is
 * null until its setter runs.
 */
package com.calvafen.cloudcabinet.http.request;

public class QrCodeReq {


    /**
     * cabinetCompanyId : 44
     * cabinetCompanyName : string
     * cabinetId : string
     * orderNo : string
     * receiveTel : string
     * outAmount : 1
     * credential : string
     */

    private String cabinetCompanyId;
    private String cabinetCompanyName;
    private String cabinetId;
    private String orderNo;
    private String receiveTel;
    /**
     * The sample listing shows a number, but the field is a String, so nothing here parses or
     * checks it and the caller must supply its text form.
     */
    private String outAmount;
    /**
     * Kept exactly as given; this class neither checks nor transforms it.
     */
    private String credential;
    /**
     * Not part of the sample listing above; bean tools derive the property name receveUser, with
     * this spelling, from its accessors.
     */
    private String receveUser;

    public String getCredential() {
        return credential;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public String getCabinetCompanyId() {
        return cabinetCompanyId;
    }

    public void setCabinetCompanyId(String cabinetCompanyId) {
        this.cabinetCompanyId = cabinetCompanyId;
    }

    public String getCabinetCompanyName() {
        return cabinetCompanyName;
    }

    public void setCabinetCompanyName(String cabinetCompanyName) {
        this.cabinetCompanyName = cabinetCompanyName;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getOutAmount() {
        return outAmount;
    }

    public void setOutAmount(String outAmount) {
        this.outAmount = outAmount;
    }


    public String getReceveUser() {
        return receveUser;
    }

    public void setReceveUser(String receveUser) {
        this.receveUser = receveUser;
    }
}
