/*
 * Plain result holder with a company, a message, and an intercept flag with its type. It has no
 * logic, and its four fields share names and types with those in CompanyNoEntity.
 */
package com.calvafen.cloudcabinet.http;

public class ScanCheckRes {

    private String company;
    private String msg;
    /**
     * Unset primitives read false and 0.
     */
    private boolean intercept;
    private int interceptorType;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public int getInterceptorType() {
        return interceptorType;
    }

    public void setInterceptorType(int interceptorType) {
        this.interceptorType = interceptorType;
    }
}
