/*
 * Carries an authorization notice: the delivery requester's id, name and phone, the delivery
 * target's id and name, and a description, on top of the fields inherited from TioMessageBean.
 * NoticeAuthorizHandler parses incoming JSON text into this bean and copies its inherited message
 * fields and desc into a stored system message.
 */
package com.calvafen.cloudcabinet.socket.bean;

public class NoticeAuthorizaResTioBean extends TioMessageBean{

    private String deliveryReqId;
    private String deliveryReqName;
    private String deliveryReqTel;
    private String deliverTargetId;

    public String getDeliveryReqId() {
        return deliveryReqId;
    }

    public void setDeliveryReqId(String deliveryReqId) {
        this.deliveryReqId = deliveryReqId;
    }

    public String getDeliveryReqName() {
        return deliveryReqName;
    }

    public void setDeliveryReqName(String deliveryReqName) {
        this.deliveryReqName = deliveryReqName;
    }

    public String getDeliveryReqTel() {
        return deliveryReqTel;
    }

    public void setDeliveryReqTel(String deliveryReqTel) {
        this.deliveryReqTel = deliveryReqTel;
    }

    public String getDeliverTargetId() {
        return deliverTargetId;
    }

    public void setDeliverTargetId(String deliverTargetId) {
        this.deliverTargetId = deliverTargetId;
    }

    public String getDeliverTargetName() {
        return deliverTargetName;
    }

    public void setDeliverTargetName(String deliverTargetName) {
        this.deliverTargetName = deliverTargetName;
    }

    /**
     * Declared after its accessors; field position has no effect, and the getter and setter above
     * read and write it.
     */
    private String deliverTargetName;

    /**
     * NoticeAuthorizHandler copies this into the stored message's desc.
     */
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
