/*
 * Mutable bean for one FORDER_OOS row in ESKA.db. CUSTNO and PCODE are flagged primaryKey, and
 * QTY, XQTY and NOTE hold the data; the accessors only read or replace fields.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_OOS")
public class FOrderOOSModel {
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * QTY is a numeric int column, while XQTY below is free NVARCHAR text of length 15. The class
     * does not derive one from the other, so the code that fills them must keep them consistent.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String NOTE = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public int getQTY() {
        return QTY;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
