/*
 * Extends BaseRes with one payload of any type T, stored and returned through the orderNoRes
 * accessors.
 */
package com.calvafen.cloudcabinet.http.responst;

public class BaseDataNoRes<T> extends BaseRes {
    private T orderNoRes;

    public T getOrderNoRes() {
        return orderNoRes;
    }

    public void setOrderNoRes(T orderNoRes) {
        this.orderNoRes = orderNoRes;
    }
}
