/*
 * Holds a type filter and two int counters, offset and limit, with plain accessors.
 */
package com.calvafen.cloudcabinet.http.request;

public class HelpMyQueryReq {

    /**
     * type is a boxed Integer, so it can stay null, unlike offset and limit, which default to 0.
     */
    private Integer type;
    private int offset;
    private int limit;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
