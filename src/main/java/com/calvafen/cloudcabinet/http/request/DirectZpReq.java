/*
 * Bundles a list of ids with order, user, operator and cabinet values, exposed through plain
 * getters and setters that store and return references directly. The list field starts as an empty
 * ArrayList, so getIds() is non-null until a caller passes null to setIds. Three fields are typed
 * Object rather than String, so they accept any value and callers must cast what they read back.
 * No method validates, copies or links one field to another.
 */
package com.calvafen.cloudcabinet.http.request;

import java.util.ArrayList;
import java.util.List;

public class DirectZpReq {

    /**
     * Initialised eagerly so callers can add ids without a null check; a new instance holds an
     * empty, mutable list.
     */
    private List<String> ids = new ArrayList<>();
    private String orderNo;
    private String warType;
    private String code;
    private String name;
    private String type;
    private String userId;
    private String userName;
    private String opsid;
    private String opsname;
    private String cabinetId;
    private String busiType;
    /**
     * Typed Object, unlike its neighbour operatorTel, so a number, string, map or null all fit;
     * getOperatorName returns it uncast.
     */
    private Object operatorName;
    private String operatorTel;
    /**
     * receiveTel is also an Object, so getReceiveTel() may return a non-String; check its runtime
     * type before treating it as text.
     */
    private Object receiveTel;
    private Object expCompanyName;
    private String warText;
    /**
     * id is a single String kept apart from ids; nothing ties it to any element of the list.
     */
    private String id;

    /**
     * Returns the stored list itself, not a copy, so additions made through the result change this
     * object.
     */
    public List<String> getIds() {
        return ids;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null discards the default empty list.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getWarType() {
        return warType;
    }

    public void setWarType(String warType) {
        this.warType = warType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOpsid() {
        return opsid;
    }

    public void setOpsid(String opsid) {
        this.opsid = opsid;
    }

    public String getOpsname() {
        return opsname;
    }

    public void setOpsname(String opsname) {
        this.opsname = opsname;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public Object getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(Object operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorTel() {
        return operatorTel;
    }

    public void setOperatorTel(String operatorTel) {
        this.operatorTel = operatorTel;
    }

    public Object getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(Object receiveTel) {
        this.receiveTel = receiveTel;
    }

    public Object getExpCompanyName() {
        return expCompanyName;
    }

    public void setExpCompanyName(Object expCompanyName) {
        this.expCompanyName = expCompanyName;
    }

    public String getWarText() {
        return warText;
    }

    public void setWarText(String warText) {
        this.warText = warText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
