/*
 * Carries quote data as a mutable bean with plain getters and setters and no logic. It holds a
 * quote type, big, middle and small prices, times and quote values, a subject with its
 * description, an id, and a nested duration object, and every value except the nested object is a
 * string. Nothing here parses or checks these strings, so numeric text stays unvalidated until a
 * caller converts it. The nested object is null until setQuoteTypeduration supplies one.
 */
package com.calvafen.cloudcabinet.http.bean;

public class ComQuoteExtBean {
    private String quoteType;
    private String bigprice;
    private String middleprice;
    private String smallprice;
    private String bigtime;
    private String middletime;
    private String smalltime;
    private String comSubject;
    private String quoteMiddle;
    /**
     * Stays null unless set, so callers that read its prices should test for null first.
     */
    private QuoteTypedurationBean quoteTypeduration;
    private String comSubDesc;
    private String quoteBig;
    private String id;
    private String quoteSmall;

    public QuoteTypedurationBean getQuoteTypeduration() {
        return quoteTypeduration;
    }

    public void setQuoteTypeduration(QuoteTypedurationBean quoteTypeduration) {
        this.quoteTypeduration = quoteTypeduration;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }
    public void setComSubject(String comSubject) {
        this.comSubject = comSubject;
    }
    public String getComSubject() {
        return comSubject;
    }
    public void setComSubDesc(String comSubDesc) {
        this.comSubDesc = comSubDesc;
    }
    public String getComSubDesc() {
        return comSubDesc;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    public String getQuoteType() {
        return quoteType;
    }

    public String getQuoteBig() {
        return quoteBig;
    }

    public void setQuoteBig(String quoteBig) {
        this.quoteBig = quoteBig;
    }

    public String getQuoteMiddle() {
        return quoteMiddle;
    }

    public void setQuoteMiddle(String quoteMiddle) {
        this.quoteMiddle = quoteMiddle;
    }

    public String getQuoteSmall() {
        return quoteSmall;
    }

    public void setQuoteSmall(String quoteSmall) {
        this.quoteSmall = quoteSmall;
    }

    /**
     * The three price fields and the three time fields are independent strings, and no setter
     * keeps them consistent with quoteBig, quoteMiddle and quoteSmall or with the nested bean's
     * prices.
     */
    public void setBigprice(String bigprice) {
        this.bigprice = bigprice;
    }
    public String getBigprice() {
        return bigprice;
    }

    public void setMiddleprice(String middleprice) {
        this.middleprice = middleprice;
    }
    public String getMiddleprice() {
        return middleprice;
    }

    public void setSmallprice(String smallprice) {
        this.smallprice = smallprice;
    }
    public String getSmallprice() {
        return smallprice;
    }

    public void setBigtime(String bigtime) {
        this.bigtime = bigtime;
    }
    public String getBigtime() {
        return bigtime;
    }

    public void setMiddletime(String middletime) {
        this.middletime = middletime;
    }
    public String getMiddletime() {
        return middletime;
    }

    public void setSmalltime(String smalltime) {
        this.smalltime = smalltime;
    }
    public String getSmalltime() {
        return smalltime;
    }

    /**
     * Declared as an inner class rather than a static one, so each instance holds a reference to
     * an enclosing ComQuoteExtBean and must be created as outer.new QuoteTypedurationBean(); its
     * implicit constructor takes that enclosing instance as a hidden parameter.
     */
    public class QuoteTypedurationBean {
        private String id;
        /**
         * quoteId is a separate string from the outer bean's id, and nothing here links the two.
         */
        private String quoteId;
        private String bigPrice;
        private String midPrice;
        private String smallPrice;
        /**
         * strappingTape and trolley are strings kept alongside the three prices, and they are set
         * and read with no conversion.
         */
        private String strappingTape;
        private String trolley;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuoteId() {
            return quoteId;
        }

        public void setQuoteId(String quoteId) {
            this.quoteId = quoteId;
        }

        public String getBigPrice() {
            return bigPrice;
        }

        public void setBigPrice(String bigPrice) {
            this.bigPrice = bigPrice;
        }

        public String getMidPrice() {
            return midPrice;
        }

        public void setMidPrice(String midPrice) {
            this.midPrice = midPrice;
        }

        public String getSmallPrice() {
            return smallPrice;
        }

        public void setSmallPrice(String smallPrice) {
            this.smallPrice = smallPrice;
        }

        public String getStrappingTape() {
            return strappingTape;
        }

        public void setStrappingTape(String strappingTape) {
            this.strappingTape = strappingTape;
        }

        public String getTrolley() {
            return trolley;
        }

        public void setTrolley(String trolley) {
            this.trolley = trolley;
        }
    }
}
