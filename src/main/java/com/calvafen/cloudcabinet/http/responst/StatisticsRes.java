/*
 * Collects four KeyValueListInfo values side by side, each independent of the others and null
 * until its setter runs.
 */
package com.calvafen.cloudcabinet.http.responst;

import com.calvafen.cloudcabinet.http.bean.KeyValueListInfo;

public class StatisticsRes {

    /**
     * All four fields share one type, so the compiler cannot catch a value meant for one statistic
     * being passed to another's setter; only the setter name decides where it lands.
     */
    private KeyValueListInfo inCabinetOrder;
    private KeyValueListInfo sendChangeOrder;
    private KeyValueListInfo lukyCabinetOrder;
    private KeyValueListInfo userSendOrder;

    public KeyValueListInfo getInCabinetOrder() {
        return inCabinetOrder;
    }

    public void setInCabinetOrder(KeyValueListInfo inCabinetOrder) {
        this.inCabinetOrder = inCabinetOrder;
    }

    public KeyValueListInfo getSendChangeOrder() {
        return sendChangeOrder;
    }

    public void setSendChangeOrder(KeyValueListInfo sendChangeOrder) {
        this.sendChangeOrder = sendChangeOrder;
    }

    public KeyValueListInfo getLukyCabinetOrder() {
        return lukyCabinetOrder;
    }

    public void setLukyCabinetOrder(KeyValueListInfo lukyCabinetOrder) {
        this.lukyCabinetOrder = lukyCabinetOrder;
    }

    public KeyValueListInfo getUserSendOrder() {
        return userSendOrder;
    }

    public void setUserSendOrder(KeyValueListInfo userSendOrder) {
        this.userSendOrder = userSendOrder;
    }
}
