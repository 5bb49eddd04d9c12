/*
 * Carries an operator, a cabinet id, an item id, a return cause text, a numeric type and a lock
 * string on top of BaseListReq, each stored and returned unchanged by its get/set pair.
 */
package com.calvafen.cloudcabinet.http.request;

public class InUserCabinetReasonQryReq extends BaseListReq {

    /**
     * Named getOperator, so its accessors are getGetOperator and setGetOperator and the bean
     * property keeps that name.
     */
    private String getOperator;
    private String cabinetId;
    private String id;
    private String backCause;
    /**
     * Primitive int, so a request that never sets the type reads as 0.
     */
    private int type;
    private String lock;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBackCause() {
        return backCause;
    }

    public void setBackCause(String backCause) {
        this.backCause = backCause;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGetOperator() {
        return getOperator;
    }

    public void setGetOperator(String getOperator) {
        this.getOperator = getOperator;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }
}
