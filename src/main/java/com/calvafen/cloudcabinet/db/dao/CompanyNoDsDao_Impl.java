/*
 * Stores rows of the company_no_ds SQLite table and reads them back as entity objects, through
 * Room. The constructor builds six reusable helpers over the shared RoomDatabase. Two insert
 * adapters differ only in their conflict clause, one delete adapter and one update adapter match
 * rows on codeId, and two fixed statements delete by table or by orderNo. Each write method checks
 * that no suspending transaction is active, opens a transaction, runs one helper and marks
 * success, so an exception rolls back the whole call. The three read methods bind at most one
 * argument and run without a transaction. They copy the 36 mapped columns of each row into a new
 * entity, then close the cursor and return the pooled query in finally.
 */
package com.calvafen.cloudcabinet.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvafen.cloudcabinet.db.entity.CompanyNoDsEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the CompanyNoDsDao contract. Every helper field is final and set once in the
 * constructor, so one instance serves all calls against the same database. The unchecked and
 * deprecation warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyNoDsDao_Impl implements CompanyNoDsDao {
  // The database every method works through. It opens and ends transactions, supplies statements
  // to the adapters and runs the cursor queries. All helpers below are tied to this one instance.
  private final RoomDatabase __db;

  // Single-row insert helper with a replace-on-conflict clause, used only by insertItem. A clash
  // on the key or a unique constraint removes the old row instead of failing.
  private final EntityInsertionAdapter<CompanyNoDsEntity> __insertionAdapterOfCompanyNoDsEntity;

  // Insert helper with an abort-on-conflict clause, used only by insertItems. A clash throws,
  // which keeps insertItems from marking its transaction successful.
  private final EntityInsertionAdapter<CompanyNoDsEntity> __insertionAdapterOfCompanyNoDsEntityAbort;

  // Delete helper that matches rows on codeId alone. The other fields of the entity passed in play
  // no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<CompanyNoDsEntity> __deletionAdapterOfCompanyNoDsEntity;

  // Update helper that rewrites all 36 columns of the row whose codeId equals the entity's codeId.
  private final EntityDeletionOrUpdateAdapter<CompanyNoDsEntity> __updateAdapterOfCompanyNoDsEntity;

  // Reusable statement that empties the table. It is acquired and released around each
  // deleteAllWords call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWords;

  // Reusable statement that removes every row with a given orderNo. Its single argument is bound
  // again on each deleteData call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  // Only stores the database and builds the six helper objects. Each helper gives its SQL through
  // createQuery when it needs a statement, so this constructor runs no SQL itself.
  public CompanyNoDsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyNoDsEntity = new EntityInsertionAdapter<CompanyNoDsEntity>(__db) {
      // The column order in this list fixes the bind positions used below: position 1 is codeId, 2
      // is id, and so on up to 36 for OperatorTel. Adding or moving a column means changing both
      // the list and the bind calls.
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound codeId of 0 into NULL and passes any other value through. For
        // example, codeId 0 arrives as NULL, while codeId 12 is written as 12 and, under OR
        // REPLACE, overwrites any row already holding 12.
        return "INSERT OR REPLACE INTO `company_no_ds` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity by the adapter. It binds every position from 1 to 36 on each call,
      // either with a value or with NULL, so none is left unset.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyNoDsEntity value) {
        // codeId comes from a primitive getter and is bound as a long with no null check. The
        // statement's nullif is what turns 0 into NULL.
        stmt.bindLong(1, value.getCodeId());
        // Each String field follows this pattern. A null value is bound with bindNull, because
        // bindString does not accept null, and any other value is stored as given.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getExpCompanyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpCompanyName());
        }
        // orderNo sits at position 4. deleteData and queryCompanyNo both filter on this column.
        if (value.getOrderNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderNo());
        }
        if (value.getExpCompanyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpCompanyCode());
        }
        if (value.getReceiveTel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiveTel());
        }
        if (value.getReceiveName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceiveName());
        }
        if (value.getReceiveAddr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiveAddr());
        }
        // amount is read through a String getter and bound as text like the other String fields,
        // not as a number.
        if (value.getAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAmount());
        }
        if (value.getBatchId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBatchId());
        }
        // customerId at position 11 is the column that queryCustomerId filters on.
        if (value.getCustomerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerId());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomerPhone());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustomerName());
        }
        if (value.getCustomerCompanyId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomerCompanyId());
        }
        if (value.getCustomerCompanyName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomerCompanyName());
        }
        if (value.getCabinetId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCabinetId());
        }
        if (value.getCabinetCompanyId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCabinetCompanyId());
        }
        if (value.getCabinetCompanyName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCabinetCompanyName());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCompany());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMsg());
        }
        // interceptorType comes from a primitive getter, so it always has a value and is bound as
        // a long without a null branch.
        stmt.bindLong(21, value.getInterceptorType());
        // The boolean intercept is stored as 1 for true and 0 for false. The read methods turn any
        // nonzero value back into true.
        final int _tmp = value.isIntercept() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        if (value.getExpCompanyCodeAlias() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExpCompanyCodeAlias());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUserName());
        }
        if (value.getType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getType());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrderId());
        }
        if (value.getOpsid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOpsid());
        }
        if (value.getOpsname() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOpsname());
        }
        if (value.getErrRemark() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getErrRemark());
        }
        if (value.getOutOperator() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOutOperator());
        }
        if (value.getOutOperatorName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getOutOperatorName());
        }
        if (value.getOutOperatorTel() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOutOperatorTel());
        }
        if (value.getOperator() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOperator());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOperatorName());
        }
        // The last placeholder, position 36, goes to the column spelled OperatorTel with a capital
        // O. The read methods look it up under that same spelling.
        if (value.getOperatorTel() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOperatorTel());
        }
      }
    };
    // A second insert adapter over the same database is needed because the conflict clause is part
    // of the SQL text each adapter returns.
    this.__insertionAdapterOfCompanyNoDsEntityAbort = new EntityInsertionAdapter<CompanyNoDsEntity>(__db) {
      // Same column list and binding as the replace adapter, so a change to the columns has to be
      // made in both.
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a clashing row raise a constraint exception and undoes only the
        // failing statement. insertItems then throws before marking success, so the earlier rows
        // of the batch are rolled back with the transaction.
        return "INSERT OR ABORT INTO `company_no_ds` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyNoDsEntity value) {
        // Position 1 again takes codeId, which the statement's nullif turns into NULL when it is
        // 0.
        stmt.bindLong(1, value.getCodeId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getExpCompanyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpCompanyName());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderNo());
        }
        if (value.getExpCompanyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpCompanyCode());
        }
        if (value.getReceiveTel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiveTel());
        }
        if (value.getReceiveName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceiveName());
        }
        if (value.getReceiveAddr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiveAddr());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAmount());
        }
        if (value.getBatchId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBatchId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerId());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomerPhone());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustomerName());
        }
        if (value.getCustomerCompanyId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomerCompanyId());
        }
        if (value.getCustomerCompanyName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomerCompanyName());
        }
        if (value.getCabinetId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCabinetId());
        }
        if (value.getCabinetCompanyId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCabinetCompanyId());
        }
        if (value.getCabinetCompanyName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCabinetCompanyName());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCompany());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMsg());
        }
        // interceptorType is written at position 21, between msg and intercept, matching the
        // column list of the abort statement.
        stmt.bindLong(21, value.getInterceptorType());
        // A false intercept is bound as 0 rather than NULL, so this column never receives NULL
        // from this adapter.
        final int _tmp = value.isIntercept() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        if (value.getExpCompanyCodeAlias() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExpCompanyCodeAlias());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUserName());
        }
        if (value.getType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getType());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrderId());
        }
        if (value.getOpsid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOpsid());
        }
        if (value.getOpsname() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOpsname());
        }
        if (value.getErrRemark() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getErrRemark());
        }
        if (value.getOutOperator() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOutOperator());
        }
        if (value.getOutOperatorName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getOutOperatorName());
        }
        if (value.getOutOperatorTel() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOutOperatorTel());
        }
        if (value.getOperator() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOperator());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOperatorName());
        }
        if (value.getOperatorTel() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOperatorTel());
        }
      }
    };
    this.__deletionAdapterOfCompanyNoDsEntity = new EntityDeletionOrUpdateAdapter<CompanyNoDsEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by codeId only. If no row holds that codeId, nothing is removed and no error is
        // raised.
        return "DELETE FROM `company_no_ds` WHERE `codeId` = ?";
      }

      // Only codeId is bound, so the values in the entity's other fields do not affect which row
      // is deleted.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyNoDsEntity value) {
        // An entity read from a row whose codeId was NULL carries 0, because getInt returns 0 for
        // NULL. Such an entity would match no row here, since NULL never equals 0.
        stmt.bindLong(1, value.getCodeId());
      }
    };
    this.__updateAdapterOfCompanyNoDsEntity = new EntityDeletionOrUpdateAdapter<CompanyNoDsEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT sets all 36 columns, and the WHERE clause picks the row by codeId. The
        // statement therefore has 37 placeholders, the 37th being the key.
        return "UPDATE OR ABORT `company_no_ds` SET `codeId` = ?,`id` = ?,`expCompanyName` = ?,`orderNo` = ?,`expCompanyCode` = ?,`receiveTel` = ?,`receiveName` = ?,`receiveAddr` = ?,`amount` = ?,`batchId` = ?,`customerId` = ?,`customerPhone` = ?,`customerName` = ?,`customerCompanyId` = ?,`customerCompanyName` = ?,`cabinetId` = ?,`cabinetCompanyId` = ?,`cabinetCompanyName` = ?,`company` = ?,`msg` = ?,`interceptorType` = ?,`intercept` = ?,`expCompanyCodeAlias` = ?,`userId` = ?,`userName` = ?,`type` = ?,`orderId` = ?,`opsid` = ?,`opsname` = ?,`errRemark` = ?,`outOperator` = ?,`outOperatorName` = ?,`outOperatorTel` = ?,`operator` = ?,`operatorName` = ?,`OperatorTel` = ? WHERE `codeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyNoDsEntity value) {
        // Position 1 writes codeId as a new value. Unlike the insert statements there is no nullif
        // here, so 0 is bound as the plain value 0.
        stmt.bindLong(1, value.getCodeId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getExpCompanyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpCompanyName());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderNo());
        }
        if (value.getExpCompanyCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpCompanyCode());
        }
        if (value.getReceiveTel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiveTel());
        }
        if (value.getReceiveName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReceiveName());
        }
        if (value.getReceiveAddr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiveAddr());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAmount());
        }
        if (value.getBatchId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBatchId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerId());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomerPhone());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustomerName());
        }
        if (value.getCustomerCompanyId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomerCompanyId());
        }
        if (value.getCustomerCompanyName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomerCompanyName());
        }
        if (value.getCabinetId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCabinetId());
        }
        if (value.getCabinetCompanyId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCabinetCompanyId());
        }
        if (value.getCabinetCompanyName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCabinetCompanyName());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCompany());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMsg());
        }
        // interceptorType and intercept occupy positions 21 and 22 of the SET list, the same
        // positions they take in the insert statements.
        stmt.bindLong(21, value.getInterceptorType());
        final int _tmp = value.isIntercept() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        if (value.getExpCompanyCodeAlias() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExpCompanyCodeAlias());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUserName());
        }
        if (value.getType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getType());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrderId());
        }
        if (value.getOpsid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOpsid());
        }
        if (value.getOpsname() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getOpsname());
        }
        if (value.getErrRemark() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getErrRemark());
        }
        if (value.getOutOperator() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOutOperator());
        }
        if (value.getOutOperatorName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getOutOperatorName());
        }
        if (value.getOutOperatorTel() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOutOperatorTel());
        }
        if (value.getOperator() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOperator());
        }
        if (value.getOperatorName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOperatorName());
        }
        if (value.getOperatorTel() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOperatorTel());
        }
        // Position 37 is the WHERE key and gets the same codeId as position 1, so an update never
        // moves a row to a different codeId. For example, an entity with codeId 5 rewrites row 5
        // and keeps its key at 5, and if no row 5 exists nothing changes.
        stmt.bindLong(37, value.getCodeId());
      }
    };
    // Created once and reused. acquire hands out a prepared statement and release gives it back,
    // so callers must release it in finally.
    this.__preparedStmtOfDeleteAllWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of company_no_ds is removed.
        final String _query = "DELETE FROM company_no_ds";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder for orderNo. orderNo is not the key used by the adapters, so one call
        // may remove several rows, or none.
        final String _query = "delete  from  company_no_ds where orderNo=?";
        return _query;
      }
    };
  }

  // Inserts or replaces one entity inside its own transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the change back.
  @Override
  public void insertItem(final CompanyNoDsEntity item) {
    // Room's guard against running this blocking call while a suspending transaction holds the
    // database. It throws instead of running the insert.
    __db.assertNotSuspendingTransaction();
    // When the caller already holds a transaction on this thread, this one nests inside it, and
    // the outer transaction decides the final commit.
    __db.beginTransaction();
    try {
      // Uses the replace adapter, so an entity whose key already exists overwrites that row rather
      // than failing.
      __insertionAdapterOfCompanyNoDsEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. It commits only if setTransactionSuccessful was reached and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Inserts a list with the abort adapter in one transaction. Either all rows are kept or, if one
  // clashes, none are. An empty list commits an empty transaction.
  @Override
  public void insertItems(final List<CompanyNoDsEntity> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per list element, in list order.
      __insertionAdapterOfCompanyNoDsEntityAbort.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one entity's row by codeId in a transaction. The affected-row count returned by handle
  // is discarded, so the caller cannot tell whether a row matched.
  @Override
  public void deleteItem(final CompanyNoDsEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCompanyNoDsEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of deleteItem. All given entities are deleted by codeId in one transaction, and
  // passing none still opens and commits an empty transaction.
  @Override
  public void deleteWords(final CompanyNoDsEntity... registrations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity. A failure partway through throws before
      // success is marked, so the deletes already done are rolled back.
      __deletionAdapterOfCompanyNoDsEntity.handleMultiple(registrations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one row matched by codeId. UPDATE OR ABORT throws on a constraint clash, and the
  // transaction is then rolled back.
  @Override
  public void updateItem(final CompanyNoDsEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity with no matching row changes nothing and raises no error. The row count is
      // discarded.
      __updateAdapterOfCompanyNoDsEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction, using the shared delete-all statement.
  @Override
  public void deleteAllWords() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, in finally, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWords.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWords.release(_stmt);
    }
  }

  // Deletes, in one transaction, all rows whose orderNo equals the argument.
  @Override
  public void deleteData(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    // A null orderNo is bound as NULL. orderNo=NULL is never true in SQL, so that call deletes
    // nothing.
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing returns the statement for the next call, which binds its own orderNo over this
      // one.
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  // Reads all company_no_ds rows with the given orderNo and maps each into a CompanyNoEntity, not
  // a CompanyNoDsEntity, through the same setters. The query has no ORDER BY, so list order is
  // whatever SQLite returns.
  @Override
  public List<CompanyNoEntity> queryCompanyNo(final String orderNo) {
    final String _sql = "SELECT * FROM company_no_ds WHERE orderNo=?";
    // Takes a pooled query object sized for one argument. It must be released in finally, after
    // which another query may reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderNo binds NULL, and orderNo=NULL matches no row, so the result is an empty list
    // rather than null.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    // A suspending transaction on the database makes this read throw here, after the argument is
    // bound and before the query runs.
    __db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the cursor, and null means no cancellation signal.
    // No transaction is opened for this read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the per-row code reads by
      // index. A missing column throws here, before any row is read.
      final int _cursorIndexOfCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "codeId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "expCompanyName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfExpCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expCompanyCode");
      final int _cursorIndexOfReceiveTel = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTel");
      final int _cursorIndexOfReceiveName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveName");
      final int _cursorIndexOfReceiveAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveAddr");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCompanyId");
      final int _cursorIndexOfCustomerCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCompanyName");
      final int _cursorIndexOfCabinetId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetId");
      final int _cursorIndexOfCabinetCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetCompanyId");
      final int _cursorIndexOfCabinetCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetCompanyName");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfInterceptorType = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptorType");
      final int _cursorIndexOfIntercept = CursorUtil.getColumnIndexOrThrow(_cursor, "intercept");
      final int _cursorIndexOfExpCompanyCodeAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "expCompanyCodeAlias");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfOpsid = CursorUtil.getColumnIndexOrThrow(_cursor, "opsid");
      final int _cursorIndexOfOpsname = CursorUtil.getColumnIndexOrThrow(_cursor, "opsname");
      final int _cursorIndexOfErrRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "errRemark");
      final int _cursorIndexOfOutOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "outOperator");
      final int _cursorIndexOfOutOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "outOperatorName");
      final int _cursorIndexOfOutOperatorTel = CursorUtil.getColumnIndexOrThrow(_cursor, "outOperatorTel");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      // This lookup uses the capitalised name OperatorTel, matching the column written by the
      // insert and update statements.
      final int _cursorIndexOfOperatorTel = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTel");
      // Pre-sizing with getCount makes the cursor count its rows up front. The list ends with
      // exactly one entity per row.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      // Each pass turns the current row into a new entity. An empty result skips the loop and
      // returns an empty list.
      while (_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        _item = new CompanyNoEntity();
        // codeId is read with getInt, so a NULL in that column comes back as 0.
        _item.setCodeId(_cursor.getInt(_cursorIndexOfCodeId));
        final String _tmpId;
        // getString returns null for a NULL column, so a field the insert adapters stored as NULL
        // comes back as null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpCompanyName;
        _tmpExpCompanyName = _cursor.getString(_cursorIndexOfExpCompanyName);
        _item.setExpCompanyName(_tmpExpCompanyName);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpExpCompanyCode;
        _tmpExpCompanyCode = _cursor.getString(_cursorIndexOfExpCompanyCode);
        _item.setExpCompanyCode(_tmpExpCompanyCode);
        final String _tmpReceiveTel;
        _tmpReceiveTel = _cursor.getString(_cursorIndexOfReceiveTel);
        _item.setReceiveTel(_tmpReceiveTel);
        final String _tmpReceiveName;
        _tmpReceiveName = _cursor.getString(_cursorIndexOfReceiveName);
        _item.setReceiveName(_tmpReceiveName);
        final String _tmpReceiveAddr;
        _tmpReceiveAddr = _cursor.getString(_cursorIndexOfReceiveAddr);
        _item.setReceiveAddr(_tmpReceiveAddr);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpBatchId;
        _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
        _item.setBatchId(_tmpBatchId);
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpCustomerPhone;
        _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        _item.setCustomerPhone(_tmpCustomerPhone);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerCompanyId;
        _tmpCustomerCompanyId = _cursor.getString(_cursorIndexOfCustomerCompanyId);
        _item.setCustomerCompanyId(_tmpCustomerCompanyId);
        final String _tmpCustomerCompanyName;
        _tmpCustomerCompanyName = _cursor.getString(_cursorIndexOfCustomerCompanyName);
        _item.setCustomerCompanyName(_tmpCustomerCompanyName);
        final String _tmpCabinetId;
        _tmpCabinetId = _cursor.getString(_cursorIndexOfCabinetId);
        _item.setCabinetId(_tmpCabinetId);
        final String _tmpCabinetCompanyId;
        _tmpCabinetCompanyId = _cursor.getString(_cursorIndexOfCabinetCompanyId);
        _item.setCabinetCompanyId(_tmpCabinetCompanyId);
        final String _tmpCabinetCompanyName;
        _tmpCabinetCompanyName = _cursor.getString(_cursorIndexOfCabinetCompanyName);
        _item.setCabinetCompanyName(_tmpCabinetCompanyName);
        final String _tmpCompany;
        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        _item.setCompany(_tmpCompany);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _item.setMsg(_tmpMsg);
        _item.setInterceptorType(_cursor.getInt(_cursorIndexOfInterceptorType));
        final boolean _tmpIntercept;
        final int _tmp;
        // intercept was written as 1 or 0, and any nonzero integer is read as true, so 1 gives
        // true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIntercept);
        _tmpIntercept = _tmp != 0;
        _item.setIntercept(_tmpIntercept);
        final String _tmpExpCompanyCodeAlias;
        _tmpExpCompanyCodeAlias = _cursor.getString(_cursorIndexOfExpCompanyCodeAlias);
        _item.setExpCompanyCodeAlias(_tmpExpCompanyCodeAlias);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpOpsid;
        _tmpOpsid = _cursor.getString(_cursorIndexOfOpsid);
        _item.setOpsid(_tmpOpsid);
        final String _tmpOpsname;
        _tmpOpsname = _cursor.getString(_cursorIndexOfOpsname);
        _item.setOpsname(_tmpOpsname);
        final String _tmpErrRemark;
        _tmpErrRemark = _cursor.getString(_cursorIndexOfErrRemark);
        _item.setErrRemark(_tmpErrRemark);
        final String _tmpOutOperator;
        _tmpOutOperator = _cursor.getString(_cursorIndexOfOutOperator);
        _item.setOutOperator(_tmpOutOperator);
        final String _tmpOutOperatorName;
        _tmpOutOperatorName = _cursor.getString(_cursorIndexOfOutOperatorName);
        _item.setOutOperatorName(_tmpOutOperatorName);
        final String _tmpOutOperatorTel;
        _tmpOutOperatorTel = _cursor.getString(_cursorIndexOfOutOperatorTel);
        _item.setOutOperatorTel(_tmpOutOperatorTel);
        final String _tmpOperator;
        _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        _item.setOperator(_tmpOperator);
        final String _tmpOperatorName;
        _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        _item.setOperatorName(_tmpOperatorName);
        final String _tmpOperatorTel;
        _tmpOperatorTel = _cursor.getString(_cursorIndexOfOperatorTel);
        _item.setOperatorTel(_tmpOperatorTel);
        // Rows are added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if a column lookup or setter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as queryCompanyNo, but filters on customerId and builds CompanyNoDsEntity objects,
  // the type the adapters write. That makes these results usable directly with updateItem and
  // deleteItem.
  @Override
  public List<CompanyNoDsEntity> queryCustomerId(final String customerId) {
    final String _sql = "SELECT * FROM company_no_ds WHERE customerId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerId binds NULL and yields an empty list, because customerId=NULL never
    // matches.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction, like the other reads, after the suspending-transaction check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookup by name means these indexes follow whatever position SELECT * gives each column, so
      // the table's column order does not matter.
      final int _cursorIndexOfCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "codeId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "expCompanyName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfExpCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expCompanyCode");
      final int _cursorIndexOfReceiveTel = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTel");
      final int _cursorIndexOfReceiveName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveName");
      final int _cursorIndexOfReceiveAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveAddr");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCompanyId");
      final int _cursorIndexOfCustomerCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCompanyName");
      final int _cursorIndexOfCabinetId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetId");
      final int _cursorIndexOfCabinetCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetCompanyId");
      final int _cursorIndexOfCabinetCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetCompanyName");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfInterceptorType = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptorType");
      final int _cursorIndexOfIntercept = CursorUtil.getColumnIndexOrThrow(_cursor, "intercept");
      final int _cursorIndexOfExpCompanyCodeAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "expCompanyCodeAlias");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfOpsid = CursorUtil.getColumnIndexOrThrow(_cursor, "opsid");
      final int _cursorIndexOfOpsname = CursorUtil.getColumnIndexOrThrow(_cursor, "opsname");
      final int _cursorIndexOfErrRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "errRemark");
      final int _cursorIndexOfOutOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "outOperator");
      final int _cursorIndexOfOutOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "outOperatorName");
      final int _cursorIndexOfOutOperatorTel = CursorUtil.getColumnIndexOrThrow(_cursor, "outOperatorTel");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfOperatorTel = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTel");
      // Sized from getCount, as in queryCompanyNo.
      final List<CompanyNoDsEntity> _result = new ArrayList<CompanyNoDsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompanyNoDsEntity _item;
        _item = new CompanyNoDsEntity();
        // A NULL codeId would read back as 0. An entity carrying 0 and passed to updateItem or
        // deleteItem then targets codeId 0, not the row it came from.
        _item.setCodeId(_cursor.getInt(_cursorIndexOfCodeId));
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpCompanyName;
        _tmpExpCompanyName = _cursor.getString(_cursorIndexOfExpCompanyName);
        _item.setExpCompanyName(_tmpExpCompanyName);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpExpCompanyCode;
        _tmpExpCompanyCode = _cursor.getString(_cursorIndexOfExpCompanyCode);
        _item.setExpCompanyCode(_tmpExpCompanyCode);
        final String _tmpReceiveTel;
        _tmpReceiveTel = _cursor.getString(_cursorIndexOfReceiveTel);
        _item.setReceiveTel(_tmpReceiveTel);
        final String _tmpReceiveName;
        _tmpReceiveName = _cursor.getString(_cursorIndexOfReceiveName);
        _item.setReceiveName(_tmpReceiveName);
        final String _tmpReceiveAddr;
        _tmpReceiveAddr = _cursor.getString(_cursorIndexOfReceiveAddr);
        _item.setReceiveAddr(_tmpReceiveAddr);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpBatchId;
        _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
        _item.setBatchId(_tmpBatchId);
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpCustomerPhone;
        _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        _item.setCustomerPhone(_tmpCustomerPhone);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerCompanyId;
        _tmpCustomerCompanyId = _cursor.getString(_cursorIndexOfCustomerCompanyId);
        _item.setCustomerCompanyId(_tmpCustomerCompanyId);
        final String _tmpCustomerCompanyName;
        _tmpCustomerCompanyName = _cursor.getString(_cursorIndexOfCustomerCompanyName);
        _item.setCustomerCompanyName(_tmpCustomerCompanyName);
        final String _tmpCabinetId;
        _tmpCabinetId = _cursor.getString(_cursorIndexOfCabinetId);
        _item.setCabinetId(_tmpCabinetId);
        final String _tmpCabinetCompanyId;
        _tmpCabinetCompanyId = _cursor.getString(_cursorIndexOfCabinetCompanyId);
        _item.setCabinetCompanyId(_tmpCabinetCompanyId);
        final String _tmpCabinetCompanyName;
        _tmpCabinetCompanyName = _cursor.getString(_cursorIndexOfCabinetCompanyName);
        _item.setCabinetCompanyName(_tmpCabinetCompanyName);
        final String _tmpCompany;
        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        _item.setCompany(_tmpCompany);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _item.setMsg(_tmpMsg);
        // interceptorType is read with getInt, so a NULL would come back as 0.
        _item.setInterceptorType(_cursor.getInt(_cursorIndexOfInterceptorType));
        final boolean _tmpIntercept;
        final int _tmp;
        // Same conversion of 1 or 0 to a boolean as on the write side.
        _tmp = _cursor.getInt(_cursorIndexOfIntercept);
        _tmpIntercept = _tmp != 0;
        _item.setIntercept(_tmpIntercept);
        final String _tmpExpCompanyCodeAlias;
        _tmpExpCompanyCodeAlias = _cursor.getString(_cursorIndexOfExpCompanyCodeAlias);
        _item.setExpCompanyCodeAlias(_tmpExpCompanyCodeAlias);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpOpsid;
        _tmpOpsid = _cursor.getString(_cursorIndexOfOpsid);
        _item.setOpsid(_tmpOpsid);
        final String _tmpOpsname;
        _tmpOpsname = _cursor.getString(_cursorIndexOfOpsname);
        _item.setOpsname(_tmpOpsname);
        final String _tmpErrRemark;
        _tmpErrRemark = _cursor.getString(_cursorIndexOfErrRemark);
        _item.setErrRemark(_tmpErrRemark);
        final String _tmpOutOperator;
        _tmpOutOperator = _cursor.getString(_cursorIndexOfOutOperator);
        _item.setOutOperator(_tmpOutOperator);
        final String _tmpOutOperatorName;
        _tmpOutOperatorName = _cursor.getString(_cursorIndexOfOutOperatorName);
        _item.setOutOperatorName(_tmpOutOperatorName);
        final String _tmpOutOperatorTel;
        _tmpOutOperatorTel = _cursor.getString(_cursorIndexOfOutOperatorTel);
        _item.setOutOperatorTel(_tmpOutOperatorTel);
        final String _tmpOperator;
        _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        _item.setOperator(_tmpOperator);
        final String _tmpOperatorName;
        _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        _item.setOperatorName(_tmpOperatorName);
        final String _tmpOperatorTel;
        _tmpOperatorTel = _cursor.getString(_cursorIndexOfOperatorTel);
        _item.setOperatorTel(_tmpOperatorTel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool on every path, including
      // exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of the table as CompanyNoEntity objects, ordered by id descending. No
  // argument is bound.
  @Override
  public List<CompanyNoEntity> getCompanyNo() {
    // SQLite matches column names without regard to case, so ID refers to the id column. The order
    // follows the stored id values, which the adapters bind as strings, not codeId.
    final String _sql = "SELECT * FROM company_no_ds ORDER BY ID DESC";
    // Acquired with zero arguments because the SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "codeId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "expCompanyName");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfExpCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "expCompanyCode");
      final int _cursorIndexOfReceiveTel = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTel");
      final int _cursorIndexOfReceiveName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveName");
      final int _cursorIndexOfReceiveAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveAddr");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCompanyId");
      final int _cursorIndexOfCustomerCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCompanyName");
      final int _cursorIndexOfCabinetId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetId");
      final int _cursorIndexOfCabinetCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetCompanyId");
      final int _cursorIndexOfCabinetCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinetCompanyName");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfInterceptorType = CursorUtil.getColumnIndexOrThrow(_cursor, "interceptorType");
      final int _cursorIndexOfIntercept = CursorUtil.getColumnIndexOrThrow(_cursor, "intercept");
      final int _cursorIndexOfExpCompanyCodeAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "expCompanyCodeAlias");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfOpsid = CursorUtil.getColumnIndexOrThrow(_cursor, "opsid");
      final int _cursorIndexOfOpsname = CursorUtil.getColumnIndexOrThrow(_cursor, "opsname");
      final int _cursorIndexOfErrRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "errRemark");
      final int _cursorIndexOfOutOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "outOperator");
      final int _cursorIndexOfOutOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "outOperatorName");
      final int _cursorIndexOfOutOperatorTel = CursorUtil.getColumnIndexOrThrow(_cursor, "outOperatorTel");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorName");
      final int _cursorIndexOfOperatorTel = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTel");
      // On an empty table the list is empty, never null.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        _item = new CompanyNoEntity();
        _item.setCodeId(_cursor.getInt(_cursorIndexOfCodeId));
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpCompanyName;
        _tmpExpCompanyName = _cursor.getString(_cursorIndexOfExpCompanyName);
        _item.setExpCompanyName(_tmpExpCompanyName);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpExpCompanyCode;
        _tmpExpCompanyCode = _cursor.getString(_cursorIndexOfExpCompanyCode);
        _item.setExpCompanyCode(_tmpExpCompanyCode);
        final String _tmpReceiveTel;
        _tmpReceiveTel = _cursor.getString(_cursorIndexOfReceiveTel);
        _item.setReceiveTel(_tmpReceiveTel);
        final String _tmpReceiveName;
        _tmpReceiveName = _cursor.getString(_cursorIndexOfReceiveName);
        _item.setReceiveName(_tmpReceiveName);
        final String _tmpReceiveAddr;
        _tmpReceiveAddr = _cursor.getString(_cursorIndexOfReceiveAddr);
        _item.setReceiveAddr(_tmpReceiveAddr);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpBatchId;
        _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
        _item.setBatchId(_tmpBatchId);
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpCustomerPhone;
        _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        _item.setCustomerPhone(_tmpCustomerPhone);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerCompanyId;
        _tmpCustomerCompanyId = _cursor.getString(_cursorIndexOfCustomerCompanyId);
        _item.setCustomerCompanyId(_tmpCustomerCompanyId);
        final String _tmpCustomerCompanyName;
        _tmpCustomerCompanyName = _cursor.getString(_cursorIndexOfCustomerCompanyName);
        _item.setCustomerCompanyName(_tmpCustomerCompanyName);
        final String _tmpCabinetId;
        _tmpCabinetId = _cursor.getString(_cursorIndexOfCabinetId);
        _item.setCabinetId(_tmpCabinetId);
        final String _tmpCabinetCompanyId;
        _tmpCabinetCompanyId = _cursor.getString(_cursorIndexOfCabinetCompanyId);
        _item.setCabinetCompanyId(_tmpCabinetCompanyId);
        final String _tmpCabinetCompanyName;
        _tmpCabinetCompanyName = _cursor.getString(_cursorIndexOfCabinetCompanyName);
        _item.setCabinetCompanyName(_tmpCabinetCompanyName);
        final String _tmpCompany;
        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        _item.setCompany(_tmpCompany);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _item.setMsg(_tmpMsg);
        _item.setInterceptorType(_cursor.getInt(_cursorIndexOfInterceptorType));
        final boolean _tmpIntercept;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIntercept);
        // Nonzero reads as true, matching the 1 that the adapters write for true.
        _tmpIntercept = _tmp != 0;
        _item.setIntercept(_tmpIntercept);
        final String _tmpExpCompanyCodeAlias;
        _tmpExpCompanyCodeAlias = _cursor.getString(_cursorIndexOfExpCompanyCodeAlias);
        _item.setExpCompanyCodeAlias(_tmpExpCompanyCodeAlias);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpOpsid;
        _tmpOpsid = _cursor.getString(_cursorIndexOfOpsid);
        _item.setOpsid(_tmpOpsid);
        final String _tmpOpsname;
        _tmpOpsname = _cursor.getString(_cursorIndexOfOpsname);
        _item.setOpsname(_tmpOpsname);
        final String _tmpErrRemark;
        _tmpErrRemark = _cursor.getString(_cursorIndexOfErrRemark);
        _item.setErrRemark(_tmpErrRemark);
        final String _tmpOutOperator;
        _tmpOutOperator = _cursor.getString(_cursorIndexOfOutOperator);
        _item.setOutOperator(_tmpOutOperator);
        final String _tmpOutOperatorName;
        _tmpOutOperatorName = _cursor.getString(_cursorIndexOfOutOperatorName);
        _item.setOutOperatorName(_tmpOutOperatorName);
        final String _tmpOutOperatorTel;
        _tmpOutOperatorTel = _cursor.getString(_cursorIndexOfOutOperatorTel);
        _item.setOutOperatorTel(_tmpOutOperatorTel);
        final String _tmpOperator;
        _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        _item.setOperator(_tmpOperator);
        final String _tmpOperatorName;
        _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        _item.setOperatorName(_tmpOperatorName);
        final String _tmpOperatorTel;
        _tmpOperatorTel = _cursor.getString(_cursorIndexOfOperatorTel);
        _item.setOperatorTel(_tmpOperatorTel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releases the cursor and the pooled query even when mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }
}
