/*
 * Pairs a title with a list of KeyValueBean entries. The constructor and setter store the caller's
 * list reference itself, so later changes the caller makes to that list show through
 * getKeyValueList.
 */
package com.calvafen.cloudcabinet.bean;

import com.calvafen.cloudcabinet.http.bean.KeyValueBean;

import java.util.ArrayList;

public class StatisticsBean {

    private String title;
    private ArrayList<KeyValueBean>    keyValueList;

    public StatisticsBean(String title, ArrayList<KeyValueBean> keyValueList) {
        this.title = title;
        this.keyValueList = keyValueList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<KeyValueBean> getKeyValueList() {
        return keyValueList;
    }

    public void setKeyValueList(ArrayList<KeyValueBean> keyValueList) {
        this.keyValueList = keyValueList;
    }
}
