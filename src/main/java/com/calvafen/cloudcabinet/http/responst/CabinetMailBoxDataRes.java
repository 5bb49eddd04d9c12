/*
 * Response bean pairing pickup credentials (takePhone, takePwd) with an address split into
 * community, building, unit and house, all strings with no checks.
 */
package com.calvafen.cloudcabinet.http.responst;

public class CabinetMailBoxDataRes {

    private String takePhone;
    /**
     * takePwd is stored and returned as plain text; this class does no masking or hashing.
     */
    private String takePwd;
    /**
     * The four address parts are independent fields, so any combined address has to be assembled
     * by the caller.
     */
    private String community;
    private String building;
    private String unit;
    private String house;

    public String getTakePhone() {
        return takePhone;
    }

    public void setTakePhone(String takePhone) {
        this.takePhone = takePhone;
    }

    public String getTakePwd() {
        return takePwd;
    }

    public void setTakePwd(String takePwd) {
        this.takePwd = takePwd;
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
}
