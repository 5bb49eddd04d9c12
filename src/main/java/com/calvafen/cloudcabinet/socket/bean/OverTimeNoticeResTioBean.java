/*
 * Timeout notice frame: the shared frame fields plus one free-text desc field, with no logic of
 * its own.
 */
package com.calvafen.cloudcabinet.socket.bean;

/**
 * 超时通知.
 */
public class OverTimeNoticeResTioBean extends TioMessageBean {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
