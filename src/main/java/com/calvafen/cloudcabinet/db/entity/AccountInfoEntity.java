/*
 * Room entity mapped to the account_info table, holding the signed-in account's profile as plain
 * text columns with one row per account value. Room builds a column from each private field and
 * reads and writes it through the matching getter and setter pair, so a field added without both
 * accessors will not map. Every column besides account is a nullable String, so nothing is parsed,
 * checked or converted here, and dates, role values and status codes come back exactly as stored.
 */
package com.calvafen.cloudcabinet.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 当前登录账户信息
 */
@Entity(tableName = "account_info")
public class AccountInfoEntity {

    @PrimaryKey
    @NonNull
    private String account;
    /**
     * Kept as text, not a date type, so ordering or comparing it needs parsing by the caller.
     */
    private String createTime;
    private String realName;
    private String status;
    private String accountType;
    /**
     * Single text column, and whatever structure the value has is not split or validated here.
     */
    private String roleIds;
    private String telephone;
    /**
     * Stored apart from telephone, and nothing here combines the two columns.
     */
    private String telPrefix;
    private String email;
    /**
     * Stored apart from email, with no check that the two agree.
     */
    private String emailDomain;
    private String fromSysId;
    /**
     * Province, city and county names are three separate nullable columns, so any of them can be
     * missing on its own.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    private String recommendAccount;
    private String recommendFrom;
    private String authType;
    private String authStatus;
    private String cloudRoles;
    private String custName;
    private String custNickName;
    private String address;
    private String code;

    /**
     * Declared non-null to match the key column, so a row read back from the table always has an
     * account.
     */
    @NonNull
    public String getAccount() {
        return account;
    }

    /**
     * Must be given a non-null value before insert, because the key column rejects null.
     */
    public void setAccount(@NonNull String account) {
        this.account = account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelPrefix() {
        return telPrefix;
    }

    public void setTelPrefix(String telPrefix) {
        this.telPrefix = telPrefix;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailDomain() {
        return emailDomain;
    }

    public void setEmailDomain(String emailDomain) {
        this.emailDomain = emailDomain;
    }

    public String getFromSysId() {
        return fromSysId;
    }

    public void setFromSysId(String fromSysId) {
        this.fromSysId = fromSysId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getRecommendAccount() {
        return recommendAccount;
    }

    public void setRecommendAccount(String recommendAccount) {
        this.recommendAccount = recommendAccount;
    }

    public String getRecommendFrom() {
        return recommendFrom;
    }

    public void setRecommendFrom(String recommendFrom) {
        this.recommendFrom = recommendFrom;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getCloudRoles() {
        return cloudRoles;
    }

    public void setCloudRoles(String cloudRoles) {
        this.cloudRoles = cloudRoles;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustNickName() {
        return custNickName;
    }

    public void setCustNickName(String custNickName) {
        this.custNickName = custNickName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
