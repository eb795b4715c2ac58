/*
 * Holds one row of FRETUR_PHOTO in ESKA.db, with PHOTONAME as the only declared key, so under that
 * key each photo name identifies one row while RETURNO, CUSTNO and the other fields may repeat
 * across rows.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name="ESKA.db")
@Table(name="FRETUR_PHOTO")
public class FReturPhotoModel {
    public FReturPhotoModel(){}

    @Column(length = 6,type = FieldTypeEnum.NVARCHAR)
    private String DISTID = "";

    @Column(length = 18,type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String RETURNO = "";

    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String RETURDATE = "";

    /**
     * Only this field is marked primaryKey; two objects with equal PHOTONAME carry the same key
     * whatever their other fields hold.
     */
    @Column(length = 100,primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String PHOTONAME = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getPHOTONAME() {
        return PHOTONAME;
    }

    public String getRETURDATE() {
        return RETURDATE;
    }

    public String getRETURNO() {
        return RETURNO;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    /**
     * Setting PHOTONAME changes the object's key; like the other setters it checks nothing.
     */
    public void setPHOTONAME(String PHOTONAME) {
        this.PHOTONAME = PHOTONAME;
    }

    public void setRETURDATE(String RETURDATE) {
        this.RETURDATE = RETURDATE;
    }

    public void setRETURNO(String RETURNO) {
        this.RETURNO = RETURNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }
}
