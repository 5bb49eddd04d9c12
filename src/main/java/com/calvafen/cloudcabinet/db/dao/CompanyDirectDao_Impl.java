/*
 * Implements the CompanyDirectDao interface against the company_direct SQLite table through Room.
 * On the way in it turns CompanyDirectEntity objects into bound statement parameters, and on the
 * way out it turns cursor rows into CompanyNoEntity objects. The constructor builds every insert,
 * delete and update statement once against the shared RoomDatabase. Each write method runs its
 * statement inside its own transaction, which is marked successful only if the statement does not
 * throw. Statements taken from a SharedSQLiteStatement are released after the transaction ends so
 * the cached statement can be reused, while reads run outside any explicit transaction and map all
 * 36 columns by name.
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

import com.calvafen.cloudcabinet.db.entity.CompanyDirectEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one database handle and eight statement helpers, all final and all created in the
 * constructor, so one instance can serve every call for the lifetime of the database. The helpers
 * themselves decide when compiled SQL is reused or compiled afresh.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyDirectDao_Impl implements CompanyDirectDao {
  // Database every helper below is built against; its beginTransaction and endTransaction pair
  // brackets each write, and DBUtil.query runs each read on it.
  private final RoomDatabase __db;
  
  // Insert helper whose SQL uses INSERT OR REPLACE: a row clashing with an existing key is removed
  // and the new one written, so insertItem overwrites instead of failing on a duplicate codeId.
  private final EntityInsertionAdapter<CompanyDirectEntity> __insertionAdapterOfCompanyDirectEntity;
  
  // Second insert helper over the same columns but with INSERT OR ABORT, used only by insertItems;
  // a key clash throws instead of overwriting.
  private final EntityInsertionAdapter<CompanyDirectEntity> __insertionAdapterOfCompanyDirectEntity_1;
  
  // Deletes rows by codeId alone; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<CompanyDirectEntity> __deletionAdapterOfCompanyDirectEntity;
  
  // Rewrites every column of the row whose codeId matches the entity's, using UPDATE OR ABORT so a
  // constraint clash throws.
  private final EntityDeletionOrUpdateAdapter<CompanyDirectEntity> __updateAdapterOfCompanyDirectEntity;
  
  // Cached statement that empties the whole table; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWords;
  
  // Cached delete keyed on orderNo, with one argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;
  
  // Cached delete keyed on orderId, with one argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderData;
  
  // Cached update that renames one orderNo value to another across all rows carrying it; two
  // arguments, new value first.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderNo;
  
  // Builds all write helpers up front against the given database. No SQL runs here, because each
  // helper compiles its createQuery text only when it is first acquired.
  public CompanyDirectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyDirectEntity = new EntityInsertionAdapter<CompanyDirectEntity>(__db) {
      @Override
      public String createQuery() {
        // The 36 column names fix the meaning of each placeholder index used by bind below, so
        // adding, removing or reordering a column must change both together. nullif(?, 0) stores
        // NULL for codeId when the entity still holds 0, letting SQLite pick a fresh key for the
        // row. For example, an entity with codeId 0 gets a new key, while one with codeId 7
        // replaces row 7.
        return "INSERT OR REPLACE INTO `company_direct` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectEntity value) {
        // codeId is always bound, even when it is 0; the nullif in the SQL is what turns 0 into
        // NULL.
        stmt.bindLong(1, value.getCodeId());
        // Each nullable string goes through bindNull when absent because Android's bindString
        // rejects null. The same check-then-bind shape repeats for every string column up to index
        // 36.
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
        // interceptorType is a primitive int bound directly, so a row written here never holds
        // NULL in that column.
        stmt.bindLong(21, value.getInterceptorType());
        final int _tmp;
        // SQLite has no boolean type, so intercept is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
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
        // Index 36 fills the column spelled OperatorTel with a capital O, the same spelling the
        // readers look up.
        if (value.getOperatorTel() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOperatorTel());
        }
      }
    };
    // Same column list and binding as the helper above, and only the conflict clause differs, so a
    // change to one bind body must be mirrored in the other.
    this.__insertionAdapterOfCompanyDirectEntity_1 = new EntityInsertionAdapter<CompanyDirectEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT: on a key clash SQLite undoes this one statement and an exception is
        // raised, which insertItems lets escape before it marks its transaction successful.
        return "INSERT OR ABORT INTO `company_direct` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectEntity value) {
        // Index 1 again passes through nullif, so an entity with codeId 0 gets a new key rather
        // than clashing on 0.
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
        // Indices 21 and 22 use the same encoding as the first helper: the int type first, then
        // intercept as 1 or 0.
        stmt.bindLong(21, value.getInterceptorType());
        final int _tmp;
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
      }
    };
    // Delete helper: handle binds one entity and runs the statement, and handleMultiple repeats
    // that for each entity on the same compiled statement.
    this.__deletionAdapterOfCompanyDirectEntity = new EntityDeletionOrUpdateAdapter<CompanyDirectEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on codeId only; an entity whose codeId is not in the table deletes nothing and
        // raises no error.
        return "DELETE FROM `company_direct` WHERE `codeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectEntity value) {
        // No nullif here, so an entity still holding codeId 0 is matched against key 0 literally.
        stmt.bindLong(1, value.getCodeId());
      }
    };
    // Update helper: its bind fills all 36 SET values from the entity and then repeats codeId as
    // the WHERE key.
    this.__updateAdapterOfCompanyDirectEntity = new EntityDeletionOrUpdateAdapter<CompanyDirectEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint clash throws and leaves the row unchanged, while a
        // codeId with no row updates nothing without error. codeId appears both in SET and in
        // WHERE with the same bound value, so the key is rewritten to the value it already has.
        return "UPDATE OR ABORT `company_direct` SET `codeId` = ?,`id` = ?,`expCompanyName` = ?,`orderNo` = ?,`expCompanyCode` = ?,`receiveTel` = ?,`receiveName` = ?,`receiveAddr` = ?,`amount` = ?,`batchId` = ?,`customerId` = ?,`customerPhone` = ?,`customerName` = ?,`customerCompanyId` = ?,`customerCompanyName` = ?,`cabinetId` = ?,`cabinetCompanyId` = ?,`cabinetCompanyName` = ?,`company` = ?,`msg` = ?,`interceptorType` = ?,`intercept` = ?,`expCompanyCodeAlias` = ?,`userId` = ?,`userName` = ?,`type` = ?,`orderId` = ?,`opsid` = ?,`opsname` = ?,`errRemark` = ?,`outOperator` = ?,`outOperatorName` = ?,`outOperatorTel` = ?,`operator` = ?,`operatorName` = ?,`OperatorTel` = ? WHERE `codeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectEntity value) {
        // Binds codeId plainly, without nullif, so an update writes exactly the key the entity
        // carries.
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
        // Same int and 1-or-0 encoding as the inserts, so a row read back after an update decodes
        // intercept the same way.
        stmt.bindLong(21, value.getInterceptorType());
        final int _tmp;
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
        // Index 37 is the WHERE placeholder and must stay last, because it follows the 36 SET
        // placeholders in the SQL text. For example, an entity with codeId 12 binds 12 at both
        // index 1 and index 37 and changes row 12 only.
        stmt.bindLong(37, value.getCodeId());
      }
    };
    // Shared statements compile their SQL once and hand the same compiled object to callers in
    // turn: acquire returns a newly compiled one if the cached one is busy, and release returns
    // the cached one.
    this.__preparedStmtOfDeleteAllWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of company_direct goes, whatever its keys.
        final String _query = "DELETE FROM company_direct";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // orderNo = ? never matches a NULL orderNo, so rows without an orderNo survive even when
        // deleteData is given null.
        final String _query = "delete  from  company_direct where orderNo=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the orderNo delete but keyed on orderId; a null argument likewise matches
        // no row.
        final String _query = "delete  from  company_direct where orderId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new value and the second selects the rows, so several rows
        // sharing the old orderNo all change together.
        final String _query = "UPDATE company_direct SET orderNo= ? WHERE  orderNo=?";
        return _query;
      }
    };
  }

  // Writes one entity with the REPLACE helper inside its own transaction: an existing row with the
  // same codeId is replaced, and an entity with codeId 0 is added under a new key. If insert
  // throws, setTransactionSuccessful is skipped and the endTransaction in finally rolls the write
  // back.
  @Override
  public void insertItem(CompanyDirectEntity companyNo) {
    // Throws if the calling thread is inside a suspending transaction opened through Room's
    // coroutine support; every method here makes this check before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyDirectEntity.insert(companyNo);
      // Marked successful only after insert returns; reaching endTransaction without this line
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list with the ABORT helper in one transaction, so the list is
  // all-or-nothing. For [A, B, C] where B's codeId already exists, B's insert throws,
  // setTransactionSuccessful is skipped, and the rollback in endTransaction also removes A. An
  // empty list runs no statement and commits an empty transaction.
  @Override
  public void insertItems(List<CompanyDirectEntity> companys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyDirectEntity_1.insert(companys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose codeId equals the entity's. The helper's row count is discarded, so
  // callers cannot tell whether a row existed.
  @Override
  public void deleteItem(CompanyDirectEntity companyNo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCompanyDirectEntity.handle(companyNo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one row per entity by codeId inside a single transaction, skipping entities without a
  // matching row silently. An exception on any entity rolls back the deletes made before it, and
  // an empty varargs call deletes nothing.
  @Override
  public void deleteWords(CompanyDirectEntity... companys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCompanyDirectEntity.handleMultiple(companys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the row keyed by the entity's codeId. If no row has that codeId,
  // nothing is written and nothing is inserted, so a new entity has to go through insertItem
  // first.
  @Override
  public void updateItem(CompanyDirectEntity companyNo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCompanyDirectEntity.handle(companyNo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWords() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the finally after endTransaction, so
    // the cached statement is handed back even if the delete throws. Skipping release would leave
    // the cache marked busy, and every later call would compile a new statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWords.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method drops.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWords.release(_stmt);
    }
  }

  // Removes every row whose orderNo equals the argument; for example, deleteData("A1") removes all
  // rows with orderNo A1, whatever their codeId.
  @Override
  public void deleteData(String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    // The value is bound on the acquired statement before the transaction begins. A null argument
    // is bound as SQL NULL and, since NULL = NULL is not true, removes no row.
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
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  // Same flow as deleteData but matches the orderId column, removing every matching row in one
  // transaction.
  @Override
  public void deleteOrderData(String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderData.acquire();
    // There is a single placeholder, so index 1 is the only one bound, and a null orderId deletes
    // nothing.
    int _argIndex = 1;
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
      __preparedStmtOfDeleteOrderData.release(_stmt);
    }
  }

  // Renames an orderNo across every matching row in one statement: UpdateOrderNo("B2", "A1") turns
  // all rows with orderNo A1 into B2, and rows already holding B2 stay as they are. The arguments
  // are positional, so swapping them reverses the rename.
  @Override
  public void UpdateOrderNo(String newOrderNo, String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderNo.acquire();
    int _argIndex = 1;
    if (newOrderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newOrderNo);
    }
    // Index 2 is the WHERE value, and a null here matches no row. A null newOrderNo paired with a
    // real old value clears orderNo on the matched rows instead.
    _argIndex = 2;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is not returned; zero matches still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderNo.release(_stmt);
    }
  }

  // Reads every company_direct row with the given orderNo and maps each to a CompanyNoEntity,
  // filled column by column through its setters. The read side therefore uses a different class
  // from the CompanyDirectEntity written above. No match gives an empty list rather than null.
  @Override
  public List<CompanyNoEntity> queryCompanyNo(String orderNo) {
    final String _sql = "SELECT * FROM company_direct WHERE orderNo=?";
    // Takes a pooled query object sized for one argument; it is released in the finally below so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderNo is bound as SQL NULL, which matches no row, so the result is an empty list.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as SQLite returns it rather than a copy held in memory, and null
    // passes no cancellation signal. The read runs outside any transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is missing from the result, which ties these strings to the table's schema.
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
      // Looks up OperatorTel with a capital O, matching the column written at index 36 by the
      // insert and update helpers.
      final int _cursorIndexOfOperatorTel = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTel");
      // getCount sizes the list up front; for an empty result the loop below never runs and the
      // empty list is returned.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances it and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        final int _tmpCodeId;
        // Android cursors return 0 from getInt and null from getString when a column holds NULL,
        // which is how absent values reach the entity.
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpExpCompanyName;
        _tmpExpCompanyName = _cursor.getString(_cursorIndexOfExpCompanyName);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpExpCompanyCode;
        _tmpExpCompanyCode = _cursor.getString(_cursorIndexOfExpCompanyCode);
        final String _tmpReceiveTel;
        _tmpReceiveTel = _cursor.getString(_cursorIndexOfReceiveTel);
        final String _tmpReceiveName;
        _tmpReceiveName = _cursor.getString(_cursorIndexOfReceiveName);
        final String _tmpReceiveAddr;
        _tmpReceiveAddr = _cursor.getString(_cursorIndexOfReceiveAddr);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        final String _tmpBatchId;
        _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        final String _tmpCustomerPhone;
        _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        final String _tmpCustomerCompanyId;
        _tmpCustomerCompanyId = _cursor.getString(_cursorIndexOfCustomerCompanyId);
        final String _tmpCustomerCompanyName;
        _tmpCustomerCompanyName = _cursor.getString(_cursorIndexOfCustomerCompanyName);
        final String _tmpCabinetId;
        _tmpCabinetId = _cursor.getString(_cursorIndexOfCabinetId);
        final String _tmpCabinetCompanyId;
        _tmpCabinetCompanyId = _cursor.getString(_cursorIndexOfCabinetCompanyId);
        final String _tmpCabinetCompanyName;
        _tmpCabinetCompanyName = _cursor.getString(_cursorIndexOfCabinetCompanyName);
        final String _tmpCompany;
        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final int _tmpInterceptorType;
        _tmpInterceptorType = _cursor.getInt(_cursorIndexOfInterceptorType);
        final boolean _tmpIntercept;
        final int _tmp;
        // Decodes the 1-or-0 stored by the write helpers: 1 gives true, 0 gives false, and any
        // other nonzero value also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfIntercept);
        _tmpIntercept = _tmp != 0;
        final String _tmpExpCompanyCodeAlias;
        _tmpExpCompanyCodeAlias = _cursor.getString(_cursorIndexOfExpCompanyCodeAlias);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        final String _tmpOpsid;
        _tmpOpsid = _cursor.getString(_cursorIndexOfOpsid);
        final String _tmpOpsname;
        _tmpOpsname = _cursor.getString(_cursorIndexOfOpsname);
        final String _tmpErrRemark;
        _tmpErrRemark = _cursor.getString(_cursorIndexOfErrRemark);
        final String _tmpOutOperator;
        _tmpOutOperator = _cursor.getString(_cursorIndexOfOutOperator);
        final String _tmpOutOperatorName;
        _tmpOutOperatorName = _cursor.getString(_cursorIndexOfOutOperatorName);
        final String _tmpOutOperatorTel;
        _tmpOutOperatorTel = _cursor.getString(_cursorIndexOfOutOperatorTel);
        final String _tmpOperator;
        _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        final String _tmpOperatorName;
        _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        final String _tmpOperatorTel;
        _tmpOperatorTel = _cursor.getString(_cursorIndexOfOperatorTel);
        // The entity is built with its no-argument constructor and then filled through setters, in
        // the same order as the reads above.
        _item = new CompanyNoEntity();
        _item.setCodeId(_tmpCodeId);
        _item.setId(_tmpId);
        _item.setExpCompanyName(_tmpExpCompanyName);
        _item.setOrderNo(_tmpOrderNo);
        _item.setExpCompanyCode(_tmpExpCompanyCode);
        _item.setReceiveTel(_tmpReceiveTel);
        _item.setReceiveName(_tmpReceiveName);
        _item.setReceiveAddr(_tmpReceiveAddr);
        _item.setAmount(_tmpAmount);
        _item.setBatchId(_tmpBatchId);
        _item.setCustomerId(_tmpCustomerId);
        _item.setCustomerPhone(_tmpCustomerPhone);
        _item.setCustomerName(_tmpCustomerName);
        _item.setCustomerCompanyId(_tmpCustomerCompanyId);
        _item.setCustomerCompanyName(_tmpCustomerCompanyName);
        _item.setCabinetId(_tmpCabinetId);
        _item.setCabinetCompanyId(_tmpCabinetCompanyId);
        _item.setCabinetCompanyName(_tmpCabinetCompanyName);
        _item.setCompany(_tmpCompany);
        _item.setMsg(_tmpMsg);
        _item.setInterceptorType(_tmpInterceptorType);
        _item.setIntercept(_tmpIntercept);
        _item.setExpCompanyCodeAlias(_tmpExpCompanyCodeAlias);
        _item.setUserId(_tmpUserId);
        _item.setUserName(_tmpUserName);
        _item.setType(_tmpType);
        _item.setOrderId(_tmpOrderId);
        _item.setOpsid(_tmpOpsid);
        _item.setOpsname(_tmpOpsname);
        _item.setErrRemark(_tmpErrRemark);
        _item.setOutOperator(_tmpOutOperator);
        _item.setOutOperatorName(_tmpOutOperatorName);
        _item.setOutOperatorTel(_tmpOutOperatorTel);
        _item.setOperator(_tmpOperator);
        _item.setOperatorName(_tmpOperatorName);
        _item.setOperatorTel(_tmpOperatorTel);
        _result.add(_item);
      }
      // Returned only after every row has been copied into plain objects, so the list stays usable
      // after the cursor closes.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both steps run
      // even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of company_direct as CompanyNoEntity objects, using the same per-row mapping
  // as queryCompanyNo but no filter; an empty table gives an empty list.
  @Override
  public List<CompanyNoEntity> getCompanyDirect() {
    // SQLite identifiers are case-insensitive, so ID names the id column. With id held as text,
    // rows sort by character, so descending order puts "9" before "10".
    final String _sql = "SELECT * FROM company_direct ORDER BY ID DESC";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same uncopied cursor and absent cancellation signal as in queryCompanyNo.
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
      // Mirrors queryCompanyNo column for column, so a schema change must update both readers as
      // well as the write helpers.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        final int _tmpCodeId;
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpExpCompanyName;
        _tmpExpCompanyName = _cursor.getString(_cursorIndexOfExpCompanyName);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpExpCompanyCode;
        _tmpExpCompanyCode = _cursor.getString(_cursorIndexOfExpCompanyCode);
        final String _tmpReceiveTel;
        _tmpReceiveTel = _cursor.getString(_cursorIndexOfReceiveTel);
        final String _tmpReceiveName;
        _tmpReceiveName = _cursor.getString(_cursorIndexOfReceiveName);
        final String _tmpReceiveAddr;
        _tmpReceiveAddr = _cursor.getString(_cursorIndexOfReceiveAddr);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        final String _tmpBatchId;
        _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
        final String _tmpCustomerId;
        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        final String _tmpCustomerPhone;
        _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        final String _tmpCustomerCompanyId;
        _tmpCustomerCompanyId = _cursor.getString(_cursorIndexOfCustomerCompanyId);
        final String _tmpCustomerCompanyName;
        _tmpCustomerCompanyName = _cursor.getString(_cursorIndexOfCustomerCompanyName);
        final String _tmpCabinetId;
        _tmpCabinetId = _cursor.getString(_cursorIndexOfCabinetId);
        final String _tmpCabinetCompanyId;
        _tmpCabinetCompanyId = _cursor.getString(_cursorIndexOfCabinetCompanyId);
        final String _tmpCabinetCompanyName;
        _tmpCabinetCompanyName = _cursor.getString(_cursorIndexOfCabinetCompanyName);
        final String _tmpCompany;
        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final int _tmpInterceptorType;
        _tmpInterceptorType = _cursor.getInt(_cursorIndexOfInterceptorType);
        final boolean _tmpIntercept;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIntercept);
        _tmpIntercept = _tmp != 0;
        final String _tmpExpCompanyCodeAlias;
        _tmpExpCompanyCodeAlias = _cursor.getString(_cursorIndexOfExpCompanyCodeAlias);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        final String _tmpOpsid;
        _tmpOpsid = _cursor.getString(_cursorIndexOfOpsid);
        final String _tmpOpsname;
        _tmpOpsname = _cursor.getString(_cursorIndexOfOpsname);
        final String _tmpErrRemark;
        _tmpErrRemark = _cursor.getString(_cursorIndexOfErrRemark);
        final String _tmpOutOperator;
        _tmpOutOperator = _cursor.getString(_cursorIndexOfOutOperator);
        final String _tmpOutOperatorName;
        _tmpOutOperatorName = _cursor.getString(_cursorIndexOfOutOperatorName);
        final String _tmpOutOperatorTel;
        _tmpOutOperatorTel = _cursor.getString(_cursorIndexOfOutOperatorTel);
        final String _tmpOperator;
        _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        final String _tmpOperatorName;
        _tmpOperatorName = _cursor.getString(_cursorIndexOfOperatorName);
        final String _tmpOperatorTel;
        _tmpOperatorTel = _cursor.getString(_cursorIndexOfOperatorTel);
        _item = new CompanyNoEntity();
        _item.setCodeId(_tmpCodeId);
        _item.setId(_tmpId);
        _item.setExpCompanyName(_tmpExpCompanyName);
        _item.setOrderNo(_tmpOrderNo);
        _item.setExpCompanyCode(_tmpExpCompanyCode);
        _item.setReceiveTel(_tmpReceiveTel);
        _item.setReceiveName(_tmpReceiveName);
        _item.setReceiveAddr(_tmpReceiveAddr);
        _item.setAmount(_tmpAmount);
        _item.setBatchId(_tmpBatchId);
        _item.setCustomerId(_tmpCustomerId);
        _item.setCustomerPhone(_tmpCustomerPhone);
        _item.setCustomerName(_tmpCustomerName);
        _item.setCustomerCompanyId(_tmpCustomerCompanyId);
        _item.setCustomerCompanyName(_tmpCustomerCompanyName);
        _item.setCabinetId(_tmpCabinetId);
        _item.setCabinetCompanyId(_tmpCabinetCompanyId);
        _item.setCabinetCompanyName(_tmpCabinetCompanyName);
        _item.setCompany(_tmpCompany);
        _item.setMsg(_tmpMsg);
        _item.setInterceptorType(_tmpInterceptorType);
        _item.setIntercept(_tmpIntercept);
        _item.setExpCompanyCodeAlias(_tmpExpCompanyCodeAlias);
        _item.setUserId(_tmpUserId);
        _item.setUserName(_tmpUserName);
        _item.setType(_tmpType);
        _item.setOrderId(_tmpOrderId);
        _item.setOpsid(_tmpOpsid);
        _item.setOpsname(_tmpOpsname);
        _item.setErrRemark(_tmpErrRemark);
        _item.setOutOperator(_tmpOutOperator);
        _item.setOutOperatorName(_tmpOutOperatorName);
        _item.setOutOperatorTel(_tmpOutOperatorTel);
        _item.setOperator(_tmpOperator);
        _item.setOperatorName(_tmpOperatorName);
        _item.setOperatorTel(_tmpOperatorTel);
        _result.add(_item);
      }
      // Rows arrive in the ORDER BY order and are appended in that order, so the list keeps it.
      return _result;
    } finally {
      // Closing and releasing in finally frees the cursor and the pooled query even when the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
