/*
 * Holds the same amount fields as NoPayOrderBean plus a msg text. It does not extend BaseRes and
 * has no money field, so the two types are not interchangeable. Values are plain Strings, stored
 * and returned as given.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.io.Serializable;

public class NoPayOrderCloudBean implements Serializable {
    /**
     * Nothing ties msg to the amount fields, so a caller must check it on its own; the sample text
     * reports a charging error where no amount came back.
     */
    private String msg;//		String	返回提示信息	计费异常，收费金额未返回！
    private String caltBalance;//		String	钱包计算余额	chkBlanace×balance-nvl(sum+(解冻金额)，0)
    private String paybalance;//账户余额	500
    private String chkBlanace;//乘数	1
    private String payamount;//缴费金额	3600
    private String extendParams;//		String	请求时传的值，透传原样返回	”后台订单ID”

    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }
}
