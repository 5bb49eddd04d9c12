/*
 * BaseRes answer adding a certifyId and a certifyUrl string, each left null if the answer does not
 * supply it.
 */
package com.calvafen.cloudcabinet.http.responst;

public class InitCertiRes extends BaseRes {

    private String certifyId;
    private String certifyUrl;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public String getCertifyUrl() {
        return certifyUrl;
    }

    public void setCertifyUrl(String certifyUrl) {
        this.certifyUrl = certifyUrl;
    }
}
