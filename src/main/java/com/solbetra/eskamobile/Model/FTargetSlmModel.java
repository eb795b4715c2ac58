/*
 * Holds one row of the FTRGT_SLM table in ESKA.db, keyed by PERIODE alone, pairing TRGT_ target
 * figures with ACT_ actual figures for EC, QTY and VALUE. EC and QTY are INTEGER columns held as
 * int, VALUE is a FLOAT column held as double, and all of them start at 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTRGT_SLM")
public class FTargetSlmModel
{
    /**
     * PERIODE is the only key column, with a declared length of 6, so each PERIODE value
     * identifies one row.
     */
    @Column(length = 6, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String PERIODE = "";
    @Column(type = FieldTypeEnum.INTEGER) private int TRGT_EC = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int TRGT_QTY = 0;
    @Column(type = FieldTypeEnum.FLOAT) private double TRGT_VALUE = 0;

    @Column(type = FieldTypeEnum.INTEGER) private int ACT_EC = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int ACT_QTY = 0;
    @Column(type = FieldTypeEnum.FLOAT) private double ACT_VALUE = 0;

    public int getACT_EC()
    {
        return ACT_EC;
    }

    public int getACT_QTY()
    {
        return ACT_QTY;
    }

    public double getACT_VALUE()
    {
        return ACT_VALUE;
    }

    public String getPERIODE()
    {
        return PERIODE;
    }

    public int getTRGT_EC()
    {
        return TRGT_EC;
    }

    public int getTRGT_QTY()
    {
        return TRGT_QTY;
    }

    public double getTRGT_VALUE()
    {
        return TRGT_VALUE;
    }

    public void setACT_EC(int ACT_EC)
    {
        this.ACT_EC = ACT_EC;
    }

    public void setACT_QTY(int ACT_QTY)
    {
        this.ACT_QTY = ACT_QTY;
    }

    public void setACT_VALUE(double ACT_VALUE)
    {
        this.ACT_VALUE = ACT_VALUE;
    }

    public void setPERIODE(String PERIODE)
    {
        this.PERIODE = PERIODE;
    }

    public void setTRGT_EC(int TRGT_EC)
    {
        this.TRGT_EC = TRGT_EC;
    }

    /**
     * Unlike the other setters, setTRGT_QTY returns the value it has just stored, so an argument
     * of 12 both sets TRGT_QTY to 12 and yields 12.
     */
    public int setTRGT_QTY(int TRGT_QTY)
    {
        this.TRGT_QTY = TRGT_QTY;
        return TRGT_QTY;
    }

    public void setTRGT_VALUE(double TRGT_VALUE)
    {
        this.TRGT_VALUE = TRGT_VALUE;
    }
}
