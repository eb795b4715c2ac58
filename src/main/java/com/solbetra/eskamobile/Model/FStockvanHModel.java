/*
 * Holds one row of FSTOCKVAN_H in ESKA.db as a mutable object whose annotations give each column's
 * type and length. TGL_STOCK and DOCNO are declared as the composite key, with the same lengths as
 * the matching key columns of FStockvanDModel, so rows of both tables can carry the same pair of
 * values. Every field is a string that starts empty, and the accessors only read and write them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSTOCKVAN_H")
public class FStockvanHModel {

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL_STOCK = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";

    /**
     * STATUS, FLAG and FLAG_FROM each hold a single character. An unset one reads as the empty
     * string.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STATUS = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String GINO = "";

    @Column(length = 8, type = FieldTypeEnum.NVARCHAR)
    private String JAM = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL_KIRIM = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_FROM = "";

    /**
     * SIGN is the widest column at 150 characters, and setSIGN stores its text without checking
     * the length.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String SIGN = "";

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getFLAG_FROM() {
        return FLAG_FROM;
    }

    public String getGINO() {
        return GINO;
    }

    public String getJAM() {
        return JAM;
    }

    public String getSIGN() {
        return SIGN;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTGL_KIRIM() {
        return TGL_KIRIM;
    }

    public String getTGL_STOCK() {
        return TGL_STOCK;
    }

    /**
     * Setters accept null as well as text, replacing the empty-string default.
     */
    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setFLAG_FROM(String FLAG_FROM) {
        this.FLAG_FROM = FLAG_FROM;
    }

    public void setGINO(String GINO) {
        this.GINO = GINO;
    }

    public void setJAM(String JAM) {
        this.JAM = JAM;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setTGL_KIRIM(String TGL_KIRIM) {
        this.TGL_KIRIM = TGL_KIRIM;
    }

    public void setTGL_STOCK(String TGL_STOCK) {
        this.TGL_STOCK = TGL_STOCK;
    }
}
