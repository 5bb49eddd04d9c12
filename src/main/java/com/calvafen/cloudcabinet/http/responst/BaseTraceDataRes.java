package com.calvafen.cloudcabinet.http.responst;

/**
 * Trace answer: the carrier code and the full trace, of the type the call names.
 */
public class BaseTraceDataRes<T> extends BaseRes {

    private String cpCode;
    private T fullTraceDetail;

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public T getFullTraceDetail() {
        return fullTraceDetail;
    }

    public void setFullTraceDetail(T fullTraceDetail) {
        this.fullTraceDetail = fullTraceDetail;
    }
}
