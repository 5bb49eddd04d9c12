/*
 * Groups a list of MergeCabinetInfo entries under one id and cabinet code, along with an int type
 * and a selected flag.
 */
package com.calvafen.cloudcabinet.http.responst;

import com.calvafen.cloudcabinet.http.bean.MergeCabinetInfo;
import java.util.ArrayList;

public class MergeCabinetInfoBox {

    private String id;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList and the
     * getter hands back the stored list itself.
     */
    private ArrayList<MergeCabinetInfo> list;
    private int type;
    private String cabinetCode;
    /**
     * selected is a primitive boolean that starts false, and type likewise starts at 0.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<MergeCabinetInfo> getList() {
        return list;
    }

    public void setList(ArrayList<MergeCabinetInfo> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
