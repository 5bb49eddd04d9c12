/*
 * Carries a set of customer-related text values plus two int counters, each reached through a
 * plain getter and setter pair with no checks and no derived values. The strings start as null and
 * the two ints start at 0. An instance made by the implicit constructor therefore has every field
 * unset.
 */
package com.calvafen.cloudcabinet.http.request;

public class CustomerImageReq {

    private String name;
    private String phone;
    private String address;
    private String city;
    private String country;
    private String community;
    /**
     * limit and offset are primitive ints, so they can never be null; an unset value reads as 0,
     * and negative values are stored unchanged.
     */
    private int limit;
    private int offset;
    /**
     * imgBase is an ordinary String; nothing here decodes, sizes or trims its contents.
     */
    private String imgBase;
    private String model;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getImgBase() {
        return imgBase;
    }

    public void setImgBase(String imgBase) {
        this.imgBase = imgBase;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
