/*
 * Holds one row of the table named FREASON_TRX in ESKA.db; all seven fields are NVARCHAR columns.
 * Five of them, CUSTNO, SLSNO, PRLIN, TGL and ORDERNO, are marked primaryKey, so only REASON and
 * FREETEKS sit outside the declared key. Values move in and out solely through plain getters and
 * setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FREASON_TRX")
public class FReasonTrxModel {
    /**
     * CUSTNO, SLSNO and PRLIN are key fields declared 20 characters long. TGL and ORDERNO below
     * are key fields declared 10.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String SLSNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String PRLIN = "";
    /**
     * REASON and FREETEKS are the only non-key columns, declared 30 and 50 characters long.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
    private String REASON = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String  TGL = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String ORDERNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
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

    /**
     * Setters copy the argument straight into the field. None trims, validates or rejects null, so
     * a key field set to null no longer holds its empty-string default.
     */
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
