/*
 * Serializable holder of three strings (scanType, stationCode and lock) with plain accessors;
 * fields stay null until set and are never validated.
 */
package com.calvafen.cloudcabinet.bean;

import java.io.Serializable;

public class QrCodeBean implements Serializable {
    /**
     * Only the default constructor exists, so instances start empty.
     */
    private String scanType;
    private String stationCode;
    private String lock;

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }
}
