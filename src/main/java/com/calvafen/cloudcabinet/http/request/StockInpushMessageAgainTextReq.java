/*
 * Mutable bean of nine fields with getter/setter pairs and no logic; eight are Strings that start
 * null, while openType is a primitive int.
 */
package com.calvafen.cloudcabinet.http.request;

public class StockInpushMessageAgainTextReq {
    private String orderId;
    private String cabinetId;

    private String expCompanyName;

    private String operatorTel;
    private String orderNo;

    /**
     * receiveTel and tel are separate fields with nothing linking them, so setting one leaves the
     * other null.
     */
    private String receiveTel;
    private String tel;

    /**
     * As a primitive this can never be null: an instance whose setOpenType was never called
     * reports 0, which cannot be told apart from an explicit 0. PutInCabinetReq and
     * SelectByGroupQryReq keep openType as a String instead.
     */
    private int openType;
    private String pwd;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getExpCompanyName() {
        return expCompanyName;
    }

    public void setExpCompanyName(String expCompanyName) {
        this.expCompanyName = expCompanyName;
    }

    public String getOperatorTel() {
        return operatorTel;
    }

    public void setOperatorTel(String operatorTel) {
        this.operatorTel = operatorTel;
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
