package com.calvafen.cloudcabinet.db.entity;

import androidx.room.Entity;

/**
 * 候补核心料号
 */
@Entity(tableName = "company_no_ds")
public class CompanyNoDsEntity extends CompanyNoEntity {
}
