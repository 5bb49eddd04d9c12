/*
 * Heartbeat request message whose only added field is fixed to the text ping.
 */
package com.calvafen.cloudcabinet.socket.bean;

/**
 * 心跳请求的实体类
 */
public class PingReqTioBean extends TioMessageBean {

    private String ping = "ping";

}
