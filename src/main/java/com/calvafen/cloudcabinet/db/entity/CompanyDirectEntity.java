package com.calvafen.cloudcabinet.db.entity;

import androidx.room.Entity;

/**
 * 企业直发物料
 */
@Entity(tableName = "company_direct")
public class CompanyDirectEntity extends CompanyNoEntity {
}
