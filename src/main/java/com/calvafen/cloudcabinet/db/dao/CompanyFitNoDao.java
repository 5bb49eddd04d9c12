/*
 * Queries and changes the company_fit_no table. getCompanyFitNo returns only rows with status '0'.
 * deleteOrderData sets status '1' on every row of an order, which hides them from that query
 * without deleting them.
 */
package com.calvafen.cloudcabinet.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.calvafen.cloudcabinet.db.entity.CompanyFitNoEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;

import java.util.List;

/**
 * 物料数据
 */
@Dao
public interface CompanyFitNoDao extends BaseDao<CompanyFitNoEntity> {
    @Query("SELECT * FROM company_fit_no WHERE companyNo = :companyNo")
    List<CompanyNoEntity> queryCompanyNo(String companyNo);
    /**
     * A row reappears here only if something sets its status back to '0'.
     */
    @Query("SELECT * FROM company_fit_no WHERE status = '0'")
    List<CompanyNoEntity> getCompanyFitNo();

    /**
     * 删除单项记录
     */
    @Delete
    void deleteWords(CompanyFitNoEntity... words);
    /**
     * Affects every row with this orderNo; it changes nothing when the order has no rows.
     */
    @Query("update company_fit_no set status = '1' WHERE orderNo = :orderId")
    void deleteOrderData(String orderId);
    /**
     * Deletes the row with this id only when its count is '0'; otherwise nothing is removed.
     */
    @Query("DELETE FROM company_fit_no WHERE id = :id and count = '0'")
    void deleteData(String id);
    /**
     * 全部删除
     */
    @Query("DELETE FROM company_fit_no")
    void deleteAllWords();
}
