/*
 * Plain event carrying four strings (message, timeOutHour, cabinetId and lock) with a getter and
 * setter for each and no checks on their values.
 */
package com.calvafen.cloudcabinet.event;

public class ErrMessageEvent {

    private String message;
    private String timeOutHour;
    private String cabinetId;
    private String lock;

    /**
     * All four parameters are String, so a call that swaps their order still compiles; pass them
     * as message, timeOutHour, cabinetId, lock.
     */
    public ErrMessageEvent(String message, String timeOutHour, String cabinetId, String lock) {
        this.message = message;
        this.timeOutHour = timeOutHour;
        this.cabinetId = cabinetId;
        this.lock = lock;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimeOutHour() {
        return timeOutHour;
    }

    public void setTimeOutHour(String timeOutHour) {
        this.timeOutHour = timeOutHour;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }
}
