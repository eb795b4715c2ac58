/*
 * Represents one row of the FSHELFING_REGIST table in ESKA.db, with @Column metadata on each field
 * and plain accessors. Five of its six columns are flagged primaryKey and only FLAGNEW is not.
 * Setting RAKID, RAKNM, CUSTNO, PCODE or TGL therefore changes which key the instance carries.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSHELFING_REGIST")
public class FShelfingRegistModel
{
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RAKID = "";

    /**
     * RAKNM and CUSTNO declare length 50 here. That is wider than the 25 declared for RAKNAME and
     * the 18 declared for CUSTNO in FShelfingHModel.
     */
    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RAKNM = "";

    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    /**
     * The only non-key column. It declares length 1, and the setter does not enforce that.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGNEW = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";

    public String getCUSTNO() {
        return this.CUSTNO;
    }

    public String getFLAGNEW() {
        return this.FLAGNEW;
    }

    public String getPCODE() {
        return this.PCODE;
    }

    public String getRAKID() {
        return this.RAKID;
    }

    public String getRAKNM() {
        return this.RAKNM;
    }

    public String getTGL() {
        return this.TGL;
    }

    public void setCUSTNO(String custNo) {
        this.CUSTNO = custNo;
    }

    public void setFLAGNEW(String flagNew) {
        this.FLAGNEW = flagNew;
    }

    public void setPCODE(String pcode) {
        this.PCODE = pcode;
    }

    public void setRAKID(String rakId) {
        this.RAKID = rakId;
    }

    public void setRAKNM(String rakNm) {
        this.RAKNM = rakNm;
    }

    public void setTGL(String tgl) {
        this.TGL = tgl;
    }
}
