/*
 * Defines the SQLite schema for ten tables of an AndroidX Room database, checks an existing file
 * against that schema, and hands out ten lazily built DAO objects bound to this database. When
 * Room opens the file it goes through the helper from createOpenHelper, whose delegate creates the
 * tables on a new file, validates their shape when asked, and wires up the invalidation tracker
 * once the connection is live. The set of table names is written out separately in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * and all five must stay in step. The DAO accessors share this instance as their lock and cache
 * each DAO in a volatile field, so repeated calls return the same DAO object.
 */
package com.calvafen.cloudcabinet.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calvafen.cloudcabinet.db.dao.AccountInfoDao;
import com.calvafen.cloudcabinet.db.dao.AccountInfoDao_Impl;
import com.calvafen.cloudcabinet.db.dao.CompanyDirectDao;
import com.calvafen.cloudcabinet.db.dao.CompanyDirectDao_Impl;
import com.calvafen.cloudcabinet.db.dao.CompanyDirectZpDao;
import com.calvafen.cloudcabinet.db.dao.CompanyDirectZpDao_Impl;
import com.calvafen.cloudcabinet.db.dao.CompanyDirectZtDao;
import com.calvafen.cloudcabinet.db.dao.CompanyDirectZtDao_Impl;
import com.calvafen.cloudcabinet.db.dao.CompanyFitNoDao;
import com.calvafen.cloudcabinet.db.dao.CompanyFitNoDao_Impl;
import com.calvafen.cloudcabinet.db.dao.CompanyNoDao;
import com.calvafen.cloudcabinet.db.dao.CompanyNoDao_Impl;
import com.calvafen.cloudcabinet.db.dao.CompanyNoDsDao;
import com.calvafen.cloudcabinet.db.dao.CompanyNoDsDao_Impl;
import com.calvafen.cloudcabinet.db.dao.CompanyNoPjDao;
import com.calvafen.cloudcabinet.db.dao.CompanyNoPjDao_Impl;
import com.calvafen.cloudcabinet.db.dao.LoginAccountDao;
import com.calvafen.cloudcabinet.db.dao.LoginAccountDao_Impl;
import com.calvafen.cloudcabinet.db.dao.SystemMessageDao;
import com.calvafen.cloudcabinet.db.dao.SystemMessageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class that the AppDatabase base relies on for its open helper, invalidation
 * tracker, table clearing and DAO factories; the annotation silences unchecked and deprecation
 * warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Starts null and is set at most once, by accountInfo(); volatile lets a DAO built under the
  // lock on one thread be seen by the unsynchronized null check on another, which the
  // double-checked pattern in the accessors depends on.
  private volatile AccountInfoDao _accountInfoDao;

  // Cached DAO returned by companyDirect(); same volatile, set-once-under-lock rule as
  // _accountInfoDao.
  private volatile CompanyDirectDao _companyDirectDao;

  // Cached DAO returned by companyDirectZp(); filled on first call and never replaced afterwards.
  private volatile CompanyDirectZpDao _companyDirectZpDao;

  // Cached DAO returned by companyDirectZt(); filled on first call and never replaced afterwards.
  private volatile CompanyDirectZtDao _companyDirectZtDao;

  // Cached DAO returned by companyFitNo(); null until the first call builds it under the lock.
  private volatile CompanyFitNoDao _companyFitNoDao;

  // Cached DAO returned by companyNo(); null until the first call builds it under the lock.
  private volatile CompanyNoDao _companyNoDao;

  // Cached DAO returned by companyNoDs(); volatile for the same visibility reason as the other DAO
  // fields.
  private volatile CompanyNoDsDao _companyNoDsDao;

  // Cached DAO returned by companyNoPj(); volatile for the same visibility reason as the other DAO
  // fields.
  private volatile CompanyNoPjDao _companyNoPjDao;

  // Cached DAO returned by loginAccount(); built once per database instance.
  private volatile LoginAccountDao _loginAccountDao;

  // Cached DAO returned by systemMessage(); built once per database instance.
  private volatile SystemMessageDao _systemMessageDao;

  // Room calls this while building the database: it wraps the schema delegate below in a
  // RoomOpenHelper callback and asks the configured factory for a SupportSQLiteOpenHelper.
  // Creating the helper does not touch the file; the delegate methods run when a readable or
  // writable database is first requested from it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 is the schema version the open helper checks against the version stored in the file,
    // choosing between creating, migrating or simply opening. The two strings after the delegate
    // are the identity hash and a legacy hash; the first must be exactly the value that
    // createAllTables writes into room_master_table, or an existing file will not be recognised as
    // this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs on a brand-new file, and again after dropAllTables when Room falls back to a
      // destructive migration. Every CREATE statement uses IF NOT EXISTS, so a table already
      // present is left as it is instead of raising an error; such a table keeps whatever shape it
      // had, and only validation would notice a difference.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // account_info has 23 columns: account is TEXT NOT NULL and the primary key, and the other
        // 22 are nullable TEXT. A second row with the same account collides on the key, so what
        // happens then is decided by the conflict strategy of the statement that inserts it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_info` (`account` TEXT NOT NULL, `createTime` TEXT, `realName` TEXT, `status` TEXT, `accountType` TEXT, `roleIds` TEXT, `telephone` TEXT, `telPrefix` TEXT, `email` TEXT, `emailDomain` TEXT, `fromSysId` TEXT, `provinceName` TEXT, `cityName` TEXT, `countyName` TEXT, `recommendAccount` TEXT, `recommendFrom` TEXT, `authType` TEXT, `authStatus` TEXT, `cloudRoles` TEXT, `custName` TEXT, `custNickName` TEXT, `address` TEXT, `code` TEXT, PRIMARY KEY(`account`))");
        // First of seven tables with the identical 36-column layout (company_no_ds, company_no_pj,
        // company_no, company_fit_no, company_direct, company_direct_zp, company_direct_zt).
        // codeId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite records the highest key ever
        // issued in sqlite_sequence and never reuses one, even after deletes. Besides the key,
        // interceptorType and intercept are the only NOT NULL columns; every other column is
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_no_ds` (`codeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `expCompanyName` TEXT, `orderNo` TEXT, `expCompanyCode` TEXT, `receiveTel` TEXT, `receiveName` TEXT, `receiveAddr` TEXT, `amount` TEXT, `batchId` TEXT, `customerId` TEXT, `customerPhone` TEXT, `customerName` TEXT, `customerCompanyId` TEXT, `customerCompanyName` TEXT, `cabinetId` TEXT, `cabinetCompanyId` TEXT, `cabinetCompanyName` TEXT, `company` TEXT, `msg` TEXT, `interceptorType` INTEGER NOT NULL, `intercept` INTEGER NOT NULL, `expCompanyCodeAlias` TEXT, `userId` TEXT, `userName` TEXT, `type` TEXT, `orderId` TEXT, `opsid` TEXT, `opsname` TEXT, `errRemark` TEXT, `outOperator` TEXT, `outOperatorName` TEXT, `outOperatorTel` TEXT, `operator` TEXT, `operatorName` TEXT, `OperatorTel` TEXT)");
        // Same 36 columns as company_no_ds. A column change here has to be made together with the
        // matching _columnsCompanyNoPj entries in onValidateSchema and a migration, or the next
        // validation reports a mismatch for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_no_pj` (`codeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `expCompanyName` TEXT, `orderNo` TEXT, `expCompanyCode` TEXT, `receiveTel` TEXT, `receiveName` TEXT, `receiveAddr` TEXT, `amount` TEXT, `batchId` TEXT, `customerId` TEXT, `customerPhone` TEXT, `customerName` TEXT, `customerCompanyId` TEXT, `customerCompanyName` TEXT, `cabinetId` TEXT, `cabinetCompanyId` TEXT, `cabinetCompanyName` TEXT, `company` TEXT, `msg` TEXT, `interceptorType` INTEGER NOT NULL, `intercept` INTEGER NOT NULL, `expCompanyCodeAlias` TEXT, `userId` TEXT, `userName` TEXT, `type` TEXT, `orderId` TEXT, `opsid` TEXT, `opsname` TEXT, `errRemark` TEXT, `outOperator` TEXT, `outOperatorName` TEXT, `outOperatorTel` TEXT, `operator` TEXT, `operatorName` TEXT, `OperatorTel` TEXT)");
        // Same layout again. The seven tables are independent, each with its own AUTOINCREMENT
        // counter, so a codeId is unique only within its table: codeId 5 can exist in company_no
        // and in company_no_ds at the same time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_no` (`codeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `expCompanyName` TEXT, `orderNo` TEXT, `expCompanyCode` TEXT, `receiveTel` TEXT, `receiveName` TEXT, `receiveAddr` TEXT, `amount` TEXT, `batchId` TEXT, `customerId` TEXT, `customerPhone` TEXT, `customerName` TEXT, `customerCompanyId` TEXT, `customerCompanyName` TEXT, `cabinetId` TEXT, `cabinetCompanyId` TEXT, `cabinetCompanyName` TEXT, `company` TEXT, `msg` TEXT, `interceptorType` INTEGER NOT NULL, `intercept` INTEGER NOT NULL, `expCompanyCodeAlias` TEXT, `userId` TEXT, `userName` TEXT, `type` TEXT, `orderId` TEXT, `opsid` TEXT, `opsname` TEXT, `errRemark` TEXT, `outOperator` TEXT, `outOperatorName` TEXT, `outOperatorTel` TEXT, `operator` TEXT, `operatorName` TEXT, `OperatorTel` TEXT)");
        // Same layout. amount is declared TEXT, so any SQL ordering or comparison on it is textual
        // rather than numeric: the value '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_fit_no` (`codeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `expCompanyName` TEXT, `orderNo` TEXT, `expCompanyCode` TEXT, `receiveTel` TEXT, `receiveName` TEXT, `receiveAddr` TEXT, `amount` TEXT, `batchId` TEXT, `customerId` TEXT, `customerPhone` TEXT, `customerName` TEXT, `customerCompanyId` TEXT, `customerCompanyName` TEXT, `cabinetId` TEXT, `cabinetCompanyId` TEXT, `cabinetCompanyName` TEXT, `company` TEXT, `msg` TEXT, `interceptorType` INTEGER NOT NULL, `intercept` INTEGER NOT NULL, `expCompanyCodeAlias` TEXT, `userId` TEXT, `userName` TEXT, `type` TEXT, `orderId` TEXT, `opsid` TEXT, `opsname` TEXT, `errRemark` TEXT, `outOperator` TEXT, `outOperatorName` TEXT, `outOperatorTel` TEXT, `operator` TEXT, `operatorName` TEXT, `OperatorTel` TEXT)");
        // Same layout. SQLite treats identifiers without regard to case, so operatorName and
        // OperatorTel are separate columns only because they differ beyond case; a new column
        // named operatortel would clash with OperatorTel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_direct` (`codeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `expCompanyName` TEXT, `orderNo` TEXT, `expCompanyCode` TEXT, `receiveTel` TEXT, `receiveName` TEXT, `receiveAddr` TEXT, `amount` TEXT, `batchId` TEXT, `customerId` TEXT, `customerPhone` TEXT, `customerName` TEXT, `customerCompanyId` TEXT, `customerCompanyName` TEXT, `cabinetId` TEXT, `cabinetCompanyId` TEXT, `cabinetCompanyName` TEXT, `company` TEXT, `msg` TEXT, `interceptorType` INTEGER NOT NULL, `intercept` INTEGER NOT NULL, `expCompanyCodeAlias` TEXT, `userId` TEXT, `userName` TEXT, `type` TEXT, `orderId` TEXT, `opsid` TEXT, `opsname` TEXT, `errRemark` TEXT, `outOperator` TEXT, `outOperatorName` TEXT, `outOperatorTel` TEXT, `operator` TEXT, `operatorName` TEXT, `OperatorTel` TEXT)");
        // Same layout. interceptorType and intercept are INTEGER NOT NULL with no DEFAULT clause,
        // so an insert that omits either of them fails with a constraint error instead of storing
        // NULL or 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_direct_zp` (`codeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `expCompanyName` TEXT, `orderNo` TEXT, `expCompanyCode` TEXT, `receiveTel` TEXT, `receiveName` TEXT, `receiveAddr` TEXT, `amount` TEXT, `batchId` TEXT, `customerId` TEXT, `customerPhone` TEXT, `customerName` TEXT, `customerCompanyId` TEXT, `customerCompanyName` TEXT, `cabinetId` TEXT, `cabinetCompanyId` TEXT, `cabinetCompanyName` TEXT, `company` TEXT, `msg` TEXT, `interceptorType` INTEGER NOT NULL, `intercept` INTEGER NOT NULL, `expCompanyCodeAlias` TEXT, `userId` TEXT, `userName` TEXT, `type` TEXT, `orderId` TEXT, `opsid` TEXT, `opsname` TEXT, `errRemark` TEXT, `outOperator` TEXT, `outOperatorName` TEXT, `outOperatorTel` TEXT, `operator` TEXT, `operatorName` TEXT, `OperatorTel` TEXT)");
        // Last of the seven identical layouts; dropAllTables, createInvalidationTracker and
        // clearAllTables each name this table as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_direct_zt` (`codeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `expCompanyName` TEXT, `orderNo` TEXT, `expCompanyCode` TEXT, `receiveTel` TEXT, `receiveName` TEXT, `receiveAddr` TEXT, `amount` TEXT, `batchId` TEXT, `customerId` TEXT, `customerPhone` TEXT, `customerName` TEXT, `customerCompanyId` TEXT, `customerCompanyName` TEXT, `cabinetId` TEXT, `cabinetCompanyId` TEXT, `cabinetCompanyName` TEXT, `company` TEXT, `msg` TEXT, `interceptorType` INTEGER NOT NULL, `intercept` INTEGER NOT NULL, `expCompanyCodeAlias` TEXT, `userId` TEXT, `userName` TEXT, `type` TEXT, `orderId` TEXT, `opsid` TEXT, `opsname` TEXT, `errRemark` TEXT, `outOperator` TEXT, `outOperatorName` TEXT, `outOperatorTel` TEXT, `operator` TEXT, `operatorName` TEXT, `OperatorTel` TEXT)");
        // login_account keys rows by an integer id with no AUTOINCREMENT; mobile and password are
        // nullable TEXT. Without AUTOINCREMENT, when SQLite picks the id itself it may reuse the
        // id of a deleted row that had the largest id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login_account` (`id` INTEGER NOT NULL, `mobile` TEXT, `password` TEXT, PRIMARY KEY(`id`))");
        // system_message is keyed by the TEXT messageId carried in each row, not by a local
        // counter. type is its only NOT NULL integer, while noticeType and isRead accept NULL.
        // desc is an SQL keyword (as in ORDER BY ... DESC), so it has to stay quoted in backticks
        // wherever a statement names it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `system_message` (`messageId` TEXT NOT NULL, `account` TEXT, `type` INTEGER NOT NULL, `time` TEXT, `pushTime` TEXT, `noticeType` INTEGER, `isRead` INTEGER, `messageBody` TEXT, `desc` TEXT, PRIMARY KEY(`messageId`))");
        // Room's own bookkeeping table, outside the app schema; for that reason it is missing from
        // dropAllTables, the invalidation tracker and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row with this fixed id, so exactly one hash row
        // exists and it always holds this schema's identity hash. The value must equal the first
        // hash string passed to RoomOpenHelper, which Room compares on later opens to detect a
        // schema change made without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e0e50914f61aab99349729c67ffaf25')");
      }

      // Used when Room is allowed to migrate destructively: it drops the ten app tables and
      // everything in them, after which Room rebuilds them through createAllTables. IF EXISTS lets
      // it run even when a table was never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `account_info`");
        _db.execSQL("DROP TABLE IF EXISTS `company_no_ds`");
        _db.execSQL("DROP TABLE IF EXISTS `company_no_pj`");
        _db.execSQL("DROP TABLE IF EXISTS `company_no`");
        _db.execSQL("DROP TABLE IF EXISTS `company_fit_no`");
        _db.execSQL("DROP TABLE IF EXISTS `company_direct`");
        _db.execSQL("DROP TABLE IF EXISTS `company_direct_zp`");
        _db.execSQL("DROP TABLE IF EXISTS `company_direct_zt`");
        _db.execSQL("DROP TABLE IF EXISTS `login_account`");
        _db.execSQL("DROP TABLE IF EXISTS `system_message`");
        // Callbacks are told only after every drop has run, so an onDestructiveMigration listener
        // sees a database whose tables are already gone. mCallbacks is null when no callback was
        // registered, which is why it is checked first.
        if (mCallbacks != null) {
          // Indexed loop with the size read once; the callback list is only read here, never
          // changed.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once on a new file, after createAllTables has made the tables. It only forwards to
      // the registered callbacks, which can therefore seed rows into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Null when no callbacks were registered; each callback is then called in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The live connection is stored in the base class before tracker setup and before any
        // callback runs, so code reached from either one works with this connection and not with
        // an unset field.
        mDatabase = _db;
        // Prepares invalidation tracking on this connection for the ten tables named in
        // createInvalidationTracker; it has to come before the callbacks so that they find
        // tracking ready.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, when the connection and the tracker are both in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Room runs this before migrations. It removes FTS sync triggers so that migrations can
      // alter tables without them firing; none of the tables created here is an FTS table, which
      // matches the empty shadow-table map in createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // RoomOpenHelper calls this to confirm that the file's tables match what the entities
      // expect, for example after migrations. The tables are checked in a fixed order: for each
      // one it builds the expected description, reads the actual one and returns a failed result
      // at the first mismatch, so tables after that one are not examined. RoomOpenHelper turns a
      // failed result into an error on open, and that is why the message names both the table and
      // the entity.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 23 matches the number of entries added below, but it only sizes the map.
        // TableInfo.Column takes the name, the SQL type, the not-null flag, the primary-key
        // position (1 for the key, 0 otherwise), the default value (null meaning none) and where
        // the description came from.
        final HashMap<String, TableInfo.Column> _columnsAccountInfo = new HashMap<String, TableInfo.Column>(23);
        // account is the only not-null column and sits at key position 1, matching NOT NULL with
        // PRIMARY KEY(account) in createAllTables.
        _columnsAccountInfo.put("account", new TableInfo.Column("account", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("realName", new TableInfo.Column("realName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("roleIds", new TableInfo.Column("roleIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("telPrefix", new TableInfo.Column("telPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("emailDomain", new TableInfo.Column("emailDomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("fromSysId", new TableInfo.Column("fromSysId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("provinceName", new TableInfo.Column("provinceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("countyName", new TableInfo.Column("countyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("recommendAccount", new TableInfo.Column("recommendAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("recommendFrom", new TableInfo.Column("recommendFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("authType", new TableInfo.Column("authType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("authStatus", new TableInfo.Column("authStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("cloudRoles", new TableInfo.Column("cloudRoles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("custName", new TableInfo.Column("custName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("custNickName", new TableInfo.Column("custNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfo.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // code is the 23rd and last column; after this entry the map holds the same 23 names as
        // the CREATE statement.
        _columnsAccountInfo.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table is created with no foreign keys and no extra
        // indices, so the file should report none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountInfo = new HashSet<TableInfo.Index>(0);
        // The expected description bundles the name, columns, foreign keys and indices; equals
        // compares all of them against what TableInfo.read finds in the file.
        final TableInfo _infoAccountInfo = new TableInfo("account_info", _columnsAccountInfo, _foreignKeysAccountInfo, _indicesAccountInfo);
        final TableInfo _existingAccountInfo = TableInfo.read(_db, "account_info");
        // A difference in any column name, type, nullability or key position, or in foreign keys
        // or indices, fails this table.
        if (! _infoAccountInfo.equals(_existingAccountInfo)) {
          // The message gives the table and entity, then prints the Expected and Found
          // descriptions one after the other so they can be compared directly; for example, a
          // column added to the entity without a migration shows up only in the Expected block.
          return new RoomOpenHelper.ValidationResult(false, "account_info(com.calvafen.cloudcabinet.db.entity.AccountInfoEntity).\n"
                  + " Expected:\n" + _infoAccountInfo + "\n"
                  + " Found:\n" + _existingAccountInfo);
        }
        // Check for company_no_ds: 36 entries mirroring its CREATE string column for column. The
        // same block is repeated for each of the seven company tables, with only the table name,
        // the local variable names and the entity in the message changing.
        final HashMap<String, TableInfo.Column> _columnsCompanyNoDs = new HashMap<String, TableInfo.Column>(36);
        // codeId is INTEGER, not null and at key position 1, matching the explicit NOT NULL on the
        // AUTOINCREMENT key in createAllTables.
        _columnsCompanyNoDs.put("codeId", new TableInfo.Column("codeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("expCompanyName", new TableInfo.Column("expCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("expCompanyCode", new TableInfo.Column("expCompanyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("receiveTel", new TableInfo.Column("receiveTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("receiveName", new TableInfo.Column("receiveName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("receiveAddr", new TableInfo.Column("receiveAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("batchId", new TableInfo.Column("batchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("customerCompanyId", new TableInfo.Column("customerCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("customerCompanyName", new TableInfo.Column("customerCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("cabinetId", new TableInfo.Column("cabinetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("cabinetCompanyId", new TableInfo.Column("cabinetCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("cabinetCompanyName", new TableInfo.Column("cabinetCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // interceptorType and intercept are the two non-key not-null columns; flipping either flag
        // here without also changing the CREATE statement and migrating existing files fails
        // validation on the next check.
        _columnsCompanyNoDs.put("interceptorType", new TableInfo.Column("interceptorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("intercept", new TableInfo.Column("intercept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("expCompanyCodeAlias", new TableInfo.Column("expCompanyCodeAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("opsid", new TableInfo.Column("opsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("opsname", new TableInfo.Column("opsname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("errRemark", new TableInfo.Column("errRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("outOperator", new TableInfo.Column("outOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("outOperatorName", new TableInfo.Column("outOperatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("outOperatorTel", new TableInfo.Column("outOperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoDs.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // OperatorTel keeps its capital O exactly as written in the CREATE string, because the
        // column map is keyed by exact name.
        _columnsCompanyNoDs.put("OperatorTel", new TableInfo.Column("OperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyNoDs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyNoDs = new HashSet<TableInfo.Index>(0);
        // Expected description of company_no_ds; equality requires the same 36 names with the same
        // types and flags in the file.
        final TableInfo _infoCompanyNoDs = new TableInfo("company_no_ds", _columnsCompanyNoDs, _foreignKeysCompanyNoDs, _indicesCompanyNoDs);
        final TableInfo _existingCompanyNoDs = TableInfo.read(_db, "company_no_ds");
        // On a mismatch the remaining tables, starting with company_no_pj, are not checked.
        if (! _infoCompanyNoDs.equals(_existingCompanyNoDs)) {
          // Names company_no_ds and its entity so the failure points at the right one of the seven
          // look-alike tables.
          return new RoomOpenHelper.ValidationResult(false, "company_no_ds(com.calvafen.cloudcabinet.db.entity.CompanyNoDsEntity).\n"
                  + " Expected:\n" + _infoCompanyNoDs + "\n"
                  + " Found:\n" + _existingCompanyNoDs);
        }
        // Check for company_no_pj: same 36 entries as the company_no_ds block above.
        final HashMap<String, TableInfo.Column> _columnsCompanyNoPj = new HashMap<String, TableInfo.Column>(36);
        _columnsCompanyNoPj.put("codeId", new TableInfo.Column("codeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("expCompanyName", new TableInfo.Column("expCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("expCompanyCode", new TableInfo.Column("expCompanyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("receiveTel", new TableInfo.Column("receiveTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("receiveName", new TableInfo.Column("receiveName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("receiveAddr", new TableInfo.Column("receiveAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("batchId", new TableInfo.Column("batchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("customerCompanyId", new TableInfo.Column("customerCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("customerCompanyName", new TableInfo.Column("customerCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("cabinetId", new TableInfo.Column("cabinetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("cabinetCompanyId", new TableInfo.Column("cabinetCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("cabinetCompanyName", new TableInfo.Column("cabinetCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Same two not-null integer flags as in every company table; they must keep agreeing with
        // the NOT NULL in the CREATE string.
        _columnsCompanyNoPj.put("interceptorType", new TableInfo.Column("interceptorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("intercept", new TableInfo.Column("intercept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("expCompanyCodeAlias", new TableInfo.Column("expCompanyCodeAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("opsid", new TableInfo.Column("opsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("opsname", new TableInfo.Column("opsname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("errRemark", new TableInfo.Column("errRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("outOperator", new TableInfo.Column("outOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("outOperatorName", new TableInfo.Column("outOperatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("outOperatorTel", new TableInfo.Column("outOperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNoPj.put("OperatorTel", new TableInfo.Column("OperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyNoPj = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyNoPj = new HashSet<TableInfo.Index>(0);
        // Expected description for company_no_pj, compared with the file's table of the same name.
        final TableInfo _infoCompanyNoPj = new TableInfo("company_no_pj", _columnsCompanyNoPj, _foreignKeysCompanyNoPj, _indicesCompanyNoPj);
        final TableInfo _existingCompanyNoPj = TableInfo.read(_db, "company_no_pj");
        // A failure here stops validation before company_no is examined.
        if (! _infoCompanyNoPj.equals(_existingCompanyNoPj)) {
          // The message names company_no_pj and its entity, followed by both descriptions.
          return new RoomOpenHelper.ValidationResult(false, "company_no_pj(com.calvafen.cloudcabinet.db.entity.CompanyNoPjEntity).\n"
                  + " Expected:\n" + _infoCompanyNoPj + "\n"
                  + " Found:\n" + _existingCompanyNoPj);
        }
        // Check for company_no: same 36-column description as the other company tables.
        final HashMap<String, TableInfo.Column> _columnsCompanyNo = new HashMap<String, TableInfo.Column>(36);
        _columnsCompanyNo.put("codeId", new TableInfo.Column("codeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("expCompanyName", new TableInfo.Column("expCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("expCompanyCode", new TableInfo.Column("expCompanyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("receiveTel", new TableInfo.Column("receiveTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("receiveName", new TableInfo.Column("receiveName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("receiveAddr", new TableInfo.Column("receiveAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("batchId", new TableInfo.Column("batchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("customerCompanyId", new TableInfo.Column("customerCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("customerCompanyName", new TableInfo.Column("customerCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("cabinetId", new TableInfo.Column("cabinetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("cabinetCompanyId", new TableInfo.Column("cabinetCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("cabinetCompanyName", new TableInfo.Column("cabinetCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not-null flags for interceptorType and intercept, matching their INTEGER NOT NULL
        // declarations.
        _columnsCompanyNo.put("interceptorType", new TableInfo.Column("interceptorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("intercept", new TableInfo.Column("intercept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("expCompanyCodeAlias", new TableInfo.Column("expCompanyCodeAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("opsid", new TableInfo.Column("opsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("opsname", new TableInfo.Column("opsname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("errRemark", new TableInfo.Column("errRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("outOperator", new TableInfo.Column("outOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("outOperatorName", new TableInfo.Column("outOperatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("outOperatorTel", new TableInfo.Column("outOperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyNo.put("OperatorTel", new TableInfo.Column("OperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyNo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyNo = new HashSet<TableInfo.Index>(0);
        // Expected description for company_no.
        final TableInfo _infoCompanyNo = new TableInfo("company_no", _columnsCompanyNo, _foreignKeysCompanyNo, _indicesCompanyNo);
        final TableInfo _existingCompanyNo = TableInfo.read(_db, "company_no");
        // A failure here stops validation before company_fit_no is examined.
        if (! _infoCompanyNo.equals(_existingCompanyNo)) {
          // Reports company_no with its entity, then the expected and found descriptions.
          return new RoomOpenHelper.ValidationResult(false, "company_no(com.calvafen.cloudcabinet.db.entity.CompanyNoEntity).\n"
                  + " Expected:\n" + _infoCompanyNo + "\n"
                  + " Found:\n" + _existingCompanyNo);
        }
        // Check for company_fit_no: same 36-column description.
        final HashMap<String, TableInfo.Column> _columnsCompanyFitNo = new HashMap<String, TableInfo.Column>(36);
        _columnsCompanyFitNo.put("codeId", new TableInfo.Column("codeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("expCompanyName", new TableInfo.Column("expCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("expCompanyCode", new TableInfo.Column("expCompanyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("receiveTel", new TableInfo.Column("receiveTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("receiveName", new TableInfo.Column("receiveName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("receiveAddr", new TableInfo.Column("receiveAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("batchId", new TableInfo.Column("batchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("customerCompanyId", new TableInfo.Column("customerCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("customerCompanyName", new TableInfo.Column("customerCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("cabinetId", new TableInfo.Column("cabinetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("cabinetCompanyId", new TableInfo.Column("cabinetCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("cabinetCompanyName", new TableInfo.Column("cabinetCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Same not-null pair as in the other company tables.
        _columnsCompanyFitNo.put("interceptorType", new TableInfo.Column("interceptorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("intercept", new TableInfo.Column("intercept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("expCompanyCodeAlias", new TableInfo.Column("expCompanyCodeAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("opsid", new TableInfo.Column("opsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("opsname", new TableInfo.Column("opsname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("errRemark", new TableInfo.Column("errRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("outOperator", new TableInfo.Column("outOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("outOperatorName", new TableInfo.Column("outOperatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("outOperatorTel", new TableInfo.Column("outOperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyFitNo.put("OperatorTel", new TableInfo.Column("OperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyFitNo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyFitNo = new HashSet<TableInfo.Index>(0);
        // Expected description for company_fit_no.
        final TableInfo _infoCompanyFitNo = new TableInfo("company_fit_no", _columnsCompanyFitNo, _foreignKeysCompanyFitNo, _indicesCompanyFitNo);
        final TableInfo _existingCompanyFitNo = TableInfo.read(_db, "company_fit_no");
        // A failure here stops validation before company_direct is examined.
        if (! _infoCompanyFitNo.equals(_existingCompanyFitNo)) {
          // Reports company_fit_no with its entity and both descriptions.
          return new RoomOpenHelper.ValidationResult(false, "company_fit_no(com.calvafen.cloudcabinet.db.entity.CompanyFitNoEntity).\n"
                  + " Expected:\n" + _infoCompanyFitNo + "\n"
                  + " Found:\n" + _existingCompanyFitNo);
        }
        // Check for company_direct: same 36-column description.
        final HashMap<String, TableInfo.Column> _columnsCompanyDirect = new HashMap<String, TableInfo.Column>(36);
        _columnsCompanyDirect.put("codeId", new TableInfo.Column("codeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("expCompanyName", new TableInfo.Column("expCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("expCompanyCode", new TableInfo.Column("expCompanyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("receiveTel", new TableInfo.Column("receiveTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("receiveName", new TableInfo.Column("receiveName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("receiveAddr", new TableInfo.Column("receiveAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("batchId", new TableInfo.Column("batchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("customerCompanyId", new TableInfo.Column("customerCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("customerCompanyName", new TableInfo.Column("customerCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("cabinetId", new TableInfo.Column("cabinetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("cabinetCompanyId", new TableInfo.Column("cabinetCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("cabinetCompanyName", new TableInfo.Column("cabinetCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Same not-null pair; these flags and the CREATE string have to change together.
        _columnsCompanyDirect.put("interceptorType", new TableInfo.Column("interceptorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("intercept", new TableInfo.Column("intercept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("expCompanyCodeAlias", new TableInfo.Column("expCompanyCodeAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("opsid", new TableInfo.Column("opsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("opsname", new TableInfo.Column("opsname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("errRemark", new TableInfo.Column("errRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("outOperator", new TableInfo.Column("outOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("outOperatorName", new TableInfo.Column("outOperatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("outOperatorTel", new TableInfo.Column("outOperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirect.put("OperatorTel", new TableInfo.Column("OperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyDirect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyDirect = new HashSet<TableInfo.Index>(0);
        // Expected description for company_direct.
        final TableInfo _infoCompanyDirect = new TableInfo("company_direct", _columnsCompanyDirect, _foreignKeysCompanyDirect, _indicesCompanyDirect);
        final TableInfo _existingCompanyDirect = TableInfo.read(_db, "company_direct");
        // A failure here stops validation before company_direct_zp is examined.
        if (! _infoCompanyDirect.equals(_existingCompanyDirect)) {
          // Reports company_direct with its entity and both descriptions.
          return new RoomOpenHelper.ValidationResult(false, "company_direct(com.calvafen.cloudcabinet.db.entity.CompanyDirectEntity).\n"
                  + " Expected:\n" + _infoCompanyDirect + "\n"
                  + " Found:\n" + _existingCompanyDirect);
        }
        // Check for company_direct_zp: same 36-column description.
        final HashMap<String, TableInfo.Column> _columnsCompanyDirectZp = new HashMap<String, TableInfo.Column>(36);
        _columnsCompanyDirectZp.put("codeId", new TableInfo.Column("codeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("expCompanyName", new TableInfo.Column("expCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("expCompanyCode", new TableInfo.Column("expCompanyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("receiveTel", new TableInfo.Column("receiveTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("receiveName", new TableInfo.Column("receiveName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("receiveAddr", new TableInfo.Column("receiveAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("batchId", new TableInfo.Column("batchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("customerCompanyId", new TableInfo.Column("customerCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("customerCompanyName", new TableInfo.Column("customerCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("cabinetId", new TableInfo.Column("cabinetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("cabinetCompanyId", new TableInfo.Column("cabinetCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("cabinetCompanyName", new TableInfo.Column("cabinetCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Same not-null pair as the other company tables.
        _columnsCompanyDirectZp.put("interceptorType", new TableInfo.Column("interceptorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("intercept", new TableInfo.Column("intercept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("expCompanyCodeAlias", new TableInfo.Column("expCompanyCodeAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("opsid", new TableInfo.Column("opsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("opsname", new TableInfo.Column("opsname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("errRemark", new TableInfo.Column("errRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("outOperator", new TableInfo.Column("outOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("outOperatorName", new TableInfo.Column("outOperatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("outOperatorTel", new TableInfo.Column("outOperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZp.put("OperatorTel", new TableInfo.Column("OperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyDirectZp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyDirectZp = new HashSet<TableInfo.Index>(0);
        // Expected description for company_direct_zp.
        final TableInfo _infoCompanyDirectZp = new TableInfo("company_direct_zp", _columnsCompanyDirectZp, _foreignKeysCompanyDirectZp, _indicesCompanyDirectZp);
        final TableInfo _existingCompanyDirectZp = TableInfo.read(_db, "company_direct_zp");
        // A failure here stops validation before company_direct_zt is examined.
        if (! _infoCompanyDirectZp.equals(_existingCompanyDirectZp)) {
          // Reports company_direct_zp with its entity and both descriptions.
          return new RoomOpenHelper.ValidationResult(false, "company_direct_zp(com.calvafen.cloudcabinet.db.entity.CompanyDirectZpEntity).\n"
                  + " Expected:\n" + _infoCompanyDirectZp + "\n"
                  + " Found:\n" + _existingCompanyDirectZp);
        }
        // Check for company_direct_zt, the last of the seven identical company descriptions.
        final HashMap<String, TableInfo.Column> _columnsCompanyDirectZt = new HashMap<String, TableInfo.Column>(36);
        _columnsCompanyDirectZt.put("codeId", new TableInfo.Column("codeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("expCompanyName", new TableInfo.Column("expCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("expCompanyCode", new TableInfo.Column("expCompanyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("receiveTel", new TableInfo.Column("receiveTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("receiveName", new TableInfo.Column("receiveName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("receiveAddr", new TableInfo.Column("receiveAddr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("batchId", new TableInfo.Column("batchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("customerCompanyId", new TableInfo.Column("customerCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("customerCompanyName", new TableInfo.Column("customerCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("cabinetId", new TableInfo.Column("cabinetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("cabinetCompanyId", new TableInfo.Column("cabinetCompanyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("cabinetCompanyName", new TableInfo.Column("cabinetCompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Same not-null pair as the other company tables.
        _columnsCompanyDirectZt.put("interceptorType", new TableInfo.Column("interceptorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("intercept", new TableInfo.Column("intercept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("expCompanyCodeAlias", new TableInfo.Column("expCompanyCodeAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("opsid", new TableInfo.Column("opsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("opsname", new TableInfo.Column("opsname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("errRemark", new TableInfo.Column("errRemark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("outOperator", new TableInfo.Column("outOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("outOperatorName", new TableInfo.Column("outOperatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("outOperatorTel", new TableInfo.Column("outOperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("operator", new TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("operatorName", new TableInfo.Column("operatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyDirectZt.put("OperatorTel", new TableInfo.Column("OperatorTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyDirectZt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyDirectZt = new HashSet<TableInfo.Index>(0);
        // Expected description for company_direct_zt.
        final TableInfo _infoCompanyDirectZt = new TableInfo("company_direct_zt", _columnsCompanyDirectZt, _foreignKeysCompanyDirectZt, _indicesCompanyDirectZt);
        final TableInfo _existingCompanyDirectZt = TableInfo.read(_db, "company_direct_zt");
        // A failure here stops validation before login_account is examined.
        if (! _infoCompanyDirectZt.equals(_existingCompanyDirectZt)) {
          // Reports company_direct_zt with its entity and both descriptions.
          return new RoomOpenHelper.ValidationResult(false, "company_direct_zt(com.calvafen.cloudcabinet.db.entity.CompanyDirectZtEntity).\n"
                  + " Expected:\n" + _infoCompanyDirectZt + "\n"
                  + " Found:\n" + _existingCompanyDirectZt);
        }
        // Check for login_account: three columns, sized to match.
        final HashMap<String, TableInfo.Column> _columnsLoginAccount = new HashMap<String, TableInfo.Column>(3);
        // id is INTEGER, not null and at key position 1, matching NOT NULL with PRIMARY KEY(id).
        _columnsLoginAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // mobile and password are nullable TEXT, just as created.
        _columnsLoginAccount.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginAccount.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginAccount = new HashSet<TableInfo.Index>(0);
        // Expected description for login_account.
        final TableInfo _infoLoginAccount = new TableInfo("login_account", _columnsLoginAccount, _foreignKeysLoginAccount, _indicesLoginAccount);
        final TableInfo _existingLoginAccount = TableInfo.read(_db, "login_account");
        // A failure here stops validation before system_message is examined.
        if (! _infoLoginAccount.equals(_existingLoginAccount)) {
          // Reports login_account with its entity and both descriptions.
          return new RoomOpenHelper.ValidationResult(false, "login_account(com.calvafen.cloudcabinet.db.entity.LoginAccountEntity).\n"
                  + " Expected:\n" + _infoLoginAccount + "\n"
                  + " Found:\n" + _existingLoginAccount);
        }
        // Check for system_message: nine columns, sized to match.
        final HashMap<String, TableInfo.Column> _columnsSystemMessage = new HashMap<String, TableInfo.Column>(9);
        // messageId is TEXT, not null and at key position 1, matching the TEXT primary key.
        _columnsSystemMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type is the one non-key not-null column in this table.
        _columnsSystemMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("pushTime", new TableInfo.Column("pushTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // noticeType and isRead are nullable INTEGER, so stored rows may hold NULL there; their
        // flags must stay false to agree with the CREATE statement.
        _columnsSystemMessage.put("noticeType", new TableInfo.Column("noticeType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("messageBody", new TableInfo.Column("messageBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The keyword-named desc column is listed by its plain name; only SQL text needs the
        // backticks.
        _columnsSystemMessage.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemMessage = new HashSet<TableInfo.Index>(0);
        // Expected description for system_message, the last table checked.
        final TableInfo _infoSystemMessage = new TableInfo("system_message", _columnsSystemMessage, _foreignKeysSystemMessage, _indicesSystemMessage);
        final TableInfo _existingSystemMessage = TableInfo.read(_db, "system_message");
        // Fails only this final table; every table before it has already matched.
        if (! _infoSystemMessage.equals(_existingSystemMessage)) {
          // Reports system_message with its entity and both descriptions.
          return new RoomOpenHelper.ValidationResult(false, "system_message(com.calvafen.cloudcabinet.db.entity.SystemMessageEntity).\n"
                  + " Expected:\n" + _infoSystemMessage + "\n"
                  + " Found:\n" + _existingSystemMessage);
        }
        // Reached only when all ten tables matched, so there is no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to restore after migration: with no FTS tables, no sync triggers were removed in
      // onPreMigrate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "5e0e50914f61aab99349729c67ffaf25", "2b4cd5e6ac5c7c3eaeca73d469f320cc");
    // The SQLite configuration reuses the context and database name from Room's configuration and
    // installs the RoomOpenHelper as its callback, which is how createAllTables, onValidateSchema,
    // onOpen and the rest get called.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from Room's configuration, so the kind of helper is chosen by
    // whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the ten tables that observers can watch; a table missing from this list would not
  // trigger invalidation for observable queries that read it. Both maps are empty because there
  // are no FTS shadow tables and no database views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the CREATE statements exactly; room_master_table is left out because it is
    // Room's bookkeeping table, not app data.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account_info","company_no_ds","company_no_pj","company_no","company_fit_no","company_direct","company_direct_zp","company_direct_zt","login_account","system_message");
  }

  // Empties all ten tables but keeps them, then checkpoints and compacts the file. It blocks while
  // it works, and room_master_table and the schema are left as they are.
  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread unless the configuration allows main-thread queries,
    // because the deletes, the checkpoint and VACUUM can take a long time on a large file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten DELETEs share one transaction: either every table is emptied, or, if a statement
      // throws, setTransactionSuccessful is skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      // DELETE without WHERE removes every row of the table; the table definition stays.
      _db.execSQL("DELETE FROM `account_info`");
      _db.execSQL("DELETE FROM `company_no_ds`");
      _db.execSQL("DELETE FROM `company_no_pj`");
      // Deleting rows does not reset AUTOINCREMENT counters: if company_no last issued codeId 57,
      // the first row inserted after clearing gets 58, not 1. The same holds for the other six
      // company tables.
      _db.execSQL("DELETE FROM `company_no`");
      _db.execSQL("DELETE FROM `company_fit_no`");
      _db.execSQL("DELETE FROM `company_direct`");
      _db.execSQL("DELETE FROM `company_direct_zp`");
      _db.execSQL("DELETE FROM `company_direct_zt`");
      // Removes the stored login rows as well, including their mobile and password values.
      _db.execSQL("DELETE FROM `login_account`");
      _db.execSQL("DELETE FROM `system_message`");
      // Marks the transaction for commit only after all ten statements have succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, committing or rolling back; the cleanup below runs in both
      // cases.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content back into the main database file so that
      // VACUUM works on the current contents. The returned cursor is closed at once because only
      // the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still has an outer
      // transaction open around this call; in that case the file is not compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the database file, giving the space freed by the deletes back to the file
        // system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: once the DAO exists, the unsynchronized read returns it without
  // locking. Only callers that arrive before it exists take the lock, and the second null check
  // inside stops two threads that both saw null from building two DAOs.
  @Override
  public AccountInfoDao accountInfo() {
    if (_accountInfoDao != null) {
      return _accountInfoDao;
    } else {
      // Locks on the database object itself, the same monitor every accessor uses, so building one
      // DAO briefly blocks first-time creation of the others.
      synchronized(this) {
        if(_accountInfoDao == null) {
          // The DAO receives this database and is built once per database instance, then reused
          // for that instance's lifetime.
          _accountInfoDao = new AccountInfoDao_Impl(this);
        }
        // Returns the field read under the lock, which is set here whether this thread or an
        // earlier one created it.
        return _accountInfoDao;
      }
    }
  }

  // Same double-checked pattern, caching in _loginAccountDao.
  @Override
  public LoginAccountDao loginAccount() {
    if (_loginAccountDao != null) {
      return _loginAccountDao;
    } else {
      // Shares the database-wide monitor with the other accessors.
      synchronized(this) {
        if(_loginAccountDao == null) {
          // Built once and bound to this database; later calls take the fast path above.
          _loginAccountDao = new LoginAccountDao_Impl(this);
        }
        return _loginAccountDao;
      }
    }
  }

  // Same double-checked pattern, caching in _systemMessageDao.
  @Override
  public SystemMessageDao systemMessage() {
    if (_systemMessageDao != null) {
      return _systemMessageDao;
    } else {
      // Second null check under the lock keeps concurrent first calls from creating two DAOs.
      synchronized(this) {
        if(_systemMessageDao == null) {
          _systemMessageDao = new SystemMessageDao_Impl(this);
        }
        return _systemMessageDao;
      }
    }
  }

  // Same double-checked pattern, caching in _companyNoDao.
  @Override
  public CompanyNoDao companyNo() {
    if (_companyNoDao != null) {
      return _companyNoDao;
    } else {
      // Locks on the shared database monitor.
      synchronized(this) {
        if(_companyNoDao == null) {
          // Created once; every later call returns this same object.
          _companyNoDao = new CompanyNoDao_Impl(this);
        }
        return _companyNoDao;
      }
    }
  }

  // Same double-checked pattern, caching in _companyNoDsDao.
  @Override
  public CompanyNoDsDao companyNoDs() {
    if (_companyNoDsDao != null) {
      return _companyNoDsDao;
    } else {
      // Locks on the shared database monitor.
      synchronized(this) {
        if(_companyNoDsDao == null) {
          // Created once; every later call returns this same object.
          _companyNoDsDao = new CompanyNoDsDao_Impl(this);
        }
        return _companyNoDsDao;
      }
    }
  }

  // Same double-checked pattern, caching in _companyNoPjDao.
  @Override
  public CompanyNoPjDao companyNoPj() {
    if (_companyNoPjDao != null) {
      return _companyNoPjDao;
    } else {
      // Locks on the shared database monitor.
      synchronized(this) {
        if(_companyNoPjDao == null) {
          // Created once; every later call returns this same object.
          _companyNoPjDao = new CompanyNoPjDao_Impl(this);
        }
        return _companyNoPjDao;
      }
    }
  }

  // Same double-checked pattern, caching in _companyFitNoDao.
  @Override
  public CompanyFitNoDao companyFitNo() {
    if (_companyFitNoDao != null) {
      return _companyFitNoDao;
    } else {
      // Locks on the shared database monitor.
      synchronized(this) {
        if(_companyFitNoDao == null) {
          // Created once; every later call returns this same object.
          _companyFitNoDao = new CompanyFitNoDao_Impl(this);
        }
        return _companyFitNoDao;
      }
    }
  }

  // Same double-checked pattern, caching in _companyDirectZpDao.
  @Override
  public CompanyDirectZpDao companyDirectZp() {
    if (_companyDirectZpDao != null) {
      return _companyDirectZpDao;
    } else {
      // Locks on the shared database monitor.
      synchronized(this) {
        if(_companyDirectZpDao == null) {
          // Created once; every later call returns this same object.
          _companyDirectZpDao = new CompanyDirectZpDao_Impl(this);
        }
        return _companyDirectZpDao;
      }
    }
  }

  // Same double-checked pattern, caching in _companyDirectZtDao.
  @Override
  public CompanyDirectZtDao companyDirectZt() {
    if (_companyDirectZtDao != null) {
      return _companyDirectZtDao;
    } else {
      // Locks on the shared database monitor.
      synchronized(this) {
        if(_companyDirectZtDao == null) {
          // Created once; every later call returns this same object.
          _companyDirectZtDao = new CompanyDirectZtDao_Impl(this);
        }
        return _companyDirectZtDao;
      }
    }
  }

  // Same double-checked pattern, caching in _companyDirectDao; it is the last of the ten
  // accessors.
  @Override
  public CompanyDirectDao companyDirect() {
    if (_companyDirectDao != null) {
      return _companyDirectDao;
    } else {
      // Locks on the shared database monitor.
      synchronized(this) {
        if(_companyDirectDao == null) {
          // Created once; every later call returns this same object.
          _companyDirectDao = new CompanyDirectDao_Impl(this);
        }
        return _companyDirectDao;
      }
    }
  }
}
