/*
 * Wraps one list of IdentityInfo entries for an immediate-pickup request.
 */
package com.calvafen.cloudcabinet.http.request;

import com.calvafen.cloudcabinet.http.bean.IdentityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 立即取件
 */
public class DirectReceiptReq {

    /**
     * Starts empty so the getter gives a usable list on a fresh request; setInorders keeps the
     * caller's list itself, and a null argument makes the getter return null.
     */
    private List<IdentityInfo> inorders = new ArrayList<>();

    public List<IdentityInfo> getInorders() {
        return inorders;
    }

    public void setInorders(List<IdentityInfo> inorders) {
        this.inorders = inorders;
    }

}
