/*
 * Holds a socket message whose text payload nests an object carrying a cabinet detail string and
 * an isClose flag, reached through getMessText().getObject().
 */
package com.calvafen.cloudcabinet.socket.bean;

public class AdminCabinetBoxBean extends TioMessageBean {

    private MessTextBean messText;


    public MessTextBean getMessText() {
        return messText;
    }

    public void setMessText(MessTextBean messText) {
        this.messText = messText;
    }


    /**
     * Non-static inner class, so each instance needs an enclosing AdminCabinetBoxBean instance to
     * be created.
     */
    public class MessTextBean {
        private objectBean object;

        public objectBean getObject() {
            return object;
        }

        public void setObject(objectBean object) {
            this.object = object;
        }

        public class objectBean {
            private String cabinetdtl;
            /**
             * Kept as text rather than a boolean; this bean does not check which values it holds.
             */
            private String isClose;

            public String getCabinetdtl() {
                return cabinetdtl;
            }

            public void setCabinetdtl(String cabinetdtl) {
                this.cabinetdtl = cabinetdtl;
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
