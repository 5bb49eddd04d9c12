/*
 * Wraps one questions string behind a getter and setter; it is null until set.
 */
package com.calvafen.cloudcabinet.http.request;

public class HelpCreReq {

    private String questions;

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }
}
