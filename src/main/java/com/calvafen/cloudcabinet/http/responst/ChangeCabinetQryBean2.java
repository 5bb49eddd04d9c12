/*
 * Models a nested result tree: a map from string keys to ArrayLists of MergeCabinetInfo, plus one
 * QuoResBean. The QuoResBean in turn holds a list of ComQuoteExtListBean quote entries and a list
 * of GruopQryResListBean group rows. Each ComQuoteExtListBean can carry one QuoteTypedurationBean
 * with its own price fields. All nested classes are static and Serializable, so they can be built
 * without an enclosing instance, but serializing the whole tree also needs the MergeCabinetInfo
 * elements and the concrete map and lists placed in it to be serializable. Every accessor stores
 * or returns references directly, with no copying or checks.
 */
package com.calvafen.cloudcabinet.http.responst;

import com.calvafen.cloudcabinet.http.bean.MergeCabinetInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChangeCabinetQryBean2 implements Serializable{

    /**
     * Values are typed ArrayList rather than List, so setListMap only accepts a map declared with
     * ArrayList values.
     */
    private Map<String, ArrayList<MergeCabinetInfo>> listMap;

    /**
     * quoRes is null until setQuoRes is called, so callers walking into its lists must check it
     * first.
     */
    private QuoResBean quoRes;

    public Map<String, ArrayList<MergeCabinetInfo>> getListMap() {
        return listMap;
    }

    /**
     * Keeps the caller's map itself, so later changes the caller makes to it show up through
     * getListMap.
     */
    public void setListMap(Map<String, ArrayList<MergeCabinetInfo>> listMap) {
        this.listMap = listMap;
    }

    public QuoResBean getQuoRes() {
        return quoRes;
    }

    public void setQuoRes(QuoResBean quoRes) {
        this.quoRes = quoRes;
    }

    public static class QuoResBean implements Serializable{

        /**
         * Both lists start null rather than empty, so a caller iterating them must handle null.
         */
        private List<ComQuoteExtListBean> comQuoteExtList;

        private List<GruopQryResListBean> gruopQryResList;

        public List<GruopQryResListBean> getGruopQryResList() {
            return gruopQryResList;
        }

        /**
         * Stores the given list reference directly, so the caller's later additions appear in this
         * bean.
         */
        public void setGruopQryResList(List<GruopQryResListBean> gruopQryResList) {
            this.gruopQryResList = gruopQryResList;
        }

        public List<ComQuoteExtListBean> getComQuoteExtList() {
            return comQuoteExtList;
        }

        public void setComQuoteExtList(List<ComQuoteExtListBean> comQuoteExtList) {
            this.comQuoteExtList = comQuoteExtList;
        }

        /**
         * One quote entry in which every field is text except quoteTypeduration, which is a nested
         * object.
         */
        public static class ComQuoteExtListBean implements Serializable{

            private String id;
            private String comSubject;
            private String comSubDesc;
            /**
             * quoteType and quoteTypeName are set separately; nothing here maps a type code to its
             * name.
             */
            private String quoteType;
            /**
             * The big, middle and small quote values are strings, so comparing or summing them
             * needs parsing first; compared as text, "10" sorts before "9".
             */
            private String quoteBig;
            private String quoteMiddle;
            private String quoteSmall;
            private String operatename;
            private String subjectName;
            private String quoteTypeName;
            private String busTypeName;
            /**
             * Null unless set; getQuoteTypeduration returns the same object that was passed in, so
             * changes made to it are shared.
             */
            private QuoteTypedurationBean quoteTypeduration;
            private String quoteBonuses;
            private String weightintervals;
            private String expressCompanyName;
            /**
             * estimatedPrice is stored as given and is not computed from the quote or duration
             * prices.
             */
            private String estimatedPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getComSubject() {
                return comSubject;
            }

            public void setComSubject(String comSubject) {
                this.comSubject = comSubject;
            }

            public String getComSubDesc() {
                return comSubDesc;
            }

            public void setComSubDesc(String comSubDesc) {
                this.comSubDesc = comSubDesc;
            }

            public String getQuoteType() {
                return quoteType;
            }

            public void setQuoteType(String quoteType) {
                this.quoteType = quoteType;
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

            public String getOperatename() {
                return operatename;
            }

            public void setOperatename(String operatename) {
                this.operatename = operatename;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getQuoteTypeName() {
                return quoteTypeName;
            }

            public void setQuoteTypeName(String quoteTypeName) {
                this.quoteTypeName = quoteTypeName;
            }

            public String getBusTypeName() {
                return busTypeName;
            }

            public void setBusTypeName(String busTypeName) {
                this.busTypeName = busTypeName;
            }

            public QuoteTypedurationBean getQuoteTypeduration() {
                return quoteTypeduration;
            }

            public void setQuoteTypeduration(QuoteTypedurationBean quoteTypeduration) {
                this.quoteTypeduration = quoteTypeduration;
            }

            public String getQuoteBonuses() {
                return quoteBonuses;
            }

            public void setQuoteBonuses(String quoteBonuses) {
                this.quoteBonuses = quoteBonuses;
            }

            public String getWeightintervals() {
                return weightintervals;
            }

            public void setWeightintervals(String weightintervals) {
                this.weightintervals = weightintervals;
            }

            public String getExpressCompanyName() {
                return expressCompanyName;
            }

            public void setExpressCompanyName(String expressCompanyName) {
                this.expressCompanyName = expressCompanyName;
            }

            public String getEstimatedPrice() {
                return estimatedPrice;
            }

            public void setEstimatedPrice(String estimatedPrice) {
                this.estimatedPrice = estimatedPrice;
            }

            /**
             * Holds per-size prices plus strappingTape and trolley, all as text.
             */
            public static class QuoteTypedurationBean implements Serializable{
                private String id;
                /**
                 * quoteId is an independent field; nothing here checks that it equals the id of
                 * the enclosing quote entry.
                 */
                private String quoteId;
                private String bigPrice;
                private String midPrice;
                private String smallPrice;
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

        /**
         * One group row: type, qty and isUse are ints that default to 0 when unset, while price
         * and name stay null until set.
         */
        public static class GruopQryResListBean implements Serializable{

            private int type;
            private int qty;
            private String price;
            private String name;
            /**
             * isUse is an int rather than a boolean, so values other than 0 and 1 are accepted as
             * they come.
             */
            private int isUse;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getQty() {
                return qty;
            }

            public void setQty(int qty) {
                // No check on qty: zero and negative counts are stored unchanged.
                this.qty = qty;
            }

            /**
             * price is text and is not derived from qty; any total must be computed by the caller.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIsUse() {
                return isUse;
            }

            public void setIsUse(int isUse) {
                this.isUse = isUse;
            }
        }
    }
}
