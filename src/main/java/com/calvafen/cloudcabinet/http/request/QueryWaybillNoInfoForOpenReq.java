/*
 * Holds an orderNo and a stationId as independent strings, each null until its setter runs;
 * nothing links the two.
 */
package com.calvafen.cloudcabinet.http.request;

public class QueryWaybillNoInfoForOpenReq {

    private String orderNo;
    private String stationId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
