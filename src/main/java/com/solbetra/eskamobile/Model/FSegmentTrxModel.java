/*
 * Holds one row of the FSEGMENT_TRX table in ESKA.db as a plain bean with the same columns as
 * FSegmentTrxHisModel plus TGL. All five fields are Strings that start empty. Each has a getter
 * and setter that store whatever they are given, including null, without trimming to the declared
 * lengths.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FSEGMENT_TRX")
@Database(name = "ESKA.db")
public class FSegmentTrxModel
{

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 20)
    private String PROJECT_ID = "";
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 20)
    private String KODE = "";
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 20)
    private String TGL = "";
    /**
     * TGL is a fourth primaryKey column here, so two rows that share PROJECT_ID, KODE and CUSTNO
     * still have different key tuples when their TGL values differ.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 20)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String FREETEKS = "";


    public String getCUSTNO()
    {
        return CUSTNO;
    }

    public String getFREETEKS()
    {
        return FREETEKS;
    }

    public String getKODE()
    {
        return KODE;
    }

    public String getPROJECT_ID()
    {
        return PROJECT_ID;
    }

    public String getTGL()
    {
        return TGL;
    }

    /**
     * Like every setter in this class, this one assigns directly, so a null argument replaces the
     * initial empty string and the getter then returns null.
     */
    public void setCUSTNO(String value)
    {
        CUSTNO = value;
    }

    public void setFREETEKS(String value)
    {
        FREETEKS = value;
    }

    public void setKODE(String value)
    {
        KODE = value;
    }

    public void setPROJECT_ID(String value)
    {
        PROJECT_ID = value;
    }

    public void setTGL(String value)
    {
        TGL = value;
    }
}
