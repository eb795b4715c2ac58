/*
 * Holds one row of RPT_FEATURE_MONITOR in ESKA.db, with thirteen NVARCHAR fields declared through
 * @Column annotations, each starting as the empty string and reached through a getter and setter.
 * Six fields are flagged primaryKey: EID, BID, SLSNO, TRANSDATE, TIME and FEATURE. Its code and
 * name pairs match RptAppMonitorModel, but here RID is not flagged and TIME joins the key, so
 * records are told apart by a time string as well as a date.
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
        name = "RPT_FEATURE_MONITOR"
)
public class RptFeatureMonitorModel {
    /* Table Field name */
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR
    )
    private String RID = "";

    /**
     * RID, declared just above, has no primaryKey flag here, so records with equal EID, BID,
     * SLSNO, TRANSDATE, TIME and FEATURE have equal key values even when RID differs.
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

    @Column(
            length = 10,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String TRANSDATE = "";

    /**
     * TIME is text of width 10 and part of the key, so one FEATURE on one TRANSDATE gives separate
     * key values for each distinct TIME string.
     */
    @Column(
            length = 10,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String TIME = "";

    @Column(
            length = 50,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String FEATURE = "";

    @Column(
            length = 50,
            type = FieldTypeEnum.NVARCHAR
    )
    private String DESCRIPTION = "";

    /**
     * ISACTIVE is one character of text, not a boolean, so its state is read back as the single
     * character stored.
     */
    @Column(
            length = 1,
            type = FieldTypeEnum.NVARCHAR
    )
    private String ISACTIVE = "";

    /**
     * Getters hand back the stored string; fields never set give the empty string rather than
     * null.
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

    public String getFEATURE() {
        return FEATURE;
    }

    public String getISACTIVE() {
        return ISACTIVE;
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

    public String getTIME() {
        return TIME;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    /**
     * Setters assign the argument directly, with no null or width check.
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

    public void setFEATURE(String FEATURE) {
        this.FEATURE = FEATURE;
    }

    public void setISACTIVE(String ISACTIVE) {
        this.ISACTIVE = ISACTIVE;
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

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
