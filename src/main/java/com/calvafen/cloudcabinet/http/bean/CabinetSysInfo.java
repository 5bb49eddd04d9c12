/*
 * Holds six String values behind plain getters and setters, with no parsing or checks.
 */
package com.calvafen.cloudcabinet.http.bean;

public class CabinetSysInfo {

    private String id;
    private String ver;
    private String batch;
    private String operatorDate;
    private String drawerInfo;
    /**
     * duration is kept as text, so any number or time unit in it must be parsed by the caller, and
     * null means it was never set.
     */
    private String duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getOperatorDate() {
        return operatorDate;
    }

    public void setOperatorDate(String operatorDate) {
        this.operatorDate = operatorDate;
    }

    public String getDrawerInfo() {
        return drawerInfo;
    }

    public void setDrawerInfo(String drawerInfo) {
        this.drawerInfo = drawerInfo;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
