package com.calvafen.cloudcabinet.db.entity;

import androidx.room.Entity;

/**
 * 企业中转直发物料
 */
@Entity(tableName = "company_direct_zp")
public class CompanyDirectZpEntity extends CompanyNoEntity {
}
