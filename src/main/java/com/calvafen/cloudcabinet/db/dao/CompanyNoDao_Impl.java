/*
 * Stores and reads CompanyNoEntity rows in the company_no table through a shared RoomDatabase. The
 * constructor builds six reusable statement holders: two inserts that differ only in conflict
 * handling, a delete and an update matched on codeId, and two fixed delete statements. Every write
 * method runs its statement inside a transaction that it begins and ends on __db. The three query
 * methods bind at most one string, walk the cursor and copy each row field by field into a new
 * entity, then close the cursor and release the pooled query in a finally block. The column order
 * in the SQL strings must match the bind positions, and the column names must match the read side,
 * so a new entity field needs edits in every one of these places.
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

import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CompanyNoDao over one RoomDatabase. Every field is final and set in the constructor,
 * so an instance holds no state that changes between calls apart from what the database and the
 * statement holders keep themselves.
 */
@SuppressWarnings("unchecked")
public final class CompanyNoDao_Impl implements CompanyNoDao {
  /**
   * The database that every adapter, shared statement and query in this class uses. It also
   * supplies the begin, mark-successful and end transaction calls that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Insert holder whose SQL uses OR REPLACE. Only insertItem uses it, so inserting a single entity
   * overwrites a conflicting row instead of failing.
   */
  private final EntityInsertionAdapter<CompanyNoEntity> __insertionAdapterOfCompanyNoEntity;

  /**
   * Insert holder whose SQL uses OR ABORT. Only insertItems uses it, so a conflict anywhere in a
   * batch throws instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<CompanyNoEntity> __insertionAdapterOfCompanyNoEntity_1;

  /**
   * Delete holder that matches rows by codeId alone. deleteItem and deleteWords both use it, and
   * no other entity field affects which rows go.
   */
  private final EntityDeletionOrUpdateAdapter<CompanyNoEntity> __deletionAdapterOfCompanyNoEntity;

  /**
   * Update holder that rewrites every column of the row whose codeId equals the entity's codeId.
   * Only updateItem uses it.
   */
  private final EntityDeletionOrUpdateAdapter<CompanyNoEntity> __updateAdapterOfCompanyNoEntity;

