/*
 * Carries the filters for a query over a user's cabinet items on top of BaseListReq: an order
 * number, cabinet name and id, operator phone, status codes, an operator, coordinates and a sort
 * flag, all stored and returned unchanged through get/set pairs.
 */
package com.calvafen.cloudcabinet.http.request;

public class InUserCabinetQryReq extends BaseListReq {

    private String orderNo;
    private String cabinetName;
    private String operatorTel;
    private String cabinetId;
    /**
     * Status codes are boxed Integers here, whereas InCabinetQryReq uses a String array for the
     * same-named field; null entries are allowed.
     */
    private Integer[] statuss;
    /**
     * The field name getOperator gives the accessors getGetOperator and setGetOperator, so the
     * bean property is named getOperator.
     */
    private String getOperator;
    private String latitude;
    private String longitude;
    /**
     * Boxed Integer, so it reads as null when omitted, unlike the text isDesc in InCabinetQryReq.
     */
    private Integer isDesc;

    public Integer getIsDesc() {
        return isDesc;
    }

    public void setIsDesc(Integer isDesc) {
        this.isDesc = isDesc;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getGetOperator() {
        return getOperator;
    }

    public void setGetOperator(String getOperator) {
        this.getOperator = getOperator;
    }

    public Integer[] getStatuss() {
        return statuss;
    }

    public void setStatuss(Integer[] statuss) {
        this.statuss = statuss;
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

    public String getOperatorTel() {
        return operatorTel;
    }

    public void setOperatorTel(String operatorTel) {
        this.operatorTel = operatorTel;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }
}
