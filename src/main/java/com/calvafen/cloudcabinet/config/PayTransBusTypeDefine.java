/*
 * Catalogues payment transaction kinds as enum constants, each pairing a bill-type code
 * (billTypeValue) with a business code (busTypeValue), a display text and two dictionary key
 * names. The same busTypeValue recurs across bill types ("1" alone is used by six constants), so
 * lookup is split into one static convert method per bill-type group: the caller picks the method
 * for the bill type and passes the business code. getBillText gets its text by handing
 * billTypeValue to PayTransBillTypeDefine.convertText. Enum constants are singletons, so the
 * public setters change a field for every user of that constant, including later convert lookups.
 */
package com.calvafen.cloudcabinet.config;

public enum PayTransBusTypeDefine {
    //1 充值
    BUS_CHARGE("余额充值", "system_pay_billtype_status", "system_pay_bustype_status", "1", "1"),

    //2 提现
    BUS_PUT_CASH("提现", "system_pay_billtype_status", "system_pay_bustype_status", "2", "1"),
    //17 提现退回
    BUS_PUT_CASH_REJECT("提现-退回", "system_pay_billtype_status", "system_pay_bustype_status", "17", "1"),

    //3 支出
    WZ("未知", "system_pay_billtype_status", "system_pay_bustype_status", "3", "10001"),
    /**
     * WZ and BUS_TRADE_ZDPUTFREE share the pair ("3", "10001"); convert_TADE tests ZDPUTFREE
     * first, so "10001" maps here and WZ is reached only as the fallback for unmatched codes.
     */
    BUS_TRADE_ZDPUTFREE("上架费", "system_pay_billtype_status", "system_pay_bustype_status", "3", "10001"),
    BUS_TRADE_ZDPICKFREE("下架费", "system_pay_billtype_status","system_pay_bustype_status", "3", "10002"),
    BUS_TRADE_ZDUSEFREE("使用费", "system_pay_billtype_status", "system_pay_bustype_status", "3", "10003"),
    BUS_TRADE_ZDUSEFREEDELAYFREE("使用超时费", "system_pay_billtype_status", "system_pay_bustype_status", "3", "10004"),
    BUS_TRADE_PAITICKFREE("派件费", "system_pay_billtype_status", "system_pay_bustype_status", "3", "10005"),
    /**
     * TCKDDRD takes 10007 while DSHK on the next line takes 10006, so codes in this group are not
     * in declaration order; lookups match on the string, not on position.
     */
    BUS_TRADE_TCKDDRD("快递费", "system_pay_billtype_status", "system_pay_bustype_status", "3", "10007"),
    BUS_TRADE_DSHK("代收货款", "system_pay_billtype_status", "system_pay_bustype_status", "3", "10006"),
    BUS_TRADE_TGUSE("云柜使用费", "system_pay_billtype_status",  "system_pay_bustype_status", "3", "10008"),
    BUS_TRADE_TGCS("云柜超时费", "system_pay_billtype_status",  "system_pay_bustype_status", "3", "10009"),
    BUS_TRADE_TGBG("云柜并柜费", "system_pay_billtype_status",  "system_pay_bustype_status", "3", "10010"),

    //4 退款
    BUS_TRADE_RUF_ZDPUTFREE("退款-上架费", "system_pay_billtype_status", "system_pay_bustype_status","4", "10001"),
    /**
     * Each refund constant carries the same busTypeValue as its group-3 namesake, e.g.
     * BUS_TRADE_RUF_DSHK and BUS_TRADE_DSHK both hold "10006"; only billTypeValue ("4" versus "3")
     * tells them apart.
     */
    BUS_TRADE_RUF_ZDPICKFREE("退款-下架费", "system_pay_billtype_status", "system_pay_bustype_status","4", "10002"),
    BUS_TRADE_RUF_ZDUSEFREE("退款-使用费", "system_pay_billtype_status", "system_pay_bustype_status","4", "10003"),
    BUS_TRADE_RUF_ZDUSEFREEDELAYFREE("退款-使用超时费", "system_pay_billtype_status", "system_pay_bustype_status","4", "10004"),
    BUS_TRADE_RUF_PAITICKFREE("退款-派件费", "system_pay_billtype_status", "system_pay_bustype_status","4", "10005"),
    BUS_TRADE_RUF_TCKDDRD("退款-快递费", "system_pay_billtype_status", "system_pay_bustype_status","4", "10007"),
    BUS_TRADE_RUF_DSHK("退款-代收货款", "system_pay_billtype_status", "system_pay_bustype_status","4", "10006"),
    BUS_TRADE_RUF_TGUSE("退款-云柜使用费", "system_pay_billtype_status",  "system_pay_bustype_status", "4", "10008"),
    BUS_TRADE_RUF_TGCS("退款-云柜超时费", "system_pay_billtype_status",  "system_pay_bustype_status", "4", "10009"),
    BUS_TRADE_RUF_TGBG("退款-云柜并柜", "system_pay_billtype_status",  "system_pay_bustype_status", "4", "10010"),

