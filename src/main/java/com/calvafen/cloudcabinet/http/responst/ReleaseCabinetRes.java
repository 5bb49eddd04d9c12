/*
 * Sorts UserCabinetOrderInfo records into five separate lists that are filled and read
 * independently through their setters and getters. It does not extend BaseRes, so it carries none
 * of that class's fields.
 */
package com.calvafen.cloudcabinet.http.responst;

import com.calvafen.cloudcabinet.http.bean.UserCabinetOrderInfo;

import java.util.List;

public class ReleaseCabinetRes {

    /**
     * Nothing ties the five lists together: the same record may sit in several of them, and each
     * list is null until its setter is called.
     */
    private List<UserCabinetOrderInfo> incabinetList;
    private List<UserCabinetOrderInfo> takeWayList;
    private List<UserCabinetOrderInfo> inPrivateList;
    private List<UserCabinetOrderInfo> inExpressList;
    private List<UserCabinetOrderInfo> inEspecialList;

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result show
     * up in this object.
     */
    public List<UserCabinetOrderInfo> getIncabinetList() {
        return incabinetList;
    }

    public void setIncabinetList(List<UserCabinetOrderInfo> incabinetList) {
        this.incabinetList = incabinetList;
    }

    public List<UserCabinetOrderInfo> getTakeWayList() {
        return takeWayList;
    }

    public void setTakeWayList(List<UserCabinetOrderInfo> takeWayList) {
        this.takeWayList = takeWayList;
    }

    public List<UserCabinetOrderInfo> getInPrivateList() {
        return inPrivateList;
    }

    public void setInPrivateList(List<UserCabinetOrderInfo> inPrivateList) {
        this.inPrivateList = inPrivateList;
    }

    public List<UserCabinetOrderInfo> getInExpressList() {
        return inExpressList;
    }

    public void setInExpressList(List<UserCabinetOrderInfo> inExpressList) {
        this.inExpressList = inExpressList;
    }

    public List<UserCabinetOrderInfo> getInEspecialList() {
        return inEspecialList;
    }

    public void setInEspecialList(List<UserCabinetOrderInfo> inEspecialList) {
        this.inEspecialList = inEspecialList;
    }
}
