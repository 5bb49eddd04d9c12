/*
 * Holds seven int counters with plain getters and setters and no logic; each starts at 0, so a
 * missing value and a real zero read the same.
 */
package com.calvafen.cloudcabinet.http.bean;

public class OrderCountBean {
    /**
     * With two leading capitals, JavaBeans introspection keeps these property names as written,
     * such as DJ and QS1, rather than lower-casing the first letter.
     */
    private int DJ;
    private int PJ;
    private int WA;
    private int QS1;
    private int QS2;

    private int qty;
    private int isZp;

    public int getDJ() {
        return DJ;
    }

    public void setDJ(int DJ) {
        this.DJ = DJ;
    }

    public int getPJ() {
        return PJ;
    }

    public void setPJ(int PJ) {
        this.PJ = PJ;
    }

    public int getWA() {
        return WA;
    }

    public void setWA(int WA) {
        this.WA = WA;
    }

    public int getQS1() {
        return QS1;
    }

    public void setQS1(int QS1) {
        this.QS1 = QS1;
    }

    public int getQS2() {
        return QS2;
    }

    public void setQS2(int QS2) {
        this.QS2 = QS2;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getIsZp() {
        return isZp;
    }

    public void setIsZp(int isZp) {
        this.isZp = isZp;
    }
}