  /**
   * Argument-free statement that clears the whole table. deleteAllWords acquires and releases it
   * around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWords;

  /**
   * One-argument statement that deletes rows by orderNo. deleteData binds the argument, runs it
   * and releases it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  /**
   * Stores the database and creates one anonymous holder per statement. Each createQuery supplies
   * the SQL that is compiled later, when the holder first acquires a statement, so building this
   * object runs no SQL.
   */
  public CompanyNoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, if the new row breaks a uniqueness constraint such as the primary key,
    // SQLite deletes the old row and inserts this one. A repeated insertItem for the same key
    // therefore leaves one row holding the latest values.
    this.__insertionAdapterOfCompanyNoEntity = new EntityInsertionAdapter<CompanyNoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound codeId of 0 into NULL and passes any other value through. For
        // example, 0 stores NULL, and 7 stores 7. If codeId is the table's INTEGER PRIMARY KEY,
        // SQLite replaces that NULL with a fresh row id. The remaining 35 columns map one to one
        // onto plain placeholders, in the order listed.
        return "INSERT OR REPLACE INTO `company_no` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 36 placeholders in the same order as the column list: codeId at 1, the nullable
      // strings from id at 2 through msg at 20, interceptorType at 21, intercept at 22, then
      // expCompanyCodeAlias at 23 through OperatorTel at 36. Reordering either the list or these
      // calls silently writes values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyNoEntity value) {
        // codeId is bound with no null check. A value of 0 reaches the nullif in the SQL and is
        // stored as NULL.
        stmt.bindLong(1, value.getCodeId());
        // Android's bindString rejects a null value, so every nullable string field takes this
        // branch and is stored as SQL NULL rather than as text.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        // Same null-or-string pattern as id. Position 3 must stay paired with expCompanyName, the
        // third name in the column list.
        if (value.getExpCompanyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpCompanyName());
        }
        // orderNo at position 4 is the value that deleteData and queryCompanyNo later compare
        // against. A null here gives a row that neither of them can ever match.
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
        // amount is held and bound as text, not as a number, so any arithmetic on it happens
        // outside this class.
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
        // customerId at position 11 is the column that queryCustomerId filters on. Storing null
        // makes the row unreachable through that query.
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
        // msg at position 20 is the last string before the two integer fields, which take no null
        // check.
        if (value.getMsg() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMsg());
        }
        // interceptorType is bound as an integer with no null branch, so whatever the getter
        // returns goes straight into column 21.
        stmt.bindLong(21, value.getInterceptorType());
        // SQLite has no boolean type, so intercept is stored as 1 for true and 0 for false. The
        // query methods read it back as nonzero meaning true.
        final int _tmp;
        _tmp = value.isIntercept() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        // From position 23 onward the nullable string pattern resumes, for the fourteen columns
        // expCompanyCodeAlias through OperatorTel.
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
        // Position 36 is the final placeholder. Binding an index beyond the placeholder count
        // fails when bound, so it must match the 36 question marks in the SQL.
        if (value.getOperatorTel() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOperatorTel());
        }
      }
    };
    // Same insert as the first holder, but with OR ABORT. A uniqueness conflict makes the
    // statement fail with an exception. Because insertItems runs the whole list in one
    // transaction, that exception skips setTransactionSuccessful, and the rows already inserted in
    // the same call are rolled back.
    this.__insertionAdapterOfCompanyNoEntity_1 = new EntityInsertionAdapter<CompanyNoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the nullif handling of codeId are identical to the REPLACE insert.
        // The conflict clause is the only difference, so a schema change must edit both strings
        // the same way.
        return "INSERT OR ABORT INTO `company_no` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding order matches the REPLACE adapter's bind exactly. Both methods have to change
      // together whenever a column is added, removed or moved.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyNoEntity value) {
        // A codeId of 0 again becomes NULL through nullif, so a batch of new entities with codeId
        // 0 does not collide on that column.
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
        // The integer and boolean columns sit at the same positions as in the other insert, 21 and
        // 22.
        stmt.bindLong(21, value.getInterceptorType());
        final int _tmp;
        // true binds 1 and false binds 0, the same encoding that the read side decodes.
        _tmp = value.isIntercept() ? 1 : 0;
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
        // The last binding is again position 36. A mismatch with the REPLACE adapter would make
        // batch inserts and single inserts store different data.
        if (value.getOperatorTel() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOperatorTel());
        }
      }
    };
    // Deletes by key only, binding nothing but codeId. An entity whose codeId matches no row
    // deletes nothing and raises no error.
    this.__deletionAdapterOfCompanyNoEntity = new EntityDeletionOrUpdateAdapter<CompanyNoEntity>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the codeId of the entity being deleted. All other fields of
        // that entity are ignored.
        return "DELETE FROM `company_no` WHERE `codeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyNoEntity value) {
        // codeId is read straight from the entity. A codeId of 0 matches only a row whose stored
        // codeId is 0, so an entity that was never read back from the table finds nothing to
        // delete.
        stmt.bindLong(1, value.getCodeId());
      }
    };
    // Rewrites all 36 columns of the row whose codeId matches. The statement has 37 placeholders:
    // 36 for the SET list and one for the WHERE clause.
    this.__updateAdapterOfCompanyNoEntity = new EntityDeletionOrUpdateAdapter<CompanyNoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an update that would break a constraint fail with an exception, which
        // rolls back updateItem's transaction. An update whose WHERE clause matches no row
        // succeeds and changes nothing.
        return "UPDATE OR ABORT `company_no` SET `codeId` = ?,`id` = ?,`expCompanyName` = ?,`orderNo` = ?,`expCompanyCode` = ?,`receiveTel` = ?,`receiveName` = ?,`receiveAddr` = ?,`amount` = ?,`batchId` = ?,`customerId` = ?,`customerPhone` = ?,`customerName` = ?,`customerCompanyId` = ?,`customerCompanyName` = ?,`cabinetId` = ?,`cabinetCompanyId` = ?,`cabinetCompanyName` = ?,`company` = ?,`msg` = ?,`interceptorType` = ?,`intercept` = ?,`expCompanyCodeAlias` = ?,`userId` = ?,`userName` = ?,`type` = ?,`orderId` = ?,`opsid` = ?,`opsname` = ?,`errRemark` = ?,`outOperator` = ?,`outOperatorName` = ?,`outOperatorTel` = ?,`operator` = ?,`operatorName` = ?,`OperatorTel` = ? WHERE `codeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyNoEntity value) {
        // Position 1 sets codeId to the entity's own value. Position 37 uses the same value to
        // select the row, so the key is written back unchanged.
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
        // interceptorType and intercept keep positions 21 and 22 here as well, matching their
        // places in the SET list.
        stmt.bindLong(21, value.getInterceptorType());
        final int _tmp;
        // Encoded as 1 or 0, exactly as on insert, so an update round-trips the flag.
        _tmp = value.isIntercept() ? 1 : 0;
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
        // Position 37 is the WHERE codeId value. For example, an entity with codeId 12 sets every
        // column of row 12, including codeId = 12 at position 1.
        stmt.bindLong(37, value.getCodeId());
      }
    };
    // Holder for clearing the table. It has no placeholders, so deleteAllWords executes it without
    // binding anything.
    this.__preparedStmtOfDeleteAllWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, the statement removes every row in company_no.
        final String _query = "DELETE FROM company_no";
        return _query;
      }
    };
    // Holder for deleting by orderNo. It has one placeholder, which deleteData binds on each call.
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose orderNo equals the argument, so duplicates of the same orderNo
        // all go. A NULL argument makes orderNo = NULL evaluate to unknown, so no row is deleted.
        final String _query = "delete  from  company_no where orderNo=?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity through the REPLACE adapter, so a conflicting row is overwritten.
   */
  @Override
  public void insertItem(CompanyNoEntity model) {
    // Fails fast if called from inside a suspending transaction, where this blocking call could
    // not join the transaction. The same guard starts every method here.
    __db.assertNotSuspendingTransaction();
    // The insert runs between begin and end. setTransactionSuccessful is reached only if insert
    // returns normally, so if it throws, endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyNoEntity.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes a list through the ABORT adapter inside one transaction, so the list commits entirely
   * or not at all.
   */
  @Override
  public void insertItems(List<CompanyNoEntity> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts each element in list order. An empty list inserts nothing, and the
      // transaction still commits.
      __insertionAdapterOfCompanyNoEntity_1.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose codeId equals the model's codeId, inside a transaction.
   */
  @Override
  public void deleteItem(CompanyNoEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted. That count is dropped, so the caller cannot
      // tell a match from a miss.
      __deletionAdapterOfCompanyNoEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given entity by codeId in one transaction. All deletions commit together, or none
   * do if one throws.
   */
  @Override
  public void deleteWords(CompanyNoEntity... words) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the codeId delete once per array element. An empty array deletes
      // nothing.
      __deletionAdapterOfCompanyNoEntity.handleMultiple(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row matching the model's codeId, inside a transaction.
   */
  @Override
  public void updateItem(CompanyNoEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of updated rows, 0 or 1 for a unique codeId. That count is
      // discarded here.
      __updateAdapterOfCompanyNoEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties company_no in a single transaction.
   */
  @Override
  public void deleteAllWords() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, in the finally block. The statement is therefore returned for reuse even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWords.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That value is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWords.release(_stmt);
    }
  }

  /**
   * Deletes all rows whose orderNo equals the argument.
   */
  @Override
  public void deleteData(String orderNo) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired first, so the argument can be bound before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    // bindString cannot take null, so a null orderNo is bound as SQL NULL, which then matches no
    // row.
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    // The delete runs inside a transaction, so it is applied fully or rolled back on failure.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and runs on every path. This hands the shared statement
      // back for the next call.
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  /**
   * Returns every row whose orderNo equals the argument, each as a new entity. The list is empty
   * when nothing matches.
   */
  @Override
  public List<CompanyNoEntity> queryCompanyNo(String orderNo) {
    // SELECT * returns all columns, so the code below finds each column's position by name rather
    // than trusting a fixed order.
    final String _sql = "SELECT * FROM company_no WHERE orderNo=?";
    // Takes a pooled query object sized for one argument. The finally block returns it to the
    // pool, and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderNo is bound as NULL. orderNo = NULL never holds, so the result is an empty list
    // rather than the rows with a null orderNo.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db. The false argument asks that the cursor not be copied into memory
    // first, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row. A missing
      // column makes this throw IllegalArgumentException before any row is read.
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
      // The lookup uses the name exactly as written in the schema, with a capital O, unlike the
      // other camel-case names.
      final int _cursorIndexOfOperatorTel = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTel");
      // The row count only sizes the list up front. It does not limit how many rows the loop adds.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last one. Each pass
      // builds and fills one fresh entity, and zero rows yield an empty list.
      while(_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        _item = new CompanyNoEntity();
        final int _tmpCodeId;
        // codeId is read as an int with no null check, unlike the string columns.
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        _item.setCodeId(_tmpCodeId);
        final String _tmpId;
        // Each string column is tested for NULL, so a stored NULL comes back as a null field
        // rather than as text.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpExpCompanyName;
        if (_cursor.isNull(_cursorIndexOfExpCompanyName)) {
          _tmpExpCompanyName = null;
        } else {
          _tmpExpCompanyName = _cursor.getString(_cursorIndexOfExpCompanyName);
        }
        _item.setExpCompanyName(_tmpExpCompanyName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpExpCompanyCode;
        if (_cursor.isNull(_cursorIndexOfExpCompanyCode)) {
          _tmpExpCompanyCode = null;
        } else {
          _tmpExpCompanyCode = _cursor.getString(_cursorIndexOfExpCompanyCode);
        }
        _item.setExpCompanyCode(_tmpExpCompanyCode);
        final String _tmpReceiveTel;
        if (_cursor.isNull(_cursorIndexOfReceiveTel)) {
          _tmpReceiveTel = null;
        } else {
          _tmpReceiveTel = _cursor.getString(_cursorIndexOfReceiveTel);
        }
        _item.setReceiveTel(_tmpReceiveTel);
        final String _tmpReceiveName;
        if (_cursor.isNull(_cursorIndexOfReceiveName)) {
          _tmpReceiveName = null;
        } else {
          _tmpReceiveName = _cursor.getString(_cursorIndexOfReceiveName);
        }
        _item.setReceiveName(_tmpReceiveName);
        final String _tmpReceiveAddr;
        if (_cursor.isNull(_cursorIndexOfReceiveAddr)) {
          _tmpReceiveAddr = null;
        } else {
          _tmpReceiveAddr = _cursor.getString(_cursorIndexOfReceiveAddr);
        }
        _item.setReceiveAddr(_tmpReceiveAddr);
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          // amount is read back as text, matching how it was bound.
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpBatchId;
        if (_cursor.isNull(_cursorIndexOfBatchId)) {
          _tmpBatchId = null;
        } else {
          _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
        }
        _item.setBatchId(_tmpBatchId);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        _item.setCustomerPhone(_tmpCustomerPhone);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerCompanyId;
        if (_cursor.isNull(_cursorIndexOfCustomerCompanyId)) {
          _tmpCustomerCompanyId = null;
        } else {
          _tmpCustomerCompanyId = _cursor.getString(_cursorIndexOfCustomerCompanyId);
        }
        _item.setCustomerCompanyId(_tmpCustomerCompanyId);
        final String _tmpCustomerCompanyName;
        if (_cursor.isNull(_cursorIndexOfCustomerCompanyName)) {
          _tmpCustomerCompanyName = null;
        } else {
          _tmpCustomerCompanyName = _cursor.getString(_cursorIndexOfCustomerCompanyName);
        }
        _item.setCustomerCompanyName(_tmpCustomerCompanyName);
        final String _tmpCabinetId;
        if (_cursor.isNull(_cursorIndexOfCabinetId)) {
          _tmpCabinetId = null;
        } else {
          _tmpCabinetId = _cursor.getString(_cursorIndexOfCabinetId);
        }
        _item.setCabinetId(_tmpCabinetId);
        final String _tmpCabinetCompanyId;
        if (_cursor.isNull(_cursorIndexOfCabinetCompanyId)) {
          _tmpCabinetCompanyId = null;
        } else {
          _tmpCabinetCompanyId = _cursor.getString(_cursorIndexOfCabinetCompanyId);
        }
        _item.setCabinetCompanyId(_tmpCabinetCompanyId);
        final String _tmpCabinetCompanyName;
        if (_cursor.isNull(_cursorIndexOfCabinetCompanyName)) {
          _tmpCabinetCompanyName = null;
        } else {
          _tmpCabinetCompanyName = _cursor.getString(_cursorIndexOfCabinetCompanyName);
        }
        _item.setCabinetCompanyName(_tmpCabinetCompanyName);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        _item.setCompany(_tmpCompany);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final int _tmpInterceptorType;
        // interceptorType is read as a plain int, mirroring the bindLong on the write side.
        _tmpInterceptorType = _cursor.getInt(_cursorIndexOfInterceptorType);
        _item.setInterceptorType(_tmpInterceptorType);
        final boolean _tmpIntercept;
        final int _tmp;
        // Any nonzero stored value reads as true. For example, 1 gives true, 0 gives false, and 5
        // would also give true.
        _tmp = _cursor.getInt(_cursorIndexOfIntercept);
        _tmpIntercept = _tmp != 0;
        _item.setIntercept(_tmpIntercept);
        final String _tmpExpCompanyCodeAlias;
        if (_cursor.isNull(_cursorIndexOfExpCompanyCodeAlias)) {
          _tmpExpCompanyCodeAlias = null;
        } else {
          _tmpExpCompanyCodeAlias = _cursor.getString(_cursorIndexOfExpCompanyCodeAlias);
        }
        _item.setExpCompanyCodeAlias(_tmpExpCompanyCodeAlias);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpOpsid;
        if (_cursor.isNull(_cursorIndexOfOpsid)) {
          _tmpOpsid = null;
        } else {
          _tmpOpsid = _cursor.getString(_cursorIndexOfOpsid);
        }
        _item.setOpsid(_tmpOpsid);
        final String _tmpOpsname;
        if (_cursor.isNull(_cursorIndexOfOpsname)) {
          _tmpOpsname = null;
        } else {
          _tmpOpsname = _cursor.getString(_cursorIndexOfOpsname);
        }
        _item.setOpsname(_tmpOpsname);
        final String _tmpErrRemark;
        if (_cursor.isNull(_cursorIndexOfErrRemark)) {
          _tmpErrRemark = null;
        } else {
          _tmpErrRemark = _cursor.getString(_cursorIndexOfErrRemark);
        }
        _item.setErrRemark(_tmpErrRemark);
        final String _tmpOutOperator;
        if (_cursor.isNull(_cursorIndexOfOutOperator)) {
          _tmpOutOperator = null;
        } else {
          _tmpOutOperator = _cursor.getString(_cursorIndexOfOutOperator);
        }
        _item.setOutOperator(_tmpOutOperator);
        final String _tmpOutOperatorName;
        if (_cursor.isNull(_cursorIndexOfOutOperatorName)) {
          _tmpOutOperatorName = null;
        } else {
          _tmpOutOperatorName = _cursor.getString(_cursorIndexOfOutOperatorName);
        }
        _item.setOutOperatorName(_tmpOutOperatorName);
        final String _tmpOutOperatorTel;
        if (_cursor.isNull(_cursorIndexOfOutOperatorTel)) {
          _tmpOutOperatorTel = null;
        } else {
          _tmpOutOperatorTel = _cursor.getString(_cursorIndexOfOutOperatorTel);
        }
        _item.setOutOperatorTel(_tmpOutOperatorTel);
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        _item.setOperator(_tmpOperator);
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        _item.setOperatorName(_tmpOperatorName);
        final String _tmpOperatorTel;
        if (_cursor.isNull(_cursorIndexOfOperatorTel)) {
          _tmpOperatorTel = null;
        } else {
          _tmpOperatorTel = _cursor.getString(_cursorIndexOfOperatorTel);
        }
        _item.setOperatorTel(_tmpOperatorTel);
        // The entity is added only after all 36 setters have run, so the list never holds a partly
        // filled item.
        _result.add(_item);
      }
      // No ORDER BY is used, so SQL does not fix the row order, and callers should not depend on
      // it.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose customerId column equals the argument. The argument named mobile is
   * compared against customerId, not against customerPhone.
   */
  @Override
  public List<CompanyNoEntity> queryCustomerId(String mobile) {
    // One placeholder, compared with the customerId column.
    final String _sql = "SELECT * FROM company_no WHERE customerId=?";
    // A pooled query with one argument slot. It is released in the finally block at the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and customerId = NULL matches nothing, so the result is an
    // empty list.
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor options as queryCompanyNo: not copied first and not cancellable.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookup happens once per call. The mapping below then matches queryCompanyNo field
      // for field.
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
      // Sized from the cursor count. The list is empty when no customerId matches.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        _item = new CompanyNoEntity();
        final int _tmpCodeId;
        // codeId is taken as an int without a null test, so whatever getInt yields is stored.
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        _item.setCodeId(_tmpCodeId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpExpCompanyName;
        if (_cursor.isNull(_cursorIndexOfExpCompanyName)) {
          _tmpExpCompanyName = null;
        } else {
          _tmpExpCompanyName = _cursor.getString(_cursorIndexOfExpCompanyName);
        }
        _item.setExpCompanyName(_tmpExpCompanyName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpExpCompanyCode;
        if (_cursor.isNull(_cursorIndexOfExpCompanyCode)) {
          _tmpExpCompanyCode = null;
        } else {
          _tmpExpCompanyCode = _cursor.getString(_cursorIndexOfExpCompanyCode);
        }
        _item.setExpCompanyCode(_tmpExpCompanyCode);
        final String _tmpReceiveTel;
        if (_cursor.isNull(_cursorIndexOfReceiveTel)) {
          _tmpReceiveTel = null;
        } else {
          _tmpReceiveTel = _cursor.getString(_cursorIndexOfReceiveTel);
        }
        _item.setReceiveTel(_tmpReceiveTel);
        final String _tmpReceiveName;
        if (_cursor.isNull(_cursorIndexOfReceiveName)) {
          _tmpReceiveName = null;
        } else {
          _tmpReceiveName = _cursor.getString(_cursorIndexOfReceiveName);
        }
        _item.setReceiveName(_tmpReceiveName);
        final String _tmpReceiveAddr;
        if (_cursor.isNull(_cursorIndexOfReceiveAddr)) {
          _tmpReceiveAddr = null;
        } else {
          _tmpReceiveAddr = _cursor.getString(_cursorIndexOfReceiveAddr);
        }
        _item.setReceiveAddr(_tmpReceiveAddr);
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpBatchId;
        if (_cursor.isNull(_cursorIndexOfBatchId)) {
          _tmpBatchId = null;
        } else {
          _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
        }
        _item.setBatchId(_tmpBatchId);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        _item.setCustomerPhone(_tmpCustomerPhone);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerCompanyId;
        if (_cursor.isNull(_cursorIndexOfCustomerCompanyId)) {
          _tmpCustomerCompanyId = null;
        } else {
          _tmpCustomerCompanyId = _cursor.getString(_cursorIndexOfCustomerCompanyId);
        }
        _item.setCustomerCompanyId(_tmpCustomerCompanyId);
        final String _tmpCustomerCompanyName;
        if (_cursor.isNull(_cursorIndexOfCustomerCompanyName)) {
          _tmpCustomerCompanyName = null;
        } else {
          _tmpCustomerCompanyName = _cursor.getString(_cursorIndexOfCustomerCompanyName);
        }
        _item.setCustomerCompanyName(_tmpCustomerCompanyName);
        final String _tmpCabinetId;
        if (_cursor.isNull(_cursorIndexOfCabinetId)) {
          _tmpCabinetId = null;
        } else {
          _tmpCabinetId = _cursor.getString(_cursorIndexOfCabinetId);
        }
        _item.setCabinetId(_tmpCabinetId);
        final String _tmpCabinetCompanyId;
        if (_cursor.isNull(_cursorIndexOfCabinetCompanyId)) {
          _tmpCabinetCompanyId = null;
        } else {
          _tmpCabinetCompanyId = _cursor.getString(_cursorIndexOfCabinetCompanyId);
        }
        _item.setCabinetCompanyId(_tmpCabinetCompanyId);
        final String _tmpCabinetCompanyName;
        if (_cursor.isNull(_cursorIndexOfCabinetCompanyName)) {
          _tmpCabinetCompanyName = null;
        } else {
          _tmpCabinetCompanyName = _cursor.getString(_cursorIndexOfCabinetCompanyName);
        }
        _item.setCabinetCompanyName(_tmpCabinetCompanyName);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        _item.setCompany(_tmpCompany);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final int _tmpInterceptorType;
        _tmpInterceptorType = _cursor.getInt(_cursorIndexOfInterceptorType);
        _item.setInterceptorType(_tmpInterceptorType);
        final boolean _tmpIntercept;
        final int _tmp;
        // Same decoding as on the other read paths: a nonzero stored value is true, and 0 is
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfIntercept);
        _tmpIntercept = _tmp != 0;
        _item.setIntercept(_tmpIntercept);
        final String _tmpExpCompanyCodeAlias;
        if (_cursor.isNull(_cursorIndexOfExpCompanyCodeAlias)) {
          _tmpExpCompanyCodeAlias = null;
        } else {
          _tmpExpCompanyCodeAlias = _cursor.getString(_cursorIndexOfExpCompanyCodeAlias);
        }
        _item.setExpCompanyCodeAlias(_tmpExpCompanyCodeAlias);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpOpsid;
        if (_cursor.isNull(_cursorIndexOfOpsid)) {
          _tmpOpsid = null;
        } else {
          _tmpOpsid = _cursor.getString(_cursorIndexOfOpsid);
        }
        _item.setOpsid(_tmpOpsid);
        final String _tmpOpsname;
        if (_cursor.isNull(_cursorIndexOfOpsname)) {
          _tmpOpsname = null;
        } else {
          _tmpOpsname = _cursor.getString(_cursorIndexOfOpsname);
        }
        _item.setOpsname(_tmpOpsname);
        final String _tmpErrRemark;
        if (_cursor.isNull(_cursorIndexOfErrRemark)) {
          _tmpErrRemark = null;
        } else {
          _tmpErrRemark = _cursor.getString(_cursorIndexOfErrRemark);
        }
        _item.setErrRemark(_tmpErrRemark);
        final String _tmpOutOperator;
        if (_cursor.isNull(_cursorIndexOfOutOperator)) {
          _tmpOutOperator = null;
        } else {
          _tmpOutOperator = _cursor.getString(_cursorIndexOfOutOperator);
        }
        _item.setOutOperator(_tmpOutOperator);
        final String _tmpOutOperatorName;
        if (_cursor.isNull(_cursorIndexOfOutOperatorName)) {
          _tmpOutOperatorName = null;
        } else {
          _tmpOutOperatorName = _cursor.getString(_cursorIndexOfOutOperatorName);
        }
        _item.setOutOperatorName(_tmpOutOperatorName);
        final String _tmpOutOperatorTel;
        if (_cursor.isNull(_cursorIndexOfOutOperatorTel)) {
          _tmpOutOperatorTel = null;
        } else {
          _tmpOutOperatorTel = _cursor.getString(_cursorIndexOfOutOperatorTel);
        }
        _item.setOutOperatorTel(_tmpOutOperatorTel);
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        _item.setOperator(_tmpOperator);
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        _item.setOperatorName(_tmpOperatorName);
        final String _tmpOperatorTel;
        if (_cursor.isNull(_cursorIndexOfOperatorTel)) {
          _tmpOperatorTel = null;
        } else {
          _tmpOperatorTel = _cursor.getString(_cursorIndexOfOperatorTel);
        }
        _item.setOperatorTel(_tmpOperatorTel);
        // One new entity per matched row. Rows that share a customerId each produce their own
        // item.
        _result.add(_item);
      }
      // Row order is whatever SQLite returns, since no ORDER BY is given.
      return _result;
    } finally {
      // The cleanup order matches the other queries: close the cursor, then return the query to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in the table, sorted by the id column in descending order.
   */
  @Override
  public List<CompanyNoEntity> getCompanyNo() {
    // SQLite matches identifiers case-insensitively, so ORDER BY ID sorts on the id column. DESC
    // puts the highest id first.
    final String _sql = "SELECT * FROM company_no ORDER BY ID DESC";
    // The 0 is the argument count, because this query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With no bound arguments, the query runs right after the suspending-transaction guard.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name because SELECT * does not promise an order. Any
      // renamed column makes this throw.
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
      // The capacity equals the total row count, since this query has no filter.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        _item = new CompanyNoEntity();
        final int _tmpCodeId;
        // codeId is read first. It is the key that deleteItem and updateItem later use to find
        // this row again.
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        _item.setCodeId(_tmpCodeId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpExpCompanyName;
        if (_cursor.isNull(_cursorIndexOfExpCompanyName)) {
          _tmpExpCompanyName = null;
        } else {
          _tmpExpCompanyName = _cursor.getString(_cursorIndexOfExpCompanyName);
        }
        _item.setExpCompanyName(_tmpExpCompanyName);
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpExpCompanyCode;
        if (_cursor.isNull(_cursorIndexOfExpCompanyCode)) {
          _tmpExpCompanyCode = null;
        } else {
          _tmpExpCompanyCode = _cursor.getString(_cursorIndexOfExpCompanyCode);
        }
        _item.setExpCompanyCode(_tmpExpCompanyCode);
        final String _tmpReceiveTel;
        if (_cursor.isNull(_cursorIndexOfReceiveTel)) {
          _tmpReceiveTel = null;
        } else {
          _tmpReceiveTel = _cursor.getString(_cursorIndexOfReceiveTel);
        }
        _item.setReceiveTel(_tmpReceiveTel);
        final String _tmpReceiveName;
        if (_cursor.isNull(_cursorIndexOfReceiveName)) {
          _tmpReceiveName = null;
        } else {
          _tmpReceiveName = _cursor.getString(_cursorIndexOfReceiveName);
        }
        _item.setReceiveName(_tmpReceiveName);
        final String _tmpReceiveAddr;
        if (_cursor.isNull(_cursorIndexOfReceiveAddr)) {
          _tmpReceiveAddr = null;
        } else {
          _tmpReceiveAddr = _cursor.getString(_cursorIndexOfReceiveAddr);
        }
        _item.setReceiveAddr(_tmpReceiveAddr);
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpBatchId;
        if (_cursor.isNull(_cursorIndexOfBatchId)) {
          _tmpBatchId = null;
        } else {
          _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
        }
        _item.setBatchId(_tmpBatchId);
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        _item.setCustomerId(_tmpCustomerId);
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        _item.setCustomerPhone(_tmpCustomerPhone);
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomerName(_tmpCustomerName);
        final String _tmpCustomerCompanyId;
        if (_cursor.isNull(_cursorIndexOfCustomerCompanyId)) {
          _tmpCustomerCompanyId = null;
        } else {
          _tmpCustomerCompanyId = _cursor.getString(_cursorIndexOfCustomerCompanyId);
        }
        _item.setCustomerCompanyId(_tmpCustomerCompanyId);
        final String _tmpCustomerCompanyName;
        if (_cursor.isNull(_cursorIndexOfCustomerCompanyName)) {
          _tmpCustomerCompanyName = null;
        } else {
          _tmpCustomerCompanyName = _cursor.getString(_cursorIndexOfCustomerCompanyName);
        }
        _item.setCustomerCompanyName(_tmpCustomerCompanyName);
        final String _tmpCabinetId;
        if (_cursor.isNull(_cursorIndexOfCabinetId)) {
          _tmpCabinetId = null;
        } else {
          _tmpCabinetId = _cursor.getString(_cursorIndexOfCabinetId);
        }
        _item.setCabinetId(_tmpCabinetId);
        final String _tmpCabinetCompanyId;
        if (_cursor.isNull(_cursorIndexOfCabinetCompanyId)) {
          _tmpCabinetCompanyId = null;
        } else {
          _tmpCabinetCompanyId = _cursor.getString(_cursorIndexOfCabinetCompanyId);
        }
        _item.setCabinetCompanyId(_tmpCabinetCompanyId);
        final String _tmpCabinetCompanyName;
        if (_cursor.isNull(_cursorIndexOfCabinetCompanyName)) {
          _tmpCabinetCompanyName = null;
        } else {
          _tmpCabinetCompanyName = _cursor.getString(_cursorIndexOfCabinetCompanyName);
        }
        _item.setCabinetCompanyName(_tmpCabinetCompanyName);
        final String _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        }
        _item.setCompany(_tmpCompany);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final int _tmpInterceptorType;
        _tmpInterceptorType = _cursor.getInt(_cursorIndexOfInterceptorType);
        _item.setInterceptorType(_tmpInterceptorType);
        final boolean _tmpIntercept;
        final int _tmp;
        // intercept is decoded from its stored integer the same way as in the other two queries.
        _tmp = _cursor.getInt(_cursorIndexOfIntercept);
        _tmpIntercept = _tmp != 0;
        _item.setIntercept(_tmpIntercept);
        final String _tmpExpCompanyCodeAlias;
        if (_cursor.isNull(_cursorIndexOfExpCompanyCodeAlias)) {
          _tmpExpCompanyCodeAlias = null;
        } else {
          _tmpExpCompanyCodeAlias = _cursor.getString(_cursorIndexOfExpCompanyCodeAlias);
        }
        _item.setExpCompanyCodeAlias(_tmpExpCompanyCodeAlias);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpOpsid;
        if (_cursor.isNull(_cursorIndexOfOpsid)) {
          _tmpOpsid = null;
        } else {
          _tmpOpsid = _cursor.getString(_cursorIndexOfOpsid);
        }
        _item.setOpsid(_tmpOpsid);
        final String _tmpOpsname;
        if (_cursor.isNull(_cursorIndexOfOpsname)) {
          _tmpOpsname = null;
        } else {
          _tmpOpsname = _cursor.getString(_cursorIndexOfOpsname);
        }
        _item.setOpsname(_tmpOpsname);
        final String _tmpErrRemark;
        if (_cursor.isNull(_cursorIndexOfErrRemark)) {
          _tmpErrRemark = null;
        } else {
          _tmpErrRemark = _cursor.getString(_cursorIndexOfErrRemark);
        }
        _item.setErrRemark(_tmpErrRemark);
        final String _tmpOutOperator;
        if (_cursor.isNull(_cursorIndexOfOutOperator)) {
          _tmpOutOperator = null;
        } else {
          _tmpOutOperator = _cursor.getString(_cursorIndexOfOutOperator);
        }
        _item.setOutOperator(_tmpOutOperator);
        final String _tmpOutOperatorName;
        if (_cursor.isNull(_cursorIndexOfOutOperatorName)) {
          _tmpOutOperatorName = null;
        } else {
          _tmpOutOperatorName = _cursor.getString(_cursorIndexOfOutOperatorName);
        }
        _item.setOutOperatorName(_tmpOutOperatorName);
        final String _tmpOutOperatorTel;
        if (_cursor.isNull(_cursorIndexOfOutOperatorTel)) {
          _tmpOutOperatorTel = null;
        } else {
          _tmpOutOperatorTel = _cursor.getString(_cursorIndexOfOutOperatorTel);
        }
        _item.setOutOperatorTel(_tmpOutOperatorTel);
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        _item.setOperator(_tmpOperator);
        final String _tmpOperatorName;
        if (_cursor.isNull(_cursorIndexOfOperatorName)) {
          _tmpOperatorName = null;
        } else {
          _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        }
        _item.setOperatorName(_tmpOperatorName);
        final String _tmpOperatorTel;
        if (_cursor.isNull(_cursorIndexOfOperatorTel)) {
          _tmpOperatorTel = null;
        } else {
          _tmpOperatorTel = _cursor.getString(_cursorIndexOfOperatorTel);
        }
        _item.setOperatorTel(_tmpOperatorTel);
        // Items are appended in cursor order, which here follows the descending id sort.
        _result.add(_item);
      }
      // The list is empty when the table is empty. Otherwise its first element has the greatest
      // id.
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a row fails to
      // map.
      _cursor.close();
      _statement.release();
    }
  }
}
