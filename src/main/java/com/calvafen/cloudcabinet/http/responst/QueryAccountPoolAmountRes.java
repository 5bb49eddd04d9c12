/*
 * Extends BaseRes with one accountpool list typed as ArrayList rather than List, so setAccountpool
 * only accepts an ArrayList, and the field stays null until set.
 */
package com.calvafen.cloudcabinet.http.responst;

import com.calvafen.cloudcabinet.http.bean.AccountPoolBean;

import java.util.ArrayList;

public class QueryAccountPoolAmountRes extends BaseRes {
    private ArrayList<AccountPoolBean> accountpool;

    public ArrayList<AccountPoolBean> getAccountpool() {
        return accountpool;
    }

    public void setAccountpool(ArrayList<AccountPoolBean> accountpool) {
        this.accountpool = accountpool;
    }
}
