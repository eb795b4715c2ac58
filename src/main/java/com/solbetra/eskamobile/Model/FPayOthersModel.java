/*
 * Mutable bean for one FPAY_OTHERS row in ESKA.db, with KODE flagged primaryKey. It holds KET, a
 * pair of MONEY columns MIN_VALUE and MAX_VALUE, and four single-character FLAG_ columns, and its
 * accessors pass values straight through.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPAY_OTHERS")
public class FPayOthersModel {
    @Column(length = 10,  primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 150,  type = FieldTypeEnum.NVARCHAR)
    private String  KET = "";
    /**
     * MIN_VALUE and MAX_VALUE are doubles that default to 0, and neither setter compares them, so
     * nothing here keeps MIN_VALUE at or below MAX_VALUE.
     */
    @Column( type = FieldTypeEnum.MONEY)
    private double MIN_VALUE = 0;
    @Column( type = FieldTypeEnum.MONEY)
    private double MAX_VALUE = 0;
    /**
     * Each FLAG_ column is declared as NVARCHAR of length 1, but the field is a String and
     * setFLAG_CAP accepts a string of any length.
     */
    @Column( length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CAP = "";
    @Column( length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CHEQ = "";
    @Column( length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_GIRO = "";
    @Column( length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_TRANS = "";

    public String getFLAG_CAP() {
        return FLAG_CAP;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public double getMAX_VALUE() {
        return MAX_VALUE;
    }

    public double getMIN_VALUE() {
        return MIN_VALUE;
    }

    public void setFLAG_CAP(String FLAG_CAP) {
        this.FLAG_CAP = FLAG_CAP;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setMAX_VALUE(double MAX_VALUE) {
        this.MAX_VALUE = MAX_VALUE;
    }

    public void setMIN_VALUE(double MIN_VALUE) {
        this.MIN_VALUE = MIN_VALUE;
    }
}
