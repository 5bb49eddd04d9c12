/*
 * Holds one box size for the put-in screens: a selection flag, a name, a numeric type, a quantity
 * and two quote strings. It only keeps what its setters are given. Unset fields keep Java
 * defaults: false, zero, or null for the strings.
 */
package com.calvafen.cloudcabinet.bean;

/**
 * One box size of a cabinet, as the put-in screens list them.
 */
public class CabinetInfo {

    private boolean selected;
    private String name;
    private int type;
    private int qty;
    private String quote;
    private String mergeQuote;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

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

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getMergeQuote() {
        return mergeQuote;
    }

    public void setMergeQuote(String mergeQuote) {
        this.mergeQuote = mergeQuote;
    }
}
