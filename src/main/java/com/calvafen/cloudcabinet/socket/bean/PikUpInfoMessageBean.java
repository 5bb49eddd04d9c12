/*
 * Plain holder of pickup details (courier company, order number, receipt description and receiving
 * phone) that extends no message base class. Its four fields match same-named fields of
 * PickupInfoMessageResTioBean, though receiptDesc is lower-case here.
 */
package com.calvafen.cloudcabinet.socket.bean;

public class PikUpInfoMessageBean  {

    private String expCompanyName;
    private String orderNo;
    private String receiptDesc;
    private String receiveTel;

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

    public String getReceiptDesc() {
        return receiptDesc;
    }

    public void setReceiptDesc(String receiptDesc) {
        this.receiptDesc = receiptDesc;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }
}
