/*
 * Request body with a single list of cabinetDtlIds held as a mutable ArrayList. The setter keeps
 * the caller's list itself, not a copy.
 */
package com.calvafen.cloudcabinet.http.request;

import java.util.ArrayList;

public class AdminOpenOutCabinetReq {


    /**
     * cabinetDtlIds : ["4403806432622284800","4403806432564064256"]
     */

    private ArrayList<String> cabinetDtlIds;

    public ArrayList<String> getCabinetDtlIds() {
        return cabinetDtlIds;
    }

    public void setCabinetDtlIds(ArrayList<String> cabinetDtlIds) {
        this.cabinetDtlIds = cabinetDtlIds;
    }
}
