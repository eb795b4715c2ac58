/*
 * Holds one record for the FDELIVER_D table in ESKA.db: key text fields, numbered quantity, text
 * and price fields, flags and amounts. Each is a private field with an @Column tag and a plain
 * getter and setter. Text fields start as "" and numeric fields as 0, so a freshly built instance
 * never returns null until a setter is given null. Twelve fields carry primaryKey = true, the
 * widest key of the FDeliver classes. These add NOREF, PCODE, BATCH, LINE_NO, FROM_LOCATION_NO and
 * FLAG_BONUS to NOSEQ, DOCNO, SONO, CUSTNO, WAREHOUSE and TGL.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FDELIVER_D")
public class FDeliverDModel {

    /**
     * NOSEQ, DOCNO, SONO and CUSTNO open the key here as in FDELIVER_D2 and FDELIVER_CALCULATE,
     * with DOCNO tagged length 10 as in FDELIVER_D2.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String NOSEQ = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SONO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 4, type = FieldTypeEnum.NVARCHAR)
    private String REASON = "";

    /**
     * Unlike FDELIVER_D2 and FDELIVER_CALCULATE, NOREF is tagged as a key field here, so records
     * that differ only in NOREF carry distinct key values.
     */
    @Column(length = 15, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String NOREF = "";

    /**
     * PCODE, tagged length 18, is a key field that none of the other three FDeliver classes
     * declare.
     */
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    /**
     * Every quantity field is a Java double tagged FLOAT, starting at 0; the setters take
     * negatives and fractions alike, so a value such as -2.5 is stored unchanged.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_A = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_B = 0;

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO = "";

    /**
     * QTY_1 to QTY_5 sit beside UOM1 to UOM5, QTYR_1 to QTYR_5 and QTYC_1 to QTYC_5 as numbered
     * sets; nothing in this class links one slot to another or keeps a total in step with them.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_1 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_2 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_3 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_4 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_5 = 0;

    /**
     * Each UOM field is tagged length 6 and defaults to "", so an unset slot reads back as an
     * empty string rather than null.
     */
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String UOM1 = "";

    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String UOM2 = "";

    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String UOM3 = "";

    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String UOM4 = "";

    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String UOM5 = "";

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_R = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYR_1 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYR_2 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYR_3 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYR_4 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYR_5 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYC_1 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYC_2 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYC_3 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYC_4 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYC_5 = 0;

    /**
     * QTYC is a separate stored value, not computed: setting QTYC_1 to 3 and QTYC_2 to 4 leaves
     * getQTYC at 0 until setQTYC is called.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYC = 0;

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String INVNO = "";

    /**
     * The flag fields are tagged length 1 but default to "", so an untouched flag has length 0,
     * and the setter will store a longer string without complaint.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_VERIFIKASI = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FT = "";

    /**
     * QTY_BACK and FLAG_VERIFIKASI_BACK are independent of QTY_A, QTY_B and FLAG_VERIFIKASI; no
     * method here copies or compares them.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_BACK = 0;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_VERIFIKASI_BACK = "";

    /**
     * BATCH, WAREHOUSE, LINE_NO and FROM_LOCATION_NO are key fields tagged length 50 or 100 and
     * held as strings.
     */
    @Column(length = 100, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BATCH = "";

    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String WAREHOUSE = "";

    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String LINE_NO = "";

    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String FROM_LOCATION_NO = "";

    /**
     * FLAG_BONUS is part of the key, so two records equal in every other key field but with
     * FLAG_BONUS "" and "1" have different key values.
     */
    @Column(length = 1, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_BONUS = "";


    /**
     * The price and amount fields are tagged MONEY but are the same Java double as the FLOAT
     * quantities, so the tag changes only the column metadata, not how Java stores or adds them.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE1 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE2 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE3 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE4 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE5 = 0;

    /**
     * AMOUNT and BRUTAMOUNT are stored values that nothing here derives from the SELLPRICE or
     * quantity fields; with SELLPRICE1 at 10 and QTY_1 at 3, getAMOUNT still returns 0 until
     * setAMOUNT is called.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double BRUTAMOUNT = 0;

    /**
     * TGL closes the key, tagged length 10 as in FDELIVER_D2.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getBATCH() {
        return BATCH;
    }

    public double getBRUTAMOUNT() {
        return BRUTAMOUNT;
    }

    public double getSELLPRICE1() {
        return SELLPRICE1;
    }

    public double getSELLPRICE2() {
        return SELLPRICE2;
    }

    public double getSELLPRICE3() {
        return SELLPRICE3;
    }

    public double getSELLPRICE4() {
        return SELLPRICE4;
    }

    public double getSELLPRICE5() {
        return SELLPRICE5;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFLAG_BONUS() {
        return FLAG_BONUS;
    }

    public String getFLAG_VERIFIKASI() {
        return FLAG_VERIFIKASI;
    }

    public String getFLAG_VERIFIKASI_BACK() {
        return FLAG_VERIFIKASI_BACK;
    }

    public String getFOTO() {
        return FOTO;
    }

    public String getFROM_LOCATION_NO() {
        return FROM_LOCATION_NO;
    }

    public String getFT() {
        return FT;
    }

    public String getINVNO() {
        return INVNO;
    }

    public String getLINE_NO() {
        return LINE_NO;
    }

    public String getNOREF() {
        return NOREF;
    }

    public String getNOSEQ() {
        return NOSEQ;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getQTYC() {
        return QTYC;
    }

    public double getQTYC_1() {
        return QTYC_1;
    }

    public double getQTYC_2() {
        return QTYC_2;
    }

    public double getQTYC_3() {
        return QTYC_3;
    }

    public double getQTYC_4() {
        return QTYC_4;
    }

    public double getQTYC_5() {
        return QTYC_5;
    }

    public double getQTYR_1() {
        return QTYR_1;
    }

    public double getQTYR_2() {
        return QTYR_2;
    }

    public double getQTYR_3() {
        return QTYR_3;
    }

    public double getQTYR_4() {
        return QTYR_4;
    }

    public double getQTYR_5() {
        return QTYR_5;
    }

    public double getQTY_1() {
        return QTY_1;
    }

    public double getQTY_2() {
        return QTY_2;
    }

    public double getQTY_3() {
        return QTY_3;
    }

    public double getQTY_4() {
        return QTY_4;
    }

    public double getQTY_5() {
        return QTY_5;
    }

    public double getQTY_A() {
        return QTY_A;
    }

    public double getQTY_B() {
        return QTY_B;
    }

    public double getQTY_BACK() {
        return QTY_BACK;
    }

    public double getQTY_R() {
        return QTY_R;
    }

    public String getREASON() {
        return REASON;
    }

    public String getSONO() {
        return SONO;
    }

    public String getTGL() {
        return TGL;
    }

    public String getUOM1() {
        return UOM1;
    }

    public String getUOM2() {
        return UOM2;
    }

    public String getUOM3() {
        return UOM3;
    }

    public String getUOM4() {
        return UOM4;
    }

    public String getUOM5() {
        return UOM5;
    }

    public String getWAREHOUSE() {
        return WAREHOUSE;
    }

    public void setAMOUNT(double aMOUNT) {
        AMOUNT = aMOUNT;
    }

    public void setBATCH(String bATCH) {
        BATCH = bATCH;
    }

    /**
     * Stores the argument directly, without rounding to any number of decimal places.
     */
    public void setBRUTAMOUNT(double bRUTAMOUNT) {
        BRUTAMOUNT = bRUTAMOUNT;
    }

    public void setCUSTNO(String cUSTNO) {
        CUSTNO = cUSTNO;
    }

    public void setDOCNO(String dOCNO) {
        DOCNO = dOCNO;
    }

    public void setFLAG_BONUS(String fLAG_BONUS) {
        FLAG_BONUS = fLAG_BONUS;
    }

    public void setFLAG_VERIFIKASI(String fLAG_VERIFIKASI) {
        FLAG_VERIFIKASI = fLAG_VERIFIKASI;
    }

    public void setFLAG_VERIFIKASI_BACK(String fLAG_VERIFIKASI_BACK) {
        FLAG_VERIFIKASI_BACK = fLAG_VERIFIKASI_BACK;
    }

    public void setFOTO(String fOTO) {
        FOTO = fOTO;
    }

    /**
     * Accepts any string, including null or one longer than the length = 50 tag; being a key field
     * puts no rule on the setter.
     */
    public void setFROM_LOCATION_NO(String fROM_LOCATION_NO) {
        FROM_LOCATION_NO = fROM_LOCATION_NO;
    }

    public void setFT(String fT) {
        FT = fT;
    }

    public void setINVNO(String iNVNO) {
        INVNO = iNVNO;
    }

    public void setLINE_NO(String lINE_NO) {
        LINE_NO = lINE_NO;
    }

    public void setNOREF(String nOREF) {
        NOREF = nOREF;
    }

    public void setNOSEQ(String nOSEQ) {
        NOSEQ = nOSEQ;
    }

    public void setPCODE(String pCODE) {
        PCODE = pCODE;
    }

    /**
     * Sets only QTYC; the numbered QTYC_1 to QTYC_5 fields keep their own values.
     */
    public void setQTYC(double qTYC) {
        QTYC = qTYC;
    }

    public void setQTYC_1(double qTYC_1) {
        QTYC_1 = qTYC_1;
    }

    public void setQTYC_2(double qTYC_2) {
        QTYC_2 = qTYC_2;
    }

    public void setQTYC_3(double qTYC_3) {
        QTYC_3 = qTYC_3;
    }

    public void setQTYC_4(double qTYC_4) {
        QTYC_4 = qTYC_4;
    }

    public void setQTYC_5(double qTYC_5) {
        QTYC_5 = qTYC_5;
    }

    public void setQTYR_1(double qTYR_1) {
        QTYR_1 = qTYR_1;
    }

    public void setQTYR_2(double qTYR_2) {
        QTYR_2 = qTYR_2;
    }

    public void setQTYR_3(double qTYR_3) {
        QTYR_3 = qTYR_3;
    }

    public void setQTYR_4(double qTYR_4) {
        QTYR_4 = qTYR_4;
    }

    public void setQTYR_5(double qTYR_5) {
        QTYR_5 = qTYR_5;
    }

    public void setQTY_1(double qTY_1) {
        QTY_1 = qTY_1;
    }

    public void setQTY_2(double qTY_2) {
        QTY_2 = qTY_2;
    }

    public void setQTY_3(double qTY_3) {
        QTY_3 = qTY_3;
    }

    public void setQTY_4(double qTY_4) {
        QTY_4 = qTY_4;
    }

    public void setQTY_5(double qTY_5) {
        QTY_5 = qTY_5;
    }

    public void setQTY_A(double qTY_A) {
        QTY_A = qTY_A;
    }

    public void setQTY_B(double qTY_B) {
        QTY_B = qTY_B;
    }

    public void setQTY_BACK(double qTY_BACK) {
        QTY_BACK = qTY_BACK;
    }

    public void setQTY_R(double qTY_R) {
        QTY_R = qTY_R;
    }

    public void setREASON(String rEASON) {
        REASON = rEASON;
    }

    /**
     * Each SELLPRICE setter writes its own slot only; the other four prices and AMOUNT stay as
     * they were.
     */
    public void setSELLPRICE1(double sELLPRICE1) {
        SELLPRICE1 = sELLPRICE1;
    }

    public void setSELLPRICE2(double sELLPRICE2) {
        SELLPRICE2 = sELLPRICE2;
    }

    public void setSELLPRICE3(double sELLPRICE3) {
        SELLPRICE3 = sELLPRICE3;
    }

    public void setSELLPRICE4(double sELLPRICE4) {
        SELLPRICE4 = sELLPRICE4;
    }

    public void setSELLPRICE5(double sELLPRICE5) {
        SELLPRICE5 = sELLPRICE5;
    }

    public void setSONO(String sONO) {
        SONO = sONO;
    }

    public void setTGL(String tGL) {
        TGL = tGL;
    }

    public void setUOM1(String uOM1) {
        UOM1 = uOM1;
    }

    public void setUOM2(String uOM2) {
        UOM2 = uOM2;
    }

    public void setUOM3(String uOM3) {
        UOM3 = uOM3;
    }

    public void setUOM4(String uOM4) {
        UOM4 = uOM4;
    }

    public void setUOM5(String uOM5) {
        UOM5 = uOM5;
    }

    /**
     * Stores the value as given, so passing null leaves getWAREHOUSE returning null in place of
     * the "" default.
     */
    public void setWAREHOUSE(String wAREHOUSE) {
        WAREHOUSE = wAREHOUSE;
    }
}
