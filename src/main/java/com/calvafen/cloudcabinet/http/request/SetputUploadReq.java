/*
 * Mutable request bean pairing an operator with a status, both kept as plain strings and read or
 * written only through its accessors.
 */
package com.calvafen.cloudcabinet.http.request;

public class SetputUploadReq {

    private String operator;
    private String status;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
