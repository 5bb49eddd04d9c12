/*
 * Holds the values that describe a new cabinet station: codes, a name, a SIM card, quantities, a
 * template id, a location split into province, city, district and address, coordinates, and a
 * type. Every field is a String with a plain getter and setter, and nothing is parsed, defaulted
 * or cross-checked.
 */
package com.calvafen.cloudcabinet.http.request;

public class NewBuildStationReq {

    private String cabinetCode;
    /**
     * cabinetDtlQty and cabinetQty are counts kept as text, so a value such as "12" is never
     * turned into a number here, and non-numeric text is accepted too.
     */
    private String cabinetDtlQty;
    private String cabinetName;
    /**
     * simcard is plain text with no format check.
     */
    private String simcard;
    private String cabinetQty;
    private String cabinetTemplateId;
    /**
     * The location fields are independent: filling address does not fill province, city or
     * district, and the reverse is also true.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * longitude and latitude are set separately and are never checked as a pair, so one may be set
     * while the other stays null.
     */
    private String longitude;
    private String latitude;
    private String type;

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getCabinetDtlQty() {
        return cabinetDtlQty;
    }

    public void setCabinetDtlQty(String cabinetDtlQty) {
        this.cabinetDtlQty = cabinetDtlQty;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public String getSimcard() {
        return simcard;
    }

    public void setSimcard(String simcard) {
        this.simcard = simcard;
    }

    public String getCabinetQty() {
        return cabinetQty;
    }

    public void setCabinetQty(String cabinetQty) {
        this.cabinetQty = cabinetQty;
    }

    public String getCabinetTemplateId() {
        return cabinetTemplateId;
    }

    public void setCabinetTemplateId(String cabinetTemplateId) {
        this.cabinetTemplateId = cabinetTemplateId;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
