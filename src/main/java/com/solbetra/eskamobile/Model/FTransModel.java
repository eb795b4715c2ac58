/*
 * Holds one row of the FTRANS table in ESKA.db, described field by field through @Column
 * annotations, with TRANSNO and CUSTNO together as the primary key. It shares most of its columns
 * with FTransBankModel in this document. It also carries BANK_ASAL and PHOTO and has no INVNO, so
 * copying fields between the two drops the ones that only one side has. Because it implements
 * Serializable and no field is transient, Java serialization writes out every field of an
 * instance.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

import java.io.Serializable;

@Database(name = "ESKA.db")
@Table(name = "FTRANS")
public class FTransModel implements Serializable {
    /**
     * With only TRANSNO and CUSTNO as key columns, a given pair identifies at most one row here,
     * unlike FTRANS_BANK, where INVNO is also part of the key.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15, primaryKey = true)
    private String TRANSNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String BANKNM = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TRANSDATE = "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double NOMINAL = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double USEDAMOUNT = 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String STFROM = "";
    /**
     * BANK_ASAL is a separate 20-character column from the 25-character BANKNM, and setting one
     * does not change the other.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String BANK_ASAL = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNO_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6)
    private String BID_ORIGIN = "";
    /**
     * PHOTO is held as text of up to 150 characters, not as binary data.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String PHOTO = "";

    /**
     * Getters and setters read and write the fields directly, and passing null to a setter
     * replaces the non-null default.
     */
    public String getBANKNM() {
        return BANKNM;
    }
    public String getBANK_ASAL() {
        return BANK_ASAL;
    }
    public String getBID_ORIGIN() {
        return BID_ORIGIN;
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
    public String getTRANSDATE() {
        return TRANSDATE;
    }
    public String getTRANSNO() {
        return TRANSNO;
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
    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
    public void setTRANSNO(String TRANSNO) {
        this.TRANSNO = TRANSNO;
    }
    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }
}
