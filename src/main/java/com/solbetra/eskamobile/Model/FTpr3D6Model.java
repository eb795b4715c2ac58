/*
 * Holds one row of FTPR3_D6 in ESKA.db, keyed by KODE with 30 characters and PCODE with 40. One
 * KODE can therefore carry several rows, one for each PCODE. Each row adds MINRP declared MONEY,
 * MINQTY declared FLOAT, the text fields XMINQTY and PCODE_PRC, and a one-character FLAGADA.
 * Numbers start at 0d and text starts empty, and the setters store values unchecked.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTPR3_D6")
public class FTpr3D6Model {
    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    /**
     * PCODE declares 40 characters, while PCODE_PRC declares 25.
     */
    @Column(primaryKey = true, length = 40, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    @Column(type = FieldTypeEnum.MONEY)
    private double MINRP = 0d;
    @Column(type = FieldTypeEnum.FLOAT)
    private double MINQTY = 0d;
    /**
     * XMINQTY is text of 15 characters, kept apart from the numeric MINQTY. This mirrors TXQTY
     * beside TQTY in FTpr3D5Model.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XMINQTY = "";
    /**
     * FLAGADA declares one character, but its setter stores a string of any length.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGADA = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String PCODE_PRC = "";

    public String getFLAGADA() {
        return FLAGADA;
    }

    public String getKODE() {
        return KODE;
    }

    public double getMINQTY() {
        return MINQTY;
    }

    public double getMINRP() {
        return MINRP;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODE_PRC() {
        return PCODE_PRC;
    }

    public String getXMINQTY() {
        return XMINQTY;
    }

    public void setFLAGADA(String FLAGADA) {
        this.FLAGADA = FLAGADA;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setMINQTY(double MINQTY) {
        this.MINQTY = MINQTY;
    }

    public void setMINRP(double MINRP) {
        this.MINRP = MINRP;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODE_PRC(String PCODE_PRC) {
        this.PCODE_PRC = PCODE_PRC;
    }

    public void setXMINQTY(String XMINQTY) {
        this.XMINQTY = XMINQTY;
    }
}
