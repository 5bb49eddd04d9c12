/*
 * Carries a cabinetCode, a lock and a scanType, plus a coordinate pair and an adminId, all as
 * Strings with plain accessors.
 */
package com.calvafen.cloudcabinet.http.request;

public class ManagementQry2Req {

    private String cabinetCode;
    /**
     * lock is only a String field here; its accessors do no synchronisation.
     */
    private String lock;
    private String scanType;
    /**
     * latitude and longitude are text, so a value like "31.2" is kept as written and is never
     * parsed or range-checked.
     */
    private String latitude;
    private String longitude;
    private String adminId;

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }
}
