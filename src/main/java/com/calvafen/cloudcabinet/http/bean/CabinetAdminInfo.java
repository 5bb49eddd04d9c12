/*
 * Plain holder for one cabinet's code, name and id, together with an admin's id and phone, all as
 * strings with no checks or logic.
 */
package com.calvafen.cloudcabinet.http.bean;

public class CabinetAdminInfo {

    private String cabinetCode;
    private String cabinetName;
    private String cabinetId;
    /**
     * twoSided is text rather than a boolean, so callers compare its exact string value.
     */
    private String twoSided;
    /**
     * status and type are free text as well, and no allowed values are enforced here.
     */
    private String status;
    /**
     * The admin fields sit on the same object, so one instance links a single admin to a single
     * cabinet.
     */
    private String adminId;
    private String type;
    private String adminTel;

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getTwoSided() {
        return twoSided;
    }

    public void setTwoSided(String twoSided) {
        this.twoSided = twoSided;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdminTel() {
        return adminTel;
    }

    public void setAdminTel(String adminTel) {
        this.adminTel = adminTel;
    }
}
