/*
 * Holds one entry of a per-type breakdown, with a name, an int type, an int qty and a price kept
 * as text; CloudCabinetInfo and CloudCabinetBoxInfo hold lists of it.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.io.Serializable;

public class GruopQryBean implements Serializable {

    private String name;
    private int type;
    private String isUse;
    private int qty;
    /**
     * price is a String, so sums or comparisons need parsing, and any decimal formatting stays
     * exactly as it was set.
     */
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
