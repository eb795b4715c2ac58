/*
 * Holds one row of the FARGIRO table in ESKA.db as a mutable bean described by its annotations.
 * Its ten fields have the same names and Java types as those of FArCheqModel, with CEKNO, CUSTNO
 * and INVNO again forming the primary key. The declared lengths are narrower, though: 15, 15 and
 * 20 for the key parts and 10 for DIDATE. Getters and setters only read and assign.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FARGIRO")
public class FArGiroModel {

    /**
     * A key value taken from a FArCheqModel can be up to 30 characters, longer than the 15
     * declared here. The setter keeps it whole, so any limit is left to the code that writes the
     * row.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15, primaryKey = true)
    private String CEKNO="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15, primaryKey = true)
    private String CUSTNO="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String INVNO="";
    @Column(type = FieldTypeEnum.FLOAT)
    private double USEDAMOUNT= 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double AR_OUT= 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String DINO= "";
    /**
     * DIDATE is half the 20 characters that FArCheqModel allows for the same field.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String DIDATE= "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double INV_OUT= 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int NOSEQ=0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String PAYNO_TO="";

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

    /**
     * Plain assignment: negative values and NaN are accepted as given.
     */
    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }
}
