/*
 * Response bean holding an account's id, real name and telephone as strings; unlike the BaseRes
 * answers it has no success or error fields.
 */
package com.calvafen.cloudcabinet.http.responst;

public class AccountInfoRes {

    private String realName;
    private String accountTelephone;
    private String accountId;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAccountTelephone() {
        return accountTelephone;
    }

    public void setAccountTelephone(String accountTelephone) {
        this.accountTelephone = accountTelephone;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
