/*
 * Holds a list of ids, null until set, stored by reference without copying.
 */
package com.calvafen.cloudcabinet.http.request;

import java.util.List;

public class CabinetDelDeviceReq {

    private List<String> ids;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
