/*
 * Holds one row of the FARCHEQ table in ESKA.db as a mutable bean. The class and field annotations
 * name the database, the table, and each column's type, length and key role for whatever code
 * reads them. CEKNO, CUSTNO and INVNO are all NVARCHAR(30) and all marked primaryKey, so together
 * they make a three-part key. The other seven fields are plain data columns. Each getter and
 * setter only reads or assigns its field, with no validation or conversion.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FARCHEQ")
public class FArCheqModel {

    /**
     * String fields start as empty strings, so a new instance holds no null column until a setter
     * is given null.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String CEKNO="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String CUSTNO="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String INVNO="";
    /**
     * FLOAT columns are held as Java double and start at 0.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double USEDAMOUNT= 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double AR_OUT= 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String DINO= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String DIDATE= "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double INV_OUT= 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int NOSEQ= 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String PAYNO_TO= "";

    public double getAR_OUT() {
        return AR_OUT;
    }

    public String getCEKNO() {
        return CEKNO;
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

    /**
     * Stores the value unchanged; the 30-character limit exists only in the annotation.
     */
    public void setCEKNO(String CEKNO) {
        this.CEKNO = CEKNO;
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

    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }
}
