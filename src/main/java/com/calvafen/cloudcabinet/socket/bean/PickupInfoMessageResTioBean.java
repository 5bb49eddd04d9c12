/*
 * Pickup information message carrying a user id, receipt description, order number, courier
 * company name, receiving phone, refusal cause, message type and description, on top of
 * TioMessageBean's fields. It adds no logic; each field has a plain getter and setter.
 */
package com.calvafen.cloudcabinet.socket.bean;

public class PickupInfoMessageResTioBean extends TioMessageBean{

    /**
     * Upper-case field names; their setters assign without this because the parameters differ in
     * case, e.g. userId versus UserId.
     */
    private String UserId;
    private String ReceiptDesc;
    private String orderNo;
    private String expCompanyName;
    private String receiveTel;
    private String refuseCause;
    /**
     * Kept as text; this bean applies no check or conversion to it.
     */
    private String messageType;
    private String desc;


    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getReceiptDesc() {
        return ReceiptDesc;
    }

    public void setReceiptDesc(String receiptDesc) {
        ReceiptDesc = receiptDesc;
    }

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

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getRefuseCause() {
        return refuseCause;
    }

    public void setRefuseCause(String refuseCause) {
        this.refuseCause = refuseCause;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
