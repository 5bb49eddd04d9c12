/*
 * Stores and reads rows of the company_direct_zp SQLite table through Room. On the way in, entity
 * fields are bound as statement arguments; on the way out, cursor rows are copied field by field
 * into CompanyNoEntity objects. All adapters and shared statements are built once in the
 * constructor over one RoomDatabase handle and reused by every call. Each write method runs its
 * statement between begin, mark-successful and end of a transaction. Entity deletes and updates
 * find rows by codeId; the string-keyed deletes and the order number rename match on orderNo or
 * orderId.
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

import com.calvafen.cloudcabinet.db.entity.CompanyDirectZpEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method is blocking: it runs on the calling thread and returns only after its SQL has
 * finished and any transaction has ended.
 */
public final class CompanyDirectZpDao_Impl implements CompanyDirectZpDao {
  /**
   * Single database handle behind every adapter, shared statement, transaction and query in this
   * class.
   */
  private final RoomDatabase __db;

  /**
   * Backs insertItem. INSERT OR REPLACE means a row that breaks a uniqueness rule is deleted and
   * the new one inserted, so the call does not fail with a conflict error.
   */
  private final EntityInsertionAdapter<CompanyDirectZpEntity> __insertionAdapterOfCompanyDirectZpEntity;

  /**
   * Backs insertItems. It has the same columns and bindings but uses INSERT OR ABORT, so a key
   * collision throws instead of overwriting the stored row.
   */
  private final EntityInsertionAdapter<CompanyDirectZpEntity> __insertionAdapterOfCompanyDirectZpEntity_1;

  /**
   * Matches rows on codeId alone; every other field of the passed entity is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<CompanyDirectZpEntity> __deletionAdapterOfCompanyDirectZpEntity;

  /**
   * Rewrites all 36 columns of the row whose codeId equals the entity's codeId.
   */
  private final EntityDeletionOrUpdateAdapter<CompanyDirectZpEntity> __updateAdapterOfCompanyDirectZpEntity;

