/*
 * Holds one FUNIT_OT row for ESKA.db: an int KODE key plus four NVARCHAR string fields, each
 * carrying @Column length and type metadata. Getters and setters copy values in and out with no
 * validation. String fields start empty and KODE starts at 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FUNIT_OT")
public class FUnitOTModel {

    /**
     * KODE is an int starting at 0 and tagged as an auto-increment primary key, so getKODE returns
     * 0 for an object whose key was never set.
     */
    @Column(length = 10, type = FieldTypeEnum.INTEGER, primaryKey = true, autoIncrement = true)
    private int KODE = 0;
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO ="";
    /**
     * TYPE allows 50 characters here, five times the 10 allowed for TYPE in FTYPEOUT.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TYPE ="";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String UNIT ="";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO ="";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFOTO() {
        return FOTO;
    }

    public int getKODE() {
        return KODE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    /**
     * Any int is accepted, including 0 or a negative value; nothing here checks it against
     * existing keys.
     */
    public void setKODE(int KODE) {
        this.KODE = KODE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }
}