    //5 退款 | 返款
    BUS_TRADE_RUFS_DSHK("返款-代收货款", "system_pay_billtype_status", "system_pay_bustype_status","5", "10007"),
    /**
     * Group 5 codes differ from their group-3 namesakes: the DSHK return above uses 10007 and this
     * one 10008, so convert_RUFS("10006") returns null.
     */
    BUS_TRADE_RUFS_BGUSE("返款-并柜使用费", "system_pay_billtype_status", "system_pay_bustype_status","5", "10008"),

    //12 充值 | 接收 | 转帐
    BUS_CHGBALANCE_BALANCE("余额转帐", "system_pay_billtype_status", "system_pay_bustype_status","12", "1"),
    BUS_CHGBALANCE_HFJYE("嗨付券转赠", "system_pay_billtype_status", "system_pay_bustype_status", "12", "2"),

    //13 充值 分类充值
    BUS_TC_INCOME_TCKDDRD("提成-同城快递当日达", "system_pay_billtype_status", "system_pay_bustype_status", "13", "1"),
    BUS_TC_INCOME_TCKDCRD("提成-同城快递次日达", "system_pay_billtype_status", "system_pay_bustype_status", "13", "2"),
    BUS_TC_INCOME_TCZS("提成-同城专送", "system_pay_billtype_status", "system_pay_bustype_status", "13", "3"),
    BUS_TC_INCOME_TCYS("提成-同城运输", "system_pay_billtype_status", "system_pay_bustype_status", "13", "4"),
    BUS_TC_INCOME_CSPS("提成-城市配送", "system_pay_billtype_status", "system_pay_bustype_status", "13", "5"),
    BUS_TC_INCOME_DSHK("提成-代收货款", "system_pay_billtype_status", "system_pay_bustype_status", "13", "6"),

    /**
     * The BUS_LWF_INCOME codes run 11–16, ten above the matching BUS_TC_INCOME codes 1–6, which
     * keeps every code unique inside bill type "13".
     */
    BUS_LWF_INCOME_TCKDDRD("劳务费-同城快递当日达", "system_pay_billtype_status", "system_pay_bustype_status", "13", "11"),
    BUS_LWF_INCOME_TCKDCRD("劳务费-同城快递次日达", "system_pay_billtype_status", "system_pay_bustype_status", "13", "12"),
    BUS_LWF_INCOME_TCZS("劳务费-同城专送", "system_pay_billtype_status", "system_pay_bustype_status", "13", "13"),
    BUS_LWF_INCOME_TCYS("劳务费-同城运输", "system_pay_billtype_status", "system_pay_bustype_status", "13", "14"),
    BUS_LWF_INCOME_CSPS("劳务费-城市配送", "system_pay_billtype_status", "system_pay_bustype_status", "13", "15"),
    BUS_LWF_INCOME_DSHK("劳务费-代收货款", "system_pay_billtype_status", "system_pay_bustype_status", "13", "16"),

    //14 授信充值
    BUS_CREDITCARD_LIFTINGAMOUNT("帐户提额", "system_pay_billtype_status", "system_pay_bustype_status", "14", "1"),
    BUS_CREDITCARD_DERETEAMOUNT("帐户降额", "system_pay_billtype_status", "system_pay_bustype_status", "14", "2"),
    BUS_CREDITCARD_REPAYMENT("帐户还款", "system_pay_billtype_status", "system_pay_bustype_status", "14", "3"),

