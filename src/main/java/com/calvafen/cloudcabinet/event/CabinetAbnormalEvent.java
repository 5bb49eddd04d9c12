/*
 * Event wrapper holding one CabinetAbnormalBean by reference, read with getData and replaceable
 * with setData.
 */
package com.calvafen.cloudcabinet.event;

import com.calvafen.cloudcabinet.socket.bean.CabinetAbnormalBean;

public class CabinetAbnormalEvent {

    private CabinetAbnormalBean data;

    public CabinetAbnormalEvent(CabinetAbnormalBean data) {
        this.data = data;
    }

    public CabinetAbnormalBean getData() {
        return data;
    }

    public void setData(CabinetAbnormalBean data) {
        this.data = data;
    }
}
