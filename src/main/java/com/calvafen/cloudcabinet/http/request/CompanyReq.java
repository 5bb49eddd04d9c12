/*
 * Request body grouping account, user, cabinet and coFormulation ids with a business type, a type,
 * a receiver phone, an ops id and name, and express company name and code. It also carries an
 * order number, a field named isZp and a file string. Every field is a String, so numeric-looking
 * ids such as accountId travel as text and unset ones stay null.
 */
package com.calvafen.cloudcabinet.http.request;

public class CompanyReq {

    /**
     * accountId : 4164850593609461760
     * busiType : 2
     * cabinetId : 2024000001
     * coFormulationId : 2968926405999517696
     * userId : 2960323592865390593
     * type : 2
     * receiveTel : 123
     */

    private String accountId;
    /**
     * busiType and type are separate fields, both 2 in the sample; setting one never changes the
     * other.
     */
    private String busiType;
    private String cabinetId;
    private String coFormulationId;
    private String userId;
    private String userName;
    private String type;
    private String receiveTel;
    /**
     * opsid and opsname are set independently, so nothing keeps the name matching the id.
     */
    private String opsid;
    private String opsname;
    /**
     * isZp is a String, not a boolean, and the class defines no accepted values for it.
     */
    private String isZp;
    /**
     * fileString is a single String, so any file data must already be encoded as text before
     * setFileString is called.
     */
    private String fileString;
    /**
     * The express company name and code have separate setters; a caller that updates one must
     * update the other itself.
     */
    private String expCompanyName;
    private String expCompanyCode;
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public String getCoFormulationId() {
        return coFormulationId;
    }

    public void setCoFormulationId(String coFormulationId) {
        this.coFormulationId = coFormulationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }


    public String getOpsid() {
        return opsid;
    }

    public void setOpsid(String opsid) {
        this.opsid = opsid;
    }

    public String getOpsname() {
        return opsname;
    }

    public void setOpsname(String opsname) {
        this.opsname = opsname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIsZp() {
        return isZp;
    }

    public void setIsZp(String isZp) {
        this.isZp = isZp;
    }

    public String getFileString() {
        return fileString;
    }

    public void setFileString(String fileString) {
        this.fileString = fileString;
    }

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
