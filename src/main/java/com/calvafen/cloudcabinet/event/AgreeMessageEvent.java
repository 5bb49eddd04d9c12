/*
 * Wraps one CainetAutherAgreeResTioBean as an event object; the bean is held by reference and can
 * be replaced through setData.
 */
package com.calvafen.cloudcabinet.event;

import com.calvafen.cloudcabinet.socket.bean.CainetAutherAgreeResTioBean;

public class AgreeMessageEvent {

    private CainetAutherAgreeResTioBean data;

    public AgreeMessageEvent(CainetAutherAgreeResTioBean data) {
        this.data = data;
    }

    public CainetAutherAgreeResTioBean getData() {
        return data;
    }

    public void setData(CainetAutherAgreeResTioBean data) {
        this.data = data;
    }
}
