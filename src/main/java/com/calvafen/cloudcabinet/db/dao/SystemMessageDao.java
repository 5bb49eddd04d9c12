/*
 * Per-user access to system_message: observable lists ordered newest first, read flags set for one
 * message or for all, an observable unread count, and deletion of a user's messages. An isRead
 * value of '1' marks a message as read.
 */
package com.calvafen.cloudcabinet.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;

import java.util.List;

/**
 * 查询消息中心数据
 */
@Dao
public interface SystemMessageDao extends BaseDao<SystemMessageEntity> {
    /**
     * Returns every message of the user, read or unread, newest first, with no row limit.
     */
    @Query("SELECT * FROM system_message where userId = :userId order by messageTime desc ")
    LiveData<List<SystemMessageEntity>> unreadMessage(String userId);

    /**
     * LIMIT 0, 1000 skips no rows and caps the list at the 1000 newest read messages.
     */
    @Query("SELECT * FROM system_message  where userId = :userId and isRead = '1' order by messageTime desc LIMIT 0 , 1000")
    LiveData<List<SystemMessageEntity>> isReadMessage(String userId);

    /**
     * Same cap of 1000 as above, filtered on readType '1' instead of isRead.
     */
    @Query("SELECT * FROM system_message where userId = :userId and readType = '1' order by messageTime desc LIMIT 0 , 1000")
    LiveData<List<SystemMessageEntity>> queryAgreeMessage(String userId);

    /**
     * Returns the number of rows changed: 0 when no message matches both ids.
     */
    @Query("UPDATE system_message SET isRead= '1' WHERE messageId= :messageId AND userId= :userId")
    int setMessageIsRead(String messageId,String userId);

    /**
     * Only unread rows of this user are touched, so the returned count is the number that were
     * unread.
     */
    @Query("UPDATE system_message SET isRead= '1' WHERE isRead = '0' AND userId= :userId")
    int setMessageAllIsRead(String userId);

    /**
     * The count re-emits whenever system_message changes, for example after the two read-flag
     * updates above.
     */
    @Query("SELECT count(*) FROM system_message WHERE isRead = 0 AND userId= :userId")
    LiveData<Integer> queryUnreadMessageNum(String userId);

    /**
     * Removes only this user's messages; other users' rows stay.
     */
    @Query("DELETE FROM system_message WHERE userId= :userId")
    void deleteAll(String userId);
}
