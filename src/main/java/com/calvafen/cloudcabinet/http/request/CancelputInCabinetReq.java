/*
 * Request body holding an array of inCabinetIds and an open type.
 */
package com.calvafen.cloudcabinet.http.request;

public class CancelputInCabinetReq {

    /**
     *  0=关闭柜体 1=保持打开
     */
    private int openType;

    public String[] getInCabinetIds() {
        return inCabinetIds;
    }

    public void setInCabinetIds(String[] inCabinetIds) {
        this.inCabinetIds = inCabinetIds;
    }

    /**
     * The setter stores the caller's array itself rather than a copy.
     */
    private String[] inCabinetIds;

    /**
     * openType is a primitive int, so leaving it unset sends 0.
     */
    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }
}
