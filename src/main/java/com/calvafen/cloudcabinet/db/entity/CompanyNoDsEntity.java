package com.calvafen.cloudcabinet.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 候补核心料号
 */
@Entity(tableName = "company_no_ds")
public class CompanyNoDsEntity {

    @PrimaryKey(autoGenerate = true)
    private int codeId;
    private String id;
    private String expCompanyName;
    private String orderNo;
    private String expCompanyCode;
    private String receiveTel;
    private String receiveName;
    private String receiveAddr;
    private String amount;
    private String batchId;
    private String customerId;
    private String customerPhone;
    private String customerName;
    private String customerCompanyId;
    private String customerCompanyName;
    private String cabinetId;
    private String cabinetCompanyId;
    private String cabinetCompanyName;
    private String company;
    private String msg;
    private int interceptorType;
    private boolean intercept;
    private String expCompanyCodeAlias;
    private String userId;
    private String userName;
    private String type;
    private String orderId;
    private String opsid;
    private String opsname;
    private String errRemark;
    private String outOperator;
    private String outOperatorName;
    private String outOperatorTel;
    private String operator;
    private String operatorName;
    private String OperatorTel;

    public int getCodeId() {
        return codeId;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpCompanyName() {
        return expCompanyName;
    }

    public void setExpCompanyName(String expCompanyName) {
        this.expCompanyName = expCompanyName;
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

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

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

    public String getCustomerCompanyId() {
        return customerCompanyId;
    }

    public void setCustomerCompanyId(String customerCompanyId) {
        this.customerCompanyId = customerCompanyId;
    }

    public String getCustomerCompanyName() {
        return customerCompanyName;
    }

    public void setCustomerCompanyName(String customerCompanyName) {
        this.customerCompanyName = customerCompanyName;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getCabinetCompanyId() {
        return cabinetCompanyId;
    }

    public void setCabinetCompanyId(String cabinetCompanyId) {
        this.cabinetCompanyId = cabinetCompanyId;
    }

    public String getCabinetCompanyName() {
        return cabinetCompanyName;
    }

    public void setCabinetCompanyName(String cabinetCompanyName) {
        this.cabinetCompanyName = cabinetCompanyName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getInterceptorType() {
        return interceptorType;
    }

    public void setInterceptorType(int interceptorType) {
        this.interceptorType = interceptorType;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public String getExpCompanyCodeAlias() {
        return expCompanyCodeAlias;
    }

    public void setExpCompanyCodeAlias(String expCompanyCodeAlias) {
        this.expCompanyCodeAlias = expCompanyCodeAlias;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOpsid() {
        return opsid;
    }

    public void setOpsid(String opsid) {
        this.opsid = opsid;
    }

    public String getOpsname() {
        return opsname;
    }

    public void setOpsname(String opsname) {
        this.opsname = opsname;
    }

    public String getErrRemark() {
        return errRemark;
    }

    public void setErrRemark(String errRemark) {
        this.errRemark = errRemark;
    }

    public String getOutOperator() {
        return outOperator;
    }

    public void setOutOperator(String outOperator) {
        this.outOperator = outOperator;
    }

    public String getOutOperatorName() {
        return outOperatorName;
    }

    public void setOutOperatorName(String outOperatorName) {
        this.outOperatorName = outOperatorName;
    }

    public String getOutOperatorTel() {
        return outOperatorTel;
    }

    public void setOutOperatorTel(String outOperatorTel) {
        this.outOperatorTel = outOperatorTel;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorTel() {
        return OperatorTel;
    }

    public void setOperatorTel(String OperatorTel) {
        this.OperatorTel = OperatorTel;
    }
}
