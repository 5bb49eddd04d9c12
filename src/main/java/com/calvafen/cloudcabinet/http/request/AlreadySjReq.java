/*
 * Gathers the filters and paging of one order query: operator and date-range pairs for several
 * stages (operator, out, war, end), a cabinet and an express company code, a list of statuses, an
 * isDesc value, a customer, an order number, a receiver phone and an error type. Each range is a
 * Begin and End String with no order or format check, and any filter left unset stays null. offset
 * and limit page the result and default to 0 when not set.
 */
package com.calvafen.cloudcabinet.http.request;

import java.util.ArrayList;
import java.util.List;

public class AlreadySjReq {

    private String operator;
    /**
     * Each Begin and End string bounds one range; either may be left null, and nothing checks that
     * begin precedes end.
     */
    private String operatorDateBegin;
    private String operatorDateEnd;
    private String outOperator;
    private String outDateBegin;
    private String outDateEnd;
    private String cabinetId;
    private String expCompanyCode;
    /**
     * Starts as an empty ArrayList, so getStatuss never returns null unless setStatuss(null) is
     * called, and callers can add statuses without creating a list.
     */
    private List<String> statuss = new ArrayList<>();
    /**
     * A String rather than a boolean, so a bean mapper names it isDesc through getIsDesc, not
     * desc.
     */
    private String isDesc;
    private String warOperator;
    private String warDateBegin;
    private String warDateEnd;
    private String endOperator;
    private String endDateBegin;
    private String endDateEnd;
    /**
     * offset and limit are ints that default to 0; this class does not extend BaseListReq, so it
     * declares them itself.
     */
    private int offset;
    private int limit;
    private String customerId;
    private String putIn;
    private String orderNo;
    private String receiveTel;
    private String errType;
    private String zpOperator;
    /**
     * The field is named getOperator, so its getter is getGetOperator. A getter-based mapper sees
     * it as the property getOperator, distinct from operator, which is read through getOperator().
     */
    private String getOperator;

    /**
     * Returns the operator field, not the field named getOperator; the two names differ only by
     * the get prefix.
     */
    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorDateBegin() {
        return operatorDateBegin;
    }

    public void setOperatorDateBegin(String operatorDateBegin) {
        this.operatorDateBegin = operatorDateBegin;
    }

    public String getOperatorDateEnd() {
        return operatorDateEnd;
    }

    public void setOperatorDateEnd(String operatorDateEnd) {
        this.operatorDateEnd = operatorDateEnd;
    }

    public String getOutOperator() {
        return outOperator;
    }

    public void setOutOperator(String outOperator) {
        this.outOperator = outOperator;
    }

    public String getOutDateBegin() {
        return outDateBegin;
    }

    public void setOutDateBegin(String outDateBegin) {
        this.outDateBegin = outDateBegin;
    }

    public String getOutDateEnd() {
        return outDateEnd;
    }

    public void setOutDateEnd(String outDateEnd) {
        this.outDateEnd = outDateEnd;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getExpCompanyCode() {
        return expCompanyCode;
    }

    public void setExpCompanyCode(String expCompanyCode) {
        this.expCompanyCode = expCompanyCode;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this request.
     */
    public List<String> getStatuss() {
        return statuss;
    }

    /**
     * Replaces the list reference; passing null undoes the empty default, and later getStatuss
     * calls return null.
     */
    public void setStatuss(List<String> statuss) {
        this.statuss = statuss;
    }

    public String getIsDesc() {
        return isDesc;
    }

    public void setIsDesc(String isDesc) {
        this.isDesc = isDesc;
    }

    public String getWarOperator() {
        return warOperator;
    }

    public void setWarOperator(String warOperator) {
        this.warOperator = warOperator;
    }

    public String getWarDateBegin() {
        return warDateBegin;
    }

    public void setWarDateBegin(String warDateBegin) {
        this.warDateBegin = warDateBegin;
    }

    public String getWarDateEnd() {
        return warDateEnd;
    }

    public void setWarDateEnd(String warDateEnd) {
        this.warDateEnd = warDateEnd;
    }

    public String getEndOperator() {
        return endOperator;
    }

    public void setEndOperator(String endOperator) {
        this.endOperator = endOperator;
    }

    public String getEndDateBegin() {
        return endDateBegin;
    }

    public void setEndDateBegin(String endDateBegin) {
        this.endDateBegin = endDateBegin;
    }

    public String getEndDateEnd() {
        return endDateEnd;
    }

    public void setEndDateEnd(String endDateEnd) {
        this.endDateEnd = endDateEnd;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPutIn() {
        return putIn;
    }

    public void setPutIn(String putIn) {
        this.putIn = putIn;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getErrType() {
        return errType;
    }

    public void setErrType(String errType) {
        this.errType = errType;
    }

    public String getZpOperator() {
        return zpOperator;
    }

    public void setZpOperator(String zpOperator) {
        this.zpOperator = zpOperator;
    }

    public String getGetOperator() {
        return getOperator;
    }

    public void setGetOperator(String getOperator) {
        this.getOperator = getOperator;
    }
}
