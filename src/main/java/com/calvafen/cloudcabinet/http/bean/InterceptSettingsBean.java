/*
 * Holds one setting record, made up of operator and receiver details plus an int status, behind
 * plain getters and setters with no logic.
 */
package com.calvafen.cloudcabinet.http.bean;

public class InterceptSettingsBean {

    private String operatorDate;
    private String operatorName;
    private String operatorTel;
    private String remark;
    private String id;
    /**
     * status is a primitive int, so an unset value reads as 0 and cannot be told apart from a real
     * 0; CabinetOrderInfo keeps its status as a String instead.
     */
    private int status;
    private String receiveTel;
    /**
     * receiveReplace sits next to receiveTel, but nothing here ties the two together or checks the
     * format of either.
     */
    private String receiveReplace;

    public String getOperatorDate() {
        return operatorDate;
    }

    public void setOperatorDate(String operatorDate) {
        this.operatorDate = operatorDate;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorTel() {
        return operatorTel;
    }

    public void setOperatorTel(String operatorTel) {
        this.operatorTel = operatorTel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getReceiveReplace() {
        return receiveReplace;
    }

    public void setReceiveReplace(String receiveReplace) {
        this.receiveReplace = receiveReplace;
    }
}
