package com.calvafen.cloudcabinet.http.request;

/**
 * Paging of list queries: offset rows skipped, limit rows returned.
 */
public class BaseListReq {

    private int limit;
    private int offset;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
