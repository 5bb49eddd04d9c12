/*
 * Empty marker event with no data; only its type signals subscribers.
 */
package com.calvafen.cloudcabinet.event;

/**
 * socket
 */
public class LoginSocketEvent {

    public LoginSocketEvent() {
    }
}
