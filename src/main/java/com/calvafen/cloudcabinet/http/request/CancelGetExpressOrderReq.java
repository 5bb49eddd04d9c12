/*
 * Request body with one field, a String array of expressIds. The sample shows the same id twice,
 * and nothing here removes duplicates.
 */
package com.calvafen.cloudcabinet.http.request;

public class CancelGetExpressOrderReq {

    /**
     * expressIds : ["2977951533072965632","2977951533072965632"]
     */

    private String[] expressIds;

    public String[] getExpressIds() {
        return expressIds;
    }

    public void setExpressIds(String[] expressIds) {
        this.expressIds = expressIds;
    }
}
