/*
 * Holds one row of the FDISTRIBUSI_PRLIN table in the ESKA.db database as a plain bean. The class
 * annotations name the database and table. Each private String field has a @Column annotation
 * giving its length, its NVARCHAR type and, for two of the fields, the primary-key flag. Callers
 * fill an instance through the setters and read it back through the getters. No method checks
 * values or needs to run in any set order.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FDISTRIBUSI_PRLIN")
public class FDistribusiPrlinModel {
    /**
     * ORDERNO and CUSTNO both carry primaryKey = true, so any code reading these annotations sees
     * a key made of two columns, each up to 18 characters.
     */
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(length = 18,primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERDATE = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";

    /**
     * TIMEIN and TIMEOUT are declared with length 19, but the setters store whatever string they
     * get, so nothing in this class shortens a longer value.
     */
    @Column(length = 19, type = FieldTypeEnum.NVARCHAR)
    private String TIMEIN = "";

    @Column(length = 19, type = FieldTypeEnum.NVARCHAR)
    private String TIMEOUT = "";

    /**
     * Every field starts as "", so a getter on a fresh instance returns an empty string, not null,
     * until a setter runs. A setter given null replaces that default with null.
     */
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
