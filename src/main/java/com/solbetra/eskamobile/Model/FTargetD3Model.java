/*
 * Holds one row of the FTARGET_D3 table in ESKA.db: four NVARCHAR identifier columns, then two
 * MONEY amounts and two INTEGER counts. None of its columns is marked primaryKey. Each getter
 * returns its field and each setter overwrites it without validation, so the annotations alone
 * carry the column lengths and types.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTARGET_D3")
public class FTargetD3Model
{
    /**
     * RID and EID are declared with length 10, BID with 6 and CUSTNO with 20. A new instance
     * starts with empty strings in all four, and the setters store longer values or null
     * unchanged.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR) private String RID = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR) private String EID = "";
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR) private String BID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR) private String CUSTNO = "";
    /**
     * TARGET and TARGET_MTD are stored as MONEY from a double. TARGET_QTY and TARGET_MTD_QTY are
     * whole counts, and every numeric field starts at 0.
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

    public void setRID(String RID)
    {
        this.RID = RID;
    }

    /**
     * setTARGET and setTARGET_MTD take a double, while the two QTY setters take an int, so a
     * caller holding a fractional quantity must convert it before it can be stored.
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
