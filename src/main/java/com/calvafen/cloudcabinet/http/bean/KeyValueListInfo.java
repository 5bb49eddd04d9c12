/*
 * Wraps a single ArrayList of key-value beans, kept and returned by reference, which is null until
 * setKeyValueList is called.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.util.ArrayList;

public class KeyValueListInfo {
    private ArrayList<KeyValueBean> keyValueList;

    public ArrayList<KeyValueBean> getKeyValueList() {
        return keyValueList;
    }

    public void setKeyValueList(ArrayList<KeyValueBean> keyValueList) {
        this.keyValueList = keyValueList;
    }
}
