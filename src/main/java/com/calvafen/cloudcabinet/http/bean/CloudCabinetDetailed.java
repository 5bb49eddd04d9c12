/*
 * Describes a single compartment with its codes, flags, sizes and audit fields, and can nest
 * further instances of itself in mListItem, forming a tree. Unlike the other fields, mListItem
 * starts as an empty list, so children can be read and added without a prior set call. diploid,
 * diploidItem, height and totHeight are ints that read 0 until set. The class is not Serializable,
 * although OpsBean.DtlListBean carries many fields of the same names and is Serializable.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.util.ArrayList;

public class CloudCabinetDetailed {

    private String mapCode;
    private String mapNum;
    private String code;
    private String num;
    /**
     * selected is a plain boolean with no link to isUse, isClose or status, and it defaults to
     * false.
     */
    private boolean selected;
    private String isUse;
    private String isClose;
    private int diploid;
    private String status;
    private String id;
    private int diploidItem;
    private String type;
    /**
     * height and totHeight are set separately, with no check between them and no lower bound.
     */
    private int height;
    private int totHeight;
    private String cabinetId;
    private String cabinetTemplateCode;
    private String cabinetTemplateId;
    private String category;
    private String memo;
    private String operator;
    private String operatorDate;
    private String operatorName;
    /**
     * Starts as an empty ArrayList, so getmListItem returns a non-null list until setmListItem is
     * given null. Each child can hold its own mListItem, so a full walk needs recursion, and an
     * instance must not be placed under itself or an ancestor, or that walk will not end.
     */
    private ArrayList<CloudCabinetDetailed> mListItem = new ArrayList<>();

    public String getMapCode() {
        return mapCode;
    }

    public void setMapCode(String mapCode) {
        this.mapCode = mapCode;
    }

    public String getMapNum() {
        return mapNum;
    }

    public void setMapNum(String mapNum) {
        this.mapNum = mapNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public int getDiploid() {
        return diploid;
    }

    public void setDiploid(int diploid) {
        this.diploid = diploid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDiploidItem() {
        return diploidItem;
    }

    public void setDiploidItem(int diploidItem) {
        this.diploidItem = diploidItem;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTotHeight() {
        return totHeight;
    }

    public void setTotHeight(int totHeight) {
        this.totHeight = totHeight;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getCabinetTemplateCode() {
        return cabinetTemplateCode;
    }

    public void setCabinetTemplateCode(String cabinetTemplateCode) {
        this.cabinetTemplateCode = cabinetTemplateCode;
    }

    public String getCabinetTemplateId() {
        return cabinetTemplateId;
    }

    public void setCabinetTemplateId(String cabinetTemplateId) {
        this.cabinetTemplateId = cabinetTemplateId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorDate() {
        return operatorDate;
    }

    public void setOperatorDate(String operatorDate) {
        this.operatorDate = operatorDate;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * Returns the live list, not a copy, so adding to or clearing the result changes this object.
     */
    public ArrayList<CloudCabinetDetailed> getmListItem() {
        return mListItem;
    }

    /**
     * Stores the given list as is, so passing null makes later getmListItem calls return null.
     */
    public void setmListItem(ArrayList<CloudCabinetDetailed> mListItem) {
        this.mListItem = mListItem;
    }
}
