/*
 * Holds one row of RPT_CARDVISIT_SPV_YTD in ESKA.db, mapped by @Column annotations with plain
 * accessors. It drops MONTH from RptCardVisitSpvMtdModel, leaving SLSNO, KODECABANG and YEARS as
 * the three flagged key fields, with TARGET, QTY and VALUE as data.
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
        name = "RPT_CARDVISIT_SPV_YTD"
)
public class RptCardVisitSpvYtdModel {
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

    /**
     * YEARS is the only period field here, text 4 wide, so one set of key values covers a whole
     * year for its codes.
     */
    @Column(
            length = 4,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String YEARS = "";

    /**
     * QTY is an int and VALUE a double typed MONEY; both start at 0 and cannot be null.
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
     * Setters assign without validation, so a null KODECABANG or YEARS is held as given.
     */
    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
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
