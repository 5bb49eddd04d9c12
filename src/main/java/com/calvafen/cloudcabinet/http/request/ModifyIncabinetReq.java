/*
 * Holds an id and four flag-like values, all as Strings, each set and read independently.
 */
package com.calvafen.cloudcabinet.http.request;

public class ModifyIncabinetReq {

    private String id;
    /**
     * isIncabinet, isClose and isOpen are Strings, not booleans, so any text is accepted; nothing
     * relates isClose to isOpen, and both may hold any text at the same time.
     */
    private String isIncabinet;
    private String isClose;
    private String isOpen;
    private String flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsIncabinet() {
        return isIncabinet;
    }

    public void setIsIncabinet(String isIncabinet) {
        this.isIncabinet = isIncabinet;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
