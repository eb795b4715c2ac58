/*
 * A row of table FAGENDA in ESKA.db, with a plain getter and setter for each column. The
 * annotation on each field gives its column type and, for text, its maximum length. SEQ is the
 * only primary-key column, so it alone identifies a row. Times and photos are kept as text.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * One agenda of the salesman's day, numbered by SEQ: start and end time, title, description, three
 * photos and STATUS ("A" = not yet sent).
 */
@Database(name = "ESKA.db")
@Table(name = "FAGENDA")
public class FAgendaModel {

    /**
     * An INTEGER key that starts at 0; two agendas left at 0 would share the same key.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int SEQ = 0;
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SLSNAME = "";
    /**
     * TIME_IN and TIME_OUT are text of at most 20 characters, not a date type, so their form is
     * whatever the caller writes.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIME_IN = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIME_OUT = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String TITLE = "";
    @Column(length = 250, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = "";
    /**
     * Each photo column holds up to 150 characters of text and stays empty when there is no photo.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO1 = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO2 = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO3 = "";
    /**
     * A one-character code; "A" marks an agenda not yet sent, per the class comment.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STATUS = "";

    public int getSEQ() {
        return SEQ;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNAME() {
        return SLSNAME;
    }

    public String getTIME_IN() {
        return TIME_IN;
    }

    public String getTIME_OUT() {
        return TIME_OUT;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getFOTO1() {
        return FOTO1;
    }

    public String getFOTO2() {
        return FOTO2;
    }

    public String getFOTO3() {
        return FOTO3;
    }

    public String getSTATUS() {
        return STATUS;
    }

    /**
     * The setters store values as given; nothing here checks the declared column lengths.
     */
    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNAME(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public void setTIME_IN(String TIME_IN) {
        this.TIME_IN = TIME_IN;
    }

    public void setTIME_OUT(String TIME_OUT) {
        this.TIME_OUT = TIME_OUT;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setFOTO1(String FOTO1) {
        this.FOTO1 = FOTO1;
    }

    public void setFOTO2(String FOTO2) {
        this.FOTO2 = FOTO2;
    }

    public void setFOTO3(String FOTO3) {
        this.FOTO3 = FOTO3;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
