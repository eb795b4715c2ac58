/*
 * Holds one row of the FRUTE_DAY_G table in the ESKA.db database as a plain mutable bean, with
 * annotations giving each field's column type, width and key role. Three text columns, TGL, CUSTNO
 * and FLAG_RUTE, are flagged as primary key, so a row is identified by the three together. The
 * other columns are five integers and five text values. Callers create an instance, fill it
 * through the setters and read it back through the getters; nothing is computed or checked here.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FRUTE_DAY_G")
public class FRuteDayGModel {
    /**
     * TGL, CUSTNO and FLAG_RUTE make up the composite key. Two rows with the same TGL and CUSTNO
     * but different FLAG_RUTE values are separate keys.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TGL = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String FLAG_RUTE = "";
    /**
     * The five INTEGER columns default to 0, so an unset field looks the same as a stored zero.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int TAHUN = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int PERIODE = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int BULAN = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int PEKAN = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int JWEEK = 0;
    /**
     * WEEKSD, WEEKED, PERIODESD and PERIODEED are 10-wide text columns, not a date type, so the
     * bean does no parsing or range check on them.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String WEEKSD = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String WEEKED = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PERIODESD = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PERIODEED = "";
    @Column(length = 4, type = FieldTypeEnum.NVARCHAR)
    private String NORUTE = "";

    public int getBULAN() {
        return BULAN;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG_RUTE() {
        return FLAG_RUTE;
    }

    public int getJWEEK() {
        return JWEEK;
    }

    public String getNORUTE() {
        return NORUTE;
    }

    public int getPEKAN() {
        return PEKAN;
    }

    public int getPERIODE() {
        return PERIODE;
    }

    public String getPERIODEED() {
        return PERIODEED;
    }

    public String getPERIODESD() {
        return PERIODESD;
    }

    public int getTAHUN() {
        return TAHUN;
    }

    public String getTGL() {
        return TGL;
    }

    public String getWEEKED() {
        return WEEKED;
    }

    public String getWEEKSD() {
        return WEEKSD;
    }

    /**
     * Setters store the argument as given, with no null, trim or width check; passing null
     * replaces the "" default.
     */
    public void setBULAN(int BULAN) {
        this.BULAN = BULAN;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG_RUTE(String FLAG_RUTE) {
        this.FLAG_RUTE = FLAG_RUTE;
    }

    public void setJWEEK(int JWEEK) {
        this.JWEEK = JWEEK;
    }

    public void setNORUTE(String NORUTE) {
        this.NORUTE = NORUTE;
    }

    public void setPEKAN(int PEKAN) {
        this.PEKAN = PEKAN;
    }

    public void setPERIODE(int PERIODE) {
        this.PERIODE = PERIODE;
    }

    public void setPERIODEED(String PERIODEED) {
        this.PERIODEED = PERIODEED;
    }

    public void setPERIODESD(String PERIODESD) {
        this.PERIODESD = PERIODESD;
    }

    public void setTAHUN(int TAHUN) {
        this.TAHUN = TAHUN;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    public void setWEEKED(String WEEKED) {
        this.WEEKED = WEEKED;
    }

    public void setWEEKSD(String WEEKSD) {
        this.WEEKSD = WEEKSD;
    }
}
