/*
 * Models one row of the FDISPLAY_PRLIN table in ESKA.db, keyed by ORDERNO and CUSTNO together, as
 * a mutable bean. The constructor fills all nine text fields with "". The getters and setters read
 * and write those fields unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Model untuk table FDISPLAY_PRLIN
 */

@Database(name="ESKA.db")
@Table(name = "FDISPLAY_PRLIN")
public class FDisplayPrlinModel {

    /**
     * ORDERNO and CUSTNO are the two fields marked primaryKey = true. Rows with the same ORDERNO
     * but a different CUSTNO therefore have distinct keys.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ORDERNO;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO;

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERDATE;

    /**
     * LA and LG are kept as text of up to 50 characters rather than as numbers. Nothing here
     * parses or range-checks them.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LA;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LG;

    /**
     * TIMEIN and TIMEOUT are 19-character text columns. No code here checks their format or that
     * TIMEIN precedes TIMEOUT.
     */
    @Column(length = 19, type = FieldTypeEnum.NVARCHAR)
    private String TIMEIN;

    @Column(length = 19, type = FieldTypeEnum.NVARCHAR)
    private String TIMEOUT;

    /**
     * PRLIN is a plain 10-character text column and is not part of the key.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN;


    /**
     * Every field is a String set to "". The key of a fresh instance is therefore two empty
     * strings until setORDERNO and setCUSTNO are called.
     */
    public FDisplayPrlinModel() {
        this.ORDERNO        = "";
        this.SLSNO          = "";
        this.CUSTNO         = "";
        this.ORDERDATE      = "";
        this.LA             = "";
        this.LG             = "";
        this.TIMEIN         = "";
        this.TIMEOUT        = "";
        this.PRLIN          = "";
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTIMEIN() {
        return TIMEIN;
    }

    public String getTIMEOUT() {
        return TIMEOUT;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTIMEIN(String TIMEIN) {
        this.TIMEIN = TIMEIN;
    }

    public void setTIMEOUT(String TIMEOUT) {
        this.TIMEOUT = TIMEOUT;
    }
}
