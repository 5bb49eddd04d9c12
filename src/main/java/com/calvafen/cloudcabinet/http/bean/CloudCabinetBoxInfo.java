/*
 * Holds one cabinet's identity, location and state, plus two lists: per-type quantity entries of
 * GruopQryBean and count entries of GruopQryNumBean. CloudCabinetInfo gathers instances of this
 * class in its comCabinetList, so one location record carries several cabinets, each with its own
 * breakdown. The class is Serializable, and its list fields are serialized along with it, which
 * works only when each list and every element in it are serializable too; GruopQryBean is.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CloudCabinetBoxInfo implements Serializable {

    private String cabinetCode;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList, and callers
     * holding another List type must copy into one first.
     */
    private ArrayList<GruopQryBean> qryTypeAndQtyResList;
    private String cabinetName;
    private String twoSided;
    private String status;
    /**
     * isOnline is a boxed Integer that stays null until set; reading it into an int unboxes it and
     * throws NullPointerException when it is null.
     */
    private Integer isOnline;
    private String id;
    private String adminId;
    private String type;
    private String xxtime;
    private String cabinetQty;
    private String community;
    private String building;
    private String address;
    private String dis;
    /**
     * latitude and longitude are Strings, so turning them into numbers is left to the caller, and
     * a blank or null value will fail parsing.
     */
    private String latitude;
    private String longitude;
    /**
     * Declared as List, unlike qryTypeAndQtyResList, so any List implementation fits; the setter
     * keeps the reference it is given rather than a copy.
     */
    private List<GruopQryNumBean> countRes;

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public ArrayList<GruopQryBean> getQryTypeAndQtyResList() {
        return qryTypeAndQtyResList;
    }

    public void setQryTypeAndQtyResList(ArrayList<GruopQryBean> qryTypeAndQtyResList) {
        this.qryTypeAndQtyResList = qryTypeAndQtyResList;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public String getTwoSided() {
        return twoSided;
    }

    public void setTwoSided(String twoSided) {
        this.twoSided = twoSided;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getXxtime() {
        return xxtime;
    }

    public void setXxtime(String xxtime) {
        this.xxtime = xxtime;
    }

    public String getCabinetQty() {
        return cabinetQty;
    }

    public void setCabinetQty(String cabinetQty) {
        this.cabinetQty = cabinetQty;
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

    public List<GruopQryNumBean> getCountRes() {
        return countRes;
    }

    public void setCountRes(List<GruopQryNumBean> countRes) {
        this.countRes = countRes;
    }
}
