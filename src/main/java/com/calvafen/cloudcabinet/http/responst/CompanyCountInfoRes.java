/*
 * Holds five counts, WACount, DJCount, PJCount, QS1Count and QS2Count, plus operatorDate, all as
 * strings behind plain getters and setters. It does not extend BaseRes, and every value is null
 * until set, so numeric use needs a null check and parsing.
 */
package com.calvafen.cloudcabinet.http.responst;

public class CompanyCountInfoRes {
    /**
     * The accessors keep the capitalized field names as they are, for example getWACount and
     * setWACount.
     */
    private String WACount;
    private String DJCount;
    private String PJCount;
    private String QS1Count;
    private String QS2Count;
    private String operatorDate;

    public String getWACount() {
        return WACount;
    }

    public void setWACount(String WACount) {
        this.WACount = WACount;
    }

    public String getDJCount() {
        return DJCount;
    }

    public void setDJCount(String DJCount) {
        this.DJCount = DJCount;
    }

    public String getPJCount() {
        return PJCount;
    }

    public void setPJCount(String PJCount) {
        this.PJCount = PJCount;
    }

    public String getQS1Count() {
        return QS1Count;
    }

    public void setQS1Count(String QS1Count) {
        this.QS1Count = QS1Count;
    }

    public String getQS2Count() {
        return QS2Count;
    }

    public void setQS2Count(String QS2Count) {
        this.QS2Count = QS2Count;
    }

    public String getOperatorDate() {
        return operatorDate;
    }

    public void setOperatorDate(String operatorDate) {
        this.operatorDate = operatorDate;
    }
}
