/*
 * List request that extends BaseListReq and adds an id and an operator field.
 */
package com.calvafen.cloudcabinet.http.request;

public class CabinetTemplateQryReq extends BaseListReq{

    /**
     * loginUser : admin
     * id : 2963928470148149248
     * operator :
     */

    private String id = "2963928618564714496";
    private String operator;

    /**
     * getId returns the preset id until setId replaces it, so a caller that never sets it sends
     * that default.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
