/*
 * Reads account_info rows by their account column and sets cloudRoles on them; insert, update and
 * delete come from BaseDao.
 */
package com.calvafen.cloudcabinet.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.calvafen.cloudcabinet.db.entity.AccountInfoEntity;

import java.util.List;

@Dao
public interface AccountInfoDao extends BaseDao<AccountInfoEntity> {
    @Query("SELECT * FROM account_info")
    List<AccountInfoEntity> queryAllAccountInfo();
    /**
     * The LiveData re-runs the query when account_info changes and yields null when no row matches
     * id.
     */
    @Query("SELECT * FROM account_info WHERE account=:id")
    LiveData<AccountInfoEntity> queryAccountInfoById(String id);

    /**
     * Returns how many rows changed: 0 when no row has this account.
     */
    @Query("UPDATE account_info SET cloudRoles=:roles WHERE account=:id")
    int setCloudRoles(String id, String roles);
}
