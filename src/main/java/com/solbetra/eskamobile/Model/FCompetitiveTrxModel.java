/*
 * Holds one FCOMPETITIVE_TRX row of ESKA.db that links PROJECT_ID, KODE, RS, TGL and CUSTNO, all
 * NVARCHAR of length 15 and all read and written through plain accessors. No column carries
 * primaryKey, so nothing in these annotations marks two rows with equal values as duplicates.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCOMPETITIVE_TRX")
public class FCompetitiveTrxModel {

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getKODE() {
        return KODE;
    }

    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    public String getRS() {
        return RS;
    }

    public String getTGL() {
        return TGL;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
    }

    public void setRS(String RS) {
        this.RS = RS;
    }

    /**
     * TGL is held as text rather than a date type, so its format is whatever the caller passes to
     * setTGL.
     */
    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
	private String PROJECT_ID="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
	private String KODE="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
	private String RS="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
	private String TGL="";
	@Column(type = FieldTypeEnum.NVARCHAR, length = 15)
	private String CUSTNO="";
}
