/*
 * Row holder for the FREASON_POP table in ESKA.db, keyed on KODE and TYPEOUT together, with two
 * text columns KET1 and KET2 and four PIL columns. The same KODE can appear under several TYPEOUT
 * values, each as its own row.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FREASON_POP")
public class FReasonPopModel {

    /**
     * KODE allows 4 characters and TYPEOUT 20; both start empty, so an instance with neither set
     * has an empty composite key.
     */
    @Column(length = 4, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TYPEOUT = "";

    /**
     * KET1 allows 35 characters and KET2 only 30; the setters do not trim or check, so text longer
     * than the declared length is stored as given.
     */
    @Column(length = 35, type = FieldTypeEnum.NVARCHAR)
    private String KET1 = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String KET2 = "";

    /**
     * The four PIL columns each hold up to 20 characters as independent fields with no collection
     * over them, so each one is read and written through its own getter and setter.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PIL1 = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PIL2 = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PIL3 = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PIL4 = "";

    public String getKET1() {
        return KET1;
    }

    public String getKET2() {
        return KET2;
    }

    public String getKODE() {
        return KODE;
    }

    public String getPIL1() {
        return PIL1;
    }

    public String getPIL2() {
        return PIL2;
    }

    public String getPIL3() {
        return PIL3;
    }

    public String getPIL4() {
        return PIL4;
    }

    public String getTYPEOUT() {
        return TYPEOUT;
    }

    public void setKET1(String KET1) {
        this.KET1 = KET1;
    }

    public void setKET2(String KET2) {
        this.KET2 = KET2;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setPIL1(String PIL1) {
        this.PIL1 = PIL1;
    }

    public void setPIL2(String PIL2) {
        this.PIL2 = PIL2;
    }

    public void setPIL3(String PIL3) {
        this.PIL3 = PIL3;
    }

    public void setPIL4(String PIL4) {
        this.PIL4 = PIL4;
    }

    public void setTYPEOUT(String TYPEOUT) {
        this.TYPEOUT = TYPEOUT;
    }
}
