/*
 * Response holder that pairs a message with one address result. The address keeps name, mobile,
 * province, city, district and detail as separate strings and does not compose or check them.
 */
package com.calvafen.cloudcabinet.http.bean;

public class AddressDataBean {

    private String msg;
    /**
     * Null until it is set, so callers reading getResult must handle a missing address.
     */
    private ResultBean result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an AddressDataBean instance, as reflection-based
     * mappers do.
     */
    public static class ResultBean {

        private String name;
        private String mobile;
        private String province;
        private String city;
        private String district;
        /**
         * detail is held apart from the three region fields, so a full address needs all four
         * joined by the reader.
         */
        private String detail;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
