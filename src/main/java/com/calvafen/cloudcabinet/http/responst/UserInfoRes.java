/*
 * Response bean with a user id and name plus a list of nested UserBean entries, each pairing an id
 * with a name.
 */
package com.calvafen.cloudcabinet.http.responst;

import java.util.List;

public class UserInfoRes {

    private String userId;
    private String userName;
    /**
     * The list is stored and returned by reference, so it stays null until it is set, and edits
     * made through the getter change this bean.
     */
    private List<UserBean> userBeanList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<UserBean> getUserBeanList() {
        return userBeanList;
    }

    public void setUserBeanList(List<UserBean> userBeanList) {
        this.userBeanList = userBeanList;
    }

    /**
     * Static nested class, so entries can be built without an enclosing UserInfoRes.
     */
    public static class UserBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
