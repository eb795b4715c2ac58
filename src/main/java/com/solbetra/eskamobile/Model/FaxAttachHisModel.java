/*
 * Holds a FAX_ATTACH_HIS row of ESKA.db in six string columns, none of which is flagged as a key.
 * Its columns match FaxAttachModel's in name, type and length, except that this class has no
 * FREETEKS field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FAX_ATTACH_HIS")
@Database(name = "ESKA.db")
public class FaxAttachHisModel {
    /**
     * No field is marked primaryKey, so nothing in these annotations identifies a row as unique.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String PROJECT_ID = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String AXLE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TYPE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String ATTACHMENT = "";

    /**
     * TGL is stored as 10-character text rather than a date type.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGL = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String CUSTNO = "";

    public String getATTACHMENT() {
        return ATTACHMENT;
    }

    /**
     * The setters accept any string, null included, and do not enforce the declared lengths.
     */
    public void setATTACHMENT(String ATTACHMENT) {
        this.ATTACHMENT = ATTACHMENT;
    }

    public String getAXLE() {
        return AXLE;
    }

    public void setAXLE(String AXLE) {
        this.AXLE = AXLE;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
    }

    public String getTGL() {
        return TGL;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
