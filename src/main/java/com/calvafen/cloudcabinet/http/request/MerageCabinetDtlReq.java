/*
 * Carries the data for merging cabinet cells: an open type, a cabinet id, login type, account and
 * cloud role, a receiving phone and address, a sysId, extension JSON text, a lock string and a
 * linked AccountInfo object. Each getter returns its field as stored and each setter assigns it,
 * with no checks or conversion. The login fields and AccountInfo are independent, and nothing here
 * makes them agree.
 */
package com.calvafen.cloudcabinet.http.request;

import com.calvafen.cloudcabinet.http.bean.AccountInfo;

/**
 * 合并格口请求
 */
public class MerageCabinetDtlReq {

    private String openType;
    private String cabinetId;

    /**
     * Login type, account and cloud role are separate strings; any of them can be set without the
     * others.
     */
    private String loginType;
    private String loginAccount;
    private String loginCloudRole;
    private String receiveTel;
    // 关联信息
    private AccountInfo accountInfo;
    private String receiveAddr;

    private String sysId;

    /**
     * Kept as raw text and never parsed here, so malformed JSON is not detected when this field is
     * set.
     */
    private String extensionJson;

    /**
     * Opaque text copied through unchanged; this class gives it no meaning.
     */
    private String lock;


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

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getExtensionJson() {
        return extensionJson;
    }

    public void setExtensionJson(String extensionJson) {
        this.extensionJson = extensionJson;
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

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }


}
