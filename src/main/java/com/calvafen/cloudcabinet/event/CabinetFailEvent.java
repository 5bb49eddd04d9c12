/*
 * Carries a CabinetAbnormalBean like CabinetAbnormalEvent does, but as a separate type so
 * subscribers can handle it separately.
 */
package com.calvafen.cloudcabinet.event;

import com.calvafen.cloudcabinet.socket.bean.CabinetAbnormalBean;

public class CabinetFailEvent {

    private CabinetAbnormalBean data;

    public CabinetFailEvent(CabinetAbnormalBean data) {
        this.data = data;
    }

    public CabinetAbnormalBean getData() {
        return data;
    }

    public void setData(CabinetAbnormalBean data) {
        this.data = data;
    }
}
