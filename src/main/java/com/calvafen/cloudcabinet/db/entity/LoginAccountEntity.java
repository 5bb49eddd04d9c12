/*
 * Room entity for the login_account table, holding a mobile number and a password as text columns
 * keyed by an int id.
 */
package com.calvafen.cloudcabinet.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 记住密码: the one saved login, id 1
 */
@Entity(tableName = "login_account")
public class LoginAccountEntity {

    @PrimaryKey
    private int id;
    private String mobile;
    private String password;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
