/*
 * Represents one entry of a trade or bill flow as sixteen String fields, with accessors that only
 * store and return values. The sample shows the shapes: identifiers with separators, timestamps as
 * year-month-day hour:minute:second text, a poolCode that can be null, and three amounts. Because
 * every value is text, ordering by time or comparing amounts needs parsing by the caller.
 */
package com.calvafen.cloudcabinet.http.bean;

public class TrandeBillFlowExt {

    /**
     * capId : dfd--dfdf
     * capIndexid : 192---10086
     * flowNumber : 数据费
     * tradeNumber : asd####asdg
     * billType :
     * capDesc : 描述
     * capComout : 付方
     * capComoutCh : capAcctName
     * capAcct : user,单位名称,代理商单位名称
     * capAcctName : 单位名称
     * poolCode : null
     * createTime : 2022-04-02 12:51:50
     * updateTime : 2022-04-02 12:52:02
     * curAmount : 3
     * opAmount : 5
     * newAmount : 5
     */

    private String capId;
    /**
     * The JavaBeans property for this pair is capIndexid, with a lower-case i, because the
     * accessors are getCapIndexid and setCapIndexid.
     */
    private String capIndexid;
    private String flowNumber;
    private String tradeNumber;
    private String billType;
    private String capDesc;
    private String capComout;
    private String capComoutCh;
    /**
     * As the sample shows, capAcct can hold several comma-separated parts in one string; splitting
     * them is up to the caller.
     */
    private String capAcct;
    private String capAcctName;
    /**
     * The sample shows poolCode as null, so code that reads it must handle null.
     */
    private String poolCode;
    /**
     * Both timestamps are plain text. Sorting them as strings matches time order only while every
     * value keeps the same fixed-width pattern shown in the sample.
     */
    private String createTime;
    private String updateTime;
    /**
     * The three amounts are independent strings, and nothing here computes newAmount from
     * curAmount and opAmount; the sample values 3, 5 and 5 are just stored as given.
     */
    private String curAmount;
    private String opAmount;
    private String newAmount;

    public String getCapId() {
        return capId;
    }

    public void setCapId(String capId) {
        this.capId = capId;
    }

    public String getCapIndexid() {
        return capIndexid;
    }

    public void setCapIndexid(String capIndexid) {
        this.capIndexid = capIndexid;
    }

    public String getFlowNumber() {
        return flowNumber;
    }

    public void setFlowNumber(String flowNumber) {
        this.flowNumber = flowNumber;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getCapDesc() {
        return capDesc;
    }

    public void setCapDesc(String capDesc) {
        this.capDesc = capDesc;
    }

    public String getCapComout() {
        return capComout;
    }

    public void setCapComout(String capComout) {
        this.capComout = capComout;
    }

    public String getCapComoutCh() {
        return capComoutCh;
    }

    public void setCapComoutCh(String capComoutCh) {
        this.capComoutCh = capComoutCh;
    }

    public String getCapAcct() {
        return capAcct;
    }

    public void setCapAcct(String capAcct) {
        this.capAcct = capAcct;
    }

    public String getCapAcctName() {
        return capAcctName;
    }

    public void setCapAcctName(String capAcctName) {
        this.capAcctName = capAcctName;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCurAmount() {
        return curAmount;
    }

    public void setCurAmount(String curAmount) {
        this.curAmount = curAmount;
    }

    public String getOpAmount() {
        return opAmount;
    }

    public void setOpAmount(String opAmount) {
        this.opAmount = opAmount;
    }

    public String getNewAmount() {
        return newAmount;
    }

    public void setNewAmount(String newAmount) {
        this.newAmount = newAmount;
    }
}
