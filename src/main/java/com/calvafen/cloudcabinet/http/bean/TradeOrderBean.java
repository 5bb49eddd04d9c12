/*
 * Collects the fields of a trade order in a Serializable bean with pass-through accessors. All
 * eight fields are Strings, so an amount such as the sample 3333 is text that callers must parse,
 * and any unset field is null.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.io.Serializable;

public class TradeOrderBean implements Serializable {
    private String orderId;//	String	订单号	”订单号”
    private String amount;//	String	金额	3333
    private String busType;// 业务类型	如：数据费
    private String recAcctCode; //  String  收款方账号 【调用者】
    private String billType;//(调用者相关)
    /**
     * Nothing links settlementNo to orderId here; each is set on its own.
     */
    private String settlementNo;//关转数流水账单号
    private String recAcctCodeName;//收款方名称
    /**
     * The same-named field in NoPayOrderBean and NoPayOrderCloudBean is documented as a value sent
     * in the request and returned unchanged; this bean stores it without inspecting it.
     */
    private String extendParams;//透传参數

    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public String getRecAcctCode() {
        return recAcctCode;
    }

    public void setRecAcctCode(String recAcctCode) {
        this.recAcctCode = recAcctCode;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getSettlementNo() {
        return settlementNo;
    }

    public void setSettlementNo(String settlementNo) {
        this.settlementNo = settlementNo;
    }

    public String getRecAcctCodeName() {
        return recAcctCodeName;
    }

    public void setRecAcctCodeName(String recAcctCodeName) {
        this.recAcctCodeName = recAcctCodeName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }
}
