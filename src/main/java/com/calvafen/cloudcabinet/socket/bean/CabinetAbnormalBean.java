/*
 * TioMessageBean message whose payload nests two levels deep: messText holds an object, and that
 * object carries an id, an order number and a cabinetdtlCode.
 */
package com.calvafen.cloudcabinet.socket.bean;

public class CabinetAbnormalBean extends TioMessageBean {

    private MessTextBean messText;

    public MessTextBean getMessText() {
        return messText;
    }

    public void setMessText(MessTextBean messText) {
        this.messText = messText;
    }

    /**
     * Reading a value walks getMessText().getObject() first, and either level may be null if it
     * was never set, so callers should check each step.
     */
    public static class MessTextBean {

        private ObjectBean object;

        public ObjectBean getObject() {
            return object;
        }

        public void setObject(ObjectBean object) {
            this.object = object;
        }

        /**
         * Every field of ObjectBean is a string, including id.
         */
        public static class ObjectBean {

            private String id;
            private String orderNo;
            private String cabinetdtlCode;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCabinetdtlCode() {
                return cabinetdtlCode;
            }

            public void setCabinetdtlCode(String cabinetdtlCode) {
                this.cabinetdtlCode = cabinetdtlCode;
            }
        }
    }
}
