package com.calvafen.cloudcabinet.db.entity;

import androidx.room.Entity;

/**
 * 企业固定料号
 */
@Entity(tableName = "company_fit_no")
public class CompanyFitNoEntity extends CompanyNoEntity {
}
