/*
 * Holds one row of table FLTTKK_D in ESKA.db: SEQ, CUSTNO, KODE_H, KODE_D and a DESC text, all
 * Strings with plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLTTKK_D")
public class FLttkkDModel {
    /**
     * SEQ is a String, so any ordering by it compares characters: "10" sorts before "9" when
     * compared as text.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SEQ ="";
    /**
     * No field in this class is marked primaryKey, and every field defaults to "".
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String CUSTNO ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String KODE_H ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String KODE_D ="";
    /**
     * DESC allows up to 225 characters, the longest column in this class.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 225)
    private String DESC ="";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDESC() {
        return DESC;
    }

    public String getKODE_D() {
        return KODE_D;
    }

    public String getKODE_H() {
        return KODE_H;
    }

    public String getSEQ() {
        return SEQ;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

    public void setKODE_D(String KODE_D) {
        this.KODE_D = KODE_D;
    }

    public void setKODE_H(String KODE_H) {
        this.KODE_H = KODE_H;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }
}
