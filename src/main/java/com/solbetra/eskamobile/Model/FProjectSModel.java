/*
 * Maps a row of FPROJECT_S in ESKA.db. KODE and TYPEOUT form a two-column key, KET and ABSTRAKSI
 * are descriptive text, and three single-character flag columns complete the row. All fields start
 * as empty strings, and the accessors read or assign them without checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name="FPROJECT_S")
public class FProjectSModel {
    /**
     * KODE alone is not the key; the same KODE may appear once for each distinct TYPEOUT.
     */
    @Column(primaryKey = true, length = 20,type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(primaryKey = true,length = 20,type = FieldTypeEnum.NVARCHAR)
    private String TYPEOUT = "";
    @Column(length = 100,type = FieldTypeEnum.NVARCHAR)
    private String KET = "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String ABSTRAKSI = "";
    /**
     * FLAG_STOCK, FLAG_ACTIVITY and FLAG_FORM are each declared with length 1, so each column
     * holds at most one character.
     */
    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_STOCK = "";
    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_ACTIVITY = "";
    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_FORM = "";
    /**
     * Field initialisers run before this empty body, so a new instance has "" in all seven fields.
     */
    public FProjectSModel(){

    }
    public String getABSTRAKSI() {
        return ABSTRAKSI;
    }
    public String getFLAG_ACTIVITY() {
        return FLAG_ACTIVITY;
    }
    public String getFLAG_FORM() {
        return FLAG_FORM;
    }
    public String getFLAG_STOCK() {
        return FLAG_STOCK;
    }
    public String getKET() {
        return KET;
    }
    public String getKODE() {
        return KODE;
    }
    public String getTYPEOUT() {
        return TYPEOUT;
    }
    public void setABSTRAKSI(String ABSTRAKSI) {
        this.ABSTRAKSI = ABSTRAKSI;
    }
    public void setFLAG_ACTIVITY(String FLAG_ACTIVITY) {
        this.FLAG_ACTIVITY = FLAG_ACTIVITY;
    }
    public void setFLAG_FORM(String FLAG_FORM) {
        this.FLAG_FORM = FLAG_FORM;
    }
    public void setFLAG_STOCK(String FLAG_STOCK) {
        this.FLAG_STOCK = FLAG_STOCK;
    }
    public void setKET(String KET) {
        this.KET = KET;
    }
    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
    public void setTYPEOUT(String TYPEOUT) {
        this.TYPEOUT = TYPEOUT;
    }
}
