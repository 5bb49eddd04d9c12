/*
 * Pairs a quantity with an operator date, both kept as unparsed strings, with plain getters and
 * setters and no other behavior.
 */
package com.calvafen.cloudcabinet.http.bean;

public class CompanyInfoCountBean {

    private String qty;
    private String operatorDate;

    public String getOperatorDate() {
        return operatorDate;
    }

    public void setOperatorDate(String operatorDate) {
        this.operatorDate = operatorDate;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }


}
