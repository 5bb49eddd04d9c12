/*
 * Holds an id and a from value, both Strings that stay null until set and are not checked.
 */
package com.calvafen.cloudcabinet.http.request;

public class CertigierDelReq {

    private String id;
    private String from;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
