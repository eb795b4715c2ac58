/*
 * Holds one row of the FTPR3_H table in the ESKA.db database as a plain Java object. The
 * class-level @Database and @Table annotations name where the row is stored. Each private field
 * carries a @Column annotation that gives its storage type, its length for text columns, and, for
 * KODE alone, the primary-key flag. Every field starts as an empty string or zero, so a newly
 * built instance reads as a blank row rather than holding nulls. Getters and setters only read and
 * write the fields, and nothing here checks values against the declared lengths or types, so any
 * such limit depends on the code that reads the annotations.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTPR3_H")
public class FTpr3HModel {
    /**
     * KODE is the only column marked primaryKey, so it alone identifies a row. Two instances with
     * the same KODE map to the same key, and leaving it at the default empty string still gives a
     * key value, just an empty one.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String KODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 60)
    private String KET = "";
    /**
     * FLAGTYPE through FLAGRANGE, and FLAGSYPC and FLAGMULT further down, are one-character
     * NVARCHAR columns, so each holds a single character or stays empty.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAGTYPE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAGCHAN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAGCLASS = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAGGRUP = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLGOUT = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAGRANGE = "";
    /**
     * PCTPR and the numbered PCTPR1 to PCTPR9 below share the same NVARCHAR length of 18, so a
     * value that fits one of them fits any of the others.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String PCTPR = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAGSYPC = "";
    /**
     * Unlike the other FLAG columns, FLAGJMLPC is a FLOAT held as a double, so it carries a number
     * rather than one character of text.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double FLAGJMLPC = 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAGMULT = "";
    /**
     * SELLLIMIT, MULTIPERCENT and MULTVALUE are declared MONEY while the other numeric columns use
     * FLOAT. All of them are held in Java as double, so the difference shows only in how the
     * column is declared in storage.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLLIMIT = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double MULTIPERCENT = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double MULTVALUE = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double MULTQTY = 0;
    /**
     * MULTXQTY sits next to the numeric MULTQTY but is stored as text of up to 15 characters, and
     * this class never converts it to a number.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String MULTXQTY = "";
    /**
     * BEGDATE and ENDDATE are kept as text of at most 10 characters rather than as a date type.
     * This class never parses or compares them, so any check on their order is left to the code
     * that reads them.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String BEGDATE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String ENDDATE = "";
    /**
     * MINBELI, MAXBELI and NBRUTTO default to 0, and nothing here requires MINBELI to be no
     * greater than MAXBELI.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double MINBELI = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double MAXBELI = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double NBRUTTO = 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String PCTPR1 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String PCTPR2 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String PCTPR3 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String PCTPR4 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String PCTPR5 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String PCTPR6 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String PCTPR7 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String PCTPR8 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String PCTPR9 = "";
    /**
     * FILE_PROMO is the longest text column in this table, at 150 characters.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String FILE_PROMO = "";

    /**
     * Getters return the stored field directly: for String fields that is the same reference a
     * setter was given, or the empty-string default if no setter was called.
     */
    public String getBEGDATE() {
        return BEGDATE;
    }
    public String getENDDATE() {
        return ENDDATE;
    }
    public String getFILE_PROMO() {
        return FILE_PROMO;
    }
    public String getFLAGCHAN() {
        return FLAGCHAN;
    }
    public String getFLAGCLASS() {
        return FLAGCLASS;
    }
    public String getFLAGGRUP() {
        return FLAGGRUP;
    }
    public double getFLAGJMLPC() {
        return FLAGJMLPC;
    }
    public String getFLAGMULT() {
        return FLAGMULT;
    }
    public String getFLAGRANGE() {
        return FLAGRANGE;
    }
    public String getFLAGSYPC() {
        return FLAGSYPC;
    }
    public String getFLAGTYPE() {
        return FLAGTYPE;
    }
    public String getFLGOUT() {
        return FLGOUT;
    }
    public String getKET() {
        return KET;
    }
    public String getKODE() {
        return KODE;
    }
    public double getMAXBELI() {
        return MAXBELI;
    }
    public double getMINBELI() {
        return MINBELI;
    }
    public double getMULTIPERCENT() {
        return MULTIPERCENT;
    }
    public double getMULTQTY() {
        return MULTQTY;
    }
    public double getMULTVALUE() {
        return MULTVALUE;
    }
    public String getMULTXQTY() {
        return MULTXQTY;
    }
    public double getNBRUTTO() {
        return NBRUTTO;
    }
    public String getPCTPR() {
        return PCTPR;
    }
    public String getPCTPR1() {
        return PCTPR1;
    }
    public String getPCTPR2() {
        return PCTPR2;
    }
    public String getPCTPR3() {
        return PCTPR3;
    }
    public String getPCTPR4() {
        return PCTPR4;
    }
    public String getPCTPR5() {
        return PCTPR5;
    }
    public String getPCTPR6() {
        return PCTPR6;
    }
    public String getPCTPR7() {
        return PCTPR7;
    }
    public String getPCTPR8() {
        return PCTPR8;
    }
    public String getPCTPR9() {
        return PCTPR9;
    }
    public double getSELLLIMIT() {
        return SELLLIMIT;
    }
    /**
     * Setters assign the argument as given, including null, which replaces the non-null default.
     */
    public void setBEGDATE(String BEGDATE) {
        this.BEGDATE = BEGDATE;
    }
    public void setENDDATE(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }
    public void setFILE_PROMO(String FILE_PROMO) {
        this.FILE_PROMO = FILE_PROMO;
    }
    public void setFLAGCHAN(String FLAGCHAN) {
        this.FLAGCHAN = FLAGCHAN;
    }
    public void setFLAGCLASS(String FLAGCLASS) {
        this.FLAGCLASS = FLAGCLASS;
    }
    public void setFLAGGRUP(String FLAGGRUP) {
        this.FLAGGRUP = FLAGGRUP;
    }
    public void setFLAGJMLPC(double FLAGJMLPC) {
        this.FLAGJMLPC = FLAGJMLPC;
    }
    public void setFLAGMULT(String FLAGMULT) {
        this.FLAGMULT = FLAGMULT;
    }
    public void setFLAGRANGE(String FLAGRANGE) {
        this.FLAGRANGE = FLAGRANGE;
    }
    public void setFLAGSYPC(String FLAGSYPC) {
        this.FLAGSYPC = FLAGSYPC;
    }
    public void setFLAGTYPE(String FLAGTYPE) {
        this.FLAGTYPE = FLAGTYPE;
    }
    public void setFLGOUT(String FLGOUT) {
        this.FLGOUT = FLGOUT;
    }
    public void setKET(String KET) {
        this.KET = KET;
    }
    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
    public void setMAXBELI(double MAXBELI) {
        this.MAXBELI = MAXBELI;
    }
    public void setMINBELI(double MINBELI) {
        this.MINBELI = MINBELI;
    }
    public void setMULTIPERCENT(double MULTIPERCENT) {
        this.MULTIPERCENT = MULTIPERCENT;
    }
    public void setMULTQTY(double MULTQTY) {
        this.MULTQTY = MULTQTY;
    }
    public void setMULTVALUE(double MULTVALUE) {
        this.MULTVALUE = MULTVALUE;
    }
    public void setMULTXQTY(String MULTXQTY) {
        this.MULTXQTY = MULTXQTY;
    }
    public void setNBRUTTO(double NBRUTTO) {
        this.NBRUTTO = NBRUTTO;
    }
    public void setPCTPR(String PCTPR) {
        this.PCTPR = PCTPR;
    }
    public void setPCTPR1(String PCTPR1) {
        this.PCTPR1 = PCTPR1;
    }
    public void setPCTPR2(String PCTPR2) {
        this.PCTPR2 = PCTPR2;
    }
    public void setPCTPR3(String PCTPR3) {
        this.PCTPR3 = PCTPR3;
    }
    public void setPCTPR4(String PCTPR4) {
        this.PCTPR4 = PCTPR4;
    }
    public void setPCTPR5(String PCTPR5) {
        this.PCTPR5 = PCTPR5;
    }
    public void setPCTPR6(String PCTPR6) {
        this.PCTPR6 = PCTPR6;
    }
    public void setPCTPR7(String PCTPR7) {
        this.PCTPR7 = PCTPR7;
    }
    public void setPCTPR8(String PCTPR8) {
        this.PCTPR8 = PCTPR8;
    }
    public void setPCTPR9(String PCTPR9) {
        this.PCTPR9 = PCTPR9;
    }
    public void setSELLLIMIT(double SELLLIMIT) {
        this.SELLLIMIT = SELLLIMIT;
    }
}
