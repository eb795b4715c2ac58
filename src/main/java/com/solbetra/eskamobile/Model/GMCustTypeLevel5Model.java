/*
 * Holds one row of the GM_CUST_TYPE_LEVEL5 table in ESKA.db as a plain bean. The @Table, @Database
 * and @Column annotations give the table name, the database name, and each column's type, length
 * and key role to whatever code reads them. The five CT5_CUST_TYPE fields together form the
 * primary key, so a row is identified only by all five values at once. Every field starts as an
 * empty string, so each getter on a new instance returns "" rather than null until a setter
 * changes it. The class does no checks: setters store whatever they are given, including null or
 * text longer than the declared length.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "GM_CUST_TYPE_LEVEL5")
@Database(name = "ESKA.db")
public class GMCustTypeLevel5Model {

    /**
     * First of five key columns. Because all five carry primaryKey = true, two rows that share
     * CT5_CUST_TYPE_1 through _4 but differ in _5 are distinct records.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT5_CUST_TYPE_1 = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT5_CUST_TYPE_2 = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT5_CUST_TYPE_3 = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT5_CUST_TYPE_4 = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT5_CUST_TYPE_5 = "";

    /**
     * The descriptive columns from here down are not part of the key, so changing them leaves the
     * row's identity unchanged.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT5_CUST_DESC = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT5_CUST_SHORT = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT5_ONEBILL_FLAG = "";

    /**
     * Creation and update dates are declared as 20-character NVARCHAR text rather than a date
     * type. They are kept and compared as strings, and nothing here parses or formats them.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT5_CREATION_DATE = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT5_CREATION_BY = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT5_UPDATE_DATE = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT5_UPDATE_BY = "";

    public String getCT5_CREATION_BY() {
        return CT5_CREATION_BY;
    }

    public String getCT5_CREATION_DATE() {
        return CT5_CREATION_DATE;
    }

    public String getCT5_CUST_DESC() {
        return CT5_CUST_DESC;
    }

    public String getCT5_CUST_SHORT() {
        return CT5_CUST_SHORT;
    }

    public String getCT5_CUST_TYPE_1() {
        return CT5_CUST_TYPE_1;
    }

    public String getCT5_CUST_TYPE_2() {
        return CT5_CUST_TYPE_2;
    }

    public String getCT5_CUST_TYPE_3() {
        return CT5_CUST_TYPE_3;
    }

    public String getCT5_CUST_TYPE_4() {
        return CT5_CUST_TYPE_4;
    }

    public String getCT5_CUST_TYPE_5() {
        return CT5_CUST_TYPE_5;
    }

    public String getCT5_ONEBILL_FLAG() {
        return CT5_ONEBILL_FLAG;
    }

    public String getCT5_UPDATE_BY() {
        return CT5_UPDATE_BY;
    }

    public String getCT5_UPDATE_DATE() {
        return CT5_UPDATE_DATE;
    }

    public void setCT5_CREATION_BY(String CT5_CREATION_BY) {
        this.CT5_CREATION_BY = CT5_CREATION_BY;
    }

    public void setCT5_CREATION_DATE(String CT5_CREATION_DATE) {
        this.CT5_CREATION_DATE = CT5_CREATION_DATE;
    }

    public void setCT5_CUST_DESC(String CT5_CUST_DESC) {
        this.CT5_CUST_DESC = CT5_CUST_DESC;
    }

    public void setCT5_CUST_SHORT(String CT5_CUST_SHORT) {
        this.CT5_CUST_SHORT = CT5_CUST_SHORT;
    }

    /**
     * Because this field is part of the primary key, setting it changes which row the instance
     * identifies rather than editing a value of the same row.
     */
    public void setCT5_CUST_TYPE_1(String CT5_CUST_TYPE_1) {
        this.CT5_CUST_TYPE_1 = CT5_CUST_TYPE_1;
    }

    public void setCT5_CUST_TYPE_2(String CT5_CUST_TYPE_2) {
        this.CT5_CUST_TYPE_2 = CT5_CUST_TYPE_2;
    }

    public void setCT5_CUST_TYPE_3(String CT5_CUST_TYPE_3) {
        this.CT5_CUST_TYPE_3 = CT5_CUST_TYPE_3;
    }

    public void setCT5_CUST_TYPE_4(String CT5_CUST_TYPE_4) {
        this.CT5_CUST_TYPE_4 = CT5_CUST_TYPE_4;
    }

    public void setCT5_CUST_TYPE_5(String CT5_CUST_TYPE_5) {
        this.CT5_CUST_TYPE_5 = CT5_CUST_TYPE_5;
    }

    public void setCT5_ONEBILL_FLAG(String CT5_ONEBILL_FLAG) {
        this.CT5_ONEBILL_FLAG = CT5_ONEBILL_FLAG;
    }

    public void setCT5_UPDATE_BY(String CT5_UPDATE_BY) {
        this.CT5_UPDATE_BY = CT5_UPDATE_BY;
    }

    public void setCT5_UPDATE_DATE(String CT5_UPDATE_DATE) {
        this.CT5_UPDATE_DATE = CT5_UPDATE_DATE;
    }
}
