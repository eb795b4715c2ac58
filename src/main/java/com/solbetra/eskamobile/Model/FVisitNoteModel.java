/*
 * Models an FVISITNOTE row in ESKA.db keyed on the integer SEQ. The other columns are CUSTNO,
 * CUSTNAME, NOTE_VISIT, three FOTO columns and FLAG_KIRIM, all stored as strings that start empty.
 * Getters and setters expose each field directly.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FVISITNOTE")
public class FVisitNoteModel {
    /**
     * SEQ is the primary key but, unlike an autoIncrement column, it is not marked for generation,
     * so within this class its value comes only from setSEQ. Two instances that are never given a
     * value both hold 0.
     */
    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int SEQ = 0;

    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String CUSTNO = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String CUSTNAME = "";

    /**
     * NOTE_VISIT is capped at 50 characters, narrower than each FOTO column at 150.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String NOTE_VISIT = "";

    /**
     * FOTO1 to FOTO3 are three separate columns rather than a collection, so adding a fourth slot
     * means adding a new annotated field and its accessors.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String FOTO1 = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String FOTO2 = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String FOTO3 = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_KIRIM = "";

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public void setFLAG_KIRIM(String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
    }

    public String getFOTO1() {
        return FOTO1;
    }

    public void setFOTO1(String FOTO1) {
        this.FOTO1 = FOTO1;
    }

    public String getFOTO2() {
        return FOTO2;
    }

    public void setFOTO2(String FOTO2) {
        this.FOTO2 = FOTO2;
    }

    public String getFOTO3() {
        return FOTO3;
    }

    public void setFOTO3(String FOTO3) {
        this.FOTO3 = FOTO3;
    }

    public String getNOTE_VISIT() {
        return NOTE_VISIT;
    }

    public void setNOTE_VISIT(String NOTE_VISIT) {
        this.NOTE_VISIT = NOTE_VISIT;
    }

    public int getSEQ() {
        return SEQ;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }
}
