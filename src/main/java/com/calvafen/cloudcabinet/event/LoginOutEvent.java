/*
 * Empty marker; BaseCallback posts it to EventBus on HTTP 401.
 */
package com.calvafen.cloudcabinet.event;

/**
 * token 失效退出
 */
public class LoginOutEvent {

    public LoginOutEvent() {
    }
}
