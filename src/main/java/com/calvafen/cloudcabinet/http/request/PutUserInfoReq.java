/*
 * Carries a detailed address and contact record as seventeen independent String fields with plain
 * getters and setters: province down to room, plus name, phone, receiveTel, remark and cabinet
 * values. Nothing here parses, trims or validates a field or derives one field from another, so
 * any mix of set and null fields is allowed.
 */
package com.calvafen.cloudcabinet.http.request;

public class PutUserInfoReq {

    private String province;
    private String city;
    private String district;
    private String community;
    private String building;
    /**
     * receiveTel and phone are two separate fields; setting one leaves the other unchanged, and
     * neither is format-checked.
     */
    private String receiveTel;
    private String remark;
    /**
     * cabinetId and cabinetName are stored side by side but are not linked, so a name does not
     * imply a matching id.
     */
    private String cabinetId;
    private String phone;
    /**
     * country is one more plain text level next to district and community; the field order does
     * not reflect any nesting the code enforces.
     */
    private String country;
    /**
     * courtyard, unit, house, area and room are further address levels, each optional and set on
     * its own.
     */
    private String courtyard;
    private String unit;
    private String house;
    private String name;
    private String area;
    private String room;
    private String cabinetName;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCourtyard() {
        return courtyard;
    }

    public void setCourtyard(String courtyard) {
        this.courtyard = courtyard;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }
}
