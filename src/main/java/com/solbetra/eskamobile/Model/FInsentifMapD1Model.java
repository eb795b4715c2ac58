/*
 * Holds one row of FINSENTIF_MAP_D1 in ESKA.db, with getters and setters that only return or
 * assign a field. Six fields are marked as key parts, including the two doubles MIN and MAX, so
 * one ID_PERIOD, ID_MAP, TYPE and DETAIL combination can hold several rows that differ only in
 * their MIN and MAX values.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FINSENTIF_MAP_D1")
public class FInsentifMapD1Model {
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_PERIOD = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_MAP = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private int TYPE = 0; // nvarchar(20)
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String DETAIL = "";// nvarchar(20)

    @Column(length = 80, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = ""; // 	nvarchar(80)
    @Column(length = 20, type = FieldTypeEnum.MONEY)
    private double VALUE = 0.0;
    /**
     * Because MIN and MAX are key parts, a row with MIN 0.0 and MAX 100.0 and one with MIN 100.0
     * and MAX 200.0 under the same other keys are distinct; neither setter checks that MIN stays
     * at or below MAX.
     */
    @Column(length = 20, type = FieldTypeEnum.FLOAT, primaryKey = true)
    private double MIN = 0.0;
    @Column(length = 20, type = FieldTypeEnum.FLOAT, primaryKey = true)
    private double MAX = 0.0;

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getDETAIL() {
        return DETAIL;
    }

    public String getID_MAP() {
        return ID_MAP;
    }

    public String getID_PERIOD() {
        return ID_PERIOD;
    }

    public double getMAX() {
        return MAX;
    }

    public double getMIN() {
        return MIN;
    }

    /**
     * Returns 0 until setTYPE is called, since the field starts at 0 rather than at an empty
     * value.
     */
    public int getTYPE() {
        return TYPE;
    }

    public double getVALUE() {
        return VALUE;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setDETAIL(String DETAIL) {
        this.DETAIL = DETAIL;
    }

    public void setID_MAP(String ID_MAP) {
        this.ID_MAP = ID_MAP;
    }

    public void setID_PERIOD(String ID_PERIOD) {
        this.ID_PERIOD = ID_PERIOD;
    }

    public void setMAX(double MAX) {
        this.MAX = MAX;
    }

    public void setMIN(double MIN) {
        this.MIN = MIN;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public void setVALUE(double VALUE) {
        this.VALUE = VALUE;
    }
}
