/*
 * Holds the values of one record for the FDELIVER_CALCULATE table named by its @Table annotation,
 * in the ESKA.db database named by @Database. Each private field carries an @Column tag giving its
 * type, length and key flag. Each field is read and written only through its own getter and
 * setter, which copy the value with no check or conversion.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FDELIVER_CALCULATE")
public class FDeliverCalculateModel {
    /**
     * NOSEQ, DOCNO, SONO and CUSTNO are the four fields tagged primaryKey = true in this class;
     * INVNO, which is a key field in FDELIVER_D2, is not one here.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String NOSEQ = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SONO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String NOREF = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String NOPOL = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_PAYMENT = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DISC = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_DOC = "";

    /**
     * Held in Java as a double that starts at 0, so a new instance reports 0.0 until setAMOUNT is
     * called.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private double AMOUNT = 0;

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String INVNO = "";

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFLAG_DISC() {
        return FLAG_DISC;
    }

    public String getINVNO() {
        return INVNO;
    }

    public String getNOPOL() {
        return NOPOL;
    }

    public String getNOREF() {
        return NOREF;
    }

    public String getNOSEQ() {
        return NOSEQ;
    }

    public String getSONO() {
        return SONO;
    }

    public String getTYPE_DOC() {
        return TYPE_DOC;
    }

    public String getTYPE_PAYMENT() {
        return TYPE_PAYMENT;
    }

    /**
     * Stores the value as given; negative or fractional amounts are not rejected.
     */
    public void setAMOUNT(double aMOUNT) {
        AMOUNT = aMOUNT;
    }

    public void setCUSTNO(String cUSTNO) {
        CUSTNO = cUSTNO;
    }

    public void setDOCNO(String dOCNO) {
        DOCNO = dOCNO;
    }

    public void setFLAG_DISC(String fLAG_DISC) {
        FLAG_DISC = fLAG_DISC;
    }

    public void setINVNO(String iNVNO) {
        INVNO = iNVNO;
    }

    public void setNOPOL(String nOPOL) {
        NOPOL = nOPOL;
    }

    public void setNOREF(String nOREF) {
        NOREF = nOREF;
    }

    /**
     * Setters such as this accept null and any length, so a 25-character value passes despite the
     * length = 20 tag, and getNOSEQ then returns it unchanged.
     */
    public void setNOSEQ(String nOSEQ) {
        NOSEQ = nOSEQ;
    }

    public void setSONO(String sONO) {
        SONO = sONO;
    }

    public void setTYPE_DOC(String tYPE_DOC) {
        TYPE_DOC = tYPE_DOC;
    }

    public void setTYPE_PAYMENT(String tYPE_PAYMENT) {
        TYPE_PAYMENT = tYPE_PAYMENT;
    }
}
