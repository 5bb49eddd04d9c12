/*
 * Implements the message DAO against the system_message table using Room's helper classes. Writes
 * go through insertion, deletion and update adapters or through three reusable SQL statements,
 * each run inside a transaction that commits only if the statement does not throw. Every write
 * method first asserts that no suspending transaction is open. Reads return LiveData that re-runs
 * its SELECT whenever Room's invalidation tracker reports a change to system_message. Each result
 * row is mapped column by column into a new SystemMessageEntity.
 */
package com.calvafen.cloudcabinet.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the system_message table, in the shape room-compiler 2.2.5 writes.
 * The queries name the table's own columns: the user is the {@code account} column, the message
 * time is {@code time}, and the "agree" flag that queryAgreeMessage filters on is
 * {@code noticeType}.
 */
@SuppressWarnings("unchecked")
public final class SystemMessageDao_Impl implements SystemMessageDao {
  /**
   * The single database that every adapter and statement is built against. It also supplies the
   * transactions and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * The two insertion adapters use the same nine-column binding and differ only in their conflict
   * clause.
   */
  private final EntityInsertionAdapter<SystemMessageEntity> __insertionAdapterOfSystemMessageEntity;

  private final EntityInsertionAdapter<SystemMessageEntity> __insertionAdapterOfSystemMessageEntity_1;

  /**
   * Both the delete and the update locate rows by messageId only.
   */
  private final EntityDeletionOrUpdateAdapter<SystemMessageEntity> __deletionAdapterOfSystemMessageEntity;

  private final EntityDeletionOrUpdateAdapter<SystemMessageEntity> __updateAdapterOfSystemMessageEntity;

