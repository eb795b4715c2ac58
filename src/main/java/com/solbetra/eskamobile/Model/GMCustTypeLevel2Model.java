/*
 * Holds one row of GM_CUST_TYPE_LEVEL2 in ESKA.db, keyed by two type-code columns, with a
 * description, a short form, a one-character flag and four audit strings. All nine fields are
 * annotated strings reached only through plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "GM_CUST_TYPE_LEVEL2")
public class GMCustTypeLevel2Model {
    /**
     * First key column; it and CT2_CUST_TYPE_2 are both marked primaryKey, each up to 10
     * characters.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT2_CUST_TYPE_1 = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CT2_CUST_TYPE_2 = "";

    /**
     * The description allows 40 characters and the short form 30, the same lengths used in the
     * level 3 and level 4 models.
     */
    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String CT2_CUST_DESC = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String CT2_CUST_SHORT = "";

    /**
     * Declared length 1, so the column holds a single character; the field starts as an empty
     * string rather than any flag value.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String CT2_ONEBILL_FLAG = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT2_CREATION_DATE = "";

    /**
     * The creator and updater columns allow 40 characters, twice the width of the two date
     * columns.
     */
    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String CT2_CREATION_BY = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CT2_UPDATE_DATE = "";

    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String CT2_UPDATE_BY = "";

    public String getCT2_CREATION_BY() {
        return CT2_CREATION_BY;
    }

    public String getCT2_CREATION_DATE() {
        return CT2_CREATION_DATE;
    }

    public String getCT2_CUST_DESC() {
        return CT2_CUST_DESC;
    }

    public String getCT2_CUST_SHORT() {
        return CT2_CUST_SHORT;
    }

    public String getCT2_CUST_TYPE_1() {
        return CT2_CUST_TYPE_1;
    }

    public String getCT2_CUST_TYPE_2() {
        return CT2_CUST_TYPE_2;
    }

    public String getCT2_ONEBILL_FLAG() {
        return CT2_ONEBILL_FLAG;
    }

    public String getCT2_UPDATE_BY() {
        return CT2_UPDATE_BY;
    }

    public String getCT2_UPDATE_DATE() {
        return CT2_UPDATE_DATE;
    }

    public void setCT2_CREATION_BY(String CT2_CREATION_BY) {
        this.CT2_CREATION_BY = CT2_CREATION_BY;
    }

    public void setCT2_CREATION_DATE(String CT2_CREATION_DATE) {
        this.CT2_CREATION_DATE = CT2_CREATION_DATE;
    }

    public void setCT2_CUST_DESC(String CT2_CUST_DESC) {
        this.CT2_CUST_DESC = CT2_CUST_DESC;
    }

    public void setCT2_CUST_SHORT(String CT2_CUST_SHORT) {
        this.CT2_CUST_SHORT = CT2_CUST_SHORT;
    }

    public void setCT2_CUST_TYPE_1(String CT2_CUST_TYPE_1) {
        this.CT2_CUST_TYPE_1 = CT2_CUST_TYPE_1;
    }

    public void setCT2_CUST_TYPE_2(String CT2_CUST_TYPE_2) {
        this.CT2_CUST_TYPE_2 = CT2_CUST_TYPE_2;
    }

    /**
     * Stores the value as given; nothing here limits it to one character or to particular values.
     */
    public void setCT2_ONEBILL_FLAG(String CT2_ONEBILL_FLAG) {
        this.CT2_ONEBILL_FLAG = CT2_ONEBILL_FLAG;
    }

    public void setCT2_UPDATE_BY(String CT2_UPDATE_BY) {
        this.CT2_UPDATE_BY = CT2_UPDATE_BY;
    }

    public void setCT2_UPDATE_DATE(String CT2_UPDATE_DATE) {
        this.CT2_UPDATE_DATE = CT2_UPDATE_DATE;
    }
}
