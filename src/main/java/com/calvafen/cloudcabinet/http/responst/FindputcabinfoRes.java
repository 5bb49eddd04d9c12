/*
 * Response bean holding a single status string, with none of the BaseRes envelope fields.
 */
package com.calvafen.cloudcabinet.http.responst;

public class FindputcabinfoRes {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
