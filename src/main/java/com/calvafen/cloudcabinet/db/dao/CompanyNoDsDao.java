/*
 * Reads and deletes rows of the company_no_ds table, by companyNo, by customerId or all at once.
 * The inherited BaseDao methods insert, update and delete single entities.
 */
package com.calvafen.cloudcabinet.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.calvafen.cloudcabinet.db.entity.CompanyNoDsEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;

import java.util.List;

/**
 * 物料数据
 */
@Dao
public interface CompanyNoDsDao extends BaseDao<CompanyNoDsEntity> {
    @Query("SELECT * FROM company_no_ds WHERE companyNo = :companyNo")
    List<CompanyNoEntity> queryCompanyNo(String companyNo);
    /**
     * Returns the table's own entity type, or an empty list when no row has this customerId.
     */
    @Query("SELECT * FROM company_no_ds WHERE customerId = :customerId")
    List<CompanyNoDsEntity> queryCustomerId(String customerId);
    @Query("SELECT * FROM company_no")
    List<CompanyNoEntity> getCompanyNo();

    /**
     * 删除单项记录
     */
    @Delete
    void deleteWords(CompanyNoDsEntity... words);

    /**
     * Deletes the row with this id only when its count is '0'; a nonzero count keeps it.
     */
    @Query("DELETE FROM company_no_ds WHERE id = :id and count = '0'")
    void deleteData(String id);

    /**
     * 全部删除
     */
    @Query("DELETE FROM company_no_ds")
    void deleteAllWords();
}
