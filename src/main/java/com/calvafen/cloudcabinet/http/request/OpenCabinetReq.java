/*
 * Names a cabinet by id and lists board code and number pairs, each a BoardCodeAndNumberBean,
 * through plain get/set pairs.
 */
package com.calvafen.cloudcabinet.http.request;

import com.calvafen.cloudcabinet.http.bean.BoardCodeAndNumberBean;

import java.util.ArrayList;
import java.util.List;

public class OpenCabinetReq {

    private String cabinetId;
    /**
     * Starts empty so a fresh request yields a usable list; the setter keeps the caller's list
     * itself, and passing null makes the getter return null.
     */
    private List<BoardCodeAndNumberBean> codeAndNumBeans = new ArrayList<>();

    public List<BoardCodeAndNumberBean> getCodeAndNumBeans() {
        return codeAndNumBeans;
    }

    public void setCodeAndNumBeans(List<BoardCodeAndNumberBean> codeAndNumBeans) {
        this.codeAndNumBeans = codeAndNumBeans;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }
}