    //15 打赏支出
    BUS_TRADE_QJDS_DS("取件打赏", "system_pay_billtype_status", "system_pay_bustype_status", "15", "7"),
    /**
     * Group 15 starts its codes at 7 rather than 1, so convert_DS("1") returns null.
     */
    BUS_TRADE_PJDS_DS("派件打赏", "system_pay_billtype_status", "system_pay_bustype_status", "15", "8");

    /**
     * Arguments arrive in a different order from the field declarations: text first, then the two
     * key names, then the bill-type code and the business code; billText is not set here.
     */
    PayTransBusTypeDefine(String busText, String billTypeKey, String busTypeKey, String billTypeValue, String busTypeValue) {
        this.busText = busText;
        this.billTypeKey = billTypeKey;
        this.busTypeKey = busTypeKey;
        this.billTypeValue = billTypeValue;
        this.busTypeValue = busTypeValue;
    }

    // 创建一个充值转换方法
    public static com.calvafen.cloudcabinet.config.PayTransBusTypeDefine convert_CHARGE(String value) {
        if (value.equals(BUS_CHARGE.getBusTypeValue())) {
            return BUS_CHARGE;
        }

        return null;
    }

    /**
     * Matches only BUS_PUT_CASH's code; BUS_PUT_CASH_REJECT also has "1" but bill type "17", so it
     * is reached through convert_CASHREJ instead.
     */
    public static com.calvafen.cloudcabinet.config.PayTransBusTypeDefine convert_WCASH(String value) {
        if (value.equals(BUS_PUT_CASH.getBusTypeValue())) {
            return BUS_PUT_CASH;
        }
        return null;
    }
    /**
     * Scans the bill-type "3" constants in order and, unlike most converters, falls back to WZ
     * instead of null, so any non-null input yields a constant; e.g. "10009" gives BUS_TRADE_TGCS
     * and "99" gives WZ.
     */
    public static com.calvafen.cloudcabinet.config.PayTransBusTypeDefine convert_TADE(String value) {
        if (value.equals(BUS_TRADE_ZDPUTFREE.getBusTypeValue())) {
            return BUS_TRADE_ZDPUTFREE;
        } else if (value.equals(BUS_TRADE_ZDPICKFREE.getBusTypeValue())) {
            return BUS_TRADE_ZDPICKFREE;
        } else if (value.equals(BUS_TRADE_ZDUSEFREE.getBusTypeValue())) {
            return BUS_TRADE_ZDUSEFREE;
        } else if (value.equals(BUS_TRADE_ZDUSEFREEDELAYFREE.getBusTypeValue())) {
            return BUS_TRADE_ZDUSEFREEDELAYFREE;
        } else if (value.equals(BUS_TRADE_PAITICKFREE.getBusTypeValue())) {
            return BUS_TRADE_PAITICKFREE;
        } else if (value.equals(BUS_TRADE_TCKDDRD.getBusTypeValue())) {
            return BUS_TRADE_TCKDDRD;
        } else if (value.equals(BUS_TRADE_DSHK.getBusTypeValue())) {
            return BUS_TRADE_DSHK;
        } else if (value.equals(BUS_TRADE_TGUSE.getBusTypeValue())) {
            return BUS_TRADE_TGUSE;
        } else if (value.equals(BUS_TRADE_TGCS.getBusTypeValue())) {
            return BUS_TRADE_TGCS;
        }else if (value.equals(BUS_TRADE_TGBG.getBusTypeValue())) {
            return BUS_TRADE_TGBG;
        }
        return WZ;
    }

