/*
 * Pairs a code with num, both strings, so num is never parsed as a number here.
 */
package com.calvafen.cloudcabinet.http.bean;

public class BoardCodeAndNumberBean {

    private String code;
    private String num;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