  /**
   * Each of these three statements is reused across calls: acquire hands it out and release
   * returns it for the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetMessageIsRead;

  private final SharedSQLiteStatement __preparedStmtOfSetMessageAllIsRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapters and statements. Nothing runs against the database here.
   */
  public SystemMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This REPLACE adapter backs insertItem: a message with a known messageId replaces the row.
    this.__insertionAdapterOfSystemMessageEntity = new EntityInsertionAdapter<SystemMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `system_message` (`messageId`,`account`,`type`,`time`,`pushTime`,`noticeType`,`isRead`,`messageBody`,`desc`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Fills the nine slots in column order. Each nullable field is checked first so that an
      // absent value is bound as SQL NULL instead of being passed to bindString or bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, SystemMessageEntity value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        // type is a primitive int, so it is always bound and is never stored as NULL. noticeType
        // and isRead are boxed and may be NULL.
        stmt.bindLong(3, value.getType());
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getPushTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPushTime());
        }
        if (value.getNoticeType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNoticeType());
        }
        if (value.getIsRead() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIsRead());
        }
        if (value.getMessageBody() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageBody());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
      }
    };
    // This ABORT adapter backs insertItems: a duplicate messageId throws and the list is rolled back.
    this.__insertionAdapterOfSystemMessageEntity_1 = new EntityInsertionAdapter<SystemMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `system_message` (`messageId`,`account`,`type`,`time`,`pushTime`,`noticeType`,`isRead`,`messageBody`,`desc`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Same nine-slot binding as the REPLACE adapter. Only the conflict clause in the SQL
      // differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, SystemMessageEntity value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        stmt.bindLong(3, value.getType());
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getPushTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPushTime());
        }
        if (value.getNoticeType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNoticeType());
        }
        if (value.getIsRead() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIsRead());
        }
        if (value.getMessageBody() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageBody());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
      }
    };
    // Rows are matched on messageId alone.
    this.__deletionAdapterOfSystemMessageEntity = new EntityDeletionOrUpdateAdapter<SystemMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `system_message` WHERE `messageId` = ?";
      }

      // Only the key is bound. A null messageId binds NULL, and because "= NULL" is never true in
      // SQL, no row is deleted.
      @Override
      public void bind(SupportSQLiteStatement stmt, SystemMessageEntity value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
      }
    };
    // Rewrites every column, messageId included, of the row whose messageId matches. OR ABORT
    // makes a constraint conflict throw and undo this statement.
    this.__updateAdapterOfSystemMessageEntity = new EntityDeletionOrUpdateAdapter<SystemMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `system_message` SET `messageId` = ?,`account` = ?,`type` = ?,`time` = ?,`pushTime` = ?,`noticeType` = ?,`isRead` = ?,`messageBody` = ?,`desc` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemMessageEntity value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        stmt.bindLong(3, value.getType());
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getPushTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPushTime());
        }
        if (value.getNoticeType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNoticeType());
        }
        if (value.getIsRead() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIsRead());
        }
        if (value.getMessageBody() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageBody());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesc());
        }
        // Slot 10 is the WHERE key. It is bound from the same getMessageId as slot 1, so the row
        // is found by the id it writes back.
        if (value.getMessageId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessageId());
        }
      }
    };
    this.__preparedStmtOfSetMessageIsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isRead to '1', the value that isReadMessage selects. Both messageId and account
        // must match, so the same id stored under another account is left alone.
        final String _query = "UPDATE system_message SET isRead= '1' WHERE messageId= ? AND account= ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMessageAllIsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the account's rows that are still '0', so the returned count is how many
        // messages flipped from unread to read.
        final String _query = "UPDATE system_message SET isRead= '1' WHERE isRead = '0' AND account= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every message of one account and leaves other accounts' rows in place.
        final String _query = "DELETE FROM system_message WHERE account= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertItem(SystemMessageEntity t) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystemMessageEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(List<SystemMessageEntity> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list runs in one transaction, and any exception reaches the caller after the
      // rollback. An empty list inserts nothing and still commits.
      __insertionAdapterOfSystemMessageEntity_1.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(SystemMessageEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is not stored deletes nothing and does not throw.
      __deletionAdapterOfSystemMessageEntity.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(SystemMessageEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that is not in the table updates nothing, and the transaction still commits.
      __updateAdapterOfSystemMessageEntity.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the UPDATE matched. A message that was already read still counts because
   * it matches. The result is 0 when nothing matches, including when messageId or userId is null,
   * since NULL equals no column value.
   */
  @Override
  public int setMessageIsRead(final String messageId, final String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally after the
    // transaction ends, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMessageIsRead.acquire();
    int _argIndex = 1;
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetMessageIsRead.release(_stmt);
    }
  }

  /**
   * Returns the number of the account's messages that were unread before the call.
   */
  @Override
  public int setMessageAllIsRead(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMessageAllIsRead.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetMessageAllIsRead.release(_stmt);
    }
  }

  /**
   * The number of deleted rows is not returned to the caller.
   */
  @Override
  public void deleteAll(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SystemMessageEntity>> unreadMessage(final String userId) {
    // The account's unread messages, newest first.
    final String _sql = "SELECT * FROM system_message where account = ? and isRead = '0' order by time desc ";
    // A pooled query with one argument slot. It is bound once here and the same binding is reused
    // on every re-run of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Only system_message is watched, so any write to that table re-runs call() while the LiveData
    // is observed. The false argument means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"system_message"}, false, new Callable<List<SystemMessageEntity>>() {
      @Override
      public List<SystemMessageEntity> call() throws Exception {
        // The cursor is closed in finally even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order SELECT * returns them in does not matter. A
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pushTime");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMessageBody = CursorUtil.getColumnIndexOrThrow(_cursor, "messageBody");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          // Presized to the cursor's row count.
          final List<SystemMessageEntity> _result = new ArrayList<SystemMessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemMessageEntity _item;
            _item = new SystemMessageEntity();
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            _item.setMessageId(_tmpMessageId);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _item.setAccount(_tmpAccount);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpPushTime;
            _tmpPushTime = _cursor.getString(_cursorIndexOfPushTime);
            _item.setPushTime(_tmpPushTime);
            final Integer _tmpNoticeType;
            // isNull is checked first so that a NULL noticeType or isRead stays a null Integer in
            // the entity and is not read through getInt.
            if (_cursor.isNull(_cursorIndexOfNoticeType)) {
              _tmpNoticeType = null;
            } else {
              _tmpNoticeType = _cursor.getInt(_cursorIndexOfNoticeType);
            }
            _item.setNoticeType(_tmpNoticeType);
            final Integer _tmpIsRead;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            }
            _item.setIsRead(_tmpIsRead);
            final String _tmpMessageBody;
            _tmpMessageBody = _cursor.getString(_cursorIndexOfMessageBody);
            _item.setMessageBody(_tmpMessageBody);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item.setDesc(_tmpDesc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, because the
      // LiveData may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SystemMessageEntity>> isReadMessage(final String userId) {
    // The account's read messages, newest first. LIMIT 0 , 1000 skips no rows and caps the list at
    // 1000.
    final String _sql = "SELECT * FROM system_message  where account = ? and isRead = '1' order by time desc LIMIT 0 , 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"system_message"}, false, new Callable<List<SystemMessageEntity>>() {
      @Override
      public List<SystemMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pushTime");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMessageBody = CursorUtil.getColumnIndexOrThrow(_cursor, "messageBody");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final List<SystemMessageEntity> _result = new ArrayList<SystemMessageEntity>(_cursor.getCount());
          // Same row mapping as in unreadMessage.
          while(_cursor.moveToNext()) {
            final SystemMessageEntity _item;
            _item = new SystemMessageEntity();
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            _item.setMessageId(_tmpMessageId);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _item.setAccount(_tmpAccount);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpPushTime;
            _tmpPushTime = _cursor.getString(_cursorIndexOfPushTime);
            _item.setPushTime(_tmpPushTime);
            final Integer _tmpNoticeType;
            if (_cursor.isNull(_cursorIndexOfNoticeType)) {
              _tmpNoticeType = null;
            } else {
              _tmpNoticeType = _cursor.getInt(_cursorIndexOfNoticeType);
            }
            _item.setNoticeType(_tmpNoticeType);
            final Integer _tmpIsRead;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            }
            _item.setIsRead(_tmpIsRead);
            final String _tmpMessageBody;
            _tmpMessageBody = _cursor.getString(_cursorIndexOfMessageBody);
            _item.setMessageBody(_tmpMessageBody);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item.setDesc(_tmpDesc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on collection for the same reason as in unreadMessage.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SystemMessageEntity>> queryAgreeMessage(final String userId) {
    // The account's rows whose noticeType is 1, read or unread, newest first, capped at 1000.
    final String _sql = "SELECT * FROM system_message where account = ? and noticeType = '1' order by time desc LIMIT 0 , 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"system_message"}, false, new Callable<List<SystemMessageEntity>>() {
      @Override
      public List<SystemMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pushTime");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMessageBody = CursorUtil.getColumnIndexOrThrow(_cursor, "messageBody");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final List<SystemMessageEntity> _result = new ArrayList<SystemMessageEntity>(_cursor.getCount());
          // Same row mapping as in unreadMessage.
          while(_cursor.moveToNext()) {
            final SystemMessageEntity _item;
            _item = new SystemMessageEntity();
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            _item.setMessageId(_tmpMessageId);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _item.setAccount(_tmpAccount);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final String _tmpPushTime;
            _tmpPushTime = _cursor.getString(_cursorIndexOfPushTime);
            _item.setPushTime(_tmpPushTime);
            final Integer _tmpNoticeType;
            if (_cursor.isNull(_cursorIndexOfNoticeType)) {
              _tmpNoticeType = null;
            } else {
              _tmpNoticeType = _cursor.getInt(_cursorIndexOfNoticeType);
            }
            _item.setNoticeType(_tmpNoticeType);
            final Integer _tmpIsRead;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmpIsRead = null;
            } else {
              _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            }
            _item.setIsRead(_tmpIsRead);
            final String _tmpMessageBody;
            _tmpMessageBody = _cursor.getString(_cursorIndexOfMessageBody);
            _item.setMessageBody(_tmpMessageBody);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item.setDesc(_tmpDesc);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on collection for the same reason as in unreadMessage.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> queryUnreadMessageNum(final String userId) {
    // count(*) always returns exactly one row, so an account with no unread messages yields 0
    // rather than null.
    final String _sql = "SELECT count(*) FROM system_message WHERE isRead = 0 AND account= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"system_message"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // For this count query, moveToFirst always finds the row. The null branches only cover
          // an empty cursor or a NULL first column.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on collection for the same reason as in unreadMessage.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
