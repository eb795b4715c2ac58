/*
 * Holds one row of FTUKAR_PRODUK in ESKA.db. It has DOCNO, TGL_TUKAR and CUSTNO, then two product
 * sides, A and B, each with a code, a name and an int quantity, followed by the text fields
 * FLAG_CETAK, REASON and FT. Five fields are flagged primaryKey: DOCNO, TGL_TUKAR, CUSTNO, PCODEA
 * and PCODEB. Values go in and out through plain setters and getters that do no checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FTUKAR_PRODUK")
@Database(name = "ESKA.db")
public class FTukarProdukModel {
    @Column(type = FieldTypeEnum.NVARCHAR,length = 50, primaryKey = true)
    private String DOCNO = "";

    /**
     * TGL_TUKAR is plain text of up to 30 characters and part of the key; nothing here parses it.
     */
    @Column(type = FieldTypeEnum.NVARCHAR,length = 30, primaryKey = true)
    private String TGL_TUKAR = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 50, primaryKey = true)
    private String CUSTNO = "";

    /**
     * PCODEA and PCODEB are both key fields, so one DOCNO, TGL_TUKAR and CUSTNO combination can
     * appear in several rows as long as the A and B code pair differs.
     */
    @Column(type = FieldTypeEnum.NVARCHAR,length = 10, primaryKey = true)
    private String PCODEA = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 50)
    private String PCODENAMEA = "";

    /**
     * QTYA and QTYB are separate ints, and the class does not require them to be equal or
     * positive.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTYA = 0;

    @Column(type = FieldTypeEnum.NVARCHAR,length = 10, primaryKey = true)
    private String PCODEB = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 50)
    private String PCODENAMEB = "";

    @Column(type = FieldTypeEnum.INTEGER)
    private int QTYB = 0;

    /**
     * FLAG_CETAK and REASON are limited to 1 and 4 characters by their column lengths, but the
     * setters do not enforce those limits.
     */
    @Column(type = FieldTypeEnum.NVARCHAR,length = 1)
    private String FLAG_CETAK = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 4)
    private String REASON = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 100)
    private String FT = "";


    //GETTER SECTION

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFLAG_CETAK() {
        return FLAG_CETAK;
    }

    public String getFT() {
        return FT;
    }

    public String getPCODEA() {
        return PCODEA;
    }

    public String getPCODEB() {
        return PCODEB;
    }

    public String getPCODENAMEA() {
        return PCODENAMEA;
    }

    public String getPCODENAMEB() {
        return PCODENAMEB;
    }

    public int getQTYA() {
        return QTYA;
    }

    public int getQTYB() {
        return QTYB;
    }

    public String getREASON() {
        return REASON;
    }

    public String getTGL_TUKAR() {
        return TGL_TUKAR;
    }

    //SETTER SECTION

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFLAG_CETAK(String FLAG_CETAK) {
        this.FLAG_CETAK = FLAG_CETAK;
    }

    public void setFT(String FT) {
        this.FT = FT;
    }

    public void setPCODEA(String PCODEA) {
        this.PCODEA = PCODEA;
    }

    public void setPCODEB(String PCODEB) {
        this.PCODEB = PCODEB;
    }

    public void setPCODENAMEA(String PCODENAMEA) {
        this.PCODENAMEA = PCODENAMEA;
    }

    public void setPCODENAMEB(String PCODENAMEB) {
        this.PCODENAMEB = PCODENAMEB;
    }

    public void setQTYA(int QTYA) {
        this.QTYA = QTYA;
    }

    public void setQTYB(int QTYB) {
        this.QTYB = QTYB;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setTGL_TUKAR(String TGL_TUKAR) {
        this.TGL_TUKAR = TGL_TUKAR;
    }
}
