/*
 * Holds one record for the FDELIVER_D2 table in ESKA.db, where every field is NVARCHAR text held
 * as a Java String, with a getter and setter per field that copy values unchanged. Seven fields
 * carry primaryKey = true: NOSEQ, DOCNO, SONO, CUSTNO, INVNO, WAREHOUSE and TGL, so the key spans
 * their combination rather than any single field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FDELIVER_D2")
public class FDeliverD2Model {

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String NOSEQ = "";

    /**
     * DOCNO is tagged length 10 here, against 20 in FDELIVER_CALCULATE, so a 15-character document
     * number fits that table's tag but not this one's.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SONO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String NOREF = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String NOPOL = "";

    @Column(length = 4, type = FieldTypeEnum.NVARCHAR)
    private String REASON = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SIG = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SLSSIG = "";

    /**
     * INVNO is part of the key here with length 100, while FDELIVER_CALCULATE and FDELIVER_D tag
     * INVNO with length 30 and not as a key.
     */
    @Column(length = 100, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String INVNO = "";

    /**
     * CREATEDATE is a plain string; no date parsing or format check happens in this class.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CREATEDATE = "";

    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String WAREHOUSE = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String STATUS = "";

    /**
     * FREETEXT has the widest tag, length 255, yet the setter does not trim or cut longer input.
     */
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String FREETEXT = "";

    /**
     * TGL is a key field tagged length 10 that starts as "", so two new instances with only the
     * other key fields set still share the same TGL value.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFOTO() {
        return FOTO;
    }

    public String getFREETEXT() {
        return FREETEXT;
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

    public String getREASON() {
        return REASON;
    }

    public String getSIG() {
        return SIG;
    }

    public String getSLSSIG() {
        return SLSSIG;
    }

    public String getSONO() {
        return SONO;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTGL() {
        return TGL;
    }

    public String getWAREHOUSE() {
        return WAREHOUSE;
    }

    public void setCREATEDATE(String cREATEDATE) {
        CREATEDATE = cREATEDATE;
    }

    public void setCUSTNO(String cUSTNO) {
        CUSTNO = cUSTNO;
    }

    public void setDOCNO(String dOCNO) {
        DOCNO = dOCNO;
    }

    public void setFOTO(String fOTO) {
        FOTO = fOTO;
    }

    public void setFREETEXT(String fREETEXT) {
        FREETEXT = fREETEXT;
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

    public void setNOSEQ(String nOSEQ) {
        NOSEQ = nOSEQ;
    }

    public void setREASON(String rEASON) {
        REASON = rEASON;
    }

    public void setSIG(String sIG) {
        SIG = sIG;
    }

    public void setSLSSIG(String sLSSIG) {
        SLSSIG = sLSSIG;
    }

    public void setSONO(String sONO) {
        SONO = sONO;
    }

    /**
     * Like every setter here, stores the argument as is; passing null replaces the "" default, and
     * getSTATUS then returns null.
     */
    public void setSTATUS(String sTATUS) {
        STATUS = sTATUS;
    }

    public void setTGL(String tGL) {
        TGL = tGL;
    }

    public void setWAREHOUSE(String wAREHOUSE) {
        WAREHOUSE = wAREHOUSE;
    }
}
