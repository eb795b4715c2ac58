/*
 * Holds one FPRICE_FEED_REMARKS row from ESKA.db. The annotated fields give each column's type and
 * length, and the accessors read and write them unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")

@Table(name = "FPRICE_FEED_REMARKS")

public class FPriceFeedRemarksModel {
    /**
     * ID, PRLIN and PERIOD are all marked primaryKey, so the three values together identify a row;
     * NAME is not part of the key.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String ID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String NAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String PRLIN = "";
    @Column(length = 7, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PERIOD = "";
    /**
     * Declared as MONEY yet held in an int, so only whole amounts pass through getNOMINAL and
     * setNOMINAL, and an unset value reads as 0.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private int NOMINAL = 0;

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public int getNOMINAL() {
        return NOMINAL;
    }

    public String getPERIOD() {
        return PERIOD;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNOMINAL(int NOMINAL) {
        this.NOMINAL = NOMINAL;
    }

    public void setPERIOD(String PERIOD) {
        this.PERIOD = PERIOD;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }
}
