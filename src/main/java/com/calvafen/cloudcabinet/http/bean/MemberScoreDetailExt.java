/*
 * Holds one account flow record as a mutable bean of sixteen string fields, covering ids, flow and
 * trade numbers, bill type, description, account, pool code, times and three amounts. Every method
 * only reads or writes one field, with no parsing or checks.
 */
package com.calvafen.cloudcabinet.http.bean;

public class MemberScoreDetailExt {
    private String capId;/*订单id	*/
    private String capIndexid;/*会员积分id*/
    private String flowNumber;/*流水号*/
    private String tradeNumber;/*交易流水*/
    private String billType;/*账单类型*/
    private String capDesc;/*描述*/
    private String capComout;/*业务性质*/
    /**
     * capComoutCh has no comment of its own and is set separately from capComout, and nothing here
     * derives one from the other.
     */
    private String capComoutCh;
    private String capAcct;/*入账账号*/
    private String capAcctName;/*账号名字*/
    /**
     * poolCode is a plain string, and no method here matches it against AccountPoolBean's
     * poolCode.
     */
    private String poolCode;/*核算单元标识码*/
    /**
     * Both times are strings, so sorting them as text gives time order only if every value shares
     * one fixed-width format.
     */
    private String createtime;/*创建时间*/
    private String updatetime;/*修改时间*/
    /**
     * The three amounts are strings set one at a time, so nothing here keeps newAmount consistent
     * with curAmount and opAmount; a caller checking, for example, that 100.00 and -20.00 give
     * 80.00 must parse all three first.
     */
    private  String curAmount;/*修改前的账号余额*/
    private String opAmount;/*操作金额*/
    private String newAmount;/*修改后的账号余额*/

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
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
