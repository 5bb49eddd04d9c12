/*
 * Request bean holding two strings, inCabinetIds and lock, with plain accessors.
 */
package com.calvafen.cloudcabinet.http.request;

public class UserErrOpenOutCabinetReq {

    /**
     * If several ids are sent, they must share this one String field.
     */
    private String inCabinetIds;
    private String lock;

    public String getInCabinetIds() {
        return inCabinetIds;
    }

    public void setInCabinetIds(String inCabinetIds) {
        this.inCabinetIds = inCabinetIds;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }
}
