/*
 * Pairs a list of ids with an int onoff value; the list is null until set.
 */
package com.calvafen.cloudcabinet.http.request;

import java.util.List;

public class OfflineCabinetReq {

    private List<String> ids;
    /**
     * onoff defaults to 0 and accepts any int.
     */
    private int onoff;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }
}
