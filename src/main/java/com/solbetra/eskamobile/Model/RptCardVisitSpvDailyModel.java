/*
 * Holds one row of RPT_CARDVISIT_SPV_DAILY in ESKA.db, with fields mapped to columns by @Column
 * annotations and exposed through plain getters and setters. The day is kept as three separate
 * text parts, YEARS (4 wide), MONTH (2) and DATE (2), which join SLSNO and KODECABANG as the five
 * fields flagged primaryKey. TARGET, QTY and VALUE are the only unflagged fields.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(
        name = "ESKA.db"
)
@Table(
        name = "RPT_CARDVISIT_SPV_DAILY"
)
public class RptCardVisitSpvDailyModel {
    /* Table Field name */

    @Column(
            length = 10,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String SLSNO = "";

    @Column(
            length = 25,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String KODECABANG = "";

    /**
     * TARGET is NVARCHAR text of width 5, not a number, so code comparing it with QTY or VALUE has
     * to parse it first.
     */
    @Column(
            length = 5,
            type = FieldTypeEnum.NVARCHAR
    )
    private String TARGET = "";

    @Column(
            length = 4,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String YEARS = "";
    @Column(
            length = 2,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String MONTH = "";

    @Column(
            length = 2,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String DATE = "";

    /**
     * QTY and VALUE are primitives, so they start at 0 and can never be null; an unset record
     * reads as zero rather than missing.
     */
    @Column(
            type = FieldTypeEnum.INTEGER
    )
    private int QTY = 0;

    @Column(
            type = FieldTypeEnum.MONEY
    )
    private double VALUE = 0;

    public String getDATE() {
        return DATE;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public String getMONTH() {
        return MONTH;
    }

    public int getQTY() {
        return QTY;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTARGET() {
        return TARGET;
    }

    public double getVALUE() {
        return VALUE;
    }

    public String getYEARS() {
        return YEARS;
    }

    /**
     * Setters copy the argument in without checks, so a MONTH or DATE longer than 2 characters is
     * held in the object unchanged.
     */
    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setMONTH(String MONTH) {
        this.MONTH = MONTH;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTARGET(String TARGET) {
        this.TARGET = TARGET;
    }

    public void setVALUE(double VALUE) {
        this.VALUE = VALUE;
    }

    public void setYEARS(String YEARS) {
        this.YEARS = YEARS;
    }
}
