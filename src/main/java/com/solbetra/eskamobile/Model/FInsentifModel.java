/*
 * Holds one row of FINSENTIF in ESKA.db: a single key KODEINCENTIVE, a description and two double
 * amounts, each field read and written by its own getter and setter with nothing derived between
 * them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FINSENTIF")
@Deprecated
public class FInsentifModel {
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String KODEINCENTIVE = ""; // nvarchar(50)
    @Column(length = 250, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = "";// nvarchar(250)
    /**
     * Neither amount is computed from the other here; both start at 0d and change only through
     * their setters.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double AMOUNT_TARGET = 0d;// double
    @Column(type = FieldTypeEnum.DOUBLE)
    private double AMOUNT_CAPAI = 0d;// double

    public double getAMOUNT_CAPAI() {
        return AMOUNT_CAPAI;
    }

    public double getAMOUNT_TARGET() {
        return AMOUNT_TARGET;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getKODEINCENTIVE() {
        return KODEINCENTIVE;
    }

    public void setAMOUNT_CAPAI(double AMOUNT_CAPAI) {
        this.AMOUNT_CAPAI = AMOUNT_CAPAI;
    }

    public void setAMOUNT_TARGET(double AMOUNT_TARGET) {
        this.AMOUNT_TARGET = AMOUNT_TARGET;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setKODEINCENTIVE(String KODEINCENTIVE) {
        this.KODEINCENTIVE = KODEINCENTIVE;
    }
}
