/*
 * Holds one FSERVICE_TRX row of the ESKA.db database as plain fields, each with a getter and
 * setter that read or write it directly, with no checks or derived values. The @Column annotations
 * on the fields carry each column's declared type and length and whether it belongs to the primary
 * key; the accessors never read them. Every field starts at an empty string or zero, so a fresh
 * instance holds no nulls until a setter passes one in. Five fields form the key: TGLVISIT,
 * CUSTNO, TYPETRUCK, PCODE and MATERIAL_SN.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The two class annotations pair this type with the ESKA.db database and the FSERVICE_TRX table;
 * nothing in the class body refers to them.
 */
@Database(name = "ESKA.db")
@Table(name = "FSERVICE_TRX")
public class FServiceTrxModel {
    /**
     * The constructor body is empty; all starting values come from the field initializers, which
     * run before it.
     */
    public FServiceTrxModel() {
    }

    public int getAMOUNT() {
        return AMOUNT;
    }

    /**
     * Like every setter here, this stores the value as given, so zero or negative amounts pass
     * through unchanged.
     */
    public void setAMOUNT(int AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getCOMPONENT() {
        return COMPONENT;
    }

    /**
     * There is no length check here: a value longer than the single character declared for the
     * COMPONENT column stays whole in the object.
     */
    public void setCOMPONENT(String COMPONENT) {
        this.COMPONENT = COMPONENT;
    }

    public String getCOMPONEN_STS() {
        return COMPONEN_STS;
    }

    public void setCOMPONEN_STS(String COMPONEN_STS) {
        this.COMPONEN_STS = COMPONEN_STS;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getHOURS() {
        return HOURS;
    }

    public void setHOURS(String HOURS) {
        this.HOURS = HOURS;
    }

    public String getHOURSPM() {
        return HOURSPM;
    }

    public void setHOURSPM(String HOURSPM) {
        this.HOURSPM = HOURSPM;
    }

    public String getHOURSSC() {
        return HOURSSC;
    }

    public void setHOURSSC(String HOURSSC) {
        this.HOURSSC = HOURSSC;
    }

    public int getKM() {
        return KM;
    }

    public void setKM(int KM) {
        this.KM = KM;
    }

    public String getKMRSC() {
        return KMRSC;
    }

    public void setKMRSC(String KMRSC) {
        this.KMRSC = KMRSC;
    }

    public String getKMRSERVICE() {
        return KMRSERVICE;
    }

    public void setKMRSERVICE(String KMRSERVICE) {
        this.KMRSERVICE = KMRSERVICE;
    }

    public String getKMSC() {
        return KMSC;
    }

    public void setKMSC(String KMSC) {
        this.KMSC = KMSC;
    }

    public String getKMSERVICE() {
        return KMSERVICE;
    }

    public void setKMSERVICE(String KMSERVICE) {
        this.KMSERVICE = KMSERVICE;
    }

    public String getLABOURPM() {
        return LABOURPM;
    }

    public void setLABOURPM(String LABOURPM) {
        this.LABOURPM = LABOURPM;
    }

    public String getLABOURSC() {
        return LABOURSC;
    }

    public void setLABOURSC(String LABOURSC) {
        this.LABOURSC = LABOURSC;
    }

    public String getMATERIAL_SN() {
        return MATERIAL_SN;
    }

    public void setMATERIAL_SN(String MATERIAL_SN) {
        this.MATERIAL_SN = MATERIAL_SN;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getPM() {
        return PM;
    }

    public void setPM(String PM) {
        this.PM = PM;
    }

    public String getPMRSC() {
        return PMRSC;
    }

    public void setPMRSC(String PMRSC) {
        this.PMRSC = PMRSC;
    }

    public String getPMRSERVICE() {
        return PMRSERVICE;
    }

    public void setPMRSERVICE(String PMRSERVICE) {
        this.PMRSERVICE = PMRSERVICE;
    }

    public String getPMSC() {
        return PMSC;
    }

    public void setPMSC(String PMSC) {
        this.PMSC = PMSC;
    }

    public String getPMSERVICE() {
        return PMSERVICE;
    }

    public void setPMSERVICE(String PMSERVICE) {
        this.PMSERVICE = PMSERVICE;
    }

    public int getPRICEPM() {
        return PRICEPM;
    }

    public void setPRICEPM(int PRICEPM) {
        this.PRICEPM = PRICEPM;
    }

    public int getPRICESC() {
        return PRICESC;
    }

    public void setPRICESC(int PRICESC) {
        this.PRICESC = PRICESC;
    }

    public int getQTY() {
        return QTY;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public String getTGLSERVICE() {
        return TGLSERVICE;
    }

    public void setTGLSERVICE(String TGLSERVICE) {
        this.TGLSERVICE = TGLSERVICE;
    }

    public String getTGLVISIT() {
        return TGLVISIT;
    }

    public void setTGLVISIT(String TGLVISIT) {
        this.TGLVISIT = TGLVISIT;
    }

    public String getTYPETRUCK() {
        return TYPETRUCK;
    }

    public void setTYPETRUCK(String TYPETRUCK) {
        this.TYPETRUCK = TYPETRUCK;
    }

    /**
     * TGLVISIT is the first of five key fields. Two rows that match in TGLVISIT, CUSTNO, TYPETRUCK
     * and PCODE but differ in MATERIAL_SN still have distinct keys. The declared key lengths add
     * up to 10 + 25 + 20 + 20 + 20 = 95 characters.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGLVISIT = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TYPETRUCK = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PM = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String HOURS = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String COMPONENT = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGLSERVICE = "";
    /**
     * PCODE lies among non-key fields but carries primaryKey = true, so key membership has to be
     * read from the flag, not from the order of the fields.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * QTY and AMOUNT start at 0, so a row built without setting them holds zero rather than no
     * value.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private int QTY = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private int AMOUNT = 0;
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String MATERIAL_SN = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String COMPONEN_STS = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String NOTE = "";
    /**
     * Every text field from COMPONEN_STS to the end is declared with length 50, and none of them
     * is in the key. Changing any of them leaves the row's key as it was.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LABOURPM = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LABOURSC = "";
    @Column(type = FieldTypeEnum.MONEY)
    private int PRICEPM = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private int PRICESC = 0;
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String HOURSPM = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String HOURSSC = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PMSERVICE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PMSC = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PMRSERVICE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PMRSC = "";
    /**
     * KM is the last numeric field; like QTY, PRICEPM and PRICESC, it starts at 0 and is never
     * computed from the KM text fields that follow.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private int KM = 0;
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KMSERVICE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KMRSERVICE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KMSC = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KMRSC = "";
}
