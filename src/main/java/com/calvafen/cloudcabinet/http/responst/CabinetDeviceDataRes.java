/*
 * Serializable response bean describing one goods entry: type, name, name type, spec, code,
 * quantity, price, remark, id and operator date, all as strings.
 */
package com.calvafen.cloudcabinet.http.responst;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID declared, the runtime derives one from the class structure, so
 * adding or removing a field changes it.
 */
public class CabinetDeviceDataRes implements Serializable {

    private String goodsType;
    private String goodsName;
    private String goodsSpec;
    private String goodsCode;
    /**
     * Quantity and price are strings, so a caller must parse them before any arithmetic and handle
     * a null or non-numeric value itself.
     */
    private String goodsQty;
    private String goodsPrice;
    private String remark;
    private String id;
    private String goodsNameType;
    /**
     * operatorDate is text in whatever form the sender uses, and nothing here parses it.
     */
    private String operatorDate;

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsQty() {
        return goodsQty;
    }

    public void setGoodsQty(String goodsQty) {
        this.goodsQty = goodsQty;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsNameType() {
        return goodsNameType;
    }

    public void setGoodsNameType(String goodsNameType) {
        this.goodsNameType = goodsNameType;
    }

    public String getOperatorDate() {
        return operatorDate;
    }

    public void setOperatorDate(String operatorDate) {
        this.operatorDate = operatorDate;
    }
}
