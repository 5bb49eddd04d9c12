/*
 * Carries the filters for an operation status query: a cabinet id, two begin/end date ranges, an
 * operator, sort and zp flags, an express company code, a status and its own offset and limit. It
 * does not extend BaseListReq, so paging values live in this class. Getters return fields as
 * stored and setters assign them without checks.
 */
package com.calvafen.cloudcabinet.http.request;

public class OpsStatusReq {
    private String cabinetId;
    /**
     * Dates are strings with no format or begin-before-end check; each bound may be null on its
     * own.
     */
    private String operatorDateBegin;
    private String operatorDateEnd;
    /**
     * A second, separate begin/end pair; it is set independently of the operator date range.
     */
    private String zpDateBegin;
    private String zpDateEnd;
    private String zpOperator;
    /**
     * Both flags are text rather than booleans, so their accepted values are decided wherever they
     * are read.
     */
    private String isDesc;
    private String isZp;
    /**
     * Primitive ints, so a request that omits them arrives with offset 0 and limit 0; negative
     * values are not rejected here.
     */
    private int offset;
    private int limit;
    private String expCompanyCode;
    private String status;

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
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

    public String getZpDateBegin() {
        return zpDateBegin;
    }

    public void setZpDateBegin(String zpDateBegin) {
        this.zpDateBegin = zpDateBegin;
    }

    public String getZpDateEnd() {
        return zpDateEnd;
    }

    public void setZpDateEnd(String zpDateEnd) {
        this.zpDateEnd = zpDateEnd;
    }

    public String getZpOperator() {
        return zpOperator;
    }

    public void setZpOperator(String zpOperator) {
        this.zpOperator = zpOperator;
    }

    public String getIsDesc() {
        return isDesc;
    }

    public void setIsDesc(String isDesc) {
        this.isDesc = isDesc;
    }

    public String getIsZp() {
        return isZp;
    }

    public void setIsZp(String isZp) {
        this.isZp = isZp;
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

    public String getExpCompanyCode() {
        return expCompanyCode;
    }

    public void setExpCompanyCode(String expCompanyCode) {
        this.expCompanyCode = expCompanyCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
