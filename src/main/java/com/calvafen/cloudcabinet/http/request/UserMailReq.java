/*
 * Request bean for a mail query that combines string filters (certigier, getOperator, status,
 * expressId), a position given as latitude and longitude strings, and the int paging values offset
 * and limit.
 */
package com.calvafen.cloudcabinet.http.request;

public class UserMailReq {

    private String certigier;
    /**
     * Because the field itself is named getOperator, its accessors become getGetOperator and
     * setGetOperator, and bean-style mapping sees a property called getOperator.
     */
    private String getOperator;
    private String status;
    /**
     * Coordinates are strings, so no numeric range is checked here.
     */
    private String latitude;
    private String longitude;
    /**
     * offset and limit are primitive ints, so unset values read as 0 rather than null.
     */
    private int offset;
    private int limit;
    private String expressId;

    public String getCertigier() {
        return certigier;
    }

    public void setCertigier(String certigier) {
        this.certigier = certigier;
    }

    public String getGetOperator() {
        return getOperator;
    }

    public void setGetOperator(String getOperator) {
        this.getOperator = getOperator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }
}
