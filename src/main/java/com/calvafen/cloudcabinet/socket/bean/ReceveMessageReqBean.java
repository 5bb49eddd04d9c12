package com.calvafen.cloudcabinet.socket.bean;

/**
 * Receipt of a received message (receveMsgId), sent back to the server.
 */
public class ReceveMessageReqBean extends TioMessageBean {

    private String receveMsgId;

    public String getReceveMsgId() {
        return receveMsgId;
    }

    public void setReceveMsgId(String receveMsgId) {
        this.receveMsgId = receveMsgId;
    }
}
