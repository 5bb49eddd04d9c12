/*
 * Socket message subclass adding a single private login-name field.
 */
package com.calvafen.cloudcabinet.socket.bean;

public class LoginOutReqTioBean extends TioMessageBean {

    private String loginname;


}
