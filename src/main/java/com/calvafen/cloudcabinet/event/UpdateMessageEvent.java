package com.calvafen.cloudcabinet.event;

/**
 * Number of new messages, for the badge.
 */
public class UpdateMessageEvent {

    private int integer;

    public UpdateMessageEvent(int integer) {
        this.integer = integer;
    }

    public int getInteger() {
        return integer;
    }
}
