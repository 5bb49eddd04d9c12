/*
 * Room database holding the app's tables: account info, system messages, the company material
 * lists and the saved login, with one DAO accessor per table. getInstance builds one process-wide
 * instance lazily, using double-checked locking on the class, and the volatile field lets other
 * threads see the finished object. The builder allows queries on the main thread. When it finds no
 * migration for a version change, it drops and recreates the tables, so local rows are lost. After
 * the first build, a LiveData flag is posted true if the database file already exists on disk.
 */
package com.calvafen.cloudcabinet.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calvafen.AppExecutors;
import com.calvafen.cloudcabinet.db.dao.AccountInfoDao;
import com.calvafen.cloudcabinet.db.dao.CompanyDirectDao;
import com.calvafen.cloudcabinet.db.dao.CompanyDirectZpDao;
import com.calvafen.cloudcabinet.db.dao.CompanyDirectZtDao;
import com.calvafen.cloudcabinet.db.dao.CompanyFitNoDao;
import com.calvafen.cloudcabinet.db.dao.CompanyNoDao;
import com.calvafen.cloudcabinet.db.dao.CompanyNoDsDao;
import com.calvafen.cloudcabinet.db.dao.CompanyNoPjDao;
import com.calvafen.cloudcabinet.db.dao.LoginAccountDao;
import com.calvafen.cloudcabinet.db.dao.SystemMessageDao;
import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectZpEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectZtEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyFitNoEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoDsEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoPjEntity;
import com.calvafen.cloudcabinet.db.entity.LoginAccountEntity;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;

/**
 * Changing version means the stored schema must be migrated, or, because of the destructive
 * fallback in buildDatabase, every table is wiped. With exportSchema set to false, no schema file
 * is written.
 */
@Database(entities = {AccountInfoEntity.class, SystemMessageEntity.class,
        CompanyNoEntity.class, CompanyNoPjEntity.class, CompanyNoDsEntity.class,/*企业绑定的物料*/
        CompanyFitNoEntity.class,/*企业固定料号*/
        CompanyDirectEntity.class,/*企业直发物料*/
        CompanyDirectZpEntity.class,/*企业中转直发物料*/
        CompanyDirectZtEntity.class,/*企业中转物料*/
        LoginAccountEntity.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // The same name is used to open the database and for the file existence check in
    // updateDatabaseCreated, so the two always refer to the same file.
    public static final String DATABASE_NAME = "calvafen-db";
    // volatile makes the write in getInstance visible to threads that read the field without
    // taking the lock.
    private static volatile AppDatabase sInstance;

    public abstract AccountInfoDao accountInfo();/*当前登录账户信息*/
    public abstract SystemMessageDao systemMessage();/*系统消息数据*/
    public abstract CompanyNoDao companyNo();/*针对离线扫描添加数据*/
    public abstract CompanyNoPjDao companyNoPj();/*仓库移库料号*/
    public abstract CompanyNoDsDao companyNoDs();/*候补核心料号*/
    public abstract CompanyFitNoDao companyFitNo();/*企业固定料号*/
    public abstract CompanyDirectDao companyDirect();/*企业直发物料*/
    public abstract CompanyDirectZpDao companyDirectZp();/*企业中转直发物料*/
    public abstract CompanyDirectZtDao companyDirectZt();/*企业中转物料*/
    public abstract LoginAccountDao loginAccount();/*记住密码*/

    // Posted true only by setDatabaseCreated when the file exists; otherwise it holds no value.
    private final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>();

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    // Moving from version 2 to 3 adds a nullable TEXT column name to account_info; existing rows
    // get NULL in it.
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE account_info  ADD COLUMN name TEXT");
        }
    };

    // The first null test skips the lock once the instance exists. The second test, inside the
    // lock, stops two threads that both saw null from each building an instance.
    public static AppDatabase getInstance(Context context) {
        if (null == sInstance){
            synchronized (AppDatabase.class) {
                if (null == sInstance){
                    sInstance = buildDatabase(context, AppExecutors.getInstance());
                    // Runs only for the thread that built the instance, so the existence check
                    // happens once per process.
                    sInstance.updateDatabaseCreated(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Build the database. {@link RoomDatabase.Builder#build()} only sets up the database configuration and
     * creates a new instance of the database.
     * The SQLite database is only created when it's accessed for the first time.
     */
    private static AppDatabase buildDatabase(final Context context, final AppExecutors executors) {
        // Without allowMainThreadQueries, Room throws when a DAO method runs on the main thread.
        return Room.databaseBuilder(context,AppDatabase.class,DATABASE_NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Check whether the database already exists and mark it as created
     */
    private void updateDatabaseCreated(final Context context) {
        // On a fresh install no file exists yet, so the flag is left unset.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            setDatabaseCreated();
        }
    }

    private void setDatabaseCreated(){
        // postValue can be called from any thread; observers receive the value on the main thread.
        mIsDatabaseCreated.postValue(true);
    }

}
