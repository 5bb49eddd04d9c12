/*
 * Implements LoginAccountDao on a RoomDatabase with four statement adapters: insert-or-replace for
 * insertItem, insert-or-abort for insertItems, and delete and update adapters that match on id.
 * Each write opens a transaction, runs its adapter and marks success before endTransaction. If the
 * adapter throws, setTransactionSuccessful is skipped and the write is rolled back.
 * queryAccountInfo wraps a cursor read of row id 1 in LiveData from the invalidation tracker,
 * which re-runs the read whenever login_account changes.
 */
package com.calvafen.cloudcabinet.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvafen.cloudcabinet.db.entity.LoginAccountEntity;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LoginAccountDao_Impl implements LoginAccountDao {
  private final RoomDatabase __db;

  /**
   * REPLACE removes any existing row with the same id before inserting, so saving again with id 1
   * overwrites the stored login.
   */
  private final EntityInsertionAdapter<LoginAccountEntity> __insertionAdapterOfLoginAccountEntity;

  /**
   * ABORT makes an insert with an existing id throw instead of overwriting.
   */
  private final EntityInsertionAdapter<LoginAccountEntity> __insertionAdapterOfLoginAccountEntity_1;

  private final EntityDeletionOrUpdateAdapter<LoginAccountEntity> __deletionAdapterOfLoginAccountEntity;

  private final EntityDeletionOrUpdateAdapter<LoginAccountEntity> __updateAdapterOfLoginAccountEntity;

  public LoginAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginAccountEntity = new EntityInsertionAdapter<LoginAccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `login_account` (`id`,`mobile`,`password`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginAccountEntity value) {
        // Values bind in the order of the column list: id, then mobile, then password. Null
        // strings are bound explicitly as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getMobile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobile());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
      }
    };
    this.__insertionAdapterOfLoginAccountEntity_1 = new EntityInsertionAdapter<LoginAccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `login_account` (`id`,`mobile`,`password`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginAccountEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getMobile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobile());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
      }
    };
    this.__deletionAdapterOfLoginAccountEntity = new EntityDeletionOrUpdateAdapter<LoginAccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `login_account` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginAccountEntity value) {
        // Only the primary key is bound, so the row with this id is deleted whatever its other
        // columns hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLoginAccountEntity = new EntityDeletionOrUpdateAdapter<LoginAccountEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: as the new value and, at position 4, in the WHERE clause. The row
        // is found by its id, and nothing changes if no row has it.
        return "UPDATE OR ABORT `login_account` SET `id` = ?,`mobile` = ?,`password` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginAccountEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getMobile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobile());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insertItem(LoginAccountEntity loginAccountEntity) {
    // Refuses to run while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginAccountEntity.insert(loginAccountEntity);
      // Reached only if the insert did not throw; without it, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(List<LoginAccountEntity> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted row by row inside this one transaction, so a duplicate id that aborts
      // also undoes the rows already inserted in this call.
      __insertionAdapterOfLoginAccountEntity_1.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(LoginAccountEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is discarded here.
      __deletionAdapterOfLoginAccountEntity.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(LoginAccountEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLoginAccountEntity.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<LoginAccountEntity> queryAccountInfo() {
    final String _sql = "SELECT * FROM login_account WHERE id=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the callable after any write that touches login_account; false means the
    // read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"login_account"}, false, new Callable<LoginAccountEntity>() {
      @Override
      public LoginAccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the read does not depend on column order; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final LoginAccountEntity _result;
          // Only the first row is read; when no row has id 1, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            _result = new LoginAccountEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even if a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query object once the callable is garbage collected, because every
        // re-run reuses the same statement.
        _statement.release();
      }
    });
  }
}
