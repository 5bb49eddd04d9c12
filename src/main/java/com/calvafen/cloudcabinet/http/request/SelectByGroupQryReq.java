/*
 * Mutable bean of three String fields and one list of strings, with getter/setter pairs and no
 * logic.
 */
package com.calvafen.cloudcabinet.http.request;

import java.util.ArrayList;

public class SelectByGroupQryReq {
    private String cabinetId;
    /**
     * Declared as ArrayList rather than List, so setTypes accepts only an ArrayList; the reference
     * is kept, not copied.
     */
    private ArrayList<String> types;
    private String isUse;
    /**
     * A String here, whereas StockInpushMessageAgainTextReq in this package holds openType as an
     * int.
     */
    private String openType;

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public ArrayList<String> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<String> types) {
        this.types = types;
    }
}
