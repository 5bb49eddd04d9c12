/*
 * Request body for adding employees. It carries a customer id, a station code, an invite code and
 * a job number, an array of accounts, and franchise identifiers.
 */
package com.calvafen.cloudcabinet.http.request;

public class AddEmployeeReq {

    /**
     * account : ["222333231","222333232","222333233"]
     * custId : 65
     * stationCode : GA0001
     */

    private String custId;
    /**
     * custId is a String even though the sample above shows 65 as a number, so callers pass its
     * text form, "65".
     */
    private String stationCode;
    private String inviteCode;
    private String jobNumber;
    /**
     * account carries several accounts in one request, three in the sample. The setter stores the
     * caller's array itself, so later changes to that array show through until the request is
     * serialized.
     */
    private String[] account;
    /**
     * franchId is a boxed Long, so it can stay null when unset instead of defaulting to 0 as a
     * primitive would.
     */
    private Long franchId;
    private String franchCode;

    /**
     * seleFranchCustId is set on its own, and no setter here links it to custId or franchId.
     */
    private String seleFranchCustId;

    public String getSeleFranchCustId() {
        return seleFranchCustId;
    }

    public void setSeleFranchCustId(String seleFranchCustId) {
        this.seleFranchCustId = seleFranchCustId;
    }

    public Long getFranchId() {
        return franchId;
    }

    public void setFranchId(Long franchId) {
        this.franchId = franchId;
    }

    public String getFranchCode() {
        return franchCode;
    }

    public void setFranchCode(String franchCode) {
        this.franchCode = franchCode;
    }

    public String[] getAccount() {
        return account;
    }

    public void setAccount(String[] account) {
        this.account = account;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
