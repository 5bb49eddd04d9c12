/*
 * Gathers many fields in one flat, mutable bean: customer, cabinet and express company ids and
 * names, operator names, phones and dates, in, out and end dates, quantities and amounts, file
 * names and URLs, error and warning types, and a date range with a flag. Every method only reads
 * or writes one field, with no parsing, defaulting or checks between fields. Dates, amounts and
 * quantities therefore arrive as text and must be parsed by whoever needs them as values. Only
 * intercept and interceptorType are primitives, and every other field is a string that stays null
 * until set.
 */
package com.calvafen.cloudcabinet.http.bean;

public class IdentityInfo {

    /**
     * operatorDate, inOperatorDate and outOperatorDate are three separate strings, and nothing
     * here copies one into another, so each must be set on its own.
     */
    private String operatorDate;
    /**
     * customerId, customerCompanyId, cabinetCompanyId, expCompanyId and franchiseeId are held as
     * strings, so comparing them uses equals rather than numeric comparison, and a leading zero or
     * space makes two ids differ.
     */
    private String customerId;
    private String customerPhone;
    private String customerName;
    private String customerCompanyId;
    private String customerCompanyName;
    /**
     * amount and qty are text, so a caller that sums them must parse each value and handle null.
     */
    private String amount;
    private String cabinetId;
    private String cabinetCompanyId;
    private String cabinetCompanyName;
    private String expCompanyId;
    private String expCompanyCode;
    private String expCompanyName;
    /**
     * credential is stored and returned exactly as given, with no masking or encoding in this
     * bean.
     */
    private String credential;
    private String franchiseeId;
    private String realName;
    private String qty;
    /**
     * number, orderNo, batchId and id are separate strings, and none of them is derived from
     * another.
     */
    private String number;
    /**
     * endDate, inDate and outDate are independent strings, and no method checks that they fall in
     * any order.
     */
    private String endDate;
    private String outOperatorTel;
    /**
     * cabinetTypeName is a plain string kept beside cabinetId and is not derived from it.
     */
    private String cabinetTypeName;
    /**
     * operatorTel, outOperatorTel and receiveTel are three separate phone strings with no format
     * check.
     */
    private String operatorTel;
    /**
     * importIn is a string rather than a boolean, so any yes-or-no meaning it carries is encoded
     * as text.
     */
    private String importIn;
    private String inOperatorDate;
    private String inOperator;
    private String inDate;
    /**
     * remark is free text, stored as given.
     */
    private String remark;
    private String outDate;
    private String id;
    private String orderNo;
    private String operatorName;
    /**
     * operator and operatorName are two strings set separately, so changing one leaves the other
     * as it was.
     */
    private String operator;
    private String receiveTel;
    /**
     * status is text, so code that tests it must compare strings, and an unset status is null
     * rather than some default value.
     */
    private String status;
    private String batchId;
    /**
     * downFileName and fileUrl are separate strings, so setting one leaves the other unchanged.
     */
    private String downFileName;
    private String fileUrl;
    /**
     * dictValue is a plain string and is not looked up or validated here.
     */
    private String dictValue;
    /**
     * errType, errRemark and warType are independent strings, and none is cleared when another
     * changes.
     */
    private String errType;
    private String errRemark;
    private String warType;
    private String outOperatorDate;
    /**
     * A primitive boolean that starts as false and is read through isIntercept rather than
     * getIntercept, following the JavaBean rule for boolean properties.
     */
    private boolean intercept;
    /**
     * A primitive int that defaults to 0 and is set independently of intercept, and nothing here
     * requires the two to agree.
     */
    private int interceptorType;
    /**
     * zpBeginDate and zpEndDate are strings, with no check that the begin date comes before the
     * end date.
     */
    private String zpBeginDate;
    private String zpEndDate;
    /**
     * isZp is a String, not a boolean, so its getter is getIsZp and its bean property name is
     * isZp, and callers compare its text rather than test it as a flag.
     */
    private String isZp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOperatorDate() {
        return operatorDate;
    }

    public void setOperatorDate(String operatorDate) {
        this.operatorDate = operatorDate;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getExpCompanyId() {
        return expCompanyId;
    }

    public void setExpCompanyId(String expCompanyId) {
        this.expCompanyId = expCompanyId;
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

    public String getCredential() {
        return credential;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public String getFranchiseeId() {
        return franchiseeId;
    }

    public void setFranchiseeId(String franchiseeId) {
        this.franchiseeId = franchiseeId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOutOperatorTel() {
        return outOperatorTel;
    }

    public void setOutOperatorTel(String outOperatorTel) {
        this.outOperatorTel = outOperatorTel;
    }

    public String getCabinetTypeName() {
        return cabinetTypeName;
    }

    public void setCabinetTypeName(String cabinetTypeName) {
        this.cabinetTypeName = cabinetTypeName;
    }

    public String getOperatorTel() {
        return operatorTel;
    }

    public void setOperatorTel(String operatorTel) {
        this.operatorTel = operatorTel;
    }

    public String getImportIn() {
        return importIn;
    }

    public void setImportIn(String importIn) {
        this.importIn = importIn;
    }

    public String getInOperatorDate() {
        return inOperatorDate;
    }

    public void setInOperatorDate(String inOperatorDate) {
        this.inOperatorDate = inOperatorDate;
    }

    public String getInOperator() {
        return inOperator;
    }

    public void setInOperator(String inOperator) {
        this.inOperator = inOperator;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getDownFileName() {
        return downFileName;
    }

    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getErrType() {
        return errType;
    }

    public void setErrType(String errType) {
        this.errType = errType;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public String getOutOperatorDate() {
        return outOperatorDate;
    }

    public void setOutOperatorDate(String outOperatorDate) {
        this.outOperatorDate = outOperatorDate;
    }

    public int getInterceptorType() {
        return interceptorType;
    }

    public void setInterceptorType(int interceptorType) {
        this.interceptorType = interceptorType;
    }

    public String getWarType() {
        return warType;
    }

    public void setWarType(String warType) {
        this.warType = warType;
    }

    public String getErrRemark() {
        return errRemark;
    }

    public void setErrRemark(String errRemark) {
        this.errRemark = errRemark;
    }

    public String getZpBeginDate() {
        return zpBeginDate;
    }

    public void setZpBeginDate(String zpBeginDate) {
        this.zpBeginDate = zpBeginDate;
    }

    public String getZpEndDate() {
        return zpEndDate;
    }

    public void setZpEndDate(String zpEndDate) {
        this.zpEndDate = zpEndDate;
    }

    public String getIsZp() {
        return isZp;
    }

    public void setIsZp(String isZp) {
        this.isZp = isZp;
    }
}
