/*
 * Holds an order's cabinet, location, company, sender, receiver and status values, each behind a
 * getter and setter, with no logic or checks between them. Every field starts at its Java default
 * until it is set: null for the Strings, 0 for openType, and false for first, end and selected.
 * The class is Serializable, and all of its fields are Strings, ints or booleans, so an instance
 * can be written with Java serialization as it stands. No serialVersionUID is declared, so the JVM
 * derives one from the class shape, and adding or removing a field makes older serialized copies
 * unreadable.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.io.Serializable;

public class CabinetOrderInfo implements Serializable {

    private String cabinetName;
    private String community;
    private String building;
    private String address;
    private String expCompanyName;
    private String orderNo;
    private String operatorDate;
    private String operatorTel;
    private String receiveTel;
    private String type;
    private String cabinetdtlCode;
    /**
     * openType is a primitive int, so an instance that never had it set reports 0, and callers
     * cannot tell that apart from a real 0.
     */
    private int openType;
    /**
     * status, and flag-like values such as isMerge, isSterilize and twoSided, are held as Strings,
     * so any check on them is a text comparison and must handle null before calling methods on the
     * value.
     */
    private String status;
    private String endDate;
    private String isMerge;
    private String isSterilize;
    private String refuseCause;
    /**
     * The underscore in this field name carries into its accessors, getRefuse_date and
     * setRefuse_date, so anything that matches property names to accessors must use that exact
     * spelling.
     */
    private String refuse_date;
    private String id;
    private String useEndDate;
    private String cabinetDtlId;
    /**
     * cabinetCode, cabinetId, cabinetDtlId and cabinetdtlCode are four separate Strings, and
     * nothing here derives one from another; the differing capitals in cabinetDtlId and
     * cabinetdtlCode also appear in their accessor names.
     */
    private String cabinetCode;
    private String cabinetId;
    private String twoSided;
    private String pwd;
    private String expCompanyCode;
    /**
     * first, end and selected are primitive booleans read through isFirst, isEnd and isSelected;
     * each defaults to false and has no link to the others or to any other field.
     */
    private boolean first;
    private boolean end;
    private String outDate;
    private String operatorName;
    private String receiveName;
    private String receiveAddr;
    private boolean selected;
    private String batchId;

    public String getCabinetName() {
        return cabinetName;
    }

    /**
     * Each setter stores its argument as given, so null and empty strings are accepted, and later
     * getters return them unchanged.
     */
    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExpCompanyName() {
        return expCompanyName;
    }

    public void setExpCompanyName(String expCompanyName) {
        this.expCompanyName = expCompanyName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOperatorDate() {
        return operatorDate;
    }

    public void setOperatorDate(String operatorDate) {
        this.operatorDate = operatorDate;
    }

    public String getOperatorTel() {
        return operatorTel;
    }

    public void setOperatorTel(String operatorTel) {
        this.operatorTel = operatorTel;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCabinetdtlCode() {
        return cabinetdtlCode;
    }

    public void setCabinetdtlCode(String cabinetdtlCode) {
        this.cabinetdtlCode = cabinetdtlCode;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIsMerge() {
        return isMerge;
    }

    public void setIsMerge(String isMerge) {
        this.isMerge = isMerge;
    }

    public String getIsSterilize() {
        return isSterilize;
    }

    public void setIsSterilize(String isSterilize) {
        this.isSterilize = isSterilize;
    }

    public String getRefuseCause() {
        return refuseCause;
    }

    public void setRefuseCause(String refuseCause) {
        this.refuseCause = refuseCause;
    }

    public String getRefuse_date() {
        return refuse_date;
    }

    public void setRefuse_date(String refuse_date) {
        this.refuse_date = refuse_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public String getCabinetDtlId() {
        return cabinetDtlId;
    }

    public void setCabinetDtlId(String cabinetDtlId) {
        this.cabinetDtlId = cabinetDtlId;
    }

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getTwoSided() {
        return twoSided;
    }

    public void setTwoSided(String twoSided) {
        this.twoSided = twoSided;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getExpCompanyCode() {
        return expCompanyCode;
    }

    public void setExpCompanyCode(String expCompanyCode) {
        this.expCompanyCode = expCompanyCode;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }
}
