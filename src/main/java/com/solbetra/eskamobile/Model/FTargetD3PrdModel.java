/*
 * Holds one row of the FTARGET_D3_PRD table in ESKA.db. It has the same identifier and target
 * columns as FTargetD3Model plus PCODE, but here RID, EID, BID and CUSTNO together form a
 * composite primary key. Getters return their fields and setters overwrite them with no checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTARGET_D3_PRD")
public class FTargetD3PrdModel
{
    /**
     * The key is the combination of these four columns, so two rows that differ only in PCODE or
     * in their target figures share one key; PCODE is an ordinary column with length 18.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR) private String RID = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR) private String EID = "";
    @Column(primaryKey = true, length = 6, type = FieldTypeEnum.NVARCHAR) private String BID = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR) private String CUSTNO = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR) private String PCODE = "";
    /**
     * TARGET and TARGET_MTD are MONEY columns held as double, and TARGET_QTY and TARGET_MTD_QTY
     * are INTEGER columns held as int; all four start at 0.
     */
    @Column(type = FieldTypeEnum.MONEY) private double TARGET = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int TARGET_QTY = 0;
    @Column(type = FieldTypeEnum.MONEY) private double TARGET_MTD = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int TARGET_MTD_QTY = 0;

    public String getBID()
    {
        return BID;
    }

    public String getCUSTNO()
    {
        return CUSTNO;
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

    public void setCUSTNO(String CUSTNO)
    {
        this.CUSTNO = CUSTNO;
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
