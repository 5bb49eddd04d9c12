/*
 * Wraps a list of ShowInfo rows, each an order number with a name and phone. Both classes are
 * Serializable and hold only Strings or an ArrayList, so the whole list serializes together.
 */
package com.calvafen.cloudcabinet.http.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserShowInfo implements Serializable {

    private ArrayList<ShowInfo> data;

    /**
     * Returns the stored list itself, not a copy, and returns null until setData is called.
     */
    public ArrayList<ShowInfo> getData() {
        return data;
    }

    public void setData(ArrayList<ShowInfo> data) {
        this.data = data;
    }

    public static class ShowInfo implements Serializable {

        private String orderNo;
        private String name;
        private String phone;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
