/*
 * Holds one row of the FARCNDN table in ESKA.db as a mutable bean whose annotations give each
 * column's type, length and key role. CNDNNO, CUSTNO and INVNO together form the primary key. The
 * other fields repeat the data columns of FArCheqModel (USEDAMOUNT, AR_OUT, DINO, DIDATE, INV_OUT,
 * NOSEQ and PAYNO_TO) and add DOCDATE. It alone among these models implements Serializable, so
 * instances can also pass through Java object serialization.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

import java.io.Serializable;

@Database(name = "ESKA.db")
@Table(name = "FARCNDN")
public class FArCndnModel implements Serializable{

    /**
     * CNDNNO and CUSTNO allow 15 characters, half the FARCHEQ key width, while INVNO keeps the
     * same 30.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15, primaryKey = true)
    private String CNDNNO="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15, primaryKey = true)
    private String CUSTNO="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String INVNO="";
    @Column(type = FieldTypeEnum.FLOAT)
    private double USEDAMOUNT= 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double AR_OUT= 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String DINO= "";
    /**
     * DIDATE and DOCDATE are 10-character strings, not date types; no parsing or format check
     * happens here.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String DIDATE= "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double INV_OUT= 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int NOSEQ= 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String PAYNO_TO= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String DOCDATE= "";

    public double getAR_OUT() {
        return AR_OUT;
    }

    public String getCNDNNO() {
        return CNDNNO;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDIDATE() {
        return DIDATE;
    }

    public String getDINO() {
        return DINO;
    }

    public String getDOCDATE() {
        return DOCDATE;
    }

    public String getINVNO() {
        return INVNO;
    }

    public double getINV_OUT() {
        return INV_OUT;
    }

    public int getNOSEQ() {
        return NOSEQ;
    }

    public String getPAYNO_TO() {
        return PAYNO_TO;
    }

    public double getUSEDAMOUNT() {
        return USEDAMOUNT;
    }

    public void setAR_OUT(double AR_OUT) {
        this.AR_OUT = AR_OUT;
    }

    public void setCNDNNO(String CNDNNO) {
        this.CNDNNO = CNDNNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDIDATE(String DIDATE) {
        this.DIDATE = DIDATE;
    }

    public void setDINO(String DINO) {
        this.DINO = DINO;
    }

    public void setDOCDATE(String DOCDATE) {
        this.DOCDATE = DOCDATE;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public void setINV_OUT(double INV_OUT) {
        this.INV_OUT = INV_OUT;
    }

    public void setNOSEQ(int NOSEQ) {
        this.NOSEQ = NOSEQ;
    }

    public void setPAYNO_TO(String PAYNO_TO) {
        this.PAYNO_TO = PAYNO_TO;
    }

    /**
     * Plain assignment: negative values and NaN are stored as given.
     */
    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }
}
