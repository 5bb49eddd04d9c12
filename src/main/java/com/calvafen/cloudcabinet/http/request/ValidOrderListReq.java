package com.calvafen.cloudcabinet.http.request;

//订单
public class ValidOrderListReq {
}
