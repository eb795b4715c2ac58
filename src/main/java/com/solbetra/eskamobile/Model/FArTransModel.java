/*
 * Holds one row of the FARTRANS table in ESKA.db as plain fields with getters and setters. The
 * @Database, @Table and @Column annotations carry the table name, column types, lengths and key
 * flags for whatever code reads them. No method does more than read or write one field, so no call
 * order is needed. TRANSNO, CUSTNO and INVNO each carry primaryKey = true, so the three together
 * form the key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FARTRANS")
public class FArTransModel {
    /**
     * Every field starts at "" or 0, so a new instance never returns null until a setter is given
     * null.
     */
    @Column(length = 15, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TRANSNO = "";
    @Column(length = 15, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String INVNO = "";
    /**
     * USEDAMOUNT, AR_OUT and INV_OUT are double fields declared as FLOAT columns. Their setters
     * store any value unchanged, negatives included.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double USEDAMOUNT = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double AR_OUT = 0;
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DINO = "";
    /**
     * DIDATE is kept as a string of declared length 10, not as a date type, and setDIDATE checks
     * neither its format nor its length.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DIDATE = "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double INV_OUT = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int NOSEQ = 0;
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PAYNO_TO = "";

    public FArTransModel() {
        super();
    }

    public double getAR_OUT() {
        return AR_OUT;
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

    public String getTRANSNO() {
        return TRANSNO;
    }

    public double getUSEDAMOUNT() {
        return USEDAMOUNT;
    }

    public void setAR_OUT(double ar_out) {
        AR_OUT = ar_out;
    }

    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setDIDATE(String didate) {
        DIDATE = didate;
    }

    public void setDINO(String dino) {
        DINO = dino;
    }

    public void setINVNO(String invno) {
        INVNO = invno;
    }

    public void setINV_OUT(double inv_out) {
        INV_OUT = inv_out;
    }

    public void setNOSEQ(int noseq) {
        NOSEQ = noseq;
    }

    public void setPAYNO_TO(String payno_to) {
        PAYNO_TO = payno_to;
    }

    public void setTRANSNO(String transno) {
        TRANSNO = transno;
    }

    public void setUSEDAMOUNT(double usedamount) {
        USEDAMOUNT = usedamount;
    }
}
