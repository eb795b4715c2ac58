/*
 * Row holder for the FREASON_LOST table in ESKA.db, tying CUSTNO, SLSNO and PRLIN to a REASON text
 * for a given TGL and ORDERNO, with FREETEKS holding up to 50 characters of free text. Five
 * columns together form the primary key, so a row is unique only for that full combination.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FREASON_LOST")
public class FReasonLostModel {

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";

    /**
     * REASON is not part of the key, so a different reason for the same CUSTNO, SLSNO, PRLIN, TGL
     * and ORDERNO has the same key and is not a second row.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String REASON = "";

    /**
     * TGL and ORDERNO are text of at most 10 characters, and the setters enforce no format or
     * length.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String FREETEKS = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFREETEKS() {
        return FREETEKS;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getREASON() {
        return REASON;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTGL() {
        return TGL;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
}
