/*
 * Empty marker event with no fields; its type alone is the message.
 */
package com.calvafen.cloudcabinet.event;

public class WaitPayMissEvent {

    public WaitPayMissEvent() {
    }
}
