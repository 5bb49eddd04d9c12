/*
 * Mutable bean of nine fields with getter/setter pairs and no logic: three single String values,
 * five String arrays and one List of Strings. The arrays and the list are stored and returned by
 * reference rather than copied, so a caller that changes one after setting it also changes what
 * this object holds. Every field is null until set.
 */
package com.calvafen.cloudcabinet.http.request;

import java.util.List;

public class QueryAllFranchBindListReq {


    /**
     * franchRealName : string
     * franchCode : string
     * franchTelphone : string
     * apprState : string
     * operatorIds : string
     * approvedById : string
     */

    private String franchRealName;
    private String franchCode;
    /**
     * The sample listing above shows string, but the declared type is String[], so several values
     * can be carried; null and an empty array remain distinct states.
     */
    private String[] franchTelphone;
    private String[] apprState;
    private String[] operatorIds;
    private String[] approvedById;
    /**
     * Has no access modifier, so code in the same package can read and write it directly without
     * the accessors; every other field in this class is private.
     */
    List<String> franchCityIds;
    private String serviceProvince;
    private String[] serviceCitys;

    public String getServiceProvince() {
        return serviceProvince;
    }

    public void setServiceProvince(String serviceProvince) {
        this.serviceProvince = serviceProvince;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this object.
     */
    public String[] getServiceCitys() {
        return serviceCitys;
    }

    public void setServiceCitys(String[] serviceCitys) {
        this.serviceCitys = serviceCitys;
    }

    public List<String> getFranchCityIds() {
        return franchCityIds;
    }

    public void setFranchCityIds(List<String> franchCityIds) {
        this.franchCityIds = franchCityIds;
    }

    public String getFranchRealName() {
        return franchRealName;
    }

    public void setFranchRealName(String franchRealName) {
        this.franchRealName = franchRealName;
    }

    public String getFranchCode() {
        return franchCode;
    }

    public void setFranchCode(String franchCode) {
        this.franchCode = franchCode;
    }

    public String[] getFranchTelphone() {
        return franchTelphone;
    }

    public void setFranchTelphone(String[] franchTelphone) {
        this.franchTelphone = franchTelphone;
    }

    public String[] getApprState() {
        return apprState;
    }

    public void setApprState(String[] apprState) {
        this.apprState = apprState;
    }

    public String[] getOperatorIds() {
        return operatorIds;
    }

    public void setOperatorIds(String[] operatorIds) {
        this.operatorIds = operatorIds;
    }

    public String[] getApprovedById() {
        return approvedById;
    }

    public void setApprovedById(String[] approvedById) {
        this.approvedById = approvedById;
    }
}
