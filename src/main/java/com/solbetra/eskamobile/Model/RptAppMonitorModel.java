/*
 * Holds one row of the RPT_APP_MONITOR table in ESKA.db as a plain object, with each column
 * declared by a @Column annotation on a private field and read or written through a matching
 * getter and setter. All twelve fields are NVARCHAR text that start as the empty string, so a new
 * object returns no null until a setter is given one. Six fields carry primaryKey = true: RID,
 * EID, BID, SLSNO, TRANSDATE and PACKAGE.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(
        name = "ESKA.db"
)
@Table(
        name = "RPT_APP_MONITOR"
)
public class RptAppMonitorModel {
    /* Table Field name */
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String RID = "";

    /**
     * RNAME and the other 100-wide name fields are not flagged as key, unlike their 20-wide code
     * fields RID, EID, BID and SLSNO, so two records that differ only in a name share the same key
     * values.
     */
    @Column(
            length = 100,
            type = FieldTypeEnum.NVARCHAR
    )
    private String RNAME = "";

    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String EID = "";

    @Column(
            length = 100,
            type = FieldTypeEnum.NVARCHAR
    )
    private String ENAME = "";

    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String BID = "";

    @Column(
            length = 100,
            type = FieldTypeEnum.NVARCHAR
    )
    private String BNAME = "";

    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String SLSNO = "";

    @Column(
            length = 100,
            type = FieldTypeEnum.NVARCHAR
    )
    private String SLSNAME = "";

    /**
     * TRANSDATE is text 10 wide and part of the key, so the same codes and PACKAGE on another date
     * string give distinct key values.
     */
    @Column(
            length = 10,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String TRANSDATE = "";

    @Column(
            length = 50,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String PACKAGE = "";

    @Column(
            length = 50,
            type = FieldTypeEnum.NVARCHAR
    )
    private String DESCRIPTION = "";

    /**
     * INSTALLED is free text up to 50 wide rather than a boolean column, so its state is read back
     * as whatever string was stored.
     */
    @Column(
            length = 50,
            type = FieldTypeEnum.NVARCHAR
    )
    private String INSTALLED = "";

    /**
     * Getters return the field as held, so a field that was never set reads as the empty string.
     */
    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getEID() {
        return EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public String getINSTALLED() {
        return INSTALLED;
    }

    public String getPACKAGE() {
        return PACKAGE;
    }

    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public String getSLSNAME() {
        return SLSNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    /**
     * Setters store the argument as given, with no null or width check; a null replaces the empty
     * default and later reads return null.
     */
    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public void setINSTALLED(String INSTALLED) {
        this.INSTALLED = INSTALLED;
    }

    public void setPACKAGE(String PACKAGE) {
        this.PACKAGE = PACKAGE;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public void setSLSNAME(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
