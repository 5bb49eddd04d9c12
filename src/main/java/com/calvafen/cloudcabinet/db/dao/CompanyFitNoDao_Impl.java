/*
 * Stores and reads rows of the company_fit_no table through Room. The constructor builds two
 * insert adapters, a delete adapter, an update adapter and three shared delete statements, all
 * tied to the same RoomDatabase. Each public write method runs exactly one of them inside its own
 * transaction, so if that call throws, its work is rolled back. The two insert paths bind the same
 * 36 columns and differ only in conflict handling: single inserts replace a clashing row, while
 * list inserts abort. Two queries read all columns back by name into CompanyNoEntity objects.
 * Deletions target rows by codeId, orderId or orderNo, or clear the whole table.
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

import com.calvafen.cloudcabinet.db.entity.CompanyFitNoEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the CompanyFitNoDao interface. Callers reach the table only through the overridden
 * methods below, and each of them blocks the calling thread until its SQL finishes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyFitNoDao_Impl implements CompanyFitNoDao {
  // Every adapter and statement below is created against this database. Each method also uses it
  // to begin and end its transaction and to run the two queries.
  private final RoomDatabase __db;

  // Used only by insertItem. Its INSERT OR REPLACE removes a stored row that clashes on a key or
  // unique value and writes the new one, instead of failing.
  private final EntityInsertionAdapter<CompanyFitNoEntity> __insertionAdapterOfCompanyFitNoEntity;

  // Used only by insertItems. It binds exactly like the adapter above, but its INSERT OR ABORT
  // makes a conflict throw, and insertItems' transaction then discards what was written.
  private final EntityInsertionAdapter<CompanyFitNoEntity> __insertionAdapterOfCompanyFitNoEntity_1;

  // Shared by deleteItem and deleteWords. It reads nothing from an entity except its codeId.
  private final EntityDeletionOrUpdateAdapter<CompanyFitNoEntity> __deletionAdapterOfCompanyFitNoEntity;

  // Used by updateItem. Rows are matched by codeId, so an entity must carry the codeId of the
  // stored row it is meant to overwrite.
  private final EntityDeletionOrUpdateAdapter<CompanyFitNoEntity> __updateAdapterOfCompanyFitNoEntity;

  // Statement behind deleteAllWords. It has no placeholders, so nothing is bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWords;

  // Statement behind deleteOrderData. It matches on the orderId column.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderData;

  // Statement behind deleteData. It matches on the orderNo column rather than orderId, so the two
  // delete methods remove different sets of rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  // Only wires the adapters and statements to the database. The SQL text each one returns from
  // createQuery is what the DAO methods below execute.
  public CompanyFitNoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyFitNoEntity = new EntityInsertionAdapter<CompanyFitNoEntity>(__db) {
      @Override
      public String createQuery() {
        // The 36 column names here must stay in the same order as the positions filled in bind
        // below, because values are matched by index, not by name. nullif(?, 0) turns a codeId of
        // 0 into NULL and leaves the stored value to the column's own rules. A nonzero codeId such
        // as 7 is written as 7.
        return "INSERT OR REPLACE INTO `company_fit_no` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 36 placeholders from one entity. Each String getter is tested first, so a
      // missing value is stored as SQL NULL through bindNull instead of being passed to
      // bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyFitNoEntity value) {
        // codeId is bound with bindLong and no null test. When it is 0, nullif in the query above
        // turns it into NULL.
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
        // amount is stored as text, not as a number, so it goes through the same null test and
        // bindString as the other text fields.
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
        // interceptorType is bound as a whole number with no null test, unlike the text fields
        // around it.
        stmt.bindLong(21, value.getInterceptorType());
        // SQLite has no boolean type, so intercept is written as 1 for true and 0 for false. Both
        // queries turn it back with a != 0 test.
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
        // The entity's operatorTel goes into the column spelled OperatorTel, with a capital O.
        // Both queries look that column up with the same spelling.
        if (value.getOperatorTel() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOperatorTel());
        }
      }
    };
    // Second insert adapter, used for lists. Its bind body matches the first one position for
    // position. Any column change must be made in both adapters, in the update adapter, and in
    // both queries.
    this.__insertionAdapterOfCompanyFitNoEntity_1 = new EntityInsertionAdapter<CompanyFitNoEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif rule as the first adapter. With OR ABORT, a row that clashes
        // with a stored key or unique value makes the insert throw instead of replacing it.
        return "INSERT OR ABORT INTO `company_fit_no` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyFitNoEntity value) {
        // A codeId of 0 becomes NULL here too. A nonzero codeId that already exists in the table
        // causes the abort described above.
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
      }
    };
    // Deletes by codeId alone. An entity whose codeId matches no stored row deletes nothing and
    // raises no error.
    this.__deletionAdapterOfCompanyFitNoEntity = new EntityDeletionOrUpdateAdapter<CompanyFitNoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `company_fit_no` WHERE `codeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyFitNoEntity value) {
        // Only codeId is bound, so the other fields of the entity passed in play no part in which
        // row is removed.
        stmt.bindLong(1, value.getCodeId());
      }
    };
    this.__updateAdapterOfCompanyFitNoEntity = new EntityDeletionOrUpdateAdapter<CompanyFitNoEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites all 36 columns, including codeId, and the final placeholder
        // selects the row by codeId. With UPDATE OR ABORT, a constraint clash throws instead of
        // replacing another row.
        return "UPDATE OR ABORT `company_fit_no` SET `codeId` = ?,`id` = ?,`expCompanyName` = ?,`orderNo` = ?,`expCompanyCode` = ?,`receiveTel` = ?,`receiveName` = ?,`receiveAddr` = ?,`amount` = ?,`batchId` = ?,`customerId` = ?,`customerPhone` = ?,`customerName` = ?,`customerCompanyId` = ?,`customerCompanyName` = ?,`cabinetId` = ?,`cabinetCompanyId` = ?,`cabinetCompanyName` = ?,`company` = ?,`msg` = ?,`interceptorType` = ?,`intercept` = ?,`expCompanyCodeAlias` = ?,`userId` = ?,`userName` = ?,`type` = ?,`orderId` = ?,`opsid` = ?,`opsname` = ?,`errRemark` = ?,`outOperator` = ?,`outOperatorName` = ?,`outOperatorTel` = ?,`operator` = ?,`operatorName` = ?,`OperatorTel` = ? WHERE `codeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyFitNoEntity value) {
        // Positions 1 to 36 mirror the insert adapters. Here codeId is bound directly, without
        // nullif, so an entity whose codeId is 0 updates only a row whose stored codeId is 0.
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
        // Position 37 is the WHERE key and uses the same codeId as position 1, so a row's codeId
        // never changes through this update. For example, an entity with codeId 12 sets codeId =
        // 12 and touches only the row where codeId = 12.
        stmt.bindLong(37, value.getCodeId());
      }
    };
    // Empties the whole table, because the statement below has no WHERE clause.
    this.__preparedStmtOfDeleteAllWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM company_fit_no";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // When NULL is bound, orderId = ? matches no rows, because a comparison with NULL is never
        // true in SQL.
        final String _query = "delete  from  company_fit_no where orderId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on orderNo under the same rule: binding NULL removes nothing.
        final String _query = "delete  from  company_fit_no where orderNo=?";
        return _query;
      }
    };
  }

  // Writes one entity through the REPLACE adapter, inside its own transaction.
  @Override
  public void insertItem(CompanyFitNoEntity item) {
    // Room's check against calling this blocking method while a suspending transaction is in
    // progress. Every write and query in this class starts with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
      // endTransaction in the finally block rolls the insert back and the exception reaches the
      // caller.
      __insertionAdapterOfCompanyFitNoEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the write succeeded, so the transaction begun above is always closed.
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction through the ABORT adapter. An empty list commits an
  // empty transaction and changes nothing.
  @Override
  public void insertItems(List<CompanyFitNoEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any item conflicts, the adapter throws partway through the list.
      // setTransactionSuccessful is then skipped, and endTransaction discards the items already
      // written by this call.
      __insertionAdapterOfCompanyFitNoEntity_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the single row whose codeId matches the entity's. If there is no such row, nothing
  // changes.
  @Override
  public void deleteItem(CompanyFitNoEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows it removed, and this method discards that count.
      __deletionAdapterOfCompanyFitNoEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form. Each entity is deleted by its codeId in turn, all within one transaction, so a
  // failure partway rolls back the earlier deletions from this call.
  @Override
  public void deleteWords(CompanyFitNoEntity... expCompanyFitNoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCompanyFitNoEntity.handleMultiple(expCompanyFitNoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same codeId with every field of the entity. If no row
  // has that codeId, nothing changes and the method gives no sign of it.
  @Override
  public void updateItem(CompanyFitNoEntity companyFitNoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of updated rows that handle returns is discarded here as well.
      __updateAdapterOfCompanyFitNoEntity.handle(companyFitNoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears every row of the table in one transaction.
  @Override
  public void deleteAllWords() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction. This returns it for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWords.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, and that count is dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWords.release(_stmt);
    }
  }

  // Removes every row whose orderId equals the argument. Duplicate orderId values are all deleted
  // together.
  @Override
  public void deleteOrderData(String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderData.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens. A null argument is bound as SQL NULL,
    // which matches no row.
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is held for the whole delete and then
      // handed back for reuse.
      __preparedStmtOfDeleteOrderData.release(_stmt);
    }
  }

  // Same steps as deleteOrderData, but keyed on orderNo. It removes exactly the rows that
  // queryCompanyNo returns for the same value.
  @Override
  public void deleteData(String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    // A null orderNo is bound as NULL, so deleteData(null) deletes nothing.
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
      // Releasing in finally keeps the shared statement reusable after a failed delete.
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  // Returns every row whose orderNo equals the argument, as new CompanyNoEntity objects filled
  // from all columns. With no match or a null argument, it returns an empty list, never null.
  @Override
  public List<CompanyNoEntity> queryCompanyNo(String orderNo) {
    final String _sql = "SELECT * FROM company_fit_no WHERE orderNo=?";
    // Takes a pooled query object with room for one argument. It must be released after use, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal. The cursor it returns must
    // be closed, which the finally block also handles.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order of columns
      // returned by SELECT * does not matter. If a named column is missing from the table,
      // getColumnIndexOrThrow throws before any row is read.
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
      // The lookup uses the spelling OperatorTel, matching the column the adapters write.
      final int _cursorIndexOfOperatorTel = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTel");
      // Capacity is taken from the row count, so the list does not need to grow while it is
      // filled.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      // Each row becomes one new CompanyNoEntity. That type differs from the CompanyFitNoEntity
      // the adapters write, so every setter called below must exist on CompanyNoEntity.
      while(_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        _item = new CompanyNoEntity();
        final int _tmpCodeId;
        // codeId is read as an int, even though the adapters bind it with bindLong.
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        _item.setCodeId(_tmpCodeId);
        final String _tmpId;
        // Text columns are copied as returned by the cursor. A NULL written by the adapters'
        // bindNull calls is handed straight to the setter.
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
        final int _tmpInterceptorType;
        _tmpInterceptorType = _cursor.getInt(_cursorIndexOfInterceptorType);
        _item.setInterceptorType(_tmpInterceptorType);
        final boolean _tmpIntercept;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIntercept);
        // Any nonzero stored value reads back as true. A row written with 1 by the adapters gives
        // true, and one written with 0 gives false.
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
        // Items are added in the cursor's row order. This query sets no ORDER BY, so that order is
        // left to the database.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, both on normal return
      // and on an exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of the table, mapped the same way as queryCompanyNo. An empty table gives an
  // empty list.
  @Override
  public List<CompanyNoEntity> getCompanyFitNo() {
    // SQLite column names ignore case, so ORDER BY ID sorts on the id column, in descending order.
    final String _sql = "SELECT * FROM company_fit_no ORDER BY ID DESC";
    // Zero argument slots, because this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as queryCompanyNo. A column added to the entity needs
      // matching lines here, in that method, and in all three adapters.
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
      // Sized from the row count, as in queryCompanyNo.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      // Rows arrive sorted by id, descending, and the list keeps that order.
      while(_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        _item = new CompanyNoEntity();
        final int _tmpCodeId;
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        _item.setCodeId(_tmpCodeId);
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
        final int _tmpInterceptorType;
        _tmpInterceptorType = _cursor.getInt(_cursorIndexOfInterceptorType);
        _item.setInterceptorType(_tmpInterceptorType);
        final boolean _tmpIntercept;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIntercept);
        // Same rule as in queryCompanyNo: a stored 1 gives true and 0 gives false.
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
      // The cursor is closed before the statement is released, as in queryCompanyNo, so both are
      // cleaned up even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
