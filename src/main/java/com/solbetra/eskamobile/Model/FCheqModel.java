/*
 * Holds one FCHEQ row of ESKA.db, keyed by the pair CEKNO and CUSTNO, with bank, date, amount,
 * flag, origin and photo fields kept as plain values behind getters and setters. It implements
 * Serializable, and every field is a String or a double, so the whole object can pass through Java
 * serialization. The setters store values without checks, so the lengths in the annotations are
 * not enforced in Java.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

import java.io.Serializable;

@Database(name = "ESKA.db")
@Table(name = "FCHEQ")
public class FCheqModel implements Serializable{

    public String getBANKNM() {
        return BANKNM;
    }

    public String getBANK_ASAL() {
        return BANK_ASAL;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCEKDATE() {
        return CEKDATE;
    }

    public String getCEKDUEDATE() {
        return CEKDUEDATE;
    }

    public String getCEKNO() {
        return CEKNO;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getFLAG() {
        return FLAG;
    }

    /**
     * NOMINAL and USEDAMOUNT are doubles that start at 0. The class keeps no relation between
     * them, so any pair of values that is set is returned unchanged.
     */
    public double getNOMINAL() {
        return NOMINAL;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getSTFROM() {
        return STFROM;
    }

    public double getUSEDAMOUNT() {
        return USEDAMOUNT;
    }

    public void setBANKNM(String BANKNM) {
        this.BANKNM = BANKNM;
    }

    public void setBANK_ASAL(String BANK_ASAL) {
        this.BANK_ASAL = BANK_ASAL;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCEKDATE(String CEKDATE) {
        this.CEKDATE = CEKDATE;
    }

    public void setCEKDUEDATE(String CEKDUEDATE) {
        this.CEKDUEDATE = CEKDUEDATE;
    }

    public void setCEKNO(String CEKNO) {
        this.CEKNO = CEKNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setNOMINAL(double NOMINAL) {
        this.NOMINAL = NOMINAL;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setSTFROM(String STFROM) {
        this.STFROM = STFROM;
    }

    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }

    /**
     * CEKNO and CUSTNO both carry primaryKey, so by annotation the key is the pair. For example,
     * the same CEKNO under two different CUSTNO values gives two distinct keys.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, primaryKey = true, length = 15)
	private String CEKNO="";
    @Column(type = FieldTypeEnum.NVARCHAR, primaryKey = true, length = 15)
	private String CUSTNO="" ;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
	private String BANKNM="";
    /**
     * CEKDATE and CEKDUEDATE are text of at most 10 characters by annotation, and this class does
     * not parse either one.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
	private String CEKDATE="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
	private String CEKDUEDATE="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
	private double NOMINAL=0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
	private double USEDAMOUNT=0;
    /**
     * FLAG and STFROM are one-character text columns whose default is "".
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
	private String FLAG="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
	private String STFROM="";
    /**
     * BANK_ASAL, CUSTNO_ORIGIN, SLSNO_ORIGIN and BID_ORIGIN are independent text values. This
     * class keeps no link between them and CUSTNO.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
	private String BANK_ASAL="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
	private String CUSTNO_ORIGIN="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
	private String SLSNO_ORIGIN="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
	private String BID_ORIGIN="";
	/**
	 * PHOTO has the widest text column in this class, with length 150.
	 */
	@Column(type = FieldTypeEnum.NVARCHAR, length = 150)
	private String PHOTO="";
    
}
