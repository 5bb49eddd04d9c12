/*
 * Holds query inputs as plain accessors with no checks: a coordinate pair, province, city,
 * district and cabinetCode as Strings, plus int offset and limit.
 */
package com.calvafen.cloudcabinet.http.request;

public class QryManagementReq {

    /**
     * Coordinates are text and are not parsed, so "121.47" and malformed input are both stored
     * unchanged.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    /**
     * cabinetCode is independent of the location fields, and any combination of them may be null.
     */
    private String cabinetCode;
    private String district;
    /**
     * offset and limit are primitive ints: an unset value reads 0, and no bound stops negative or
     * very large values.
     */
    private int offset;
    private int limit;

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

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
