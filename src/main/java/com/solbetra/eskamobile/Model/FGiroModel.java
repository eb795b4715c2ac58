/*
 * Maps one row of table FGIRO in ESKA.db as a bean whose getters and setters only read and write
 * its fields, while the annotations carry the column widths, types and key. Text fields start as
 * empty strings and the two MONEY amounts as 0, so a fresh instance holds no nulls. It is
 * Serializable, so an instance can be written out with standard Java serialization.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

import java.io.Serializable;

/**
 * A giro taken as payment, the twin of FCHEQ: number, customer, company bank (BANKNM) and the
 * customer's bank (BANK_ASAL), dates, amount and what of it is used, and its photo.
 */
@Database(name = "ESKA.db")
@Table(name = "FGIRO")
public class FGiroModel implements Serializable {

    /**
     * CEKNO and CUSTNO together form the primary key, so the same giro number under two customers
     * makes two separate rows.
     */
    @Column(primaryKey = true, length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CEKNO = "";
    /**
     * CUSTNO allows 15 characters while CUSTNO_ORIGIN allows 20, so an origin number of 16 to 20
     * characters fits only the origin column.
     */
    @Column(primaryKey = true, length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String BANKNM = "";
    /**
     * Both dates are text of at most 10 characters, so ordering by due date depends on the text
     * format written into them.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CEKDATE = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CEKDUEDATE = "";
    /**
     * MONEY columns are held as Java doubles, so sums carry binary floating-point rounding; 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double NOMINAL = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double USEDAMOUNT = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STFROM = "";
    /**
     * BANK_ASAL allows 30 characters, five more than BANKNM.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String BANK_ASAL = "";
    /**
     * The three _ORIGIN columns are not key columns, so they do not affect which row an instance
     * identifies.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";
    /**
     * PHOTO holds text of at most 150 characters, not binary image data.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";

    public String getCEKNO() {
        return CEKNO;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getBANKNM() {
        return BANKNM;
    }

    public String getCEKDATE() {
        return CEKDATE;
    }

    public String getCEKDUEDATE() {
        return CEKDUEDATE;
    }

    public double getNOMINAL() {
        return NOMINAL;
    }

    public double getUSEDAMOUNT() {
        return USEDAMOUNT;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getSTFROM() {
        return STFROM;
    }

    public String getBANK_ASAL() {
        return BANK_ASAL;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public void setCEKNO(String CEKNO) {
        this.CEKNO = CEKNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setBANKNM(String BANKNM) {
        this.BANKNM = BANKNM;
    }

    public void setCEKDATE(String CEKDATE) {
        this.CEKDATE = CEKDATE;
    }

    public void setCEKDUEDATE(String CEKDUEDATE) {
        this.CEKDUEDATE = CEKDUEDATE;
    }

    /**
     * Setters keep no link between the amounts: a USEDAMOUNT above NOMINAL, or a negative value,
     * is stored as given.
     */
    public void setNOMINAL(double NOMINAL) {
        this.NOMINAL = NOMINAL;
    }

    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setSTFROM(String STFROM) {
        this.STFROM = STFROM;
    }

    public void setBANK_ASAL(String BANK_ASAL) {
        this.BANK_ASAL = BANK_ASAL;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }
}