    /**
     * Same scan for refunds with the same WZ fallback; WZ's billTypeValue is "3", so an unmatched
     * refund code yields a constant from the charge group.
     */
    public static com.calvafen.cloudcabinet.config.PayTransBusTypeDefine convert_RUF(String value) {
        if (value.equals(BUS_TRADE_RUF_ZDPUTFREE.getBusTypeValue())) {
            return BUS_TRADE_RUF_ZDPUTFREE;
        } else if (value.equals(BUS_TRADE_RUF_ZDPICKFREE.getBusTypeValue())) {
            return BUS_TRADE_RUF_ZDPICKFREE;
        } else if (value.equals(BUS_TRADE_RUF_ZDUSEFREE.getBusTypeValue())) {
            return BUS_TRADE_RUF_ZDUSEFREE;
        } else if (value.equals(BUS_TRADE_RUF_ZDUSEFREEDELAYFREE.getBusTypeValue())) {
            return BUS_TRADE_RUF_ZDUSEFREEDELAYFREE;
        } else if (value.equals(BUS_TRADE_RUF_PAITICKFREE.getBusTypeValue())) {
            return BUS_TRADE_RUF_PAITICKFREE;
        } else if (value.equals(BUS_TRADE_RUF_TCKDDRD.getBusTypeValue())) {
            return BUS_TRADE_RUF_TCKDDRD;
        } else if (value.equals(BUS_TRADE_RUF_DSHK.getBusTypeValue())) {
            return BUS_TRADE_RUF_DSHK;
        } else if (value.equals(BUS_TRADE_RUF_TGUSE.getBusTypeValue())) {
            return BUS_TRADE_RUF_TGUSE;
        } else if (value.equals(BUS_TRADE_RUF_TGCS.getBusTypeValue())) {
            return BUS_TRADE_RUF_TGCS;
        }else if (value.equals(BUS_TRADE_RUF_TGBG.getBusTypeValue())) {
            return BUS_TRADE_RUF_TGBG;
        }
        return WZ;
    }

    /**
     * Only "10007" and "10008" match; anything else, including the other group-3 codes, returns
     * null.
     */
    public static com.calvafen.cloudcabinet.config.PayTransBusTypeDefine convert_RUFS(String value) {
        if (value.equals(BUS_TRADE_RUFS_DSHK.getBusTypeValue())) {
            return BUS_TRADE_RUFS_DSHK;
        } else if (value.equals(BUS_TRADE_RUFS_BGUSE.getBusTypeValue())) {
            return BUS_TRADE_RUFS_BGUSE;
        } else {
            return null;
        }
    }

    public static com.calvafen.cloudcabinet.config.PayTransBusTypeDefine convert_CHGBALANCE(String value) {
        if (value.equals(BUS_CHGBALANCE_BALANCE.getBusTypeValue())) {
            return BUS_CHGBALANCE_BALANCE;
        } else if (value.equals(BUS_CHGBALANCE_HFJYE.getBusTypeValue())) {
            return BUS_CHGBALANCE_HFJYE;
        } else {
            return null;
        }
    }

    /**
     * Codes 1–6 resolve to BUS_TC_INCOME constants and 11–16 to BUS_LWF_INCOME constants; each
     * test compares against a distinct string, so the order of the chain does not change the
     * result, e.g. "15" gives BUS_LWF_INCOME_CSPS and "7" gives null.
     */
    public static com.calvafen.cloudcabinet.config.PayTransBusTypeDefine convert_INCOME(String value) {
        if (value.equals(BUS_TC_INCOME_TCKDCRD.getBusTypeValue())) {
            return BUS_TC_INCOME_TCKDCRD;
        } else if (value.equals(BUS_TC_INCOME_TCKDDRD.getBusTypeValue())) {
            return BUS_TC_INCOME_TCKDDRD;
        } else if (value.equals(BUS_TC_INCOME_TCZS.getBusTypeValue())) {
            return BUS_TC_INCOME_TCZS;
        } else if (value.equals(BUS_TC_INCOME_TCYS.getBusTypeValue())) {
            return BUS_TC_INCOME_TCYS;
        } else if (value.equals(BUS_TC_INCOME_CSPS.getBusTypeValue())) {
            return BUS_TC_INCOME_CSPS;
        } else if (value.equals(BUS_TC_INCOME_DSHK.getBusTypeValue())) {
            return BUS_TC_INCOME_DSHK;
        } else if (value.equals(BUS_LWF_INCOME_TCKDCRD.getBusTypeValue())) {
            return BUS_LWF_INCOME_TCKDCRD;
        } else if (value.equals(BUS_LWF_INCOME_TCKDDRD.getBusTypeValue())) {
            return BUS_LWF_INCOME_TCKDDRD;
        } else if (value.equals(BUS_LWF_INCOME_TCZS.getBusTypeValue())) {
            return BUS_LWF_INCOME_TCZS;
        } else if (value.equals(BUS_LWF_INCOME_TCYS.getBusTypeValue())) {
            return BUS_LWF_INCOME_TCYS;
        } else if (value.equals(BUS_LWF_INCOME_CSPS.getBusTypeValue())) {
            return BUS_LWF_INCOME_CSPS;
        } else if (value.equals(BUS_LWF_INCOME_DSHK.getBusTypeValue())) {
            return BUS_LWF_INCOME_DSHK;
        } else {
            return null;
        }
    }

