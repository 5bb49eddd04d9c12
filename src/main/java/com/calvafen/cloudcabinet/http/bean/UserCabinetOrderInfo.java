/*
 * Carries every detail of one cabinet order in a single flat holder: the order number and amounts,
 * the express company, the operator, sender and receiver addresses split by province, city and
 * district, the cabinet the order sits in, a status, and location data. It implements Serializable
 * and holds only String, int and Integer fields, so a whole instance can be written out by Java
 * serialization. The fields are independent, and no setter validates, trims or derives one value
 * from another.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.io.Serializable;

public class UserCabinetOrderInfo implements Serializable {

    /**
     * Kept as text, so long or zero-led order numbers keep their exact form.
     */
    private String orderNo;
    private String expCompanyName;
    private String operatorName;
    private String operatorTel;
    private String receiveTel;
    private String operatorDate;
    private String id;
    /**
     * A primitive int, so it reads 0 when never set, and an unset value cannot be told apart from
     * an explicit 0.
     */
    private int openType;
    private String opBusTypeName;
    private String subjectName;
    /**
     * Amount as text, like freight and volume; no currency or decimal format is enforced, so parse
     * with care.
     */
    private String orderAmount;
    /**
     * Also a primitive with a default of 0, like openType and sendType; code that branches on it
     * must treat 0 as both unset and a possible real value.
     */
    private int type;
    private String cabinetName;
    /**
     * backDate and backCause form a pair, and outDate and collectDate are further date Strings;
     * all dates stay as text with no format check.
     */
    private String backDate;
    private String backCause;
    private String outDate;
    /**
     * An int with a default of 0; it is separate from the send address Strings below, and setting
     * it changes none of them.
     */
    private int sendType;
    /**
     * The sender place is split into province, city, district and a free-text addr, mirrored by
     * the receive group; no setter joins them, so the caller has to build a full address.
     */
    private String sendProvince;
    private String sendCity;
    private String sendDistrict;
    private String sendAddr;
    private String sendName;
    private String sendTel;
    /**
     * Receiver side of the same split; receiveTel sits apart near the top with the operator
     * fields, so it has to be filled separately.
     */
    private String receiveProvince;
    private String receiveCity;
    private String receiveDistrict;
    private String receiveAddr;
    private String receiveName;
    private String packageTypeName;
    /**
     * Free text, with no length limit set here.
     */
    private String memo;
    private String freight;
    private String collectDate;
    /**
     * cabinetCode, cabinetId and cabinetdtlId are distinct fields; setting the id does not fill
     * the code or the detail id.
     */
    private String cabinetCode;
    /**
     * A String, not a boolean, so any yes or no meaning depends on the text stored.
     */
    private String twoSided;
    private String cabinetId;
    private String cabinetdtlId;
    /**
     * A boxed Integer, unlike the int fields, so it stays null when never set; unboxing a null
     * weight into an int throws NullPointerException.
     */
    private Integer weight;
    /**
     * expCompanyId, expCompanyCode and expCompanyName describe one company but are set
     * independently, and companyId with companyName form a second, separate pair.
     */
    private String expCompanyId;
    private String companyId;
    private String companyName;
    private String volume;
    private String expCompanyCode;
    /**
     * Text here, not an int like type, so comparisons must use equals rather than ==.
     */
    private String status;
    /**
     * dis, latitude, longitude and address repeat the location fields of
     * UserCabinetGroupOrderInfo, again as Strings.
     */
    private String dis;
    private String latitude;
    private String longitude;
    private String address;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getExpCompanyName() {
        return expCompanyName;
    }

    public void setExpCompanyName(String expCompanyName) {
        this.expCompanyName = expCompanyName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorTel() {
        return operatorTel;
    }

    public void setOperatorTel(String operatorTel) {
        this.operatorTel = operatorTel;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getOperatorDate() {
        return operatorDate;
    }

    public void setOperatorDate(String operatorDate) {
        this.operatorDate = operatorDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getOpBusTypeName() {
        return opBusTypeName;
    }

    public void setOpBusTypeName(String opBusTypeName) {
        this.opBusTypeName = opBusTypeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public String getBackDate() {
        return backDate;
    }

    public void setBackDate(String backDate) {
        this.backDate = backDate;
    }

    public String getBackCause() {
        return backCause;
    }

    public void setBackCause(String backCause) {
        this.backCause = backCause;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getSendProvince() {
        return sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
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

    public String getSendAddr() {
        return sendAddr;
    }

    public void setSendAddr(String sendAddr) {
        this.sendAddr = sendAddr;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendTel() {
        return sendTel;
    }

    public void setSendTel(String sendTel) {
        this.sendTel = sendTel;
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

    public String getReceiveAddr() {
        return receiveAddr;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public void setPackageTypeName(String packageTypeName) {
        this.packageTypeName = packageTypeName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getTwoSided() {
        return twoSided;
    }

    public void setTwoSided(String twoSided) {
        this.twoSided = twoSided;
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

    /**
     * Returns the boxed value as it is, including null; assign it to Integer, not int, unless its
     * presence was checked.
     */
    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getExpCompanyId() {
        return expCompanyId;
    }

    public void setExpCompanyId(String expCompanyId) {
        this.expCompanyId = expCompanyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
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

    /**
     * Stores the reference given; null is accepted and later returned by getStatus.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
