/*
 * Holds one row of GM_CUST_TYPE_LEVEL4 in ESKA.db, the one with the longest key among the level 2,
 * 3 and 4 models: four type-code columns form the key, followed by a description, a short form, a
 * one-character flag and four audit strings. Each of the eleven annotated string fields starts
 * empty and is read and written only through its own getter and setter, with no checks or derived
 * values.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "GM_CUST_TYPE_LEVEL4")
public class GMCustTypeLevel4Model {
    /**
     * CT4_CUST_TYPE_1 through CT4_CUST_TYPE_4 are all marked primaryKey at 10 characters each, so
     * the declared key spans up to 40 characters across four columns.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT4_CUST_TYPE_1 = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT4_CUST_TYPE_2 = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT4_CUST_TYPE_3 = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT4_CUST_TYPE_4 = "";

    /**
     * Lengths from here on repeat those of the level 2 and level 3 models: 40, 30 and 1, then 20
     * and 40 for each audit date and user pair.
     */
    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String CT4_CUST_DESC = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String CT4_CUST_SHORT = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String CT4_ONEBILL_FLAG = "";

    /**
     * Stored as text of up to 20 characters; this class does not parse or validate the date.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT4_CREATION_DATE = "";

    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String CT4_CREATION_BY = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT4_UPDATE_DATE = "";

    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String CT4_UPDATE_BY = "";

    public String getCT4_CREATION_BY() {
        return CT4_CREATION_BY;
    }

    public String getCT4_CREATION_DATE() {
        return CT4_CREATION_DATE;
    }

    public String getCT4_CUST_DESC() {
        return CT4_CUST_DESC;
    }

    public String getCT4_CUST_SHORT() {
        return CT4_CUST_SHORT;
    }

    public String getCT4_CUST_TYPE_1() {
        return CT4_CUST_TYPE_1;
    }

    public String getCT4_CUST_TYPE_2() {
        return CT4_CUST_TYPE_2;
    }

    public String getCT4_CUST_TYPE_3() {
        return CT4_CUST_TYPE_3;
    }

    public String getCT4_CUST_TYPE_4() {
        return CT4_CUST_TYPE_4;
    }

    public String getCT4_ONEBILL_FLAG() {
        return CT4_ONEBILL_FLAG;
    }

    public String getCT4_UPDATE_BY() {
        return CT4_UPDATE_BY;
    }

    public String getCT4_UPDATE_DATE() {
        return CT4_UPDATE_DATE;
    }

    public void setCT4_CREATION_BY(String CT4_CREATION_BY) {
        this.CT4_CREATION_BY = CT4_CREATION_BY;
    }

    public void setCT4_CREATION_DATE(String CT4_CREATION_DATE) {
        this.CT4_CREATION_DATE = CT4_CREATION_DATE;
    }

    public void setCT4_CUST_DESC(String CT4_CUST_DESC) {
        this.CT4_CUST_DESC = CT4_CUST_DESC;
    }

    public void setCT4_CUST_SHORT(String CT4_CUST_SHORT) {
        this.CT4_CUST_SHORT = CT4_CUST_SHORT;
    }

    public void setCT4_CUST_TYPE_1(String CT4_CUST_TYPE_1) {
        this.CT4_CUST_TYPE_1 = CT4_CUST_TYPE_1;
    }

    public void setCT4_CUST_TYPE_2(String CT4_CUST_TYPE_2) {
        this.CT4_CUST_TYPE_2 = CT4_CUST_TYPE_2;
    }

    public void setCT4_CUST_TYPE_3(String CT4_CUST_TYPE_3) {
        this.CT4_CUST_TYPE_3 = CT4_CUST_TYPE_3;
    }

    /**
     * Setting only some key parts leaves the others at their empty-string defaults, so a partly
     * filled instance carries empty key columns.
     */
    public void setCT4_CUST_TYPE_4(String CT4_CUST_TYPE_4) {
        this.CT4_CUST_TYPE_4 = CT4_CUST_TYPE_4;
    }

    /**
     * Accepts any string, including null or one longer than one character; the declared length of
     * 1 is not applied here.
     */
    public void setCT4_ONEBILL_FLAG(String CT4_ONEBILL_FLAG) {
        this.CT4_ONEBILL_FLAG = CT4_ONEBILL_FLAG;
    }

    public void setCT4_UPDATE_BY(String CT4_UPDATE_BY) {
        this.CT4_UPDATE_BY = CT4_UPDATE_BY;
    }

    public void setCT4_UPDATE_DATE(String CT4_UPDATE_DATE) {
        this.CT4_UPDATE_DATE = CT4_UPDATE_DATE;
    }
}
