/*
 * Groups CompanyInfoCountBean lists under five keys, WA, DJ, PJ, QS1 and QS2, the same names that
 * the count fields of CompanyCountInfoRes carry. Each list is null until its setter runs, and
 * setters keep the caller's list itself rather than a copy.
 */
package com.calvafen.cloudcabinet.http.responst;

import com.calvafen.cloudcabinet.http.bean.CompanyInfoCountBean;

import java.util.List;

/**
 * 格口数量管理请求返回结果
 */
public class CompanyCountRes {
    /**
     * No field is filled from another, so a response with only DJ set leaves the other four null.
     */
    private List<CompanyInfoCountBean> WA;
    private List<CompanyInfoCountBean> DJ;
    private List<CompanyInfoCountBean> PJ;
    private List<CompanyInfoCountBean> QS1;
    private List<CompanyInfoCountBean> QS2;


    public List<CompanyInfoCountBean> getQS2() {
        return QS2;
    }

    public void setQS2(List<CompanyInfoCountBean> QS2) {
        this.QS2 = QS2;
    }

    public List<CompanyInfoCountBean> getDJ() {
        return DJ;
    }

    public void setDJ(List<CompanyInfoCountBean> DJ) {
        this.DJ = DJ;
    }

    public List<CompanyInfoCountBean> getPJ() {
        return PJ;
    }

    public void setPJ(List<CompanyInfoCountBean> PJ) {
        this.PJ = PJ;
    }

    public List<CompanyInfoCountBean> getWA() {
        return WA;
    }

    public void setWA(List<CompanyInfoCountBean> WA) {
        this.WA = WA;
    }

    public List<CompanyInfoCountBean> getQS1() {
        return QS1;
    }

    public void setQS1(List<CompanyInfoCountBean> QS1) {
        this.QS1 = QS1;
    }
}
