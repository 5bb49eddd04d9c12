/*
 * Holds an orderNo along with both a single grade string and a grades array, and the grade and
 * grades fields are independent of each other.
 */
package com.calvafen.cloudcabinet.http.request;

public class QryOrderLogReq {

    private String orderNo;
    private String grade;
    private String[] grades;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object; setGrades likewise
     * keeps the caller's array rather than a copy.
     */
    public String[] getGrades() {
        return grades;
    }

    public void setGrades(String[] grades) {
        this.grades = grades;
    }
}
