/*
 * Mutable bean of ten fields with getter/setter pairs and no logic: nine String values that start
 * null, and one primitive boolean. It shares its first seven fields and cabinetType with
 * UnusualOrderBean, but it carries dictCode and sysId where that bean has dictValue and
 * dictValueCode. Nothing in either class converts one into the other.
 */
package com.calvafen.cloudcabinet.http.request;

public class SubmitUnusualOrderReq {


    /**
     * id : null
     * cabinetTypeCode : null
     * cabinetTypeName : null
     * cabinetDesc : null
     * checked : true
     * orderId : string
     * errType : string
     * dictCode : string
     * sysId : string
     */

    private String id;
    private String cabinetTypeCode;
    private String cabinetTypeName;
    private String cabinetDesc;
    /**
     * A primitive boolean defaults to false, so an instance that was never set reports false; the
     * getter is named isChecked, which bean tools map to the property checked.
     */
    private boolean checked;
    private String orderId;
    private String errType;
    private String dictCode;
    private String sysId;

    public String getCabinetType() {
        return cabinetType;
    }

    public void setCabinetType(String cabinetType) {
        this.cabinetType = cabinetType;
    }

    /**
     * Declared after its accessors, which Java allows because field order does not matter here; it
     * does not appear in the sample listing above.
     */
    private String cabinetType;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCabinetTypeCode() {
        return cabinetTypeCode;
    }

    public void setCabinetTypeCode(String cabinetTypeCode) {
        this.cabinetTypeCode = cabinetTypeCode;
    }

    public String getCabinetTypeName() {
        return cabinetTypeName;
    }

    public void setCabinetTypeName(String cabinetTypeName) {
        this.cabinetTypeName = cabinetTypeName;
    }

    public String getCabinetDesc() {
        return cabinetDesc;
    }

    public void setCabinetDesc(String cabinetDesc) {
        this.cabinetDesc = cabinetDesc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getErrType() {
        return errType;
    }

    public void setErrType(String errType) {
        this.errType = errType;
    }

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
