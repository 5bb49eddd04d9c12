/*
 * Holds a send-order notice frame as plain data. It inherits the common frame fields from
 * TioMessageBean and adds six properties, each with a getter and setter. The class has no logic of
 * its own.
 */
package com.calvafen.cloudcabinet.socket.bean;

/**
 * 寄件消息通知: a new send order, with what the notice text shows.
 */
public class SendMessageResTioBean extends TioMessageBean {

    /**
     * When never set, openType and sendType read 0, while the String fields below read null.
     */
    private int openType;
    private int sendType;
    private String collectDate;
    private String sendAddr;
    private String memo;
    private String cabinetName;

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public String getSendAddr() {
        return sendAddr;
    }

    public void setSendAddr(String sendAddr) {
        this.sendAddr = sendAddr;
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
}
