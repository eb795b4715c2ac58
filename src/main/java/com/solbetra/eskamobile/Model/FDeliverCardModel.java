/*
 * Holds one record for the FDELIVERCARD table in ESKA.db as six text fields, each tagged NVARCHAR
 * with length 15 and given a plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FDELIVERCARD")
public class FDeliverCardModel {
    /**
     * No field in this class is tagged primaryKey, unlike the other three FDeliver classes, whose
     * DOCNO and CUSTNO are key fields.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    /**
     * CDATE, TIMEIN and TIMEOUT are kept as plain strings; nothing here parses or checks their
     * format, so any text the caller supplies is stored as is.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CDATE = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String TIMEIN = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String TIMEOUT = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String REASON = "";


    public String getCDATE() {
        return CDATE;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getREASON() {
        return REASON;
    }

    public String getTIMEIN() {
        return TIMEIN;
    }

    public String getTIMEOUT() {
        return TIMEOUT;
    }

    public void setCDATE(String cDATE) {
        CDATE = cDATE;
    }

    public void setCUSTNO(String cUSTNO) {
        CUSTNO = cUSTNO;
    }

    public void setDOCNO(String dOCNO) {
        DOCNO = dOCNO;
    }

    public void setREASON(String rEASON) {
        REASON = rEASON;
    }

    public void setTIMEIN(String tIMEIN) {
        TIMEIN = tIMEIN;
    }

    public void setTIMEOUT(String tIMEOUT) {
        TIMEOUT = tIMEOUT;
    }
}