    /**
     * "1", "2" and "3" map to the three bill-type "14" constants in declaration order; any other
     * code gives null.
     */
    public static com.calvafen.cloudcabinet.config.PayTransBusTypeDefine convert_CREDITCARD(String value) {
        if (value.equals(BUS_CREDITCARD_LIFTINGAMOUNT.getBusTypeValue())) {
            return BUS_CREDITCARD_LIFTINGAMOUNT;
        } else if (value.equals(BUS_CREDITCARD_DERETEAMOUNT.getBusTypeValue())) {
            return BUS_CREDITCARD_DERETEAMOUNT;
        } else if (value.equals(BUS_CREDITCARD_REPAYMENT.getBusTypeValue())) {
            return BUS_CREDITCARD_REPAYMENT;
        } else {
            return null;
        }
    }
    public static com.calvafen.cloudcabinet.config.PayTransBusTypeDefine convert_DS(String value) {
        if (value.equals(BUS_TRADE_QJDS_DS.getBusTypeValue())) {
            return BUS_TRADE_QJDS_DS;
        } else if (value.equals(BUS_TRADE_PJDS_DS.getBusTypeValue())) {
            return BUS_TRADE_PJDS_DS;
        } else {
            return null;
        }
    }

    /**
     * BUS_PUT_CASH_REJECT is the only bill-type "17" constant, so this returns it for "1" and null
     * for anything else.
     */
    public static com.calvafen.cloudcabinet.config.PayTransBusTypeDefine convert_CASHREJ(String value) {
        if (value.equals(BUS_PUT_CASH_REJECT.getBusTypeValue())) {
            return BUS_PUT_CASH_REJECT;
        }
        return null;
    }

    /**
     * billTypeKey and busTypeKey hold the same two strings in every constant; billTypeValue and
     * busTypeValue are the codes read under those keys.
     */
    private String billTypeKey;
    private String busTypeKey;
    private String billTypeValue;
    private String busTypeValue;
    private String busText;
    /**
     * billText is written only by setBillText; getBillText computes its result from billTypeValue
     * instead of reading this field.
     */
    private String billText;

    public String getBillTypeKey() {
        return billTypeKey;
    }

    public void setBillTypeKey(String billTypeKey) {
        this.billTypeKey = billTypeKey;
    }

    public String getBusTypeKey() {
        return busTypeKey;
    }

    public void setBusTypeKey(String busTypeKey) {
        this.busTypeKey = busTypeKey;
    }

    public String getBillTypeValue() {
        return billTypeValue;
    }

    public void setBillTypeValue(String billTypeValue) {
        this.billTypeValue = billTypeValue;
    }

    public String getBusTypeValue() {
        return busTypeValue;
    }

    /**
     * Changing this on a constant changes what the convert methods match, since they read
     * getBusTypeValue at call time.
     */
    public void setBusTypeValue(String busTypeValue) {
        this.busTypeValue = busTypeValue;
    }

    public String getBusText() {
        return busText;
    }

    public void setBusText(String busText) {
        this.busText = busText;
    }

    public String getBillText() {
        // Passes billTypeValue to PayTransBillTypeDefine.convertText and calls getText on what it
        // returns, so the text follows billTypeValue, e.g. "3" for every BUS_TRADE_ charge
        // constant.
        return PayTransBillTypeDefine.convertText(billTypeValue).getText(); //通过billTypeValue便能自动转换；
    }

    public void setBillText(String billText) {
        this.billText = billText;
    }
}
