/*
 * Maps bill type codes from payment records to constants that carry a display text, a dictionary
 * key and a code value. Two dictionaries share this enum: bill types under one key and in/out
 * direction under another, so codes repeat across them, as OUT and CHARGE both use 1.
 * convertText(String) finds the bill-type constant for a code. convertText(String,String) passes a
 * sub-value to the matching PayTransBusTypeDefine converter, and convertInOutText picks the
 * direction. The setters change the constants themselves, which every user of the enum shares.
 */
package com.calvafen.cloudcabinet.config;

public enum PayTransBillTypeDefine {

    CHARGE("余额充值", "system_pay_billtype_status", "1"), WCASH("提现", "system_pay_billtype_status", "2"), TADE("在线交易", "system_pay_billtype_status", "3"), TADE_RUF(
            "退款", "system_pay_billtype_status", "4"), TADE_RUFS("返款", "system_pay_billtype_status", "5"), REIMBUR("报销", "system_pay_billtype_status",
            "11"), CHGBALANCE("转帐", "system_pay_billtype_status", "12"), INCOME("收入", "system_pay_billtype_status", "13"),

    CREDITCARD("月结", "system_pay_billtype_status", "14"), DS("打赏", "system_pay_billtype_status", "15"), HFJTRADE("嗨付券交易", "system_pay_billtype_status", "16"), CASHREJECT(
            "提现-退回", "system_pay_billtype_status", "17"),

    OUT("支出", "system_pay_billcollect_type", "1"), COM("收入", "system_pay_billcollect_type", "0");

    private String dictkey;
    private String text;
    private String value;

    /**
     * The parameter order is text, dictkey, value, which differs from the field order, so each
     * constant lists its label first.
     */
    private PayTransBillTypeDefine(String text, String dictkey, String value) {
        this.dictkey = dictkey;
        this.text = text;
        this.value = value;
    }

    /**
     * Any text other than 1 yields COM, including null and unknown strings. The call is made on
     * OUT's value, so a null text does not throw.
     */
    public static PayTransBillTypeDefine convertInOutText(String text) {
        if (OUT.getValue().equals(text)) {
            return OUT;
        } else {
            return COM;
        }
    }

    /**
     * Throws NullPointerException for a null billtype, since equals is called on it. REIMBUR and
     * CHGBALANCE codes return null, and HFJTRADE's 16 has no branch, so it also returns null. For
     * example, billtype 3 passes value to convert_TADE.
     */
    public static PayTransBusTypeDefine convertText(String billtype, String value) {
        if (billtype.equals(CHARGE.getValue())) {
            return PayTransBusTypeDefine.convert_CHARGE(value);
        } else if (billtype.equals(WCASH.getValue())) {
            return PayTransBusTypeDefine.convert_WCASH(value);
        } else if (billtype.equals(TADE.getValue())) {
            return PayTransBusTypeDefine.convert_TADE(value);
        } else if (billtype.equals(TADE_RUF.getValue())) {
            return PayTransBusTypeDefine.convert_RUF(value);
        } else if (billtype.equals(TADE_RUFS.getValue())) {
            return PayTransBusTypeDefine.convert_RUFS(value);
        } else if (billtype.equals(REIMBUR.getValue())) {
            return null;
        } else if (billtype.equals(CHGBALANCE.getValue())) {
            return null;
        } else if (billtype.equals(INCOME.getValue())) {
            return PayTransBusTypeDefine.convert_INCOME(value);
        } else if (billtype.equals(CREDITCARD.getValue())) {
            return PayTransBusTypeDefine.convert_CREDITCARD(value);
        } else if (billtype.equals(DS.getValue())) {
            return PayTransBusTypeDefine.convert_DS(value);
        } else if (billtype.equals(CASHREJECT.getValue())) {
            return PayTransBusTypeDefine.convert_CASHREJ(value);
        }
        return null;
    }

    /**
     * Only bill-type dictionary entries are checked, so 1 returns CHARGE and never OUT, and 0
     * returns null. A null billtype throws.
     */
    public static PayTransBillTypeDefine convertText(String billtype) {
        if (billtype.equals(CHARGE.getValue())) {
            return CHARGE;
        } else if (billtype.equals(WCASH.getValue())) {
            return WCASH;
        } else if (billtype.equals(TADE.getValue())) {
            return TADE;
        } else if (billtype.equals(TADE_RUF.getValue())) {
            return TADE_RUF;
        } else if (billtype.equals(TADE_RUFS.getValue())) {
            return TADE_RUFS;
        } else if (billtype.equals(REIMBUR.getValue())) {
            return REIMBUR;
        } else if (billtype.equals(CHGBALANCE.getValue())) {
            return CHGBALANCE;
        } else if (billtype.equals(INCOME.getValue())) {
            return INCOME;
        } else if (billtype.equals(CREDITCARD.getValue())) {
            return CREDITCARD;
        } else if (billtype.equals(DS.getValue())) {
            return DS;
        } else if (billtype.equals(HFJTRADE.getValue())) {
            return HFJTRADE;
        } else if (billtype.equals(CASHREJECT.getValue())) {
            return CASHREJECT;
        }
        return null;
    }

    public String getText() {
        return text;
    }

    /**
     * Changing text, dictkey or value alters the shared constant, so later lookups and comparisons
     * in convertText and convertInOutText see the new value.
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getDictkey() {
        return dictkey;
    }

    public void setDictkey(String dictkey) {
        this.dictkey = dictkey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the fixed label 快递物流 built onto an empty string. It reads no enum state.
     */
    public static String billTextDesc() {
        String fullDesc = "";
        fullDesc = fullDesc + "快递物流";
        return fullDesc;
    }

}
