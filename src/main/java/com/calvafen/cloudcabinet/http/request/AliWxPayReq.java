/*
 * Payment request body carrying the bill type, the orders being paid, the amount, business-line
 * codes, payer and franchise accounts, deposit details, extension data, an app id, a record id and
 * an account id. Only billType ("3") and depositPoolCode ("10000") start with values, so a caller
 * that never sets them sends those defaults. Every other field starts null.
 */
package com.calvafen.cloudcabinet.http.request;

import com.calvafen.cloudcabinet.http.bean.TradeOrderBean;

import java.util.ArrayList;

public class AliWxPayReq {
    private String billType = "3";//交易分账类型 1充值 2转账 3充值订单 4结算账户划账
    /**
     * mainOrder starts null, not as an empty list, so it must be set before anything reads or adds
     * to it.
     */
    private ArrayList<TradeOrderBean> mainOrder;//交易业务编号
    /**
     * The amount is a String, so the caller fixes its decimal format; nothing here parses or
     * rounds it.
     */
    private String prodValue;//交易金额
    private String poolCode;//交易业务线 10000 积分 10001 现金  10002 无限

    private String franchAcct;//出账加盟商账户号|出账用户账户号
    private String payAcct;//付款方账户
    private String payTel;//付款方手机号
    private String depositPoolCode="10000";//交易保证金账号 保证金业务线，默认10000-租借积分交易业务线

    /**
     * The deposit pool has a default but the amount does not, so depositAmount stays null until
     * the caller sets it.
     */
    private String depositAmount;//第1次交易支付保证金金额
    private String extendParams;//扩展属性，json串或者用对象接收
    private String appid;//交易AppId
    private String recordId;//系统充值记录id

    /**
     * The accountId accessors sit above their field, which is declared further down. Java permits
     * this, and it does not change behaviour.
     */
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    private String accountId;//账户ID

    public String getDepositPoolCode() {
        return depositPoolCode;
    }

    public void setDepositPoolCode(String depositPoolCode) {
        this.depositPoolCode = depositPoolCode;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }


    public String getFranchAcct() {
        return franchAcct;
    }

    public void setFranchAcct(String franchAcct) {
        this.franchAcct = franchAcct;
    }

    public String getPayAcct() {
        return payAcct;
    }

    public void setPayAcct(String payAcct) {
        this.payAcct = payAcct;
    }

    public String getPayTel() {
        return payTel;
    }

    public void setPayTel(String payTel) {
        this.payTel = payTel;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public ArrayList<TradeOrderBean> getMainOrder() {
        return mainOrder;
    }

    public void setMainOrder(ArrayList<TradeOrderBean> mainOrder) {
        this.mainOrder = mainOrder;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getProdValue() {
        return prodValue;
    }

    public void setProdValue(String prodValue) {
        this.prodValue = prodValue;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
