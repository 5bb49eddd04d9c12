/*
 * Holds the data for a confirm-pickup request as a mutable bean: the customer's id, phone and
 * name, the customer's and the cabinet's company, amounts, a cabinet id, a batch id, a put type
 * and a list of CompanyNoEntity records. Each getter returns its field as stored and each setter
 * assigns it, with no checks, trimming or conversion. The nested InordersBean is a separate
 * Serializable bean holding an express company code and name, an order number and a receiving
 * phone.
 */
package com.calvafen.cloudcabinet.http.request;

import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认取件
 */
public class ConfirmReceiptReq {

    private String customerId;
    private String customerPhone;
    private String customerName;

    /**
     * Primitive long, so a request that never sets it reads as 0, and an absent company id cannot
     * be told apart from a real 0; the same holds for cabinetCompanyId.
     */
    private long customerCompanyId;
    private String customerCompanyName;

    /**
     * Amounts are kept as text; nothing in this class parses or checks them, so their number
     * format is whatever the sender put in.
     */
    private String amount;
    private String cabinetId;
    private long cabinetCompanyId;
    private String cabinetCompanyName;

    private String batchId;

    /**
     * The underscore stays in the accessors getTot_amount and setTot_amount, so under the
     * JavaBeans naming rule the property is named tot_amount and is distinct from amount.
     */
    private String tot_amount;
    private String putType;
    /**
     * Starts as an empty list, so getInorders on a fresh request gives a list that can be iterated
     * or added to; after setInorders(null) the getter returns null.
     */
    private List<CompanyNoEntity> inorders = new ArrayList<>();

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public long getCustomerCompanyId() {
        return customerCompanyId;
    }

    public void setCustomerCompanyId(long customerCompanyId) {
        this.customerCompanyId = customerCompanyId;
    }

    public String getCustomerCompanyName() {
        return customerCompanyName;
    }

    public void setCustomerCompanyName(String customerCompanyName) {
        this.customerCompanyName = customerCompanyName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public long getCabinetCompanyId() {
        return cabinetCompanyId;
    }

    public void setCabinetCompanyId(long cabinetCompanyId) {
        this.cabinetCompanyId = cabinetCompanyId;
    }

    public String getCabinetCompanyName() {
        return cabinetCompanyName;
    }

    public void setCabinetCompanyName(String cabinetCompanyName) {
        this.cabinetCompanyName = cabinetCompanyName;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * request's contents.
     */
    public List<CompanyNoEntity> getInorders() {
        return inorders;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show through getInorders.
     */
    public void setInorders(List<CompanyNoEntity> inorders) {
        this.inorders = inorders;
    }

    public String getTot_amount() {
        return tot_amount;
    }

    public void setTot_amount(String tot_amount) {
        this.tot_amount = tot_amount;
    }

    public String getPutType() {
        return putType;
    }

    public void setPutType(String putType) {
        this.putType = putType;
    }

    /**
     * Implements Serializable, which the outer class does not; its four text fields describe one
     * express order by company code, company name, order number and receiving phone.
     */
    public static class InordersBean implements Serializable {
        private String expCompanyCode;
        private String expCompanyName;
        private String orderNo;
        private String receiveTel;

        public String getReceiveTel() {
            return receiveTel;
        }

        public void setReceiveTel(String receiveTel) {
            this.receiveTel = receiveTel;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getExpCompanyCode() {
            return expCompanyCode;
        }

        public void setExpCompanyCode(String expCompanyCode) {
            this.expCompanyCode = expCompanyCode;
        }

        public String getExpCompanyName() {
            return expCompanyName;
        }

        public void setExpCompanyName(String expCompanyName) {
            this.expCompanyName = expCompanyName;
        }
    }
}
