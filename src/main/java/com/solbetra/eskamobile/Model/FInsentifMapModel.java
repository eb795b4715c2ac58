/*
 * Holds one row of FINSENTIF_MAP in ESKA.db as plain fields, each with one getter and one setter
 * that neither validates nor converts. Six String fields carry primaryKey = true, so a row is
 * named by its period, class, type, rule and two category ids together, and only CONTRIBUTION and
 * THRESHOLD sit outside the key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FINSENTIF_MAP")
public class FInsentifMapModel {
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_PERIOD = ""; // 	nvarchar(5)
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_CLASS = ""; // nvarchar(10)
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TYPE = "";
    /**
     * ID_RULE, ID_PERIOD and ID_CLASS use the same names and lengths as key fields of
     * FInsentifThresholdModel; no code in this class links the two.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_RULE = ""; // 	nvarchar(5)

    /**
     * Both category ids are length-5 key parts, as wide as FInsentifKategoriModel.ID and
     * FInsentifKategoriD1Model.ID_KATEGORI; swapping their values gives a different key.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_KATEGORI1 = ""; // nvarchar(5)
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_KATEGORI2 = "";// nvarchar(5)
    @Column(type = FieldTypeEnum.FLOAT)
    private double CONTRIBUTION = 0.0;// 	float
    /**
     * Declared one character wide and empty by default; setTHRESHOLD does not enforce the width.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String THRESHOLD = ""; // nvarchar(1)

    public double getCONTRIBUTION() {
        return CONTRIBUTION;
    }

    public String getID_CLASS() {
        return ID_CLASS;
    }

    public String getID_KATEGORI1() {
        return ID_KATEGORI1;
    }

    public String getID_KATEGORI2() {
        return ID_KATEGORI2;
    }

    public String getID_PERIOD() {
        return ID_PERIOD;
    }

    public String getID_RULE() {
        return ID_RULE;
    }

    public String getTHRESHOLD() {
        return THRESHOLD;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setCONTRIBUTION(double CONTRIBUTION) {
        this.CONTRIBUTION = CONTRIBUTION;
    }

    public void setID_CLASS(String ID_CLASS) {
        this.ID_CLASS = ID_CLASS;
    }

    public void setID_KATEGORI1(String ID_KATEGORI1) {
        this.ID_KATEGORI1 = ID_KATEGORI1;
    }

    public void setID_KATEGORI2(String ID_KATEGORI2) {
        this.ID_KATEGORI2 = ID_KATEGORI2;
    }

    public void setID_PERIOD(String ID_PERIOD) {
        this.ID_PERIOD = ID_PERIOD;
    }

    public void setID_RULE(String ID_RULE) {
        this.ID_RULE = ID_RULE;
    }

    public void setTHRESHOLD(String THRESHOLD) {
        this.THRESHOLD = THRESHOLD;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
