/*
 * Request bean bounding a statistics query by a begin and an end date, both held as raw strings
 * with no format or order check.
 */
package com.calvafen.cloudcabinet.http.request;

public class StatisticsQryReq {

    private String beginDate;
    private String endDate;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