  /**
   * Backs deleteAllWords and clears the whole table in one statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWords;

  /**
   * Backs deleteData, which deletes rows by orderNo.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  /**
   * Backs deleteOrderData, which deletes rows by orderId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderData;

  /**
   * Backs UpdateOrderNo, which rewrites orderNo on matching rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderNo;

  /**
   * Only records SQL text through createQuery overrides. Room compiles each statement when it is
   * first acquired, so building this object does not yet run anything against the database.
   */
  public CompanyDirectZpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyDirectZpEntity = new EntityInsertionAdapter<CompanyDirectZpEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameter i fills the i-th listed column, so bind below must keep this exact order.
        // nullif(?, 0) turns a codeId of 0 into NULL; for an integer primary key, that lets SQLite
        // choose a new rowid. Example: codeId 0 gets a fresh key, while codeId 7 is written as 7
        // and replaces any row already holding 7.
        return "INSERT OR REPLACE INTO `company_direct_zp` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectZpEntity value) {
        // codeId is bound as a number with no null branch, unlike the string fields. Zero is the
        // value the query's nullif treats as unset.
        stmt.bindLong(1, value.getCodeId());
        // Every string field follows this pattern: null is bound as SQL NULL, because bindString
        // does not accept null, and any other value is bound as text at its column's position.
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
          // amount is a string on the entity and is bound with bindString like the other text
          // fields; this class does no numeric conversion on it.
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
        // interceptorType is bound as an integer with no null branch; the readers get it back with
        // getInt.
        stmt.bindLong(21, value.getInterceptorType());
        final int _tmp;
        // The boolean intercept is stored as 1 for true and 0 for false. The readers turn it back
        // into a boolean by testing for nonzero.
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
    // Batch insert adapter used only by insertItems.
    this.__insertionAdapterOfCompanyDirectZpEntity_1 = new EntityInsertionAdapter<CompanyDirectZpEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undoes this statement. The nullif on
        // codeId works the same as in the replacing insert.
        return "INSERT OR ABORT INTO `company_direct_zp` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectZpEntity value) {
        // Binds positions 1 to 36 in the same order as the replacing adapter; only the conflict
        // clause differs. A column change must be made in both insert adapters, the update adapter
        // and both readers.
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
    // Only the key is bound, so any entity object carrying the right codeId removes that row.
    this.__deletionAdapterOfCompanyDirectZpEntity = new EntityDeletionOrUpdateAdapter<CompanyDirectZpEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `company_direct_zp` WHERE `codeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectZpEntity value) {
        // A codeId that matches no row deletes nothing and is not treated as an error.
        stmt.bindLong(1, value.getCodeId());
      }
    };
    // Update adapter used by updateItem.
    this.__updateAdapterOfCompanyDirectZpEntity = new EntityDeletionOrUpdateAdapter<CompanyDirectZpEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 37 parameters: 36 for the SET list, in the same order as the insert columns,
        // and a last one for the WHERE key. OR ABORT makes a constraint failure throw rather than
        // skip the row.
        return "UPDATE OR ABORT `company_direct_zp` SET `codeId` = ?,`id` = ?,`expCompanyName` = ?,`orderNo` = ?,`expCompanyCode` = ?,`receiveTel` = ?,`receiveName` = ?,`receiveAddr` = ?,`amount` = ?,`batchId` = ?,`customerId` = ?,`customerPhone` = ?,`customerName` = ?,`customerCompanyId` = ?,`customerCompanyName` = ?,`cabinetId` = ?,`cabinetCompanyId` = ?,`cabinetCompanyName` = ?,`company` = ?,`msg` = ?,`interceptorType` = ?,`intercept` = ?,`expCompanyCodeAlias` = ?,`userId` = ?,`userName` = ?,`type` = ?,`orderId` = ?,`opsid` = ?,`opsname` = ?,`errRemark` = ?,`outOperator` = ?,`outOperatorName` = ?,`outOperatorTel` = ?,`operator` = ?,`operatorName` = ?,`OperatorTel` = ? WHERE `codeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectZpEntity value) {
        // Positions 1 to 36 mirror the insert bindings one for one, including the 1/0 form of
        // intercept.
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
        // Parameter 37 selects the row. The same codeId also fills position 1, so an update never
        // changes the key. Example: an entity with codeId 12 runs SET codeId = 12 ... WHERE codeId
        // = 12.
        stmt.bindLong(37, value.getCodeId());
      }
    };
    // Shared statements hold one compiled SQL string that a method acquires, binds, runs and
    // releases; they carry no entity binding of their own.
    this.__preparedStmtOfDeleteAllWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row goes regardless of its codeId or order fields.
        final String _query = "DELETE FROM company_direct_zp";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // orderNo is compared with =, so a NULL argument matches no row, because NULL = NULL is
        // not true in SQL.
        final String _query = "delete  from  company_direct_zp where orderNo=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed on orderId instead of orderNo. It removes every row sharing that order id,
        // whatever their orderNo values are.
        final String _query = "delete  from  company_direct_zp where orderId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first parameter is the new value and the second is the old one. Every row holding
        // the old orderNo changes, not just the first.
        final String _query = "UPDATE company_direct_zp SET orderNo= ? WHERE  orderNo=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity, or replaces the row it collides with, inside its own transaction.
   */
  @Override
  public void insertItem(CompanyDirectZpEntity companyDirectZpEntity) {
    // Room guard that fails fast instead of letting this blocking call run outside a suspending
    // Room transaction that the current caller belongs to.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the change back.
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds the entity, executes it and releases
      // the statement by itself.
      __insertionAdapterOfCompanyDirectZpEntity.insert(companyDirectZpEntity);
      // Reached only when the insert did not throw; without this call, endTransaction would
      // discard the insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction using the aborting adapter.
   */
  @Override
  public void insertItems(List<CompanyDirectZpEntity> companyDirectZpEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and run in turn. If the third of five entities conflicts, the call
      // throws, the first two are rolled back as well, and the table stays as it was. An empty
      // list inserts nothing and commits an empty transaction.
      __insertionAdapterOfCompanyDirectZpEntity_1.insert(companyDirectZpEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose codeId equals the entity's codeId.
   */
  @Override
  public void deleteItem(CompanyDirectZpEntity companyDirectZpEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded here. The caller cannot tell
      // whether a row existed.
      __deletionAdapterOfCompanyDirectZpEntity.handle(companyDirectZpEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each passed entity by codeId in one transaction, so either every matched row goes or,
   * on failure, none does.
   */
  @Override
  public void deleteWords(CompanyDirectZpEntity... companyDirectZpEntitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per array element. A call with no arguments deletes
      // nothing but still commits.
      __deletionAdapterOfCompanyDirectZpEntity.handleMultiple(companyDirectZpEntitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites a stored row with the entity's current field values.
   */
  @Override
  public void updateItem(CompanyDirectZpEntity companyDirectZpEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose codeId matches no row changes nothing and raises no error; the row count
      // from handle is dropped.
      __updateAdapterOfCompanyDirectZpEntity.handle(companyDirectZpEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction.
   */
  @Override
  public void deleteAllWords() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. If another thread already holds it, Room creates a
    // separate statement instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWords.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of removed rows, which is dropped. After the commit the table is empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after the transaction ends, so the statement goes back to its owner
      // even when the delete throws, and the next call can reuse it.
      __preparedStmtOfDeleteAllWords.release(_stmt);
    }
  }

  /**
   * Removes every row with the given orderNo, not only the first match.
   */
  @Override
  public void deleteData(String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    // The argument is bound before the transaction opens. A null orderNo becomes SQL NULL, which
    // the = test never matches, so nothing is deleted.
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows; this method ignores it, so deleting
      // an unknown orderNo passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  /**
   * Same flow as deleteData but keyed on orderId. A null orderId likewise deletes nothing.
   */
  @Override
  public void deleteOrderData(String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderData.acquire();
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

  /**
   * Renames an order number on every row that carries it. Example: UpdateOrderNo("B", "A") turns
   * three rows with orderNo A into three rows with orderNo B and leaves rows already holding B
   * unchanged.
   */
  @Override
  public void UpdateOrderNo(String newOrderNo, String oldOrderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderNo.acquire();
    int _argIndex = 1;
    if (newOrderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newOrderNo);
    }
    // Index 2 feeds the WHERE clause; swapping the two arguments would rename in the opposite
    // direction.
    _argIndex = 2;
    if (oldOrderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldOrderNo);
    }
    __db.beginTransaction();
    try {
      // A null oldOrderNo matches no rows. A null newOrderNo sets orderNo to NULL on every
      // matching row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderNo.release(_stmt);
    }
  }

  /**
   * Returns every row whose orderNo equals curCompanyNo, each copied into a CompanyNoEntity. The
   * list is empty when nothing matches, including when the argument is null. This read opens no
   * transaction.
   */
  @Override
  public List<CompanyNoEntity> queryCompanyNo(String curCompanyNo) {
    // SELECT * returns all columns, and the mapping below finds them by name, not by position.
    final String _sql = "SELECT * FROM company_direct_zp WHERE orderNo=?";
    // Takes a pooled query object sized for one argument. It has to be released in finally so the
    // pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (curCompanyNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curCompanyNo);
    }
    // The same Room guard as the write methods, checked after binding and just before the cursor
    // is opened.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor itself rather than a copied one, and null means no cancellation
    // signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A name missing from the result set
      // throws here, so renaming a table column without updating these strings fails on the first
      // call instead of returning wrong data.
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
      // This lookup uses the capitalised name OperatorTel, which matches the column list of the
      // insert and update statements.
      final int _cursorIndexOfOperatorTel = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTel");
      // Presized to the cursor's row count. No matching rows gives an empty list, never null.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once, and the loop ends
      // when it returns false.
      while (_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        final int _tmpCodeId;
        // codeId is read as an int before the entity is created; every other column is then copied
        // with one setter call each.
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        _item = new CompanyNoEntity();
        _item.setCodeId(_tmpCodeId);
        final String _tmpId;
        // getString gives null for a NULL column, so a string field that was null on insert comes
        // back as null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpCompanyName;
        _tmpExpCompanyName = _cursor.getString(_cursorIndexOfExpCompanyName);
        _item.setExpCompanyName(_tmpExpCompanyName);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        // orderNo is the column that this query, deleteData and UpdateOrderNo filter on.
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
        // amount comes back through getString, so the caller receives it as text, just as it was
        // bound.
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
        // interceptorType is read with getInt, matching its integer binding on write.
        _tmpInterceptorType = _cursor.getInt(_cursorIndexOfInterceptorType);
        _item.setInterceptorType(_tmpInterceptorType);
        // Any nonzero stored value reads as true: 1 or 2 gives true, and 0 gives false.
        final boolean _tmpIntercept;
        final int _tmp;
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
      // Returned from inside try, so the finally block still closes the cursor and releases the
      // query before the caller gets the list.
      return _result;
    } finally {
      // The cursor is closed first to free its result rows; only then is the query object returned
      // to Room's pool.
      _cursor.close();
      // After release, the query object may be handed to another caller, so it must not be used
      // again here.
      _statement.release();
    }
  }

  /**
   * Returns every row of the table as CompanyNoEntity objects, with no filter.
   */
  @Override
  public List<CompanyNoEntity> getCompanyDirect() {
    // SQLite identifiers ignore case, so ID refers to the id column. Rows come back in descending
    // order of that column, as SQLite compares its stored values.
    final String _sql = "SELECT * FROM company_direct_zp ORDER BY ID DESC";
    // Zero bind arguments, because this query has no placeholders.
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
      // The row mapping below repeats queryCompanyNo column for column, so a change to one mapping
      // must be mirrored in the other.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        final int _tmpCodeId;
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        _item = new CompanyNoEntity();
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
      // The list keeps the order the SQL sort produced, because the loop only appends.
      return _result;
    } finally {
      // Same cleanup order as queryCompanyNo, run on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }
}
