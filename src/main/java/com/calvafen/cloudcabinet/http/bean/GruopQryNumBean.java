/*
 * Holds three integer counts, timeOut, put and refuse, in a Serializable bean. Because they are
 * primitives, each reads 0 when never set, so an absent count and a real zero look the same.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.io.Serializable;

public class GruopQryNumBean implements Serializable {
    private int timeOut;
    private int put;
    private int refuse;

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public int getPut() {
        return put;
    }

    public void setPut(int put) {
        this.put = put;
    }

    public int getRefuse() {
        return refuse;
    }

    public void setRefuse(int refuse) {
        this.refuse = refuse;
    }
}
