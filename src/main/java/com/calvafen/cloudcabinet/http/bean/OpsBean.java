/*
 * Holds one cabinet's location and identity fields, plus a nested result tree reached through
 * checkOpenDoor. The tree runs from OpsBean to CheckOpenDoorBean to DataBean, then to a list of
 * CodeAndCodeDtlListBean, each holding a list of DtlListBean leaves, so a leaf is read as
 * getCheckOpenDoor().getData().getCodeAndCodeDtlList().get(i).getDtlList().get(j). Every level
 * starts null, so each getter's result must be checked before the next call. All nested classes
 * are static and Serializable, so the whole tree serializes with its OpsBean without pulling in an
 * enclosing instance.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.io.Serializable;
import java.util.List;

public class OpsBean implements Serializable {

    private String cabinetCode;
    private String cabinetName;
    private String city;
    private String district;
    private String community;
    /**
     * timeOutHour is held as text, so any hour count in it must be parsed by the caller.
     */
    private String timeOutHour;
    private String id;
    /**
     * Top of the nested tree; it stays null until set, and setCheckOpenDoor stores the reference
     * as given.
     */
    private CheckOpenDoorBean checkOpenDoor;
    private String batchId;
    /**
     * province, city, district, community and building are separate Strings, with no check that
     * they agree with each other.
     */
    private String province;
    private String building;
    /**
     * stationId and batchId are Strings kept alongside id, with no rule tying the three together.
     */
    private String stationId;

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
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

    public String getTimeOutHour() {
        return timeOutHour;
    }

    public void setTimeOutHour(String timeOutHour) {
        this.timeOutHour = timeOutHour;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CheckOpenDoorBean getCheckOpenDoor() {
        return checkOpenDoor;
    }

    public void setCheckOpenDoor(CheckOpenDoorBean checkOpenDoor) {
        this.checkOpenDoor = checkOpenDoor;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    /**
     * Wraps only a data field; because it is static, an instance can exist without any OpsBean and
     * holds no reference back to one.
     */
    public static class CheckOpenDoorBean implements Serializable {

        private DataBean data;

        /**
         * Returns null until setData is called, so a caller walking the tree must stop here when
         * the result is null.
         */
        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Holds the list of code groups; the field is typed as List, so serialization succeeds
         * only when the list object actually stored is itself serializable, as ArrayList is.
         */
        public static class DataBean implements Serializable {

            private List<CodeAndCodeDtlListBean> codeAndCodeDtlList;

            /**
             * Returns the stored list itself, so changes made through it alter this DataBean.
             */
            public List<CodeAndCodeDtlListBean> getCodeAndCodeDtlList() {
                return codeAndCodeDtlList;
            }

            public void setCodeAndCodeDtlList(List<CodeAndCodeDtlListBean> codeAndCodeDtlList) {
                this.codeAndCodeDtlList = codeAndCodeDtlList;
            }

            /**
             * One group in codeAndCodeDtlList, carrying only its dtlList; a caller iterating it
             * must handle both a null and an empty dtlList.
             */
            public static class CodeAndCodeDtlListBean implements Serializable {

                private List<DtlListBean> dtlList;

                public List<DtlListBean> getDtlList() {
                    return dtlList;
                }

                /**
                 * Stores the given list reference without copying, so later changes to that list
                 * show through getDtlList.
                 */
                public void setDtlList(List<DtlListBean> dtlList) {
                    this.dtlList = dtlList;
                }

                /**
                 * A leaf record whose field names match many in CloudCabinetDetailed, with diploid
                 * an int in both; nothing in this file converts between the two types.
                 */
                public static class DtlListBean implements Serializable {

                    private String cabinetId;
                    /**
                     * cabinetTemplateCode and cabinetTemplateId are two separate Strings, and
                     * setting one does not update the other.
                     */
                    private String cabinetTemplateCode;
                    private String cabinetTemplateId;
                    private String category;
                    private String code;
                    /**
                     * diploid is a primitive int, so an unset value reads as 0.
                     */
                    private int diploid;
                    private String id;
                    private String isUse;
                    private String memo;
                    private String num;
                    private String operator;
                    private String operatorDate;
                    private String operatorName;
                    /**
                     * status, isUse and isClose are Strings, so checks on them compare text and
                     * must allow for null.
                     */
                    private String status;
                    private String type;
                    private String isClose;

                    public String getCabinetId() {
                        return cabinetId;
                    }

                    public void setCabinetId(String cabinetId) {
                        this.cabinetId = cabinetId;
                    }

                    public String getCabinetTemplateCode() {
                        return cabinetTemplateCode;
                    }

                    public void setCabinetTemplateCode(String cabinetTemplateCode) {
                        this.cabinetTemplateCode = cabinetTemplateCode;
                    }

                    public String getCabinetTemplateId() {
                        return cabinetTemplateId;
                    }

                    public void setCabinetTemplateId(String cabinetTemplateId) {
                        this.cabinetTemplateId = cabinetTemplateId;
                    }

                    public String getCategory() {
                        return category;
                    }

                    public void setCategory(String category) {
                        this.category = category;
                    }

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public int getDiploid() {
                        return diploid;
                    }

                    public void setDiploid(int diploid) {
                        this.diploid = diploid;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getIsUse() {
                        return isUse;
                    }

                    public void setIsUse(String isUse) {
                        this.isUse = isUse;
                    }

                    public String getMemo() {
                        return memo;
                    }

                    public void setMemo(String memo) {
                        this.memo = memo;
                    }

                    public String getNum() {
                        return num;
                    }

                    public void setNum(String num) {
                        this.num = num;
                    }

                    public String getOperator() {
                        return operator;
                    }

                    public void setOperator(String operator) {
                        this.operator = operator;
                    }

                    public String getOperatorDate() {
                        return operatorDate;
                    }

                    public void setOperatorDate(String operatorDate) {
                        this.operatorDate = operatorDate;
                    }

                    public String getOperatorName() {
                        return operatorName;
                    }

                    public void setOperatorName(String operatorName) {
                        this.operatorName = operatorName;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getIsClose() {
                        return isClose;
                    }

                    public void setIsClose(String isClose) {
                        this.isClose = isClose;
                    }
                }
            }
        }
    }
}
