/*
 * Holds one row of the FCHANNEL table in ESKA.db as two text fields, KODE and NAME. Each field is
 * read and written only through its plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCHANNEL")
public class FChannelModel {

    public String getKODE() {
        return KODE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    /**
     * Both columns are NVARCHAR of length 15, and neither carries primaryKey. Each starts as "",
     * so a fresh object returns "" rather than null.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
	private String KODE="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
	private String NAME="";
    
}
