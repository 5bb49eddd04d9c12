/*
 * Holds an int templateId and a list of receiver telephone strings.
 */
package com.calvafen.cloudcabinet.http.request;

import java.util.ArrayList;

public class SendMessageReq {

    private int templateId;
    /**
     * Declared as ArrayList, so the setter needs that concrete type; the list is null until set
     * and is kept by reference.
     */
    private ArrayList<String> receiveTelList;

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public ArrayList<String> getReceiveTelList() {
        return receiveTelList;
    }

    public void setReceiveTelList(ArrayList<String> receiveTelList) {
        this.receiveTelList = receiveTelList;
    }
}
