/*
 * Carries one goods entry for a cabinet, by cabinetId and cabinetName, with the goods code, name,
 * price, qty, spec and type, a remark and an id, plus offset and limit for paging. Price and qty
 * are Strings, so no number format is checked here, and offset and limit default to 0 when unset.
 */
package com.calvafen.cloudcabinet.http.request;

public class CabinetAddCabinetReq {

    private String cabinetId;
    private String cabinetName;
    private String goodsCode;
    private String goodsName;
    /**
     * Kept as text, so a value such as 12.50 keeps its written form and is not rounded by a binary
     * float.
     */
    private String goodsPrice;
    private String goodsQty;
    private String goodsSpec;
    private String goodsType;
    private String remark;
    private String id;
    /**
     * Declared here rather than inherited from BaseListReq, so this class is not a BaseListReq,
     * and code typed on that class cannot take it.
     */
    private int offset;
    private int limit;

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsQty() {
        return goodsQty;
    }

    public void setGoodsQty(String goodsQty) {
        this.goodsQty = goodsQty;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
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

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
