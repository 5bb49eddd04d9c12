/*
 * Carries three strings (cabinetId, xxtime and id), each stored as given with no parsing and no
 * link between them.
 */
package com.calvafen.cloudcabinet.http.request;

public class InitCabinetReq {

    private String cabinetId;
    /**
     * xxtime is a String, so any text format that arrives is kept verbatim.
     */
    private String xxtime;
    private String id;

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getXxtime() {
        return xxtime;
    }

    public void setXxtime(String xxtime) {
        this.xxtime = xxtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
