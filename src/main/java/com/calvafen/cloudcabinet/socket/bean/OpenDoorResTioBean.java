/*
 * Socket message reporting a door-opening result: an open-door id and a description, on top of the
 * fields inherited from TioMessageBean.
 */
package com.calvafen.cloudcabinet.socket.bean;

public class OpenDoorResTioBean  extends TioMessageBean{

    private String openDoorId;

    private String desc;

    public String getOpenDoorId() {
        return openDoorId;
    }

    public void setOpenDoorId(String openDoorId) {
        this.openDoorId = openDoorId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
