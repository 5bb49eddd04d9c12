/*
 * Groups a cabinet id, a lock string and a list of detail-id and express-id pairs into one mutable
 * request bean. The list is kept by reference exactly as given, so it is null until set, and later
 * changes a caller makes to it show through the getter.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.util.List;

public class GetExpressOpenOutCabinetReq {
    private String cabinetId;
    private String lock;
    private List<GetExpressDtlidAndExpidListBean> getExpressDtlidAndExpidList;

    /**
     * The field name starts with "get", so under JavaBean naming this getter exposes a property
     * called getExpressDtlidAndExpidList.
     */
    public List<GetExpressDtlidAndExpidListBean> getGetExpressDtlidAndExpidList() {
        return getExpressDtlidAndExpidList;
    }

    public String getCabinetId() {
        return cabinetId;
    }

    public void setCabinetId(String cabinetId) {
        this.cabinetId = cabinetId;
    }

    public void setGetExpressDtlidAndExpidList(List<GetExpressDtlidAndExpidListBean> getExpressDtlidAndExpidList) {
        this.getExpressDtlidAndExpidList = getExpressDtlidAndExpidList;
    }


    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }


    /**
     * A static nested pair whose two ids are primitive longs, so an unset id reads as 0.
     */
    public static class GetExpressDtlidAndExpidListBean {
        private long cabinetdtlId;
        private long expressId;

        public long getCabinetdtlId() {
            return cabinetdtlId;
        }

        public void setCabinetdtlId(long cabinetdtlId) {
            this.cabinetdtlId = cabinetdtlId;
        }

        public long getExpressId() {
            return expressId;
        }

        public void setExpressId(long expressId) {
            this.expressId = expressId;
        }
    }
}
