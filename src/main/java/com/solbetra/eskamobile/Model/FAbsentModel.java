/*
 * Carries one row of the FABSENT table in ESKA.db as eight text fields, each with a getter and
 * setter that only read or write it. No field is flagged as a primary key, so this class marks no
 * column as identifying a row. Every field starts as an empty string, and declared lengths range
 * from 1 to 100.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FABSENT")
public class FAbsentModel {
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIME = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";
    /**
     * STATUS and FLAG_BACK are declared with length 1; their setters store longer or null values
     * unchanged.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STATUS = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_BACK = "";
    /**
     * JARAK is text, not a number, so any arithmetic on it needs parsing first.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String JARAK = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FT = "";
    /**
     * TRANSDATE is declared with length 10 and TIME with 20; both are strings, so their format is
     * whatever the caller stores.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TRANSDATE = "";

    public FAbsentModel() {
    }

    public String getFLAG_BACK() {
        return FLAG_BACK;
    }

    public String getFT() {
        return FT;
    }

    public String getJARAK() {
        return JARAK;
    }

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTIME() {
        return TIME;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public void setFLAG_BACK(String FLAG_BACK) {
        this.FLAG_BACK = FLAG_BACK;
    }

    public void setFT(String FT) {
        this.FT = FT;
    }

    public void setJARAK(String JARAK) {
        this.JARAK = JARAK;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
