/*
 * Request body carrying a lock, a cabinet code, latitude and longitude, a login account and role,
 * a field named string, a timeout flag and a scan type. All of these are Strings. The one
 * exception is accountInfo, which nests a whole AccountInfo object inside the request.
 */
package com.calvafen.cloudcabinet.http.request;

import com.calvafen.cloudcabinet.http.bean.AccountInfo;

public class CheckOpsMoneyReq {

    /**
     * lock : L10
     * cabinetCode : S0000002
     * string : abc
     * loginCloudRole : admin
     */

    private String lock;
    /**
     * accountInfo is held by reference, so changes made to that object after setAccountInfo show
     * up when this request is serialized.
     */
    private AccountInfo accountInfo;
    private String cabinetCode;
    /**
     * Latitude and longitude are Strings, so the caller chooses their precision and format. They
     * are set separately, and nothing checks that both are present.
     */
    private String latitude;
    /**
     * The field is literally named string, which gives getString and setString; it has nothing to
     * do with toString.
     */
    private String string;
    private String loginAccount;
    private String loginCloudRole;
    private String longitude;
    /**
     * timeOutFlag is text rather than a boolean, so it carries whatever value the caller passes.
     */
    private String timeOutFlag;
    private String scanType;

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }


    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public String getLoginCloudRole() {
        return loginCloudRole;
    }

    public void setLoginCloudRole(String loginCloudRole) {
        this.loginCloudRole = loginCloudRole;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTimeOutFlag() {
        return timeOutFlag;
    }

    public void setTimeOutFlag(String timeOutFlag) {
        this.timeOutFlag = timeOutFlag;
    }

}
