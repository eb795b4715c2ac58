/*
 * Holds one row of the FPRLIN_PRC table in ESKA.db as a plain mutable object. The annotations
 * record the table name, each column's declared type and length, and PRLIN as the single key
 * column. The getters and setters only read and write the fields, with no checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPRLIN_PRC")
public class FPrlinPrcModel {

    @Column(length = 20 , type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PRLIN ="";

    @Column(length = 25 , type = FieldTypeEnum.NVARCHAR)
    private String PRLINAME ="";

    @Column(length = 1 , type = FieldTypeEnum.NVARCHAR)
    private String KOMPFLAG ="";

    /**
     * SEQ is the only numeric column here and starts at 0, so an object that was never filled
     * reports 0 rather than an absent value.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SEQ = 0;

    public String getKOMPFLAG() {
        return KOMPFLAG;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getPRLINAME() {
        return PRLINAME;
    }

    public int getSEQ() {
        return SEQ;
    }

    public void setKOMPFLAG(String KOMPFLAG) {
        this.KOMPFLAG = KOMPFLAG;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setPRLINAME(String PRLINAME) {
        this.PRLINAME = PRLINAME;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

}
