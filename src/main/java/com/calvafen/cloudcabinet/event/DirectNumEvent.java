package com.calvafen.cloudcabinet.event;

/**
 * Count of a list, as "type-count" text, for the tab titles.
 */
public class DirectNumEvent {

    private String num;

    public DirectNumEvent(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
