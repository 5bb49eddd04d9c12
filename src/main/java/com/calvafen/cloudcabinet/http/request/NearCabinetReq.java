/*
 * Bundles a coordinate pair and a city as Strings, a list of type strings, and int offset and
 * limit values, with plain accessors.
 */
package com.calvafen.cloudcabinet.http.request;

import java.util.ArrayList;
import java.util.List;

public class NearCabinetReq {

    private String latitude;
    private String longitude;
    private String city;
    /** Callers add to it (getTypes().add), so it starts empty. */
    private List<String> types = new ArrayList<>();
    /**
     * offset and limit default to 0 and store negative values unchanged.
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through the result are
     * edits to this object.
     */
    public List<String> getTypes() {
        return types;
    }

    /**
     * Replaces the list with the caller's reference; passing null makes getTypes() return null,
     * and adding through it then throws NullPointerException.
     */
    public void setTypes(List<String> types) {
        this.types = types;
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
