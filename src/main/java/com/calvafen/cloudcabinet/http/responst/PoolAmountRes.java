/*
 * Extends BaseRes with one depostitAmount string, null until set, which callers must parse before
 * doing arithmetic.
 */
package com.calvafen.cloudcabinet.http.responst;

//查询加盟商余额返回值
public class PoolAmountRes extends BaseRes {
    private String depostitAmount;

    public String getDepostitAmount() {
        return depostitAmount;
    }

    public void setDepostitAmount(String depostitAmount) {
        this.depostitAmount = depostitAmount;
    }
}
