/*
 * Extends BaseRes with a summary of amounts as strings, an optional count, a flag, and a list of
 * BillSetListBean bill rows, each row itself a set of string fields. Every accessor stores or
 * returns the value directly, and no field is computed from another. The balances and the bill
 * list can therefore disagree unless whatever fills this response keeps them consistent.
 */
package com.calvafen.cloudcabinet.http.responst;

import java.util.List;

public class FindNoPayOrderRes extends BaseRes {

    /**
     * payamount, paybalance, chkBlanace, caltBalance and depostitAmount are independent strings;
     * setting one leaves the others unchanged.
     */
    private String payamount;
    //查询是否付款订单使用金额
    private String paybalance;
    private String chkBlanace;

    private String caltBalance;

    private String depostitAmount;

    /**
     * paynoCount is a boxed Integer, so it can be null; unboxing a null into an int, as in int n =
     * res.getPaynoCount(), throws NullPointerException.
     */
    private Integer paynoCount;
    /**
     * payFlg defaults to false, so an unset flag cannot be told apart from one explicitly set to
     * false.
     */
    private boolean payFlg;




    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public String getPaybalance() {
        return paybalance;
    }

    public void setPaybalance(String paybalance) {
        this.paybalance = paybalance;
    }

    public String getChkBlanace() {
        return chkBlanace;
    }

    public void setChkBlanace(String chkBlanace) {
        this.chkBlanace = chkBlanace;
    }

    public String getCaltBalance() {
        return caltBalance;
    }

    public void setCaltBalance(String caltBalance) {
        this.caltBalance = caltBalance;
    }

    public String getDepostitAmount() {
        return depostitAmount;
    }

    public void setDepostitAmount(String depostitAmount) {
        this.depostitAmount = depostitAmount;
    }

    public Integer getPaynoCount() {
        return paynoCount;
    }

    public void setPaynoCount(Integer paynoCount) {
        this.paynoCount = paynoCount;
    }

    public boolean isPayFlg() {
        return payFlg;
    }

    public void setPayFlg(boolean payFlg) {
        this.payFlg = payFlg;
    }

    /**
     * billSetList is null until set, not an empty list, so iterate it only after a null check.
     */
    private  List<BillSetListBean> billSetList;

    public List<BillSetListBean> getBillSetList() {
        return billSetList;
    }

    public void setBillSetList(List<BillSetListBean> billSetList) {
        this.billSetList = billSetList;
    }

    /**
     * One bill row in which every field is a string with a plain getter and setter.
     */
    public static class BillSetListBean {

        /**
         * settlementNo and orderNo sit alongside orderId as separate identifiers, and none is
         * derived from the others.
         */
        private String settlementNo;

        private String orderId;

        /**
         * amount is text, so totalling rows means parsing each one; the class keeps no sum.
         */
        private String amount;

        private String franchAcct;

        private String billType;

        private String orderNo;

        /**
         * opBusTypeName and busType are stored separately, and nothing here maps the type code to
         * its name.
         */
        private String opBusTypeName;
        private String busType;

        private String transactionDesc;

        private String subject;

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
