/*
 * Holds a customer's names, codes, address and numeric id with plain accessors, and overrides
 * toString to give only custName.
 */
package com.calvafen.cloudcabinet.http.bean;

public class CustomerInfo {

    private String custName;
    private String code;
    private String custCode;
    /**
     * id is a boxed Long, so it is null until set, and unboxing it to a long at that point throws
     * NullPointerException.
     */
    private Long id;
    private String custNickName;
    private String address;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustNickName() {
        return custNickName;
    }

    public void setCustNickName(String custNickName) {
        this.custNickName = custNickName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** What the pickers' ArrayAdapters show for an entry: its name. */
    @Override
    public String toString() {
        // Returns null when custName was never set; nothing here falls back to custNickName or
        // custCode.
        return custName;
    }
}
