/*
 * Holds one row of FSTOKOUT_GEN in ESKA.db as a mutable object in which every field is a string
 * that starts empty. Six fields, RID, EID, BID, SLSNO, TRANSDATE and CUSTNO, are declared as the
 * composite key, so a row is identified only by all six together. SLSNAME, TEAMNAME and CUSTNAME
 * are non-key columns stored next to SLSNO, TEAM and CUSTNO, with no lookup or consistency check
 * in this class. Accessors only read and write fields.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSTOKOUT_GEN")
public class FStokoutGenModel {
    /**
     * Key columns are not declared one after another: SLSNAME sits between SLSNO and TRANSDATE,
     * and TEAM between TRANSDATE and CUSTNO. Check the primaryKey flag on each field instead of
     * assuming the first fields form the key.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";

    @Column(length = 6, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SLSNAME = "";

    /**
     * TRANSDATE is a 10-character string key column. Like every key column here, it holds the
     * empty string rather than null until it is set.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TRANSDATE = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TEAM = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TEAMNAME = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";

    /**
     * KODE allows two characters and KET forty, and the class does not tie one to the other.
     */
    @Column(length = 2, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";

    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    /**
     * PHOTO and SIG are 100-character strings, and their setters store the text as given without
     * checking its length.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SIG = "";


    /**
     * BAR and FREETEKS, both 50 characters, are the last columns and take no part in the key.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String BAR = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String FREETEKS = "";


    public String getBAR() {
        return BAR;
    }

    public String getBID() {
        return BID;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getEID() {
        return EID;
    }

    public String getFREETEKS() {
        return FREETEKS;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getRID() {
        return RID;
    }

    public String getSIG() {
        return SIG;
    }

    public String getSLSNAME() {
        return SLSNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTEAM() {
        return TEAM;
    }

    public String getTEAMNAME() {
        return TEAMNAME;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public void setBAR(String BAR) {
        this.BAR = BAR;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setSLSNAME(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTEAM(String TEAM) {
        this.TEAM = TEAM;
    }

    public void setTEAMNAME(String TEAMNAME) {
        this.TEAMNAME = TEAMNAME;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
