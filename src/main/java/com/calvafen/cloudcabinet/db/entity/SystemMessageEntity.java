/*
 * Room entity for the system_message table, with one row per messageId. It is tied to an account
 * only by a plain text column with no foreign key, so removing an account_info row leaves its
 * messages in place.
 */
package com.calvafen.cloudcabinet.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 系统消息: one socket notice of the account, isRead 0 or 1
 */
@Entity(tableName = "system_message")
public class SystemMessageEntity {

    /**
     * messageId is the non-null key, so a message stored again with the same id collides with the
     * stored row instead of adding one.
     */
    @PrimaryKey
    @NonNull
    private String messageId;
    private String account;
    /**
     * type is a primitive int that defaults to 0. noticeType and isRead are boxed Integer, so
     * those two columns allow null, their getters can return null, and unboxing such a value
     * throws NullPointerException.
     */
    private int type;
    private String time;
    private String pushTime;
    private Integer noticeType;
    private Integer isRead;
    private String messageBody;
    private String desc;

    @NonNull
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(@NonNull String messageId) {
        this.messageId = messageId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public Integer getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(Integer noticeType) {
        this.noticeType = noticeType;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
