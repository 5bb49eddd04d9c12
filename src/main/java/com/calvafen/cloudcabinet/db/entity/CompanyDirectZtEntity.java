package com.calvafen.cloudcabinet.db.entity;

import androidx.room.Entity;

/**
 * 企业中转物料
 */
@Entity(tableName = "company_direct_zt")
public class CompanyDirectZtEntity extends CompanyNoEntity {
}
