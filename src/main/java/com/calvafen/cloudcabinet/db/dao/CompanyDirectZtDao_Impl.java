/*
 * Stores and reads rows of the company_direct_zt table for CompanyDirectZtDao through Room,
 * running each write inside its own database transaction. Entity writes go through adapters built
 * once in the constructor, which bind the 36 entity fields to statement parameters in column
 * order; the keyed delete and update match on codeId. Bulk deletes and the order-number rename use
 * shared statements that each call acquires, binds, executes and then releases. The two read
 * methods map every column of each matching row into a new CompanyNoEntity and differ only in
 * their filter and ordering. Both return an empty list when no row matches.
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

import com.calvafen.cloudcabinet.db.entity.CompanyDirectZtEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one adapter or shared statement per write operation so each SQL statement can be reused
 * across calls; the RoomDatabase passed in owns the connection and the transactions used by every
 * method.
 */
@SuppressWarnings("unchecked")
public final class CompanyDirectZtDao_Impl implements CompanyDirectZtDao {
  /**
   * Database every method runs against; all transactions in this class begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with REPLACE conflict handling, used by insertItem: a row that collides on a
   * unique or key column is removed and the new row is written in its place.
   */
  private final EntityInsertionAdapter<CompanyDirectZtEntity> __insertionAdapterOfCompanyDirectZtEntity;

  /**
   * Insert adapter with ABORT conflict handling, used by insertItems: a collision raises an error,
   * and because insertItems has not yet marked its transaction successful, the whole batch is
   * rolled back.
   */
  private final EntityInsertionAdapter<CompanyDirectZtEntity> __insertionAdapterOfCompanyDirectZtEntity_1;

  /**
   * Deletes by codeId alone; used by deleteItem and deleteWords.
   */
  private final EntityDeletionOrUpdateAdapter<CompanyDirectZtEntity> __deletionAdapterOfCompanyDirectZtEntity;

  /**
   * Rewrites every column of the row whose codeId matches the entity's; used by updateItem.
   */
  private final EntityDeletionOrUpdateAdapter<CompanyDirectZtEntity> __updateAdapterOfCompanyDirectZtEntity;

