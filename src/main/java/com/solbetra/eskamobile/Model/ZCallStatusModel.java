/*
 * Row holder for Z_CALLSTATUS in ESKA.db, keyed by PERIODE, KODECABANG and CUSTNO together, so
 * there is at most one row for each customer, branch and period combination. It holds ISEC and two
 * 10-character date strings, LVISITDATE and LECDATE. Every field is exposed through a plain getter
 * and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "Z_CALLSTATUS")
public class ZCallStatusModel {
    /**
     * PERIODE allows 6 characters, while the other two key parts allow 20 each.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 6)
    private String PERIODE = "";
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 20)
    private String KODECABANG = "";
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 20)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private double ISEC = 0.00;
    /**
     * LVISITDATE and LECDATE allow 10 characters each, half the 20 used for date strings in
     * STORAGE_FILE and T_VISIT.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String LVISITDATE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String LECDATE = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public double getISEC() {
        return ISEC;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public String getLECDATE() {
        return LECDATE;
    }

    public String getLVISITDATE() {
        return LVISITDATE;
    }

    public String getPERIODE() {
        return PERIODE;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setISEC(double ISEC) {
        this.ISEC = ISEC;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setLECDATE(String LECDATE) {
        this.LECDATE = LECDATE;
    }

    public void setLVISITDATE(String LVISITDATE) {
        this.LVISITDATE = LVISITDATE;
    }

    public void setPERIODE(String PERIODE) {
        this.PERIODE = PERIODE;
    }
}
