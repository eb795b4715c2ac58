/*
 * Holds one row of the FCUSTMST_SUGGEST table as a plain data object, with @Column type and length
 * metadata on each field and a one-line getter and setter for each. CUSTNO and KODECABANG are
 * marked primaryKey and form the declared composite key. Every field is a String defaulting to the
 * empty string, and no setter validates its input.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCUSTMST_SUGGEST")
public class FCustmstSuggestModel {
    /**
     * CUSTNO_NOO is declared like CUSTNO, at 50 characters, but is not marked primaryKey.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_NOO = "";
    public String getCUSTNO_NOO() { return CUSTNO_NOO; }
    public void setCUSTNO_NOO(String CUSTNO_NOO) { this.CUSTNO_NOO = CUSTNO_NOO; }

    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    public String getCUSTNO() { return CUSTNO; }
    public void setCUSTNO(String CUSTNO) { this.CUSTNO = CUSTNO; }

    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    public String getKODECABANG() { return KODECABANG; }
    public void setKODECABANG(String KODECABANG) { this.KODECABANG = KODECABANG; }

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";
    public String getCUSTNAME() { return CUSTNAME; }
    public void setCUSTNAME(String CUSTNAME) { this.CUSTNAME = CUSTNAME; }

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTADD1 = "";
    public String getCUSTADD1() { return CUSTADD1; }
    public void setCUSTADD1(String CUSTADD1) { this.CUSTADD1 = CUSTADD1; }

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String CCONTACT = "";
    public String getCCONTACT() { return CCONTACT; }
    public void setCCONTACT(String CCONTACT) { this.CCONTACT = CCONTACT; }

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CPHONE1 = "";
    public String getCPHONE1() { return CPHONE1; }
    public void setCPHONE1(String CPHONE1) { this.CPHONE1 = CPHONE1; }

    /**
     * LA and LG are 50-character text fields, so the class stores them exactly as given, without
     * numeric parsing or range checks.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";
    public String getLA() { return LA; }
    public void setLA(String LA) { this.LA = LA; }

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";
    public String getLG() { return LG; }
    public void setLG(String LG) { this.LG = LG; }

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KTP = "";
    public String getKTP() { return KTP; }
    public void setKTP(String KTP) { this.KTP = KTP; }

    /**
     * TAX_CODE has the largest declared length in this class, 150 characters; KTP beside it is 50.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String TAX_CODE = "";
    public String getTAX_CODE() { return TAX_CODE; }
    public void setTAX_CODE(String TAX_CODE) { this.TAX_CODE = TAX_CODE; }

    /**
     * SLSNO is declared 20 characters, the same length used for SLSNO in FCUSTMSTNEW_BRANCH_MA.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    public String getSLSNO() { return SLSNO; }
    public void setSLSNO(String SLSNO) { this.SLSNO = SLSNO; }

    /**
     * TGL is 10-character text, and this class enforces no date format on it.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";
    public String getTGL() { return TGL; }
    public void setTGL(String TGL) { this.TGL = TGL; }
}
