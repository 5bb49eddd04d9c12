/*
 * Holds the inputs for putting an item into a cabinet as a mutable bean of twenty-two private
 * fields, each read and written only through its own getter and setter, with no constructor logic,
 * validation or derived values. Every field is null until its setter runs, so a consumer must
 * treat an unset field as absent rather than empty. All fields except accountInfo are plain
 * Strings, so no parsing, range check or format check happens in this class; whatever text the
 * caller sets is exactly what a reader gets back.
 */
package com.calvafen.cloudcabinet.http.request;

import com.calvafen.cloudcabinet.http.bean.AccountInfo;

public class PutInCabinetReq {
    /**
     * The only field that is not a String; the setter keeps the caller's AccountInfo reference, so
     * later changes made through that object also show through getAccountInfo.
     */
    private AccountInfo accountInfo;
    private String cabinetId;
    private String lock;
    private String receiveTel;
    private String orderNo;
    private String expCompanyId;
    private String batchId;
    private String cabinetdtlId;
    private String devlPayment;
    private String devlFreight;
    private String expCompanyName;
    private String expCompanyCode;
    private String type;
    private String receiveAddr;
    private String openType;
    private String isSend;
    /**
     * Stored and returned exactly as given; this class applies no masking, hashing or other
     * transformation.
     */
    private String pwd;
    private String receiveName;
    /**
     * Kept as one String; any encoding or decoding of its content happens outside this class.
     */
    private String fileString;
    /**
     * The field name starts with a capital letter, but bean tools that work from the getter/setter
     * pair see the property as byteString, while tools that read fields directly see ByteString,
     * so the two kinds of tool can use different keys.
     */
    private String ByteString;
    private String id;
    /**
     * Held as text, so a value such as 12.50 is neither parsed nor rounded here and stays exactly
     * as set.
     */
    private String amount;
    public String getLock() {
        return lock;
    }
    public void setLock(String lock) {
        this.lock = lock;
    }
    public String getExpCompanyId() {
        return expCompanyId;
    }
    public void setExpCompanyId(String expCompanyId) {
        this.expCompanyId = expCompanyId;
    }
    public String getExpCompanyName() {
        return expCompanyName;
    }
    public void setExpCompanyName(String expCompanyName) {
        this.expCompanyName = expCompanyName;
    }
    public String getExpCompanyCode() {
        return expCompanyCode;
    }
    public void setExpCompanyCode(String expCompanyCode) {
        this.expCompanyCode = expCompanyCode;
    }
    public String getAmount() {
        return amount;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }
    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }
    public String getBatchId() {
        return batchId;
    }
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }
    public String getCabinetdtlId() {
        return cabinetdtlId;
    }
    public void setCabinetdtlId(String cabinetdtlId) {
        this.cabinetdtlId = cabinetdtlId;
    }
    public String getCabinetId() {
        return cabinetId;
    }
    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }
    public String getDevlFreight() {
        return devlFreight;
    }
    public void setDevlFreight(String devlFreight) {
        this.devlFreight = devlFreight;
    }



    public String getDevlPayment() {
        return devlPayment;
    }

    public void setDevlPayment(String devlPayment) {
        this.devlPayment = devlPayment;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public String getReceiveTel() {
        return receiveTel;
    }
    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getReceiveAddr() {
        return receiveAddr;
    }
    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }
    public String getOpenType() {
        return openType;
    }
    public void setOpenType(String openType) {
        this.openType = openType;
    }
    public String getIsSend() {
        return isSend;
    }
    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }




    public String getPwd() {
        return pwd;
    }




    public void setPwd(String pwd) {
        this.pwd = pwd;
    }




    public String getReceiveName() {
        return receiveName;
    }




    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }




    public String getFileString() {
        return fileString;
    }




    public void setFileString(String fileString) {
        this.fileString = fileString;
    }




    public String getByteString() {
        return ByteString;
    }




    /**
     * Needs no this. prefix because the parameter byteString and the field ByteString differ in
     * case, so the parameter does not shadow the field.
     */
    public void setByteString(String byteString) {
        ByteString = byteString;
    }




    public String getId() {
        return id;
    }




    public void setId(String id) {
        this.id = id;
    }


}
