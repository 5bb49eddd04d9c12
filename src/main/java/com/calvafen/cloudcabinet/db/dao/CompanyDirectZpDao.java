/*
 * Queries and changes the company_no_direct_zp table, in the same way as the company_no_direct
 * DAO. deleteOrderData sets count to '0' on every row of an order. deleteData removes a row by id
 * only when its count is already '0', so an order's rows are removed only after they have been
 * zeroed. Lookup by companyNo and the inherited BaseDao writes complete it.
 */
package com.calvafen.cloudcabinet.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.calvafen.cloudcabinet.db.entity.CompanyDirectZpEntity;
import com.calvafen.cloudcabinet.db.entity.CompanyNoEntity;

import java.util.List;

/**
 * 企业中转直发物料
 */
@Dao
public interface CompanyDirectZpDao extends BaseDao<CompanyDirectZpEntity> {
    /**
     * Returns every row whose companyNo equals the argument, or an empty list when none match.
     */
    @Query("SELECT * FROM company_no_direct_zp WHERE companyNo = :companyNo")
    List<CompanyNoEntity> queryCompanyNo(String companyNo);

    /**
     * 保存订单号 没有显示的意义
     */
    @Query("update company_no_direct_zp set orderNo = :orderNo WHERE orderNo = :newOrderNo")
    void UpdateOrderNo(String orderNo, String newOrderNo);

    /**
     * 查询未关联订单的料号
     *
     */
    @Query("SELECT * FROM company_no_direct_zp WHERE orderNo = '' and companyNo")
    List<CompanyNoEntity> getCompanyDirect();

    /**
     * 删除单项记录
     */
    @Delete
    void deleteWords(CompanyDirectZpEntity... words);
    /**
     * 根据id删除数量为0的数据
     */
    @Query("DELETE FROM company_no_direct_zp WHERE id = :id and count = '0'")
    void deleteData(String id);
    /**
     * 全部删除
     */
    @Query("DELETE FROM company_no_direct_zp")
    void deleteAllWords();

    /**
     * 将订单下物料数量置为0
     */
    @Query("update company_no_direct_zp set count = '0' WHERE orderNo = :orderNo")
    void deleteOrderData(String orderNo);
}
