/*
 * Holds one row of GM_CUST_TYPE_LEVEL3 in ESKA.db with the same layout as the level 2 model plus a
 * third type-code column in the key. Ten annotated string fields, all starting empty, are reached
 * only through plain getters and setters, and the annotations give each column its length and key
 * role.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "GM_CUST_TYPE_LEVEL3")
public class GMCustTypeLevel3Model {
    /**
     * Three fields, CT3_CUST_TYPE_1 to CT3_CUST_TYPE_3, are marked primaryKey, each up to 10
     * characters; the first two match the level 2 key columns in name pattern and length.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT3_CUST_TYPE_1 = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT3_CUST_TYPE_2 = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT3_CUST_TYPE_3 = "";

    /**
     * Non-key columns keep the level 2 lengths: 40 for the description, 30 for the short form and
     * 1 for the flag.
     */
    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String CT3_CUST_DESC = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String CT3_CUST_SHORT = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String CT3_ONEBILL_FLAG = "";

    /**
     * Audit dates are plain strings of up to 20 characters, so no date format is checked here.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT3_CREATION_DATE = "";

    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String CT3_CREATION_BY = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT3_UPDATE_DATE = "";

    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String CT3_UPDATE_BY = "";

    public String getCT3_CREATION_BY() {
        return CT3_CREATION_BY;
    }

    public String getCT3_CREATION_DATE() {
        return CT3_CREATION_DATE;
    }

    public String getCT3_CUST_DESC() {
        return CT3_CUST_DESC;
    }

    public String getCT3_CUST_SHORT() {
        return CT3_CUST_SHORT;
    }

    public String getCT3_CUST_TYPE_1() {
        return CT3_CUST_TYPE_1;
    }

    public String getCT3_CUST_TYPE_2() {
        return CT3_CUST_TYPE_2;
    }

    public String getCT3_CUST_TYPE_3() {
        return CT3_CUST_TYPE_3;
    }

    public String getCT3_ONEBILL_FLAG() {
        return CT3_ONEBILL_FLAG;
    }

    public String getCT3_UPDATE_BY() {
        return CT3_UPDATE_BY;
    }

    public String getCT3_UPDATE_DATE() {
        return CT3_UPDATE_DATE;
    }

    public void setCT3_CREATION_BY(String CT3_CREATION_BY) {
        this.CT3_CREATION_BY = CT3_CREATION_BY;
    }

    public void setCT3_CREATION_DATE(String CT3_CREATION_DATE) {
        this.CT3_CREATION_DATE = CT3_CREATION_DATE;
    }

    public void setCT3_CUST_DESC(String CT3_CUST_DESC) {
        this.CT3_CUST_DESC = CT3_CUST_DESC;
    }

    public void setCT3_CUST_SHORT(String CT3_CUST_SHORT) {
        this.CT3_CUST_SHORT = CT3_CUST_SHORT;
    }

    /**
     * Assigns directly; a null or over-length code reaches the field unchanged, and an instance
     * whose key setters are never called keeps three empty key parts.
     */
    public void setCT3_CUST_TYPE_1(String CT3_CUST_TYPE_1) {
        this.CT3_CUST_TYPE_1 = CT3_CUST_TYPE_1;
    }

    public void setCT3_CUST_TYPE_2(String CT3_CUST_TYPE_2) {
        this.CT3_CUST_TYPE_2 = CT3_CUST_TYPE_2;
    }

    public void setCT3_CUST_TYPE_3(String CT3_CUST_TYPE_3) {
        this.CT3_CUST_TYPE_3 = CT3_CUST_TYPE_3;
    }

    /**
     * The column is declared as a single character, but this setter accepts any string.
     */
    public void setCT3_ONEBILL_FLAG(String CT3_ONEBILL_FLAG) {
        this.CT3_ONEBILL_FLAG = CT3_ONEBILL_FLAG;
    }

    public void setCT3_UPDATE_BY(String CT3_UPDATE_BY) {
        this.CT3_UPDATE_BY = CT3_UPDATE_BY;
    }

    public void setCT3_UPDATE_DATE(String CT3_UPDATE_DATE) {
        this.CT3_UPDATE_DATE = CT3_UPDATE_DATE;
    }
}
