/*
 * Holds one row of the FTRGT_SLM_CST table in ESKA.db, keyed by PERIODE, CUSTNO and PCODE
 * together, with target and actual quantity and value figures for that key. Getters return single
 * fields and setters replace them without checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTRGT_SLM_CST")
public class FTargetSlmCstModel
{
    /**
     * The key lengths are declared as 6 for PERIODE, 50 for CUSTNO and 20 for PCODE; the setters
     * do not enforce them.
     */
    @Column(length = 6, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String PERIODE = "";
    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String CUSTNO = "";
    @Column(length = 20, primaryKey = true,  type = FieldTypeEnum.NVARCHAR) private String PCODE = "";
    /**
     * TRGT_QTY and ACT_QTY are declared as INTEGER columns but held as double in Java, so their
     * accessors take and return double, while TRGT_VALUE and ACT_VALUE are FLOAT columns.
     */
    @Column(type = FieldTypeEnum.INTEGER) private double TRGT_QTY = 0;
    @Column(type = FieldTypeEnum.FLOAT) private double TRGT_VALUE = 0;
    @Column(type = FieldTypeEnum.INTEGER) private double ACT_QTY = 0;
    @Column(type = FieldTypeEnum.FLOAT) private double ACT_VALUE = 0;

    public double getACT_QTY()
    {
        return ACT_QTY;
    }

    public double getACT_VALUE()
    {
        return ACT_VALUE;
    }

    public String getCUSTNO()
    {
        return CUSTNO;
    }

    public String getPCODE()
    {
        return PCODE;
    }

    public String getPERIODE()
    {
        return PERIODE;
    }

    public double getTRGT_QTY()
    {
        return TRGT_QTY;
    }

    public double getTRGT_VALUE()
    {
        return TRGT_VALUE;
    }

    public void setACT_QTY(double ACT_QTY)
    {
        this.ACT_QTY = ACT_QTY;
    }

    public void setACT_VALUE(double ACT_VALUE)
    {
        this.ACT_VALUE = ACT_VALUE;
    }

    public void setCUSTNO(String CUSTNO)
    {
        this.CUSTNO = CUSTNO;
    }

    public void setPCODE(String PCODE)
    {
        this.PCODE = PCODE;
    }

    public void setPERIODE(String PERIODE)
    {
        this.PERIODE = PERIODE;
    }

    public void setTRGT_QTY(double TRGT_QTY)
    {
        this.TRGT_QTY = TRGT_QTY;
    }

    public void setTRGT_VALUE(double TRGT_VALUE)
    {
        this.TRGT_VALUE = TRGT_VALUE;
    }
}
