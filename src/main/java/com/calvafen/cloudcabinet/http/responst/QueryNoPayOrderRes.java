/*
 * Holds a response made of a total amount string, a free-form extendParams string and two lists of
 * bill entries, each entry carrying the same eleven string fields. Every getter returns the stored
 * field reference and every setter stores what it is given, with no copying, checking or defaults,
 * so a field never set reads back as null. Amounts are kept as strings, so any summing, comparison
 * or rounding is left to whoever reads them. The outer class and both nested entry types implement
 * Serializable, so every field value becomes part of a serialized form.
 */
package com.calvafen.cloudcabinet.http.responst;

import java.io.Serializable;
import java.util.List;

/**
 * Under Java serialization, fields of a superclass that is not itself Serializable are not
 * written, and on reading they are rebuilt by that superclass's no-argument constructor, so what
 * BaseRes declares decides whether its state survives a round trip.
 */
public class QueryNoPayOrderRes extends BaseRes implements Serializable{

    /**
     * totoalAmount is set on its own and is not computed from the entries in either list, so
     * nothing here keeps it equal to their sum.
     */
    private String totoalAmount;
    /**
     * This extendParams is separate from the extendParams inside each entry, and setting one never
     * changes the others.
     */
    private String extendParams;

    /**
     * Both lists start null and stay null until their setters run, so code that iterates them must
     * handle null as well as an empty list.
     */
    private List<BillSetGroupListBean> billSetGroupList;
    private List<BillSetListBean> billSetList;


    public String getTotoalAmount() {
        return totoalAmount;
    }

    public void setTotoalAmount(String totoalAmount) {
        this.totoalAmount = totoalAmount;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * response's contents.
     */
    public List<BillSetGroupListBean> getBillSetGroupList() {
        return billSetGroupList;
    }

    public void setBillSetGroupList(List<BillSetGroupListBean> billSetGroupList) {
        this.billSetGroupList = billSetGroupList;
    }

    public List<BillSetListBean> getBillSetList() {
        return billSetList;
    }

    public void setBillSetList(List<BillSetListBean> billSetList) {
        this.billSetList = billSetList;
    }

    /**
     * Has the same eleven fields and accessors as BillSetListBean but is an unrelated type, so an
     * edit to one class is not carried to the other, and an instance of one cannot go into the
     * other's list.
     */
    public static class BillSetGroupListBean implements Serializable {

        /**
         * amount is held as text, and no parsing, rounding or currency handling happens in this
         * class.
         */
        private String amount;
        private String franchAcct;
        private String settlementNo;
        private String orderId;
        private String orderNo;
        private String billType;
        private String busType;
        private String opBusTypeName;
        private String subject;
        private String transactionDesc;
        private String extendParams;

        public String getExtendParams() {
            return extendParams;
        }

        public void setExtendParams(String extendParams) {
            this.extendParams = extendParams;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTransactionDesc() {
            return transactionDesc;
        }

        public void setTransactionDesc(String transactionDesc) {
            this.transactionDesc = transactionDesc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFranchAcct() {
            return franchAcct;
        }

        public void setFranchAcct(String franchAcct) {
            this.franchAcct = franchAcct;
        }

        public String getSettlementNo() {
            return settlementNo;
        }

        public void setSettlementNo(String settlementNo) {
            this.settlementNo = settlementNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public String getOpBusTypeName() {
            return opBusTypeName;
        }

        public void setOpBusTypeName(String opBusTypeName) {
            this.opBusTypeName = opBusTypeName;
        }
    }

    /**
     * Mirrors BillSetGroupListBean field for field without sharing a supertype with it, so moving
     * data between the two has to be done one accessor at a time.
     */
    public static class BillSetListBean implements Serializable {

        private String amount;
        private String franchAcct;
        private String settlementNo;
        private String orderId;
        private String orderNo;
        private String billType;
        private String busType;
        private String opBusTypeName;
        private String subject;
        private String transactionDesc;
        private String extendParams;

        public String getExtendParams() {
            return extendParams;
        }

        public void setExtendParams(String extendParams) {
            this.extendParams = extendParams;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTransactionDesc() {
            return transactionDesc;
        }

        public void setTransactionDesc(String transactionDesc) {
            this.transactionDesc = transactionDesc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFranchAcct() {
            return franchAcct;
        }

        public void setFranchAcct(String franchAcct) {
            this.franchAcct = franchAcct;
        }

        public String getSettlementNo() {
            return settlementNo;
        }

        public void setSettlementNo(String settlementNo) {
            this.settlementNo = settlementNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public String getOpBusTypeName() {
            return opBusTypeName;
        }

        public void setOpBusTypeName(String opBusTypeName) {
            this.opBusTypeName = opBusTypeName;
        }
    }
}
