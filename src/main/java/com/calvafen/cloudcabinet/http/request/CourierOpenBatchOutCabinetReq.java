/*
 * Carries two arrays of ids and a lock string for opening cabinets in a batch, filled through
 * setters or the two-argument constructor.
 */
package com.calvafen.cloudcabinet.http.request;

public class CourierOpenBatchOutCabinetReq {

    /**
     * Arrays are stored and returned by reference, so writing into an array after passing it in
     * changes what this request holds.
     */
    private String[] inCabinetIds;
    private String[] cabinetDtlIds;
    private String lock;

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    /**
     * Declared explicitly because adding the two-argument constructor removes Java's implicit
     * no-argument one.
     */
    public CourierOpenBatchOutCabinetReq() {
        super();
    }

    /**
     * Sets only the in-cabinet ids and the lock; cabinetDtlIds stays null until setCabinetDtlIds
     * is called.
     */
    public CourierOpenBatchOutCabinetReq(String[] inCabinetIds, String lock) {
        super();
        this.inCabinetIds = inCabinetIds;
        this.lock = lock;
    }

    public String[] getInCabinetIds() {
        return inCabinetIds;
    }

    public void setInCabinetIds(String[] inCabinetIds) {
        this.inCabinetIds = inCabinetIds;
    }

    public String[] getCabinetDtlIds() {
        return cabinetDtlIds;
    }

    public void setCabinetDtlIds(String[] cabinetDtlIds) {
        this.cabinetDtlIds = cabinetDtlIds;
    }

}
