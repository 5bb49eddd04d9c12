/*
 * Holds three Strings behind plain getters and setters; companyNo is kept as text, so leading
 * zeros or letters in it survive unchanged.
 */
package com.calvafen.cloudcabinet.http.bean;

public class FranchBindInfo {

    private String nickName;
    private String companyNo;
    private String account;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
