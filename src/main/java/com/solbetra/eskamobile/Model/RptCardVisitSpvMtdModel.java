/*
 * Holds one row of RPT_CARDVISIT_SPV_MTD in ESKA.db through @Column-annotated fields with plain
 * getters and setters. It has the same fields as RptCardVisitSpvDailyModel except DATE, so its
 * flagged key is SLSNO, KODECABANG, YEARS and MONTH, with TARGET, QTY and VALUE as unflagged data.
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
        name = "RPT_CARDVISIT_SPV_MTD"
)
public class RptCardVisitSpvMtdModel {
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
    /**
     * With YEARS, MONTH fixes the period of a record; there is no day field here, so a split by
     * day exists only in the daily model.
     */
    @Column(
            length = 2,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String MONTH = "";

    /**
     * QTY and VALUE are primitives that start at 0, so a period with no data set reads as zero
     * rather than null.
     */
    @Column(
            type = FieldTypeEnum.INTEGER
    )
    private int QTY = 0;

    @Column(
            type = FieldTypeEnum.MONEY
    )
    private double VALUE = 0;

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
     * Setters store values unchanged, without width or null checks.
     */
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
