/*
 * Response body extending BaseRes that combines a company name bean, a scan-check result and an
 * inbound order with flat fields for order number, id, errType, expCompanyName, expCompanyCode and
 * receiveTel. Each field is a plain getter and setter pair with no validation, and each stays null
 * until its setter is called.
 */
package com.calvafen.cloudcabinet.http;

import com.calvafen.cloudcabinet.http.bean.CompanyNameBean;
import com.calvafen.cloudcabinet.http.responst.BaseRes;
import com.calvafen.cloudcabinet.http.responst.InOrderRes;

public class CompanyInfoBean extends BaseRes {

    /**
     * Nested objects are held by reference, so the getters return the same instances the setters
     * received.
     */
    private CompanyNameBean companyRes;
    private ScanCheckRes scanCheckRes;
    private InOrderRes inOrder;
    private String orderNo;

    public CompanyNameBean getCompanyRes() {
        return companyRes;
    }

    public void setCompanyRes(CompanyNameBean companyRes) {
        this.companyRes = companyRes;
    }

    public ScanCheckRes getScanCheckRes() {
        return scanCheckRes;
    }

    public void setScanCheckRes(ScanCheckRes scanCheckRes) {
        this.scanCheckRes = scanCheckRes;
    }

    public InOrderRes getInOrder() {
        return inOrder;
    }

    public void setInOrder(InOrderRes inOrder) {
        this.inOrder = inOrder;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * These flat fields are stored as text with no parsing, so errType and receiveTel keep
     * whatever string they are given.
     */
    private String id;
    private String errType;
    private String expCompanyName;
    private String expCompanyCode;
    private String receiveTel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getErrType() {
        return errType;
    }

    public void setErrType(String errType) {
        this.errType = errType;
    }

    public String getExpCompanyName() {
        return expCompanyName;
    }

    public void setExpCompanyName(String expCompanyName) {
        this.expCompanyName = expCompanyName;
    }

    public String getExpCompanyCode() {
        return expCompanyCode;
    }

    public void setExpCompanyCode(String expCompanyCode) {
        this.expCompanyCode = expCompanyCode;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }
}
