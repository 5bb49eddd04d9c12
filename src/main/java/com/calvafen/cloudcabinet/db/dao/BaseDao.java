/*
 * Generic write operations that every DAO in this package inherits for its own entity type.
 */
package com.calvafen.cloudcabinet.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

/**
 * insertItem replaces a row that has the same primary key. insertItems uses the default abort
 * strategy, so one duplicate key throws and the call's batch is not committed.
 */
@Dao
public interface BaseDao<T> {
    /**
     * 插入实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertItem(T t);

    /**
     * 批量插入
     */
    @Insert
    public abstract void insertItems(List<T> t);

    /**
     * Rows are matched by the entity's primary key only; other fields do not affect which row is
     * deleted.
     */
    @Delete
    public abstract void deleteItem(T t);

    @Update
    public abstract void updateItem(T t);
}
