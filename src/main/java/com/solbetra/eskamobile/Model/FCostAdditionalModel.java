/*
 * Holds one FCOST_ADDITIONAL row of ESKA.db: a cost entry identified by CUSTNO, SLSNO, BID,
 * ORDERNO and COSTID, with a COSTNAME, a MONEY value and a one-character FLAG_DEBIT. Values move
 * in and out only through plain getters and setters, which store whatever they are given without
 * checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCOST_ADDITIONAL")
public class FCostAdditionalModel {

    public String getBID() {
        return BID;
    }

    public String getCOSTID() {
        return COSTID;
    }

    public String getCOSTNAME() {
        return COSTNAME;
    }

    public double getCOST_VALUE() {
        return COST_VALUE;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDISTID_MA() {
        return DISTID_MA;
    }

    public String getFLAG_DEBIT() {
        return FLAG_DEBIT;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setCOSTID(String COSTID) {
        this.COSTID = COSTID;
    }

    public void setCOSTNAME(String COSTNAME) {
        this.COSTNAME = COSTNAME;
    }

    public void setCOST_VALUE(double COST_VALUE) {
        this.COST_VALUE = COST_VALUE;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDISTID_MA(String DISTID_MA) {
        this.DISTID_MA = DISTID_MA;
    }

    public void setFLAG_DEBIT(String FLAG_DEBIT) {
        this.FLAG_DEBIT = FLAG_DEBIT;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    /**
     * Five fields carry primaryKey: CUSTNO, SLSNO, BID, ORDERNO and COSTID, which together form a
     * composite key. Two objects that differ only in COSTID, such as the same order with COSTID
     * values A and B, have distinct keys. DISTID_MA sits among these fields but is not part of the
     * key.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
	private String CUSTNO="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
	private String SLSNO="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
	private String BID="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
	private String ORDERNO="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
	private String DISTID_MA="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
	private String COSTID="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
	private String COSTNAME="";
    /**
     * COST_VALUE is a double marked MONEY that defaults to 0, and nothing in this class ties its
     * value to FLAG_DEBIT.
     */
    @Column(type = FieldTypeEnum.MONEY)
	private double COST_VALUE=0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
	private String FLAG_DEBIT="";
    
}
