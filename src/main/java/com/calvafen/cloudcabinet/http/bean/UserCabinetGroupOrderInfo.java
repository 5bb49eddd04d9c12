/*
 * Describes one cabinet together with a qty count, its place by community, building and address, a
 * dis value, and latitude and longitude. Every field, even qty and the coordinates, is a String,
 * so callers must parse the values before any arithmetic or map use.
 */
package com.calvafen.cloudcabinet.http.bean;

public class UserCabinetGroupOrderInfo {

    private String cabinetName;
    private String qty;
    private String community;
    private String building;
    private String address;
    /**
     * Kept as text like qty; a null or non-numeric value only surfaces when a caller parses it.
     */
    private String dis;
    /**
     * Latitude and longitude are separate Strings; set both, since nothing here pairs or checks
     * them.
     */
    private String latitude;
    private String longitude;
    private String cabinetId;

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

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }
}
