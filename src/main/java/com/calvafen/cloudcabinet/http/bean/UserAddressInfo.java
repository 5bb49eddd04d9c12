/*
 * Holds one user address as nine String properties: a contact name and phone, the place split into
 * community, courtyard, building, unit and house, a remark, and an id. Each field is set and read
 * on its own and stays null until set, and no setter checks format or presence.
 */
package com.calvafen.cloudcabinet.http.bean;

public class UserAddressInfo {

    private String name;
    private String phone;
    private String community;
    private String courtyard;
    private String building;
    private String unit;
    /**
     * House is the finest level, below unit, building and courtyard, and all are kept as free
     * text, so a house number keeps any leading zeros.
     */
    private String house;
    private String remark;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCourtyard() {
        return courtyard;
    }

    public void setCourtyard(String courtyard) {
        this.courtyard = courtyard;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
