/*
 * Carries the same five text filters as FindTradeBillFlowReq, account code, pool code, comOut,
 * start time and end time, on top of BaseListReq. The two classes share no code, so a change to
 * one's fields does not carry over to the other.
 */
package com.calvafen.cloudcabinet.http.request;

public class MemberScoreDetailReq extends BaseListReq {

    private String acctCode;
    private String poolCode;
    private String comOut;
    /**
     * Start and end times are unformatted strings with no order check, and either may be null.
     */
    private String startTime;
    private String endTime;

    public String getAcctCode() {
        return acctCode;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getComOut() {
        return comOut;
    }

    public void setComOut(String comOut) {
        this.comOut = comOut;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
