/*
 * Holds one merged cabinet order record as a mutable bean with no logic. Each private field has a
 * setter that stores the argument and a getter that returns it unchanged, with no validation or
 * conversion. Dates, identifiers and phone numbers stay as Strings, so callers parse and format
 * them. Flags and counts are ints that start at 0 until set, and every String field is null until
 * set.
 */
package com.calvafen.cloudcabinet.http.bean;

public class MergeCabinetInfo {

    private String id;//OA IF_NO_PAY_ORDER 表ID
    private String orderNo;//合单号
    private String receiveTel;//收件人电话;
    private String orderAddr;//收件人地址;
    private String addressee;//收件人;
    /**
     * Kept as text in whatever form the caller supplies; nothing here checks or parses it, and the
     * same holds for endDate and outDate.
     */
    private String operatorDate;//取件时间;
    private String operatorName;//操作人员姓名;
    private String operator;// 操作人员账号;
    private String cabinetDtlId;//柜子对应商品ID 柜子操作用;
    /**
     * There is no range check, so a record whose status was never set cannot be told apart from
     * one set to 0.
     */
    private int status;//状态;
    private int devlPayment;//取件标记;
    private int devlFreight;//;计费数量;
    /**
     * Because int fields start at 0, a record whose type was never set reads as 0, which the
     * trailing note maps to self-pickup; set it explicitly for the other cases.
     */
    private int type;//0:自提 1:寄件 2:拒收
    private String endDate;//結束時間;
    private String cabinetId;//柜子ID;,
    private String batchId;//;批次Id
    private String outOperator;//出柜人账号ID
    private String outDate;//;出柜时间
    private String outOperatorName;//;出柜人姓名;
    /**
     * The same default applies here: an unset bailor reads as 0, the value the trailing note gives
     * to not collecting.
     */
    private int bailor;//是否收取 1收取 0不收取;
    /**
     * Stored as one joined string; splitting it back into cabinet IDs is left to callers.
     */
    private String cabKey;//柜子ID拼接;
    /**
     * isSelf is a String while type is an int, so this flag is compared as text and can be null.
     */
    private String isSelf;//是否自取;
    private String operatorTel;//自存人电话
    private String expCompanyCode;//物流公司编码
    private String expCompanyName;//物流公司名称
    private String cabinetdtlCode;//单个柜号

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setOrderAddr(String orderAddr) {
        this.orderAddr = orderAddr;
    }

    public String getOrderAddr() {
        return orderAddr;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setOperatorDate(String operatorDate) {
        this.operatorDate = operatorDate;
    }

    public String getOperatorDate() {
        return operatorDate;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setCabinetDtlId(String cabinetDtlId) {
        this.cabinetDtlId = cabinetDtlId;
    }

    public String getCabinetDtlId() {
        return cabinetDtlId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setDevlPayment(int devlPayment) {
        this.devlPayment = devlPayment;
    }

    public int getDevlPayment() {
        return devlPayment;
    }

    public void setDevlFreight(int devlFreight) {
        this.devlFreight = devlFreight;
    }

    public int getDevlFreight() {
        return devlFreight;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setOutOperator(String outOperator) {
        this.outOperator = outOperator;
    }

    public String getOutOperator() {
        return outOperator;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutOperatorName(String outOperatorName) {
        this.outOperatorName = outOperatorName;
    }

    public String getOutOperatorName() {
        return outOperatorName;
    }

    public void setBailor(int bailor) {
        this.bailor = bailor;
    }

    public int getBailor() {
        return bailor;
    }

    public void setCabKey(String cabKey) {
        this.cabKey = cabKey;
    }

    public String getCabKey() {
        return cabKey;
    }

    /**
     * Under JavaBeans naming this pair exposes the property isSelf, because the type is String
     * rather than boolean.
     */
    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getOperatorTel() {
        return operatorTel;
    }

    public void setOperatorTel(String operatorTel) {
        this.operatorTel = operatorTel;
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

    /**
     * The lower-case d in cabinetdtlCode differs from the capital D in cabinetDtlId, so the two
     * property names are cased differently; match the exact case when mapping.
     */
    public String getCabinetdtlCode() {
        return cabinetdtlCode;
    }

    public void setCabinetdtlCode(String cabinetdtlCode) {
        this.cabinetdtlCode = cabinetdtlCode;
    }
}
