/*
 * Holds one row of the FAR_OTHERS table in ESKA.db as a mutable bean with annotated private fields
 * and direct getters and setters. Ten fields are flagged primaryKey: INVNO, CUSTNO, KODE, CHEQNO,
 * CHEQ_AMOUNT, GIRONO, GIRO_AMOUNT, TRANSNO, TRANS_AMOUNT and TRANS_BANKTO. Three of these key
 * fields are doubles. Strings default to "" and numbers to 0. The class has only the implicit
 * no-argument constructor.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FAR_OTHERS")
public class FArOthersModel {

    /**
     * Accessors are alphabetical and separate from the fields. A setter stores its argument
     * without null or length checks.
     */
    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCHEQNO() {
        return CHEQNO;
    }

    public double getCHEQ_AMOUNT() {
        return CHEQ_AMOUNT;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getDIDATE() {
        return DIDATE;
    }

    public String getDINO() {
        return DINO;
    }

    /**
     * getFOTO and getPHOTO return two separate fields, each declared with length 150; setting one
     * leaves the other unchanged.
     */
    public String getFOTO() {
        return FOTO;
    }

    public String getGIRONO() {
        return GIRONO;
    }

    public double getGIRO_AMOUNT() {
        return GIRO_AMOUNT;
    }

    public String getINVNO() {
        return INVNO;
    }

    public double getINV_OUT() {
        return INV_OUT;
    }

    public String getKODE() {
        return KODE;
    }

    public double getNOMINAL() {
        return NOMINAL;
    }

    /**
     * NOSEQ is the only int here, matching the INTEGER NOSEQ column in FAR.
     */
    public int getNOSEQ() {
        return NOSEQ;
    }

    public String getPAYNO_TO() {
        return PAYNO_TO;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getTRANSNO() {
        return TRANSNO;
    }

    public double getTRANS_AMOUNT() {
        return TRANS_AMOUNT;
    }

    public String getTRANS_BANKTO() {
        return TRANS_BANKTO;
    }

    public void setBID_ORIGIN(String value) {
        BID_ORIGIN = value;
    }

    public void setCHEQNO(String value) {
        CHEQNO = value;
    }

    public void setCHEQ_AMOUNT(double value) {
        CHEQ_AMOUNT = value;
    }

    public void setCUSTNO(String value) {
        CUSTNO = value;
    }

    public void setCUSTNO_ORIGIN(String value) {
        CUSTNO_ORIGIN = value;
    }

    public void setDIDATE(String value) {
        DIDATE = value;
    }

    public void setDINO(String value) {
        DINO = value;
    }

    public void setFOTO(String value) {
        FOTO = value;
    }

    public void setGIRONO(String value) {
        GIRONO = value;
    }

    public void setGIRO_AMOUNT(double value) {
        GIRO_AMOUNT = value;
    }

    public void setINVNO(String value) {
        INVNO = value;
    }

    public void setINV_OUT(double value) {
        INV_OUT = value;
    }

    public void setKODE(String value) {
        KODE = value;
    }

    public void setNOMINAL(double value) {
        NOMINAL = value;
    }

    public void setNOSEQ(int value) {
        NOSEQ = value;
    }

    public void setPAYNO_TO(String value) {
        PAYNO_TO = value;
    }

    public void setPHOTO(String value) {
        PHOTO = value;
    }

    public void setSLSNO_ORIGIN(String value) {
        SLSNO_ORIGIN = value;
    }

    public void setTRANSNO(String value) {
        TRANSNO = value;
    }

    public void setTRANS_AMOUNT(double value) {
        TRANS_AMOUNT = value;
    }

    public void setTRANS_BANKTO(String value) {
        TRANS_BANKTO = value;
    }

    /**
     * INVNO (30) and CUSTNO (18) are longer here than in FAR, where they are 20 and 15.
     */
    @Column(length = 30,primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String INVNO = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    /**
     * KODE is the third key part after INVNO and CUSTNO, and it is declared with length 10.
     */
    @Column(length = 10, primaryKey = true, type= FieldTypeEnum.NVARCHAR)
    private String KODE = "";

    /**
     * NOMINAL uses the MONEY type but is still held in Java as a double.
     */
    @Column(type= FieldTypeEnum.MONEY)
    private double NOMINAL = 0;

    @Column(length = 150,type= FieldTypeEnum.NVARCHAR)
    private String FOTO = "";

    @Column(length = 20,type= FieldTypeEnum.NVARCHAR)
    private String DINO = "";

    /**
     * DIDATE is declared with length 20 here but 10 in FAR, though both are kept as unparsed
     * strings.
     */
    @Column(length = 20,type= FieldTypeEnum.NVARCHAR)
    private String DIDATE = "";

    @Column(length = 20,type= FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";

    @Column(length = 20,type= FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";

    @Column(length = 20,type= FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";

    /**
     * INV_OUT is FLOAT, unlike the MONEY amounts around it; this matches INV_OUT in FAR.
     */
    @Column(type= FieldTypeEnum.FLOAT)
    private double INV_OUT = 0;

    @Column(type= FieldTypeEnum.INTEGER)
    private int NOSEQ = 0;

    /**
     * The three number fields (CHEQNO, GIRONO, TRANSNO) each pair with an amount, and all six are
     * flagged primaryKey. TRANS_BANKTO is also a key field. Because every key field has a default
     * of "" or 0, an object that only had INVNO, CUSTNO and KODE set still holds a value for all
     * ten key fields.
     */
    @Column(primaryKey=true,type= FieldTypeEnum.NVARCHAR, length = 15)
    private String CHEQNO = "";

    /**
     * CHEQ_AMOUNT, GIRO_AMOUNT and TRANS_AMOUNT combine MONEY, length 15 and primaryKey on a
     * double field.
     */
    @Column(type= FieldTypeEnum.MONEY, length = 15,primaryKey=true)
    private double CHEQ_AMOUNT = 0;

    @Column(primaryKey=true,type= FieldTypeEnum.NVARCHAR, length = 15)
    private String GIRONO = "";

    @Column(type= FieldTypeEnum.MONEY, length = 15,primaryKey=true)
    private double GIRO_AMOUNT = 0;

    @Column(primaryKey=true,type= FieldTypeEnum.NVARCHAR, length = 15)
    private String TRANSNO = "";

    @Column(type= FieldTypeEnum.MONEY, length = 15,primaryKey=true)
    private double TRANS_AMOUNT = 0;

    /**
     * TRANS_BANKTO is the only key field here whose length is 20.
     */
    @Column(primaryKey=true,type= FieldTypeEnum.NVARCHAR, length = 20)
    private String TRANS_BANKTO = "";

    /**
     * PHOTO repeats the length of FOTO declared above.
     */
    @Column(length = 150,type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";

    @Column(length = 20,type = FieldTypeEnum.NVARCHAR)
    private String PAYNO_TO = "";
}
