/*
 * Pairs a code string with an ArrayList of cabinet detail entries; both are null until set, and
 * the getter returns the same list reference it was given.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.util.ArrayList;

public class ManagementDtlQryInfo {
    private ArrayList<CloudCabinetDetailed> comCabinetDtlList;
    private String code;/*返回码	*/

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<CloudCabinetDetailed> getComCabinetDtlList() {
        return comCabinetDtlList;
    }

    public void setComCabinetDtlList(ArrayList<CloudCabinetDetailed> comCabinetDtlList) {
        this.comCabinetDtlList = comCabinetDtlList;
    }
}
