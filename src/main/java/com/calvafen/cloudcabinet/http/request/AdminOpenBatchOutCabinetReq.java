/*
 * Request body for a batch open. It carries a lock, a cabinet id, an open type, a verification
 * string and an array of cabinetDtlIds.
 */
package com.calvafen.cloudcabinet.http.request;

public class AdminOpenBatchOutCabinetReq {


    /**
     * lock : 2560
     * cabinetDtlIds : ["4398440244447051776","4398440244447051776"]
     * cabinetId : 2024000001
     * openType : 1
     * verification :
     */

    private String lock;
    private String cabinetId;
    /**
     * openType is a primitive int, so an unset value is sent as 0 rather than left out.
     */
    private int openType;
    private String verification;
    /**
     * The sample repeats one id twice. Nothing here removes duplicates, so the array is sent
     * exactly as the caller sets it.
     */
    private String[] cabinetDtlIds;

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public String[] getCabinetDtlIds() {
        return cabinetDtlIds;
    }

    public void setCabinetDtlIds(String[] cabinetDtlIds) {
        this.cabinetDtlIds = cabinetDtlIds;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
