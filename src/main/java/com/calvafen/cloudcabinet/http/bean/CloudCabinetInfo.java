/*
 * Groups the cabinets at one location: shared location fields, a type-and-quantity list of
 * GruopQryBean, and comCabinetList, which holds one CloudCabinetBoxInfo per cabinet. Both list
 * fields start null, so readers must check them before iterating. The class is not Serializable,
 * even though the CloudCabinetBoxInfo and GruopQryBean values it holds are.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.util.ArrayList;

public class CloudCabinetInfo {

    private String community;
    private String building;
    private String dis;
    /**
     * Declared as ArrayList, so setComCabinetList accepts only an ArrayList; the getter hands back
     * the stored list itself, so changes made through it affect this object.
     */
    private ArrayList<CloudCabinetBoxInfo> comCabinetList;
    private String cabinetName;
    private String address;
    private ArrayList<GruopQryBean> qryTypeAndQtyResList;
    /**
     * latitude and longitude are Strings and are parsed, if at all, outside this class.
     */
    private String latitude;
    private String longitude;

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

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public ArrayList<CloudCabinetBoxInfo> getComCabinetList() {
        return comCabinetList;
    }

    public void setComCabinetList(ArrayList<CloudCabinetBoxInfo> comCabinetList) {
        this.comCabinetList = comCabinetList;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ArrayList<GruopQryBean> getQryTypeAndQtyResList() {
        return qryTypeAndQtyResList;
    }

    public void setQryTypeAndQtyResList(ArrayList<GruopQryBean> qryTypeAndQtyResList) {
        this.qryTypeAndQtyResList = qryTypeAndQtyResList;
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
}
