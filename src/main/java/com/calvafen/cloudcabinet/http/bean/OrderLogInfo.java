/*
 * Holds one entry of an order log as five independent String properties, each read and written
 * through a plain getter and setter pair with no parsing or checks.
 */
package com.calvafen.cloudcabinet.http.bean;

public class OrderLogInfo {

    private String description;
    /**
     * Kept apart from time, as desc is kept apart from description; setting one never changes its
     * look-alike.
     */
    private String opsDate;
    private String status;
    private String desc;
    private String time;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOpsDate() {
        return opsDate;
    }

    public void setOpsDate(String opsDate) {
        this.opsDate = opsDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
