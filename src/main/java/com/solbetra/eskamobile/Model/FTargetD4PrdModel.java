/*
 * Holds one row of the FTARGET_D4_PRD table in ESKA.db. It is laid out like FTargetD3PrdModel,
 * except that SLSNO takes the place of CUSTNO in the composite key of RID, EID, BID and SLSNO.
 * PCODE and the two MONEY and two INTEGER target columns sit outside the key. Every accessor reads
 * or replaces one field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTARGET_D4_PRD")
public class FTargetD4PrdModel
{
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR) private String RID = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR) private String EID = "";
    @Column(primaryKey = true, length = 6, type = FieldTypeEnum.NVARCHAR) private String BID = "";
    /**
     * SLSNO is declared with length 20 and, like the other key fields, starts as an empty string,
     * so a new instance has a key of four empty strings until the setters fill it.
     */
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR) private String SLSNO = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR) private String PCODE = "";
    @Column(type = FieldTypeEnum.MONEY) private double TARGET = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int TARGET_QTY = 0;
    @Column(type = FieldTypeEnum.MONEY) private double TARGET_MTD = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int TARGET_MTD_QTY = 0;

    public String getBID()
    {
        return BID;
    }

    public String getEID()
    {
        return EID;
    }

    public String getPCODE()
    {
        return PCODE;
    }

    public String getRID()
    {
        return RID;
    }

    public String getSLSNO()
    {
        return SLSNO;
    }

    public double getTARGET()
    {
        return TARGET;
    }

    public double getTARGET_MTD()
    {
        return TARGET_MTD;
    }

    public int getTARGET_MTD_QTY()
    {
        return TARGET_MTD_QTY;
    }

    public int getTARGET_QTY()
    {
        return TARGET_QTY;
    }

    public void setBID(String BID)
    {
        this.BID = BID;
    }

    public void setEID(String EID)
    {
        this.EID = EID;
    }

    public void setPCODE(String PCODE)
    {
        this.PCODE = PCODE;
    }

    public void setRID(String RID)
    {
        this.RID = RID;
    }

    public void setSLSNO(String SLSNO)
    {
        this.SLSNO = SLSNO;
    }

    /**
     * Amounts pass through as double and quantities as int. Nothing here keeps TARGET_MTD at or
     * below TARGET, or keeps the quantities non-negative.
     */
    public void setTARGET(double TARGET)
    {
        this.TARGET = TARGET;
    }

    public void setTARGET_MTD(double TARGET_MTD)
    {
        this.TARGET_MTD = TARGET_MTD;
    }

    public void setTARGET_MTD_QTY(int TARGET_MTD_QTY)
    {
        this.TARGET_MTD_QTY = TARGET_MTD_QTY;
    }

    public void setTARGET_QTY(int TARGET_QTY)
    {
        this.TARGET_QTY = TARGET_QTY;
    }
}
