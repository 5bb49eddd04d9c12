/*
 * Holds the data for a direct stock-out request: the customer's id, phone and name, the customer's
 * and the cabinet's company, amounts, a cabinet id, a batch id and a list of CompanyDirectEntity
 * records. Getters return fields as stored and setters assign them without checks or conversion.
 * The fields largely match ConfirmReceiptReq, but this class has no put type and its list is never
 * given a default. A nested Serializable InordersBean carries an express company code and name, an
 * order number and a receiving phone.
 */
package com.calvafen.cloudcabinet.http.request;

import com.calvafen.cloudcabinet.db.entity.CompanyDirectEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 直接出仓
 */
public class DirectDeliveryReq {

    private String customerId;
    private String customerPhone;
    private String customerName;
    /**
     * Primitive long, so an unset company id reads as 0; cabinetCompanyId behaves the same way.
     */
    private long customerCompanyId;
    private String customerCompanyName;

    /**
     * Amount values are plain text; this class neither parses nor validates them.
     */
    private String amount;
    private String cabinetId;
    private long cabinetCompanyId;
    private String cabinetCompanyName;

    private String batchId;
    /**
     * Accessors are getTot_amount and setTot_amount, so the bean property is named tot_amount,
     * separate from amount.
     */
    private String tot_amount;
    /**
     * Has no initializer, so unlike the inorders list in ConfirmReceiptReq, getStockOutOrderBeans
     * returns null until setStockOutOrderBeans is called; callers must check before iterating.
     */
    private List<CompanyDirectEntity> stockOutOrderBeans;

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
     * Returns the stored list itself, so edits through the result change this request.
     */
    public List<CompanyDirectEntity> getStockOutOrderBeans() {
        return stockOutOrderBeans;
    }

    /**
     * Keeps the passed list object, not a copy.
     */
    public void setStockOutOrderBeans(List<CompanyDirectEntity> stockOutOrderBeans) {
        this.stockOutOrderBeans = stockOutOrderBeans;
    }

    public String getTot_amount() {
        return tot_amount;
    }

    public void setTot_amount(String tot_amount) {
        this.tot_amount = tot_amount;
    }

    /**
     * Serializable, unlike the outer class; its four text fields name one express order by company
     * code, company name, order number and receiving phone.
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
