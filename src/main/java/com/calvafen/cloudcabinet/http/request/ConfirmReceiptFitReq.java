/*
 * Request body for a batch at one cabinet. It carries the cabinet id, an amount and a total
 * amount, cabinet and customer company ids and names, customer id, name and phone, a put type and
 * a batch id. A list of CompanyFitNoEntity orders comes with it. The nested InordersBean is a
 * separate holder for one order's number, express company and receiver phone.
 */
package com.calvafen.cloudcabinet.http.request;

import com.calvafen.cloudcabinet.db.entity.CompanyFitNoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfirmReceiptFitReq {

    /**
     * cabinetId : S9999007
     * amount : 20
     * cabinetCompanyId : 4495095481799483392
     * customerCompanyId : 4495095481799483392
     * customerId : 2960831731512328193
     */

    private String cabinetId;
    /**
     * amount and tot_amount are both Strings set separately, so nothing here sums the orders or
     * checks that the two agree.
     */
    private String amount;
    /**
     * The company ids are primitive longs, so an unset id is sent as 0. The sample
     * 4495095481799483392 (about 4.5e18) fits below the long maximum of about 9.2e18.
     */
    private long cabinetCompanyId;
    private String cabinetCompanyName;
    private long customerCompanyId;
    private String customerCompanyName;
    private String customerId;
    private String customerName;
    private String customerPhone;
    private String putType;
    private String batchId;
    /**
     * tot_amount keeps its underscore, so its accessors are getTot_amount and setTot_amount, and a
     * name-based serializer emits the key tot_amount.
     */
    private String tot_amount;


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
     * inorders starts as an empty ArrayList, so callers can add to getInorders() without calling
     * setInorders, and an untouched request sends an empty list rather than null. setInorders
     * replaces the list itself, and passing null removes that guarantee.
     */
    private List<CompanyFitNoEntity> inorders = new ArrayList<>();

    public List<CompanyFitNoEntity> getInorders() {
        return inorders;
    }

    public void setInorders(List<CompanyFitNoEntity> inorders) {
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
     * InordersBean is a static nested Serializable class, so it can be built without an outer
     * ConfirmReceiptFitReq and passed through Java serialization, for example in an Android
     * Bundle.
     */
    public static class InordersBean implements Serializable {
        /**
         * orderNo : 12
         * expCompanyCode : 123
         * expCompanyName : 123
         */

        private String orderNo;
        private String expCompanyCode;
        private String expCompanyName;
        /**
         * receiveTel sits on each order rather than on the outer request, so orders in one batch
         * can carry different receiver phones.
         */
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
