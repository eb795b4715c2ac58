/*
 * Holds one row of the FSERVICE table in ESKA.db, keyed by TRUCK_TYPE and PCODE, with two further
 * text columns and fifteen numeric ones. Each field has a getter and setter that copy the value
 * straight through. Every field starts as "" or 0, so a numeric column that was never set reads as
 * 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FSERVICE")
@Database(name = "ESKA.db")
public class FServiceModel
{
    /**
     * TRUCK_TYPE and PCODE, both 20 characters long, are the two primaryKey columns.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String TRUCK_TYPE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String PCODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String COMPONEN_STS = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String PIC = "";
    /**
     * PM1 through PM7, EP1 and the LH columns have FieldTypeEnum.FLOAT in their metadata but are
     * Java ints. Their setters therefore accept only whole numbers, and a fractional value has to
     * be converted by the caller before it reaches this object.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private int PM1 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int PM2 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int PM3 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int PM4 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int PM5 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int PM6 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int PM7 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int EP1 = 0;
    /**
     * The LH fields run 2000, 4000, 6000, 8000, 12000, 16000 and 24000, so their suffixes do not
     * form an evenly spaced series.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private int LH2000 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int LH4000 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int LH6000 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int LH8000 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int LH12000 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int LH16000 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int LH24000 = 0;

    /**
     * Getters are ordered alphabetically rather than by field declaration, so getLH12000 comes
     * before getLH2000.
     */
    public String getCOMPONEN_STS()
    {
        return COMPONEN_STS;
    }

    public int getEP1()
    {
        return EP1;
    }

    public int getLH12000()
    {
        return LH12000;
    }

    public int getLH16000()
    {
        return LH16000;
    }

    public int getLH2000()
    {
        return LH2000;
    }

    public int getLH24000()
    {
        return LH24000;
    }

    public int getLH4000()
    {
        return LH4000;
    }

    public int getLH6000()
    {
        return LH6000;
    }

    public int getLH8000()
    {
        return LH8000;
    }

    public String getPCODE()
    {
        return PCODE;
    }

    public String getPIC()
    {
        return PIC;
    }

    public int getPM1()
    {
        return PM1;
    }

    public int getPM2()
    {
        return PM2;
    }

    public int getPM3()
    {
        return PM3;
    }

    public int getPM4()
    {
        return PM4;
    }

    public int getPM5()
    {
        return PM5;
    }

    public int getPM6()
    {
        return PM6;
    }

    public int getPM7()
    {
        return PM7;
    }

    public String getTRUCK_TYPE()
    {
        return TRUCK_TYPE;
    }

    /**
     * Setters assign without range checks, so negative numbers and null strings are stored
     * unchanged.
     */
    public void setCOMPONEN_STS(String value)
    {
        COMPONEN_STS = value;
    }

    public void setEP1(int value)
    {
        EP1 = value;
    }

    public void setLH12000(int value)
    {
        LH12000 = value;
    }

    public void setLH16000(int value)
    {
        LH16000 = value;
    }

    public void setLH2000(int value)
    {
        LH2000 = value;
    }

    public void setLH24000(int value)
    {
        LH24000 = value;
    }

    public void setLH4000(int value)
    {
        LH4000 = value;
    }

    public void setLH6000(int value)
    {
        LH6000 = value;
    }

    public void setLH8000(int value)
    {
        LH8000 = value;
    }

    public void setPCODE(String value)
    {
        PCODE = value;
    }

    public void setPIC(String value)
    {
        PIC = value;
    }

    public void setPM1(int value)
    {
        PM1 = value;
    }

    public void setPM2(int value)
    {
        PM2 = value;
    }

    public void setPM3(int value)
    {
        PM3 = value;
    }

    public void setPM4(int value)
    {
        PM4 = value;
    }

    public void setPM5(int value)
    {
        PM5 = value;
    }

    public void setPM6(int value)
    {
        PM6 = value;
    }

    public void setPM7(int value)
    {
        PM7 = value;
    }

    public void setTRUCK_TYPE(String value)
    {
        TRUCK_TYPE = value;
    }
}
