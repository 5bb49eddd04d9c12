/*
 * Carries unpaid-order amounts on top of whatever BaseRes supplies, as a Serializable bean whose
 * getters and setters only store and return values. Every amount is a String, so callers must
 * parse before any arithmetic. With the sample values, multiplier 1 times balance 500, less
 * nothing frozen, gives 500 against a payamount of 3600.
 */
package com.calvafen.cloudcabinet.http.bean;

import com.calvafen.cloudcabinet.http.responst.BaseRes;

import java.io.Serializable;

/**
 * 云柜未支付表
 */
public class NoPayOrderBean extends BaseRes implements Serializable {
    private String caltBalance;//		String	钱包计算余额	chkBlanace×balance-nvl(sum+(解冻金额)，0)
    private String extendParams;//		String	请求时传的值，透传原样返回	”后台订单ID”
    /**
     * money is held separately from paybalance, and nothing here keeps the two in step.
     */
    private String money;//当前账户余额 ,
    private String payamount;//缴费金额	3600
    private String paybalance;//账户余额	500
    private String chkBlanace;//乘数	1

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public String getPaybalance() {
        return paybalance;
    }

    public void setPaybalance(String paybalance) {
        this.paybalance = paybalance;
    }

    public String getChkBlanace() {
        return chkBlanace;
    }

    public void setChkBlanace(String chkBlanace) {
        this.chkBlanace = chkBlanace;
    }

    public String getCaltBalance() {
        return caltBalance;
    }

    public void setCaltBalance(String caltBalance) {
        this.caltBalance = caltBalance;
    }
}
