/*
 * Holds one FCOST_COMPONENT row of ESKA.db with ID, NAME, PRLIN, FLAG_DEBIT, AUTO_FILL and a MONEY
 * NOMINAL, each behind a plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCOST_COMPONENT")
public class FCostComponentModel {

    public String getAUTO_FILL() {
        return AUTO_FILL;
    }

    public String getFLAG_DEBIT() {
        return FLAG_DEBIT;
    }

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public double getNOMINAL() {
        return NOMINAL;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public void setAUTO_FILL(String AUTO_FILL) {
        this.AUTO_FILL = AUTO_FILL;
    }

    public void setFLAG_DEBIT(String FLAG_DEBIT) {
        this.FLAG_DEBIT = FLAG_DEBIT;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNOMINAL(double NOMINAL) {
        this.NOMINAL = NOMINAL;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    /**
     * ID and PRLIN both carry primaryKey, so the key is the pair. One ID may appear once under
     * each PRLIN value, for example twice across two different PRLIN values.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
	private String ID="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
	private String NAME="";
	@Column(type =  FieldTypeEnum.NVARCHAR, primaryKey = true, length = 10)	
	private String PRLIN="";
    /**
     * FLAG_DEBIT and AUTO_FILL are one-character text columns that start as "". Their setters do
     * not limit them to one character.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
	private String FLAG_DEBIT="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
	private String AUTO_FILL="";
    /**
     * NOMINAL is a double marked MONEY that starts at 0.
     */
    @Column(type = FieldTypeEnum.MONEY)
	private double NOMINAL=0;
    
}
