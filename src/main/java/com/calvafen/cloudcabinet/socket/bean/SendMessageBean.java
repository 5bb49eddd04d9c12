/*
 * Holds a send-parcel order: sender name, phone, city, district and address, item description,
 * package type, volume, weight, operator, pickup-code open type, order status and cabinet name.
 * Only status, message, sendAddr, sendType, collectDate, memo, cabinetName and openType have
 * accessors in this class.
 */
package com.calvafen.cloudcabinet.socket.bean;

public class SendMessageBean {
    // 寄件方式
    private Integer sendType;

    /**
     * Boxed Long, so it stays null until assigned.
     */
    private Long id;

    /**
     * Address text; city and district are kept in the separate fields below.
     */
    private String sendAddr;
    // 物品描述
    private String message;

    private String memo;
    // 预约取件日期时间
    private String collectDate;
    // 区县
    private String sendDistrict;
    // 城市
    private String sendCity;
    // 寄件人姓名
    private String sendName;
    // 寄件人电话
    private String sendTel;

    // 快递包装类型名称
    private String packageTypeName;
    //快递体积
    private String volume;
    // 快递重量
    private Integer weight;
    // 操作人
    private String operatorName;
    // 操作人电话
    private String operatorTel;
    // 取件码打开方式
    private Integer openType;

    // 订单状态
    private int status;
    // 柜号名称
    private String cabinetName;

    /**
     * Returns 0 when status was never set, because the field is a primitive int; sendType and
     * openType return null instead.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSendAddr() {
        return sendAddr;
    }

    public void setSendAddr(String sendAddr) {
        this.sendAddr = sendAddr;
    }

    /**
     * May return null when unset; unboxing it into an int would then throw NullPointerException.
     */
    public Integer getSendType() {
        return sendType;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    /**
     * Boxed Integer, so an unset open type reads as null rather than 0.
     */
    public Integer getOpenType() {
        return openType;
    }

    public void setOpenType(Integer openType) {
        this.openType = openType;
    }
}
