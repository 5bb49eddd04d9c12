/*
 * Mutable bean of three String fields with getter/setter pairs and no logic; each stays null until
 * set, so a consumer has to tell an unset field from an empty one.
 */
package com.calvafen.cloudcabinet.http.request;

public class QueryAllCustomerListReq {


    /**
     * custName :
     * linkman :
     * linkManTel :
     */

    private String custName;
    private String linkman;
    private String linkManTel;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkManTel() {
        return linkManTel;
    }

    public void setLinkManTel(String linkManTel) {
        this.linkManTel = linkManTel;
    }
}
