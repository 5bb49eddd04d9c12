/*
 * Event wrapper holding one AdminCabinetBoxBean by reference, exposed through getData and
 * replaceable through setData.
 */
package com.calvafen.cloudcabinet.event;

import com.calvafen.cloudcabinet.socket.bean.AdminCabinetBoxBean;

public class RefreshCabinetBoxEvent {
    private AdminCabinetBoxBean data;

    public RefreshCabinetBoxEvent(AdminCabinetBoxBean data) {
        this.data = data;
    }

    public AdminCabinetBoxBean getData() {
        return data;
    }

    public void setData(AdminCabinetBoxBean data) {
        this.data = data;
    }
}
