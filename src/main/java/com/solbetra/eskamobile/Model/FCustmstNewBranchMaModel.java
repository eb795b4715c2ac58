/*
 * Holds one row of the FCUSTMSTNEW_BRANCH_MA table as a plain data object, with getter/setter
 * pairs and @Column metadata on each field. Four fields, CUSTNO, ID, DISTID_MA and BID, are marked
 * primaryKey, so the declared key is composite. All other fields are text columns that default to
 * the empty string.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCUSTMSTNEW_BRANCH_MA")
public class FCustmstNewBranchMaModel {
    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    public String getCUSTNO() { return CUSTNO; }
    public void setCUSTNO(String CUSTNO) { this.CUSTNO = CUSTNO; }

    /**
     * ID is marked both primaryKey and autoIncrement and is the only non-String field; a new
     * object reports 0 until setID is called.
     */
    @Column(primaryKey = true, autoIncrement = true, type = FieldTypeEnum.INTEGER)
    private int ID = 0;
    public int getID() { return ID; }
    public void setID(int ID) { this.ID = ID; }

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DISTID_MA = "";
    public String getDISTID_MA() { return DISTID_MA;}
    public void setDISTID_MA(String DISTID_MA) { this.DISTID_MA = DISTID_MA;}

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String ADDRESS = "";
    public String getADDRESS() { return ADDRESS;}
    public void setADDRESS(String ADDRESS) { this.ADDRESS = ADDRESS; }

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String NAME = "";
    public String getNAME() { return NAME; }
    public void setNAME(String NAME) { this.NAME = NAME; }

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";
    public String getBID() { return BID; }
    public void setBID(String BID) { this.BID = BID; }
    
    /**
     * LAT and LNG are declared as 50-character text rather than numeric types, so any numeric use
     * needs them parsed from the strings first.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LAT = "";
    public String getLAT() { return LAT; }
    public void setLAT(String LAT) { this.LAT = LAT; }

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LNG = "";
    public String getLNG() { return LNG; }
    public void setLNG(String LNG) { this.LNG = LNG; }
    
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    public String getSLSNO() { return SLSNO; }
    public void setSLSNO(String SLSNO) { this.SLSNO = SLSNO; }

    /**
     * Declared one character long; like every String field here, it defaults to the empty string.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_ASIGN = "";
    public String getFLAG_ASIGN() { return FLAG_ASIGN; }
    public void setFLAG_ASIGN(String FLAG_ASIGN) { this.FLAG_ASIGN = FLAG_ASIGN; }
}
