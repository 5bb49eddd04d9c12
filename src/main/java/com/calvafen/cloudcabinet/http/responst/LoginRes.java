/*
 * Extends BaseRes with four references: an AccountInfoEntity, an AuthTokenInfo, a CustomerInfo and
 * a FranchiessBean. Each is null until set, and getters return the very object the setter
 * received, so a change made through one caller is seen by every other holder of this response.
 */
package com.calvafen.cloudcabinet.http.responst;

import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.http.bean.AuthTokenInfo;
import com.calvafen.cloudcabinet.http.bean.CustomerInfo;
import com.calvafen.cloudcabinet.http.bean.FranchiessBean;

//登陆后信息均来自这里
public class LoginRes extends BaseRes {

    // 客户信息
    private AccountInfoEntity accountInfo;
    // 主账号信息
    private AuthTokenInfo authTokenInfo;

    /**
     * customerInfo is a separate object from accountInfo, and setting one does not update the
     * other.
     */
    private CustomerInfo customerInfo;

    private FranchiessBean franchiessBean;

    public AccountInfoEntity getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfoEntity accountInfo) {
        this.accountInfo = accountInfo;
    }

    public AuthTokenInfo getAuthTokenInfo() {
        return authTokenInfo;
    }

    public void setAuthTokenInfo(AuthTokenInfo authTokenInfo) {
        this.authTokenInfo = authTokenInfo;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public FranchiessBean getFranchiessBean() {
        return franchiessBean;
    }

    public void setFranchiessBean(FranchiessBean franchiessBean) {
        this.franchiessBean = franchiessBean;
    }
}
