/*
 * Pairs an expCompanyName with an expCompanyCode, both Strings, under the same field names
 * CabinetOrderInfo uses for them.
 */
package com.calvafen.cloudcabinet.http.bean;

public class CompanyNameBean {

    private String expCompanyName;
    private String expCompanyCode;

    public String getExpCompanyName() {
        return expCompanyName;
    }

    public void setExpCompanyName(String expCompanyName) {
        this.expCompanyName = expCompanyName;
    }

    public String getExpCompanyCode() {
        return expCompanyCode;
    }

    public void setExpCompanyCode(String expCompanyCode) {
        this.expCompanyCode = expCompanyCode;
    }
}
