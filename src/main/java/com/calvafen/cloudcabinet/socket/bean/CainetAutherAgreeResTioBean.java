/*
 * TioMessageBean message adding a description, the sender's fromUserId and an int status.
 */
package com.calvafen.cloudcabinet.socket.bean;

/**
 * 云柜授权同意通知: who agreed (fromUserId) and the result status.
 */
public class CainetAutherAgreeResTioBean extends TioMessageBean {

    private String desc;
    private String fromUserId;
    /**
     * status is a primitive int, so a missing value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int status;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
