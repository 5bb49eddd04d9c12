/*
 * Stores and reads AccountInfoEntity objects as rows of the account_info table through a Room
 * database, one column for each of the entity's 23 string properties. The constructor builds five
 * reusable statement holders on the shared database: two inserts that differ only in conflict
 * policy, a delete and an update that both match on account, and a single-column cloudRoles
 * update. Each write method runs its statement inside a transaction on that database, so a failure
 * rolls the change back. queryAccountInfoById returns LiveData that reruns its query whenever
 * account_info is invalidated, while queryAllAccountInfo runs once on the calling thread and
 * returns a plain list.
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

import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountInfoDao_Impl implements AccountInfoDao {
  // The single database that every adapter, shared statement and query in this class is bound to;
  // all transactions below begin and end on it.
  private final RoomDatabase __db;

  // Insert adapter with OR REPLACE: when a new row collides with an existing row on a unique or
  // primary key, SQLite deletes the old row and writes the new one instead of raising an error.
  // Used only by insertItem.
  private final EntityInsertionAdapter<AccountInfoEntity> __insertionAdapterOfAccountInfoEntity;

  // Insert adapter with OR ABORT: a constraint conflict throws instead of replacing. Used only by
  // insertItems, where that exception also rolls back the whole batch.
  private final EntityInsertionAdapter<AccountInfoEntity> __insertionAdapterOfAccountInfoEntity_1;

  // Delete adapter that binds only the account value, so any other fields on the passed entity are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<AccountInfoEntity> __deletionAdapterOfAccountInfoEntity;

  // Update adapter that rewrites every column of the row whose account matches the entity's own
  // account.
  private final EntityDeletionOrUpdateAdapter<AccountInfoEntity> __updateAdapterOfAccountInfoEntity;

  // Pooled statement for setCloudRoles; it must be acquired before binding and released afterwards
  // so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfSetCloudRoles;

  public AccountInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountInfoEntity = new EntityInsertionAdapter<AccountInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind indices 1 to 23 used in bind below. Adding,
        // removing or reordering a column means changing both in step, or values land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `account_info` (`account`,`createTime`,`realName`,`status`,`accountType`,`roleIds`,`telephone`,`telPrefix`,`email`,`emailDomain`,`fromSysId`,`provinceName`,`cityName`,`countyName`,`recommendAccount`,`recommendFrom`,`authType`,`authStatus`,`cloudRoles`,`custName`,`custNickName`,`address`,`code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountInfoEntity value) {
        // Every getter is tested for null so that a missing value is bound as SQL NULL rather than
        // passed to bindString. The same pattern repeats for all 23 columns.
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateTime());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRealName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountType());
        }
        if (value.getRoleIds() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoleIds());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelephone());
        }
        if (value.getTelPrefix() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTelPrefix());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getEmailDomain() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmailDomain());
        }
        if (value.getFromSysId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFromSysId());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProvinceName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCityName());
        }
        if (value.getCountyName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountyName());
        }
        if (value.getRecommendAccount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRecommendAccount());
        }
        if (value.getRecommendFrom() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRecommendFrom());
        }
        if (value.getAuthType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAuthType());
        }
        if (value.getAuthStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAuthStatus());
        }
        if (value.getCloudRoles() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCloudRoles());
        }
        if (value.getCustName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCustName());
        }
        if (value.getCustNickName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCustNickName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAddress());
        }
        // code is the 23rd and last placeholder, matching the final column of the INSERT list.
        if (value.getCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCode());
        }
      }
    };
    // Same column list and same bindings as the first adapter; only the conflict clause in the
    // query differs.
    this.__insertionAdapterOfAccountInfoEntity_1 = new EntityInsertionAdapter<AccountInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a duplicate key makes the statement throw rather than overwrite the
        // existing row.
        return "INSERT OR ABORT INTO `account_info` (`account`,`createTime`,`realName`,`status`,`accountType`,`roleIds`,`telephone`,`telPrefix`,`email`,`emailDomain`,`fromSysId`,`provinceName`,`cityName`,`countyName`,`recommendAccount`,`recommendFrom`,`authType`,`authStatus`,`cloudRoles`,`custName`,`custNickName`,`address`,`code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountInfoEntity value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateTime());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRealName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountType());
        }
        if (value.getRoleIds() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoleIds());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelephone());
        }
        if (value.getTelPrefix() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTelPrefix());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getEmailDomain() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmailDomain());
        }
        if (value.getFromSysId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFromSysId());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProvinceName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCityName());
        }
        if (value.getCountyName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountyName());
        }
        if (value.getRecommendAccount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRecommendAccount());
        }
        if (value.getRecommendFrom() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRecommendFrom());
        }
        if (value.getAuthType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAuthType());
        }
        if (value.getAuthStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAuthStatus());
        }
        if (value.getCloudRoles() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCloudRoles());
        }
        if (value.getCustName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCustName());
        }
        if (value.getCustNickName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCustNickName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAddress());
        }
        if (value.getCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCode());
        }
      }
    };
    this.__deletionAdapterOfAccountInfoEntity = new EntityDeletionOrUpdateAdapter<AccountInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching on account with a NULL bind never finds a row, because NULL = NULL is not true
        // in SQL. Deleting an entity whose account is null therefore removes nothing.
        return "DELETE FROM `account_info` WHERE `account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountInfoEntity value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
      }
    };
    this.__updateAdapterOfAccountInfoEntity = new EntityDeletionOrUpdateAdapter<AccountInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The statement has 24 placeholders: 23 SET values followed by the WHERE key. Both the
        // first and the last come from getAccount, so this update cannot change a row's account.
        // It can only overwrite the other columns of the row that already has that account.
        return "UPDATE OR ABORT `account_info` SET `account` = ?,`createTime` = ?,`realName` = ?,`status` = ?,`accountType` = ?,`roleIds` = ?,`telephone` = ?,`telPrefix` = ?,`email` = ?,`emailDomain` = ?,`fromSysId` = ?,`provinceName` = ?,`cityName` = ?,`countyName` = ?,`recommendAccount` = ?,`recommendFrom` = ?,`authType` = ?,`authStatus` = ?,`cloudRoles` = ?,`custName` = ?,`custNickName` = ?,`address` = ?,`code` = ? WHERE `account` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountInfoEntity value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateTime());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRealName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountType());
        }
        if (value.getRoleIds() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoleIds());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelephone());
        }
        if (value.getTelPrefix() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTelPrefix());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getEmailDomain() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmailDomain());
        }
        if (value.getFromSysId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFromSysId());
        }
        if (value.getProvinceName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProvinceName());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCityName());
        }
        if (value.getCountyName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountyName());
        }
        if (value.getRecommendAccount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRecommendAccount());
        }
        if (value.getRecommendFrom() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRecommendFrom());
        }
        if (value.getAuthType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAuthType());
        }
        if (value.getAuthStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAuthStatus());
        }
        if (value.getCloudRoles() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCloudRoles());
        }
        if (value.getCustName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCustName());
        }
        if (value.getCustNickName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCustNickName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAddress());
        }
        if (value.getCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCode());
        }
        // Index 24 is the WHERE account = ? key, bound from the same getter as index 1.
        if (value.getAccount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAccount());
        }
      }
    };
    this.__preparedStmtOfSetCloudRoles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the role and placeholder 2 is the account. This is the reverse of
        // setCloudRoles's parameter order, and the binding there follows the SQL order.
        final String _query = "UPDATE account_info SET cloudRoles= ? WHERE account = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertItem(AccountInfoEntity item) {
    // Checks that the call is not being made inside a suspending transaction, which this blocking
    // transaction cannot join.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally. endTransaction in
    // the finally block then commits; if the insert threw, it rolls back instead.
    __db.beginTransaction();
    try {
      // Uses the OR REPLACE adapter, so inserting an entity whose key already exists overwrites
      // the stored row.
      __insertionAdapterOfAccountInfoEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(List<AccountInfoEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR ABORT adapter for the whole list inside one transaction. Example: with three
      // items where the second conflicts, the first is inserted, the second throws, and
      // endTransaction rolls back the first, leaving the table as it was.
      __insertionAdapterOfAccountInfoEntity_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(AccountInfoEntity account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but deleteItem discards it. A missing account
      // is therefore indistinguishable from a successful delete.
      __deletionAdapterOfAccountInfoEntity.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(AccountInfoEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here as well. An entity whose account is not in the
      // table changes nothing and raises no error.
      __updateAdapterOfAccountInfoEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int setCloudRoles(String account, String role) {
    __db.assertNotSuspendingTransaction();
    // Values are bound before the transaction begins. The statement is handed back in the finally
    // block even if the update throws, so the pool is never left holding it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCloudRoles.acquire();
    int _argIndex = 1;
    if (role == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, role);
    }
    _argIndex = 2;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    // The update runs in its own transaction. A throw from executeUpdateDelete skips
    // setTransactionSuccessful, and endTransaction then rolls it back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not returned to the pool while its
      // transaction is still open.
      __preparedStmtOfSetCloudRoles.release(_stmt);
    }
  }

  @Override
  public LiveData<AccountInfoEntity> queryAccountInfoById(String account) {
    final String _sql = "SELECT * FROM account_info WHERE account=?";
    // Acquired with one argument slot. The bound query is captured by the Callable and reused on
    // every rerun of the LiveData, so it is not released after each execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    // The Callable is run when the LiveData becomes active, and again whenever the invalidation
    // tracker reports a write to account_info, including the writes made by this class. Passing
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"account_info"}, false, new Callable<AccountInfoEntity>() {
      @Override
      public AccountInfoEntity call() throws Exception {
        // Each rerun opens a fresh cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A column missing from the result
          // makes getColumnIndexOrThrow throw, so a renamed column must be renamed here too.
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final int _cursorIndexOfRoleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "roleIds");
          final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
          final int _cursorIndexOfTelPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "telPrefix");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfEmailDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "emailDomain");
          final int _cursorIndexOfFromSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSysId");
          final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "countyName");
          final int _cursorIndexOfRecommendAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendAccount");
          final int _cursorIndexOfRecommendFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendFrom");
          final int _cursorIndexOfAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "authType");
          final int _cursorIndexOfAuthStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "authStatus");
          final int _cursorIndexOfCloudRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRoles");
          final int _cursorIndexOfCustName = CursorUtil.getColumnIndexOrThrow(_cursor, "custName");
          final int _cursorIndexOfCustNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "custNickName");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final AccountInfoEntity _result;
          // Only the first row is read, even if several rows match. When no row matches, the
          // LiveData delivers null, so observers must handle a null entity.
          if (_cursor.moveToFirst()) {
            _result = new AccountInfoEntity();
            _result.setAccount(_cursor.getString(_cursorIndexOfAccount));
            _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
            _result.setRealName(_cursor.getString(_cursorIndexOfRealName));
            _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _result.setAccountType(_cursor.getString(_cursorIndexOfAccountType));
            _result.setRoleIds(_cursor.getString(_cursorIndexOfRoleIds));
            _result.setTelephone(_cursor.getString(_cursorIndexOfTelephone));
            _result.setTelPrefix(_cursor.getString(_cursorIndexOfTelPrefix));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setEmailDomain(_cursor.getString(_cursorIndexOfEmailDomain));
            _result.setFromSysId(_cursor.getString(_cursorIndexOfFromSysId));
            _result.setProvinceName(_cursor.getString(_cursorIndexOfProvinceName));
            _result.setCityName(_cursor.getString(_cursorIndexOfCityName));
            _result.setCountyName(_cursor.getString(_cursorIndexOfCountyName));
            _result.setRecommendAccount(_cursor.getString(_cursorIndexOfRecommendAccount));
            _result.setRecommendFrom(_cursor.getString(_cursorIndexOfRecommendFrom));
            _result.setAuthType(_cursor.getString(_cursorIndexOfAuthType));
            _result.setAuthStatus(_cursor.getString(_cursorIndexOfAuthStatus));
            _result.setCloudRoles(_cursor.getString(_cursorIndexOfCloudRoles));
            _result.setCustName(_cursor.getString(_cursorIndexOfCustName));
            _result.setCustNickName(_cursor.getString(_cursorIndexOfCustNickName));
            _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _result.setCode(_cursor.getString(_cursorIndexOfCode));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AccountInfoEntity> queryAllAccountInfo() {
    final String _sql = "SELECT * FROM account_info";
    // Acquired with zero argument slots, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same check as the write methods: the query must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfRoleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "roleIds");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfTelPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "telPrefix");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEmailDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "emailDomain");
      final int _cursorIndexOfFromSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSysId");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "countyName");
      final int _cursorIndexOfRecommendAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendAccount");
      final int _cursorIndexOfRecommendFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendFrom");
      final int _cursorIndexOfAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "authType");
      final int _cursorIndexOfAuthStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "authStatus");
      final int _cursorIndexOfCloudRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudRoles");
      final int _cursorIndexOfCustName = CursorUtil.getColumnIndexOrThrow(_cursor, "custName");
      final int _cursorIndexOfCustNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "custNickName");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      // The list is sized from the cursor's row count. An empty table yields an empty list, never
      // null.
      final List<AccountInfoEntity> _result = new ArrayList<AccountInfoEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once and
      // stops when it returns false.
      while(_cursor.moveToNext()) {
        final AccountInfoEntity _item;
        _item = new AccountInfoEntity();
        _item.setAccount(_cursor.getString(_cursorIndexOfAccount));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setRealName(_cursor.getString(_cursorIndexOfRealName));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setAccountType(_cursor.getString(_cursorIndexOfAccountType));
        _item.setRoleIds(_cursor.getString(_cursorIndexOfRoleIds));
        _item.setTelephone(_cursor.getString(_cursorIndexOfTelephone));
        _item.setTelPrefix(_cursor.getString(_cursorIndexOfTelPrefix));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setEmailDomain(_cursor.getString(_cursorIndexOfEmailDomain));
        _item.setFromSysId(_cursor.getString(_cursorIndexOfFromSysId));
        _item.setProvinceName(_cursor.getString(_cursorIndexOfProvinceName));
        _item.setCityName(_cursor.getString(_cursorIndexOfCityName));
        _item.setCountyName(_cursor.getString(_cursorIndexOfCountyName));
        _item.setRecommendAccount(_cursor.getString(_cursorIndexOfRecommendAccount));
        _item.setRecommendFrom(_cursor.getString(_cursorIndexOfRecommendFrom));
        _item.setAuthType(_cursor.getString(_cursorIndexOfAuthType));
        _item.setAuthStatus(_cursor.getString(_cursorIndexOfAuthStatus));
        _item.setCloudRoles(_cursor.getString(_cursorIndexOfCloudRoles));
        _item.setCustName(_cursor.getString(_cursorIndexOfCustName));
        _item.setCustNickName(_cursor.getString(_cursorIndexOfCustNickName));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released in the finally block, even if mapping a
      // row throws, because this query runs only once.
      _statement.release();
    }
  }
}
