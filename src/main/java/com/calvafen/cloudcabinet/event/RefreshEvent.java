package com.calvafen.cloudcabinet.event;

/**
 * Asks the open lists to reload; type says which.
 */
public class RefreshEvent {

    private int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
