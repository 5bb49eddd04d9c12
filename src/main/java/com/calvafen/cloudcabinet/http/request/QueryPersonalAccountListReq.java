/*
 * Adds one String field with its accessors on top of whatever BaseListReq declares, inheriting the
 * rest unchanged.
 */
package com.calvafen.cloudcabinet.http.request;

public class QueryPersonalAccountListReq extends BaseListReq {


    /**
     * makerWorderExact : string
     */

    private String makerWorderExact;

    public String getMakerWorderExact() {
        return makerWorderExact;
    }

    public void setMakerWorderExact(String makerWorderExact) {
        this.makerWorderExact = makerWorderExact;
    }
}
