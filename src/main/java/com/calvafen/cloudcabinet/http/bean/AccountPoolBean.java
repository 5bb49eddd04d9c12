/*
 * Holds one pool entry as a mutable bean: a pool code and an amount kept as text, plus a nested
 * split-amount object that stays null until setSplitAmount is called.
 */
package com.calvafen.cloudcabinet.http.bean;

public class AccountPoolBean {
    private String poolCode;
    private String amount;
    private SplitAmountBean splitAmount;

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public SplitAmountBean getSplitAmount() {
        return splitAmount;
    }

    public void setSplitAmount(SplitAmountBean splitAmount) {
        this.splitAmount = splitAmount;
    }

    /**
     * Static nested, so it can be built without an AccountPoolBean instance; dsyyj is a primitive
     * double and reads 0.0 when never set.
     */
    public static class SplitAmountBean {
        private double dsyyj;

        public double getDsyyj() {
            return dsyyj;
        }

        public void setDsyyj(double dsyyj) {
            this.dsyyj = dsyyj;
        }
    }
}
