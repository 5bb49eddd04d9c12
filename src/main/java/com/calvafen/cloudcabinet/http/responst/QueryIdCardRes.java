/*
 * Holds one CertifyBean reference behind a getter and setter, null until set, and does not extend
 * BaseRes.
 */
package com.calvafen.cloudcabinet.http.responst;

public class QueryIdCardRes {

    private CertifyBean certifyBean;

    public CertifyBean getCertifyBean() {
        return certifyBean;
    }

    public void setCertifyBean(CertifyBean certifyBean) {
        this.certifyBean = certifyBean;
    }

    private class CertifyBean{
    }

}
