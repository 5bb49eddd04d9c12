/*
 * Holds three string values, put, timeOut and refuse, behind plain accessors; nothing converts
 * them to numbers or relates them to one another.
 */
package com.calvafen.cloudcabinet.http.responst;

public class TotalDataRes {

    private String put;
    private String timeOut;
    private String refuse;

    public String getPut() {
        return put;
    }

    public void setPut(String put) {
        this.put = put;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    public String getRefuse() {
        return refuse;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
    }
}
