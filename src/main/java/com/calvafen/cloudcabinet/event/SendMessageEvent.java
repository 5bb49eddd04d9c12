/*
 * Event wrapper for one SendMessageResTioBean, held by reference, read with getData and
 * replaceable with setData.
 */
package com.calvafen.cloudcabinet.event;

import com.calvafen.cloudcabinet.socket.bean.SendMessageResTioBean;

public class SendMessageEvent {

    private SendMessageResTioBean data;

    public SendMessageEvent(SendMessageResTioBean data) {
        this.data = data;
    }

    public SendMessageResTioBean getData() {
        return data;
    }

    public void setData(SendMessageResTioBean data) {
        this.data = data;
    }
}
