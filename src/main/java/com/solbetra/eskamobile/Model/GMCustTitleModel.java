/*
 * Holds one row of GM_CUST_TITLE in ESKA.db as a bean of seven annotated string fields: a code,
 * the title, its description and four audit fields for creation and update. Each field is read and
 * written only through its own getter and setter, with no logic between them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "GM_CUST_TITLE")
public class GMCustTitleModel {
    /**
     * No field in this class sets primaryKey, unlike the other customer models here, so the
     * annotations name no key column for this table.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT_CUST_TITLE_CODE = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT_CUST_TITLE = "";

    /**
     * Widest column here, up to 100 characters; every other field is limited to 20.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CT_CUST_TITLE_DESC = "";

    /**
     * Dates are kept as 20-character strings, not date types, so any parsing or formatting is left
     * to the caller.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT_CREATION_DATE = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT_CREATION_BY = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT_UPDATE_DATE = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT_UPDATE_BY = "";

    public String getCT_CREATION_BY() {
        return CT_CREATION_BY;
    }

    public String getCT_CREATION_DATE() {
        return CT_CREATION_DATE;
    }

    public String getCT_CUST_TITLE() {
        return CT_CUST_TITLE;
    }

    public String getCT_CUST_TITLE_CODE() {
        return CT_CUST_TITLE_CODE;
    }

    public String getCT_CUST_TITLE_DESC() {
        return CT_CUST_TITLE_DESC;
    }

    public String getCT_UPDATE_BY() {
        return CT_UPDATE_BY;
    }

    public String getCT_UPDATE_DATE() {
        return CT_UPDATE_DATE;
    }

    public void setCT_CREATION_BY(String CT_CREATION_BY) {
        this.CT_CREATION_BY = CT_CREATION_BY;
    }

    public void setCT_CREATION_DATE(String CT_CREATION_DATE) {
        this.CT_CREATION_DATE = CT_CREATION_DATE;
    }

    public void setCT_CUST_TITLE(String CT_CUST_TITLE) {
        this.CT_CUST_TITLE = CT_CUST_TITLE;
    }

    public void setCT_CUST_TITLE_CODE(String CT_CUST_TITLE_CODE) {
        this.CT_CUST_TITLE_CODE = CT_CUST_TITLE_CODE;
    }

    public void setCT_CUST_TITLE_DESC(String CT_CUST_TITLE_DESC) {
        this.CT_CUST_TITLE_DESC = CT_CUST_TITLE_DESC;
    }

    public void setCT_UPDATE_BY(String CT_UPDATE_BY) {
        this.CT_UPDATE_BY = CT_UPDATE_BY;
    }

    public void setCT_UPDATE_DATE(String CT_UPDATE_DATE) {
        this.CT_UPDATE_DATE = CT_UPDATE_DATE;
    }
}
