/*
 * Four String fields with accessors that store and return values unchanged; no field is checked
 * against another.
 */
package com.calvafen.cloudcabinet.http.bean;

public class PayAccountpool {
    private String poolAcctCode;//		String	（If_Payaccountpool表中的op_acct_code字段）缴费账号
    /**
     * The balance is text, so it must be parsed before it is compared or summed, and it is null if
     * it was never set.
     */
    private String poolBalance;//		String	（If_Payaccountpool表中的op_balance字段）缴费账户余额
    private String poolCode;//		String	（If_Payaccountpool表中的op_pool_code字段）缴费账户
    private String opProduct;//	String	（If_Payaccountpool表中的op_product字段）产品

    public String getPoolAcctCode() {
        return poolAcctCode;
    }

    public void setPoolAcctCode(String poolAcctCode) {
        this.poolAcctCode = poolAcctCode;
    }

    public String getPoolBalance() {
        return poolBalance;
    }

    public void setPoolBalance(String poolBalance) {
        this.poolBalance = poolBalance;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getOpProduct() {
        return opProduct;
    }

    public void setOpProduct(String opProduct) {
        this.opProduct = opProduct;
    }
}
