/*
 * Holds the editable values of an express order as independent fields behind getter and setter
 * pairs, with no logic between them. Most fields are Strings, including money and size values such
 * as amount, volume and the freight fields, so they stay text and are never parsed or summed here.
 * sendType and type are primitive ints that default to 0, while weight is a boxed Integer that
 * defaults to null. Nothing requires sender and receiver fields to be filled together, and nothing
 * checks that the ids match any order number.
 */
package com.calvafen.cloudcabinet.http.request;

public class EdtExpressOrderInfoReq {

    /**
     * amount is text: a value like "12.50" is stored and returned exactly as given, with no
     * rounding and no numeric check.
     */
    private String amount;
    private String consumableCost;
    private String freightPaid;
    private String cabinetId;
    private String cabinetdtlId;
    private String payType;
    private String devlFreight;
    private String devlPayment;
    /**
     * Because the field is named getOperator, its accessor is getGetOperator and its setter is
     * setGetOperator; code that reaches it by accessor name must use these doubled forms.
     */
    private String getOperator;
    /**
     * id and orderNo are separate Strings; setting one never updates the other.
     */
    private String id;
    private String orderNo;
    private String packageTypeName;
    /**
     * The receiver address is split into addr, province, city and district fields, each set on its
     * own; updating one leaves the others as they were.
     */
    private String receiveAddr;
    private String receiveProvince;
    private String receiveCity;
    private String receiveDistrict;
    private String receiveName;
    private String receiveTel;
    /**
     * The sender address fields mirror the receiver ones, and sendTel is plain text with no format
     * check.
     */
    private String sendAddr;
    private String sendCity;
    private String sendDistrict;
    private String sendName;
    private String sendProvince;
    private String sendTel;
    /**
     * sendType is a primitive int, so an instance never reports it as missing: an unset value
     * reads as 0, which callers cannot tell apart from an explicit 0.
     */
    private int sendType;
    private String status;
    /**
     * type behaves the same way: it defaults to 0 and accepts any int, including negatives.
     */
    private int type;
    private String volume;
    private String expCompanyId;
    private String expCompanyName;
    /**
     * weight is boxed, so unlike sendType and type it can be null; unboxing an unset getWeight()
     * into an int throws NullPointerException.
     */
    private Integer weight;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getConsumableCost() {
        return consumableCost;
    }

    public void setConsumableCost(String consumableCost) {
        this.consumableCost = consumableCost;
    }

    public String getFreightPaid() {
        return freightPaid;
    }

    public void setFreightPaid(String freightPaid) {
        this.freightPaid = freightPaid;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getCabinetdtlId() {
        return cabinetdtlId;
    }

    public void setCabinetdtlId(String cabinetdtlId) {
        this.cabinetdtlId = cabinetdtlId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getDevlFreight() {
        return devlFreight;
    }

    public void setDevlFreight(String devlFreight) {
        this.devlFreight = devlFreight;
    }

    public String getDevlPayment() {
        return devlPayment;
    }

    public void setDevlPayment(String devlPayment) {
        this.devlPayment = devlPayment;
    }

    public String getGetOperator() {
        return getOperator;
    }

    public void setGetOperator(String getOperator) {
        this.getOperator = getOperator;
    }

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

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public void setPackageTypeName(String packageTypeName) {
        this.packageTypeName = packageTypeName;
    }

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public String getReceiveDistrict() {
        return receiveDistrict;
    }

    public void setReceiveDistrict(String receiveDistrict) {
        this.receiveDistrict = receiveDistrict;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getSendAddr() {
        return sendAddr;
    }

    public void setSendAddr(String sendAddr) {
        this.sendAddr = sendAddr;
    }

    public String getSendCity() {
        return sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendDistrict() {
        return sendDistrict;
    }

    public void setSendDistrict(String sendDistrict) {
        this.sendDistrict = sendDistrict;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendProvince() {
        return sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    public String getSendTel() {
        return sendTel;
    }

    public void setSendTel(String sendTel) {
        this.sendTel = sendTel;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getExpCompanyId() {
        return expCompanyId;
    }

    public void setExpCompanyId(String expCompanyId) {
        this.expCompanyId = expCompanyId;
    }

    public String getExpCompanyName() {
        return expCompanyName;
    }

    public void setExpCompanyName(String expCompanyName) {
        this.expCompanyName = expCompanyName;
    }

    /**
     * Returns the Integer as stored; compare two weights with equals, because == on boxed values
     * compares references for values outside -128 to 127.
     */
    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
