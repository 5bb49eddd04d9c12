/*
 * Pairs one cabinet's name, id, location text and coordinates with a list of CabinetOrderInfo
 * items and a visibility flag. Every value is a string except the list and the flag, so distance,
 * quantity and coordinates must be parsed before any arithmetic.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.util.ArrayList;

public class CabinetGroupOrderInfo {

    private String cabinetName;
    /**
     * qty is held apart from list and is not derived from its size, so the two can disagree.
     */
    private String qty;
    private String community;
    private String building;
    private String address;
    private String dis;
    /**
     * Null until setList runs. getList returns this same list, not a copy, so edits made through
     * it change this object.
     */
    private ArrayList<CabinetOrderInfo> list;
    /**
     * Defaults to false and changes only through setVisible.
     */
    private boolean visible;
    private String cabinetId;
    private String latitude;
    private String longitude;

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public ArrayList<CabinetOrderInfo> getList() {
        return list;
    }

    public void setList(ArrayList<CabinetOrderInfo> list) {
        this.list = list;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
