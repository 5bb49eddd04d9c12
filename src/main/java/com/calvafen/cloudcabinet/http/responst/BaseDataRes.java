package com.calvafen.cloudcabinet.http.responst;

/**
 * Answer whose payload is data, of the type the call names.
 */
public class BaseDataRes<T> extends BaseRes {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
