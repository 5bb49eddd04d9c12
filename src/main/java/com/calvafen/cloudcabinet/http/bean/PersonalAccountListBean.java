/*
 * Adds three display strings to the fields inherited from AccountInfo, each stored and returned as
 * given.
 */
package com.calvafen.cloudcabinet.http.bean;

public class PersonalAccountListBean extends AccountInfo {
    /**
     * companyNameList : 广东顺丰物流，圆通快递
     * roleNames : 老板,快递员
     * custName : xxx
     */

    private String companyNameList;
    /**
     * Lists arrive joined in one string. The sample uses a full-width comma for companyNameList
     * but an ASCII comma for roleNames, so any split must handle both.
     */
    private String roleNames;
    private String custName;

    public String getCompanyNameList() {
        return companyNameList;
    }

    public void setCompanyNameList(String companyNameList) {
        this.companyNameList = companyNameList;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }
}
