/*
 * Holds one FCOUNTRY row of ESKA.db as two text fields, KODE (up to 15 characters) and KET (up to
 * 50), with plain accessors. No column carries primaryKey.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCOUNTRY")
public class FCountryModel {

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    /**
     * Both fields start as "", so the getters return "" rather than null on a fresh object.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
	private String KODE="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
	private String KET="";
    
}
