/*
 * Holds one row of the FMDISC table in ESKA.db as five text columns of different declared lengths.
 * It is a bean with a getter and a setter per field, and no logic beyond storing values. No field
 * is flagged as a key in its @Column annotation.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMDISC")
public class FMDiscModel {

    /**
     * The declared lengths differ per column (30, 250, 20, 20, 50). They are recorded only on the
     * annotations, and the setters accept strings of any length.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String DMS_NO;

    @Column(length = 250, type = FieldTypeEnum.NVARCHAR)
    private String DMS_DESC;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DMS_FOCUS;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DMS_TYPE;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DMS_REFNO;

    /**
     * All five fields start as "" so that getters on a new object return empty text, not null.
     */
    public FMDiscModel() {
        this.DMS_NO = "";
        this.DMS_DESC = "";
        this.DMS_FOCUS = "";
        this.DMS_TYPE = "";
        this.DMS_REFNO = "";
    }

    public String getDMS_DESC() {
        return DMS_DESC;
    }

    public void setDMS_DESC(String DMS_DESC) {
        this.DMS_DESC = DMS_DESC;
    }

    public String getDMS_FOCUS() {
        return DMS_FOCUS;
    }

    public void setDMS_FOCUS(String DMS_FOCUS) {
        this.DMS_FOCUS = DMS_FOCUS;
    }

    public String getDMS_NO() {
        return DMS_NO;
    }

    public void setDMS_NO(String DMS_NO) {
        this.DMS_NO = DMS_NO;
    }

    public String getDMS_REFNO() {
        return DMS_REFNO;
    }

    public void setDMS_REFNO(String DMS_REFNO) {
        this.DMS_REFNO = DMS_REFNO;
    }

    public String getDMS_TYPE() {
        return DMS_TYPE;
    }

    public void setDMS_TYPE(String DMS_TYPE) {
        this.DMS_TYPE = DMS_TYPE;
    }
}
