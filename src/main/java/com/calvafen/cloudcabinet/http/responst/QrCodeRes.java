/*
 * BaseRes answer whose payload is one string in data, like BaseConfigRes.
 */
package com.calvafen.cloudcabinet.http.responst;

public class QrCodeRes extends BaseRes {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
