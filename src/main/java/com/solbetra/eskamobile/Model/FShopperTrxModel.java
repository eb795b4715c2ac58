/*
 * Maps one row of the FSHOPPER_TRX table in ESKA.db to plain fields, and the annotations give each
 * column's type, length and key flag. Every field starts as an empty string or 0, and each
 * accessor only reads or writes its own field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSHOPPER_TRX")
public class FShopperTrxModel {

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGL="";

    /**
     * TELP and PCODE are the only fields flagged as key, so records that differ only in TGL, QTY,
     * XQTY, LA or LG share the same key values.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50, primaryKey = true)
    private String TELP="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String PCODE="";

    /**
     * QTY is a double to match the FLOAT column; XQTY is a separate text column that nothing here
     * derives from QTY.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY = 0;

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String XQTY="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String LA="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String LG="";
    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getQTY() {
        return QTY;
    }

    public String getTELP() {
        return TELP;
    }

    public String getTGL() {
        return TGL;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setTELP(String TELP) {
        this.TELP = TELP;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
