package com.calvafen.cloudcabinet.event;

/**
 * Count of received orders, for the tab titles.
 */
public class ReceNumEvent {

    private String num;

    public ReceNumEvent(String num) {
        this.num = num;
    }
}
