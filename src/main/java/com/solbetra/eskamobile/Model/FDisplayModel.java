/*
 * Carries one row of the FDISPLAY table in ESKA.db as a mutable bean, with annotations naming the
 * table and describing each column. The constructor sets the int SEQ to 0 and the seven text
 * fields to "". The accessors read and write fields directly.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Model untuk table FDISPLAY
 */

@Database(name="ESKA.db")
@Table(name = "FDISPLAY")
public class FDisplayModel {

    @Column(length = 50,type = FieldTypeEnum.NVARCHAR)
    private String DOCNO;

    /**
     * SEQ is declared INTEGER, primary key and autoIncrement. Together with TGL it forms the key,
     * while DOCNO is not a key column.
     */
    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true, autoIncrement = true)
    private int SEQ;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String KET;

    /**
     * FOTO, FOTO_BEFORE and FOTO_AFTER are three separate text columns of up to 100 characters
     * each. All are empty by default, and nothing here ties them together.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO;

    /**
     * TGL is a key column stored as text of up to 20 characters, not as a date type.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TGL;

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_BEFORE;

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_AFTER;


    /**
     * SEQ starts at 0 and every text field at "", so no getter returns null on a fresh instance.
     */
    public FDisplayModel() {
        this.DOCNO      = "";
        this.SEQ        = 0;
        this.CUSTNO     = "";
        this.KET        = "";
        this.FOTO       = "";
        this.TGL        = "";
        this.FOTO_BEFORE= "";
        this.FOTO_AFTER = "";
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

    public String getFOTO_AFTER() {
        return FOTO_AFTER;
    }

    public String getFOTO_BEFORE() {
        return FOTO_BEFORE;
    }

    public String getKET() {
        return KET;
    }

    public int getSEQ() {
        return SEQ;
    }

    public String getTGL() {
        return TGL;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public void setFOTO_AFTER(String FOTO_AFTER) {
        this.FOTO_AFTER = FOTO_AFTER;
    }

    public void setFOTO_BEFORE(String FOTO_BEFORE) {
        this.FOTO_BEFORE = FOTO_BEFORE;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
}
