/*
 * Request bean holding an id and a status, both plain strings with no validation, exposed through
 * getters and setters.
 */
package com.calvafen.cloudcabinet.http.request;

public class UpdCabinetReq {

    private String id;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
