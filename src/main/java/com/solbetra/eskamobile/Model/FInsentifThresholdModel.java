/*
 * Holds one row of FINSENTIF_THRESHOLD in ESKA.db, with each getter and setter touching one field
 * and nothing else. Every field is a key part, so the class has no payload beyond its own key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FINSENTIF_THRESHOLD")
public class FInsentifThresholdModel {
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_RULE = ""; //  nvarchar(5) primary key
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_PERIOD = ""; // nvarchar(5) primary key
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_CLASS = "";// nvarchar(10) primary key
    /**
     * SEQ_HEADER and MINIMAL start at 0 and 0.0; since both are key parts, one rule, period and
     * class can hold several rows, for example SEQ_HEADER 1 with MINIMAL 50.0 and SEQ_HEADER 2
     * with MINIMAL 75.0.
     */
    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int SEQ_HEADER = 0; // integer primary key
    @Column(type = FieldTypeEnum.FLOAT, primaryKey = true)
    private double MINIMAL = 0.0;

    public String getID_CLASS() {
        return ID_CLASS;
    }

    public String getID_PERIOD() {
        return ID_PERIOD;
    }

    public String getID_RULE() {
        return ID_RULE;
    }

    public double getMINIMAL() {
        return MINIMAL;
    }

    public int getSEQ_HEADER() {
        return SEQ_HEADER;
    }

    public void setID_CLASS(String ID_CLASS) {
        this.ID_CLASS = ID_CLASS;
    }

    public void setID_PERIOD(String ID_PERIOD) {
        this.ID_PERIOD = ID_PERIOD;
    }

    public void setID_RULE(String ID_RULE) {
        this.ID_RULE = ID_RULE;
    }

    /**
     * Changing MINIMAL changes the row's key, not just a value in it.
     */
    public void setMINIMAL(double MINIMAL) {
        this.MINIMAL = MINIMAL;
    }

    public void setSEQ_HEADER(int SEQ_HEADER) {
        this.SEQ_HEADER = SEQ_HEADER;
    }
}
