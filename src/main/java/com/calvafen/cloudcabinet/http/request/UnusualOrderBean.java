/*
 * Mutable bean of ten fields with getter/setter pairs and no logic: nine Strings that are null
 * until set, and one primitive boolean. It matches SubmitUnusualOrderReq field for field, except
 * that dictValue and dictValueCode replace dictCode and sysId. No code here maps one class to the
 * other, so the eight shared fields and the dictionary fields would have to be copied separately.
 */
package com.calvafen.cloudcabinet.http.request;

public class UnusualOrderBean {

    /**
     * id : null
     * cabinetTypeCode : null
     * cabinetTypeName : null
     * cabinetDesc : null
     * checked : true
     * orderId : string
     * errType : string
     * dictValue : string
     * dictValueCode : string
     */

    private String id;
    private String cabinetTypeCode;
    private String cabinetTypeName;
    private String cabinetDesc;
    /**
     * Primitive, so it reads false until setChecked(true) runs; the true in the sample listing is
     * only an example value.
     */
    private boolean checked;
    private String orderId;
    private String errType;
    private String dictValue;
    private String dictValueCode;
    /**
     * Not in the sample listing above; like every other String field here, it starts null.
     */
    private String cabinetType;

    public String getCabinetType() {
        return cabinetType;
    }

    public void setCabinetType(String cabinetType) {
        this.cabinetType = cabinetType;
    }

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

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getDictValueCode() {
        return dictValueCode;
    }

    public void setDictValueCode(String dictValueCode) {
        this.dictValueCode = dictValueCode;
    }
}