  /**
   * Unfiltered delete that empties the table; used by deleteAllWords.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWords;

  /**
   * Delete keyed on orderNo; used by deleteData.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  /**
   * Delete keyed on orderId; used by deleteOrderData.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderData;

  /**
   * Rename of orderNo from one value to another; used by UpdateOrderNo.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderNo;

  /**
   * Builds every adapter and shared statement against the same database so they share its
   * connection and transaction state; no SQL is executed here.
   */
  public CompanyDirectZtDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE adapter; its conflict policy is the only difference from the adapter built next.
    this.__insertionAdapterOfCompanyDirectZtEntity = new EntityInsertionAdapter<CompanyDirectZtEntity>(__db) {
      // Column list and placeholders are positional: bind must fill index n with the value for the
      // n-th listed column, so adding or moving a column means changing the SQL and bind in step.
      @Override
      public String createQuery() {
        // nullif turns a codeId of 0 into NULL, so an entity that has not been given a key is
        // written with a NULL codeId instead of 0; the key the database ends up storing is not
        // read back into the entity, because insert here returns nothing.
        return "INSERT OR REPLACE INTO `company_direct_zt` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity; every String field is checked for null because bindString does not
      // accept null, so missing text is stored as SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectZtEntity value) {
        // Bound as a long even though the read methods fetch it with getInt; the nullif in the SQL
        // decides whether 0 becomes NULL.
        stmt.bindLong(1, value.getCodeId());
        // Pattern for each text column: null binds SQL NULL, anything else binds the string as is,
        // including an empty string.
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
        // amount is bound as a String like the other text fields, not as a number.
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
        // interceptorType is bound with no null branch, so it is always written as a number.
        stmt.bindLong(21, value.getInterceptorType());
        final int _tmp;
        // SQLite has no boolean type, so intercept is stored as 1 for true and 0 for false; the
        // read methods turn any non-zero value back into true.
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
        // Index 36 is the last placeholder; the statement expects exactly 36 values, one per
        // listed column.
        if (value.getOperatorTel() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOperatorTel());
        }
      }
    };
    // Same column list and binding as the REPLACE adapter; keep both bind bodies identical
    // whenever a column changes.
    this.__insertionAdapterOfCompanyDirectZtEntity_1 = new EntityInsertionAdapter<CompanyDirectZtEntity>(__db) {
      @Override
      public String createQuery() {
        // ABORT stops the statement on a constraint conflict and raises an error; nullif still
        // maps a 0 codeId to NULL here.
        return "INSERT OR ABORT INTO `company_direct_zt` (`codeId`,`id`,`expCompanyName`,`orderNo`,`expCompanyCode`,`receiveTel`,`receiveName`,`receiveAddr`,`amount`,`batchId`,`customerId`,`customerPhone`,`customerName`,`customerCompanyId`,`customerCompanyName`,`cabinetId`,`cabinetCompanyId`,`cabinetCompanyName`,`company`,`msg`,`interceptorType`,`intercept`,`expCompanyCodeAlias`,`userId`,`userName`,`type`,`orderId`,`opsid`,`opsname`,`errRemark`,`outOperator`,`outOperatorName`,`outOperatorTel`,`operator`,`operatorName`,`OperatorTel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the same 36 values in the same order as the first adapter's bind.
      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectZtEntity value) {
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
        // Same 1/0 encoding as the first adapter, so both insert paths store intercept
        // identically.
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
    // Only codeId is bound, so every other field of the entity passed in is ignored; an entity
    // whose codeId matches no row deletes nothing.
    this.__deletionAdapterOfCompanyDirectZtEntity = new EntityDeletionOrUpdateAdapter<CompanyDirectZtEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `company_direct_zt` WHERE `codeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectZtEntity value) {
        // An entity whose codeId was never filled in (still 0) deletes only a row stored with key
        // 0.
        stmt.bindLong(1, value.getCodeId());
      }
    };
    // Overwrites all 36 columns on the row picked by the entity's codeId; a codeId matching no row
    // changes nothing, and a constraint conflict aborts with an error that rolls back updateItem's
    // transaction.
    this.__updateAdapterOfCompanyDirectZtEntity = new EntityDeletionOrUpdateAdapter<CompanyDirectZtEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the inserts, codeId is bound plainly here without nullif, so a 0 is both written
        // and matched as 0.
        return "UPDATE OR ABORT `company_direct_zt` SET `codeId` = ?,`id` = ?,`expCompanyName` = ?,`orderNo` = ?,`expCompanyCode` = ?,`receiveTel` = ?,`receiveName` = ?,`receiveAddr` = ?,`amount` = ?,`batchId` = ?,`customerId` = ?,`customerPhone` = ?,`customerName` = ?,`customerCompanyId` = ?,`customerCompanyName` = ?,`cabinetId` = ?,`cabinetCompanyId` = ?,`cabinetCompanyName` = ?,`company` = ?,`msg` = ?,`interceptorType` = ?,`intercept` = ?,`expCompanyCodeAlias` = ?,`userId` = ?,`userName` = ?,`type` = ?,`orderId` = ?,`opsid` = ?,`opsname` = ?,`errRemark` = ?,`outOperator` = ?,`outOperatorName` = ?,`outOperatorTel` = ?,`operator` = ?,`operatorName` = ?,`OperatorTel` = ? WHERE `codeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyDirectZtEntity value) {
        // Indexes 1 to 36 follow the SET list; index 37 is the WHERE key.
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
        // Fills the 37th placeholder, in the WHERE clause, with the same codeId bound at index 1,
        // so the update targets the row the entity already names and leaves its key unchanged.
        stmt.bindLong(37, value.getCodeId());
      }
    };
    // Shared statements hold no entity; each call acquires one, binds its own arguments and
    // releases it, so one compiled statement can be reused when it is not already in use.
    this.__preparedStmtOfDeleteAllWords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: removes every row.
        final String _query = "DELETE FROM company_direct_zt";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on orderNo, so every row sharing that order number is removed, not just one.
        final String _query = "delete  from  company_direct_zt where orderNo=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on orderId rather than orderNo, again removing every matching row.
        final String _query = "delete  from  company_direct_zt where orderId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // First placeholder is the new value, second the old one to look for; every row holding
        // the old orderNo is renamed.
        final String _query = "UPDATE company_direct_zt SET orderNo= ? WHERE  orderNo=?";
        return _query;
      }
    };
  }

  /**
   * Writes one entity with REPLACE semantics inside a transaction, so a conflicting row is
   * replaced rather than reported.
   */
  @Override
  public void insertItem(final CompanyDirectZtEntity item) {
    // Room's guard against running this blocking call inside a suspending transaction; it runs
    // before any statement work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyDirectZtEntity.insert(item);
      // Marks success only after the insert returns; if the insert throws, endTransaction rolls
      // the change back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only when it was marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction with ABORT semantics: one conflicting row throws, the
   * transaction is never marked successful, and none of the list is kept. An empty list writes
   * nothing.
   */
  @Override
  public void insertItems(final List<CompanyDirectZtEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyDirectZtEntity_1.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose codeId equals the entity's; the number of deleted rows is not returned.
   */
  @Override
  public void deleteItem(final CompanyDirectZtEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCompanyDirectZtEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes each given entity's row by codeId in a single transaction, so a failure part-way
   * leaves none of them deleted; with no arguments nothing is deleted.
   */
  @Override
  public void deleteWords(final CompanyDirectZtEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCompanyDirectZtEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the matching row's columns from the entity; the row is found by codeId, so that field
   * must hold the stored key for anything to change.
   */
  @Override
  public void updateItem(final CompanyDirectZtEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCompanyDirectZtEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWords() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, so the statement
    // stays reserved for this call throughout.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWords.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the finally block so the shared statement is handed back even when the
      // delete throws.
      __preparedStmtOfDeleteAllWords.release(_stmt);
    }
  }

  /**
   * Removes every row whose orderNo equals the argument. A null argument binds SQL NULL, and since
   * orderNo=NULL is never true in SQL, nothing is deleted.
   */
  @Override
  public void deleteData(final String orderno) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    // Parameter positions start at 1, not 0.
    int _argIndex = 1;
    if (orderno == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderno);
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  /**
   * Same steps as deleteData but keyed on orderId; a null argument again deletes nothing.
   */
  @Override
  public void deleteOrderData(final String orderId) {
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
   * Renames orderNo on every row holding orderNoOld to orderNoNew in one transaction. If
   * orderNoOld is null no row matches; if only orderNoNew is null, matching rows get a NULL
   * orderNo. Example: new A2 and old A1 turn three rows with orderNo A1 into three rows with A2.
   */
  @Override
  public void UpdateOrderNo(final String orderNoNew, final String orderNoOld) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderNo.acquire();
    int _argIndex = 1;
    if (orderNoNew == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNoNew);
    }
    // Index 2 is the WHERE value; passing the two arguments the other way round renames rows in
    // the opposite direction.
    _argIndex = 2;
    if (orderNoOld == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNoOld);
    }
    __db.beginTransaction();
    try {
      // The changed-row count that executeUpdateDelete returns is dropped, so callers cannot tell
      // whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderNo.release(_stmt);
    }
  }

  /**
   * Reads every row with the given orderNo into a new CompanyNoEntity per row, in the order the
   * database returns them; no matching row yields an empty list, never null. No explicit
   * transaction is opened for the read.
   */
  @Override
  public List<CompanyNoEntity> queryCompanyNo(final String orderNo) {
    final String _sql = "SELECT * FROM company_direct_zt WHERE orderNo=?";
    // The 1 is the number of bind arguments; the pooled query object goes back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds SQL NULL, which orderNo=? never matches, so the result is empty.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first and null means no cancellation
    // signal; the cursor must be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name once, before the loop; getColumnIndexOrThrow throws
      // if any of these 36 names is missing from the result, so that case fails before any row is
      // read.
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
      // Looked up as OperatorTel with a capital O, the same name used in the insert and update
      // SQL.
      final int _cursorIndexOfOperatorTel = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTel");
      // getCount only sizes the list up front; rows are added one by one as the cursor advances.
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and stops when
      // moveToNext returns false; an empty result skips the loop.
      while(_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        _item = new CompanyNoEntity();
        final int _tmpCodeId;
        // codeId is read with getInt, so stored keys must fit in an int to come back unchanged.
        _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
        _item.setCodeId(_tmpCodeId);
        final String _tmpId;
        // Text columns stored as SQL NULL come back as null strings, mirroring the bindNull
        // branches on write.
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
        // Any non-zero stored value counts as true: 1 becomes true and 0 becomes false, matching
        // the 1/0 the adapters write.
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
        // Appended after every setter has run, so each list entry is fully filled.
        _result.add(_item);
      }
      // The finally block still runs after this return, closing the cursor and releasing the
      // query.
      return _result;
    } finally {
      // Closing the cursor and then releasing the query returns both resources even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole table into CompanyNoEntity objects ordered by id from highest to lowest; an
   * empty table gives an empty list.
   */
  @Override
  public List<CompanyNoEntity> getCompanyDirect() {
    // SQL names are case-insensitive, so ID refers to the id column. id is bound as a string on
    // write, so if values are held as text the order is by character, not by number: descending
    // puts 9 before 10, because the character 9 sorts after 1.
    final String _sql = "SELECT * FROM company_direct_zt ORDER BY ID DESC";
    // Zero bind arguments: the query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor settings as queryCompanyNo: not copied first, no cancellation signal, closed in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based index lookup as queryCompanyNo; both methods must stay in step when a
      // column is added or renamed.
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
      final List<CompanyNoEntity> _result = new ArrayList<CompanyNoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompanyNoEntity _item;
        _item = new CompanyNoEntity();
        final int _tmpCodeId;
        // Same int read of codeId as queryCompanyNo.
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
        // Non-zero becomes true, as in queryCompanyNo.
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
        // Each row becomes its own object; rows are not merged, so duplicate rows give duplicate
        // entries.
        _result.add(_item);
      }
      // Ordered by the SQL, so position 0 holds the row with the greatest id.
      return _result;
    } finally {
      // Runs on both return and exception, closing the cursor before the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }
}
