package com.calvafen.cloudcabinet.db.entity;

import androidx.room.Entity;

/**
 * 仓库移库料号
 */
@Entity(tableName = "company_no_pj")
public class CompanyNoPjEntity extends CompanyNoEntity {
}
