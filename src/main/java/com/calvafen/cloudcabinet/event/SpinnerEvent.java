package com.calvafen.cloudcabinet.event;

/**
 * The period picked in a spinner (type).
 */
public class SpinnerEvent {

    private int type;

    public SpinnerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
