/*
 * Response bean carrying just one id string, without BaseRes fields.
 */
package com.calvafen.cloudcabinet.http.responst;

public class InOrderRes {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
