/*
 * Maps a FAX_ATTACH row in ESKA.db to seven string fields, none of them marked primaryKey. It
 * shares PROJECT_ID, AXLE, TYPE, ATTACHMENT, TGL and CUSTNO with FaxAttachHisModel, each with the
 * same length, and adds the 50-character FREETEKS column. All fields start as empty strings.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name="FAX_ATTACH")
@Database(name="ESKA.db")
public class FaxAttachModel {
    /**
     * ATTACHMENT is declared 20 characters wide, but this class still holds a longer value without
     * checking it.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String ATTACHMENT = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String AXLE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String CUSTNO = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String PROJECT_ID = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGL = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TYPE = "";

    /**
     * FREETEKS is the only column here that FaxAttachHisModel lacks, so that class has no field to
     * hold its value.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String FREETEKS = "";

    public String getFREETEKS() {
        return FREETEKS;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    public String getATTACHMENT() {
        return ATTACHMENT;
    }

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
