/*
 * Groups the data of one site: an account part that only holds a cabinet id, an amount kept as
 * text, and a cabinet part of type OpsBean. Two nested static holders sit alongside it. The
 * account holder is what comCabinetAccount points to, while ComCabinetBean is a separate
 * Serializable holder of an id, a phone, a remark and address parts. Nothing links the holders
 * beyond these references, and every field starts null.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.io.Serializable;

public class SiteInfo {

    private ComCabinetAccountBean comCabinetAccount;
    /**
     * Stored as a String, so any numeric use needs parsing by the caller; no format is enforced
     * here.
     */
    private String amount;
    private OpsBean comCabinet;

    public ComCabinetAccountBean getComCabinetAccount() {
        return comCabinetAccount;
    }

    public void setComCabinetAccount(ComCabinetAccountBean comCabinetAccount) {
        this.comCabinetAccount = comCabinetAccount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public OpsBean getComCabinet() {
        return comCabinet;
    }

    public void setComCabinet(OpsBean comCabinet) {
        this.comCabinet = comCabinet;
    }

    /**
     * Static, so it can be created without an enclosing SiteInfo; it wraps a single cabinet id.
     */
    public static class ComCabinetAccountBean {

        private String cabinetId;

        public String getCabinetId() {
            return cabinetId;
        }

        public void setCabinetId(String cabinetId) {
            this.cabinetId = cabinetId;
        }
    }

    /**
     * Serializable, with only String fields, so an instance can be written whole by Java
     * serialization; the address is split from province down to building.
     */
    public static class ComCabinetBean implements Serializable {

        private String id;
        private String receiveTel;
        private String remark;
        private String province;
        private String city;
        private String district;
        private String community;
        private String building;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReceiveTel() {
            return receiveTel;
        }

        public void setReceiveTel(String receiveTel) {
            this.receiveTel = receiveTel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }
    }
}
