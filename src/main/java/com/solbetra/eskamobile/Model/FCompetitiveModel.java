/*
 * Holds one FCOMPETITIVE row of ESKA.db as three text fields, KODE, KET and FLAG_FT, each with a
 * plain getter and setter. No column carries primaryKey.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCOMPETITIVE")
public class FCompetitiveModel {

    public String getFLAG_FT() {
        return FLAG_FT;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public void setFLAG_FT(String FLAG_FT) {
        this.FLAG_FT = FLAG_FT;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
	private String KODE="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
	private String KET="";
    /**
     * FLAG_FT is a one-character column by annotation, but its setter stores a longer string or
     * null unchanged.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
	private String FLAG_FT="";
    
}
