package com.calvafen.cloudcabinet.http.request;

/**
 * Request of a paged list whose rows are of type M.
 */
public class BaseRequest<M> extends BaseListReq {

}
