/*
 * Carries one int code, set in the constructor and read back through getStrMsg.
 */
package com.calvafen.cloudcabinet.event;

public class PayTypeEvent {

    private int code;

    public PayTypeEvent(int code) {
        this.code = code;
    }

    public int getStrMsg() {
        return code;
    }
}
