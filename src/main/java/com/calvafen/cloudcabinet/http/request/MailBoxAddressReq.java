/*
 * Holds an address split into six text levels, from province down to house, each set independently
 * through its own setter.
 */
package com.calvafen.cloudcabinet.http.request;

public class MailBoxAddressReq {

    /**
     * No field is derived from another: setting city leaves province unchanged, and any level may
     * stay null while lower levels are filled.
     */
    private String province;
    private String city;
    private String country;
    private String community;
    private String building;
    /**
     * house is the finest level and, like the others, is plain text with no format check.
     */
    private String house;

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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }
}
