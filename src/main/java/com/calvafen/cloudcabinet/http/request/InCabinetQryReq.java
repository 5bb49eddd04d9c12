/*
 * Collects the filter values for a query over stored cabinet items, on top of whatever BaseListReq
 * carries: order numbers, receiving and operator phones, admin and operator ids, a cabinet id and
 * code, status, timeout settings, a sort flag, coordinates and an open type. Every value is text
 * or a text array, stored and returned unchanged by plain get/set pairs with no parsing or checks.
 * Single-value and array forms of the cabinet and status filters sit side by side and are set
 * independently.
 */
package com.calvafen.cloudcabinet.http.request;

public class InCabinetQryReq extends BaseListReq {

    /**
     * Kept apart from exactorderNo; the two are set independently and nothing in this class
     * relates one to the other.
     */
    private String orderNo;
    private String receiveTel;
    private String adminId;
    private String operator;
    private String operatorTel;
    /**
     * Coexists with the cabinetIds array; both can be set at once, and nothing here makes one win
     * over the other.
     */
    private String cabinetId;
    /**
     * Coexists with the statuss array in the same way, one value beside many.
     */
    private String status;
    /**
     * Timeout hour and isTimeout are both text, so a numeric hour or a yes/no flag reaches the
     * consumer unparsed.
     */
    private String timeOutHour;
    private String exactorderNo;
    private String isTimeout;
    private String cabinetCode;
    /**
     * Sort direction is text rather than a boolean, so its accepted values are set wherever it is
     * read.
     */
    private String isDesc;
    /**
     * Arrays are stored and returned by reference, so changes to a passed array after setting show
     * through the getter.
     */
    private String[] cabinetIds;
    /**
     * Coordinates are strings, not numbers, so no range check happens here.
     */
    private String latitude;
    private String longitude;
    private String[] statuss;
    private String openType;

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

    public String getOperatorTel() {
        return operatorTel;
    }

    public void setOperatorTel(String operatorTel) {
        this.operatorTel = operatorTel;
    }

    public String[] getCabinetIds() {
        return cabinetIds;
    }

    public void setCabinetIds(String[] cabinetIds) {
        this.cabinetIds = cabinetIds;
    }

    public String getIsDesc() {
        return isDesc;
    }

    public void setIsDesc(String isDesc) {
        this.isDesc = isDesc;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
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

    public String[] getStatuss() {
        return statuss;
    }

    public void setStatuss(String[] statuss) {
        this.statuss = statuss;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getIsTimeout() {
        return isTimeout;
    }

    public void setIsTimeout(String isTimeout) {
        this.isTimeout = isTimeout;
    }

    public String getExactorderNo() {
        return exactorderNo;
    }

    public void setExactorderNo(String exactorderNo) {
        this.exactorderNo = exactorderNo;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getTimeOutHour() {
        return timeOutHour;
    }

    public void setTimeOutHour(String timeOutHour) {
        this.timeOutHour = timeOutHour;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }
}
