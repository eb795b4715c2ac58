/*
 * Holds one row of the FRUTE_NOT_VISIT table in ESKA.db as a mutable bean. Four text columns, TGL,
 * BID, MUID and CUSTNO, form the primary key, and FLAG_VISIT is the only non-key column.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FRUTE_NOT_VISIT")
public class FRuteNotVisitModel {
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TGL = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String BID = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String MUID = "";
    /**
     * CUSTNO is declared 18 wide here, while FRuteDayGModel declares its CUSTNO 50 wide.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO = "";
    /**
     * A one-character flag; the values it takes are not defined in this class.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_VISIT = "";

    public String getBID() {
        return BID;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG_VISIT() {
        return FLAG_VISIT;
    }

    public String getMUID() {
        return MUID;
    }

    public String getTGL() {
        return TGL;
    }

    /**
     * Setters assign without checking, so nothing stops a key field from staying at its default or
     * becoming null.
     */
    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG_VISIT(String FLAG_VISIT) {
        this.FLAG_VISIT = FLAG_VISIT;
    }

    public void setMUID(String MUID) {
        this.MUID = MUID;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
}
