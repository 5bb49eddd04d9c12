/*
 * Carries express company identifiers, a receive telephone string, a CompanyNoEntity and a nested
 * instance of this same class, all read and written through plain accessors. Values pass in and
 * out unchanged, with no checks on null or format.
 */
package com.calvafen.cloudcabinet.http.responst;

import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;

public class QueryWaybillNoInfoForOpenRes extends BaseRes {

    private String expCompanyId;
    private String expCompanyCode;
    private String expCompanyName;
    private String receiveTel;
    private CompanyNoEntity inOrder;
    /**
     * data has this class's own type, so responses can nest inside one another; a walk down
     * successive data fields ends only at a null, and an instance set as its own data would never
     * reach one.
     */
    private QueryWaybillNoInfoForOpenRes data;

    public String getExpCompanyId() {
        return expCompanyId;
    }

    public void setExpCompanyId(String expCompanyId) {
        this.expCompanyId = expCompanyId;
    }

    public String getExpCompanyCode() {
        return expCompanyCode;
    }

    public void setExpCompanyCode(String expCompanyCode) {
        this.expCompanyCode = expCompanyCode;
    }

    public String getExpCompanyName() {
        return expCompanyName;
    }

    public void setExpCompanyName(String expCompanyName) {
        this.expCompanyName = expCompanyName;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public CompanyNoEntity getInOrder() {
        return inOrder;
    }

    public void setInOrder(CompanyNoEntity inOrder) {
        this.inOrder = inOrder;
    }

    public QueryWaybillNoInfoForOpenRes getData() {
        return data;
    }

    public void setData(QueryWaybillNoInfoForOpenRes data) {
        this.data = data;
    }
}
