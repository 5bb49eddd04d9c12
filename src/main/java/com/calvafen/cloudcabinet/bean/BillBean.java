/*
 * Serializable record of one bill: string-valued fields with plain getters and setters, plus a
 * boolean selection flag. Nothing is parsed or validated here. Amounts and times stay the strings
 * they were given, and each setter only stores its argument. Because the class is Serializable,
 * every non-transient field, the selection flag included, goes into the serialized form, so an
 * instance can be stored in a Bundle as a Serializable.
 */
package com.calvafen.cloudcabinet.bean;

import java.io.Serializable;

public class BillBean implements Serializable {

    /**
     * Every field starts as null; instances are filled only through the setters.
     */
    private String id;
    private String orderBusId;
    private String orderBusNo;
    private String subject;
    private String tradeNumber;
    private String billType;
    private String busType;
    private String comout;
    private String payBillBelonAcct;
    private String payBillBelonTel;
    private String payBillBelonName;
    private String payAcctTel;
    private String payAcctCode;
    private String recAcctCode;
    private String recAcctTel;
    private String transStatus;
    /**
     * The amount is kept as a String, so any arithmetic or formatting needs parsing by the caller;
     * it is null if never set.
     */
    private String orderAmount;
    private String transactionDesc;
    private String payPool;
    private String payProduct;
    private String payPoolGroup;
    private String settleBillTime;
    /**
     * Times are stored as strings in whatever format they were supplied; nothing here parses or
     * compares them.
     */
    private String payTime;
    private String refAmount;
    private String refTime;
    private String refDesc;
    private String payAcctCodeName;
    private String recAcctCodeName;
    /**
     * The only non-String field; a new instance starts unselected (false).
     */
    private boolean isSelected;
    private String subjectName;
    private String settlementNo;
    private String busOpTypeName;
    private String opBusType;

    /**
     * Explicit no-argument constructor; no other constructor is declared, so every instance starts
     * empty.
     */
    public BillBean() {

    }

    /**
     * Getters return the stored reference directly and setters overwrite it without checks, so
     * null or empty strings pass through unchanged.
     */
    public String getSettlementNo() {
        return settlementNo;
    }

    public void setSettlementNo(String settlementNo) {
        this.settlementNo = settlementNo;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getBusOpTypeName() {
        return busOpTypeName;
    }

    public void setBusOpTypeName(String busOpTypeName) {
        this.busOpTypeName = busOpTypeName;
    }

    /**
     * This accessor pair exposes the field isSelected under the bean property name selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Stores only the flag; no other field changes with it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderBusId() {
        return orderBusId;
    }

    public void setOrderBusId(String orderBusId) {
        this.orderBusId = orderBusId;
    }

    public String getOrderBusNo() {
        return orderBusNo;
    }

    public void setOrderBusNo(String orderBusNo) {
        this.orderBusNo = orderBusNo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getComout() {
        return comout;
    }

    public void setComout(String comout) {
        this.comout = comout;
    }

    public String getPayBillBelonAcct() {
        return payBillBelonAcct;
    }

    public void setPayBillBelonAcct(String payBillBelonAcct) {
        this.payBillBelonAcct = payBillBelonAcct;
    }

    public String getPayBillBelonTel() {
        return payBillBelonTel;
    }

    public void setPayBillBelonTel(String payBillBelonTel) {
        this.payBillBelonTel = payBillBelonTel;
    }

    public String getPayBillBelonName() {
        return payBillBelonName;
    }

    public void setPayBillBelonName(String payBillBelonName) {
        this.payBillBelonName = payBillBelonName;
    }

    public String getPayAcctTel() {
        return payAcctTel;
    }

    public void setPayAcctTel(String payAcctTel) {
        this.payAcctTel = payAcctTel;
    }

    public String getPayAcctCode() {
        return payAcctCode;
    }

    public void setPayAcctCode(String payAcctCode) {
        this.payAcctCode = payAcctCode;
    }

    public String getRecAcctCode() {
        return recAcctCode;
    }

    public void setRecAcctCode(String recAcctCode) {
        this.recAcctCode = recAcctCode;
    }

    public String getRecAcctTel() {
        return recAcctTel;
    }

    public void setRecAcctTel(String recAcctTel) {
        this.recAcctTel = recAcctTel;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getTransactionDesc() {
        return transactionDesc;
    }

    public void setTransactionDesc(String transactionDesc) {
        this.transactionDesc = transactionDesc;
    }

    public String getPayPool() {
        return payPool;
    }

    public void setPayPool(String payPool) {
        this.payPool = payPool;
    }

    public String getPayProduct() {
        return payProduct;
    }

    public void setPayProduct(String payProduct) {
        this.payProduct = payProduct;
    }

    public String getPayPoolGroup() {
        return payPoolGroup;
    }

    public void setPayPoolGroup(String payPoolGroup) {
        this.payPoolGroup = payPoolGroup;
    }

    public String getSettleBillTime() {
        return settleBillTime;
    }

    public void setSettleBillTime(String settleBillTime) {
        this.settleBillTime = settleBillTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRefAmount() {
        return refAmount;
    }

    public void setRefAmount(String refAmount) {
        this.refAmount = refAmount;
    }

    public String getRefTime() {
        return refTime;
    }

    public void setRefTime(String refTime) {
        this.refTime = refTime;
    }

    public String getRefDesc() {
        return refDesc;
    }

    public void setRefDesc(String refDesc) {
        this.refDesc = refDesc;
    }

    public String getPayAcctCodeName() {
        return payAcctCodeName;
    }

    public void setPayAcctCodeName(String payAcctCodeName) {
        this.payAcctCodeName = payAcctCodeName;
    }

    public String getRecAcctCodeName() {
        return recAcctCodeName;
    }

    public void setRecAcctCodeName(String recAcctCodeName) {
        this.recAcctCodeName = recAcctCodeName;
    }

    /**
     * opBusType, busType and busOpTypeName are separate fields, each with its own accessor pair;
     * setting one never touches the others.
     */
    public String getOpBusType() {
        return opBusType;
    }

    public void setOpBusType(String opBusType) {
        this.opBusType = opBusType;
    }
}
