/*
 * Holds one row of FTPR3_D5 in ESKA.db, keyed by the text KODE together with the numeric NO.
 * Because NO is part of the key, one KODE can have several rows, each with a different NO.
 * MINRANGE, MAXRANGE, TPERCENT, TVALUE and TQTY are doubles starting at zero, and TXQTY is text.
 * The accessors store every value as given.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTPR3_D5")
public class FTpr3D5Model {

    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    /**
     * NO is declared FLOAT yet serves as a key column, so its double value, such as 1.0 versus
     * 2.0, is what tells rows with the same KODE apart.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.FLOAT)
    private double NO = 0;
    /**
     * Nothing here ties MINRANGE to MAXRANGE, because each is set independently. A row could hold
     * MINRANGE 10 and MAXRANGE 5 without error.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double MINRANGE = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double MAXRANGE = 0;
    /**
     * TPERCENT and TVALUE are declared MONEY, while TQTY is declared FLOAT.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double TPERCENT = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double TVALUE = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double TQTY = 0;
    /**
     * TXQTY is a separate 15-character text field. Setting TQTY does not change it, and setting
     * TXQTY does not change TQTY.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String TXQTY = "";

    public String getKODE() {
        return KODE;
    }

    public double getMAXRANGE() {
        return MAXRANGE;
    }

    public double getMINRANGE() {
        return MINRANGE;
    }

    public double getNO() {
        return NO;
    }

    public double getTPERCENT() {
        return TPERCENT;
    }

    public double getTQTY() {
        return TQTY;
    }

    public double getTVALUE() {
        return TVALUE;
    }

    public String getTXQTY() {
        return TXQTY;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setMAXRANGE(double MAXRANGE) {
        this.MAXRANGE = MAXRANGE;
    }

    public void setMINRANGE(double MINRANGE) {
        this.MINRANGE = MINRANGE;
    }

    public void setNO(double NO) {
        this.NO = NO;
    }

    public void setTPERCENT(double TPERCENT) {
        this.TPERCENT = TPERCENT;
    }

    public void setTQTY(double TQTY) {
        this.TQTY = TQTY;
    }

    public void setTVALUE(double TVALUE) {
        this.TVALUE = TVALUE;
    }

    public void setTXQTY(String TXQTY) {
        this.TXQTY = TXQTY;
    }
}
