/*
 * BaseRes answer whose data payload reuses the PutInCabinetReq request type, so the same fields
 * come back in the response.
 */
package com.calvafen.cloudcabinet.http.responst;

import com.calvafen.cloudcabinet.http.request.PutInCabinetReq;

public class PutCabinetInterceptRes extends BaseRes {

    private PutInCabinetReq data;

    public PutInCabinetReq getData() {
        return data;
    }

    public void setData(PutInCabinetReq data) {
        this.data = data;
    }
}
