/*
 * Holds one row of the FTARGET table in ESKA.db, keyed by the pair CUSTNO and PCODE, each declared
 * with length 18. QTY and TARGET are FLOAT columns and VOLUME is a MONEY column; all three are
 * held as double and start at 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTARGET")
public class FTargetModel
{
    @Column(primaryKey = true,  length = 18, type = FieldTypeEnum.NVARCHAR) private String CUSTNO = "";
    @Column(primaryKey = true,  length = 18, type = FieldTypeEnum.NVARCHAR) private String PCODE = "";
    @Column(type = FieldTypeEnum.FLOAT) private double QTY = 0;
    @Column(type = FieldTypeEnum.FLOAT) private double TARGET = 0;
    @Column(type = FieldTypeEnum.MONEY) private double VOLUME = 0;

    public String getCUSTNO()
	{
		return CUSTNO;
	}
	public String getPCODE()
	{
		return PCODE;
	}
	public double getQTY()
	{
		return QTY;
	}
	public double getTARGET()
	{
		return TARGET;
	}
	public double getVOLUME()
	{
		return VOLUME;
	}
	/**
	 * The setters take lower-case parameter names and assign them directly to the upper-case
	 * fields, with no checks for null or length.
	 */
	public void setCUSTNO(String custno)
	{
		this.CUSTNO = custno;
	}
	public void setPCODE(String pcode)
	{
		this.PCODE = pcode;
	}
	public void setQTY(double qty)
	{
		this.QTY = qty;
	}
	public void setTARGET(double target)
	{
		this.TARGET = target;
	}
	public void setVOLUME(double volume)
	{
		this.VOLUME = volume;
	}

}
