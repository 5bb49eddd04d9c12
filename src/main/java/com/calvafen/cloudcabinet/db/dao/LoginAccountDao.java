/*
 * Stores remembered login details. queryAccountInfo reads only the row whose id is 1, so only an
 * account saved with id 1 is ever read back.
 */
package com.calvafen.cloudcabinet.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.calvafen.cloudcabinet.db.entity.LoginAccountEntity;

@Dao
public interface LoginAccountDao extends BaseDao<LoginAccountEntity> {
    @Query("SELECT * FROM login_account WHERE id=1")
    LiveData<LoginAccountEntity> queryAccountInfo();
}
